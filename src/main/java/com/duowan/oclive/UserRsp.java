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
 * Answer to login and the user updates: baseRsp at number 0 and the user data (token and
 * user) at number 1.
 */
public class UserRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public UserData data = null;

    static BaseRsp cache_baseRsp;
    static UserData cache_data;

    public UserRsp() {
        setBaseRsp(baseRsp);
        setData(data);
    }

    public UserRsp(BaseRsp baseRsp, UserData data) {
        setBaseRsp(baseRsp);
        setData(data);
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (baseRsp != null) {
            _os.write(baseRsp, 0);
        }
        if (data != null) {
            _os.write(data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        if (cache_data == null) {
            cache_data = new UserData();
        }
        setData((UserData) _is.read(cache_data, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(data, "data");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRsp that = (UserRsp) o;
        return JceUtil.equals(baseRsp, that.baseRsp)
                && JceUtil.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(data)});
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

    public static final Creator<UserRsp> CREATOR = new Creator<UserRsp>() {
        @Override
        public UserRsp createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            UserRsp struct = new UserRsp();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserRsp[] newArray(int size) {
            return new UserRsp[size];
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
        return "oclive.UserRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserRsp";
    }
}
