/*
 * Carries a request header, a tieId, content text, device and position strings, a postToken, an
 * ocId, a list of imageUrls, and beCmtId and rootCmtId, encoded as JCE tags 0 to 14. Each field's
 * tag in writeTo is the tag readFrom reads it from, so the two methods must change together.
 * Android parceling stores the encoded bytes as one array and rebuilds the object through
 * readFrom. equals, hashCode and display cover all fifteen fields.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PostTieCmtReq extends JceStruct implements Cloneable, Parcelable {

	public BaseReq baseReq = null;

	public long tieId = 0L;

	public String content = "";

	public String deviceInfo = "";

	public String positionInfo = "";

	public String posProvince = "";

	public String posCity = "";

	public String posAddress = "";

	public String posLatitude = "";

	public String posLongitude = "";

	public String postToken = "";

	public long ocId = 0L;

	/**
	 * Starts null, unlike the strings, and writeTo leaves tag 12 out while it stays null.
	 */
	public ArrayList<String> imageUrls = null;

	public long beCmtId = 0L;

	public long rootCmtId = 0L;

	/**
	 * Runs every setter with the field initializers, leaving a null header and image list, empty
	 * strings and zero ids.
	 */
	public PostTieCmtReq() {
		setBaseReq(baseReq);
		setTieId(tieId);
		setContent(content);
		setDeviceInfo(deviceInfo);
		setPositionInfo(positionInfo);
		setPosProvince(posProvince);
		setPosCity(posCity);
		setPosAddress(posAddress);
		setPosLatitude(posLatitude);
		setPosLongitude(posLongitude);
		setPostToken(postToken);
		setOcId(ocId);
		setImageUrls(imageUrls);
		setBeCmtId(beCmtId);
		setRootCmtId(rootCmtId);
	}

	/**
	 * Stores each argument as given, including the imageUrls list reference, so later changes to
	 * the caller's list show up in this object.
	 */
	public PostTieCmtReq(BaseReq baseReq, long tieId, String content,
			String deviceInfo, String positionInfo, String posProvince,
			String posCity, String posAddress, String posLatitude,
			String posLongitude, String postToken, long ocId,
			ArrayList<String> imageUrls, long beCmtId, long rootCmtId) {
		setBaseReq(baseReq);
		setTieId(tieId);
		setContent(content);
		setDeviceInfo(deviceInfo);
		setPositionInfo(positionInfo);
		setPosProvince(posProvince);
		setPosCity(posCity);
		setPosAddress(posAddress);
		setPosLatitude(posLatitude);
		setPosLongitude(posLongitude);
		setPostToken(postToken);
		setOcId(ocId);
		setImageUrls(imageUrls);
		setBeCmtId(beCmtId);
		setRootCmtId(rootCmtId);
	}

	/**
	 * Shallow copy: the header and the imageUrls list are shared with the clone, so adding a URL
	 * to one list changes both.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException cne) {

		}
		return o;
	}

	/**
	 * Writes each field with its name into sb at the given indent level, in tag order.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(baseReq, "baseReq");
		_jd.display(tieId, "tieId");
		_jd.display(content, "content");
		_jd.display(deviceInfo, "deviceInfo");
		_jd.display(positionInfo, "positionInfo");
		_jd.display(posProvince, "posProvince");
		_jd.display(posCity, "posCity");
		_jd.display(posAddress, "posAddress");
		_jd.display(posLatitude, "posLatitude");
		_jd.display(posLongitude, "posLongitude");
		_jd.display(postToken, "postToken");
		_jd.display(ocId, "ocId");
		_jd.display(imageUrls, "imageUrls");
		_jd.display(beCmtId, "beCmtId");
		_jd.display(rootCmtId, "rootCmtId");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PostTieCmtReq t = (PostTieCmtReq) o;
		// Compares all fifteen fields in tag order with JceUtil.equals and stops at the first
		// mismatch.
		return (JceUtil.equals(baseReq, t.baseReq)
				&& JceUtil.equals(tieId, t.tieId)
				&& JceUtil.equals(content, t.content)
				&& JceUtil.equals(deviceInfo, t.deviceInfo)
				&& JceUtil.equals(positionInfo, t.positionInfo)
				&& JceUtil.equals(posProvince, t.posProvince)
				&& JceUtil.equals(posCity, t.posCity)
				&& JceUtil.equals(posAddress, t.posAddress)
				&& JceUtil.equals(posLatitude, t.posLatitude)
				&& JceUtil.equals(posLongitude, t.posLongitude)
				&& JceUtil.equals(postToken, t.postToken)
				&& JceUtil.equals(ocId, t.ocId)
				&& JceUtil.equals(imageUrls, t.imageUrls)
				&& JceUtil.equals(beCmtId, t.beCmtId) && JceUtil
					.equals(rootCmtId, t.rootCmtId));
	}

	public String className() {
		return "oclive.PostTieCmtReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.PostTieCmtReq";
	}

	public BaseReq getBaseReq() {
		return baseReq;
	}

	public long getBeCmtId() {
		return beCmtId;
	}

	public String getContent() {
		return content;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public long getOcId() {
		return ocId;
	}

	public String getPosAddress() {
		return posAddress;
	}

	public String getPosCity() {
		return posCity;
	}

	public String getPosLatitude() {
		return posLatitude;
	}

	public String getPosLongitude() {
		return posLongitude;
	}

	public String getPosProvince() {
		return posProvince;
	}

	public String getPositionInfo() {
		return positionInfo;
	}

	public String getPostToken() {
		return postToken;
	}

	public long getRootCmtId() {
		return rootCmtId;
	}

	public long getTieId() {
		return tieId;
	}

	/**
	 * Combines the fifteen field hashes with Arrays.hashCode, so every field that takes part in
	 * equals also affects the hash.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq), JceUtil.hashCode(tieId),
				JceUtil.hashCode(content), JceUtil.hashCode(deviceInfo), JceUtil.hashCode(positionInfo),
				JceUtil.hashCode(posProvince), JceUtil.hashCode(posCity), JceUtil.hashCode(posAddress),
				JceUtil.hashCode(posLatitude), JceUtil.hashCode(posLongitude), JceUtil.hashCode(postToken),
				JceUtil.hashCode(ocId), JceUtil.hashCode(imageUrls), JceUtil.hashCode(beCmtId),
				JceUtil.hashCode(rootCmtId) });
	}

	static BaseReq cache_baseReq;
	/**
	 * Type prototypes for decoding, created on the first readFrom and shared by all instances.
	 */
	static ArrayList<String> cache_imageUrls;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// Only the header is required; every other tag from 1 to 14 is optional.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		// Each long field passes its current value as the fallback, so a missing tag keeps that
		// value, which is 0 on a new object.
		setTieId(_is.read(tieId, 1, false));
		setContent(_is.readString(2, false));
		setDeviceInfo(_is.readString(3, false));
		setPositionInfo(_is.readString(4, false));
		setPosProvince(_is.readString(5, false));
		setPosCity(_is.readString(6, false));
		setPosAddress(_is.readString(7, false));
		setPosLatitude(_is.readString(8, false));
		setPosLongitude(_is.readString(9, false));
		setPostToken(_is.readString(10, false));
		setOcId(_is.read(ocId, 11, false));
		// Seeded with a single empty string, which gives the stream a sample element from which to
		// decode tag 12 as a list of strings.
		if (null == cache_imageUrls) {
			cache_imageUrls = new ArrayList<String>();
			cache_imageUrls.add("");
		}
		// The unchecked cast relies on tag 12 holding a list of strings, which is what writeTo
		// emits.
		setImageUrls((ArrayList<String>) _is.read(cache_imageUrls, 12, false));
		setBeCmtId(_is.read(beCmtId, 13, false));
		setRootCmtId(_is.read(rootCmtId, 14, false));
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setBeCmtId(long beCmtId) {
		this.beCmtId = beCmtId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setImageUrls(ArrayList<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public void setPosAddress(String posAddress) {
		this.posAddress = posAddress;
	}

	public void setPosCity(String posCity) {
		this.posCity = posCity;
	}

	public void setPosLatitude(String posLatitude) {
		this.posLatitude = posLatitude;
	}

	public void setPosLongitude(String posLongitude) {
		this.posLongitude = posLongitude;
	}

	public void setPosProvince(String posProvince) {
		this.posProvince = posProvince;
	}

	public void setPositionInfo(String positionInfo) {
		this.positionInfo = positionInfo;
	}

	public void setPostToken(String postToken) {
		this.postToken = postToken;
	}

	public void setRootCmtId(long rootCmtId) {
		this.rootCmtId = rootCmtId;
	}

	public void setTieId(long tieId) {
		this.tieId = tieId;
	}

	public void writeTo(JceOutputStream _os) {
		// The header and tieId are written unconditionally, so baseReq must be set before
		// encoding. Tags 2 through 10 are each skipped when their string is null.
		_os.write(baseReq, 0);
		_os.write(tieId, 1);
		if (null != this.content) {
			_os.write(content, 2);
		}
		if (null != this.deviceInfo) {
			_os.write(deviceInfo, 3);
		}
		if (null != this.positionInfo) {
			_os.write(positionInfo, 4);
		}
		if (null != this.posProvince) {
			_os.write(posProvince, 5);
		}
		if (null != this.posCity) {
			_os.write(posCity, 6);
		}
		if (null != this.posAddress) {
			_os.write(posAddress, 7);
		}
		if (null != this.posLatitude) {
			_os.write(posLatitude, 8);
		}
		if (null != this.posLongitude) {
			_os.write(posLongitude, 9);
		}
		if (null != this.postToken) {
			_os.write(postToken, 10);
		}
		// ocId, beCmtId and rootCmtId are always written, so a zero id still appears. imageUrls is
		// written only when non-null, so an empty list is still written.
		_os.write(ocId, 11);
		if (null != this.imageUrls) {
			_os.write(imageUrls, 12);
		}
		_os.write(beCmtId, 13);
		_os.write(rootCmtId, 14);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes into a fresh JCE buffer and stores it as a single byte array; flags are ignored.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PostTieCmtReq> CREATOR = new Parcelable.Creator<PostTieCmtReq>() {
		@Override
		public PostTieCmtReq createFromParcel(Parcel source) {
			// Reverses writeToParcel: it copies the byte array out of the parcel, wraps it in a
			// JCE stream and fills a new default instance through readFrom.
			byte[] data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(data);
			PostTieCmtReq result = new PostTieCmtReq();
			result.readFrom(_is);
			return result;
		}

		@Override
		public PostTieCmtReq[] newArray(int size) {
			return new PostTieCmtReq[size];
		}
	};
}
