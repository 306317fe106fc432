/*
 * Holds a single message string as JCE tag 0 and passes through Android parcels as its JCE-encoded
 * bytes. writeTo omits the tag when the message is null, and readFrom reads it as optional. equals
 * and hashCode both depend only on the message.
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

public class SendCloudGameHeartbeatRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The default is a non-null empty string, so a fresh response writes tag 0 holding an empty
     * string rather than omitting it.
     */
    public String sMessage = "";

    public SendCloudGameHeartbeatRsp() {
        setSMessage(this.sMessage);
    }

    public SendCloudGameHeartbeatRsp(String _sMessage) {
        setSMessage(_sMessage);
    }

    public void writeTo(JceOutputStream _os) {
        String message = this.sMessage;
        if (message != null) {
            _os.write(message, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        // The class check above guarantees that this cast succeeds.
        return JceUtil.equals(this.sMessage, ((SendCloudGameHeartbeatRsp) _o).sMessage);
    }

    public int hashCode() {
        // Wrapping the single hash in an array gives 31 plus the field hash rather than the field
        // hash itself; for example, a field hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        // Overwrites sMessage with whatever readString returns for tag 0, including its result
        // when the tag is absent.
        setSMessage(_is.readString(0, false));
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument does not affect the encoding; the parcel always receives the full JCE
     * byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tmpOutputStream = new JceOutputStream();
        writeTo(tmpOutputStream);
        parcel.writeByteArray(tmpOutputStream.toByteArray());
    }

    public static final Creator<SendCloudGameHeartbeatRsp> CREATOR = new Creator<SendCloudGameHeartbeatRsp>() {
        public SendCloudGameHeartbeatRsp createFromParcel(Parcel parcel) {
            byte[] arrayData = parcel.createByteArray();
            JceInputStream tmpInputStream = new JceInputStream();
            tmpInputStream.wrap(arrayData);
            SendCloudGameHeartbeatRsp result = new SendCloudGameHeartbeatRsp();
            result.readFrom(tmpInputStream);
            return result;
        }

        public SendCloudGameHeartbeatRsp[] newArray(int size) {
            return new SendCloudGameHeartbeatRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SendCloudGameHeartbeatRsp";
    }

    public String className() {
        return "HUYA.SendCloudGameHeartbeatRsp";
    }
}
