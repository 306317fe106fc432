/*
 * Holds the fields of a delete-archive-card request and converts them to and from Jce tagged
 * binary form. writeTo puts baseReq, archiveCardId and ocId under tags 0, 1 and 2, and readFrom
 * reads the same tags back. Android parceling reuses this path: writeToParcel stores the Jce bytes
 * as one byte array, and CREATOR rebuilds an instance by wrapping those bytes and calling
 * readFrom. The static cache_baseReq is shared by all instances and is filled on the first
 * readFrom.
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

/**
 * 删除卡片的请求
 */
public class DelArchiveCardReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    /**
     * 卡片id
     */
    public long archiveCardId = 0L;

    public long ocId = 0L;

    /**
     * Each setter is handed the field's own initial value, so a new instance holds a null baseReq
     * and zero ids until they are set or read.
     */
    public DelArchiveCardReq() {
        this.setBaseReq(this.baseReq);
        this.setArchiveCardId(this.archiveCardId);
        this.setOcId(this.ocId);
    }

    @Override
    public Object clone() {
        Object o = null;

        // The result stays null only if super.clone throws CloneNotSupportedException; otherwise
        // it is a field-by-field copy that shares the same baseReq object.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;

    }

    public DelArchiveCardReq(BaseReq baseReq, long archiveCardId, long ocId) {
        this.setBaseReq(baseReq);
        this.setArchiveCardId(archiveCardId);
        this.setOcId(ocId);
    }

    public String className() {
        return "oclive.DelArchiveCardReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.archiveCardId, "archiveCardId");
        displayer.display(this.ocId, "ocId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DelArchiveCardReq req = (DelArchiveCardReq) other;
            return !JceUtil.equals(this.baseReq, req.baseReq) ? false : (!JceUtil.equals(this.archiveCardId, req.archiveCardId) ? false : JceUtil.equals(this.ocId, req.ocId));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.DelArchiveCardReq";
    }

    public long getArchiveCardId() {
        return this.archiveCardId;
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getOcId() {
        return this.ocId;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests hash alike;
        // Arrays.hashCode folds {a, b, c} as ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.archiveCardId), JceUtil.hashCode(this.ocId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is created once and kept in the static field, so later reads skip this
        // allocation.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // Tag 0 is read with the required flag set, while tags 1 and 2 are optional and get the
        // current field values as their defaults; the tag numbers must match writeTo.
        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
        this.setArchiveCardId(stream.read(this.archiveCardId, 1, false));
        this.setOcId(stream.read(this.ocId, 2, false));
    }

    public void setArchiveCardId(long archiveCardId) {
        this.archiveCardId = archiveCardId;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags must stay in step with readFrom and with the peer's definition; for example,
        // archiveCardId 7 is written under tag 1 and read back from tag 1 into the same field.
        stream.write(this.baseReq, 0);
        stream.write(this.archiveCardId, 1);
        stream.write(this.ocId, 2);
    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The Jce bytes go in as one length-prefixed array, which createFromParcel reads back with
        // createByteArray.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DelArchiveCardReq> CREATOR = new Parcelable.Creator<DelArchiveCardReq>() {

        @Override
        public DelArchiveCardReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The stream must wrap the bytes before readFrom runs; the result starts from the
            // no-argument constructor, so an optional tag missing from the bytes keeps its
            // default.
            _is.wrap(data);
            com.duowan.oclive.DelArchiveCardReq result = new com.duowan.oclive.DelArchiveCardReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public DelArchiveCardReq[] newArray(int size) {
            return new DelArchiveCardReq[size];
        }
    };
}
