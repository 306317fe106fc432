/*
 * Carries a response made of a base response and a list of topic tag entries, and converts it to
 * and from the JCE tagged binary form and Android Parcels. writeToParcel encodes through writeTo
 * into one byte array. CREATOR reads that array back into a new instance through readFrom, so both
 * methods must keep tag 0 for baseRsp and tag 1 for topics. readFrom uses static template objects,
 * shared by every instance, to tell the reader which types to build. Both tags are optional on
 * read, and null fields are left out on write.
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

/**
 * 获取推荐话题响应
 */
public class GetTrendsRecomTopicsRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;

    public ArrayList<TrendsTagInfo> topics = null;

    /**
     * Each setter receives the field's own initial null, so a new instance starts with both fields
     * null; CREATOR depends on this before calling readFrom.
     */
    public GetTrendsRecomTopicsRsp() {
        setBaseRsp(baseRsp);
        setTopics(topics);
    }

    public GetTrendsRecomTopicsRsp(BaseRsp baseRsp, ArrayList<TrendsTagInfo> topics) {
        setBaseRsp(baseRsp);
        setTopics(topics);
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, it is swallowed and the method
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        GetTrendsRecomTopicsRsp t = (GetTrendsRecomTopicsRsp) o;
        // Compares field by field after an exact class check, so a subclass instance never equals
        // this one.
        return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil.equals(topics, t.topics));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(baseRsp, "baseRsp");
        jd.display(topics, "topics");
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, in field order, so equal objects give
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp),
            JceUtil.hashCode(topics)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        // false marks tag 0 as optional, so a stream lacking baseRsp still decodes.
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

        // The list template holds one TrendsTagInfo so the reader has an element type to decode
        // each entry into; it is built once and then shared.
        if (null == cache_topics) {
            cache_topics = new ArrayList<TrendsTagInfo>();
            TrendsTagInfo tmp = new TrendsTagInfo();
            cache_topics.add(tmp);
        }
        setTopics((ArrayList<TrendsTagInfo>) _is.read(cache_topics, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        // Null fields are skipped rather than written; readFrom accepts this because it reads both
        // tags as optional.
        if (null != topics) {
            _os.write(topics, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds just the JCE bytes; the flags argument i is not consulted.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetTrendsRecomTopicsRsp> CREATOR = new Parcelable.Creator<GetTrendsRecomTopicsRsp>() {
        @Override
        public GetTrendsRecomTopicsRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] b = parcel.createByteArray();
            _is.wrap(b);
            GetTrendsRecomTopicsRsp result = new GetTrendsRecomTopicsRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetTrendsRecomTopicsRsp[] newArray(int i) {
            return new GetTrendsRecomTopicsRsp[i];
        }
    };

    public int describeContents() {
        return 0;
    }


    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<TrendsTagInfo> getTopics() {
        return topics;
    }

    public void setTopics(ArrayList<TrendsTagInfo> topics) {
        this.topics = topics;
    }

    public String className() {
        return "oclive.GetTrendsRecomTopicsRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTrendsRecomTopicsRsp";
    }

    static BaseRsp cache_baseRsp;

    static ArrayList<TrendsTagInfo> cache_topics;

}
