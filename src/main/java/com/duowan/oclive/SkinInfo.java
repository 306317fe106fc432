/*
 * Holds one skin record (three long ids, four URL strings, name and extInfo strings, three ints
 * and two nested ImageInfo structs) and converts it to and from JCE binary form and Android
 * Parcels. writeTo emits each field under a fixed tag from 0 to 13, and readFrom reads the same
 * tags back through the setters, so those tag numbers are the contract between the two.
 * writeToParcel and CREATOR wrap that same JCE encoding in a single byte array, so a Parcel
 * carries exactly what writeTo produces. equals and hashCode cover all fourteen fields in the same
 * order.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 皮肤信息
 */
public class SkinInfo extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Tag 0 on the wire, and the only field that readFrom reads with true as the last argument;
	 * every other field passes false.
	 */
	public long id = 0L;

	public long userId = 0L;

	public long ocId = 0L;

	public String url = "";

	public String watermarkUrl = "";

	public String name = "";

	public String extInfo = "";

	public int source = 0;

	public int isMain = 0;

	public int verifyStatus = 0;

	public String webpUrl = "";

	public String hdUrl = "";

	public ImageInfo origImgInfo = null;

	public ImageInfo waterImgInfo = null;

	/**
	 * Each setter receives the field's own initializer value, so a new instance keeps 0, empty
	 * strings and null ImageInfo references.
	 */
	public SkinInfo() {
		setId(id);
		setUserId(userId);
		setOcId(ocId);
		setUrl(url);
		setWatermarkUrl(watermarkUrl);
		setName(name);
		setExtInfo(extInfo);
		setSource(source);
		setIsMain(isMain);
		setVerifyStatus(verifyStatus);
		setWebpUrl(webpUrl);
		setHdUrl(hdUrl);
		setOrigImgInfo(origImgInfo);
		setWaterImgInfo(waterImgInfo);
	}

	/**
	 * Assigns all fourteen fields through their setters in tag order; string and ImageInfo
	 * arguments are stored as given, including null.
	 */
	public SkinInfo(long id, long userId, long ocId, String url, String watermarkUrl, String name,
			String extInfo, int source, int isMain, int verifyStatus, String webpUrl, String hdUrl,
			ImageInfo origImgInfo, ImageInfo waterImgInfo) {
		setId(id);
		setUserId(userId);
		setOcId(ocId);
		setUrl(url);
		setWatermarkUrl(watermarkUrl);
		setName(name);
		setExtInfo(extInfo);
		setSource(source);
		setIsMain(isMain);
		setVerifyStatus(verifyStatus);
		setWebpUrl(webpUrl);
		setHdUrl(hdUrl);
		setOrigImgInfo(origImgInfo);
		setWaterImgInfo(waterImgInfo);
	}

	public String className() {
		return "oclive.SkinInfo";
	}

	public String fullClassName() {
		return "com.duowan.oclive.SkinInfo";
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return this.id;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getUserId() {
		return this.userId;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public long getOcId() {
		return this.ocId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return this.url;
	}

	public void setWatermarkUrl(String watermarkUrl) {
		this.watermarkUrl = watermarkUrl;
	}

	public String getWatermarkUrl() {
		return this.watermarkUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public String getExtInfo() {
		return this.extInfo;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public int getSource() {
		return this.source;
	}

	public void setIsMain(int isMain) {
		this.isMain = isMain;
	}

	public int getIsMain() {
		return this.isMain;
	}

	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

	public int getVerifyStatus() {
		return this.verifyStatus;
	}

	public void setWebpUrl(String webpUrl) {
		this.webpUrl = webpUrl;
	}

	public String getWebpUrl() {
		return this.webpUrl;
	}

	public void setHdUrl(String hdUrl) {
		this.hdUrl = hdUrl;
	}

	public String getHdUrl() {
		return this.hdUrl;
	}

	public void setOrigImgInfo(ImageInfo origImgInfo) {
		this.origImgInfo = origImgInfo;
	}

	public ImageInfo getOrigImgInfo() {
		return this.origImgInfo;
	}

	public void setWaterImgInfo(ImageInfo waterImgInfo) {
		this.waterImgInfo = waterImgInfo;
	}

	public ImageInfo getWaterImgInfo() {
		return this.waterImgInfo;
	}

	/**
	 * Returns super.clone(); if that throws CloneNotSupportedException, the exception is dropped
	 * and null is returned, so callers should check for null.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Because of the getClass() test, an instance of a subclass never equals a SkinInfo; fields
	 * are compared with JceUtil.equals, stopping at the first mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		SkinInfo t = (SkinInfo) o;
		return (JceUtil.equals(id, t.id) && JceUtil.equals(userId, t.userId) && JceUtil
				.equals(ocId, t.ocId) && JceUtil.equals(url, t.url)
				&& JceUtil.equals(watermarkUrl, t.watermarkUrl)
				&& JceUtil.equals(name, t.name) && JceUtil.equals(extInfo, t.extInfo)
				&& JceUtil.equals(source, t.source) && JceUtil.equals(isMain, t.isMain)
				&& JceUtil.equals(verifyStatus, t.verifyStatus)
				&& JceUtil.equals(webpUrl, t.webpUrl) && JceUtil.equals(hdUrl, t.hdUrl)
				&& JceUtil.equals(origImgInfo, t.origImgInfo) && JceUtil.equals(
				waterImgInfo, t.waterImgInfo));
	}

	/**
	 * Starts from 1 and folds the fields in the same order as equals. The first step gives 31 +
	 * hash(id), the next gives 31 * (31 + hash(id)) + hash(userId), and so on; int overflow wraps
	 * silently. Any field added to equals must be added here too, so that equal objects keep equal
	 * hashes.
	 */
	@SuppressWarnings("unused")
	@Override
	public int hashCode() {
		int value = 1;
		value = 31 * value + JceUtil.hashCode(id);
		value = 31 * value + JceUtil.hashCode(userId);
		value = 31 * value + JceUtil.hashCode(ocId);
		value = 31 * value + JceUtil.hashCode(url);
		value = 31 * value + JceUtil.hashCode(watermarkUrl);
		value = 31 * value + JceUtil.hashCode(name);
		value = 31 * value + JceUtil.hashCode(extInfo);
		value = 31 * value + JceUtil.hashCode(source);
		value = 31 * value + JceUtil.hashCode(isMain);
		value = 31 * value + JceUtil.hashCode(verifyStatus);
		value = 31 * value + JceUtil.hashCode(webpUrl);
		value = 31 * value + JceUtil.hashCode(hdUrl);
		value = 31 * value + JceUtil.hashCode(origImgInfo);
		value = 31 * value + JceUtil.hashCode(waterImgInfo);
		return value;
	}

	/**
	 * Static objects handed to the stream when reading tags 12 and 13; each is created on first
	 * use in readFrom and then shared by every SkinInfo.
	 */
	static ImageInfo cache_origImgInfo;
	static ImageInfo cache_waterImgInfo;

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags here must stay in step with writeTo; for each primitive read, the field's current
		// value is passed as the first argument.
		setId(_is.read(id, 0, true));
		setUserId(_is.read(userId, 1, false));
		setOcId(_is.read(ocId, 2, false));
		setUrl(_is.readString(3, false));
		setWatermarkUrl(_is.readString(4, false));
		setName(_is.readString(5, false));
		setExtInfo(_is.readString(6, false));
		setSource(_is.read(source, 7, false));
		setIsMain(_is.read(isMain, 8, false));
		setVerifyStatus(_is.read(verifyStatus, 9, false));
		setWebpUrl(_is.readString(10, false));
		setHdUrl(_is.readString(11, false));
		// The shared object is created only once, so every later read passes the same ImageInfo
		// instance for tag 12 (and likewise below for tag 13).
		if (cache_origImgInfo == null) {
			cache_origImgInfo = new ImageInfo();
		}
		setOrigImgInfo((ImageInfo) _is.read(cache_origImgInfo, 12, false));
		if (cache_waterImgInfo == null) {
			cache_waterImgInfo = new ImageInfo();
		}
		setWaterImgInfo((ImageInfo) _is.read(cache_waterImgInfo, 13, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The three ids and three ints are always written, even when 0; strings and ImageInfo
		// fields are written only when non-null, so a null one simply has no tag in the output.
		_os.write(id, 0);
		_os.write(userId, 1);
		_os.write(ocId, 2);
		if (null != url) {
			_os.write(url, 3);
		}
		if (null != watermarkUrl) {
			_os.write(watermarkUrl, 4);
		}
		if (null != name) {
			_os.write(name, 5);
		}
		if (null != extInfo) {
			_os.write(extInfo, 6);
		}
		_os.write(source, 7);
		_os.write(isMain, 8);
		_os.write(verifyStatus, 9);
		if (null != webpUrl) {
			_os.write(webpUrl, 10);
		}
		if (null != hdUrl) {
			_os.write(hdUrl, 11);
		}
		if (null != origImgInfo) {
			_os.write(origImgInfo, 12);
		}
		if (null != waterImgInfo) {
			_os.write(waterImgInfo, 13);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends every field, null ones included, with its name to the builder at nesting level
		// _level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(userId, "userId");
		_ds.display(ocId, "ocId");
		_ds.display(url, "url");
		_ds.display(watermarkUrl, "watermarkUrl");
		_ds.display(name, "name");
		_ds.display(extInfo, "extInfo");
		_ds.display(source, "source");
		_ds.display(isMain, "isMain");
		_ds.display(verifyStatus, "verifyStatus");
		_ds.display(webpUrl, "webpUrl");
		_ds.display(hdUrl, "hdUrl");
		_ds.display(origImgInfo, "origImgInfo");
		_ds.display(waterImgInfo, "waterImgInfo");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Serializes through writeTo and stores the result as one byte array; flags is not used.
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	/**
	 * Rebuilds a SkinInfo from the byte array written by writeToParcel: wraps it in a
	 * JceInputStream and runs readFrom on a fresh default instance.
	 */
	public final static Parcelable.Creator<SkinInfo> CREATOR = new Parcelable.Creator<SkinInfo>() {

		@Override
		public SkinInfo createFromParcel(Parcel _in) {
			final byte[] _bs = _in.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			final SkinInfo o = new SkinInfo();
			o.readFrom(_is);
			return o;
		}

		@Override
		public SkinInfo[] newArray(int size) {
			return new SkinInfo[size];
		}
	};
}
