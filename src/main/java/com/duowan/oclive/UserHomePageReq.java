/*
 * Request naming one user by a long id, with a base request struct. Both are encoded at Jce tags 0
 * and 1 and sent across Parcel boundaries as those encoded bytes. The base request is the required
 * tag on reading and is written without a null check. The id is optional on reading and falls back
 * to its current value.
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

public class UserHomePageReq extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * createFromParcel reverses writeToParcel: bytes come out of the Parcel, pass through a Jce
     * stream and go into readFrom.
     */
    public static final Parcelable.Creator<UserHomePageReq> CREATOR = new Parcelable.Creator<UserHomePageReq>() {
        @Override
        public UserHomePageReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.wrap(data);
            UserHomePageReq jceStruct = new UserHomePageReq();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        @Override
        public UserHomePageReq[] newArray(int size) {
            return new UserHomePageReq[size];
        }
    };

    //消息输入基类
    public BaseReq baseReq = null;

    //用户ID
    public long userId = 0;


    /**
     * Leaves baseReq null and userId 0, the values the field initializers already set.
     */
    public UserHomePageReq() {
        this.setBaseReq(baseReq);
        this.setUserId(userId);
    }

    public UserHomePageReq(BaseReq baseReq, long userId) {
        this.setBaseReq(baseReq);
        this.setUserId(userId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] data = jceOs.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "oclive.UserHomePageReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserHomePageReq";
    }

    /**
     * Returns null if super.clone throws, since the exception is dropped.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            /*
             * ignore
             */
        }
        return o;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }
    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getUserId() {
        return this.userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * The write order follows the tag numbers that readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(baseReq, 0);
        _os.write(userId, 1);
    }

    /**
     * Shared template instance, created only when still null, that readFrom passes to the stream
     * for tag 0.
     */
    static BaseReq cache_baseReq;
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Required read: tag 0 must be present in the input, while tag 1 below may be absent.
        this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        this.setUserId((long) _is.read(this.userId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
        _ds.display(this.userId, "userId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserHomePageReq other = (UserHomePageReq)o;

        return (
            JceUtil.equals(this.baseReq, other.baseReq) &&
            JceUtil.equals(this.userId, other.userId) &&
        true);
    }
    @Override
    public int hashCode() {
        // Hashes both fields in tag order through Arrays.hashCode, the same fields that equals
        // compares.
        int[] valArray = new int[] {
            JceUtil.hashCode(this.baseReq),
            JceUtil.hashCode(this.userId),
        };
        return Arrays.hashCode(valArray);
    }
}
