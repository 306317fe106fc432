/*
 * Describes one item that can carry a story template, a template, an author and an int item type,
 * encoded under JCE tags 0 to 3. The three object fields are optional: writeTo skips them when
 * null, and readFrom reads them through static prototype objects created on first use. itemType is
 * always written. equals and hashCode compare all four fields, and the Parcel methods wrap the
 * same JCE byte encoding.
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
 * 条目信息
 */
public class ItemInfo extends JceStruct implements Cloneable, Parcelable {

	/** 故事模板信息 */
	public StoryTemplateInfo storyTemplateInfo = null;
	/** 模板信息 */
	public TemplateInfo templateInfo = null;
	/** 条目类型 */
	public int itemType = 0;
	/** 作者信息 */
	public SimpleUser author = null;

	/**
	 * All three object fields start null and itemType starts at 0, so a fresh instance encodes to
	 * tag 2 only.
	 */
	public ItemInfo() {
		setStoryTemplateInfo(this.storyTemplateInfo);
		setTemplateInfo(this.templateInfo);
		setItemType(this.itemType);
		setAuthor(this.author);
	}

	/**
	 * Any of the object arguments may be null; writeTo then leaves out that tag.
	 */
	public ItemInfo(StoryTemplateInfo storyTemplateInfo, TemplateInfo templateInfo, int itemType, SimpleUser author) {
		setStoryTemplateInfo(storyTemplateInfo);
		setTemplateInfo(templateInfo);
		setItemType(itemType);
		setAuthor(author);
	}

	public String className() {
		return "oclive.ItemInfo";
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// This is a shallow copy: the clone refers to the same StoryTemplateInfo, TemplateInfo
			// and SimpleUser objects as the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(storyTemplateInfo, "storyTemplateInfo");
		_ds.display(templateInfo, "templateInfo");
		_ds.display(itemType, "itemType");
		_ds.display(author, "author");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing getClass means a subclass instance is never equal to a plain ItemInfo.
		if (null == o || getClass() != o.getClass())
			return false;

		ItemInfo t = (ItemInfo) o;
		return (JceUtil.equals(storyTemplateInfo, t.storyTemplateInfo) && JceUtil.equals(templateInfo, t.templateInfo) && JceUtil.equals(itemType, t.itemType) && JceUtil.equals(author, t.author));
	}

	public String fullClassName() {
		return "com.duowan.oclive.ItemInfo";
	}

	/** 获取 作者信息 */
	public SimpleUser getAuthor() {
		return this.author;
	}

	/** 获取 条目类型 */
	public int getItemType() {
		return this.itemType;
	}

	/** 获取 故事模板信息 */
	public StoryTemplateInfo getStoryTemplateInfo() {
		return this.storyTemplateInfo;
	}

	/** 获取 模板信息 */
	public TemplateInfo getTemplateInfo() {
		return this.templateInfo;
	}

	@Override
	public int hashCode() {
		// The field order matches equals, so equal items hash alike.
		int[] ar = { JceUtil.hashCode(storyTemplateInfo), JceUtil.hashCode(templateInfo), JceUtil.hashCode(itemType), JceUtil.hashCode(author) };

		return Arrays.hashCode(ar);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each static cache is built once, on the first readFrom, and reused afterwards. Tags 0, 1
		// and 3 are read with these caches, and each result is cast to the field's type.
		if (cache_storyTemplateInfo == null) {
			cache_storyTemplateInfo = new StoryTemplateInfo();
		}
		setStoryTemplateInfo((StoryTemplateInfo) _is.read(cache_storyTemplateInfo, 0, false));
		if (cache_templateInfo == null) {
			cache_templateInfo = new TemplateInfo();
		}
		setTemplateInfo((TemplateInfo) _is.read(cache_templateInfo, 1, false));
		// Passes the current itemType as an argument, with false as the required flag, for tag 2.
		setItemType(_is.read(this.itemType, 2, false));
		if (cache_author == null) {
			cache_author = new SimpleUser();
		}
		setAuthor((SimpleUser) _is.read(cache_author, 3, false));
	}

	/** 设置 作者信息 */
	public void setAuthor(SimpleUser author) {
		this.author = author;
	}

	/** 设置 条目类型 */
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	/** 设置 故事模板信息 */
	public void setStoryTemplateInfo(StoryTemplateInfo storyTemplateInfo) {
		this.storyTemplateInfo = storyTemplateInfo;
	}

	/** 设置 模板信息 */
	public void setTemplateInfo(TemplateInfo templateInfo) {
		this.templateInfo = templateInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.storyTemplateInfo) {
			_os.write(this.storyTemplateInfo, 0);
		}
		if (null != this.templateInfo) {
			_os.write(this.templateInfo, 1);
		}
		// itemType is written unconditionally, even when it is 0. For example, an item with only
		// an author set encodes tags 2 and 3.
		_os.write(this.itemType, 2);
		if (null != this.author) {
			_os.write(this.author, 3);
		}
	}

	/**
	 * Shared by all ItemInfo instances and created lazily in readFrom.
	 */
	static StoryTemplateInfo cache_storyTemplateInfo;
	static TemplateInfo cache_templateInfo;
	static SimpleUser cache_author;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] buf = os.toByteArray();
		dest.writeByteArray(buf);

	}

	public static final Parcelable.Creator<ItemInfo> CREATOR = new Parcelable.Creator<ItemInfo>() {

		@Override
		public ItemInfo createFromParcel(Parcel source) {
			// Rebuilds an item from the bytes stored by writeToParcel, by running readFrom on a
			// new default instance.
			byte[] buf = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			ItemInfo result = new ItemInfo();
			result.readFrom(is);
			return result;
		}

		@Override
		public ItemInfo[] newArray(int size) {

			return new ItemInfo[size];
		}
	};
}
