/*
 * Holds a join-member request as a JCE struct: a required nested BaseReq at tag 0, four long ids
 * at tags 1 to 4 and a description string at tag 5. writeTo and readFrom must use the same tag
 * numbers, because the tags, not the field order, tie the encoded bytes to the fields. Parcel
 * transfer reuses that encoding: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR fills a default instance through readFrom. equals and hashCode cover the same six
 * fields, so equal objects hash alike.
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

public class JoinMemberReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static and shared by every instance, and created on the first readFrom. It is only handed to
     * the stream to name the struct type to decode at tag 0; the decoded value is taken from what
     * read returns.
     */
    static BaseReq cache_baseReq;

    public BaseReq baseReq = null;
    public long zoneId = 0L;
    public long ocId = 0L;
    public long beOCId = 0L;
    public long identityId = 0L;
    public String description = "";

    /**
     * The field initializers already hold these values, so the setter calls leave baseReq null,
     * every id 0 and description empty until readFrom or the setters change them.
     */
    public JoinMemberReq() {
        this.setBaseReq(null);
        this.setZoneId(this.zoneId);
        this.setOcId(this.ocId);
        this.setBeOCId(this.beOCId);
        this.setIdentityId(this.identityId);
        this.setDescription(this.description);
    }

    /**
     * A caught CloneNotSupportedException is swallowed and null is returned, so code that casts
     * the result should allow for null.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return copy;
    }

    /**
     * Writes each field with its name at the given indent level, in tag order, to build debug
     * text.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.zoneId, "zoneId");
        displayer.display(this.ocId, "ocId");
        displayer.display(this.beOCId, "beOCId");
        displayer.display(this.identityId, "identityId");
        displayer.display(this.description, "description");
    }

    /**
     * Only the exact same class can match, so a subclass instance never equals a JoinMemberReq.
     * Fields are compared in tag order, and the chain stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            JoinMemberReq other = (JoinMemberReq) o;
            return !JceUtil.equals(this.baseReq, other.baseReq) ? false : (!JceUtil.equals(this.zoneId, other.zoneId) ? false :
                    (!JceUtil.equals(this.ocId, other.ocId) ? false : (!JceUtil.equals(this.beOCId, other.beOCId) ? false :
                    (!JceUtil.equals(this.identityId, other.identityId) ? false : JceUtil.equals(this.description,
                            other.description)))));
        } else {
            return false;
        }
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getBeOCId() {
        return this.beOCId;
    }

    public String getDescription() {
        return this.description;
    }

    public long getIdentityId() {
        return this.identityId;
    }

    public long getOcId() {
        return this.ocId;
    }

    public long getZoneId() {
        return this.zoneId;
    }

    /**
     * Hashes one int per field, taken from JceUtil, over the same fields equals uses, so two equal
     * requests always give the same code.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.zoneId), JceUtil
                .hashCode(this.ocId), JceUtil.hashCode(this.beOCId), JceUtil.hashCode(this.identityId), JceUtil
                .hashCode(this.description)});
    }

    /**
     * Tag 0 is read as required, so input without a BaseReq fails to decode. The id tags are
     * optional and pass the current field value as the fallback for a missing tag.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
        this.setZoneId(stream.read(this.zoneId, 1, false));
        this.setOcId(stream.read(this.ocId, 2, false));
        this.setBeOCId(stream.read(this.beOCId, 3, false));
        this.setIdentityId(stream.read(this.identityId, 4, false));
        // readString takes no fallback argument, so whatever it yields for a missing tag 5
        // replaces the previous description.
        this.setDescription(stream.readString(5, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setBeOCId(long beOCId) {
        this.beOCId = beOCId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Tags 0 to 4 are always written. Tag 5 is left out when description is null, so a decoder
     * then finds no tag 5.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.baseReq, 0);
        stream.write(this.zoneId, 1);
        stream.write(this.ocId, 2);
        stream.write(this.beOCId, 3);
        stream.write(this.identityId, 4);
        if (this.description != null) {
            stream.write(this.description, 5);
        }
    }

    /**
     * Stores the arguments without checks. A null description is accepted and only drops tag 5
     * from the writeTo output.
     */
    public JoinMemberReq(BaseReq baseReq, long zoneId, long ocId, long beOCId, long identityId, String description) {
        this.setBaseReq(baseReq);
        this.setZoneId(zoneId);
        this.setOcId(ocId);
        this.setBeOCId(beOCId);
        this.setIdentityId(identityId);
        this.setDescription(description);
    }

    /**
     * Module-prefixed short name; fullClassName below returns the Java package name instead.
     */
    public String className() {
        return "oclive.JoinMemberReq";
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is JCE-encoded first, so the parcel carries one byte array rather than
        // separate fields; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.oclive.JoinMemberReq";
    }

    public static final Creator<JoinMemberReq> CREATOR = new Creator<JoinMemberReq>() {
        @Override
        public JoinMemberReq createFromParcel(Parcel source) {
            // Must read the single byte array that writeToParcel wrote, at the same position in
            // the parcel.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(data);
            // Starts from a default instance, so id tags missing from the bytes keep the
            // constructor's zero values.
            JoinMemberReq object = new JoinMemberReq();
            object.readFrom(jceInputStream);
            return object;
        }

        @Override
        public JoinMemberReq[] newArray(int size) {
            return new JoinMemberReq[size];
        }
    };
}
