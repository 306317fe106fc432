/*
 * Wraps a single server message returned for a disconnect request and converts it to and from the
 * tagged Jce stream and Android Parcels. The message is the only field and travels under tag 0.
 * writeToParcel stores the stream encoding as one byte array, and CREATOR decodes it back with
 * readFrom.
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
 * 断开连接主播响应包
 */
public class DisconnectCloudGameHostRsp extends JceStruct implements Cloneable, Parcelable {
    // 服务端返回码，和提示
    public String sMessage = "";

    /**
     * Keeps the empty-string initializer by passing it back through the setter.
     */
    public DisconnectCloudGameHostRsp() {
        setSMessage(sMessage);
    }

    public DisconnectCloudGameHostRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String className() {
        return "HUYA.DisconnectCloudGameHostRsp";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.DisconnectCloudGameHostRsp";
    }
    /**
     * Yields null if super.clone throws.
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

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DisconnectCloudGameHostRsp o = (DisconnectCloudGameHostRsp) obj;
        return JceUtil.equals(sMessage, o.sMessage);
    }

    /**
     * Even with one field, the hash is taken over a one-slot array, keeping the same scheme as the
     * other message types.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(sMessage)
        });
    }

    /**
     * Tag 0 is optional, and the result replaces sMessage via the setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setSMessage( _is.readString(0, false) );
    }

    /**
     * A null message writes no tag at all, leaving the stream empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<DisconnectCloudGameHostRsp> CREATOR = new Creator<DisconnectCloudGameHostRsp>() {
        @Override
        public DisconnectCloudGameHostRsp createFromParcel(Parcel source) {
            // Reads the one byte array from writeToParcel and decodes it into a fresh instance.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            DisconnectCloudGameHostRsp rsp = new DisconnectCloudGameHostRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public DisconnectCloudGameHostRsp[] newArray(int size) {
            return new DisconnectCloudGameHostRsp[size];
        }
    };
}
