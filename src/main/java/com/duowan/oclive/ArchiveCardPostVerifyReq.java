/*
 * Wraps a single BaseReq under Jce tag 0, the only field this request carries, and moves it
 * through Android Parcels as Jce-encoded bytes. Unlike the optional reads in the other structs
 * here, readFrom marks tag 0 as required. Decoding input without that tag therefore fails instead
 * of leaving baseReq unset.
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

// 档案提交校验请求
public class ArchiveCardPostVerifyReq extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 基础请求
     */
    public BaseReq baseReq = null;


    public BaseReq getBaseReq()
    {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq)
    {
        this.baseReq = baseReq;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy, so the copy and the original share one BaseReq object. The method
            // returns null only if super.clone throws.
            o = super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
        }
        return o;
    }

    public String className()
    {
        return "oclive.ArchiveCardPostVerifyReq";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.ArchiveCardPostVerifyReq";
    }

    public ArchiveCardPostVerifyReq()
    {
        // Passes the initializer value back in, which leaves baseReq null until it is set.
        setBaseReq(this.baseReq);
    }

    public ArchiveCardPostVerifyReq(BaseReq baseReq)
    {
        setBaseReq(baseReq);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Written without the null check used for the optional fields of the other structs here;
        // readFrom requires this tag.
        _os.write(this.baseReq, 0);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Static template for tag 0, created on the first decode and then shared by all instances.
        if ( cache_baseReq == null )
        {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Appends baseReq, labelled by name, to _os at depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseReq, "baseReq");
    }

    @Override
    public boolean equals(Object _o)
    {
        if ( this == _o )
        {
            return true;
        }
        if ( _o == null )
        {
            return false;
        }
        if ( getClass() != _o.getClass() )
        {
            return false;
        }
        ArchiveCardPostVerifyReq _t = (ArchiveCardPostVerifyReq) _o;
        if ( !JceUtil.equals(this.baseReq, _t.baseReq) )
        {
            return false;
        }
        return true;
    }

    /**
     * With a single element, Arrays.hashCode gives 31 + h, where h is the value JceUtil.hashCode returns
     * for baseReq. For h = 0 the result is 31.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq)});
    }

    public static final Creator<ArchiveCardPostVerifyReq> CREATOR = new Creator<ArchiveCardPostVerifyReq>()
    {
        public ArchiveCardPostVerifyReq createFromParcel(Parcel source)
        {
            // Decodes the bytes written by writeToParcel into a new instance. The required read of
            // tag 0 means those bytes must contain it.
            byte[] req_bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(req_bytes);
            ArchiveCardPostVerifyReq req = new ArchiveCardPostVerifyReq();
            req.readFrom(stream);
            return req;
        }

        public ArchiveCardPostVerifyReq[] newArray(int size)
        {
            return new ArchiveCardPostVerifyReq[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Encodes through writeTo and stores the result as one byte array.
        JceOutputStream encode = new JceOutputStream();
        this.writeTo(encode);
        dest.writeByteArray(encode.toByteArray());
    }

    static BaseReq cache_baseReq;
}
