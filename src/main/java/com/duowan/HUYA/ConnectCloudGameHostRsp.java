/*
 * Holds the server's reply to a connect request: a message, room id, TCP server address and port,
 * heartbeat interval and extra data. It converts these to and from the tagged Jce stream and
 * Android Parcels. writeTo emits the six fields under tags 0 to 5 in declaration order, and
 * readFrom reads the same tags back. writeToParcel stores that encoding as one byte array and
 * CREATOR decodes it into a fresh instance, so the Parcel form follows the stream tags.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 连接游戏主播响应包
 */
public class ConnectCloudGameHostRsp extends JceStruct implements Cloneable, Parcelable {
    // 服务器返回code，和提示
    public String sMessage = "";

    // 房间号
    public String sRoomId = "";

    // 基于TCP的服务器IP
    public String sServerIP = "";

    // 基于TCP的服务器Port
    public int iPort = 0;

    // 心跳时间间隔
    public int iHeartBeatInterval = 0;

    // 保留的业务参数
    public String sExtraData = "";

    /**
     * Feeds each field's initializer back through its setter, so a blank reply has empty strings
     * and zero for both port and heartbeat interval.
     */
    public ConnectCloudGameHostRsp() {
        setSMessage(sMessage);
        setSRoomId(sRoomId);
        setSServerIP(sServerIP);
        setIPort(iPort);
        setIHeartBeatInterval(iHeartBeatInterval);
        setSExtraData(sExtraData);
    }

    public ConnectCloudGameHostRsp(String sMessage, String sRoomId, String sServerIP, int iPort, int iHeartBeatInterval, String sExtraData) {
        setSMessage(sMessage);
        setSRoomId(sRoomId);
        setSServerIP(sServerIP);
        setIPort(iPort);
        setIHeartBeatInterval(iHeartBeatInterval);
        setSExtraData(sExtraData);
    }

    public String className() {
        return "HUYA.ConnectCloudGameHostRsp";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.ConnectCloudGameHostRsp";
    }
    /**
     * A null result is returned if super.clone throws.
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


    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }
    public String getSMessage() {
        return this.sMessage;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }
    public String getSRoomId() {
        return this.sRoomId;
    }

    public void setSServerIP(String sServerIP) {
        this.sServerIP = sServerIP;
    }
    public String getSServerIP() {
        return this.sServerIP;
    }

    public void setIPort(int iPort) {
        this.iPort = iPort;
    }
    public int getIPort() {
        return this.iPort;
    }

    public void setIHeartBeatInterval(int iHeartBeatInterval) {
        this.iHeartBeatInterval = iHeartBeatInterval;
    }
    public int getIHeartBeatInterval() {
        return this.iHeartBeatInterval;
    }

    public void setSExtraData(String sExtraData) {
        this.sExtraData = sExtraData;
    }
    public String getSExtraData() {
        return this.sExtraData;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sMessage, "sMessage");
        jcedisplayer.display(sRoomId, "sRoomId");
        jcedisplayer.display(sServerIP, "sServerIP");
        jcedisplayer.display(iPort, "iPort");
        jcedisplayer.display(iHeartBeatInterval, "iHeartBeatInterval");
        jcedisplayer.display(sExtraData, "sExtraData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConnectCloudGameHostRsp o = (ConnectCloudGameHostRsp) obj;
        // The int fields are compared with JceUtil.equals like the strings, so all six must match.
        return JceUtil.equals(sMessage, o.sMessage) &&
                JceUtil.equals(sRoomId, o.sRoomId) &&
                JceUtil.equals(sServerIP, o.sServerIP) &&
                JceUtil.equals(iPort, o.iPort) &&
                JceUtil.equals(iHeartBeatInterval, o.iHeartBeatInterval) &&
                JceUtil.equals(sExtraData, o.sExtraData);
    }

    /**
     * Each field hash goes into a six-slot array in the order equals checks them, and
     * Arrays.hashCode folds the slots into one value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(sMessage),
                JceUtil.hashCode(sRoomId),
                JceUtil.hashCode(sServerIP),
                JceUtil.hashCode(iPort),
                JceUtil.hashCode(iHeartBeatInterval),
                JceUtil.hashCode(sExtraData)
        });
    }

    /**
     * Tags are read in the order writeTo writes them, and every tag is optional.
     */
    public void readFrom(JceInputStream _is) {
        this.setSMessage( _is.readString(0, false) );
        this.setSRoomId( _is.readString(1, false) );
        this.setSServerIP( _is.readString(2, false) );
        // The current iPort is passed as the fallback, so a stream without tag 3 leaves the port
        // at its prior value, which is 0 on a new instance. The same holds for the heartbeat
        // interval at tag 4.
        this.setIPort( _is.read(iPort, 3, false) );
        this.setIHeartBeatInterval( _is.read(iHeartBeatInterval, 4, false) );
        this.setSExtraData( _is.readString(5, false) );
    }

    /**
     * Strings are written only when non-null, but the two ints always are, so even a blank reply
     * carries tags 3 and 4. For example, iPort 8080 and interval 30 come back as 8080 and 30 after
     * readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
        if (null != sRoomId) {
            _os.write(sRoomId, 1);
        }
        if (null != sServerIP) {
            _os.write(sServerIP, 2);
        }
        _os.write(iPort, 3);
        _os.write(iHeartBeatInterval, 4);
        if (null != sExtraData) {
            _os.write(sExtraData, 5);
        }
    }

    /**
     * No file descriptors are held, so this returns zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole reply is first encoded to a stream, and the Parcel then holds just that one
        // byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<ConnectCloudGameHostRsp> CREATOR = new Creator<ConnectCloudGameHostRsp>() {
        @Override
        public ConnectCloudGameHostRsp createFromParcel(Parcel source) {
            // Reads back the single array written by writeToParcel and decodes it with readFrom.
            // The layout inside the Parcel is the stream encoding, not one Parcel entry per field.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            ConnectCloudGameHostRsp rsp = new ConnectCloudGameHostRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public ConnectCloudGameHostRsp[] newArray(int size) {
            return new ConnectCloudGameHostRsp[size];
        }
    };
}
