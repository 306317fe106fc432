/*
 * Carries a request to post a skin, encoded under JCE tags 0 to 6: a nested base request, a long
 * id, four strings (name, URL, extra info and a watermark URL) and an int flag. writeTo writes the
 * fields in tag order, and readFrom reads each one back by tag, with every tag optional.
 * writeToParcel and CREATOR put that encoding into one parcel byte array, so the request can cross
 * Android component boundaries. equals, hashCode and display cover the same seven fields. The
 * static cache is a shared decode template for tag 0.
 */
package com.duowan.oclive;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostSkinReq extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Created lazily on the first readFrom and shared by all instances; it only tells the stream
	 * which struct type to decode.
	 */
	static BaseReq cache_baseReq;

    /**
     * Strings default to empty rather than null, so a fresh request still writes tags 2 to 5, as
     * empty strings.
     */
    public PostSkinReq() {
        baseReq = null;
        this.setBaseReq(baseReq);
        ocId = 0l;
        this.setOcId(ocId);
        name = "";
        this.setName(name);
        url = "";
        this.setUrl(url);
        extInfo = "";
        this.setExtInfo(extInfo);
        watermarkUrl = "";
        this.setWatermarkUrl(watermarkUrl);
        digitalWMProtect = 0;
        this.setDigitalWMProtect(digitalWMProtect);
    }

    /**
     * Field initializers run before these setters; a null string passed here replaces the empty
     * default, and writeTo then omits that tag.
     */
    public PostSkinReq(BaseReq baseReq, long ocId, String name, String url, String extInfo, String watermarkUrl, int digitalWMProtect) {
        this.setBaseReq(baseReq);
        this.setOcId(ocId);
        this.setName(name);
        this.setUrl(url);
        this.setExtInfo(extInfo);
        this.setWatermarkUrl(watermarkUrl);
        this.setDigitalWMProtect(digitalWMProtect);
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
        if (null != baseReq) {
            _os.write(baseReq, 0);
        }
        _os.write(ocId, 1);
        if (null != name) {
            _os.write(name, 2);
        }
        if (null != url) {
            _os.write(url, 3);
        }
        if (null != extInfo) {
            _os.write(extInfo, 4);
        }
        if (null != watermarkUrl) {
            _os.write(watermarkUrl, 5);
        }
        _os.write(digitalWMProtect, 6);
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        // The parcel holds the encoding as a single byte array, matched by createByteArray in
        // CREATOR.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(ocId, "ocId");
        _ds.display(name, "name");
        _ds.display(url, "url");
        _ds.display(extInfo, "extInfo");
        _ds.display(watermarkUrl, "watermarkUrl");
        _ds.display(digitalWMProtect, "digitalWMProtect");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        PostSkinReq t = (PostSkinReq) o;
        // Compares the seven fields through JceUtil; hashCode below hashes the same fields, so
        // equal requests hash alike.
        return (JceUtil.equals(baseReq, t.baseReq))
            && (JceUtil.equals(ocId, t.ocId))
            && (JceUtil.equals(name, t.name))
            && (JceUtil.equals(url, t.url))
            && (JceUtil.equals(extInfo, t.extInfo))
            && (JceUtil.equals(watermarkUrl, t.watermarkUrl))
            && (JceUtil.equals(digitalWMProtect, t.digitalWMProtect));
    }

    @Override
    public int hashCode() {
        // Each field's hash fills its own slot, and Arrays.hashCode folds the seven slots into one
        // value.
        int[] result = new int[7];
        result[0] = JceUtil.hashCode(baseReq);
        result[1] = JceUtil.hashCode(ocId);
        result[2] = JceUtil.hashCode(name);
        result[3] = JceUtil.hashCode(url);
        result[4] = JceUtil.hashCode(extInfo);
        result[5] = JceUtil.hashCode(watermarkUrl);
        result[6] = JceUtil.hashCode(digitalWMProtect);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        this.setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));
        this.setOcId(_is.read(this.ocId, 1, false));
        this.setName(_is.readString(2, false));
        this.setUrl(_is.readString(3, false));
        this.setExtInfo(_is.readString(4, false));
        this.setWatermarkUrl(_is.readString(5, false));
        this.setDigitalWMProtect(_is.read(this.digitalWMProtect, 6, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and fills a new no-argument instance
     * through readFrom.
     */
    public static final android.os.Parcelable.Creator<PostSkinReq> CREATOR = new android.os.Parcelable.Creator<PostSkinReq>()
    {
        @Override
        public PostSkinReq createFromParcel(android.os.Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(temp);
            PostSkinReq _input = new PostSkinReq();
            _input.readFrom(_is);
            return _input;
        }

        @Override
        public PostSkinReq[] newArray(int i) {
            return new PostSkinReq[i];
        }
    };

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public long getOcId() {
        return ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public int getDigitalWMProtect() {
        return digitalWMProtect;
    }

    public void setDigitalWMProtect(int digitalWMProtect) {
        this.digitalWMProtect = digitalWMProtect;
    }


    /**
     * Public fields back the getters and setters, which assign with no checks, so callers may use
     * either path.
     */
    public BaseReq baseReq = null;
    public long ocId = 0L;
    public String name = "";
    public String url = "";
    public String extInfo = "";
    public String watermarkUrl = "";
    public int digitalWMProtect = 0;

    /**
     * Short and package-qualified names reported for this struct.
     */
    public java.lang.String className() {
        return "oclive.PostSkinReq";
    }
    public java.lang.String fullClassName() {
        return "com.duowan.oclive.PostSkinReq";
    }
}
