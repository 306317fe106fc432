/*
 * Holds a response made of a base response header plus two int counters, followedCount and
 * fansCount. It is encoded with JCE under tags 0 to 2 and carried through Android Parcels as one
 * byte array. readFrom reads every tag as optional, while writeTo drops baseRsp when it is null
 * but always writes both counters. readFrom depends on a static BaseRsp template that its first
 * call builds and every instance reuses.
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

public class GetFollowCountRsp extends JceStruct implements Cloneable, Parcelable {
    public BaseRsp baseRsp = null;
    public int followedCount = 0;
    public int fansCount = 0;

    /**
     * The setters receive the fields' own initial values, giving null, 0 and 0.
     */
    public GetFollowCountRsp() {
        this.setBaseRsp(baseRsp);
        this.setFollowedCount(followedCount);
        this.setFansCount(fansCount);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(baseRsp, "baseRsp");
        displayer.display(followedCount, "followedCount");
        displayer.display(fansCount, "fansCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        GetFollowCountRsp t = (GetFollowCountRsp) o;
        return true
                && JceUtil.equals(baseRsp, t.baseRsp)
                && JceUtil.equals(followedCount, t.followedCount)
                && JceUtil.equals(fansCount, t.fansCount);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode on three ints expands to 29791 + 961*h0 + 31*h1 + h2, so the hash
        // follows the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(followedCount), JceUtil.hashCode(fansCount)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the counters are copied by value, but the BaseRsp object is shared
            // with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class implements Cloneable
        }
        return o;
    }

    public String className() {
        return "oclive.GetFollowCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetFollowCountRsp";
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public int getFollowedCount() {
        return this.followedCount;
    }

    public void setFollowedCount(int followedCount) {
        this.followedCount = followedCount;
    }

    public int getFansCount() {
        return this.fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * Static template for tag 0, created by the first readFrom and shared across instances.
     */
    static BaseRsp cache_baseRsp;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        // The counters are optional reads, like the header, so tags 1 and 2 are not demanded from
        // the stream.
        this.setFollowedCount(_is.read(followedCount, 1, false));
        this.setFansCount(_is.read(fansCount, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only baseRsp is guarded; a count of 0 is still written, so the output carries tags 1 and
        // 2 every time.
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        _os.write(followedCount, 1);
        _os.write(fansCount, 2);
    }

    public GetFollowCountRsp(BaseRsp baseRsp, int followedCount, int fansCount) {
        this.setBaseRsp(baseRsp);
        this.setFollowedCount(followedCount);
        this.setFansCount(fansCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The Parcel receives the JCE encoding as a single byte array; flags are ignored, and
        // describeContents reports no special contents.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetFollowCountRsp> CREATOR = new Parcelable.Creator<GetFollowCountRsp>() {

        @Override
        public GetFollowCountRsp createFromParcel(Parcel parcel) {
            // Decoding mirrors writeToParcel: the array is wrapped and read into a new instance
            // through readFrom.
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buf);
            GetFollowCountRsp _jce = new GetFollowCountRsp();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override
        public GetFollowCountRsp[] newArray(int size) {
            return new GetFollowCountRsp[size];
        }
    };
}
