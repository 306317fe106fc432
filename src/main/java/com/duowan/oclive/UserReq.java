/*
 * Holds one user-profile request as a Jce struct and moves it between Jce bytes, Android parcels,
 * text dumps and value comparisons. writeTo and readFrom map the twenty-six fields to tags 0
 * through 25 in declaration order, and the Parcelable methods reuse that encoding by wrapping the
 * Jce bytes in a single parcel byte array. readFrom depends on a static BaseReq shared by every
 * instance, created on the first read. Any new field must be added to writeTo, readFrom, display,
 * equals, hashCode and the hash array size together.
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

/**
 * Implements both the Jce encoding contract and Android Parcelable, so one object can go over the
 * wire or through an Intent or Binder call.
 */
public class UserReq  extends JceStruct implements Cloneable, Parcelable {
	/**
	 * Every string starts as "" rather than null, so a default instance writes all of tags 1 to 25
	 * in writeTo, while baseReq stays null.
	 */
	public UserReq() {
		this.setBaseReq(null);
		this.setAppId("");
		this.setHyId((long)0);
		this.setHyPassport("");
		this.setAccountType(0);
		this.setNickName("");
		this.setSex(0);
		this.setBirthday((long)0);
		this.setEmail("");
		this.setSignature("");
		this.setFaceUrl("");
		this.setAddress("");
		this.setPhoneNumber("");
		this.setAge(0);
		this.setDeviceInfo("");
		this.setImei("");
		this.setRegion("");
		this.setIp("");
		this.setMac("");
		this.setHyVersion("");
		this.setProvince("");
		this.setUserId((long)0);
		this.setCountry("");
		this.setCity("");
		this.setLanguage("");
		this.setQqUnionId("");
	}
	/**
	 * Arguments are stored as given with no checks; a null string passed here makes writeTo leave
	 * out that tag.
	 */
	public UserReq(BaseReq baseReq, String appId, long hyId, String hyPassport, int accountType, String nickName, int sex, long birthday, String email, String signature, String faceUrl, String address, String phoneNumber, int age, String deviceInfo, String imei, String region, String ip, String mac, String hyVersion, String province, long userId, String country, String city, String language, String qqUnionId) {
		this.setBaseReq(baseReq);
		this.setAppId(appId);
		this.setHyId(hyId);
		this.setHyPassport(hyPassport);
		this.setAccountType(accountType);
		this.setNickName(nickName);
		this.setSex(sex);
		this.setBirthday(birthday);
		this.setEmail(email);
		this.setSignature(signature);
		this.setFaceUrl(faceUrl);
		this.setAddress(address);
		this.setPhoneNumber(phoneNumber);
		this.setAge(age);
		this.setDeviceInfo(deviceInfo);
		this.setImei(imei);
		this.setRegion(region);
		this.setIp(ip);
		this.setMac(mac);
		this.setHyVersion(hyVersion);
		this.setProvince(province);
		this.setUserId(userId);
		this.setCountry(country);
		this.setCity(city);
		this.setLanguage(language);
		this.setQqUnionId(qqUnionId);
	}
	/**
	 * Fixed short struct name, kept separate from the package-qualified name that fullClassName
	 * returns.
	 */
	public String className() {
		return "oclive.UserReq";
	}
	public BaseReq getBaseReq() {
		return baseReq;
	}
	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public long getHyId() {
		return hyId;
	}
	public void setHyId(long hyId) {
		this.hyId = hyId;
	}
	public String getHyPassport() {
		return hyPassport;
	}
	public void setHyPassport(String hyPassport) {
		this.hyPassport = hyPassport;
	}
	public int getAccountType() {
		return accountType;
	}
	public void setAccountType(int accountType) {
		this.accountType = accountType;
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
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getDeviceInfo() {
		return deviceInfo;
	}
	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public String getMac() {
		return mac;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public String getHyVersion() {
		return hyVersion;
	}
	public void setHyVersion(String hyVersion) {
		this.hyVersion = hyVersion;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getQqUnionId() {
		return qqUnionId;
	}
	public void setQqUnionId(String qqUnionId) {
		this.qqUnionId = qqUnionId;
	}
	public String fullClassName() {
		return "com.duowan.oclive.UserReq";
	}
	/**
	 * Writes in tag order 0 to 25; each tag must match the one readFrom uses for the same field,
	 * or values land in the wrong fields on the other side.
	 */
	public void writeTo(JceOutputStream _os) {
		// baseReq is written with no null check, unlike the string fields below it.
		_os.write(baseReq, 0);
		// Null strings are skipped entirely, so the tag is absent from the output rather than
		// encoded as an empty value.
		if (null != this.appId) {
			_os.write(this.appId, 1);
		}
		// Primitives have no null state, so the numeric tags 2, 4, 6, 7, 13 and 21 are always
		// written, even when they hold 0.
		_os.write(this.hyId, 2);
		if (null != this.hyPassport) {
			_os.write(this.hyPassport, 3);
		}
		_os.write(this.accountType, 4);
		if (null != this.nickName) {
			_os.write(this.nickName, 5);
		}
		_os.write(this.sex, 6);
		_os.write(this.birthday, 7);
		if (null != this.email) {
			_os.write(this.email, 8);
		}
		if (null != this.signature) {
			_os.write(this.signature, 9);
		}
		if (null != this.faceUrl) {
			_os.write(this.faceUrl, 10);
		}
		if (null != this.address) {
			_os.write(this.address, 11);
		}
		if (null != this.phoneNumber) {
			_os.write(this.phoneNumber, 12);
		}
		_os.write(this.age, 13);
		if (null != this.deviceInfo) {
			_os.write(this.deviceInfo, 14);
		}
		if (null != this.imei) {
			_os.write(this.imei, 15);
		}
		if (null != this.region) {
			_os.write(this.region, 16);
		}
		if (null != this.ip) {
			_os.write(this.ip, 17);
		}
		if (null != this.mac) {
			_os.write(this.mac, 18);
		}
		if (null != this.hyVersion) {
			_os.write(this.hyVersion, 19);
		}
		if (null != this.province) {
			_os.write(this.province, 20);
		}
		_os.write(this.userId, 21);
		if (null != this.country) {
			_os.write(this.country, 22);
		}
		if (null != this.city) {
			_os.write(this.city, 23);
		}
		if (null != this.language) {
			_os.write(this.language, 24);
		}
		if (null != this.qqUnionId) {
			_os.write(this.qqUnionId, 25);
		}
	}
	/**
	 * Shared by all UserReq instances and threads; it is only the template object handed to the
	 * stream for reading tag 0.
	 */
	static BaseReq cache_baseReq;

	/**
	 * Reads fields in the same tag order writeTo uses; only tag 0 is marked required, and every
	 * other tag is optional.
	 */
	public void readFrom(JceInputStream _is) {
		// Lazy creation: the first readFrom call on any instance allocates the template, and later
		// calls reuse it.
		if(null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// The required flag is true here, so the stream is asked to treat a missing tag 0 as an
		// error rather than a default.
		this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		this.setAppId(_is.readString(1, false));
		// The field's current value is passed as the first argument; after the no-arg constructor
		// that value is 0.
		this.setHyId(_is.read(hyId, 2, false));
		this.setHyPassport(_is.readString(3, false));
		this.setAccountType(_is.read(accountType, 4, false));
		this.setNickName(_is.readString(5, false));
		this.setSex(_is.read(sex, 6, false));
		this.setBirthday(_is.read(birthday, 7, false));
		this.setEmail(_is.readString(8, false));
		this.setSignature(_is.readString(9, false));
		this.setFaceUrl(_is.readString(10, false));
		this.setAddress(_is.readString(11, false));
		this.setPhoneNumber(_is.readString(12, false));
		this.setAge(_is.read(age, 13, false));
		this.setDeviceInfo(_is.readString(14, false));
		this.setImei(_is.readString(15, false));
		this.setRegion(_is.readString(16, false));
		this.setIp(_is.readString(17, false));
		this.setMac(_is.readString(18, false));
		this.setHyVersion(_is.readString(19, false));
		this.setProvince(_is.readString(20, false));
		this.setUserId(_is.read(userId, 21, false));
		this.setCountry(_is.readString(22, false));
		this.setCity(_is.readString(23, false));
		this.setLanguage(_is.readString(24, false));
		this.setQqUnionId(_is.readString(25, false));
	}
	/**
	 * Shallow copy through Object.clone: primitives and string references are copied, and the
	 * clone shares the same baseReq object with the original.
	 */
	@Override
	public Object clone() {
		try {
			UserReq o = null;
			o = (UserReq)super.clone();
			return o;
		} catch (CloneNotSupportedException ex) {
		}
		// Reached only if super.clone throws, so callers must be ready for a null result.
		return null;
	}
	/**
	 * Writes each field with its name at the given indent level, in the same order as the tags,
	 * for logging or debugging.
	 */
	public void display(java.lang.StringBuilder _os, int _level) {
		JceDisplayer _ds =  new JceDisplayer(_os, _level);
		_ds.display(baseReq, "baseReq");
		_ds.display(appId, "appId");
		_ds.display(hyId, "hyId");
		_ds.display(hyPassport, "hyPassport");
		_ds.display(accountType, "accountType");
		_ds.display(nickName, "nickName");
		_ds.display(sex, "sex");
		_ds.display(birthday, "birthday");
		_ds.display(email, "email");
		_ds.display(signature, "signature");
		_ds.display(faceUrl, "faceUrl");
		_ds.display(address, "address");
		_ds.display(phoneNumber, "phoneNumber");
		_ds.display(age, "age");
		_ds.display(deviceInfo, "deviceInfo");
		_ds.display(imei, "imei");
		_ds.display(region, "region");
		_ds.display(ip, "ip");
		_ds.display(mac, "mac");
		_ds.display(hyVersion, "hyVersion");
		_ds.display(province, "province");
		_ds.display(userId, "userId");
		_ds.display(country, "country");
		_ds.display(city, "city");
		_ds.display(language, "language");
		_ds.display(qqUnionId, "qqUnionId");
	}
	/**
	 * Compares all twenty-six fields through JceUtil.equals; the getClass test means an instance
	 * of a subclass never equals a plain UserReq.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UserReq other = (UserReq) o;
		return 
		JceUtil.equals(this.baseReq, other.baseReq) &&
		JceUtil.equals(this.appId, other.appId) &&
		JceUtil.equals(this.hyId, other.hyId) &&
		JceUtil.equals(this.hyPassport, other.hyPassport) &&
		JceUtil.equals(this.accountType, other.accountType) &&
		JceUtil.equals(this.nickName, other.nickName) &&
		JceUtil.equals(this.sex, other.sex) &&
		JceUtil.equals(this.birthday, other.birthday) &&
		JceUtil.equals(this.email, other.email) &&
		JceUtil.equals(this.signature, other.signature) &&
		JceUtil.equals(this.faceUrl, other.faceUrl) &&
		JceUtil.equals(this.address, other.address) &&
		JceUtil.equals(this.phoneNumber, other.phoneNumber) &&
		JceUtil.equals(this.age, other.age) &&
		JceUtil.equals(this.deviceInfo, other.deviceInfo) &&
		JceUtil.equals(this.imei, other.imei) &&
		JceUtil.equals(this.region, other.region) &&
		JceUtil.equals(this.ip, other.ip) &&
		JceUtil.equals(this.mac, other.mac) &&
		JceUtil.equals(this.hyVersion, other.hyVersion) &&
		JceUtil.equals(this.province, other.province) &&
		JceUtil.equals(this.userId, other.userId) &&
		JceUtil.equals(this.country, other.country) &&
		JceUtil.equals(this.city, other.city) &&
		JceUtil.equals(this.language, other.language) &&
		JceUtil.equals(this.qqUnionId, other.qqUnionId);
	}
	/**
	 * Uses the same twenty-six fields as equals, so objects that are equal also share a hash code.
	 */
	@Override
	public int hashCode() {
		// The array size must equal the number of hashed fields; adding a field without enlarging
		// it would overflow at the twenty-seventh write.
		int[] hash = new int[26];
		int idx = 0;
		hash[idx++] = JceUtil.hashCode(this.baseReq);
		hash[idx++] = JceUtil.hashCode(this.appId);
		hash[idx++] = JceUtil.hashCode(this.hyId);
		hash[idx++] = JceUtil.hashCode(this.hyPassport);
		hash[idx++] = JceUtil.hashCode(this.accountType);
		hash[idx++] = JceUtil.hashCode(this.nickName);
		hash[idx++] = JceUtil.hashCode(this.sex);
		hash[idx++] = JceUtil.hashCode(this.birthday);
		hash[idx++] = JceUtil.hashCode(this.email);
		hash[idx++] = JceUtil.hashCode(this.signature);
		hash[idx++] = JceUtil.hashCode(this.faceUrl);
		hash[idx++] = JceUtil.hashCode(this.address);
		hash[idx++] = JceUtil.hashCode(this.phoneNumber);
		hash[idx++] = JceUtil.hashCode(this.age);
		hash[idx++] = JceUtil.hashCode(this.deviceInfo);
		hash[idx++] = JceUtil.hashCode(this.imei);
		hash[idx++] = JceUtil.hashCode(this.region);
		hash[idx++] = JceUtil.hashCode(this.ip);
		hash[idx++] = JceUtil.hashCode(this.mac);
		hash[idx++] = JceUtil.hashCode(this.hyVersion);
		hash[idx++] = JceUtil.hashCode(this.province);
		hash[idx++] = JceUtil.hashCode(this.userId);
		hash[idx++] = JceUtil.hashCode(this.country);
		hash[idx++] = JceUtil.hashCode(this.city);
		hash[idx++] = JceUtil.hashCode(this.language);
		hash[idx++] = JceUtil.hashCode(this.qqUnionId);
		// Arrays.hashCode folds the per-field hashes in order, so swapping two field values
		// generally changes the result.
		return Arrays.hashCode(hash);
	}
	/**
	 * Fields are public, so code can set them directly and bypass the setters; declaration order
	 * matches tag numbers 0 to 25.
	 */
	public BaseReq baseReq;
	public String appId;
	public long hyId;
	public String hyPassport;
	public int accountType;
	public String nickName;
	public int sex;
	public long birthday;
	public String email;
	public String signature;
	public String faceUrl;
	public String address;
	public String phoneNumber;
	public int age;
	public String deviceInfo;
	public String imei;
	public String region;
	public String ip;
	public String mac;
	public String hyVersion;
	public String province;
	public long userId;
	public String country;
	public String city;
	public String language;
	public String qqUnionId;

    /**
     * Encodes through writeTo into a fresh stream and stores the whole struct as one byte array;
     * flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // The parcel carries the Jce-encoded bytes of the struct.
    public static final Parcelable.Creator<UserReq> CREATOR = new Parcelable.Creator<UserReq>() {

        // Mirror of writeToParcel: it must read exactly one byte array, the same way it was
        // written, or the parcel position goes out of step.
        @Override
        public UserReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            // Starts from the no-arg defaults, then readFrom overwrites every field from the
            // decoded bytes.
            UserReq req = new UserReq();
            req.readFrom(inputStream);
            return req;
        }

        // Part of the Parcelable.Creator contract; it returns an array of the given size with
        // every slot null.
        @Override
        public UserReq[] newArray(int size) {
            return new UserReq[size];
        }
    };
}
