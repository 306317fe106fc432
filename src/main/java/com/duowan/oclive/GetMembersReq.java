/*
 * Holds a base request plus zone, oc and identity ids and the pageIndex/pageSize pair, stored in
 * JCE tags 0 through 5 in field order. writeTo emits all six fields every time, and readFrom reads
 * them back by the same tags, with only baseReq required. Android Parcel support routes through
 * those two methods and wraps the JCE bytes as one byte array. Adding a field therefore means
 * adding a matching tag to writeTo and readFrom, and adding the field to equals, hashCode and
 * display.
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

public class GetMembersReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public long zoneId = 0;
    public long ocId = 0;
    public int pageIndex = 0;
    public int pageSize = 0;
    public long identityId = 0;

    /**
     * Each setter gets the field's declared default, so the object starts with baseReq null and
     * every number at 0.
     */
    public GetMembersReq() {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setIdentityId(identityId);
    }

    /**
     * Values are stored as given; the constructor applies no range or sign check to pageIndex or
     * pageSize.
     */
    public GetMembersReq(BaseReq baseReq, long zoneId, long ocId, int pageIndex, int pageSize, long identityId) {
        setBaseReq(baseReq);
        setZoneId(zoneId);
        setOcId(ocId);
        setPageIndex(pageIndex);
        setPageSize(pageSize);
        setIdentityId(identityId);
    }

    public String className() {
        return "oclive.GetMembersReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(baseReq, "baseReq");
        _ds.display(zoneId, "zoneId");
        _ds.display(ocId, "ocId");
        _ds.display(pageIndex, "pageIndex");
        _ds.display(pageSize, "pageSize");
        _ds.display(identityId, "identityId");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetMembersReq t = (GetMembersReq) o;
        // Compares field by field in tag order, and the short-circuit && stops at the first
        // mismatch.
        return (JceUtil.equals(baseReq, t.baseReq)
                && JceUtil.equals(zoneId, t.zoneId)
                && JceUtil.equals(ocId, t.ocId)
                && JceUtil.equals(pageIndex, t.pageIndex)
                && JceUtil.equals(pageSize, t.pageSize)
                && JceUtil.equals(identityId, t.identityId));
    }

    public BaseReq getBaseReq() {
        return baseReq;
    }

    public long getIdentityId() {
        return identityId;
    }

    public long getOcId() {
        return ocId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getZoneId() {
        return zoneId;
    }

    /**
     * Folds the six field hashes with the Arrays.hashCode rule, which starts at 1 and computes
     * result = 31*result + h for each hash. If every field hash were 0, this would give 31^6 =
     * 887503681.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseReq),
                JceUtil.hashCode(zoneId),
                JceUtil.hashCode(ocId),
                JceUtil.hashCode(pageIndex),
                JceUtil.hashCode(pageSize),
                JceUtil.hashCode(identityId)});
    }

    /**
     * This static template is created on the first decode and shared by all instances; it only
     * tells the stream which struct type tag 0 holds.
     */
    static BaseReq cache_baseReq;

    public void readFrom(JceInputStream _is) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
        // Each optional read passes the field's current value as the fallback, so a message
        // without tags 1 to 5 leaves a freshly built object at its zero defaults.
        setZoneId(_is.read(zoneId, 1, false));
        setOcId(_is.read(ocId, 2, false));
        setPageIndex(_is.read(pageIndex, 3, false));
        setPageSize(_is.read(pageSize, 4, false));
        setIdentityId(_is.read(identityId, 5, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * The tag order here mirrors readFrom; renumbering one side alone makes decoded values land in
     * the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(baseReq, 0);
        _os.write(zoneId, 1);
        _os.write(ocId, 2);
        _os.write(pageIndex, 3);
        _os.write(pageSize, 4);
        _os.write(identityId, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes into a new default instance, so any tag absent from the bytes keeps its constructor
     * default.
     */
    public static final Parcelable.Creator<GetMembersReq> CREATOR = new Parcelable.Creator<GetMembersReq>() {
        public GetMembersReq createFromParcel(android.os.Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            GetMembersReq t = new GetMembersReq();
            t.readFrom(_is);
            return t;
        }

        public GetMembersReq[] newArray(int size) {
            return new GetMembersReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] buf = _os.toByteArray();
        _out.writeByteArray(buf);
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetMembersReq";
    }
}
