package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks the unread user message counts: baseReq at number 0.
 */
public class UserMsgUnReadReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    static BaseReq cache_baseReq;

    public UserMsgUnReadReq() {
        setBaseReq(baseReq);
    }

    public UserMsgUnReadReq(BaseReq baseReq) {
        setBaseReq(baseReq);
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (baseReq != null) {
            _os.write(baseReq, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserMsgUnReadReq that = (UserMsgUnReadReq) o;
        return JceUtil.equals(baseReq, that.baseReq);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<UserMsgUnReadReq> CREATOR = new Creator<UserMsgUnReadReq>() {
        @Override
        public UserMsgUnReadReq createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            UserMsgUnReadReq struct = new UserMsgUnReadReq();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserMsgUnReadReq[] newArray(int size) {
            return new UserMsgUnReadReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "oclive.UserMsgUnReadReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserMsgUnReadReq";
    }
}
