/*
 * Holds one complaint-reason option: an int type plus its text, encoded under JCE tags 0 and 1.
 * Unlike the other structs here, readFrom passes true as the required flag for both tags, and
 * writeTo writes both fields with no null check. Parcel support wraps the same JCE bytes.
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
 * 投诉原因的选项信息
 */
public class InformOption extends JceStruct implements Cloneable, Parcelable {

	/** 选项类型 */
	public int optionType = 0;
	/** 选项内容 */
	public String content = "";

	/**
	 * Fields start with type 0 and empty content.
	 */
	public InformOption() {
		setOptionType(this.optionType);
		setContent(this.content);
	}

	public InformOption(int optionType, String content) {
		setOptionType(optionType);
		setContent(content);
	}

	public String className() {
		return "oclive.InformOption";
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(optionType, "optionType");
		_ds.display(content, "content");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;

		InformOption t = (InformOption) o;
		return (JceUtil.equals(optionType, t.optionType) && JceUtil.equals(content, t.content));
	}

	public String fullClassName() {
		return "com.duowan.oclive.InformOption";
	}

	/** 获取 选项内容 */
	public String getContent() {
		return this.content;
	}

	/** 获取 选项类型 */
	public int getOptionType() {
		return this.optionType;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, in the same order.
		int[] ar = { JceUtil.hashCode(optionType), JceUtil.hashCode(content) };

		return Arrays.hashCode(ar);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 and 1 must match writeTo; here true is passed as the required flag for each tag.
		setOptionType(_is.read(this.optionType, 0, true));
		setContent(_is.readString(1, true));
	}

	/** 设置 选项内容 */
	public void setContent(String content) {
		this.content = content;
	}

	/** 设置 选项类型 */
	public void setOptionType(int optionType) {
		this.optionType = optionType;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.optionType, 0);
		// content is written with no null check, unlike the String fields in ImageInfo.
		_os.write(this.content, 1);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Reuses writeTo, so the parcel carries the JCE encoding as a single byte array.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] buf = os.toByteArray();
		dest.writeByteArray(buf);

	}

	public static final Parcelable.Creator<InformOption> CREATOR = new Parcelable.Creator<InformOption>() {

		@Override
		public InformOption createFromParcel(Parcel source) {
			// Decodes the bytes stored in the parcel via readFrom into a new InformOption.
			byte[] buf = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			InformOption result = new InformOption();
			result.readFrom(is);
			return result;
		}

		@Override
		public InformOption[] newArray(int size) {

			return new InformOption[size];
		}
	};
}
