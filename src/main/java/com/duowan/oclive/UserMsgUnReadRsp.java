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
 * Unread user message counts: baseRsp at number 0, system messages at 1, other messages at 2.
 */
public class UserMsgUnReadRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public int sysUnreadCount = 0;
    public int nonSysUnreadCount = 0;

    static BaseRsp cache_baseRsp;

    public UserMsgUnReadRsp() {
        setBaseRsp(baseRsp);
        setSysUnreadCount(sysUnreadCount);
        setNonSysUnreadCount(nonSysUnreadCount);
    }

    public UserMsgUnReadRsp(BaseRsp baseRsp, int sysUnreadCount, int nonSysUnreadCount) {
        setBaseRsp(baseRsp);
        setSysUnreadCount(sysUnreadCount);
        setNonSysUnreadCount(nonSysUnreadCount);
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public int getSysUnreadCount() {
        return sysUnreadCount;
    }

    public void setSysUnreadCount(int sysUnreadCount) {
        this.sysUnreadCount = sysUnreadCount;
    }

    public int getNonSysUnreadCount() {
        return nonSysUnreadCount;
    }

    public void setNonSysUnreadCount(int nonSysUnreadCount) {
        this.nonSysUnreadCount = nonSysUnreadCount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (baseRsp != null) {
            _os.write(baseRsp, 0);
        }
        _os.write(sysUnreadCount, 1);
        _os.write(nonSysUnreadCount, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        setSysUnreadCount(_is.read(sysUnreadCount, 1, false));
        setNonSysUnreadCount(_is.read(nonSysUnreadCount, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(sysUnreadCount, "sysUnreadCount");
        _ds.display(nonSysUnreadCount, "nonSysUnreadCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserMsgUnReadRsp that = (UserMsgUnReadRsp) o;
        return JceUtil.equals(baseRsp, that.baseRsp)
                && JceUtil.equals(sysUnreadCount, that.sysUnreadCount)
                && JceUtil.equals(nonSysUnreadCount, that.nonSysUnreadCount);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(sysUnreadCount), JceUtil.hashCode(nonSysUnreadCount)});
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

    public static final Creator<UserMsgUnReadRsp> CREATOR = new Creator<UserMsgUnReadRsp>() {
        @Override
        public UserMsgUnReadRsp createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            UserMsgUnReadRsp struct = new UserMsgUnReadRsp();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserMsgUnReadRsp[] newArray(int size) {
            return new UserMsgUnReadRsp[size];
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
        return "oclive.UserMsgUnReadRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserMsgUnReadRsp";
    }
}
