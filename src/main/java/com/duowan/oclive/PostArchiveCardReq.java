/*
 * Models the request that posts an archive card and converts it to and from the tagged JCE binary
 * form. It carries a nested request header, an image address with its pixel width and height, a
 * template id, an ocId and a post token. writeTo and readFrom share one tag numbering, 0 to 6, so
 * each field must keep the same tag on both sides and in whatever decodes these bytes. The
 * Parcelable support reuses that same encoding by storing the bytes in a Parcel. equals and
 * hashCode cover the same seven fields, so equal objects hash alike.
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

public class PostArchiveCardReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null; // 业务请求基本信息
    public String imgUrl = ""; // 图片url
    public int imgWidth = 0; // 图片宽度
    public int imgHeight = 0; // 图片高度
    public long templateId = 0; // 模板id
    public long ocId = 0;
    public String postToken = "";

    /**
     * Passes each field initializer's value back through its setter, so a new instance starts with
     * a null baseReq, empty strings and zero numbers. createFromParcel builds on this state before
     * calling readFrom.
     */
    public PostArchiveCardReq() {
        setBaseReq(baseReq);
        setImgUrl(imgUrl);
        setImgWidth(imgWidth);
        setImgHeight(imgHeight);
        setTemplateId(templateId);
        setOcId(ocId);
        setPostToken(postToken);
    }
    public PostArchiveCardReq(BaseReq baseReq, String imgUrl, int imgWidth, int imgHeight, long templateId, long ocId, String postToken) {
        setBaseReq(baseReq);
        setImgUrl(imgUrl);
        setImgWidth(imgWidth);
        setImgHeight(imgHeight);
        setTemplateId(templateId);
        setOcId(ocId);
        setPostToken(postToken);
    }

    public String className() {
        return "oclive.PostArchiveCardReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.PostArchiveCardReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is always passed to the stream, while the strings at tags 1 and 6 are emitted only
        // when non-null. With imgUrl null, the output holds tags 0, 2, 3, 4, 5 and 6.
        _os.write(baseReq, 0);
        if (null != imgUrl) {
            _os.write(imgUrl, 1);
        }
        _os.write(imgWidth, 2);
        _os.write(imgHeight, 3);
        _os.write(templateId, 4);
        _os.write(ocId, 5);
        if (null != postToken) {
            _os.write(postToken, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static cache_baseReq is created on first use and then shared by every instance. It
        // gives the stream the struct type to decode at tag 0, which is read as required here.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq)_is.read(cache_baseReq, 0, true));

        setImgUrl(_is.readString(1, false));

        // Each numeric read passes the field's current value as the default for an absent optional
        // tag, so on a fresh instance a missing tag leaves the value at 0.
        setImgWidth(_is.read(this.imgWidth, 2, false));

        setImgHeight(_is.read(this.imgHeight, 3, false));

        setTemplateId(_is.read(this.templateId, 4, false));

        setOcId(_is.read(this.ocId, 5, false));

        setPostToken(_is.readString(6, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists the fields in tag order at the given indent level, using JceDisplayer for the
        // layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseReq, "baseReq");
        _ds.display(imgUrl, "imgUrl");
        _ds.display(imgWidth, "imgWidth");
        _ds.display(imgHeight, "imgHeight");
        _ds.display(templateId, "templateId");
        _ds.display(ocId, "ocId");
        _ds.display(postToken, "postToken");
    }



    @Override
    public int hashCode() {
        // Feeds the seven per-field hashes to Arrays.hashCode, which folds them as 31*acc + h
        // starting from 1. For two hashes 2 and 3 alone, that fold gives 31*(31+2)+3 = 1026, so
        // field order changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq), JceUtil.hashCode(imgUrl), JceUtil.hashCode(imgWidth),
                JceUtil.hashCode(imgHeight), JceUtil.hashCode(templateId), JceUtil.hashCode(ocId), JceUtil.hashCode(postToken)});
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o)
            return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a PostArchiveCardReq.
        if (null == _o || getClass() != _o.getClass())
            return false;
        PostArchiveCardReq _t = (PostArchiveCardReq)_o;
        return JceUtil.equals(baseReq, _t.baseReq)
        && JceUtil.equals(imgUrl, _t.imgUrl)
        && JceUtil.equals(imgWidth, _t.imgWidth)
        && JceUtil.equals(imgHeight, _t.imgHeight)
        && JceUtil.equals(templateId, _t.templateId)
        && JceUtil.equals(ocId, _t.ocId)
        && JceUtil.equals(postToken, _t.postToken)
        ;
    }


    @Override
    public Object clone() {
        Object _o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same baseReq object. If
            // the catch ever ran, the method would return null.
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

    public String getImgUrl() {
        return this.imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgWidth() {
        return this.imgWidth;
    }
    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return this.imgHeight;
    }
    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public long getTemplateId() {
        return this.templateId;
    }
    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public long getOcId() {
        return this.ocId;
    }
    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public String getPostToken() {
        return this.postToken;
    }
    public void setPostToken(String postToken) {
        this.postToken = postToken;
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel, so the two must stay
     * symmetric: one writeByteArray on the way out and one createByteArray on the way in.
     */
    public static final Parcelable.Creator<PostArchiveCardReq> CREATOR = new Creator<PostArchiveCardReq>() {
        @Override
        public PostArchiveCardReq[] newArray(int size) {
                return new PostArchiveCardReq[size];
        }
        
        @Override
        public PostArchiveCardReq createFromParcel(Parcel source) {
            byte[] _ba = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_ba);
            PostArchiveCardReq _out = new PostArchiveCardReq();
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
     * flags is not used. The whole struct goes into the parcel as a single byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags){
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Holds the prototype that readFrom creates lazily. Because it is static, all instances and
     * threads share it.
     */
    static BaseReq cache_baseReq;
}
