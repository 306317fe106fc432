/*
 * Holds a reply made of a response header, a skinId and skin details, and converts it to and from
 * the tagged JCE binary form. writeTo emits tags 0 to 2, and readFrom reads the same tags back.
 * Android parceling reuses that encoding: a parcel holds one byte array produced by writeTo and is
 * rebuilt through readFrom. equals, hashCode and display all walk the same three fields.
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

public class PostSkinRsp extends JceStruct implements Cloneable, Parcelable {

	public BaseRsp baseRsp = null;

	public long skinId = 0L;

	public SkinInfo skinInfo = null;

	/**
	 * Each setter receives the field's own initial value, so a new object has a null header,
	 * skinId 0 and null skinInfo.
	 */
	public PostSkinRsp() {
		setBaseRsp(baseRsp);
		setSkinId(skinId);
		setSkinInfo(skinInfo);
	}

	public PostSkinRsp(BaseRsp baseRsp, long skinId, SkinInfo skinInfo) {
		setBaseRsp(baseRsp);
		setSkinId(skinId);
		setSkinInfo(skinInfo);
	}

	/**
	 * Object.clone copies the fields shallowly, so the copy shares the same header and skinInfo
	 * objects with this one.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException cne) {

		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(baseRsp, "baseRsp");
		_jd.display(skinId, "skinId");
		_jd.display(skinInfo, "skinInfo");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PostSkinRsp t = (PostSkinRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp)
				&& JceUtil.equals(skinId, t.skinId) && JceUtil.equals(skinInfo, t.skinInfo));
	}

	public String className() {
		return "oclive.PostSkinRsp";
	}

	public String fullClassName() {
		return "com.duowan.oclive.PostSkinRsp";
	}

	public BaseRsp getBaseRsp() {
		return baseRsp;
	}

	public long getSkinId() {
		return skinId;
	}

	public SkinInfo getSkinInfo() {
		return skinInfo;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp), JceUtil.hashCode(skinId),
				JceUtil.hashCode(skinInfo) });
	}

	/**
	 * Both are created on the first readFrom and shared by every instance; they only tell the
	 * input stream which struct type to decode at their tag.
	 */
	static BaseRsp cache_baseRsp;
	static SkinInfo cache_skinInfo;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseRsp) {
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
		// The current skinId is passed as the fallback, so a stream without tag 1 leaves it
		// unchanged, which is 0 on a new object.
		setSkinId(_is.read(skinId, 1, false));
		if (null == cache_skinInfo) {
			cache_skinInfo = new SkinInfo();
		}
		setSkinInfo((SkinInfo) _is.read(cache_skinInfo, 2, false));
	}

	public void setBaseRsp(BaseRsp baseRsp) {
		this.baseRsp = baseRsp;
	}

	public void setSkinId(long skinId) {
		this.skinId = skinId;
	}

	public void setSkinInfo(SkinInfo skinInfo) {
		this.skinInfo = skinInfo;
	}

	/**
	 * Null structs are left out of the output, but skinId is always written. For example, with
	 * baseRsp null, skinId 7 and skinInfo set, only tags 1 and 2 appear.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.baseRsp) {
			_os.write(baseRsp, 0);
		}
		_os.write(skinId, 1);
		if (null != this.skinInfo) {
			_os.write(skinInfo, 2);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}
	public static final Parcelable.Creator<PostSkinRsp> CREATOR = new Parcelable.Creator<PostSkinRsp>() {
		@Override
		public PostSkinRsp createFromParcel(Parcel source) {
			byte[] data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(data);
			PostSkinRsp result = new PostSkinRsp();
			result.readFrom(_is);
			return result;
		}

		@Override
		public PostSkinRsp[] newArray(int size) {
			return new PostSkinRsp[size];
		}
	};
}
