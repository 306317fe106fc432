/*
 * Holds one user's profile, third-party login result, UDB login fields, server session token and
 * account timestamps as a mutable bean. Callers fill it through setters and read it through
 * getters. Setters store values exactly as given, with no range checks and no updates to related
 * fields. Only isBinding, getUserId and getUserNo compute anything. Two accessor pairs share the
 * mThirdResult field. Primitive fields read as 0 until set, and that can match a listed code, such
 * as sex 0 or tested 0.
 */
package com.synolix.ox.bean;

import android.text.TextUtils;

import com.synolix.ox.base.BaseBean;
import com.synolix.ox.utils.Kits;

/**
 * 用户实体类
 *
 * */
public class UserBean implements BaseBean {

    /**
     * Java serialization compares this constant when it reads a stored instance of the class. A
     * mismatch makes deserialization fail with InvalidClassException, so change it only when old
     * serialized data may be rejected.
     */
    private static final long serialVersionUID = 1535957939469L;
    /**
     * Primitive, so it reads 0 until set. It is stored apart from userNo, and setting one never
     * changes the other.
     */
    private long hyId;
    private String userName;
    /**
     * Read by both getMThirdResult and getThirdResult, and written by both setMThirdResult and
     * setThirdResult, so all four see and change this one reference.
     */
    private ThirdLoginResult mThirdResult;
    private String hyPassport;//hy账号 通行证
    private String mId;
    /**
     * Kept as a String although its codes are numbers, so compare it with the text "1", not the
     * int 1.
     */
    private String loginType;//登录终端类型 0 ios 1 android 2 h5 3 pc
    private String loginChannel;
    private int accountType;
    private String appId;
    private Long userNo;//hy Id
    /**
     * 基本信息
     */
    private String address;//地址
    private String authIcon;//认证图标
    private String authInfo;//认证信息
    private String email;//邮箱
    private String faceUrl;//头像地址
    /**
     * isBinding reads this field, so clearing it or setting it to an empty string makes the user
     * count as unbound.
     */
    private String phoneNumber;//手机号(唯一)
    private String province;//地区
    private String signature;//签名
    /**
     * Stored separately from age. Setting one never recomputes the other.
     */
    private long birthday;//生日
    private int age;//年龄
    /**
     * Defaults to 0 when never set, which by the listed codes reads as female rather than unknown
     * (2).
     */
    private int sex;//性别 0代表女 1代表男 2代表未知
    /**
     * Defaults to 0, so an instance that was never filled in reads as not real-name verified.
     */
    private int tested;//认证标识，是否实名0:未实名，1:实名 2：已认证，但非本人
    private long lastUpdateFaceTime;//上次更新头像时间
    private long lastUpdateNickNameTime;//上次修改用户昵称时间

    /**
     * UDB登录返回字段
     *
     */
    //udb账号ID
    private long udbId;
    //udb登录类型 1:phone 2:通行证 3:邮箱 4:第三方
    private int udbLoginType;
    //用于调用udbServer端接口校验cookie中的用户是否合法 用户cookie字段值
    private String udbCookieBiztoken;
    //服务器下发的约定字段值
    private String serverIcetoken;

    /**
     * 服务端登录信息
     *
     */
    //令牌标识校验 1 APPSESSION hy会话 3微信 4新浪微博 5腾讯QQ
    private int tokenType;
    //用户的token
    private String sessionId;
    //用户ID
    private Long userId;
    /**
     * 账号相关时间戳
     */
    private int status;//身份状态 0：账号异常 1：正常 2：账号已删除 3:账号异常,但是可正常登录 4:未注册
    /**
     * These timestamps are plain longs that stay 0 until set. The class fixes no unit or time zone
     * for them.
     */
    private long createTime;//用户创建时间
    private long lastUpdateTime;//用户更新时间
    /**
     * Kept independently of status, whose code 2 also means deleted. The bean does not keep the
     * two in step.
     */
    private int isDelete;//是否已删除 0代表未删除 1代表已删除
    private long lastLoginTime;//最后登录时间
    private String lastLoginIp;//最后登录ip
    private long lastLoginDeviceId;//最后登录设备ID

    private long sysReqTime;//获取服务器
    private long unReadReqTime;//获取未读消息时间戳

    /**
     * 废弃字段
     */
    @Deprecated
    private Long id;
    /**
     * Both deprecated fields, id and guid, still have working getters and setters, so data can
     * still flow through them.
     */
    @Deprecated
    private String guid;


    public int getAccountType() {
        return accountType;
    }

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getAppId() {
        return appId;
    }

    public String getAuthIcon() {
        return authIcon;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public long getBirthday() {
        return birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGuid() {
        return guid;
    }

    public long getHyId() {
        return hyId;
    }

    public String getHyPassport() {
        return hyPassport;
    }

    @Deprecated
    public Long getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getLastLoginDeviceId() {
        return lastLoginDeviceId;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public long getLastUpdateFaceTime() {
        return lastUpdateFaceTime;
    }

    public long getLastUpdateNickNameTime() {
        return lastUpdateNickNameTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLoginChannel() {
        return loginChannel;
    }

    public String getLoginType() {
        return loginType;
    }

    /**
     * The accessor name keeps the field's m prefix as MId, so any mapping by property name sees it
     * as MId.
     */
    public String getMId() {
        return mId;
    }

    /**
     * Returns the same reference as getThirdResult. Changes made through one are visible through
     * the other.
     */
    public ThirdLoginResult getMThirdResult() {
        return mThirdResult;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getServerIcetoken() {
        return serverIcetoken;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public int getStatus() {
        return status;
    }

    public long getSysReqTime() {
        return sysReqTime;
    }

    public int getTested() {
        return tested;
    }

    /**
     * An alias of getMThirdResult over the same field.
     */
    public ThirdLoginResult getThirdResult() {
        return mThirdResult;
    }

    public int getTokenType() {
        return tokenType;
    }

    public String getUdbCookieBiztoken() {
        return udbCookieBiztoken;
    }

    public long getUdbId() {
        return udbId;
    }

    public int getUdbLoginType() {
        return udbLoginType;
    }

    public long getUnReadReqTime() {
        return unReadReqTime;
    }

    /**
     * Returns the stored id only when Kits.NonEmpty.isNonNull accepts it, and otherwise 0L, so callers get
     * 0 rather than an absent value. The result is unboxed and boxed again, so compare it with
     * equals or longValue(), not with ==.
     */
    public Long getUserId() {
        return Kits.NonEmpty.isNonNull(userId) ? userId.longValue() : 0L;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Same rule as getUserId: 0L unless Kits.NonEmpty.isNonNull accepts userNo.
     */
    public Long getUserNo() {
        return Kits.NonEmpty.isNonNull(userNo) ? userNo.longValue() : 0L;
    }

    /**
     * True only when phoneNumber is neither null nor empty, because TextUtils.isEmpty treats both
     * as empty. For example, null or "" gives false, while "13800000000" or even " " gives true.
     * Whitespace is not trimmed.
     */
    public boolean isBinding() {
        return !TextUtils.isEmpty(phoneNumber);
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the value as given. It is not derived from birthday or checked against it.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * Does not update age. Callers that change one must set the other themselves.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHyId(long hyId) {
        this.hyId = hyId;
    }

    public void setHyPassport(String hyPassport) {
        this.hyPassport = hyPassport;
    }

    @Deprecated
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLastLoginDeviceId(long lastLoginDeviceId) {
        this.lastLoginDeviceId = lastLoginDeviceId;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLastUpdateFaceTime(long lastUpdateFaceTime) {
        this.lastUpdateFaceTime = lastUpdateFaceTime;
    }

    public void setLastUpdateNickNameTime(long lastUpdateNickNameTime) {
        this.lastUpdateNickNameTime = lastUpdateNickNameTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLoginChannel(String loginChannel) {
        this.loginChannel = loginChannel;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    /**
     * Writes the same field as setThirdResult, so whichever setter runs last decides the stored
     * value.
     */
    public void setMThirdResult(ThirdLoginResult mThirdResult) {
        this.mThirdResult = mThirdResult;
    }

    /**
     * Changes what isBinding returns right away, since nothing caches the bound state.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setServerIcetoken(String serverIcetoken) {
        this.serverIcetoken = serverIcetoken;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Any int is stored, including values outside the listed codes 0 to 4. Callers that branch on
     * status must handle unknown values themselves.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSysReqTime(long sysReqTime) {
        this.sysReqTime = sysReqTime;
    }

    public void setTested(int tested) {
        this.tested = tested;
    }

    /**
     * An alias of setMThirdResult, writing the same field.
     */
    public void setThirdResult(ThirdLoginResult mThirdResult) {
        this.mThirdResult = mThirdResult;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public void setUdbCookieBiztoken(String udbCookieBiztoken) {
        this.udbCookieBiztoken = udbCookieBiztoken;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public void setUdbLoginType(int udbLoginType) {
        this.udbLoginType = udbLoginType;
    }

    public void setUnReadReqTime(long unReadReqTime) {
        this.unReadReqTime = unReadReqTime;
    }

    /**
     * Accepts null and stores it unchanged. getUserId decides what callers see for such a value.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Accepts null like setUserId. The raw value, null included, stays in the field, and getUserNo
     * applies its check only when reading.
     */
    public void setUserNo(Long userNo) {
        this.userNo = userNo;
    }
}
