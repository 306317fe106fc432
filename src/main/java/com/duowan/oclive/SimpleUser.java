/*
 * Holds a compact user record as a Jce struct with fifteen fields at tags 0 to 14: longs for
 * userId, birthday, userNo and the three time fields, ints for sex and the two counts, and strings
 * for the other six. writeTo and readFrom pair each field with the same tag, and display, equals
 * and hashCode walk the same fields in the same order. writeToParcel stores the writeTo bytes in a
 * Parcel, and CREATOR decodes them into a new default instance through readFrom. Unlike
 * PostOrganicCharacterReq, every tag here is optional, including userId at tag 0.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 精简用户信息
public class SimpleUser extends JceStruct implements Cloneable, Parcelable {

    // 用户ID
    public long userId = 0L;

    // 用户昵称
    public String nickName = "";

    // 性别
    public int sex = 0;

    // 生日
    public long birthday = 0L;

    // 邮箱
    public String email = "";

    // 签名
    public String signature = "";

    // 头像地址
    public String faceUrl = "";

    // 最近登录时间
    public long lastLoginTime = 0L;

    // 用户创建时间
    public long createTime = 0L;

    // 认证信息
    public String authInfo = "";

    // 认证图标
    public String authIcon = "";

    // 用户No
    public long userNo = 0L;

    // 粉丝数
    public int fansCount = 0;

    // 动态数
    public int trendCount = 0;

    // 最近发布时间
    public long lastPublishTime = 0L;

    /**
     * Field initializers have already set these defaults, so each call, including the literal 0L
     * for userId, stores the same value back; CREATOR decodes starting from this state.
     */
    public SimpleUser() {

        setUserId(0L);

        setNickName(nickName);

        setSex(sex);

        setBirthday(birthday);

        setEmail(email);

        setSignature(signature);

        setFaceUrl(faceUrl);

        setLastLoginTime(lastLoginTime);

        setCreateTime(createTime);

        setAuthInfo(authInfo);

        setAuthIcon(authIcon);

        setUserNo(userNo);

        setFansCount(fansCount);

        setTrendCount(trendCount);

        setLastPublishTime(lastPublishTime);

    }

    /**
     * Parameters follow tag order 0 to 14; strings are stored as given, and a null one is later
     * left out by writeTo.
     */
    public SimpleUser(long userId, String nickName, int sex, long birthday, String email, String signature, String faceUrl, long lastLoginTime, long createTime, String authInfo, String authIcon, long userNo, int fansCount, int trendCount, long lastPublishTime) {

        setUserId(userId);

        setNickName(nickName);

        setSex(sex);

        setBirthday(birthday);

        setEmail(email);

        setSignature(signature);

        setFaceUrl(faceUrl);

        setLastLoginTime(lastLoginTime);

        setCreateTime(createTime);

        setAuthInfo(authInfo);

        setAuthIcon(authIcon);

        setUserNo(userNo);

        setFansCount(fansCount);

        setTrendCount(trendCount);

        setLastPublishTime(lastPublishTime);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Longs and ints are always written, even when 0; only the six strings are guarded, so a
        // null string just omits its tag.
        _os.write(userId, 0);

        if (null != nickName) {
            _os.write(nickName, 1);
        }
        _os.write(sex, 2);

        _os.write(birthday, 3);

        if (null != email) {
            _os.write(email, 4);
        }
        if (null != signature) {
            _os.write(signature, 5);
        }
        if (null != faceUrl) {
            _os.write(faceUrl, 6);
        }
        _os.write(lastLoginTime, 7);

        _os.write(createTime, 8);

        if (null != authInfo) {
            _os.write(authInfo, 9);
        }
        if (null != authIcon) {
            _os.write(authIcon, 10);
        }
        _os.write(userNo, 11);

        _os.write(fansCount, 12);

        _os.write(trendCount, 13);

        _os.write(lastPublishTime, 14);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field by name at the given indent level; it only reads fields and never
        // touches the Jce stream.
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(userId, "userId");
        _ds.display(nickName, "nickName");
        _ds.display(sex, "sex");
        _ds.display(birthday, "birthday");
        _ds.display(email, "email");
        _ds.display(signature, "signature");
        _ds.display(faceUrl, "faceUrl");
        _ds.display(lastLoginTime, "lastLoginTime");
        _ds.display(createTime, "createTime");
        _ds.display(authInfo, "authInfo");
        _ds.display(authIcon, "authIcon");
        _ds.display(userNo, "userNo");
        _ds.display(fansCount, "fansCount");
        _ds.display(trendCount, "trendCount");
        _ds.display(lastPublishTime, "lastPublishTime");

    }

    @Override
    public boolean equals(Object _o) {
        // The exact class match means a subclass never compares equal; the fifteen checks below
        // cover the same fields as hashCode, keeping the two consistent.
        if (this == _o) return true;
        if (null == _o || getClass() != _o.getClass()) return false;
        SimpleUser _oo = (SimpleUser) _o;

        if (!JceUtil.equals(userId, _oo.userId)) return false;
        if (!JceUtil.equals(nickName, _oo.nickName)) return false;
        if (!JceUtil.equals(sex, _oo.sex)) return false;
        if (!JceUtil.equals(birthday, _oo.birthday)) return false;
        if (!JceUtil.equals(email, _oo.email)) return false;
        if (!JceUtil.equals(signature, _oo.signature)) return false;
        if (!JceUtil.equals(faceUrl, _oo.faceUrl)) return false;
        if (!JceUtil.equals(lastLoginTime, _oo.lastLoginTime)) return false;
        if (!JceUtil.equals(createTime, _oo.createTime)) return false;
        if (!JceUtil.equals(authInfo, _oo.authInfo)) return false;
        if (!JceUtil.equals(authIcon, _oo.authIcon)) return false;
        if (!JceUtil.equals(userNo, _oo.userNo)) return false;
        if (!JceUtil.equals(fansCount, _oo.fansCount)) return false;
        if (!JceUtil.equals(trendCount, _oo.trendCount)) return false;
        if (!JceUtil.equals(lastPublishTime, _oo.lastPublishTime)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fifteen slots, one per tag; Arrays.hashCode folds them as 31*h + slot starting from h =
        // 1, so the slot order matters even when the values are the same.
        int[] _h = new int[15];

        _h[0] = JceUtil.hashCode(userId);
        _h[1] = JceUtil.hashCode(nickName);
        _h[2] = JceUtil.hashCode(sex);
        _h[3] = JceUtil.hashCode(birthday);
        _h[4] = JceUtil.hashCode(email);
        _h[5] = JceUtil.hashCode(signature);
        _h[6] = JceUtil.hashCode(faceUrl);
        _h[7] = JceUtil.hashCode(lastLoginTime);
        _h[8] = JceUtil.hashCode(createTime);
        _h[9] = JceUtil.hashCode(authInfo);
        _h[10] = JceUtil.hashCode(authIcon);
        _h[11] = JceUtil.hashCode(userNo);
        _h[12] = JceUtil.hashCode(fansCount);
        _h[13] = JceUtil.hashCode(trendCount);
        _h[14] = JceUtil.hashCode(lastPublishTime);

        return java.util.Arrays.hashCode(_h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, the empty catch leaves o null and this
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {

        // Every read here is optional; numeric reads pass the current field value as the value to
        // keep when the tag is absent, so calling readFrom on an already filled object leaves
        // those fields unchanged for missing tags, while strings are read with no such fallback.
        setUserId(_is.read(userId, 0, false));

        setNickName(_is.readString(1, false));

        setSex(_is.read(sex, 2, false));

        // birthday is a long in this struct, while PostOrganicCharacterReq carries its birthday as
        // a string, so the two fields are encoded with different wire types.
        setBirthday(_is.read(birthday, 3, false));

        setEmail(_is.readString(4, false));

        setSignature(_is.readString(5, false));

        setFaceUrl(_is.readString(6, false));

        setLastLoginTime(_is.read(lastLoginTime, 7, false));

        setCreateTime(_is.read(createTime, 8, false));

        setAuthInfo(_is.readString(9, false));

        setAuthIcon(_is.readString(10, false));

        setUserNo(_is.read(userNo, 11, false));

        setFansCount(_is.read(fansCount, 12, false));

        setTrendCount(_is.read(trendCount, 13, false));

        setLastPublishTime(_is.read(lastPublishTime, 14, false));

    }

    /**
     * The accessors below return or store the field itself with no validation or conversion.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public String getAuthIcon() {
        return authIcon;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public long getUserNo() {
        return userNo;
    }

    public void setUserNo(long userNo) {
        this.userNo = userNo;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getTrendCount() {
        return trendCount;
    }

    public void setTrendCount(int trendCount) {
        this.trendCount = trendCount;
    }

    public long getLastPublishTime() {
        return lastPublishTime;
    }

    public void setLastPublishTime(long lastPublishTime) {
        this.lastPublishTime = lastPublishTime;
    }

    //////////////////////////////////////////////
    //Bean Method
    public String className() {
        // Short struct name carrying only the last package segment; fullClassName returns the full
        // Java name.
        return "oclive.SimpleUser";
    }

    public String fullClassName() {
        return "com.duowan.oclive.SimpleUser";
    }

    //////////////////////////////////////////////
    //Parcelable

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int _flag) {
        // The whole struct goes into the Parcel as one byte array; _flag is not consulted.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Parcelable.Creator<SimpleUser> CREATOR = new Parcelable.Creator<SimpleUser>() {
        @Override
        public SimpleUser createFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel; decoding starts from a default
            // instance, so any tag missing from the bytes leaves its field at that default or at
            // whatever readFrom yields for an absent string.
            byte[] _data = source.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_data);
            SimpleUser _result = new SimpleUser();
            _result.readFrom(_jis);
            return _result;
        }

        @Override
        public SimpleUser[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new SimpleUser[size];
        }
    };
}
