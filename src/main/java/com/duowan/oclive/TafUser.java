/*
 * Holds one user record of thirty fields and converts it to and from the JCE tagged binary format,
 * where each field has a fixed integer tag from 0 to 29. readFrom and writeTo are the two halves
 * of that format and must agree tag for tag. Android parceling is layered on top: writeToParcel
 * runs writeTo and stores the bytes as one byte array, and CREATOR reads that array back through
 * readFrom. equals, hashCode and display all walk the same thirty fields in tag order.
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

public class TafUser
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Rebuilds instances from a Parcel by decoding the single byte array that writeToParcel stored,
   * so the two must stay paired.
   */
  public static final Parcelable.Creator<TafUser> CREATOR;
  /**
   * Fields are listed here alphabetically, but their wire tags follow the constructor's parameter
   * order: id is tag 0, appId tag 1, and so on through authIcon at tag 29. String fields start as
   * empty strings and numeric fields start at zero.
   */
  public String address = "";
  public int age = 0;
  public String appId = "";
  public String authIcon = "";
  public String authInfo = "";
  public int accountType = 0;
  public long birthday = 0L;
  public long createTime = 0L;
  public String email = "";
  public String faceUrl = "";
  public long hyId = 0L;
  public String hyPassport = "";
  public long id = 0L;
  public int isDelete = 0;
  public long lastLoginDeviceId = 0L;
  public String lastLoginIp = "";
  public long lastLoginTime = 0L;
  public long lastUpdateFaceTime = 0L;
  public long lastUpdateNickNameTime = 0L;
  public long lastUpdateTime = 0L;
  public String nickName = "";
  public String phoneNumber = "";
  public String province = "";
  public int sex = 0;
  public String signature = "";
  public int status = 0;
  public int tested = 0;
  public long udbId = 0L;
  public long userId = 0L;
  public long userNo = 0L;
  
  static
  {
    CREATOR = new Parcelable.Creator<TafUser>()
    {
      public TafUser createFromParcel(Parcel parcel)
      {
        // Starts from a default instance, so any numeric field whose tag is absent from the bytes
        // keeps its zero default.
        TafUser user = new TafUser();
        JceInputStream stream = new JceInputStream();
        // The parcel must hold exactly one byte array at its current position, as written by
        // writeToParcel; any other layout feeds the wrong bytes to the decoder.
        stream.wrap(parcel.createByteArray());
        user.readFrom(stream);
        return user;
      }
      
      public TafUser[] newArray(int size)
      {
        return new TafUser[size];
      }
    };
  }
  
  /**
   * Passes each field's own initializer value back through its setter. The instance therefore ends
   * with every number at 0 and every string empty, the same as the field declarations.
   */
  public TafUser()
  {
    setId(this.id);
    setAppId(this.appId);
    setUserId(this.userId);
    setUdbId(this.udbId);
    setHyId(this.hyId);
    setHyPassport(this.hyPassport);
    setAccountType(this.accountType);
    setNickName(this.nickName);
    setSex(this.sex);
    setAge(this.age);
    setBirthday(this.birthday);
    setEmail(this.email);
    setSignature(this.signature);
    setFaceUrl(this.faceUrl);
    setAddress(this.address);
    setProvince(this.province);
    setPhoneNumber(this.phoneNumber);
    setLastLoginTime(this.lastLoginTime);
    setLastLoginIp(this.lastLoginIp);
    setLastLoginDeviceId(this.lastLoginDeviceId);
    setStatus(this.status);
    setLastUpdateFaceTime(this.lastUpdateFaceTime);
    setLastUpdateNickNameTime(this.lastUpdateNickNameTime);
    setCreateTime(this.createTime);
    setLastUpdateTime(this.lastUpdateTime);
    setIsDelete(this.isDelete);
    setTested(this.tested);
    setUserNo(this.userNo);
    setAuthInfo(this.authInfo);
    setAuthIcon(this.authIcon);
  }
  
  /**
   * Parameters follow tag order 0 to 29, which differs from the field declaration order, so
   * positional arguments must be matched by name. Strings are stored as given, and null is
   * accepted; writeTo later omits any null string rather than writing it.
   */
  public TafUser(long id, String appId, long userId, long udbId, long hyId, String hyPassport, int accountType, String nickName, int sex, int age, long birthday, String email, String signature, String faceUrl, String address, String province, String phoneNumber, long lastLoginTime, String lastLoginIp, long lastLoginDeviceId, int status, long lastUpdateFaceTime, long lastUpdateNickNameTime, long createTime, long lastUpdateTime, int isDelete, int tested, long userNo, String authInfo, String authIcon)
  {
    setId(id);
    setAppId(appId);
    setUserId(userId);
    setUdbId(udbId);
    setHyId(hyId);
    setHyPassport(hyPassport);
    setAccountType(accountType);
    setNickName(nickName);
    setSex(sex);
    setAge(age);
    setBirthday(birthday);
    setEmail(email);
    setSignature(signature);
    setFaceUrl(faceUrl);
    setAddress(address);
    setProvince(province);
    setPhoneNumber(phoneNumber);
    setLastLoginTime(lastLoginTime);
    setLastLoginIp(lastLoginIp);
    setLastLoginDeviceId(lastLoginDeviceId);
    setStatus(status);
    setLastUpdateFaceTime(lastUpdateFaceTime);
    setLastUpdateNickNameTime(lastUpdateNickNameTime);
    setCreateTime(createTime);
    setLastUpdateTime(lastUpdateTime);
    setIsDelete(isDelete);
    setTested(tested);
    setUserNo(userNo);
    setAuthInfo(authInfo);
    setAuthIcon(authIcon);
  }
  
  /**
   * Makes a shallow field copy through super.clone. The fields are primitives or immutable
   * Strings, so sharing the string references between the copies has no visible effect. If
   * CloneNotSupportedException is thrown, it is swallowed and the method returns null, so callers
   * must be ready for a null result.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }
  
  /**
   * Returns a short type name of the form "module.Type", while fullClassName returns the Java
   * package-qualified name.
   */
  public String className()
  {
    return "oclive.TafUser";
  }
  
  /**
   * Appends every field to the builder as a labelled entry, in tag order, indented according to
   * level; the JCE output itself is not affected.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.id, "id");
    displayer.display(this.appId, "appId");
    displayer.display(this.userId, "userId");
    displayer.display(this.udbId, "udbId");
    displayer.display(this.hyId, "hyId");
    displayer.display(this.hyPassport, "hyPassport");
    displayer.display(this.accountType, "accountType");
    displayer.display(this.nickName, "nickName");
    displayer.display(this.sex, "sex");
    displayer.display(this.age, "age");
    displayer.display(this.birthday, "birthday");
    displayer.display(this.email, "email");
    displayer.display(this.signature, "signature");
    displayer.display(this.faceUrl, "faceUrl");
    displayer.display(this.address, "address");
    displayer.display(this.province, "province");
    displayer.display(this.phoneNumber, "phoneNumber");
    displayer.display(this.lastLoginTime, "lastLoginTime");
    displayer.display(this.lastLoginIp, "lastLoginIp");
    displayer.display(this.lastLoginDeviceId, "lastLoginDeviceId");
    displayer.display(this.status, "status");
    displayer.display(this.lastUpdateFaceTime, "lastUpdateFaceTime");
    displayer.display(this.lastUpdateNickNameTime, "lastUpdateNickNameTime");
    displayer.display(this.createTime, "createTime");
    displayer.display(this.lastUpdateTime, "lastUpdateTime");
    displayer.display(this.isDelete, "isDelete");
    displayer.display(this.tested, "tested");
    displayer.display(this.userNo, "userNo");
    displayer.display(this.authInfo, "authInfo");
    displayer.display(this.authIcon, "authIcon");
  }
  
  /**
   * Returns 0 because the parcel holds only a byte array and no file descriptors.
   */
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Requires the exact same runtime class, so an instance of a subclass never equals a plain
    // TafUser even when every field matches.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    TafUser user = (TafUser)other;
    // Compares all thirty fields with JceUtil.equals and stops at the first mismatch. Any field
    // added to the class must be added here and in hashCode together, or equal objects could hash
    // differently.
    return JceUtil.equals(this.id, user.id)
        && JceUtil.equals(this.appId, user.appId)
        && JceUtil.equals(this.userId, user.userId)
        && JceUtil.equals(this.udbId, user.udbId)
        && JceUtil.equals(this.hyId, user.hyId)
        && JceUtil.equals(this.hyPassport, user.hyPassport)
        && JceUtil.equals(this.accountType, user.accountType)
        && JceUtil.equals(this.nickName, user.nickName)
        && JceUtil.equals(this.sex, user.sex)
        && JceUtil.equals(this.age, user.age)
        && JceUtil.equals(this.birthday, user.birthday)
        && JceUtil.equals(this.email, user.email)
        && JceUtil.equals(this.signature, user.signature)
        && JceUtil.equals(this.faceUrl, user.faceUrl)
        && JceUtil.equals(this.address, user.address)
        && JceUtil.equals(this.province, user.province)
        && JceUtil.equals(this.phoneNumber, user.phoneNumber)
        && JceUtil.equals(this.lastLoginTime, user.lastLoginTime)
        && JceUtil.equals(this.lastLoginIp, user.lastLoginIp)
        && JceUtil.equals(this.lastLoginDeviceId, user.lastLoginDeviceId)
        && JceUtil.equals(this.status, user.status)
        && JceUtil.equals(this.lastUpdateFaceTime, user.lastUpdateFaceTime)
        && JceUtil.equals(this.lastUpdateNickNameTime, user.lastUpdateNickNameTime)
        && JceUtil.equals(this.createTime, user.createTime)
        && JceUtil.equals(this.lastUpdateTime, user.lastUpdateTime)
        && JceUtil.equals(this.isDelete, user.isDelete)
        && JceUtil.equals(this.tested, user.tested)
        && JceUtil.equals(this.userNo, user.userNo)
        && JceUtil.equals(this.authInfo, user.authInfo)
        && JceUtil.equals(this.authIcon, user.authIcon);
  }
  
  public String fullClassName()
  {
    return "com.duowan.oclive.TafUser";
  }
  
  /**
   * The getters and setters below read and assign their fields directly, with no validation or
   * copying. Setters accept any int, long or String value, including null strings.
   */
  public int getAccountType()
  {
    return this.accountType;
  }
  
  public String getAddress()
  {
    return this.address;
  }
  
  public int getAge()
  {
    return this.age;
  }
  
  public String getAppId()
  {
    return this.appId;
  }
  
  public String getAuthIcon()
  {
    return this.authIcon;
  }
  
  public String getAuthInfo()
  {
    return this.authInfo;
  }
  
  public long getBirthday()
  {
    return this.birthday;
  }
  
  public long getCreateTime()
  {
    return this.createTime;
  }
  
  public String getEmail()
  {
    return this.email;
  }
  
  public String getFaceUrl()
  {
    return this.faceUrl;
  }
  
  public long getHyId()
  {
    return this.hyId;
  }
  
  public String getHyPassport()
  {
    return this.hyPassport;
  }
  
  public long getId()
  {
    return this.id;
  }
  
  public int getIsDelete()
  {
    return this.isDelete;
  }
  
  public long getLastLoginDeviceId()
  {
    return this.lastLoginDeviceId;
  }
  
  public String getLastLoginIp()
  {
    return this.lastLoginIp;
  }
  
  public long getLastLoginTime()
  {
    return this.lastLoginTime;
  }
  
  public long getLastUpdateFaceTime()
  {
    return this.lastUpdateFaceTime;
  }
  
  public long getLastUpdateNickNameTime()
  {
    return this.lastUpdateNickNameTime;
  }
  
  public long getLastUpdateTime()
  {
    return this.lastUpdateTime;
  }
  
  public String getNickName()
  {
    return this.nickName;
  }
  
  public String getPhoneNumber()
  {
    return this.phoneNumber;
  }
  
  public String getProvince()
  {
    return this.province;
  }
  
  public int getSex()
  {
    return this.sex;
  }
  
  public String getSignature()
  {
    return this.signature;
  }
  
  public int getStatus()
  {
    return this.status;
  }
  
  public int getTested()
  {
    return this.tested;
  }
  
  public long getUdbId()
  {
    return this.udbId;
  }
  
  public long getUserId()
  {
    return this.userId;
  }
  
  public long getUserNo()
  {
    return this.userNo;
  }
  
  public int hashCode()
  {
    // Gathers one hash for each field into a fixed array whose slots follow the tag numbers.
    // Arrays.hashCode then folds them, starting from 1 and computing 31 × running + slot for each
    // slot, so the result depends on field order as well as field values. For example, two slots
    // holding 0 and 5 give (31 × (31 × 1 + 0)) + 5 = 966.
    int[] hashes = new int[30];
    hashes[0] = JceUtil.hashCode(this.id);
    hashes[1] = JceUtil.hashCode(this.appId);
    hashes[2] = JceUtil.hashCode(this.userId);
    hashes[3] = JceUtil.hashCode(this.udbId);
    hashes[4] = JceUtil.hashCode(this.hyId);
    hashes[5] = JceUtil.hashCode(this.hyPassport);
    hashes[6] = JceUtil.hashCode(this.accountType);
    hashes[7] = JceUtil.hashCode(this.nickName);
    hashes[8] = JceUtil.hashCode(this.sex);
    hashes[9] = JceUtil.hashCode(this.age);
    hashes[10] = JceUtil.hashCode(this.birthday);
    hashes[11] = JceUtil.hashCode(this.email);
    hashes[12] = JceUtil.hashCode(this.signature);
    hashes[13] = JceUtil.hashCode(this.faceUrl);
    hashes[14] = JceUtil.hashCode(this.address);
    hashes[15] = JceUtil.hashCode(this.province);
    hashes[16] = JceUtil.hashCode(this.phoneNumber);
    hashes[17] = JceUtil.hashCode(this.lastLoginTime);
    hashes[18] = JceUtil.hashCode(this.lastLoginIp);
    hashes[19] = JceUtil.hashCode(this.lastLoginDeviceId);
    hashes[20] = JceUtil.hashCode(this.status);
    hashes[21] = JceUtil.hashCode(this.lastUpdateFaceTime);
    hashes[22] = JceUtil.hashCode(this.lastUpdateNickNameTime);
    hashes[23] = JceUtil.hashCode(this.createTime);
    hashes[24] = JceUtil.hashCode(this.lastUpdateTime);
    hashes[25] = JceUtil.hashCode(this.isDelete);
    hashes[26] = JceUtil.hashCode(this.tested);
    hashes[27] = JceUtil.hashCode(this.userNo);
    hashes[28] = JceUtil.hashCode(this.authInfo);
    hashes[29] = JceUtil.hashCode(this.authIcon);
    return Arrays.hashCode(hashes);
  }
  
  /**
   * Overwrites fields from the stream by tag. Each numeric read passes the field's current value
   * in as the fallback, so a tag missing from the input leaves that field unchanged.
   */
  public void readFrom(JceInputStream stream)
  {
    // Tag 0 is the only read made with the required flag set. Every other tag is optional, so a
    // record holding just the id still decodes.
    setId(stream.read(this.id, 0, true));
    // String tags are read without a fallback argument, so what they receive when the tag is
    // absent is left to JceInputStream.readString rather than to the field's current value.
    setAppId(stream.readString(1, false));
    setUserId(stream.read(this.userId, 2, false));
    setUdbId(stream.read(this.udbId, 3, false));
    setHyId(stream.read(this.hyId, 4, false));
    setHyPassport(stream.readString(5, false));
    setAccountType(stream.read(this.accountType, 6, false));
    setNickName(stream.readString(7, false));
    setSex(stream.read(this.sex, 8, false));
    setAge(stream.read(this.age, 9, false));
    setBirthday(stream.read(this.birthday, 10, false));
    setEmail(stream.readString(11, false));
    setSignature(stream.readString(12, false));
    setFaceUrl(stream.readString(13, false));
    setAddress(stream.readString(14, false));
    setProvince(stream.readString(15, false));
    setPhoneNumber(stream.readString(16, false));
    setLastLoginTime(stream.read(this.lastLoginTime, 17, false));
    setLastLoginIp(stream.readString(18, false));
    setLastLoginDeviceId(stream.read(this.lastLoginDeviceId, 19, false));
    // Tags 20 to 27 hold the status, timestamp and flag fields, which writeTo always emits, so a
    // stream produced by writeTo always contains them.
    setStatus(stream.read(this.status, 20, false));
    setLastUpdateFaceTime(stream.read(this.lastUpdateFaceTime, 21, false));
    setLastUpdateNickNameTime(stream.read(this.lastUpdateNickNameTime, 22, false));
    setCreateTime(stream.read(this.createTime, 23, false));
    setLastUpdateTime(stream.read(this.lastUpdateTime, 24, false));
    setIsDelete(stream.read(this.isDelete, 25, false));
    setTested(stream.read(this.tested, 26, false));
    setUserNo(stream.read(this.userNo, 27, false));
    setAuthInfo(stream.readString(28, false));
    setAuthIcon(stream.readString(29, false));
  }
  
  public void setAccountType(int accountType)
  {
    this.accountType = accountType;
  }
  
  public void setAddress(String address)
  {
    this.address = address;
  }
  
  public void setAge(int age)
  {
    this.age = age;
  }
  
  public void setAppId(String appId)
  {
    this.appId = appId;
  }
  
  public void setAuthIcon(String authIcon)
  {
    this.authIcon = authIcon;
  }
  
  public void setAuthInfo(String authInfo)
  {
    this.authInfo = authInfo;
  }
  
  public void setBirthday(long birthday)
  {
    this.birthday = birthday;
  }
  
  public void setCreateTime(long createTime)
  {
    this.createTime = createTime;
  }
  
  public void setEmail(String email)
  {
    this.email = email;
  }
  
  public void setFaceUrl(String faceUrl)
  {
    this.faceUrl = faceUrl;
  }
  
  public void setHyId(long hyId)
  {
    this.hyId = hyId;
  }
  
  public void setHyPassport(String hyPassport)
  {
    this.hyPassport = hyPassport;
  }
  
  public void setId(long id)
  {
    this.id = id;
  }
  
  public void setIsDelete(int isDelete)
  {
    this.isDelete = isDelete;
  }
  
  public void setLastLoginDeviceId(long lastLoginDeviceId)
  {
    this.lastLoginDeviceId = lastLoginDeviceId;
  }
  
  public void setLastLoginIp(String lastLoginIp)
  {
    this.lastLoginIp = lastLoginIp;
  }
  
  public void setLastLoginTime(long lastLoginTime)
  {
    this.lastLoginTime = lastLoginTime;
  }
  
  public void setLastUpdateFaceTime(long lastUpdateFaceTime)
  {
    this.lastUpdateFaceTime = lastUpdateFaceTime;
  }
  
  public void setLastUpdateNickNameTime(long lastUpdateNickNameTime)
  {
    this.lastUpdateNickNameTime = lastUpdateNickNameTime;
  }
  
  public void setLastUpdateTime(long lastUpdateTime)
  {
    this.lastUpdateTime = lastUpdateTime;
  }
  
  public void setNickName(String nickName)
  {
    this.nickName = nickName;
  }
  
  public void setPhoneNumber(String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }
  
  public void setProvince(String province)
  {
    this.province = province;
  }
  
  public void setSex(int sex)
  {
    this.sex = sex;
  }
  
  public void setSignature(String signature)
  {
    this.signature = signature;
  }
  
  public void setStatus(int status)
  {
    this.status = status;
  }
  
  public void setTested(int tested)
  {
    this.tested = tested;
  }
  
  public void setUdbId(long udbId)
  {
    this.udbId = udbId;
  }
  
  public void setUserId(long userId)
  {
    this.userId = userId;
  }
  
  public void setUserNo(long userNo)
  {
    this.userNo = userNo;
  }
  
  /**
   * Numeric fields are written unconditionally, each with the tag that readFrom expects. String
   * fields are written only when non-null, so a null string simply leaves its tag out of the
   * output.
   */
  public void writeTo(JceOutputStream stream)
  {
    // Tag 0 is always written, which satisfies the required read of tag 0 in readFrom.
    stream.write(this.id, 0);
    // Skipping a null string here means a round trip through readFrom will not restore the null;
    // the field instead gets whatever readString yields for a missing tag.
    if (this.appId != null) {
      stream.write(this.appId, 1);
    }
    stream.write(this.userId, 2);
    stream.write(this.udbId, 3);
    stream.write(this.hyId, 4);
    if (this.hyPassport != null) {
      stream.write(this.hyPassport, 5);
    }
    stream.write(this.accountType, 6);
    if (this.nickName != null) {
      stream.write(this.nickName, 7);
    }
    stream.write(this.sex, 8);
    stream.write(this.age, 9);
    stream.write(this.birthday, 10);
    if (this.email != null) {
      stream.write(this.email, 11);
    }
    if (this.signature != null) {
      stream.write(this.signature, 12);
    }
    if (this.faceUrl != null) {
      stream.write(this.faceUrl, 13);
    }
    if (this.address != null) {
      stream.write(this.address, 14);
    }
    if (this.province != null) {
      stream.write(this.province, 15);
    }
    if (this.phoneNumber != null) {
      stream.write(this.phoneNumber, 16);
    }
    // lastLoginTime at tag 17 sits between two string tags. The tags are emitted in ascending
    // order, matching the order in which readFrom consumes them.
    stream.write(this.lastLoginTime, 17);
    if (this.lastLoginIp != null) {
      stream.write(this.lastLoginIp, 18);
    }
    stream.write(this.lastLoginDeviceId, 19);
    stream.write(this.status, 20);
    stream.write(this.lastUpdateFaceTime, 21);
    stream.write(this.lastUpdateNickNameTime, 22);
    stream.write(this.createTime, 23);
    stream.write(this.lastUpdateTime, 24);
    stream.write(this.isDelete, 25);
    stream.write(this.tested, 26);
    stream.write(this.userNo, 27);
    // The last two tags, 28 and 29, are both optional strings, so a record with both set to null
    // ends at tag 27.
    if (this.authInfo != null) {
      stream.write(this.authInfo, 28);
    }
    if (this.authIcon != null) {
      stream.write(this.authIcon, 29);
    }
  }
  
  /**
   * Ignores flags and always writes the complete JCE encoding as one length-prefixed byte array.
   * CREATOR reverses this with createByteArray, so the parcel carries the same bytes that writeTo
   * produces.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    // Encoding is done first into a fresh stream, so nothing reaches the parcel until the whole
    // record has been serialized.
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
