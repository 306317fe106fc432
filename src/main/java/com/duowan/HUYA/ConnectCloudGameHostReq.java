/*
 * Carries a user id, an app id and startup arguments as a request to connect, and encodes them to
 * the tagged Jce stream and to Android Parcels. writeTo puts tId, sAppId and sStartupArgs under
 * tags 0, 1 and 2, and readFrom expects the same tags. Parcel transfer reuses that encoding:
 * writeToParcel writes the encoded bytes as a single byte array, and CREATOR unwraps that array
 * and runs readFrom on a fresh instance. Both paths therefore agree as long as the tag numbers do.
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
 * 连接游戏主播请求包
 */
public class ConnectCloudGameHostReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    // 用户appId
    public String sAppId = "";

    // 游戏启动参数
    public String sStartupArgs = "";

    /**
     * Passes each field's initializer back through its setter, leaving tId null and both strings
     * empty.
     */
    public ConnectCloudGameHostReq() {
        setTId(tId);
        setSAppId(sAppId);
        setSStartupArgs(sStartupArgs);
    }

    public ConnectCloudGameHostReq(UserId tId, String sAppId, String sStartupArgs) {
        setTId(tId);
        setSAppId(sAppId);
        setSStartupArgs(sStartupArgs);
    }

    public String className() {
        return "HUYA.ConnectCloudGameHostReq";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.ConnectCloudGameHostReq";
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

    public void setSStartupArgs(String sStartupArgs) {
        this.sStartupArgs = sStartupArgs;
    }
    public String getSStartupArgs() {
        return this.sStartupArgs;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(sAppId, "sAppId");
        jcedisplayer.display(sStartupArgs, "sStartupArgs");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because getClass() must match exactly, instances of different subclasses never compare
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConnectCloudGameHostReq o = (ConnectCloudGameHostReq) obj;
        return JceUtil.equals(tId, o.tId) &&
                JceUtil.equals(sAppId, o.sAppId) &&
                JceUtil.equals(sStartupArgs, o.sStartupArgs);
    }

    /**
     * Packs the three per-field hashes into an array so Arrays.hashCode mixes them in field order,
     * matching the fields equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sAppId),
                JceUtil.hashCode(sStartupArgs)
        });
    }

    public void readFrom(JceInputStream _is) {
        // cacheTId is a prototype telling read what struct type to decode at tag 0. It is created
        // on the first read and then shared by all instances.
        if (cacheTId == null) {
            cacheTId = new UserId();
        }
        // read returns a general object, hence the cast; the false flag makes tag 0 optional.
        this.setTId((UserId) _is.read(cacheTId, 0, false));
        this.setSAppId( _is.readString(1, false) );
        this.setSStartupArgs( _is.readString(2, false) );
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sAppId) {
            _os.write(sAppId, 1);
        }
        // Null fields are skipped. For example, a request with tId null writes only tags 1 and 2.
        if (null != sStartupArgs) {
            _os.write(sStartupArgs, 2);
        }
    }

    /**
     * Zero reports that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh stream is used on each call, so toByteArray yields only this object's encoding,
        // which createFromParcel reads back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<ConnectCloudGameHostReq> CREATOR = new Creator<ConnectCloudGameHostReq>() {
        @Override
        public ConnectCloudGameHostReq createFromParcel(Parcel source) {
            // createByteArray reads back the single array writeToParcel wrote, so the Parcel must
            // be positioned at that entry.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            ConnectCloudGameHostReq req = new ConnectCloudGameHostReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public ConnectCloudGameHostReq[] newArray(int size) {
            return new ConnectCloudGameHostReq[size];
        }
    };


    /**
     * Static, created lazily by readFrom and shared across all instances.
     */
    static UserId cacheTId;
}
