/*
 * Holds a base request, the post content as a JSON string, a post id and a list of image URLs, and
 * converts them to and from the JCE binary form. writeTo and readFrom map these to tags 0 to 3.
 * The Parcelable methods carry that same encoding as one byte array, so the tag numbers in the two
 * methods must stay matched.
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

/**
 * 新发帖校验请求
 */
public class TiePostVerifyReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public String contentJson = "";     //内容json字符串
    public long tieId = 0L;
    public ArrayList<String> imageUrls = null;    //图片url集合

    /**
     * Each setter writes back the field's initializer, so a new instance has null baseReq and
     * imageUrls, empty contentJson and tieId 0.
     */
    public TiePostVerifyReq() {
        this.setBaseReq(this.baseReq);
        this.setContentJson(this.contentJson);
        this.setTieId(this.tieId);
        this.setImageUrls(this.imageUrls);
    }

    public TiePostVerifyReq(BaseReq baseReq, String contentJson, long tieId, ArrayList<String> imageUrls) {
        this.setBaseReq(baseReq);
        this.setContentJson(contentJson);
        this.setTieId(tieId);
        this.setImageUrls(imageUrls);
    }

    public String className() {
        return "oclive.TiePostVerifyReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.TiePostVerifyReq";
    }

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
    public void writeTo(JceOutputStream jos) {
        // baseReq, contentJson and imageUrls are written only when non-null, while tieId always
        // goes out at tag 2; for example, a fresh instance writes only tags 1 and 2.
        if (this.baseReq != null) {
            jos.write(this.baseReq, 0);
        }
        if (this.contentJson != null) {
            jos.write(this.contentJson, 1);
        }
        jos.write(this.tieId, 2);
        if (this.imageUrls != null) {
            jos.write(this.imageUrls, 3);
        }
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.baseReq, "baseReq");
        jd.display(this.contentJson, "contentJson");
        jd.display(this.tieId, "tieId");
        jd.display(this.imageUrls, "imageUrls");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TiePostVerifyReq other = (TiePostVerifyReq) obj;
        // Exact-class equality over all four fields, matched by the same four fields in hashCode.
        return (JceUtil.equals(this.baseReq, other.baseReq))
            && (JceUtil.equals(this.contentJson, other.contentJson))
            && (JceUtil.equals(this.tieId, other.tieId))
            && (JceUtil.equals(this.imageUrls, other.imageUrls));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.contentJson),
                JceUtil.hashCode(this.tieId), JceUtil.hashCode(this.imageUrls)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Shared template created on the first read, telling the stream which struct type to
        // decode for tag 0.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        this.setBaseReq((BaseReq) jis.read(cache_baseReq, 0, false));
        this.setContentJson(jis.readString(1, false));
        // Every tag here is optional; tieId is passed its current value as the value to keep for a
        // missing tag.
        this.setTieId(jis.read(this.tieId, 2, false));
        // The single empty-string element is a template marking the list's element type as String;
        // the field stores what jis.read returns.
        if (cache_imageUrls == null) {
            cache_imageUrls = new ArrayList<>();
            cache_imageUrls.add("");
        }
        this.setImageUrls((ArrayList<String>) jis.read(cache_imageUrls, 3, false));
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public String getContentJson() {
        return this.contentJson;
    }

    /**
     * Stores the JSON text as given; nothing here parses or checks it.
     */
    public void setContentJson(String json) {
        this.contentJson = json;
    }

    public long getTieId() {
        return this.tieId;
    }

    public void setTieId(long tieId) {
        this.tieId = tieId;
    }

    public ArrayList<String> getImageUrls() {
        return this.imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Class-wide templates for readFrom, created lazily and shared by every instance.
     */
    static BaseReq cache_baseReq = null;
    static ArrayList<String> cache_imageUrls = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel form is the JCE bytes from writeTo written as one array; flags are ignored.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<TiePostVerifyReq> CREATOR = new Creator<TiePostVerifyReq>() {
        @Override
        public TiePostVerifyReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buf);
            // Decodes into a fresh default instance, so fields whose tags are absent follow
            // readFrom's rules for missing tags.
            TiePostVerifyReq req = new TiePostVerifyReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public TiePostVerifyReq[] newArray(int size) {
            return new TiePostVerifyReq[size];
        }
    };
}
