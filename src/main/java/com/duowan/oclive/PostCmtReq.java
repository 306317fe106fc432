/*
 * Models the request that posts a comment on a target object and encodes it with JCE tags 0 to 9.
 * It carries a request header, the target's type, id and OC id, the text, a list of image
 * addresses, device and position strings, a post token and an ocId. writeTo and readFrom use
 * matching tags, and writeTo omits the string and list fields when they are null. CREATOR decodes
 * through the no-argument constructor followed by readFrom, while writeToParcel stores writeTo's
 * bytes in a Parcel. equals and hashCode cover the same ten fields.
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

public class PostCmtReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null; // 请求基本信息
    public int objectType = 0;
    public long objectId = 0;
    public long objectOCId = 0; // 目标对象的OC_ID
    public String content = ""; // 文字内容
    public ArrayList<String> imageUrls = null; // 图片列表
    public String deviceInfo = ""; // 设备信息
    public String positionInfo = ""; // 位置
    public String postToken = "";
    public long ocId = 0;

    /**
     * Routes the field initializers through the setters, so a fresh object has a null baseReq and
     * imageUrls, empty strings and zero ids before any readFrom.
     */
    public PostCmtReq() {
        setBaseReq(baseReq);
        setObjectType(objectType);
        setObjectId(objectId);
        setObjectOCId(objectOCId);
        setContent(content);
        setImageUrls(imageUrls);
        setDeviceInfo(deviceInfo);
        setPositionInfo(positionInfo);
        setPostToken(postToken);
        setOcId(ocId);
    }
    public PostCmtReq(BaseReq baseReq, int objectType, long objectId, long objectOCId, String content, ArrayList<String> imageUrls, String deviceInfo, String positionInfo, String postToken, long ocId) {
        setBaseReq(baseReq);
        setObjectType(objectType);
        setObjectId(objectId);
        setObjectOCId(objectOCId);
        setContent(content);
        setImageUrls(imageUrls);
        setDeviceInfo(deviceInfo);
        setPositionInfo(positionInfo);
        setPostToken(postToken);
        setOcId(ocId);
    }

    public String className() {
        return "oclive.PostCmtReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.PostCmtReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 and 9 are always passed to the stream, while tags 4 to 8 are skipped when
        // their field is null. For example, a request with no images and a null deviceInfo carries
        // tags 0, 1, 2, 3, 4, 7, 8 and 9.
        _os.write(baseReq, 0);
        _os.write(objectType, 1);
        _os.write(objectId, 2);
        _os.write(objectOCId, 3);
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
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as required. The static cache_baseReq is created on first use and shared
        // by all instances to supply the expected struct type.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq)_is.read(cache_baseReq, 0, true));

        // Numeric reads pass the current field value as the default for an absent optional tag.
        setObjectType(_is.read(this.objectType, 1, false));

        setObjectId(_is.read(this.objectId, 2, false));

        setObjectOCId(_is.read(this.objectOCId, 3, false));

        setContent(_is.readString(4, false));

        // The list prototype is seeded with one empty string so the stream has an element of the
        // expected String type. It is built once and shared through the static field.
        if (cache_imageUrls == null) {
            cache_imageUrls = new ArrayList<String>();
            cache_imageUrls.add("");
        }
        // This unchecked cast depends on the prototype passed in being an ArrayList<String>.
        setImageUrls((ArrayList<String>)_is.read(cache_imageUrls, 5, false));

        setDeviceInfo(_is.readString(6, false));

        setPositionInfo(_is.readString(7, false));

        setPostToken(_is.readString(8, false));

        setOcId(_is.read(this.ocId, 9, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints every field in tag order through JceDisplayer at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(objectType, "objectType");
        _ds.display(objectId, "objectId");
        _ds.display(objectOCId, "objectOCId");
        _ds.display(content, "content");
        _ds.display(imageUrls, "imageUrls");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(positionInfo, "positionInfo");
        _ds.display(postToken, "postToken");
        _ds.display(ocId, "ocId");
    }



    @Override
    public int hashCode() {
        // Arrays.hashCode folds the ten per-field hashes as 31*acc + h starting from 1. Order
        // therefore matters: swapping the values of two fields with unequal hashes changes the
        // result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(objectType), JceUtil.hashCode(objectId),
                JceUtil.hashCode(objectOCId), JceUtil.hashCode(content), JceUtil.hashCode(imageUrls), JceUtil.hashCode(deviceInfo),
                JceUtil.hashCode(positionInfo), JceUtil.hashCode(postToken), JceUtil.hashCode(ocId)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        // Checking getClass means a subclass instance never compares equal to this type.
        if (null == _o || getClass() != _o.getClass())
            return false;
        PostCmtReq _t = (PostCmtReq)_o;
        return JceUtil.equals(baseReq, _t.baseReq)
        && JceUtil.equals(objectType, _t.objectType)
        && JceUtil.equals(objectId, _t.objectId)
        && JceUtil.equals(objectOCId, _t.objectOCId)
        && JceUtil.equals(content, _t.content)
        && JceUtil.equals(imageUrls, _t.imageUrls)
        && JceUtil.equals(deviceInfo, _t.deviceInfo)
        && JceUtil.equals(positionInfo, _t.positionInfo)
        && JceUtil.equals(postToken, _t.postToken)
        && JceUtil.equals(ocId, _t.ocId)
        ;
    }


    @Override
    public Object clone() {
        Object _o = null;
        try {
            // Object.clone is shallow, so the clone shares baseReq and the same imageUrls list. An
            // image added through one object shows up in the other.
            _o = super.clone();
        } catch (CloneNotSupportedException _ce) {}
        return _o;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }
    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public int getObjectType() {
        return this.objectType;
    }
    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public long getObjectId() {
        return this.objectId;
    }
    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public long getObjectOCId() {
        return this.objectOCId;
    }
    public void setObjectOCId(long objectOCId) {
        this.objectOCId = objectOCId;
    }

    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getDeviceInfo() {
        return this.deviceInfo;
    }
    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getPositionInfo() {
        return this.positionInfo;
    }
    public void setPositionInfo(String positionInfo) {
        this.positionInfo = positionInfo;
    }

    public String getPostToken() {
        return this.postToken;
    }
    public void setPostToken(String postToken) {
        this.postToken = postToken;
    }

    public long getOcId() {
        return this.ocId;
    }
    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public static final Parcelable.Creator<PostCmtReq> CREATOR = new Creator<PostCmtReq>() {
        @Override
        public PostCmtReq[] newArray(int size) {
                return new PostCmtReq[size];
        }
        
        @Override
        public PostCmtReq createFromParcel(Parcel source) {
            // Expects the parcel to hold one byte array from writeToParcel and decodes it into a
            // new instance with readFrom.
            byte[] _ba = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_ba);
            PostCmtReq _out = new PostCmtReq();
            _out.readFrom(_is);
            return _out;
        }
    };

    @Override
    public int describeContents(){
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    /**
     * flags is not used. The parcel carries exactly the bytes produced by writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Tag 0 prototype, created lazily by readFrom and shared across all instances.
     */
    static BaseReq cache_baseReq;

    /**
     * Element-type prototype for tag 5, built once by readFrom with a single empty string.
     */
    static ArrayList<String> cache_imageUrls;
}
