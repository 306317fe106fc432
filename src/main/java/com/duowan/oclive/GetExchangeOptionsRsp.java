/*
 * Holds a response made of a base response header and a list of exchange option entries, and
 * converts it to and from JCE bytes and Android Parcels. writeTo encodes the two fields under tags
 * 0 and 1, and readFrom decodes the same two tags. writeToParcel and CREATOR wrap those two
 * methods, so a Parcel carries the struct as one JCE byte array. readFrom relies on static
 * template objects that its first call builds and that every instance then shares.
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

public class GetExchangeOptionsRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ArrayList<ExchangeOptionInfo> infos = null;

    /**
     * Each setter receives the field's own initializer, so a new instance starts with both fields
     * null.
     */
    public GetExchangeOptionsRsp() {
        this.setBaseRsp(baseRsp);
        this.setInfos(infos);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(baseRsp, "baseRsp");
        displayer.display(infos, "infos");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        GetExchangeOptionsRsp t = (GetExchangeOptionsRsp) o;
        return true
                && JceUtil.equals(baseRsp, t.baseRsp)
                && JceUtil.equals(infos, t.infos);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(infos)});
    }

    @Override
    public Object clone() {
        // Object.clone copies references only, so the clone shares the same BaseRsp and the same
        // list with this instance.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public String className() {
        return "oclive.GetExchangeOptionsRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetExchangeOptionsRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<ExchangeOptionInfo> getInfos() {
        return this.infos;
    }

    public void setInfos(ArrayList<ExchangeOptionInfo> infos) {
        this.infos = infos;
    }

    /**
     * Templates passed to the reads in readFrom; they are static, so they are created once and
     * reused by all instances.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<ExchangeOptionInfo> cache_infos;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        if (cache_infos == null) {
            cache_infos = new ArrayList<ExchangeOptionInfo>();
            // The template list gets one element because generic type arguments are erased at run
            // time, which leaves that element as the only sign of the list's element type in the
            // read of tag 1.
            cache_infos.add(new ExchangeOptionInfo());
        }
        this.setInfos((ArrayList<ExchangeOptionInfo>) _is.read(cache_infos, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped rather than written, so an instance with baseRsp or infos null
        // encodes without that tag.
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        if (null != infos) {
            _os.write(infos, 1);
        }
    }

    public GetExchangeOptionsRsp(BaseRsp baseRsp, ArrayList<ExchangeOptionInfo> infos) {
        this.setBaseRsp(baseRsp);
        this.setInfos(infos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetExchangeOptionsRsp> CREATOR = new Parcelable.Creator<GetExchangeOptionsRsp>() {

        @Override
        public GetExchangeOptionsRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the bytes are wrapped in a JceInputStream and decoded into a
            // fresh instance through readFrom.
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buf);
            GetExchangeOptionsRsp _jce = new GetExchangeOptionsRsp();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public GetExchangeOptionsRsp[] newArray(int size) {
            return new GetExchangeOptionsRsp[size];
        }
    };
}
