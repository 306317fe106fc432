/*
 * Holds one comment record of seventeen fields and converts it to and from a tagged JCE byte
 * stream. writeTo and readFrom use the same fixed tag numbers, and tags 2 and 6 are not used.
 * Parcel support is built on those two methods: writeToParcel encodes the record into one byte
 * array, and CREATOR decodes that array into a new instance. replyList holds instances of this
 * same class, so replies are encoded nested inside their parent. readFrom creates the static
 * prototype objects at the bottom on first use, and every later decode of any instance shares
 * them.
 */
package com.duowan.oclive;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Equality, hashing, display and serialization all cover the same seventeen fields. A field added
 * to the class has to be added to each of those methods and given an unused tag.
 */
public class TieCmtInfo extends JceStruct implements Cloneable, android.os.Parcelable {

	/**
	 * Tag 0 is the only field readFrom marks as required, and writeTo always writes it.
	 */
	public long id = 0L;

	public long tieId = 0L;

	public String content = "";

	public long publishTime = 0L;

	/**
	 * This and the other object references start as null. writeTo leaves out any reference that is
	 * still null, so its tag is absent from the encoded bytes.
	 */
	public SimpleUser user = null;

	public int floorCount = 0;

	public int isAdopt = 0;

	public int status = 0;

	public int linkStatus = 0;

	public int hasLink = 0;

	public java.util.ArrayList<LinkInfo> linkInfos = null;

	public OrganicCharacterInfo ocInfo = null;

	public java.util.ArrayList<ImageInfo> imageList = null;

	public long beCmtId = 0L;

	public SimpleUser beUser = null;

	/**
	 * Each element is itself a TieCmtInfo, so an encoded comment carries its replies, and their
	 * replies, inside it.
	 */
	public java.util.ArrayList<TieCmtInfo> replyList = null;

	public long rootCmtId = 0L;

	/**
	 * Runs each field's initial value back through its setter. A new instance therefore holds
	 * zeros, empty content and null references until readFrom or the setters change it.
	 */
	public TieCmtInfo() {
		setId(this.id);
		setTieId(this.tieId);
		setContent(this.content);
		setPublishTime(this.publishTime);
		setUser(this.user);
		setFloorCount(this.floorCount);
		setIsAdopt(this.isAdopt);
		setStatus(this.status);
		setLinkStatus(this.linkStatus);
		setHasLink(this.hasLink);
		setLinkInfos(this.linkInfos);
		setOcInfo(this.ocInfo);
		setImageList(this.imageList);
		setBeCmtId(this.beCmtId);
		setBeUser(this.beUser);
		setReplyList(this.replyList);
		setRootCmtId(this.rootCmtId);
	}

	/**
	 * Stores every argument through its setter exactly as given. The lists and nested objects are
	 * kept by reference, not copied.
	 */
	public TieCmtInfo(long id, long tieId, String content, long publishTime,
			SimpleUser user, int floorCount, int isAdopt, int status,
			int linkStatus, int hasLink, java.util.ArrayList<LinkInfo> linkInfos,
			OrganicCharacterInfo ocInfo, java.util.ArrayList<ImageInfo> imageList,
			long beCmtId, SimpleUser beUser, java.util.ArrayList<TieCmtInfo> replyList,
			long rootCmtId) {
		setId(id);
		setTieId(tieId);
		setContent(content);
		setPublishTime(publishTime);
		setUser(user);
		setFloorCount(floorCount);
		setIsAdopt(isAdopt);
		setStatus(status);
		setLinkStatus(linkStatus);
		setHasLink(hasLink);
		setLinkInfos(linkInfos);
		setOcInfo(ocInfo);
		setImageList(imageList);
		setBeCmtId(beCmtId);
		setBeUser(beUser);
		setReplyList(replyList);
		setRootCmtId(rootCmtId);
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares its lists, users and ocInfo with the
	 * original. Because the class implements Cloneable, the catch branch is not reached for this
	 * class.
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

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.id, "id");
		_ds.display(this.tieId, "tieId");
		_ds.display(this.content, "content");
		_ds.display(this.publishTime, "publishTime");
		_ds.display(this.user, "user");
		_ds.display(this.floorCount, "floorCount");
		_ds.display(this.isAdopt, "isAdopt");
		_ds.display(this.status, "status");
		_ds.display(this.linkStatus, "linkStatus");
		_ds.display(this.hasLink, "hasLink");
		_ds.display(this.linkInfos, "linkInfos");
		_ds.display(this.ocInfo, "ocInfo");
		_ds.display(this.imageList, "imageList");
		_ds.display(this.beCmtId, "beCmtId");
		_ds.display(this.beUser, "beUser");
		_ds.display(this.replyList, "replyList");
		_ds.display(this.rootCmtId, "rootCmtId");
	}

	/**
	 * The getClass comparison means an instance never equals an instance of a subclass. The
	 * remaining checks compare the seventeen fields one by one through JceUtil.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (getClass() != o.getClass())
			return false;

		TieCmtInfo t = (TieCmtInfo) o;

		return (JceUtil.equals(this.id, t.id)
				&& JceUtil.equals(this.tieId, t.tieId)
				&& JceUtil.equals(this.content, t.content)
				&& JceUtil.equals(this.publishTime, t.publishTime)
				&& JceUtil.equals(this.user, t.user)
				&& JceUtil.equals(this.floorCount, t.floorCount)
				&& JceUtil.equals(this.isAdopt, t.isAdopt)
				&& JceUtil.equals(this.status, t.status)
				&& JceUtil.equals(this.linkStatus, t.linkStatus)
				&& JceUtil.equals(this.hasLink, t.hasLink)
				&& JceUtil.equals(this.linkInfos, t.linkInfos)
				&& JceUtil.equals(this.ocInfo, t.ocInfo)
				&& JceUtil.equals(this.imageList, t.imageList)
				&& JceUtil.equals(this.beCmtId, t.beCmtId)
				&& JceUtil.equals(this.beUser, t.beUser)
				&& JceUtil.equals(this.replyList, t.replyList) && JceUtil
				.equals(this.rootCmtId, t.rootCmtId));
	}

	public long getBeCmtId() {
		return beCmtId;
	}

	public SimpleUser getBeUser() {
		return beUser;
	}

	public String getContent() {
		return content;
	}

	public int getFloorCount() {
		return floorCount;
	}

	public int getHasLink() {
		return hasLink;
	}

	public long getId() {
		return id;
	}

	public java.util.ArrayList<ImageInfo> getImageList() {
		return imageList;
	}

	public int getIsAdopt() {
		return isAdopt;
	}

	public java.util.ArrayList<LinkInfo> getLinkInfos() {
		return linkInfos;
	}

	public int getLinkStatus() {
		return linkStatus;
	}

	public OrganicCharacterInfo getOcInfo() {
		return ocInfo;
	}

	public long getPublishTime() {
		return publishTime;
	}

	public java.util.ArrayList<TieCmtInfo> getReplyList() {
		return replyList;
	}

	public long getRootCmtId() {
		return rootCmtId;
	}

	public int getStatus() {
		return status;
	}

	public long getTieId() {
		return tieId;
	}

	public SimpleUser getUser() {
		return user;
	}

	/**
	 * Hashes the same seventeen fields, in the same order, that equals compares, so equal objects
	 * get equal hash codes.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id),
				JceUtil.hashCode(this.tieId), JceUtil.hashCode(this.content),
				JceUtil.hashCode(this.publishTime), JceUtil.hashCode(this.user),
				JceUtil.hashCode(this.floorCount), JceUtil.hashCode(this.isAdopt),
				JceUtil.hashCode(this.status), JceUtil.hashCode(this.linkStatus),
				JceUtil.hashCode(this.hasLink), JceUtil.hashCode(this.linkInfos),
				JceUtil.hashCode(this.ocInfo), JceUtil.hashCode(this.imageList),
				JceUtil.hashCode(this.beCmtId), JceUtil.hashCode(this.beUser),
				JceUtil.hashCode(this.replyList), JceUtil.hashCode(this.rootCmtId) });
	}

	/**
	 * Reads the fields in ascending tag order, matching writeTo, and stores each one through its
	 * setter. A tag that has no field here is not assigned to anything.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		// Reading tag 0 with the required flag makes decoding depend on the id being present. The
		// current field value is passed as the first argument of each primitive read.
		setId(_is.read(this.id, 0, true));
		setTieId(_is.read(this.tieId, 1, false));
		setContent(_is.readString(3, false));
		setPublishTime(_is.read(this.publishTime, 4, false));
		// The prototype instance only tells the stream which struct type to build for tag 5. The
		// decoded value passed to setUser is what the field ends up holding.
		if (null == cache_user) {
			cache_user = new SimpleUser();
		}
		setUser((SimpleUser) _is.read(cache_user, 5, false));
		setFloorCount(_is.read(this.floorCount, 7, false));
		setIsAdopt(_is.read(this.isAdopt, 8, false));
		setStatus(_is.read(this.status, 9, false));
		setLinkStatus(_is.read(this.linkStatus, 10, false));
		setHasLink(_is.read(this.hasLink, 11, false));
		// The list prototype holds one LinkInfo so the stream can tell the element type of the
		// list stored at tag 12. imageList and replyList use the same pattern below.
		if (null == cache_linkInfos) {
			cache_linkInfos = new java.util.ArrayList<LinkInfo>();
			LinkInfo linkInfo = new LinkInfo();
			cache_linkInfos.add(linkInfo);
		}
		setLinkInfos((java.util.ArrayList<LinkInfo>) _is.read(cache_linkInfos, 12,
				false));
		if (null == cache_ocInfo) {
			cache_ocInfo = new OrganicCharacterInfo();
		}
		setOcInfo((OrganicCharacterInfo) _is.read(cache_ocInfo, 13, false));
		if (null == cache_imageList) {
			cache_imageList = new java.util.ArrayList<ImageInfo>();
			ImageInfo imageInfo = new ImageInfo();
			cache_imageList.add(imageInfo);
		}
		setImageList((java.util.ArrayList<ImageInfo>) _is.read(cache_imageList, 14,
				false));
		setBeCmtId(_is.read(this.beCmtId, 15, false));
		if (null == cache_beUser) {
			cache_beUser = new SimpleUser();
		}
		setBeUser((SimpleUser) _is.read(cache_beUser, 16, false));
		if (null == cache_replyList) {
			cache_replyList = new java.util.ArrayList<TieCmtInfo>();
			// Creating this prototype does not recurse, because the constructor only assigns
			// fields and never calls readFrom.
			TieCmtInfo reply = new TieCmtInfo();
			cache_replyList.add(reply);
		}
		setReplyList((java.util.ArrayList<TieCmtInfo>) _is.read(cache_replyList, 17,
				false));
		setRootCmtId(_is.read(this.rootCmtId, 18, false));
	}

	public void setBeCmtId(long beCmtId) {
		this.beCmtId = beCmtId;
	}

	public void setBeUser(SimpleUser beUser) {
		this.beUser = beUser;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFloorCount(int floorCount) {
		this.floorCount = floorCount;
	}

	public void setHasLink(int hasLink) {
		this.hasLink = hasLink;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImageList(java.util.ArrayList<ImageInfo> imageList) {
		this.imageList = imageList;
	}

	public void setIsAdopt(int isAdopt) {
		this.isAdopt = isAdopt;
	}

	public void setLinkInfos(java.util.ArrayList<LinkInfo> linkInfos) {
		this.linkInfos = linkInfos;
	}

	public void setLinkStatus(int linkStatus) {
		this.linkStatus = linkStatus;
	}

	public void setOcInfo(OrganicCharacterInfo ocInfo) {
		this.ocInfo = ocInfo;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}

	public void setReplyList(java.util.ArrayList<TieCmtInfo> replyList) {
		this.replyList = replyList;
	}

	public void setRootCmtId(long rootCmtId) {
		this.rootCmtId = rootCmtId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTieId(long tieId) {
		this.tieId = tieId;
	}

	public void setUser(SimpleUser user) {
		this.user = user;
	}

	/**
	 * Primitive fields are always written. Strings, lists and nested objects are written only when
	 * non-null, so a round trip depends on both methods using identical tag numbers.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		_os.write(this.tieId, 1);
		if (null != this.content) {
			_os.write(this.content, 3);
		}
		_os.write(this.publishTime, 4);
		if (null != this.user) {
			_os.write(this.user, 5);
		}
		_os.write(this.floorCount, 7);
		_os.write(this.isAdopt, 8);
		_os.write(this.status, 9);
		_os.write(this.linkStatus, 10);
		_os.write(this.hasLink, 11);
		if (null != this.linkInfos) {
			_os.write(this.linkInfos, 12);
		}
		if (null != this.ocInfo) {
			_os.write(this.ocInfo, 13);
		}
		if (null != this.imageList) {
			_os.write(this.imageList, 14);
		}
		_os.write(this.beCmtId, 15);
		if (null != this.beUser) {
			_os.write(this.beUser, 16);
		}
		if (null != this.replyList) {
			_os.write(this.replyList, 17);
		}
		_os.write(this.rootCmtId, 18);
	}

	/**
	 * Reverses writeToParcel: it takes the single byte array from the parcel, wraps it in a
	 * JceInputStream and fills a new default instance through readFrom.
	 */
	public static final android.os.Parcelable.Creator<TieCmtInfo> CREATOR = new android.os.Parcelable.Creator<TieCmtInfo>() {
		public TieCmtInfo createFromParcel(android.os.Parcel _p) {
			byte[] _a = _p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_a);
			TieCmtInfo _t = new TieCmtInfo();
			_t.readFrom(_is);
			return _t;
		}

		public TieCmtInfo[] newArray(int _s) {
			return new TieCmtInfo[_s];
		}
	};

	/**
	 * Zero means the parcel content has no special objects, such as file descriptors, to flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {
		return "com.duowan.oclive.TieCmtInfo";
	}

	/**
	 * Gives the same name as fullClassName with the leading "com.duowan." segment removed.
	 */
	public String className() {
		return "oclive.TieCmtInfo";
	}

	/**
	 * The whole record travels as one byte array produced by writeTo. The flags argument is
	 * ignored.
	 */
	@Override
	public void writeToParcel(android.os.Parcel _p, int _f) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		_p.writeByteArray(_os.toByteArray());
	}

	// Prototype values that tell the input stream which types to decode
	static SimpleUser cache_user;
	/**
	 * These fields are static, so every instance uses the same prototypes. Each one is assigned on
	 * its first use in readFrom and reused by later decodes.
	 */
	static java.util.ArrayList<LinkInfo> cache_linkInfos;
	static java.util.ArrayList<ImageInfo> cache_imageList;
	static SimpleUser cache_beUser;
	static java.util.ArrayList<TieCmtInfo> cache_replyList;
	static OrganicCharacterInfo cache_ocInfo;
}
