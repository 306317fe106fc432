/*
 * Holds a search response made of a nested base response under JCE tag 0 and a search result under
 * tag 1, and moves it both through the JCE tag stream and through Android Parcels. writeToParcel
 * encodes the fields with writeTo into one byte array. CREATOR reads that array back, wraps it in
 * a JceInputStream and fills a fresh instance with readFrom, so the tag numbers in writeTo and
 * readFrom must stay in step. The static cache fields are shared by all instances and are used
 * only while decoding.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    public BaseRsp baseRsp = null;
    public SearchRetInfo ret = null;

    /**
     * Each setter gets the field's own initial value, so both fields stay null.
     */
    public SearchRsp() {
        setBaseRsp(this.baseRsp);
        setRet(this.ret);
    }

    public SearchRsp(BaseRsp baseRsp, SearchRetInfo ret) {
        setBaseRsp(baseRsp);
        setRet(ret);
    }

    @Override
    public Object clone() {
        try {
            return (SearchRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns the short name without the Java package; fullClassName returns the package-qualified
     * one.
     */
    public String className() {
        return "oclive.SearchRsp";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseRsp, "baseRsp");
        jceDisplayer.display(this.ret, "ret");
    }

    public String fullClassName() {
        return "com.duowan.oclive.SearchRsp";
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same runtime class before the cast, so a subclass instance is never
        // equal; fields are then compared through JceUtil.equals.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchRsp searchRsp = (SearchRsp) obj;
        return JceUtil.equals(this.baseRsp, searchRsp.baseRsp) && JceUtil.equals(this.ret, searchRsp.ret);
    }

    @Override
    public int hashCode() {
        // The order of the hashes matters: field hashes 2 and 5 give 31*(31+2)+5 = 1028, and
        // swapping them gives a different value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.ret)});
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public SearchRetInfo getRet() {
        return this.ret;
    }

    public void setRet(SearchRetInfo searchRetInfo) {
        this.ret = searchRetInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped, so its tag is absent from the output instead of being encoded
        // as an empty struct.
        BaseRsp baseRsp = this.baseRsp;
        if (baseRsp != null) {
            jceOutputStream.write(baseRsp, 0);
        }
        SearchRetInfo searchRetInfo = this.ret;
        if (searchRetInfo != null) {
            jceOutputStream.write(searchRetInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cache object is created on the first readFrom by any instance and passed to read for
        // tag 0 on every later read.
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        // Both tags are read as optional (false), so a stream without either one is still accepted
        // here.
        setBaseRsp((BaseRsp) jceInputStream.read(cache_baseRsp, 0, false));
        if (cache_ret == null) {
            cache_ret = new SearchRetInfo();
        }
        setRet((SearchRetInfo) jceInputStream.read(cache_ret, 1, false));
    }

    public static final Parcelable.Creator<SearchRsp> CREATOR = new Parcelable.Creator<SearchRsp>() {
        @Override
        public SearchRsp createFromParcel(Parcel parcel) {
            // Expects the single byte array written by writeToParcel and decodes it with readFrom
            // into a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            SearchRsp searchRsp = new SearchRsp();
            searchRsp.readFrom(jceInputStream);
            return searchRsp;
        }

        @Override
        public SearchRsp[] newArray(int i) {
            return new SearchRsp[i];
        }
    };

    static BaseRsp cache_baseRsp;
    static SearchRetInfo cache_ret;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
