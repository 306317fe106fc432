/*
 * Holds the description of one image: a default URL, a WebP URL, a high-definition URL, an icon
 * URL, a format string, and pixel widths and heights for the default, high-definition and icon
 * variants. readFrom and writeTo map each field to a fixed JCE tag from 0 to 10. writeToParcel and
 * CREATOR reuse those two methods, so an Android Parcel carries the same JCE byte encoding. equals
 * and hashCode cover all eleven fields, so two images compare equal only when every URL, size and
 * format matches.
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
 * 图片信息
 */
public class ImageInfo extends JceStruct implements Cloneable, Parcelable {

	/** 默认清晰度的 url */
	public String url = "";
	/** webp 的 url */
	public String webpUrl = "";
	/** 超清 url */
	public String hdUrl = "";
	/** url 宽度 */
	public int urlWidth = 0;
	/** url 高度 */
	public int urlHeight = 0;
	/** hdUrl 宽度 */
	public int hdUrlWidth = 0;
	/** hdUrl 高度 */
	public int hdUrlHeight = 0;
	/** 图片格式 */
	public String format = "";
	/** 图标 url */
	public String iconUrl = "";
	/** 图标 url 宽度 */
	public int iconUrlWidth = 0;
	/** 图标 url 高度 */
	public int iconUrlHeight = 0;

	/**
	 * Passes each field's own initial value through its setter, so a new instance holds empty
	 * strings and zero sizes.
	 */
	public ImageInfo() {
		setUrl(this.url);
		setWebpUrl(this.webpUrl);
		setHdUrl(this.hdUrl);
		setUrlWidth(this.urlWidth);
		setUrlHeight(this.urlHeight);
		setHdUrlWidth(this.hdUrlWidth);
		setHdUrlHeight(this.hdUrlHeight);
		setFormat(this.format);
		setIconUrl(this.iconUrl);
		setIconUrlWidth(this.iconUrlWidth);
		setIconUrlHeight(this.iconUrlHeight);
	}

	/**
	 * Stores the arguments as given; a null string is accepted here and is later left out by
	 * writeTo.
	 */
	public ImageInfo(String url, String webpUrl, String hdUrl, int urlWidth, int urlHeight, int hdUrlWidth, int hdUrlHeight, String format, String iconUrl, int iconUrlWidth, int iconUrlHeight) {
		setUrl(url);
		setWebpUrl(webpUrl);
		setHdUrl(hdUrl);
		setUrlWidth(urlWidth);
		setUrlHeight(urlHeight);
		setHdUrlWidth(hdUrlWidth);
		setHdUrlHeight(hdUrlHeight);
		setFormat(format);
		setIconUrl(iconUrl);
		setIconUrlWidth(iconUrlWidth);
		setIconUrlHeight(iconUrlHeight);
	}

	/**
	 * Returns the short type name without the Java package prefix; fullClassName returns the
	 * package-qualified form.
	 */
	public String className() {
		return "oclive.ImageInfo";
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone makes a shallow copy, and every field is a String or an int, so the
			// copy shares only immutable values. If super.clone throws, the empty catch leaves o
			// null and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends every field with its name, in the same order as the tags used by writeTo.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(url, "url");
		_ds.display(webpUrl, "webpUrl");
		_ds.display(hdUrl, "hdUrl");
		_ds.display(urlWidth, "urlWidth");
		_ds.display(urlHeight, "urlHeight");
		_ds.display(hdUrlWidth, "hdUrlWidth");
		_ds.display(hdUrlHeight, "hdUrlHeight");
		_ds.display(format, "format");
		_ds.display(iconUrl, "iconUrl");
		_ds.display(iconUrlWidth, "iconUrlWidth");
		_ds.display(iconUrlHeight, "iconUrlHeight");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain ImageInfo.
		if (null == o || getClass() != o.getClass())
			return false;

		ImageInfo t = (ImageInfo) o;
		return (JceUtil.equals(url, t.url) && JceUtil.equals(webpUrl, t.webpUrl) && JceUtil.equals(hdUrl, t.hdUrl) && JceUtil.equals(urlWidth, t.urlWidth) && JceUtil.equals(urlHeight, t.urlHeight) && JceUtil.equals(hdUrlWidth, t.hdUrlWidth) && JceUtil.equals(hdUrlHeight, t.hdUrlHeight) && JceUtil.equals(format, t.format) && JceUtil.equals(iconUrl, t.iconUrl) && JceUtil.equals(iconUrlWidth, t.iconUrlWidth) && JceUtil.equals(iconUrlHeight, t.iconUrlHeight));
	}

	public String fullClassName() {
		return "com.duowan.oclive.ImageInfo";
	}

	/** 获取 图片格式 */
	public String getFormat() {
		return this.format;
	}

	/** 获取 hdUrl */
	public String getHdUrl() {
		return this.hdUrl;
	}

	/** 获取 hdUrl 高度 */
	public int getHdUrlHeight() {
		return this.hdUrlHeight;
	}

	/** 获取 hdUrl 宽度 */
	public int getHdUrlWidth() {
		return this.hdUrlWidth;
	}

	/** 获取 图标 url */
	public String getIconUrl() {
		return this.iconUrl;
	}

	/** 获取 图标 url 高度 */
	public int getIconUrlHeight() {
		return this.iconUrlHeight;
	}

	/** 获取 图标 url 宽度 */
	public int getIconUrlWidth() {
		return this.iconUrlWidth;
	}

	/** 获取 url */
	public String getUrl() {
		return this.url;
	}

	/** 获取 url 高度 */
	public int getUrlHeight() {
		return this.urlHeight;
	}

	/** 获取 url 宽度 */
	public int getUrlWidth() {
		return this.urlWidth;
	}

	/** 获取 webpUrl */
	public String getWebpUrl() {
		return this.webpUrl;
	}

	@Override
	public int hashCode() {
		// Lists the field hashes in the same order that equals compares the fields. Any field
		// added to equals must also be added here, so that equal objects keep hashing alike.
		int[] ar = { JceUtil.hashCode(url), JceUtil.hashCode(webpUrl), JceUtil.hashCode(hdUrl), JceUtil.hashCode(urlWidth), JceUtil.hashCode(urlHeight), JceUtil.hashCode(hdUrlWidth), JceUtil.hashCode(hdUrlHeight), JceUtil.hashCode(format), JceUtil.hashCode(iconUrl), JceUtil.hashCode(iconUrlWidth), JceUtil.hashCode(iconUrlHeight) };

		return Arrays.hashCode(ar);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 to 10 must match the tags in writeTo. Each call passes false as its required
		// flag, and each int read also passes the field's current value as an argument.
		setUrl(_is.readString(0, false));
		setWebpUrl(_is.readString(1, false));
		setHdUrl(_is.readString(2, false));
		setUrlWidth(_is.read(this.urlWidth, 3, false));
		setUrlHeight(_is.read(this.urlHeight, 4, false));
		setHdUrlWidth(_is.read(this.hdUrlWidth, 5, false));
		setHdUrlHeight(_is.read(this.hdUrlHeight, 6, false));
		setFormat(_is.readString(7, false));
		setIconUrl(_is.readString(8, false));
		setIconUrlWidth(_is.read(this.iconUrlWidth, 9, false));
		setIconUrlHeight(_is.read(this.iconUrlHeight, 10, false));
	}

	/** 设置 图片格式 */
	public void setFormat(String format) {
		this.format = format;
	}

	/** 设置 hdUrl */
	public void setHdUrl(String hdUrl) {
		this.hdUrl = hdUrl;
	}

	/** 设置 hdUrl 高度 */
	public void setHdUrlHeight(int hdUrlHeight) {
		this.hdUrlHeight = hdUrlHeight;
	}

	/** 设置 hdUrl 宽度 */
	public void setHdUrlWidth(int hdUrlWidth) {
		this.hdUrlWidth = hdUrlWidth;
	}

	/** 设置 图标 url */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/** 设置 图标 url 高度 */
	public void setIconUrlHeight(int iconUrlHeight) {
		this.iconUrlHeight = iconUrlHeight;
	}

	/** 设置 图标 url 宽度 */
	public void setIconUrlWidth(int iconUrlWidth) {
		this.iconUrlWidth = iconUrlWidth;
	}

	/** 设置 默认清晰度的 url */
	public void setUrl(String url) {
		this.url = url;
	}

	/** 设置 url 高度 */
	public void setUrlHeight(int urlHeight) {
		this.urlHeight = urlHeight;
	}

	/** 设置 url 宽度 */
	public void setUrlWidth(int urlWidth) {
		this.urlWidth = urlWidth;
	}

	/** 设置 webp 的 url */
	public void setWebpUrl(String webpUrl) {
		this.webpUrl = webpUrl;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// String fields are written only when non-null, while int fields are always written. For
		// example, with hdUrl null the output has tags 0, 1 and 3 to 10 but no tag 2.
		if (null != this.url) {
			_os.write(this.url, 0);
		}
		if (null != this.webpUrl) {
			_os.write(this.webpUrl, 1);
		}
		if (null != this.hdUrl) {
			_os.write(this.hdUrl, 2);
		}
		_os.write(this.urlWidth, 3);
		_os.write(this.urlHeight, 4);
		_os.write(this.hdUrlWidth, 5);
		_os.write(this.hdUrlHeight, 6);
		if (null != this.format) {
			_os.write(this.format, 7);
		}
		if (null != this.iconUrl) {
			_os.write(this.iconUrl, 8);
		}
		_os.write(this.iconUrlWidth, 9);
		_os.write(this.iconUrlHeight, 10);
	}

	@Override
	public int describeContents() {
		// Nothing in the parcel is a file descriptor, so the Parcelable contents flag stays 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes through writeTo into a fresh JCE buffer and stores the result as one byte array;
		// flags is not used.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] buf = os.toByteArray();
		dest.writeByteArray(buf);

	}

	public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {

		@Override
		public ImageInfo createFromParcel(Parcel source) {
			// Reads back the byte array stored by writeToParcel and decodes it with readFrom into
			// a new default instance.
			byte[] buf = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			ImageInfo result = new ImageInfo();
			result.readFrom(is);
			return result;
		}

		@Override
		public ImageInfo[] newArray(int size) {

			return new ImageInfo[size];
		}
	};
}
