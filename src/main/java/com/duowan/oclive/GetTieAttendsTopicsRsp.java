/*
 * Response message carrying a base response header and a list of topic tag entries, encoded with
 * JCE and carried across Android parcels as one encoded byte array. writeTo emits tag 0 and tag 1
 * only for non-null fields, and readFrom reads both with the required flag off, so either may be
 * absent. createFromParcel and writeToParcel both go through these two methods, so the parcel form
 * always matches the JCE form. Static prototypes for the header and for the list are created on
 * the first decode and shared by all instances.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetTieAttendsTopicsRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ArrayList<TieTagInfo> topics = null;

    /**
     * The setter calls leave both fields at their null defaults.
     */
    public GetTieAttendsTopicsRsp() {
        setBaseRsp(this.baseRsp);
        setTopics(this.topics);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {}
        return object;
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, i);
        displayer.display(this.baseRsp, "baseRsp");
        displayer.display(this.topics, "topics");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(null != object && this.getClass() == object.getClass()) {
            GetTieAttendsTopicsRsp getTieAttendsTopicsRsp = (GetTieAttendsTopicsRsp)object;
            return JceUtil.equals(this.baseRsp, getTieAttendsTopicsRsp.baseRsp) && JceUtil.equals(this.topics, getTieAttendsTopicsRsp.topics);
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show in this message.
     */
    public ArrayList<TieTagInfo> getTopics() {
        return this.topics;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.topics)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        this.setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, false));
        // The prototype list holds one empty TieTagInfo, giving the read call an element of the
        // list's type to decode into; an empty list would carry no element type at runtime because
        // of generic erasure.
        if(cache_topics == null) {
            cache_topics = new ArrayList<>();
            TieTagInfo jceStruct = new TieTagInfo();

            cache_topics.add(jceStruct);
        }

        // The raw ArrayList cast drops the generic check, so the element type comes only from the
        // prototype's single entry.
        this.setTopics((ArrayList)stream.read(cache_topics, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public void setTopics(ArrayList<TieTagInfo> arrayList) {
        this.topics = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if(null != this.baseRsp) {
            stream.write(this.baseRsp, 0);
        }

        // An empty but non-null list is still written at tag 1, so on the wire it differs from a
        // null list, which writes nothing.
        if(null != this.topics) {
            stream.write(this.topics, 1);
        }

    }

    static BaseRsp cache_baseRsp;
    static ArrayList<TieTagInfo> cache_topics;

    public static final Creator<GetTieAttendsTopicsRsp> CREATOR = new Creator<GetTieAttendsTopicsRsp>() {
        public GetTieAttendsTopicsRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bs);
            GetTieAttendsTopicsRsp jceStruct = new GetTieAttendsTopicsRsp();
            jceStruct.readFrom(stream);
            return jceStruct;
        }

        public GetTieAttendsTopicsRsp[] newArray(int i) {
            return new GetTieAttendsTopicsRsp[i];
        }
    };

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetTieAttendsTopicsRsp(BaseRsp baseRsp, ArrayList<TieTagInfo> arrayList) {
        this.setBaseRsp(baseRsp);
        this.setTopics(arrayList);
    }

    public String className() {
        return "oclive.GetTieAttendsTopicsRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTieAttendsTopicsRsp";
    }
}
