/*
 * Holds a request made of a required BaseReq at tag 0 and six optional values at tags 1 to 6:
 * three strings, an int and two longs, all in the JCE tag format. writeTo and readFrom must use
 * the same tag for each field, and the Parcel path depends on that. It writes the JCE bytes as one
 * array and decodes them into a fresh default instance. equals, hashCode and display all walk the
 * same seven fields in tag order.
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

public class SaveZoneInfoReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public String title = "";
    public String description = "";
    public String bgImgUrl = "";
    public int joinType = 0;
    public long zoneId = 0;
    public long ocId = 0;

    /**
     * Field initializers run first, so these calls keep the defaults: null baseReq, empty strings,
     * and 0 for joinType, zoneId and ocId.
     */
    public SaveZoneInfoReq() {
        setBaseReq(this.baseReq);
        setTitle(this.title);
        setDescription(this.description);
        setBgImgUrl(this.bgImgUrl);
        setJoinType(this.joinType);
        setZoneId(this.zoneId);
        setOcId(this.ocId);
    }

    public SaveZoneInfoReq(BaseReq baseReq, String title, String description, String bgImgUrl, int joinType, long zoneId, long ocId) {
        setBaseReq(baseReq);
        setTitle(title);
        setDescription(description);
        setBgImgUrl(bgImgUrl);
        setJoinType(joinType);
        setZoneId(zoneId);
        setOcId(ocId);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBgImgUrl() {
        return this.bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public int getJoinType() {
        return this.joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public long getZoneId() {
        return this.zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getOcId() {
        return this.ocId;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseReq, "baseReq");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.description, "description");
        jceDisplayer.display(this.bgImgUrl, "bgImgUrl");
        jceDisplayer.display(this.joinType, "joinType");
        jceDisplayer.display(this.zoneId, "zoneId");
        jceDisplayer.display(this.ocId, "ocId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SaveZoneInfoReq saveZoneInfoReq = (SaveZoneInfoReq) obj;
        if (!JceUtil.equals(this.baseReq, saveZoneInfoReq.baseReq) || !JceUtil.equals(this.title, saveZoneInfoReq.title) || !JceUtil.equals(this.description, saveZoneInfoReq.description) || !JceUtil.equals(this.bgImgUrl, saveZoneInfoReq.bgImgUrl) || !JceUtil.equals(this.joinType, saveZoneInfoReq.joinType) || !JceUtil.equals(this.zoneId, saveZoneInfoReq.zoneId) || !JceUtil.equals(this.ocId, saveZoneInfoReq.ocId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Per-field hashes are packed into an int array in tag order and folded by
        // Arrays.hashCode. Any field added to equals must also be added here.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.title), JceUtil.hashCode(this.description), JceUtil.hashCode(this.bgImgUrl), JceUtil.hashCode(this.joinType), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static BaseReq is created on first use and passed to read only as the type template
        // for tag 0, which is required.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        // The three strings are read from tags 1 to 3 as optional fields.
        setTitle(jceInputStream.readString(1, false));
        setDescription(jceInputStream.readString(2, false));
        setBgImgUrl(jceInputStream.readString(3, false));
        // For the primitives, the current field value is passed as the fallback. On an instance
        // fresh from createFromParcel, an absent tag 4, 5 or 6 therefore leaves 0 in place.
        setJoinType(jceInputStream.read(this.joinType, 4, false));
        setZoneId(jceInputStream.read(this.zoneId, 5, false));
        setOcId(jceInputStream.read(this.ocId, 6, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.baseReq, 0);
        // Null strings are skipped, so their tag is simply left out. The int and long fields at
        // tags 4 to 6 are written every time, even when they hold 0.
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        String description = this.description;
        if (description != null) {
            jceOutputStream.write(description, 2);
        }
        String bgImgUrl = this.bgImgUrl;
        if (bgImgUrl != null) {
            jceOutputStream.write(bgImgUrl, 3);
        }
        jceOutputStream.write(this.joinType, 4);
        jceOutputStream.write(this.zoneId, 5);
        jceOutputStream.write(this.ocId, 6);
    }

    public String className() {
        return "oclive.SaveZoneInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.SaveZoneInfoReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; the parcel carries only the byte array from writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static BaseReq cache_baseReq;
    public static final Parcelable.Creator<SaveZoneInfoReq> CREATOR = new Parcelable.Creator<SaveZoneInfoReq>() {
        @Override
        public SaveZoneInfoReq createFromParcel(Parcel parcel) {
            // A byte array without tag 0 cannot satisfy the required read in readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            SaveZoneInfoReq saveZoneInfoReq = new SaveZoneInfoReq();
            saveZoneInfoReq.readFrom(jceInputStream);
            return saveZoneInfoReq;
        }

        @Override
        public SaveZoneInfoReq[] newArray(int i) {
            return new SaveZoneInfoReq[i];
        }
    };
}
