/*
 * Holds one lottery prize as a JCE struct: a long id at tag 0, an int type at tag 1 and an int
 * count at tag 2, all primitives. Because no field can be null, writeTo emits every tag on each
 * call, and equals and hashCode need no null cases. Decoding treats every tag as optional, and the
 * Parcel path carries the JCE bytes as one byte array.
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

public class LotteryPrize extends JceStruct implements Cloneable, Parcelable {

    public long prizeId = 0L;
    public int prizeType = 0;
    public int iPrizeCount = 0;

    /**
     * Re-applies the field initializers, so a new prize has id, type and count all 0.
     */
    public LotteryPrize() {
        this.setPrizeId(this.prizeId);
        this.setPrizeType(this.prizeType);
        this.setIPrizeCount(this.iPrizeCount);
    }

    /**
     * Returns null if CloneNotSupportedException is raised, since the catch swallows it.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.prizeId, "prizeId");
        displayer.display(this.prizeType, "prizeType");
        displayer.display(this.iPrizeCount, "iPrizeCount");
    }

    /**
     * Only the exact same class can match. The three numbers are compared in tag order, and the
     * first mismatch gives false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LotteryPrize other = (LotteryPrize) o;
            return !JceUtil.equals(this.prizeId, other.prizeId) ? false : (!JceUtil.equals(this.prizeType, other.prizeType) ?
                    false : JceUtil.equals(this.iPrizeCount, other.iPrizeCount));
        } else {
            return false;
        }
    }

    public int getIPrizeCount() {
        return this.iPrizeCount;
    }

    public long getPrizeId() {
        return this.prizeId;
    }

    public int getPrizeType() {
        return this.prizeType;
    }

    /**
     * prizeId is a long, so JceUtil reduces it to an int before the three values are hashed
     * together as an array.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.prizeId), JceUtil.hashCode(this.prizeType), JceUtil
                .hashCode(this.iPrizeCount)});
    }

    /**
     * Each read passes the current field value as the fallback for a missing tag. On a fresh
     * instance, bytes holding only tag 0 with value 7 give prizeId 7, prizeType 0 and iPrizeCount
     * 0.
     */
    public void readFrom(JceInputStream stream) {
        this.setPrizeId(stream.read(this.prizeId, 0, false));
        this.setPrizeType(stream.read(this.prizeType, 1, false));
        this.setIPrizeCount(stream.read(this.iPrizeCount, 2, false));
    }

    public void setIPrizeCount(int iPrizeCount) {
        this.iPrizeCount = iPrizeCount;
    }

    public void setPrizeId(long prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    /**
     * All three tags are written even when their values are zero, so the encoding always carries
     * tags 0 to 2.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.prizeId, 0);
        stream.write(this.prizeType, 1);
        stream.write(this.iPrizeCount, 2);
    }

    /**
     * No range checks are made: a negative count or an unknown type is stored as given.
     */
    public LotteryPrize(long prizeId, int prizeType, int iPrizeCount) {
        this.setPrizeId(prizeId);
        this.setPrizeType(prizeType);
        this.setIPrizeCount(iPrizeCount);
    }

    public String className() {
        return "oclive.LotteryPrize";
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wraps the JCE encoding in one byte array for the parcel; flags is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.oclive.LotteryPrize";
    }

    public static final Creator<LotteryPrize> CREATOR = new Creator<LotteryPrize>() {
        @Override
        public LotteryPrize createFromParcel(Parcel source) {
            // Reverses writeToParcel: it reads the array and decodes it into a new default
            // instance.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(data);
            LotteryPrize object = new LotteryPrize();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public LotteryPrize[] newArray(int size) {
            return new LotteryPrize[size];
        }
    };
}
