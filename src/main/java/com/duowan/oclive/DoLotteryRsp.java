/*
 * Holds a lottery response made of a base response header and a list of prize entries, and
 * converts it to and from the Jce tagged binary form and an Android Parcel. writeTo emits baseRsp
 * at tag 0 and the list at tag 1 and skips either when null. readFrom reads the same tags using
 * static prototype objects built on first use. writeToParcel and CREATOR carry the encoding as one
 * byte array.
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

public class DoLotteryRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public ArrayList<LotteryPrize> lotteryPrizeList = null;

    /**
     * Leaves both fields null, so a fresh instance encodes no tags at all.
     */
    public DoLotteryRsp() {
        setBaseRsp(null);
        setLotteryPrizeList(this.lotteryPrizeList);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.baseRsp, "baseRsp");
        disp.display(this.lotteryPrizeList, "lotteryPrizeList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DoLotteryRsp t = (DoLotteryRsp) o;
        // Lists are compared through JceUtil.equals, as is the header.
        if (JceUtil.equals(this.baseRsp, t.baseRsp) && JceUtil.equals(this.lotteryPrizeList, t.lotteryPrizeList)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "oclive.DoLotteryRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.DoLotteryRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public ArrayList<LotteryPrize> getLotteryPrizeList() {
        return this.lotteryPrizeList;
    }

    public int hashCode() {
        // With field hashes h0 and h1, the result is 31*(31+h0)+h1, which stays consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.lotteryPrizeList)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        // The list prototype gets one LotteryPrize so the decoder has a sample of the element
        // type; it is built once and shared by all instances.
        if (cache_lotteryPrizeList == null) {
            cache_lotteryPrizeList = new ArrayList<>();
            cache_lotteryPrizeList.add(new LotteryPrize());
        }
        // The raw ArrayList cast takes the decoded list as is; because tag 1 is optional, input
        // without it still decodes.
        setLotteryPrizeList((ArrayList) _is.read(cache_lotteryPrizeList, 1, false));
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public void setLotteryPrizeList(ArrayList<LotteryPrize> lotteryPrizeList) {
        this.lotteryPrizeList = lotteryPrizeList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseRsp != null) {
            _os.write(this.baseRsp, 0);
        }
        // Skipping a null list here keeps the encoding in line with the optional read in readFrom.
        if (this.lotteryPrizeList != null) {
            _os.write(this.lotteryPrizeList, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        parcel.writeByteArray(_out.toByteArray());
    }

    public DoLotteryRsp(BaseRsp baseRsp, ArrayList<LotteryPrize> lotteryPrizeList) {
        setBaseRsp(baseRsp);
        setLotteryPrizeList(lotteryPrizeList);
    }

    static BaseRsp cache_baseRsp = null;
    static ArrayList<LotteryPrize> cache_lotteryPrizeList = null;

    public static final Creator<DoLotteryRsp> CREATOR = new Creator<DoLotteryRsp>() {
        @Override
        public DoLotteryRsp createFromParcel(Parcel parcel) {
            // The bytes come from writeToParcel's writeByteArray and are decoded by a fresh
            // instance's readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream _in = new JceInputStream();
            _in.wrap(data);

            final DoLotteryRsp r = new DoLotteryRsp();
            r.readFrom(_in);
            return r;
        }

        @Override
        public DoLotteryRsp[] newArray(int size) {
            return new DoLotteryRsp[size];
        }
    };
}
