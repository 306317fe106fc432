/*
 * Carries a zone-creation request (base request, title, description, creator id, background image
 * URL, join type, two lists of ZoneAttachInfo and a post token) and converts it to and from JCE
 * tagged binary form. writeTo emits each field under a fixed tag from 0 to 8, and readFrom reads
 * the same tags back, so the two must keep the same tag numbers and types. Android parceling
 * reuses this path: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an
 * instance by decoding them with readFrom. Static cache fields hold sample objects that readFrom
 * passes to the stream, shared by all instances.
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

public class PostZoneReq extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Encoded under tag 0 and decoded with the required flag set. Unlike the string and list
	 * fields, writeTo writes it without a null check.
	 */
	public BaseReq baseReq = null;

	/**
	 * 标题
	 */
	public String title = "";

	/**
	 * 描述
	 */
	public String description = "";

	/**
	 * 创建者ocid
	 */
	public long creatorOcId = 0L;

	/**
	 * 背景图片url
	 */
	public String bgImgUrl = "";

	/**
	 * 圈子加入类型
	 */
	public int joinType = 0;

	/**
	 * 身份列表
	 */
	public ArrayList<ZoneAttachInfo> identityList = null;

	/**
	 * 附加版块
	 */
	public ArrayList<ZoneAttachInfo> attachList = null;

	/**
	 * 创建圈子通行证
	 */
	public String postToken = "";

	/**
	 * Passes each field's initializer value back through its setter, so a new instance holds a
	 * null baseReq, null lists, empty strings and zero numbers.
	 */
	public PostZoneReq() {
		setBaseReq(this.baseReq);
		setTitle(this.title);
		setDescription(this.description);
		setCreatorOcId(this.creatorOcId);
		setBgImgUrl(this.bgImgUrl);
		setJoinType(this.joinType);
		setIdentityList(this.identityList);
		setAttachList(this.attachList);
		setPostToken(this.postToken);
	}

	/**
	 * Stores each argument through its setter as given; the setters only assign, so the caller's
	 * ArrayList objects become this request's fields.
	 */
	public PostZoneReq(BaseReq baseReq, String title, String description,
			long creatorOcId, String bgImgUrl, int joinType,
			ArrayList<ZoneAttachInfo> identityList,
			ArrayList<ZoneAttachInfo> attachList, String postToken) {
		setBaseReq(baseReq);
		setTitle(title);
		setDescription(description);
		setCreatorOcId(creatorOcId);
		setBgImgUrl(bgImgUrl);
		setJoinType(joinType);
		setIdentityList(identityList);
		setAttachList(attachList);
		setPostToken(postToken);
	}

	/**
	 * Returns whatever super.clone yields, or null when that throws CloneNotSupportedException, so
	 * callers must handle a null result.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a PostZoneReq. It
	 * then compares all nine fields with JceUtil.equals and stops at the first mismatch.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		PostZoneReq t = (PostZoneReq) o;
		return (JceUtil.equals(this.baseReq, t.baseReq)
				&& JceUtil.equals(this.title, t.title)
				&& JceUtil.equals(this.description, t.description)
				&& JceUtil.equals(this.creatorOcId, t.creatorOcId)
				&& JceUtil.equals(this.bgImgUrl, t.bgImgUrl)
				&& JceUtil.equals(this.joinType, t.joinType)
				&& JceUtil.equals(this.identityList, t.identityList)
				&& JceUtil.equals(this.attachList, t.attachList) && JceUtil
				.equals(this.postToken, t.postToken));
	}

	/**
	 * @return 附加版块
	 */
	public ArrayList<ZoneAttachInfo> getAttachList() {
		return this.attachList;
	}

	/**
	 * @return the baseReq
	 */
	public BaseReq getBaseReq() {
		return this.baseReq;
	}

	/**
	 * @return 背景图片url
	 */
	public String getBgImgUrl() {
		return this.bgImgUrl;
	}

	/**
	 * @return 创建者ocid
	 */
	public long getCreatorOcId() {
		return this.creatorOcId;
	}

	/**
	 * @return 描述
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * @return 身份列表
	 */
	public ArrayList<ZoneAttachInfo> getIdentityList() {
		return this.identityList;
	}

	/**
	 * @return 圈子加入类型
	 */
	public int getJoinType() {
		return this.joinType;
	}

	/**
	 * @return 创建圈子通行证
	 */
	public String getPostToken() {
		return this.postToken;
	}

	/**
	 * @return 标题
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Hashes the same nine fields as equals, in the same order, with JceUtil.hashCode and combines
	 * the ints with Arrays.hashCode; a field added to equals must be added here too.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq),
				JceUtil.hashCode(this.title), JceUtil.hashCode(this.description),
				JceUtil.hashCode(this.creatorOcId), JceUtil.hashCode(this.bgImgUrl),
				JceUtil.hashCode(this.joinType), JceUtil.hashCode(this.identityList),
				JceUtil.hashCode(this.attachList), JceUtil.hashCode(this.postToken) });
	}

	/**
	 * Sample objects handed to the stream in readFrom. They are created on the first decode and
	 * reused by every later decode on any instance.
	 */
	static BaseReq cache_baseReq = null;
	/**
	 * Each list sample holds one ZoneAttachInfo, which gives the decoder a sample element for the
	 * list's entries.
	 */
	static ArrayList<ZoneAttachInfo> cache_identityList = null;
	static ArrayList<ZoneAttachInfo> cache_attachList = null;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_baseReq) {
			cache_baseReq = new BaseReq();
		}
		// Tag 0 is read with the required flag true, while tags 1 to 8 pass false and may be
		// absent from the input.
		setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

		setTitle(_is.readString(1, false));

		setDescription(_is.readString(2, false));

		// The current field value is passed to the stream as the default for the optional tag 3.
		setCreatorOcId(_is.read(this.creatorOcId, 3, false));

		setBgImgUrl(_is.readString(4, false));

		setJoinType(_is.read(this.joinType, 5, false));

		// Built once with a single ZoneAttachInfo, so later decodes skip this allocation.
		if (null == cache_identityList) {
			cache_identityList = new ArrayList<ZoneAttachInfo>();
			ZoneAttachInfo identityInfo = new ZoneAttachInfo();
			cache_identityList.add(identityInfo);
		}
		// The unchecked cast depends on tag 6 decoding to a list of ZoneAttachInfo, which matches
		// how writeTo emits identityList.
		setIdentityList((ArrayList<ZoneAttachInfo>) _is.read(cache_identityList,
				6, false));

		if (null == cache_attachList) {
			cache_attachList = new ArrayList<ZoneAttachInfo>();
			ZoneAttachInfo attachInfo = new ZoneAttachInfo();
			cache_attachList.add(attachInfo);
		}
		setAttachList((ArrayList<ZoneAttachInfo>) _is.read(cache_attachList, 7,
				false));

		setPostToken(_is.readString(8, false));
	}

	/**
	 * @param attachList
	 *            附加版块
	 */
	public void setAttachList(ArrayList<ZoneAttachInfo> attachList) {
		this.attachList = attachList;
	}

	/**
	 * @param baseReq
	 *            the baseReq to set
	 */
	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}

	/**
	 * @param bgImgUrl
	 *            背景图片url
	 */
	public void setBgImgUrl(String bgImgUrl) {
		this.bgImgUrl = bgImgUrl;
	}

	/**
	 * @param creatorOcId
	 *            创建者ocid
	 */
	public void setCreatorOcId(long creatorOcId) {
		this.creatorOcId = creatorOcId;
	}

	/**
	 * @param description
	 *            描述
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param identityList
	 *            身份列表
	 */
	public void setIdentityList(ArrayList<ZoneAttachInfo> identityList) {
		this.identityList = identityList;
	}

	/**
	 * @param joinType
	 *            圈子加入类型
	 */
	public void setJoinType(int joinType) {
		this.joinType = joinType;
	}

	/**
	 * @param postToken
	 *            创建圈子通行证
	 */
	public void setPostToken(String postToken) {
		this.postToken = postToken;
	}

	/**
	 * @param title
	 *            标题
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Null strings and lists are skipped, so their tags are absent from the output. For example, a
	 * request with a null title and both lists null writes tags 0, 2, 3, 4, 5 and 8. The numeric
	 * tags 3 and 5 are always written.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.baseReq, 0);
		if (null != this.title) {
			_os.write(this.title, 1);
		}
		if (null != this.description) {
			_os.write(this.description, 2);
		}
		_os.write(this.creatorOcId, 3);
		if (null != this.bgImgUrl) {
			_os.write(this.bgImgUrl, 4);
		}
		_os.write(this.joinType, 5);
		if (null != this.identityList) {
			_os.write(this.identityList, 6);
		}
		if (null != this.attachList) {
			_os.write(this.attachList, 7);
		}
		if (null != this.postToken) {
			_os.write(this.postToken, 8);
		}
	}

	/**
	 * Appends each field with its name to the builder at the given indent level, in tag order, as
	 * debug text.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.baseReq, "baseReq");
		_ds.display(this.title, "title");
		_ds.display(this.description, "description");
		_ds.display(this.creatorOcId, "creatorOcId");
		_ds.display(this.bgImgUrl, "bgImgUrl");
		_ds.display(this.joinType, "joinType");
		_ds.display(this.identityList, "identityList");
		_ds.display(this.attachList, "attachList");
		_ds.display(this.postToken, "postToken");
	}

	/**
	 * Encodes the object through writeTo and stores the result as one byte array. The flags
	 * argument is not consulted, so the parcel holds exactly the JCE bytes.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	/**
	 * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and decodes it
	 * into a new instance with readFrom.
	 */
	public static final Parcelable.Creator<PostZoneReq> CREATOR = new Parcelable.Creator<PostZoneReq>() {

		@Override
		public PostZoneReq[] newArray(int size) {
			return new PostZoneReq[size];
		}

		@Override
		public PostZoneReq createFromParcel(Parcel in) {
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(buf);
			PostZoneReq jceStruct = new PostZoneReq();
			jceStruct.readFrom(is);
			return jceStruct;
		}
	};

	/**
	 * Returns 0 because the parcel carries only a plain byte array and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the short JCE name without the com.duowan prefix; fullClassName returns the full
	 * Java package path.
	 */
	public String className() {
		return "oclive.PostZoneReq";
	}

	public String fullClassName() {
		return "com.duowan.oclive.PostZoneReq";
	}
}
