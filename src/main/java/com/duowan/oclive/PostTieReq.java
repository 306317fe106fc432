/*
 * Holds a BaseReq plus text, device and position strings, a postToken, two ids, image links, two
 * protect flags and topic ids, and converts them to and from JCE tagged bytes, one tag per field
 * from 0 to 16 in declaration order. Only baseReq is required on decode; every other tag is
 * optional. On encode, null strings and null lists are left out while numbers are always written.
 * The static cache_ objects are shared templates that tell the stream which struct or element type
 * to build, and writeToParcel with CREATOR wrap the same JCE bytes for Android Parcels.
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

public class PostTieReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unlike the other reference fields, writeTo writes this one without a null check and readFrom
     * requires tag 0, so set it before encoding.
     */
    public BaseReq baseReq = null;
    /**
     * String fields start as empty strings, not null, so a fresh object writes every tag from 1 to
     * 10. Setting one to null drops its tag from the output.
     */
    public String title = "";
    public String content = "";
    public String deviceInfo = "";
    public String positionInfo = "";
    public String posProvince = "";
    public String posCity = "";
    public String posAddress = "";
    public String posLatitude = "";
    public String posLongitude = "";
    public String postToken = "";
    public long tieId = 0;
    public long ocId = 0;
    /**
     * Left null by default, so tag 13 is omitted until a list is set; the same holds for topicIds
     * at tag 16.
     */
    public ArrayList<String> imageUrls = null;
    /**
     * Starts at 1, unlike digitalWMProtect at 0. Both are always written, and on decode a missing
     * tag keeps whatever value the field holds at that moment.
     */
    public int copyrightProtect = 1;
    public int digitalWMProtect = 0;
    public ArrayList<Long> topicIds = null;

    /**
     * Calls each setter with the field's own initializer, so the object ends with the defaults
     * declared above.
     */
    public PostTieReq () {
        setBaseReq(baseReq);
        setTitle(title);
        setContent(content);
        setDeviceInfo(deviceInfo);
        setPositionInfo(positionInfo);
        setPosProvince(posProvince);
        setPosCity(posCity);
        setPosAddress(posAddress);
        setPosLatitude(posLatitude);
        setPosLongitude(posLongitude);
        setPostToken(postToken);
        setTieId(tieId);
        setOcId(ocId);
        setImageUrls(imageUrls);
        setCopyrightProtect(copyrightProtect);
        setDigitalWMProtect(digitalWMProtect);
        setTopicIds(topicIds);
    }
    /**
     * Assigns all 17 fields through the setters in tag order; list and struct arguments are stored
     * by reference, not copied.
     */
    public PostTieReq (
        BaseReq baseReq, 
        String title, 
        String content, 
        String deviceInfo, 
        String positionInfo, 
        String posProvince, 
        String posCity, 
        String posAddress, 
        String posLatitude, 
        String posLongitude, 
        String postToken, 
        long tieId, 
        long ocId, 
        ArrayList<String> imageUrls, 
        int copyrightProtect, 
        int digitalWMProtect, 
        ArrayList<Long> topicIds) {
        setBaseReq(baseReq);
        setTitle(title);
        setContent(content);
        setDeviceInfo(deviceInfo);
        setPositionInfo(positionInfo);
        setPosProvince(posProvince);
        setPosCity(posCity);
        setPosAddress(posAddress);
        setPosLatitude(posLatitude);
        setPosLongitude(posLongitude);
        setPostToken(postToken);
        setTieId(tieId);
        setOcId(ocId);
        setImageUrls(imageUrls);
        setCopyrightProtect(copyrightProtect);
        setDigitalWMProtect(digitalWMProtect);
        setTopicIds(topicIds);
    }


    /**
     * Shared by every instance and created on the first readFrom; the stream uses it as the type
     * template for tag 0.
     */
    static BaseReq cache_baseReq;     // 通用数据
    static ArrayList<String> cache_imageUrls;     // 上传图片的链接地址列表
    static ArrayList<Long> cache_topicIds;     // 话题Id列表

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }
    public BaseReq getBaseReq() {
        return this.baseReq;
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

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
    public String getDeviceInfo() {
        return this.deviceInfo;
    }

    public void setPositionInfo(String positionInfo) {
        this.positionInfo = positionInfo;
    }
    public String getPositionInfo() {
        return this.positionInfo;
    }

    public void setPosProvince(String posProvince) {
        this.posProvince = posProvince;
    }
    public String getPosProvince() {
        return this.posProvince;
    }

    public void setPosCity(String posCity) {
        this.posCity = posCity;
    }
    public String getPosCity() {
        return this.posCity;
    }

    public void setPosAddress(String posAddress) {
        this.posAddress = posAddress;
    }
    public String getPosAddress() {
        return this.posAddress;
    }

    public void setPosLatitude(String posLatitude) {
        this.posLatitude = posLatitude;
    }
    public String getPosLatitude() {
        return this.posLatitude;
    }

    public void setPosLongitude(String posLongitude) {
        this.posLongitude = posLongitude;
    }
    public String getPosLongitude() {
        return this.posLongitude;
    }

    public void setPostToken(String postToken) {
        this.postToken = postToken;
    }
    public String getPostToken() {
        return this.postToken;
    }

    public void setTieId(long tieId) {
        this.tieId = tieId;
    }
    public long getTieId() {
        return this.tieId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }
    public long getOcId() {
        return this.ocId;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
    public ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }

    public void setCopyrightProtect(int copyrightProtect) {
        this.copyrightProtect = copyrightProtect;
    }
    public int getCopyrightProtect() {
        return this.copyrightProtect;
    }

    public void setDigitalWMProtect(int digitalWMProtect) {
        this.digitalWMProtect = digitalWMProtect;
    }
    public int getDigitalWMProtect() {
        return this.digitalWMProtect;
    }

    public void setTopicIds(ArrayList<Long> topicIds) {
        this.topicIds = topicIds;
    }
    public ArrayList<Long> getTopicIds() {
        return this.topicIds;
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}
        return o;
    }

    public String className() {
        return "oclive.PostTieReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.PostTieReq";
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is read with required set to true, so the stream treats a missing BaseReq as a
        // decoding error instead of leaving the field null.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        // String tags 1 to 10 are read with no fallback value. The numeric tags 11, 12, 14 and 15
        // instead pass the field's current value as the default for a missing tag.
        setTitle(_is.readString(1, false));
        setContent(_is.readString(2, false));
        setDeviceInfo(_is.readString(3, false));
        setPositionInfo(_is.readString(4, false));
        setPosProvince(_is.readString(5, false));
        setPosCity(_is.readString(6, false));
        setPosAddress(_is.readString(7, false));
        setPosLatitude(_is.readString(8, false));
        setPosLongitude(_is.readString(9, false));
        setPostToken(_is.readString(10, false));
        setTieId(_is.read(tieId, 11, false));
        setOcId(_is.read(ocId, 12, false));
        // The single "" element gives the stream String as the element type for tag 13. The list
        // is built once and kept for every later decode by any instance.
        if (null == cache_imageUrls) {
            cache_imageUrls = new ArrayList<String>();
            cache_imageUrls.add("");
        }
        setImageUrls((ArrayList<String>) _is.read(cache_imageUrls, 13, false));
        setCopyrightProtect(_is.read(copyrightProtect, 14, false));
        setDigitalWMProtect(_is.read(digitalWMProtect, 15, false));
        // Same template idea for tag 16, with 0L marking Long as the element type.
        if (null == cache_topicIds) {
            cache_topicIds = new ArrayList<Long>();
            cache_topicIds.add(0L);
        }
        setTopicIds((ArrayList<Long>) _is.read(cache_topicIds, 16, false));
    }

    /**
     * Tags are written in ascending order, matching readFrom. Changing any tag number or field
     * type changes the wire format that both sides depend on.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(baseReq, 0);
        if (null != title) {
            _os.write(title, 1);
        }
        if (null != content) {
            _os.write(content, 2);
        }
        if (null != deviceInfo) {
            _os.write(deviceInfo, 3);
        }
        if (null != positionInfo) {
            _os.write(positionInfo, 4);
        }
        if (null != posProvince) {
            _os.write(posProvince, 5);
        }
        if (null != posCity) {
            _os.write(posCity, 6);
        }
        if (null != posAddress) {
            _os.write(posAddress, 7);
        }
        if (null != posLatitude) {
            _os.write(posLatitude, 8);
        }
        if (null != posLongitude) {
            _os.write(posLongitude, 9);
        }
        if (null != postToken) {
            _os.write(postToken, 10);
        }
        _os.write(tieId, 11);
        _os.write(ocId, 12);
        if (null != imageUrls) {
            _os.write(imageUrls, 13);
        }
        _os.write(copyrightProtect, 14);
        _os.write(digitalWMProtect, 15);
        if (null != topicIds) {
            _os.write(topicIds, 16);
        }
    }

    /**
     * Appends all 17 fields in tag order, each under its field name, at indent level _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)baseReq, "baseReq");
        _ds.display(title, "title");
        _ds.display(content, "content");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(positionInfo, "positionInfo");
        _ds.display(posProvince, "posProvince");
        _ds.display(posCity, "posCity");
        _ds.display(posAddress, "posAddress");
        _ds.display(posLatitude, "posLatitude");
        _ds.display(posLongitude, "posLongitude");
        _ds.display(postToken, "postToken");
        _ds.display(tieId, "tieId");
        _ds.display(ocId, "ocId");
        _ds.display(imageUrls, "imageUrls");
        _ds.display(copyrightProtect, "copyrightProtect");
        _ds.display(digitalWMProtect, "digitalWMProtect");
        _ds.display(topicIds, "topicIds");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a PostTieReq.
     * Fields are then compared pairwise with JceUtil.equals in tag order, stopping at the first
     * mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (getClass() != o.getClass()) return false;
        PostTieReq t = (PostTieReq)o;
        return (JceUtil.equals(baseReq, t.baseReq) &&
             JceUtil.equals(title, t.title) &&
             JceUtil.equals(content, t.content) &&
             JceUtil.equals(deviceInfo, t.deviceInfo) &&
             JceUtil.equals(positionInfo, t.positionInfo) &&
             JceUtil.equals(posProvince, t.posProvince) &&
             JceUtil.equals(posCity, t.posCity) &&
             JceUtil.equals(posAddress, t.posAddress) &&
             JceUtil.equals(posLatitude, t.posLatitude) &&
             JceUtil.equals(posLongitude, t.posLongitude) &&
             JceUtil.equals(postToken, t.postToken) &&
             JceUtil.equals(tieId, t.tieId) &&
             JceUtil.equals(ocId, t.ocId) &&
             JceUtil.equals(imageUrls, t.imageUrls) &&
             JceUtil.equals(copyrightProtect, t.copyrightProtect) &&
             JceUtil.equals(digitalWMProtect, t.digitalWMProtect) &&
             JceUtil.equals(topicIds, t.topicIds));
    }

    /**
     * Feeds the 17 per-field hashes into Arrays.hashCode, which computes 31*h+x left to right
     * starting from h=1. It covers exactly the fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(title), JceUtil.hashCode(content),
                JceUtil.hashCode(deviceInfo), JceUtil.hashCode(positionInfo), JceUtil.hashCode(posProvince), JceUtil.hashCode(posCity),
                JceUtil.hashCode(posAddress), JceUtil.hashCode(posLatitude), JceUtil.hashCode(posLongitude), JceUtil.hashCode(postToken),
                JceUtil.hashCode(tieId), JceUtil.hashCode(ocId), JceUtil.hashCode(imageUrls), JceUtil.hashCode(copyrightProtect),
                JceUtil.hashCode(digitalWMProtect), JceUtil.hashCode(topicIds)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
    
    public static final Creator<PostTieReq> CREATOR = new Creator<PostTieReq>() {
        public PostTieReq createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(b);
            PostTieReq ptr = new PostTieReq();
            ptr.readFrom(jis);
            
            return ptr;
        }

        public PostTieReq[] newArray(int size) {
            return new PostTieReq[size];
        }
    };
}
