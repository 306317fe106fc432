/*
 * A JCE-serializable record of ten fields (three longs, four Strings and three ints), each bound
 * to a wire tag from 0 to 9 in declaration order. Values arrive through the constructors, the
 * setters, or readFrom from a JceInputStream. They leave through writeTo to a JceOutputStream or
 * through display as labelled text. writeTo and readFrom must keep the same tag for each field,
 * since each read and write names its field by tag. equals compares all ten fields and matches
 * only another VideoInfo.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Fields are public and can be set directly. The setters only assign, so skipping them changes
 * nothing.
 */
public final class VideoInfo extends JceStruct implements Cloneable {
	public long lUid = 0;
	public long lMomId = 0;
	public long lVid = 0;
	public String sVideoDuration = "";
	public String sVideoUrl = "";
	public String sVideoUploadTime = "";
	public int iVideoDirection = 0;
	public String sImageUrl = "";
	public int iVideoWidth = 0;
	public int iVideoHeight = 0;

	/**
	 * Runs each field's initializer value back through its setter, so longs and ints start at 0
	 * and Strings start empty rather than null.
	 */
	public VideoInfo() {
		this.setLUid(this.lUid);
		this.setLMomId(this.lMomId);
		this.setLVid(this.lVid);
		this.setSVideoDuration(this.sVideoDuration);
		this.setSVideoUrl(this.sVideoUrl);
		this.setSVideoUploadTime(this.sVideoUploadTime);
		this.setIVideoDirection(this.iVideoDirection);
		this.setSImageUrl(this.sImageUrl);
		this.setIVideoWidth(this.iVideoWidth);
		this.setIVideoHeight(this.iVideoHeight);
	}

	/**
	 * Stores every argument unchecked. Width and height accept any int, including negatives, and
	 * null Strings are kept and skipped when written.
	 */
	public VideoInfo(long lUid, long lMomId, long lVid, String sVideoDuration, String sVideoUrl, String sVideoUploadTime, int iVideoDirection, String sImageUrl, int iVideoWidth, int iVideoHeight) {
		this.setLUid(lUid);
		this.setLMomId(lMomId);
		this.setLVid(lVid);
		this.setSVideoDuration(sVideoDuration);
		this.setSVideoUrl(sVideoUrl);
		this.setSVideoUploadTime(sVideoUploadTime);
		this.setIVideoDirection(iVideoDirection);
		this.setSImageUrl(sImageUrl);
		this.setIVideoWidth(iVideoWidth);
		this.setIVideoHeight(iVideoHeight);
	}

	public String className() {
		return "Show.VideoInfo";
	}

	public String fullClassName() {
		return "com.dallevex.oversea.nimo.server.model.wup.Show.VideoInfo";
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLMomId(long lMomId) {
		this.lMomId = lMomId;
	}

	public long getLMomId() {
		return this.lMomId;
	}

	public void setLVid(long lVid) {
		this.lVid = lVid;
	}

	public long getLVid() {
		return this.lVid;
	}

	public void setSVideoDuration(String sVideoDuration) {
		this.sVideoDuration = sVideoDuration;
	}

	public String getSVideoDuration() {
		return this.sVideoDuration;
	}

	public void setSVideoUrl(String sVideoUrl) {
		this.sVideoUrl = sVideoUrl;
	}

	public String getSVideoUrl() {
		return this.sVideoUrl;
	}

	public void setSVideoUploadTime(String sVideoUploadTime) {
		this.sVideoUploadTime = sVideoUploadTime;
	}

	public String getSVideoUploadTime() {
		return this.sVideoUploadTime;
	}

	public void setIVideoDirection(int iVideoDirection) {
		this.iVideoDirection = iVideoDirection;
	}

	public int getIVideoDirection() {
		return this.iVideoDirection;
	}

	public void setSImageUrl(String sImageUrl) {
		this.sImageUrl = sImageUrl;
	}

	public String getSImageUrl() {
		return this.sImageUrl;
	}

	public void setIVideoWidth(int iVideoWidth) {
		this.iVideoWidth = iVideoWidth;
	}

	public int getIVideoWidth() {
		return this.iVideoWidth;
	}

	public void setIVideoHeight(int iVideoHeight) {
		this.iVideoHeight = iVideoHeight;
	}

	public int getIVideoHeight() {
		return this.iVideoHeight;
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(null == o) {
			return false;
		}
		Class otherClass = o.getClass();
		// Exact class comparison rather than instanceof, so only another VideoInfo matches.
		if(VideoInfo.class != otherClass) {
			return false;
		}
		VideoInfo that = (VideoInfo)o;
		return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.lMomId, that.lMomId) && JceUtil.equals(this.lVid, that.lVid) && JceUtil.equals(this.sVideoDuration, that.sVideoDuration) && JceUtil.equals(this.sVideoUrl, that.sVideoUrl) && JceUtil.equals(this.sVideoUploadTime, that.sVideoUploadTime) && JceUtil.equals(this.iVideoDirection, that.iVideoDirection) && JceUtil.equals(this.sImageUrl, that.sImageUrl) && JceUtil.equals(this.iVideoWidth, that.iVideoWidth) && JceUtil.equals(this.iVideoHeight, that.iVideoHeight);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	@Override
	public Object clone() {
		// Returns the super.clone result. A caught CloneNotSupportedException leaves o as null,
		// which is then returned.
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The three longs always go out first under tags 0, 1 and 2, even when they are 0.
		_os.write(this.lUid, 0);
		_os.write(this.lMomId, 1);
		_os.write(this.lVid, 2);
		// Each String is guarded by a null check. With sVideoDuration and sImageUrl both null, the
		// stream carries tags 0, 1, 2, 4, 5, 6, 8 and 9, with no 3 or 7.
		if(null != this.sVideoDuration) {
			_os.write(this.sVideoDuration, 3);
		}
		if(null != this.sVideoUrl) {
			_os.write(this.sVideoUrl, 4);
		}
		if(null != this.sVideoUploadTime) {
			_os.write(this.sVideoUploadTime, 5);
		}
		// iVideoDirection sits between the Strings at tag 6, so the write order follows tag
		// numbers, not field types.
		_os.write(this.iVideoDirection, 6);
		if(null != this.sImageUrl) {
			_os.write(this.sImageUrl, 7);
		}
		_os.write(this.iVideoWidth, 8);
		_os.write(this.iVideoHeight, 9);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Reads in the same tag order as writeTo. Each primitive read hands the stream the current
		// field value with its tag, and every call passes false as its last argument.
		this.setLUid(_is.read(this.lUid, 0, false));
		this.setLMomId(_is.read(this.lMomId, 1, false));
		this.setLVid(_is.read(this.lVid, 2, false));
		this.setSVideoDuration(_is.readString(3, false));
		this.setSVideoUrl(_is.readString(4, false));
		this.setSVideoUploadTime(_is.readString(5, false));
		this.setIVideoDirection(_is.read(this.iVideoDirection, 6, false));
		this.setSImageUrl(_is.readString(7, false));
		this.setIVideoWidth(_is.read(this.iVideoWidth, 8, false));
		this.setIVideoHeight(_is.read(this.iVideoHeight, 9, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Renders all ten fields with their names as labels, in tag order, at the nesting level
		// given by _level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lMomId, "lMomId");
		_ds.display(this.lVid, "lVid");
		_ds.display(this.sVideoDuration, "sVideoDuration");
		_ds.display(this.sVideoUrl, "sVideoUrl");
		_ds.display(this.sVideoUploadTime, "sVideoUploadTime");
		_ds.display(this.iVideoDirection, "iVideoDirection");
		_ds.display(this.sImageUrl, "sImageUrl");
		_ds.display(this.iVideoWidth, "iVideoWidth");
		_ds.display(this.iVideoHeight, "iVideoHeight");
	}
}
