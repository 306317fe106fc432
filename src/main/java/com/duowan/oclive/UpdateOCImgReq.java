/*
 * Holds a request made of a BaseReq header, an oc id, a url, a watermark url, a nick name and an
 * int sex value, and converts it to and from JCE tagged bytes at tags 0 to 5. Every tag is read as
 * optional. On write, each object field is skipped when it is null, so a partly filled request
 * still encodes without a header. writeToParcel stores the JCE bytes in a parcel as one byte
 * array, and CREATOR decodes them back into an instance. equals and hashCode cover the same six
 * fields.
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

public class UpdateOCImgReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public long ocId = 0L;
    public String url = "";
    public String watermarkUrl = "";
    public String nickName = "";
    public int sex = 0;

    /**
     * Passes the field defaults through the setters: a null header, zero ocId and sex, and empty
     * strings. CREATOR relies on this blank instance before readFrom overwrites it.
     */
    public UpdateOCImgReq() {
        setBaseReq(this.baseReq);
        setOcId(this.ocId);
        setUrl(this.url);
        setWatermarkUrl(this.watermarkUrl);
        setNickName(this.nickName);
        setSex(this.sex);
    }

    /**
     * Delegates to the superclass clone and returns null only if that call throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
        _ds.display(this.ocId, "ocId");
        _ds.display(this.url, "url");
        _ds.display(this.watermarkUrl, "watermarkUrl");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.sex, "sex");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        if (this == _o) {
            return true;
        }

        // Requires an exact class match, so an instance of a subclass is never equal to this one.
        if (getClass() != _o.getClass()) {
            return false;
        }
        UpdateOCImgReq t = (UpdateOCImgReq) _o;
        return (JceUtil.equals(this.baseReq, t.baseReq))
                && (JceUtil.equals(this.ocId, t.ocId))
                && (JceUtil.equals(this.url, t.url))
                && (JceUtil.equals(this.watermarkUrl, t.watermarkUrl))
                && (JceUtil.equals(this.nickName, t.nickName))
                && (JceUtil.equals(this.sex, t.sex));
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public String getNickName() {
        return this.nickName;
    }

    public long getOcId() {
        return this.ocId;
    }

    public int getSex() {
        return this.sex;
    }

    public String getUrl() {
        return this.url;
    }

    public String getWatermarkUrl() {
        return this.watermarkUrl;
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes in tag order with Arrays.hashCode, which keeps it
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.url),
                JceUtil.hashCode(this.watermarkUrl), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.sex)});
    }

    public void readFrom(JceInputStream _is) {
        // Creates the shared static cache_baseReq once and hands it to the stream for tag 0. The
        // required flag is false here, so a stream without a header is still accepted.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, false));

        // Passes the current ocId as the value the stream falls back to when tag 1 is missing. The
        // same applies to sex at tag 5.
        setOcId(_is.read(this.ocId, 1, false));

        setUrl(_is.readString(2, false));

        setWatermarkUrl(_is.readString(3, false));

        setNickName(_is.readString(4, false));

        setSex(_is.read(this.sex, 5, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public void writeTo(JceOutputStream _os) {
        // Each object field is written only when it is non-null. The primitives ocId and sex are
        // always written at tags 1 and 5.
        if (this.baseReq != null) {
            _os.write(this.baseReq, 0);
        }

        _os.write(this.ocId, 1);
        if (this.url != null) {
            _os.write(this.url, 2);
        }
        if (this.watermarkUrl != null) {
            _os.write(this.watermarkUrl, 3);
        }
        if (this.nickName != null) {
            _os.write(this.nickName, 4);
        }

        _os.write(this.sex, 5);
    }

    static BaseReq cache_baseReq;

    public UpdateOCImgReq(BaseReq baseReq, long ocId, String url, String watermarkUrl, String nickName, int sex) {
        setBaseReq(baseReq);
        setOcId(ocId);
        setUrl(url);
        setWatermarkUrl(watermarkUrl);
        setNickName(nickName);
        setSex(sex);
    }

    // Parcelable

    public static final Parcelable.Creator<UpdateOCImgReq> CREATOR = new Parcelable.Creator<UpdateOCImgReq>() {
        // Decodes the single byte array that writeToParcel stored. It wraps the bytes in a
        // JceInputStream and reads them into a fresh default instance.
        public UpdateOCImgReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream ip = new JceInputStream();
            ip.wrap(data);

            UpdateOCImgReq temp = new UpdateOCImgReq();
            temp.readFrom(ip);
            return temp;
        }

        public UpdateOCImgReq[] newArray(int size) {
            return new UpdateOCImgReq[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a plain byte array.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int parcelableFlags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * Gives the name without the com.duowan prefix. fullClassName gives the fully qualified form.
     */
    public String className() {
        return "oclive.UpdateOCImgReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UpdateOCImgReq";
    }
}
