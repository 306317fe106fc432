/*
 * Holds a signed-in user's identity struct together with a device id, a device type, a device
 * description and a token. It encodes them at Jce tags 0 to 4 and carries the encoded bytes
 * through an Android Parcel. readFrom marks only tag 0 as required, and writeTo emits it without a
 * null check, so the identity is the one field every encoded form is expected to carry. Changing a
 * tag number in writeTo or readFrom without the other breaks decoding of data written by the other
 * side.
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

public class UserData extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Wraps the byte array stored by writeToParcel in a stream and decodes it into a new instance.
     * Both sides must keep this single byte-array layout.
     */
    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.wrap(data);
            UserData jceStruct = new UserData();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    //用户身份
    public TafUser tUser = null;

    //客户端登陆设备唯一ID
    public long loginedDeviceId = 0;

    //客户端设备类型
    public int loginedDeviceType = 0;

    //登陆设备信息
    public String loginedDeviceInfo = "";

    //oclive凭证
    public String ocliveToken = "";


    /**
     * Re-applies the initializer values, leaving tUser null, both numbers zero and both strings
     * empty rather than null.
     */
    public UserData() {
        this.setTUser(tUser);
        this.setLoginedDeviceId(loginedDeviceId);
        this.setLoginedDeviceType(loginedDeviceType);
        this.setLoginedDeviceInfo(loginedDeviceInfo);
        this.setOcliveToken(ocliveToken);
    }

    public UserData(TafUser tUser, long loginedDeviceId, int loginedDeviceType, String loginedDeviceInfo, String ocliveToken) {
        this.setTUser(tUser);
        this.setLoginedDeviceId(loginedDeviceId);
        this.setLoginedDeviceType(loginedDeviceType);
        this.setLoginedDeviceInfo(loginedDeviceInfo);
        this.setOcliveToken(ocliveToken);
    }

    /**
     * Serializes to Jce first, so a Parcel round trip yields whatever readFrom decodes and not a
     * field-by-field copy.
     */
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
        return "oclive.UserData";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserData";
    }

    /**
     * A CloneNotSupportedException is caught and ignored, in which case null is returned.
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

    public TafUser getTUser() {
        return this.tUser;
    }
    public void setTUser(TafUser tUser) {
        this.tUser = tUser;
    }

    public long getLoginedDeviceId() {
        return this.loginedDeviceId;
    }
    public void setLoginedDeviceId(long loginedDeviceId) {
        this.loginedDeviceId = loginedDeviceId;
    }

    public int getLoginedDeviceType() {
        return this.loginedDeviceType;
    }
    public void setLoginedDeviceType(int loginedDeviceType) {
        this.loginedDeviceType = loginedDeviceType;
    }

    public String getLoginedDeviceInfo() {
        return this.loginedDeviceInfo;
    }
    public void setLoginedDeviceInfo(String loginedDeviceInfo) {
        this.loginedDeviceInfo = loginedDeviceInfo;
    }

    public String getOcliveToken() {
        return this.ocliveToken;
    }
    public void setOcliveToken(String ocliveToken) {
        this.ocliveToken = ocliveToken;
    }

    /**
     * A null string leaves its tag out of the output, while tags 0 to 2 are written on every call.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(tUser, 0);
        _os.write(loginedDeviceId, 1);
        _os.write(loginedDeviceType, 2);
        if (null != this.loginedDeviceInfo) {
            _os.write(loginedDeviceInfo, 3);
        }
        if (null != this.ocliveToken) {
            _os.write(ocliveToken, 4);
        }
    }

    /**
     * Template instance for tag 0, built once on the first decode and shared by all instances.
     */
    static TafUser cache_tUser;
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new TafUser();
        }
        // The true flag tells the stream that tag 0 must be present, unlike tags 1 to 4.
        this.setTUser((TafUser) _is.read(cache_tUser, 0, true));
        // Passing the current field as the default means a missing tag keeps the value in place,
        // which is 0 on an instance from the no-argument constructor.
        this.setLoginedDeviceId((long) _is.read(this.loginedDeviceId, 1, false));
        this.setLoginedDeviceType((int) _is.read(this.loginedDeviceType, 2, false));
        // The strings are replaced by whatever readString returns, because no current value is
        // passed in as it is for the numbers. A string set before readFrom does not survive.
        this.setLoginedDeviceInfo(_is.readString(3, false));
        this.setOcliveToken(_is.readString(4, false));
    }

    /**
     * Prints the five fields with their labels into _os at nesting level _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.loginedDeviceId, "loginedDeviceId");
        _ds.display(this.loginedDeviceType, "loginedDeviceType");
        _ds.display(this.loginedDeviceInfo, "loginedDeviceInfo");
        _ds.display(this.ocliveToken, "ocliveToken");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two objects compare equal only when their runtime classes match exactly.
        if (o == null || getClass() != o.getClass()) return false;

        UserData other = (UserData)o;

        // All five fields take part, the same set that hashCode folds below.
        return (
            JceUtil.equals(this.tUser, other.tUser) &&
            JceUtil.equals(this.loginedDeviceId, other.loginedDeviceId) &&
            JceUtil.equals(this.loginedDeviceType, other.loginedDeviceType) &&
            JceUtil.equals(this.loginedDeviceInfo, other.loginedDeviceInfo) &&
            JceUtil.equals(this.ocliveToken, other.ocliveToken) &&
        true);
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five per-field hashes in tag order.
        int[] valArray = new int[] {
            JceUtil.hashCode(this.tUser),
            JceUtil.hashCode(this.loginedDeviceId),
            JceUtil.hashCode(this.loginedDeviceType),
            JceUtil.hashCode(this.loginedDeviceInfo),
            JceUtil.hashCode(this.ocliveToken),
        };
        return Arrays.hashCode(valArray);
    }
}
