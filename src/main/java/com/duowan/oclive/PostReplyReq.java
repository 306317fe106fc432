/*
 * Carries a request to post a reply, encoded under JCE tags 0 to 9: a nested base request, three
 * long ids, text content, an optional list of image URL strings, three more strings and another
 * long id. writeTo emits the fields in tag order, and readFrom reads them back by the same tags.
 * writeToParcel and CREATOR wrap that encoding in a single parcel byte array, so the object can
 * pass between Android components. equals, hashCode and display cover the same ten fields. The
 * static caches hold decode templates that every instance shares.
 */
package com.duowan.oclive;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PostReplyReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Built lazily in readFrom and handed to the stream as the struct type to decode at tag 0.
	 */
	static BaseReq cache_baseReq;
	/**
	 * Built once, holding one empty string, so that the decoder can see that the list elements are
	 * strings.
	 */
	static ArrayList<String> cache_imageUrls;

    /**
     * Strings start empty while imageUrls starts null, so on a fresh object writeTo skips tag 5
     * but emits tags 4, 6, 7 and 8 as empty strings.
     */
    public PostReplyReq() {
        baseReq = null;
        this.setBaseReq(baseReq);
        cmtId = 0l;
        this.setCmtId(cmtId);
        beReplyId = 0l;
        this.setBeReplyId(beReplyId);
        beOCId = 0l;
        this.setBeOCId(beOCId);
        content = "";
        this.setContent(content);
        imageUrls = null;
        this.setImageUrls(imageUrls);
        deviceInfo = "";
        this.setDeviceInfo(deviceInfo);
        positionInfo = "";
        this.setPositionInfo(positionInfo);
        postToken = "";
        this.setPostToken(postToken);
        ocId = 0l;
        this.setOcId(ocId);
    }

    /**
     * Field initializers run before these setters, so a null string or list passed here replaces
     * the declared default, and writeTo then omits that tag.
     */
    public PostReplyReq(BaseReq baseReq, long cmtId, long beReplyId, long beOCId, String content, ArrayList<String> imageUrls, String deviceInfo, String positionInfo, String postToken, long ocId) {
        this.setBaseReq(baseReq);
        this.setCmtId(cmtId);
        this.setBeReplyId(beReplyId);
        this.setBeOCId(beOCId);
        this.setContent(content);
        this.setImageUrls(imageUrls);
        this.setDeviceInfo(deviceInfo);
        this.setPositionInfo(positionInfo);
        this.setPostToken(postToken);
        this.setOcId(ocId);
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(baseReq, 0);
        _os.write(cmtId, 1);
        _os.write(beReplyId, 2);
        _os.write(beOCId, 3);
        if (null != content) {
            _os.write(content, 4);
        }
        if (null != imageUrls) {
            _os.write(imageUrls, 5);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 6);
        }
        if (null != positionInfo) {
            _os.write(positionInfo, 7);
        }
        if (null != postToken) {
            _os.write(postToken, 8);
        }
        _os.write(ocId, 9);
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        // The whole encoding travels as one byte array, read back by createByteArray in CREATOR.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(cmtId, "cmtId");
        _ds.display(beReplyId, "beReplyId");
        _ds.display(beOCId, "beOCId");
        _ds.display(content, "content");
        _ds.display(imageUrls, "imageUrls");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(positionInfo, "positionInfo");
        _ds.display(postToken, "postToken");
        _ds.display(ocId, "ocId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        PostReplyReq t = (PostReplyReq) o;
        // Compares all ten fields through JceUtil, in tag order; hashCode below hashes the same
        // fields, so equal requests hash alike.
        return (JceUtil.equals(baseReq, t.baseReq))
            && (JceUtil.equals(cmtId, t.cmtId))
            && (JceUtil.equals(beReplyId, t.beReplyId))
            && (JceUtil.equals(beOCId, t.beOCId))
            && (JceUtil.equals(content, t.content))
            && (JceUtil.equals(imageUrls, t.imageUrls))
            && (JceUtil.equals(deviceInfo, t.deviceInfo))
            && (JceUtil.equals(positionInfo, t.positionInfo))
            && (JceUtil.equals(postToken, t.postToken))
            && (JceUtil.equals(ocId, t.ocId));
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into its own slot, and Arrays.hashCode folds the ten slots into
        // one value.
        int[] result = new int[10];
        result[0] = JceUtil.hashCode(baseReq);
        result[1] = JceUtil.hashCode(cmtId);
        result[2] = JceUtil.hashCode(beReplyId);
        result[3] = JceUtil.hashCode(beOCId);
        result[4] = JceUtil.hashCode(content);
        result[5] = JceUtil.hashCode(imageUrls);
        result[6] = JceUtil.hashCode(deviceInfo);
        result[7] = JceUtil.hashCode(positionInfo);
        result[8] = JceUtil.hashCode(postToken);
        result[9] = JceUtil.hashCode(ocId);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is the only tag read as required (true); the primitive reads pass the current
        // field value as the fallback, so on a fresh object a missing tag 1 leaves cmtId at 0.
        this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        this.setCmtId(_is.read(this.cmtId, 1, false));
        this.setBeReplyId(_is.read(this.beReplyId, 2, false));
        this.setBeOCId(_is.read(this.beOCId, 3, false));
        this.setContent(_is.readString(4, false));
        if (null == cache_imageUrls) {
            cache_imageUrls = new ArrayList<String>();
            cache_imageUrls.add("");
        }
        // The cast restores the generic list type, since the stream's read returns the decoded
        // list as Object.
        this.setImageUrls((java.util.ArrayList<java.lang.String>) _is.read(cache_imageUrls, 5, false));
        this.setDeviceInfo(_is.readString(6, false));
        this.setPositionInfo(_is.readString(7, false));
        this.setPostToken(_is.readString(8, false));
        this.setOcId(_is.read(this.ocId, 9, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes into a fresh no-argument instance, so primitive fields absent from the bytes keep
     * that constructor's zero defaults.
     */
    public static final android.os.Parcelable.Creator<PostReplyReq> CREATOR = new android.os.Parcelable.Creator<PostReplyReq>()
    {
        @Override
        public PostReplyReq createFromParcel(android.os.Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(temp);
            PostReplyReq _input = new PostReplyReq();
            _input.readFrom(_is);
            return _input;
        }

        @Override
        public PostReplyReq[] newArray(int i) {
            return new PostReplyReq[i];
        }
    };

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getCmtId() {
        return cmtId;
    }

    public void setCmtId(long cmtId) {
        this.cmtId = cmtId;
    }

    public long getBeReplyId() {
        return beReplyId;
    }

    public void setBeReplyId(long beReplyId) {
        this.beReplyId = beReplyId;
    }

    public long getBeOCId() {
        return beOCId;
    }

    public void setBeOCId(long beOCId) {
        this.beOCId = beOCId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getPositionInfo() {
        return positionInfo;
    }

    public void setPositionInfo(String positionInfo) {
        this.positionInfo = positionInfo;
    }

    public String getPostToken() {
        return postToken;
    }

    public void setPostToken(String postToken) {
        this.postToken = postToken;
    }

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }


    /**
     * Public fields mirror the getters and setters; the setters do a plain assignment with no
     * checks, so callers may use either path.
     */
    public BaseReq baseReq = null;
    public long cmtId = 0L;
    public long beReplyId = 0L;
    public long beOCId = 0L;
    public String content = "";
    public ArrayList<String> imageUrls = null;
    public String deviceInfo = "";
    public String positionInfo = "";
    public String postToken = "";
    public long ocId = 0L;

    /**
     * Short and package-qualified names reported for this struct.
     */
    public java.lang.String className() {
        return "oclive.PostReplyReq";
    }
    public java.lang.String fullClassName() {
        return "com.duowan.oclive.PostReplyReq";
    }
}
