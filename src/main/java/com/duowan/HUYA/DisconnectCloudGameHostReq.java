/*
 * Builds a request to disconnect from a host, identified by user id, app id and room id, and
 * converts it to and from the tagged Jce stream and Android Parcels. tId, sAppId and sRoomId
 * travel under tags 0, 1 and 2 in both writeTo and readFrom. Parcel transfer wraps that same
 * encoding in one byte array, which CREATOR decodes back into a new instance through readFrom.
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

/**
 * 断开连接主播请求包
 */
public class DisconnectCloudGameHostReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    // 用户appId
    public String sAppId = "";

    // 房间号
    public String sRoomId = "";

    /**
     * Re-applies the field initializers, so tId starts null and both strings start empty.
     */
    public DisconnectCloudGameHostReq() {
        setTId(tId);
        setSAppId(sAppId);
        setSRoomId(sRoomId);
    }

    public DisconnectCloudGameHostReq(UserId tId, String sAppId, String sRoomId) {
        setTId(tId);
        setSAppId(sAppId);
        setSRoomId(sRoomId);
    }

    public String className() {
        return "HUYA.DisconnectCloudGameHostReq";
    }
    public String fullClassName() {
        return "com.dallevex.mtp.hyns.api.DisconnectCloudGameHostReq";
    }
    /**
     * Returns null when super.clone throws, since the exception is swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public UserId getTId() {
        return this.tId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }
    public String getSAppId() {
        return this.sAppId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }
    public String getSRoomId() {
        return this.sRoomId;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(sAppId, "sAppId");
        jcedisplayer.display(sRoomId, "sRoomId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DisconnectCloudGameHostReq o = (DisconnectCloudGameHostReq) obj;
        return JceUtil.equals(tId, o.tId) &&
                JceUtil.equals(sAppId, o.sAppId) &&
                JceUtil.equals(sRoomId, o.sRoomId);
    }

    /**
     * The three field hashes are combined in the same order that equals compares the fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sAppId),
                JceUtil.hashCode(sRoomId)
        });
    }

    public void readFrom(JceInputStream _is) {
        // A single static UserId serves as the type template for decoding tag 0; it is built on
        // first use.
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        // Each tag is optional, and the decoded result replaces tId through its setter.
        this.setTId((UserId) _is.read(cacheTId, 0, false));
        this.setSAppId( _is.readString(1, false) );
        this.setSRoomId( _is.readString(2, false) );
    }

    /**
     * Null fields produce no tag. For example, a request holding only a room id writes tag 2
     * alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sAppId) {
            _os.write(sAppId, 1);
        }
        if (null != sRoomId) {
            _os.write(sRoomId, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Encodes through writeTo and stores the bytes as one Parcel array, the form createFromParcel
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<DisconnectCloudGameHostReq> CREATOR = new Creator<DisconnectCloudGameHostReq>() {
        @Override
        public DisconnectCloudGameHostReq createFromParcel(Parcel source) {
            // Must read exactly the one byte array writeToParcel wrote before decoding it.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            DisconnectCloudGameHostReq req = new DisconnectCloudGameHostReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public DisconnectCloudGameHostReq[] newArray(int size) {
            return new DisconnectCloudGameHostReq[size];
        }
    };

    /**
     * Created lazily and shared by every instance through readFrom.
     */
    static UserId cacheTId;
}
