/*
 * Holds a lottery request (a base request header, a lottery type, an ocId and a times count) and
 * converts it to and from the Jce tagged binary form and an Android Parcel. writeTo emits the
 * fields at tags 0 to 3 in declaration order, and readFrom reads the same tags, so any new field
 * needs a tag unused by both. writeToParcel wraps the encoding as one byte array, and CREATOR
 * rebuilds an instance from that array through readFrom.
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

public class DoLotteryReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public int lotteryType = 0;
    /**
     * Stored as a long and encoded at tag 2; lotteryType and times are ints at tags 1 and 3.
     */
    public long ocId = 0;
    public int times = 0;

    /**
     * Produces a request with a null header and all numbers 0, because each setter just reassigns
     * the field default.
     */
    public DoLotteryReq() {
        setBaseReq(null);
        setLotteryType(this.lotteryType);
        setOcId(this.ocId);
        setTimes(this.times);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Returns null instead of a copy if super.clone throws.
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.baseReq, "baseReq");
        disp.display(this.lotteryType, "lotteryType");
        disp.display(this.ocId, "ocId");
        disp.display(this.times, "times");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DoLotteryReq t = (DoLotteryReq) o;
        // Compares all four encoded fields, the same set hashCode uses.
        if (JceUtil.equals(this.baseReq, t.baseReq) && JceUtil.equals(this.lotteryType, t.lotteryType) && JceUtil.equals(this.ocId, t.ocId) && JceUtil.equals(this.times, t.times)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "oclive.DoLotteryReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.DoLotteryReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public int getLotteryType() {
        return this.lotteryType;
    }

    public long getOcId() {
        return this.ocId;
    }

    public int getTimes() {
        return this.times;
    }

    public int hashCode() {
        // The four field hashes h0 to h3 fold as ((((31+h0)*31+h1)*31+h2)*31+h3); for example,
        // hashes 0, 1, 0, 0 give 31*31*31+31*31 = 30752.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.lotteryType), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.times)});
    }

    public void readFrom(JceInputStream _is) {
        // The tag-0 prototype is created lazily and held in a static field shared by every
        // instance.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        // Each call passes the current field value together with its tag, with false marking the
        // tag optional.
        setLotteryType(_is.read(this.lotteryType, 1, false));
        setOcId(_is.read(this.ocId, 2, false));
        setTimes(_is.read(this.times, 3, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void writeTo(JceOutputStream _os) {
        // Only baseReq is skipped when null; the three numbers are always written, even when zero.
        if (this.baseReq != null) {
            _os.write(this.baseReq, 0);
        }
        _os.write(this.lotteryType, 1);
        _os.write(this.ocId, 2);
        _os.write(this.times, 3);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        parcel.writeByteArray(_out.toByteArray());
    }

    public DoLotteryReq(BaseReq baseReq, int lotteryType, long ocId, int times) {
        setBaseReq(baseReq);
        setLotteryType(lotteryType);
        setOcId(ocId);
        setTimes(times);
    }

    static BaseReq cache_baseReq = null;

    public static final Creator<DoLotteryReq> CREATOR = new Creator<DoLotteryReq>() {
        @Override
        public DoLotteryReq createFromParcel(Parcel parcel) {
            // createByteArray pairs with the writeByteArray call in writeToParcel.
            byte[] data = parcel.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.wrap(data);

            final DoLotteryReq r = new DoLotteryReq();
            r.readFrom(_in);
            return r;
        }

        @Override
        public DoLotteryReq[] newArray(int size) {
            return new DoLotteryReq[size];
        }
    };
}
