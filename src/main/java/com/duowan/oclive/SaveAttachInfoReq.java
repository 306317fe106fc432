/*
 * Models a request to save a zone's attached information as a JCE struct. It holds the base
 * request, two lists of ZoneAttachInfo (identity entries and attached entries), a zone id and an
 * ocId under tags 0 to 4. readFrom decodes each tag with a shared static prototype for the struct
 * and list fields, and writeTo encodes them back, skipping either list when it is null. The
 * Parcelable methods carry that JCE encoding as one byte array, and equals, hashCode and display
 * cover the same five fields in tag order.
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
 * 保存附加信息请求
 **/
public class SaveAttachInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static decode prototypes shared by every instance and built lazily on the first readFrom;
     * the stream uses them only to learn the types to decode.
     */
    static BaseReq cache_baseReq;
    /**
     * Holds one sample ZoneAttachInfo once built, so the stream knows the element type for the tag
     * 1 list.
     */
    static ArrayList<ZoneAttachInfo> cache_identityList;
    /**
     * Same role as cache_identityList, for the list under tag 2.
     */
    static ArrayList<ZoneAttachInfo> cache_attachList;

    /**
     * 请求基础信息
     */
    public BaseReq baseReq = null;

    /**
     * 身份信息
     */
    public ArrayList<ZoneAttachInfo> identityList = null;

    /**
     * 附加信息
     */
    public ArrayList<ZoneAttachInfo> attachList = null;

    /**
     * 圈子id
     */
    public long zoneId = 0;

    /**
     * ocId
     */
    public long ocId = 0;

    /**
     * Constructor
     */
    public SaveAttachInfoReq() {
        setBaseReq(baseReq);
        setIdentityList(identityList);
        setAttachList(attachList);
        setZoneId(zoneId);
        setOcId(ocId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow: a clone shares baseReq and both list instances, so adding
            // to a list through one copy is visible through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The JCE bytes go into the Parcel as one array, and createFromParcel's createByteArray is
        // the matching read.
        output.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<SaveAttachInfoReq> CREATOR = new Parcelable.Creator<SaveAttachInfoReq>() {
        public SaveAttachInfoReq createFromParcel(Parcel input) {
            byte[] jceByte = input.createByteArray();
            JceInputStream jis = new JceInputStream(); 
            jis.wrap(jceByte);

            // Starts from the defaults (null lists, zero ids), which readFrom overwrites; for
            // example, a missing tag 3 leaves zoneId at 0.
            SaveAttachInfoReq js = new SaveAttachInfoReq();
            js.readFrom(jis);
            
            return js;
        }
    
        public SaveAttachInfoReq[] newArray(int length) {
            return new SaveAttachInfoReq[length];
        }
    };

    /**
     * Initialize param.
     * @param baseReq 请求基础信息
     * @param identityList 身份信息
     * @param attachList 附加信息
     * @param zoneId 圈子id
     * @param ocId ocId
     */
    public SaveAttachInfoReq(BaseReq baseReq, ArrayList<ZoneAttachInfo> identityList, ArrayList<ZoneAttachInfo> attachList, long zoneId, long ocId) {
        setBaseReq(baseReq);
        setIdentityList(identityList);
        setAttachList(attachList);
        setZoneId(zoneId);
        setOcId(ocId);
    }

    public String className() {
        return "oclive.SaveAttachInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.SaveAttachInfoReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);

        jd.display(baseReq, "baseReq");
        jd.display(identityList, "identityList");
        jd.display(attachList, "attachList");
        jd.display(zoneId, "zoneId");
        jd.display(ocId, "ocId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        SaveAttachInfoReq t = (SaveAttachInfoReq) o;

        // Lists are compared through JceUtil along with the other fields in tag order; the
        // exact-class check above rules out subclasses.
        return JceUtil.equals(baseReq, t.baseReq)
                && JceUtil.equals(identityList, t.identityList)
                && JceUtil.equals(attachList, t.attachList)
                && JceUtil.equals(zoneId, t.zoneId)
                && JceUtil.equals(ocId, t.ocId);
    }

    public int hashCode() {
        // Hashes fold as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3) * 31 + h4, so changing a
        // list's contents changes the result through h1 or h2.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(baseReq)
                , JceUtil.hashCode(identityList)
                , JceUtil.hashCode(attachList)
                , JceUtil.hashCode(zoneId)
                , JceUtil.hashCode(ocId)});
    }

    /**
     * <p>获取请求基础信息。</p>
     * @return 请求基础信息
     */
    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    /**
     * <p>设置请求基础信息。</p>
     * @param baseReq 请求基础信息
     */
    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    /**
     * <p>获取身份信息。</p>
     * @return 身份信息
     */
    public ArrayList<ZoneAttachInfo> getIdentityList() {
        return this.identityList;
    }

    /**
     * <p>设置身份信息。</p>
     * @param identityList 身份信息
     */
    public void setIdentityList(ArrayList<ZoneAttachInfo> identityList) {
        this.identityList = identityList;
    }

    /**
     * <p>获取附加信息。</p>
     * @return 附加信息
     */
    public ArrayList<ZoneAttachInfo> getAttachList() {
        return this.attachList;
    }

    /**
     * <p>设置附加信息。</p>
     * @param attachList 附加信息
     */
    public void setAttachList(ArrayList<ZoneAttachInfo> attachList) {
        this.attachList = attachList;
    }

    /**
     * <p>获取圈子id。</p>
     * @return 圈子id
     */
    public long getZoneId() {
        return this.zoneId;
    }

    /**
     * <p>设置圈子id。</p>
     * @param zoneId 圈子id
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * <p>获取ocId。</p>
     * @return ocId
     */
    public long getOcId() {
        return this.ocId;
    }

    /**
     * <p>设置ocId。</p>
     * @param ocId ocId
     */
    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is required, so data without a base request fails to decode.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        if (cache_identityList == null) {
            // The single element added below exists only to show the element type to the stream;
            // it is never written out.
            cache_identityList = new ArrayList<>();
            ZoneAttachInfo tmpZoneAttachInfo = new ZoneAttachInfo();
            cache_identityList.add(tmpZoneAttachInfo);
        }
        // Optional tag: the stream returns the decoded list, and the prototype passed in serves as
        // the type template.
        setIdentityList((ArrayList<ZoneAttachInfo>) _is.read(cache_identityList, 1, false));
        if (cache_attachList == null) {
            cache_attachList = new ArrayList<>();
            // Built separately from the identity prototype, so the two lists never share a
            // template instance.
            ZoneAttachInfo tmpZoneAttachInfo = new ZoneAttachInfo();
            cache_attachList.add(tmpZoneAttachInfo);
        }
        setAttachList((ArrayList<ZoneAttachInfo>) _is.read(cache_attachList, 2, false));
        // Numeric tags pass the current field as the fallback, so an absent zoneId or ocId keeps 0
        // on a fresh instance.
        setZoneId(_is.read(this.zoneId, 3, false));
        setOcId(_is.read(this.ocId, 4, false));
    }

    public void writeTo(JceOutputStream _os) {
        // baseReq is always written, matching the required read of tag 0 in readFrom.
        _os.write(baseReq, 0);
        // A null list is left out of the output; an empty but non-null list is still written under
        // its tag.
        if (null != identityList) {
            _os.write(identityList, 1);
        }
        if (null != attachList) {
            _os.write(attachList, 2);
        }
        _os.write(zoneId, 3);
        _os.write(ocId, 4);
    }
}
