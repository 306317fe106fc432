/*
 * Holds a response made of a nested BaseRsp, an int status, a content-type string and a raw byte
 * payload, and converts it to and from the JCE tagged binary format. writeTo and readFrom are the
 * only encoding path: Parcel transport wraps the same JCE bytes, so both directions rely on tags 0
 * to 3 in the same order. The static cache fields are shared by every instance and exist only to
 * guide readFrom.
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

public class MiniProgramQRCodeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by reading back the byte array that writeToParcel stored and decoding
     * it with readFrom, so the two sides must keep the same tag layout.
     */
    public static final Creator<MiniProgramQRCodeRsp> CREATOR = new Creator<MiniProgramQRCodeRsp>() {
        @Override
        public MiniProgramQRCodeRsp createFromParcel(Parcel in) {
            byte[] array = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(array);
            MiniProgramQRCodeRsp value = new MiniProgramQRCodeRsp();
            value.readFrom(jis);
            return value;
        }

        @Override
        public MiniProgramQRCodeRsp[] newArray(int size){
            return new MiniProgramQRCodeRsp[size];
        }
    };

    /**
     * Created lazily on the first readFrom and then shared by all instances; it tells the reader
     * which struct type tag 0 holds.
     */
    static BaseRsp cache_baseRsp;
    /**
     * A one-byte sample array whose only job is to tell the reader that tag 3 holds a byte array.
     */
    static byte[] cache_buffer;

    public BaseRsp baseRsp = null;
    public int status = 0;
    public String contentType = "";
    public byte[] buffer = null;

    /**
     * Passes each field's initial value through its setter, so a default instance has a null
     * baseRsp and buffer, status 0 and an empty contentType.
     */
    public MiniProgramQRCodeRsp(){
        setBaseRsp(baseRsp);
        setStatus(status);
        setContentType(contentType);
        setBuffer(buffer);
    }

    public MiniProgramQRCodeRsp(BaseRsp baseRsp, int status, String contentType, byte[] buffer) {
        setBaseRsp(baseRsp);
        setStatus(status);
        setContentType(contentType);
        setBuffer(buffer);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {}
        return o;
    }

    public String className() {
        return "oclive.MiniProgramQRCodeRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.MiniProgramQRCodeRsp";
    }

    @Override
    public void display(StringBuilder __sb, int __level) {
        JceDisplayer __jd = new JceDisplayer(__sb, __level);
        __jd.display(baseRsp, "baseRsp");
        __jd.display(status, "status");
        __jd.display(contentType, "contentType");
        __jd.display(buffer, "buffer");
    }

    @Override
    public boolean equals(Object __that) {
        if (this == __that)
            return true;
        if (__that == null)
            return false;
        if (getClass() != __that.getClass())
            return false;
        MiniProgramQRCodeRsp t = (MiniProgramQRCodeRsp) __that;
        return (
                JceUtil.equals(baseRsp, t.baseRsp)
                        && JceUtil.equals(status, t.status)
                        && JceUtil.equals(contentType, t.contentType)
                        && JceUtil.equals(buffer, t.buffer)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(baseRsp),
                JceUtil.hashCode(status),
                JceUtil.hashCode(contentType),
                JceUtil.hashOfBytes(buffer)
        });
    }

    @Override
    public void writeTo(JceOutputStream __jos) {
        if (null != baseRsp) {
            __jos.write(baseRsp, 0);
        }
        __jos.write(status, 1);
        if (null != contentType) {
            __jos.write(contentType, 2);
        }
        if (null != buffer) {
            __jos.write(buffer, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream __jis) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        // Every tag is read as optional; the current field value or cache sample is passed in as
        // the type and fallback for a missing tag.
        setBaseRsp((BaseRsp) __jis.read(cache_baseRsp, 0, false));
        setStatus((int) __jis.read(status, 1, false));
        setContentType(__jis.readString(2, false));
        if (null == cache_buffer) {
            cache_buffer = new byte[]{0};
        }
        setBuffer((byte[]) __jis.read(cache_buffer, 3, false));
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }
}
