/*
 * Carries a BaseRsp at JCE tag 0 and a list of AdsInfo at tag 1. Both are optional on read and
 * both are skipped on write when null. Each list element is encoded by its own AdsInfo.writeTo
 * inside this message. Parcelling wraps these JCE bytes in one byte array, as AdsInfo does.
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

public class AdsRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A template BaseRsp, created lazily and shared by all instances, that tells the reader which
     * struct type tag 0 holds.
     */
    static BaseRsp cache_baseRsp;
    /**
     * A template list seeded with one AdsInfo. Because the generic type is erased at run time,
     * that element is what gives the reader the element type.
     */
    static ArrayList<AdsInfo> cache_adsList;

    public BaseRsp baseRsp = null;
    /**
     * Both members start null, and the default constructor leaves them null.
     */
    public ArrayList<AdsInfo> adsList = null;

    public AdsRsp() {
        this.setBaseRsp(this.baseRsp);
        this.setAdsList(this.adsList);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseRsp, "baseRsp");
        displayer.display(this.adsList, "adsList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Needs the exact same class, then compares baseRsp and the list with JceUtil.equals.
            return o != null && this.getClass() == o.getClass() ? JceUtil.equals(this.baseRsp, ((AdsRsp) o).baseRsp) && JceUtil.equals(this.adsList, ((AdsRsp) o).adsList) : false;
        }
    }

    public ArrayList<AdsInfo> getAdsList() {
        return this.adsList;
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public int hashCode() {
        // Combines two hashes as 31*(31+h0)+h1. For example, hashes of 2 and 7 give 961+62+7 =
        // 1030.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.adsList)});
    }

    public void readFrom(JceInputStream stream) {
        if(cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }

        // Tag 0 is read as optional here, unlike the required header in the request classes.
        this.setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, false));
        // The seed element is added only once, when the shared template is first built, so the
        // template always holds exactly one AdsInfo.
        if(cache_adsList == null) {
            cache_adsList = new ArrayList<>();
            AdsInfo info = new AdsInfo();
            cache_adsList.add(info);
        }

        // The reader's result is cast to a raw ArrayList and stored unchecked, so element types
        // are not verified at this point.
        this.setAdsList((ArrayList)stream.read(cache_adsList, 1, false));
    }

    public void setAdsList(ArrayList<AdsInfo> adsList) {
        this.adsList = adsList;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    /**
     * Null members are left out, so an instance with both fields null encodes to no tags at all.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.baseRsp != null) {
            stream.write(this.baseRsp, 0);
        }

        if(this.adsList != null) {
            stream.write(this.adsList, 1);
        }

    }

    public AdsRsp(BaseRsp baseRsp, ArrayList<AdsInfo> adsList) {
        this.setBaseRsp(baseRsp);
        this.setAdsList(adsList);
    }

    /**
     * Builds a default AdsRsp and fills it with readFrom from the parcel's byte array.
     */
    public static final Creator<AdsRsp> CREATOR = new Creator<AdsRsp>() {
        public AdsRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            AdsRsp rsp = new AdsRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public AdsRsp[] newArray(int size) {
            return new AdsRsp[size];
        }
    };

    public String className() {
        return "oclive.AdsRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.oclive.AdsRsp";
    }

    /**
     * Encodes the entire message, including every nested AdsInfo, into one byte array for the
     * parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
