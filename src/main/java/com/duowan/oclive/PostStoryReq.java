/*
 * Holds a request made of a header, a title, content text, an ocId and a postToken, and encodes it
 * to and from JCE tags 0 to 4. The tag number, not the field order, links each value across the
 * wire, so writeTo and readFrom must keep the same numbers. Parceling wraps that encoding in a
 * single byte array. equals, hashCode and display cover all five fields.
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

public class PostStoryReq extends JceStruct implements Cloneable, Parcelable {

	public BaseReq baseReq = null;

	public String title = "";

	public String content = "";

	public long ocId = 0L;

	public String postToken = "";

	/**
	 * Re-applies the field initializers through the setters, giving a null header, empty strings
	 * and ocId 0.
	 */
	public PostStoryReq() {
		setBaseReq(baseReq);
		setTitle(title);
		setContent(content);
		setOcId(ocId);
		setPostToken(postToken);
	}

	public PostStoryReq(BaseReq baseReq, String title, String content,
			long ocId, String postToken) {
		setBaseReq(baseReq);
		setTitle(title);
		setContent(content);
		setOcId(ocId);
		setPostToken(postToken);
	}

	/**
	 * Shallow copy: the header object is shared between the original and the clone, while the
	 * Strings are immutable.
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
		_jd.display(baseReq, "baseReq");
		_jd.display(title, "title");
		_jd.display(content, "content");
		_jd.display(ocId, "ocId");
		_jd.display(postToken, "postToken");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		PostStoryReq t = (PostStoryReq) o;
		return (JceUtil.equals(baseReq, t.baseReq)
				&& JceUtil.equals(title, t.title)
				&& JceUtil.equals(content, t.content)
				&& JceUtil.equals(ocId, t.ocId) && JceUtil.equals(
				postToken, t.postToken));
	}

	public String className() {
		return "oclive.PostStoryReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.PostStoryReq";
	}

	public BaseReq getBaseReq() {
		return baseReq;
	}

	public String getContent() {
		return content;
	}

	public long getOcId() {
		return ocId;
	}

	public String getPostToken() {
		return postToken;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Arrays.hashCode starts from 1 and folds in the five field hashes as 31 * running + next, so
	 * objects with equal fields under JceUtil.equals get equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq), JceUtil.hashCode(title),
				JceUtil.hashCode(content), JceUtil.hashCode(ocId), JceUtil.hashCode(postToken) });
	}

	static BaseReq cache_baseReq;

	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// The header is the only field read as required; title, content, ocId and postToken are
		// optional tags.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
		setTitle(_is.readString(1, false));
		setContent(_is.readString(2, false));
		setOcId(_is.read(ocId, 3, false));
		setPostToken(_is.readString(4, false));
	}

	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOcId(long ocId) {
		this.ocId = ocId;
	}

	public void setPostToken(String postToken) {
		this.postToken = postToken;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void writeTo(JceOutputStream _os) {
		// baseReq is written with no null check, unlike the strings, so it must be set before
		// encoding; readFrom also requires tag 0.
		_os.write(baseReq, 0);
		if (null != this.title) {
			_os.write(title, 1);
		}
		if (null != this.content) {
			_os.write(content, 2);
		}
		_os.write(ocId, 3);
		if (null != this.postToken) {
			_os.write(postToken, 4);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes into a fresh JCE buffer and stores the bytes as one array; flags are not
		// consulted.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<PostStoryReq> CREATOR = new Parcelable.Creator<PostStoryReq>() {
		@Override
		public PostStoryReq createFromParcel(Parcel source) {
			// Reverses writeToParcel: it reads the byte array, wraps it in a stream and decodes it
			// into a new default instance.
			byte[] data = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(data);
			PostStoryReq result = new PostStoryReq();
			result.readFrom(_is);
			return result;
		}

		@Override
		public PostStoryReq[] newArray(int size) {
			return new PostStoryReq[size];
		}
	};
}
