/*
 * Holds a story entry (a numeric id, a nested OrganicCharacterInfo, a SimpleUser, and title and
 * content text) and converts it to and from JCE bytes and Android Parcels. writeTo and readFrom
 * share tags 0 to 4, and the Parcel path wraps the JCE bytes in one byte array, so changing a tag
 * changes both formats at once.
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
 * 段子信息
 */
public class StoryInfo extends JceStruct implements Cloneable, Parcelable {

	public long id = 0L;

	public OrganicCharacterInfo ocInfo = null;

	public SimpleUser user = null;

	/**
	 * 段子标题
	 */
	public String title = "";

	/**
	 * 段子内容
	 */
	public String content = "";

	/**
	 * Passes each field's initializer to its setter, leaving id at 0, ocInfo and user null, and
	 * title and content empty.
	 */
	public StoryInfo() {
		setId(id);
		setOcInfo(ocInfo);
		setUser(user);
		setTitle(title);
		setContent(content);
	}

	public StoryInfo(long id, OrganicCharacterInfo ocInfo, SimpleUser user, String title,
			String content) {
		setId(id);
		setOcInfo(ocInfo);
		setUser(user);
		setTitle(title);
		setContent(content);
	}

	public String className() {
		return "oclive.StoryInfo";
	}

	public String fullClassName() {
		return "com.duowan.oclive.StoryInfo";
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return this.id;
	}

	public void setOcInfo(OrganicCharacterInfo ocInfo) {
		this.ocInfo = ocInfo;
	}

	public OrganicCharacterInfo getOcInfo() {
		return this.ocInfo;
	}

	public void setUser(SimpleUser user) {
		this.user = user;
	}

	public SimpleUser getUser() {
		return this.user;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	/**
	 * Returns null instead of throwing if super.clone() raises CloneNotSupportedException.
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

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (null == o || getClass() != o.getClass()) {
			return false;
		}

		StoryInfo t = (StoryInfo) o;
		return (JceUtil.equals(id, t.id) && JceUtil.equals(ocInfo, t.ocInfo)
				&& JceUtil.equals(user, t.user) && JceUtil.equals(title, t.title) && JceUtil
					.equals(content, t.content));
	}

	/**
	 * Starts at 1 and applies value = 31 * value + hash to id, ocInfo, user, title and content in
	 * that order, which matches the fields that equals compares.
	 */
	@SuppressWarnings("unused")
	@Override
	public int hashCode() {
		int value = 1;
		value = 31 * value + JceUtil.hashCode(id);
		value = 31 * value + JceUtil.hashCode(ocInfo);
		value = 31 * value + JceUtil.hashCode(user);
		value = 31 * value + JceUtil.hashCode(title);
		value = 31 * value + JceUtil.hashCode(content);
		return value;
	}

	/**
	 * Shared static objects passed to the stream for tags 1 and 2; they are created lazily on the
	 * first readFrom call.
	 */
	static OrganicCharacterInfo cache_ocInfo;
	static SimpleUser cache_user;

	@Override
	public void readFrom(JceInputStream _is) {
		// Unlike SkinInfo, id here is read with false as the last argument, as are all five tags.
		setId(_is.read(id, 0, false));
		if (cache_ocInfo == null) {
			cache_ocInfo = new OrganicCharacterInfo();
		}
		setOcInfo((OrganicCharacterInfo) _is.read(cache_ocInfo, 1, false));
		if (cache_user == null) {
			cache_user = new SimpleUser();
		}
		setUser((SimpleUser) _is.read(cache_user, 2, false));
		setTitle(_is.readString(3, false));
		setContent(_is.readString(4, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// id is always written; the four reference fields are skipped when null, which leaves
		// their tags out of the output.
		_os.write(id, 0);
		if (null != ocInfo) {
			_os.write(ocInfo, 1);
		}
		if (null != user) {
			_os.write(user, 2);
		}
		if (null != title) {
			_os.write(title, 3);
		}
		if (null != content) {
			_os.write(content, 4);
		}
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(ocInfo, "ocInfo");
		_ds.display(user, "user");
		_ds.display(title, "title");
		_ds.display(content, "content");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public final static Parcelable.Creator<StoryInfo> CREATOR = new Parcelable.Creator<StoryInfo>() {

		@Override
		public StoryInfo createFromParcel(Parcel _in) {
			// Reverses writeToParcel: the byte array is wrapped in a JceInputStream and read into
			// a new default StoryInfo.
			final byte[] _bs = _in.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			final StoryInfo o = new StoryInfo();
			o.readFrom(_is);
			return o;
		}

		@Override
		public StoryInfo[] newArray(int size) {
			return new StoryInfo[size];
		}
	};
}
