/*
 * Carries the common response header: a protocol version, a result code and a message. It is
 * encoded as JCE tags 0 to 2, with tag 0 required on read. Parcels carry the same JCE bytes as one
 * byte array.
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

@SuppressWarnings("ALL")
public class BaseRsp extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * [0, -] 版本号
     */
    public int version = 1;

    /**
     * [1, -] 返回码
     */
    public int code = 200;

    /**
     * [2, -] 返回信息
     */
    public String message = "";

    /**
     * Decodes a Parcel filled by writeToParcel: the byte array is unwrapped and passed through
     * readFrom into a new BaseRsp.
     */
    public static final Creator<BaseRsp> CREATOR = new Creator<BaseRsp>()
    {
        @Override
        public BaseRsp createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            BaseRsp r = new BaseRsp();
            r.readFrom(is);
            return r;
        }

        @Override
        public BaseRsp[] newArray(int size)
        {
            return new BaseRsp[size];
        }
    };


    @Override
    public void readFrom(JceInputStream stream)
    {
        // Tag 0 is required, so a response without a version fails to decode rather than
        // defaulting to 1.
        this.setVersion(stream.read(version, 0, true));
        // The current code is the fallback. A fresh object keeps 200 when tag 1 is absent.
        this.setCode(stream.read(code, 1, false));
        this.setMessage(stream.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        stream.write(version, 0);
        stream.write(code, 1);
        // A null message is skipped and leaves tag 2 absent, while version and code are always
        // written.
        if (message != null)
        {
            stream.write(message, 2);
        }
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.BaseRsp";
    }

    public String className()
    {
        return "oclive.BaseRsp";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(version, "version");
        _ds.display(code, "code");
        _ds.display(message, "message");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy sharing the message String. If cloning throws, the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        BaseRsp r = (BaseRsp) o;
        // All three fields must match, with the message compared by value.
        return JceUtil.equals(this.version, r.version) &&
                JceUtil.equals(this.code, r.code) &&
                JceUtil.equals(this.message, r.message);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.version),
                JceUtil.hashCode(this.code),
                JceUtil.hashCode(this.message)
        });
    }

    /**
     * for Parcelable
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Encodes the three fields to JCE and stores the encoding as one Parcel byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * empty constructor
     *
     */
    public BaseRsp()
    {
        // Re-applies the defaults of version 1, code 200 and an empty message.
        setVersion(1);
        setCode(code);
        setMessage(message);
    }

    /**
     * constructor
     *
     */
    public BaseRsp(final int version, final int code, final String message)
    {
        setVersion(version);
        setCode(code);
        setMessage(message);
    }

    public int getVersion()
    {
        return this.version;
    }

    public void setVersion(int version)
    {
        this.version=version;
    }

    public int getCode()
    {
        return this.code;
    }

    public void setCode(int code)
    {
        this.code=code;
    }

    public String getMessage()
    {
        return this.message;
    }

    public void setMessage(String message)
    {
        this.message=message;
    }

}
