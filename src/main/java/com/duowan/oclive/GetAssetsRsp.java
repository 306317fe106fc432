/*
 * Carries a response of a BaseRsp and a list of AssetsBalance entries and converts it to and from
 * JCE bytes under tags 0 and 1. writeTo skips null fields, and readFrom decodes using static
 * templates that are built once and shared. writeToParcel and CREATOR pass the JCE encoding
 * through a Parcel as one byte array, so the tags used by writeTo and readFrom must stay aligned.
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

public class GetAssetsRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public ArrayList<AssetsBalance> assetsBalances = null;

    /**
     * Each setter receives the field's existing null value, so both fields remain null.
     */
    public GetAssetsRsp() {
        setBaseRsp(this.baseRsp);
        setAssetsBalances(this.assetsBalances);
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException, since that exception is
     * caught silently.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneotsupportedexception) {
        }

        return o;
    }

    public String className() {
        return "oclive.GetAssetsRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetAssetsRsp";
    }

    /**
     * Appends baseRsp and then assetsBalances to sb by name, at indent level i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, i);

        jcedisplayer.display(this.baseRsp, "baseRsp");
        jcedisplayer.display(this.assetsBalances, "assetsBalances");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAssetsRsp getassetsrsp = (GetAssetsRsp) o;

        // False unless both baseRsp and assetsBalances match under JceUtil.equals, checked in that
        // order.
        return !JceUtil.equals(this.baseRsp, getassetsrsp.baseRsp) ? false : !JceUtil.equals(this.assetsBalances, getassetsrsp.assetsBalances) ? false : true;
    }

    public int hashCode() {
        // Hashes the same two fields that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.assetsBalances)});
    }

    /**
     * A null field is not written, so its tag is simply absent from the bytes.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != this.baseRsp) {
            jceoutputstream.write(this.baseRsp, 0);
        }
        if (null != this.assetsBalances) {
            jceoutputstream.write(this.assetsBalances, 1);
        }
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<AssetsBalance> getAssetsBalances() {
        return this.assetsBalances;
    }

    public void setAssetsBalances(ArrayList<AssetsBalance> assetsBalances) {
        this.assetsBalances = assetsBalances;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags i go unused. The parcel stores only the JCE bytes from writeTo.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();

        this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Creator<GetAssetsRsp> CREATOR = new Creator<GetAssetsRsp>() {
        public GetAssetsRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a fresh instance through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();

            jceinputstream.wrap(bytes);

            GetAssetsRsp getassetsrsp = new GetAssetsRsp();

            getassetsrsp.readFrom(jceinputstream);
            return getassetsrsp;
        }

        public GetAssetsRsp[] newArray(int i) {
            return new GetAssetsRsp[i];
        }
    };

    public void readFrom(JceInputStream jceinputstream) {
        // The cached BaseRsp is a type template for tag 0 and is built only once for all
        // instances.
        if (GetAssetsRsp.cache_baseRsp == null) {
            GetAssetsRsp.cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) jceinputstream.read(GetAssetsRsp.cache_baseRsp, 0, false));
        // A one-element list holding a default AssetsBalance tells the reader the element type for
        // tag 1.
        if (GetAssetsRsp.cache_assetsBalances == null) {
            GetAssetsRsp.cache_assetsBalances = new ArrayList<>();

            AssetsBalance assetsbalance = new AssetsBalance();

            GetAssetsRsp.cache_assetsBalances.add(assetsbalance);
        }
        this.setAssetsBalances((ArrayList) (jceinputstream.read(GetAssetsRsp.cache_assetsBalances, 1, false)));
    }

    /**
     * Stores the given BaseRsp and list references as passed, with no copy.
     */
    public GetAssetsRsp(BaseRsp rsp, ArrayList<AssetsBalance> arraylist) {
        this.setBaseRsp(rsp);
        this.setAssetsBalances(arraylist);
    }

    /**
     * Templates shared by every instance; null until the first readFrom.
     */
    static BaseRsp cache_baseRsp = null;
    static ArrayList<AssetsBalance> cache_assetsBalances = null;
}
