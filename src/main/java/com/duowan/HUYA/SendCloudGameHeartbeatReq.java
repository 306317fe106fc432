/*
 * Carries a heartbeat request made of a nested UserId struct and two strings (app id and room id)
 * under JCE tags 0 to 2, and moves it through Android parcels as its JCE-encoded bytes. Writing
 * skips any null field. Reading treats every tag as optional and decodes tag 0 through a static
 * UserId template, which is created on the first read and shared by all instances. equals and
 * hashCode both cover all three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.hy.UserId;

import java.util.Arrays;

public class SendCloudGameHeartbeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null by default, unlike the two strings, so a fresh request writes no tag 0 until a UserId
     * is set.
     */
    public UserId tId = null;
    public String sAppId = "";
    public String sRoomId = "";
    /**
     * Template that tells readFrom which struct type to decode at tag 0. It is allocated only
     * there.
     */
    static UserId cache_tId;

    public SendCloudGameHeartbeatReq() {
        setTId(this.tId);
        setSAppId(this.sAppId);
        setSRoomId(this.sRoomId);
    }

    public SendCloudGameHeartbeatReq(UserId _tId, String _sAppId, String _sRoomId) {
        setTId(_tId);
        setSAppId(_sAppId);
        setSRoomId(_sRoomId);
    }

    /**
     * Tags must match readFrom: 0 for the user, 1 for the app id, 2 for the room id. For example,
     * a default request with only sRoomId set encodes tags 1 and 2, because sAppId still holds its
     * non-null empty default and tId is null.
     */
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        String appId = this.sAppId;
        if (appId != null) {
            _os.write(appId, 1);
        }
        String roomId = this.sRoomId;
        if (roomId != null) {
            _os.write(roomId, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sAppId, "sAppId");
        _ds.display(this.sRoomId, "sRoomId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        SendCloudGameHeartbeatReq other = (SendCloudGameHeartbeatReq) _o;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.sAppId, other.sAppId) || !JceUtil.equals(this.sRoomId, other.sRoomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.sRoomId)});
    }

    /**
     * Shallow copy: the clone shares the same UserId object as the original, so changing that
     * object's contents affects both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The cast is needed because the struct read returns the general struct type; the cached
     * UserId argument selects the nested type to decode.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setSAppId(_is.readString(1, false));
        setSRoomId(_is.readString(2, false));
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public String getSRoomId() {
        return this.sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The nested UserId is encoded inline inside the same byte array, not as a separate parcel
     * entry.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tmpOutputStream = new JceOutputStream();
        writeTo(tmpOutputStream);
        parcel.writeByteArray(tmpOutputStream.toByteArray());
    }

    /**
     * Decodes into a fresh instance, so reading starts from the declared defaults before readFrom
     * overwrites each field.
     */
    public static final Creator<SendCloudGameHeartbeatReq> CREATOR = new Creator<SendCloudGameHeartbeatReq>() {
        public SendCloudGameHeartbeatReq createFromParcel(Parcel parcel) {
            byte[] arrayData = parcel.createByteArray();
            JceInputStream tmpInputStream = new JceInputStream();
            tmpInputStream.wrap(arrayData);
            SendCloudGameHeartbeatReq result = new SendCloudGameHeartbeatReq();
            result.readFrom(tmpInputStream);
            return result;
        }

        public SendCloudGameHeartbeatReq[] newArray(int size) {
            return new SendCloudGameHeartbeatReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SendCloudGameHeartbeatReq";
    }

    public String className() {
        return "HUYA.SendCloudGameHeartbeatReq";
    }
}
