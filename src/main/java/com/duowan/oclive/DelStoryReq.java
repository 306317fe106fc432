/*
 * Models a delete-story request with baseReq, storyId and ocId, and encodes it in Jce tagged form
 * under tags 0, 1 and 2. readFrom mirrors writeTo tag by tag, and the Parcelable implementation
 * moves the object as its Jce byte array: writeToParcel encodes, and CREATOR decodes into a new
 * instance. The static cache_baseReq is shared by all instances and is created on the first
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
* 删除一个故事
*/
public class DelStoryReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;

    /**
     * 故事Id
     */
    public long storyId = 0L;

    public long ocId = 0L;

    /**
     * Reassigns each field its initial value through the setter, so a fresh request has a null
     * baseReq and zero ids.
     */
    public DelStoryReq() {
        this.setBaseReq(this.baseReq);
        this.setStoryId(this.storyId);
        this.setOcId(this.ocId);
    }

    @Override
    public Object clone() {
        Object o = null;

        // super.clone makes a shallow copy that shares baseReq; the method returns null only when
        // CloneNotSupportedException is raised.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;

    }

    public DelStoryReq(BaseReq baseReq, long storyId, long ocId) {
        this.setBaseReq(baseReq);
        this.setStoryId(storyId);
        this.setOcId(ocId);
    }

    public String className() {
        return "oclive.DelStoryReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseReq, "baseReq");
        displayer.display(this.storyId, "storyId");
        displayer.display(this.ocId, "ocId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DelStoryReq req = (DelStoryReq) other;
            return !JceUtil.equals(this.baseReq, req.baseReq) ? false : (!JceUtil.equals(this.storyId, req.storyId) ? false : JceUtil.equals(this.ocId, req.ocId));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.oclive.DelStoryReq";
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public long getOcId() {
        return this.ocId;
    }

    public long getStoryId() {
        return this.storyId;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the fields that equals checks; for per-field hashes a, b, c the
        // result is ((31 + a) * 31 + b) * 31 + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.storyId), JceUtil.hashCode(this.ocId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is allocated once into the static field and reused by every instance.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }

        // baseReq is required, while storyId and ocId are optional and fall back to the values the
        // fields already hold.
        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
        this.setStoryId(stream.read(this.storyId, 1, false));
        this.setOcId(stream.read(this.ocId, 2, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setStoryId(long storyId) {
        this.storyId = storyId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // These tags must match readFrom; for example, storyId 42 is written as tag 1 and decoded
        // from tag 1 back into storyId.
        stream.write(this.baseReq, 0);
        stream.write(this.storyId, 1);
        stream.write(this.ocId, 2);
    }

    static BaseReq cache_baseReq;

    @Override
    public int describeContents() {
        // No file descriptors are included, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The Jce bytes are written as one array, which createFromParcel recovers with
        // createByteArray.
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<DelStoryReq> CREATOR = new Parcelable.Creator<DelStoryReq>() {

        @Override
        public DelStoryReq createFromParcel(Parcel in) {
            // The bytes are wrapped into a stream before decoding into a default-constructed
            // instance, so any optional tag that is absent keeps its zero.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(data);
            com.duowan.oclive.DelStoryReq result = new com.duowan.oclive.DelStoryReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public DelStoryReq[] newArray(int size) {
            return new DelStoryReq[size];
        }
    };
}
