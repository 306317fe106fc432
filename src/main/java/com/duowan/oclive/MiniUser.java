/*
 * MiniUser holds a flat record of twenty public fields (ids, strings, counters and timestamps) and
 * encodes it in the Jce tagged binary format, where each field has a fixed tag from 0 to 19.
 * writeTo and readFrom are the single encoding path. writeToParcel and CREATOR only wrap those Jce
 * bytes in an Android Parcel, so Parcel transport and Jce transport share one layout. equals,
 * hashCode and display all walk the same twenty fields in tag order, so adding a field means
 * touching each of them plus both constructors.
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

public class MiniUser extends JceStruct implements Cloneable,  Parcelable {
  /**
   * Rebuilds an instance from the byte array written by writeToParcel. A fresh MiniUser starts
   * with zeros and empty strings, and readFrom then overwrites each field whose tag is present in
   * the bytes.
   */
  public static final Creator<MiniUser> CREATOR = new Creator<MiniUser>() {

      @Override
      public MiniUser createFromParcel(Parcel parcel) {
        // createByteArray reads back the length-prefixed array that writeToParcel stores with
        // writeByteArray, so the two must stay paired. Writing anything else to the Parcel before
        // or after would shift this read.
        byte[] bytes = parcel.createByteArray();
        JceInputStream jin = new JceInputStream();
        jin.wrap(bytes);
        MiniUser t = new MiniUser();
        t.readFrom(jin);
        return t;
      }

      @Override
      public MiniUser[] newArray(int size) {
        return new MiniUser[size];
      }
   };

  public int describeContents() {
    return 0;
  }

  public int getAllFeedCount(){
    return this.allFeedCount;

  }


  public int getPrivateFeedCount(){
    return this.privateFeedCount;

  }


  /**
   * Field initializers run before this body, so each setter stores the value its field already
   * holds. The new object therefore ends with 0 in every number and "" in every string.
   */
  public MiniUser() {
    setUserId(this.userId);
    setNickName(this.nickName);
    setSex(this.sex);
    setBirthday(this.birthday);
    setEmail(this.email);
    setSignature(this.signature);
    setFaceUrl(this.faceUrl);
    setLastLoginTime(this.lastLoginTime);
    setCreateTime(this.createTime);
    setAuthInfo(this.authInfo);
    setAuthIcon(this.authIcon);
    setLightCount(this.lightCount);
    setAttendCount(this.attendCount);
    setFansCount(this.fansCount);
    setTrendCount(this.trendCount);
    setAge(this.age);
    setStoreCount(this.storeCount);
    setUserNo(this.userNo);
    setAllFeedCount(this.allFeedCount);
    setPrivateFeedCount(this.privateFeedCount);
  }
  
  /**
   * Parameters follow tag order 0 to 19, matching writeTo and readFrom. Each value is stored
   * through its setter without any check.
   */
  public MiniUser(long userId, String nickName, int sex, long birthday, String email, String signature, String faceUrl, long lastLoginTime, long createTime, String authInfo, String authIcon, int lightCount, int attendCount, int fansCount, int trendCount, int age, int storeCount, long userNo, int allFeedCount, int privateFeedCount) {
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
    setLightCount(lightCount);
    setAttendCount(attendCount);
    setFansCount(fansCount);
    setTrendCount(trendCount);
    setAge(age);
    setStoreCount(storeCount);
    setUserNo(userNo);
    setAllFeedCount(allFeedCount);
    setPrivateFeedCount(privateFeedCount);
  }
  
  /**
   * The dotted name returned here and by fullClassName is how Jce identifies the struct type, and
   * it is separate from the Java class name used by getClass.
   */
  public String className() {
    return "oclive.MiniUser";
  }
  public String fullClassName() {
    return "com.duowan.oclive.MiniUser";
  }

  /**
   * Object-level clone copies each field value into a new instance, so String fields are shared
   * rather than duplicated. If super.clone throws, the exception is swallowed and null is returned
   * instead.
   */
  @Override
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch(CloneNotSupportedException ex) {
    }
    return o;
  }


  /**
   * The flags argument is ignored. The whole struct goes into the Parcel as one Jce-encoded byte
   * array, so a Parcel reader must use CREATOR rather than reading fields one by one.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }
  

  /**
   * Appends every field with its label to the given builder at the given indent level, in tag
   * order, including empty strings and zero counters.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.userId, "userId");
    _ds.display(this.nickName, "nickName");
    _ds.display(this.sex, "sex");
    _ds.display(this.birthday, "birthday");
    _ds.display(this.email, "email");
    _ds.display(this.signature, "signature");
    _ds.display(this.faceUrl, "faceUrl");
    _ds.display(this.lastLoginTime, "lastLoginTime");
    _ds.display(this.createTime, "createTime");
    _ds.display(this.authInfo, "authInfo");
    _ds.display(this.authIcon, "authIcon");
    _ds.display(this.lightCount, "lightCount");
    _ds.display(this.attendCount, "attendCount");
    _ds.display(this.fansCount, "fansCount");
    _ds.display(this.trendCount, "trendCount");
    _ds.display(this.age, "age");
    _ds.display(this.storeCount, "storeCount");
    _ds.display(this.userNo, "userNo");
    _ds.display(this.allFeedCount, "allFeedCount");
    _ds.display(this.privateFeedCount, "privateFeedCount");
  }

  /**
   * Exact class equality, not instanceof, means a subclass instance never equals a MiniUser. All
   * twenty fields must match, with JceUtil handling the comparison of null strings.
   */
  @Override
  public boolean equals(Object _o) {
    if (this == _o) return true;
    if (_o == null || getClass() != _o.getClass()) return false;
    MiniUser _t = (MiniUser) _o;
    return (
    JceUtil.equals(this.userId, _t.userId) &&
    JceUtil.equals(this.nickName, _t.nickName) &&
    JceUtil.equals(this.sex, _t.sex) &&
    JceUtil.equals(this.birthday, _t.birthday) &&
    JceUtil.equals(this.email, _t.email) &&
    JceUtil.equals(this.signature, _t.signature) &&
    JceUtil.equals(this.faceUrl, _t.faceUrl) &&
    JceUtil.equals(this.lastLoginTime, _t.lastLoginTime) &&
    JceUtil.equals(this.createTime, _t.createTime) &&
    JceUtil.equals(this.authInfo, _t.authInfo) &&
    JceUtil.equals(this.authIcon, _t.authIcon) &&
    JceUtil.equals(this.lightCount, _t.lightCount) &&
    JceUtil.equals(this.attendCount, _t.attendCount) &&
    JceUtil.equals(this.fansCount, _t.fansCount) &&
    JceUtil.equals(this.trendCount, _t.trendCount) &&
    JceUtil.equals(this.age, _t.age) &&
    JceUtil.equals(this.storeCount, _t.storeCount) &&
    JceUtil.equals(this.userNo, _t.userNo) &&
    JceUtil.equals(this.allFeedCount, _t.allFeedCount) &&
    JceUtil.equals(this.privateFeedCount, _t.privateFeedCount));
  }

  /**
   * Hashes the same twenty fields that equals compares, so equal objects always get equal hashes.
   * Arrays.hashCode mixes the per-field hashes by position, which means swapping two fields'
   * values changes the result.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new int[]{
        JceUtil.hashCode(userId),
        JceUtil.hashCode(nickName),
        JceUtil.hashCode(sex),
        JceUtil.hashCode(birthday),
        JceUtil.hashCode(email),
        JceUtil.hashCode(signature),
        JceUtil.hashCode(faceUrl),
        JceUtil.hashCode(lastLoginTime),
        JceUtil.hashCode(createTime),
        JceUtil.hashCode(authInfo),
        JceUtil.hashCode(authIcon),
        JceUtil.hashCode(lightCount),
        JceUtil.hashCode(attendCount),
        JceUtil.hashCode(fansCount),
        JceUtil.hashCode(trendCount),
        JceUtil.hashCode(age),
        JceUtil.hashCode(storeCount),
        JceUtil.hashCode(userNo),
        JceUtil.hashCode(allFeedCount),
        JceUtil.hashCode(privateFeedCount)});
  }

  public long getUserId() {
    return this.userId;
  }
  public void setUserId(long userId) {
    this.userId = userId;
  }

  public String getNickName() {
    return this.nickName;
  }
  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public int getSex() {
    return this.sex;
  }
  public void setSex(int sex) {
    this.sex = sex;
  }

  public long getBirthday() {
    return this.birthday;
  }
  public void setBirthday(long birthday) {
    this.birthday = birthday;
  }

  public String getEmail() {
    return this.email;
  }
  public void setEmail(String email) {
    this.email = email;
  }

  public String getSignature() {
    return this.signature;
  }
  public void setSignature(String signature) {
    this.signature = signature;
  }

  public String getFaceUrl() {
    return this.faceUrl;
  }
  public void setFaceUrl(String faceUrl) {
    this.faceUrl = faceUrl;
  }

  public long getLastLoginTime() {
    return this.lastLoginTime;
  }
  public void setLastLoginTime(long lastLoginTime) {
    this.lastLoginTime = lastLoginTime;
  }

  public long getCreateTime() {
    return this.createTime;
  }
  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public String getAuthInfo() {
    return this.authInfo;
  }
  public void setAuthInfo(String authInfo) {
    this.authInfo = authInfo;
  }

  public String getAuthIcon() {
    return this.authIcon;
  }
  public void setAuthIcon(String authIcon) {
    this.authIcon = authIcon;
  }

  public int getLightCount() {
    return this.lightCount;
  }
  public void setLightCount(int lightCount) {
    this.lightCount = lightCount;
  }

  public int getAttendCount() {
    return this.attendCount;
  }
  public void setAttendCount(int attendCount) {
    this.attendCount = attendCount;
  }

  public int getFansCount() {
    return this.fansCount;
  }
  public void setFansCount(int fansCount) {
    this.fansCount = fansCount;
  }

  public int getTrendCount() {
    return this.trendCount;
  }
  public void setTrendCount(int trendCount) {
    this.trendCount = trendCount;
  }

  public int getAge() {
    return this.age;
  }
  public void setAge(int age) {
    this.age = age;
  }

  public int getStoreCount() {
    return this.storeCount;
  }
  public void setStoreCount(int storeCount) {
    this.storeCount = storeCount;
  }

  public long getUserNo() {
    return this.userNo;
  }
  public void setUserNo(long userNo) {
    this.userNo = userNo;
  }


  /**
   * The setters for the two feed counts sit apart from their getters, which are declared near the
   * top of the class, but they write the same fields that writeTo encodes under tags 18 and 19.
   */
  public void setAllFeedCount(int allFeedCount) {
    this.allFeedCount = allFeedCount;
  }

  public void setPrivateFeedCount(int privateFeedCount) {
    this.privateFeedCount = privateFeedCount;
  }

  /**
   * Primitive fields are always written, even when zero. A String field is skipped when null, so
   * its tag is absent from the output; for example, a null nickName produces no tag 1 at all.
   * Strings that are empty but not null are still written.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.userId, 0);
    if (null != this.nickName) {
      _os.write(this.nickName, 1);
    }
    _os.write(this.sex, 2);
    _os.write(this.birthday, 3);
    if (null != this.email) {
      _os.write(this.email, 4);
    }
    if (null != this.signature) {
      _os.write(this.signature, 5);
    }
    if (null != this.faceUrl) {
      _os.write(this.faceUrl, 6);
    }
    _os.write(this.lastLoginTime, 7);
    _os.write(this.createTime, 8);
    if (null != this.authInfo) {
      _os.write(this.authInfo, 9);
    }
    if (null != this.authIcon) {
      _os.write(this.authIcon, 10);
    }
    _os.write(this.lightCount, 11);
    _os.write(this.attendCount, 12);
    _os.write(this.fansCount, 13);
    _os.write(this.trendCount, 14);
    _os.write(this.age, 15);
    _os.write(this.storeCount, 16);
    _os.write(this.userNo, 17);
    _os.write(this.allFeedCount, 18);
    _os.write(this.privateFeedCount, 19);
  }

  /**
   * Reads tags in ascending order from 0 to 19, the same order writeTo uses. Every read passes
   * required=false, so a missing tag does not throw an exception. For numeric fields the current
   * value is passed as the fallback, so a missing tag leaves that field unchanged.
   */
  @Override
  public void readFrom(JceInputStream _is) {
    this.setUserId(_is.read(this.userId,  0, false));
    // What readString returns for an absent tag is decided by the Jce library. Whatever it returns
    // replaces the current value through setNickName, and the same applies to the other string
    // tags 4, 5, 6, 9 and 10.
    this.setNickName(_is.readString( 1, false));
    this.setSex(_is.read(this.sex,  2, false));
    this.setBirthday(_is.read(this.birthday,  3, false));
    this.setEmail(_is.readString( 4, false));
    this.setSignature(_is.readString( 5, false));
    this.setFaceUrl(_is.readString( 6, false));
    this.setLastLoginTime(_is.read(this.lastLoginTime,  7, false));
    this.setCreateTime(_is.read(this.createTime,  8, false));
    this.setAuthInfo(_is.readString( 9, false));
    this.setAuthIcon(_is.readString( 10, false));
    this.setLightCount(_is.read(this.lightCount,  11, false));
    this.setAttendCount(_is.read(this.attendCount,  12, false));
    this.setFansCount(_is.read(this.fansCount,  13, false));
    this.setTrendCount(_is.read(this.trendCount,  14, false));
    this.setAge(_is.read(this.age,  15, false));
    this.setStoreCount(_is.read(this.storeCount,  16, false));
    this.setUserNo(_is.read(this.userNo,  17, false));
    this.setAllFeedCount(_is.read(this.allFeedCount,  18, false));
    this.setPrivateFeedCount(_is.read(this.privateFeedCount,  19, false));

  }

  /**
   * The fields are public, so callers can bypass the setters; every method in this class reads
   * them directly. The initial values are 0 and "" rather than null, so a freshly built instance
   * writes all twenty tags.
   */
  public long userId = 0L;
  public String nickName = "";
  public int sex = 0;
  public long birthday = 0L;
  public String email = "";
  public String signature = "";
  public String faceUrl = "";
  public long lastLoginTime = 0L;
  public long createTime = 0L;
  public String authInfo = "";
  public String authIcon = "";
  public int lightCount = 0;
  public int attendCount = 0;
  public int fansCount = 0;
  public int trendCount = 0;
  public int age = 0;
  public int storeCount = 0;
  public long userNo = 0L;
  public int allFeedCount = 0;
  public int privateFeedCount = 0;
}
