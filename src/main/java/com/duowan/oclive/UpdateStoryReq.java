/*
 * Holds a request made of a BaseReq header, a title, a content string, an oc id and a story id,
 * and converts it to and from JCE tagged bytes at tags 0 to 4. The header at tag 0 is the only
 * field read as required, and it is written on every call. The two strings are written only when
 * non-null. writeToParcel stores the JCE encoding in a parcel as a byte array, and CREATOR decodes
 * it back. equals and hashCode both cover all five fields.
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

public class UpdateStoryReq extends JceStruct implements Cloneable, Parcelable {

    public BaseReq baseReq = null;
    public String title = "";
    public String content = "";
    public long ocId = 0L;
    public long storyId = 0L;

    /**
     * Routes the initializer defaults through the setters: a null header, empty title and content,
     * and zero ids. CREATOR uses this blank instance as the target for readFrom.
     */
    public UpdateStoryReq() {
        setBaseReq(this.baseReq);
        setTitle(this.title);
        setContent(this.content);
        setOcId(this.ocId);
        setStoryId(this.storyId);
    }

    /**
     * Delegates to the superclass clone. The result is null only when that call throws.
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
        _ds.display(this.title, "title");
        _ds.display(this.content, "content");
        _ds.display(this.ocId, "ocId");
        _ds.display(this.storyId, "storyId");
    }

    @Override
    public boolean equals(Object _o) {
        if (_o == null) {
            return false;
        }
        if (this == _o) {
            return true;
        }

        // Requires the exact same runtime class, so an instance of a subclass never compares
        // equal.
        if (getClass() != _o.getClass()) {
            return false;
        }
        UpdateStoryReq t = (UpdateStoryReq) _o;
        return (JceUtil.equals(this.baseReq, t.baseReq))
                && (JceUtil.equals(this.title, t.title))
                && (JceUtil.equals(this.content, t.content))
                && (JceUtil.equals(this.ocId, t.ocId))
                && (JceUtil.equals(this.storyId, t.storyId));
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public String getContent() {
        return this.content;
    }

    public long getOcId() {
        return this.ocId;
    }

    public long getStoryId() {
        return this.storyId;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Hashes the five fields in tag order with Arrays.hashCode, matching the fields that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.title), JceUtil.hashCode(this.content),
                JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.storyId)});
    }

    public void readFrom(JceInputStream _is) {
        // The static cache_baseReq is shared across instances and created lazily on the first
        // decode. It is passed to the stream for tag 0 with the required flag set to true.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

        setTitle(_is.readString(1, false));

        setContent(_is.readString(2, false));

        // The current ocId and storyId are passed as the fallbacks the stream returns when
        // optional tags 3 and 4 are absent.
        setOcId(_is.read(this.ocId, 3, false));

        setStoryId(_is.read(this.storyId, 4, false));
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOcId(long ocId) {
        this.ocId = ocId;
    }

    public void setStoryId(long storyId) {
        this.storyId = storyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Tag 0 is written without a null check, while title and content are skipped when null. The
     * two ids are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.baseReq, 0);
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.content != null) {
            _os.write(this.content, 2);
        }

        _os.write(this.ocId, 3);

        _os.write(this.storyId, 4);
    }

    static BaseReq cache_baseReq;

    public UpdateStoryReq(BaseReq baseReq, String title, String content, long ocId, long storyId) {
        setBaseReq(baseReq);
        setTitle(title);
        setContent(content);
        setOcId(ocId);
        setStoryId(storyId);
    }

    // Parcelable

    public static final Parcelable.Creator<UpdateStoryReq> CREATOR = new Parcelable.Creator<UpdateStoryReq>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and
        // decodes it into a new default instance.
        public UpdateStoryReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream ip = new JceInputStream();
            ip.wrap(data);

            UpdateStoryReq temp = new UpdateStoryReq();
            temp.readFrom(ip);
            return temp;
        }

        public UpdateStoryReq[] newArray(int size) {
            return new UpdateStoryReq[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only a plain byte array.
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
     * Returns the name without the com.duowan prefix. fullClassName returns the fully qualified
     * form.
     */
    public String className() {
        return "oclive.UpdateStoryReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UpdateStoryReq";
    }
}
