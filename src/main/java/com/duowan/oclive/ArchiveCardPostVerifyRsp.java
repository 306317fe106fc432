/*
 * Holds the reply to the archive post check: a BaseRsp under Jce tag 0 and a postToken string
 * under tag 1. It travels through Android Parcels as Jce-encoded bytes. Both fields are skipped
 * when null on write and are read as optional, so either one may be absent from the encoding. The
 * static cache_baseRsp serves as the shared decode template for tag 0.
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

// 档案提交校验响应
public class ArchiveCardPostVerifyRsp extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 基础响应
     */
    public BaseRsp baseRsp = null;

    /**
     * 提交令牌
     */
    public String postToken = "";


    public BaseRsp getBaseRsp()
    {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp)
    {
        this.baseRsp = baseRsp;
    }

    public String getPostToken()
    {
        return postToken;
    }

    public void setPostToken(String postToken)
    {
        this.postToken = postToken;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy, so the copy and the original share one BaseRsp object. The method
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
        return "oclive.ArchiveCardPostVerifyRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.ArchiveCardPostVerifyRsp";
    }

    public ArchiveCardPostVerifyRsp()
    {
        // Keeps the initializer values: a null baseRsp and an empty postToken.
        setBaseRsp(this.baseRsp);
        setPostToken(this.postToken);
    }

    public ArchiveCardPostVerifyRsp(BaseRsp baseRsp, String postToken)
    {
        setBaseRsp(baseRsp);
        setPostToken(postToken);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Each field is written only when it is non-null, so a reply with neither field set
        // encodes to no tags at all.
        if ( null != this.baseRsp )
        {
            _os.write(this.baseRsp, 0);
        }
        if ( null != this.postToken )
        {
            _os.write(this.postToken, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Lazily creates the tag-0 template on the first decode; every instance then uses the same
        // one.
        if ( cache_baseRsp == null )
        {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        // Tag 1 is optional, so a missing token does not fail the decode.
        setPostToken(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseRsp, "baseRsp");
        _ds.display(this.postToken, "postToken");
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
        ArchiveCardPostVerifyRsp _t = (ArchiveCardPostVerifyRsp) _o;
        if ( !JceUtil.equals(this.baseRsp, _t.baseRsp) )
        {
            return false;
        }
        if ( !JceUtil.equals(this.postToken, _t.postToken) )
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // With hashes a and b from JceUtil.hashCode, the result is (31 + a) * 31 + b. For example,
        // a = 0 and b = 0 gives 31, then 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.postToken)});
    }

    public static final Creator<ArchiveCardPostVerifyRsp> CREATOR = new Creator<ArchiveCardPostVerifyRsp>()
    {
        public ArchiveCardPostVerifyRsp createFromParcel(Parcel source)
        {
            // Takes the byte array written by writeToParcel and decodes it into a new instance
            // through readFrom.
            byte[] req_bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(req_bytes);
            ArchiveCardPostVerifyRsp req = new ArchiveCardPostVerifyRsp();
            req.readFrom(stream);
            return req;
        }

        public ArchiveCardPostVerifyRsp[] newArray(int size)
        {
            return new ArchiveCardPostVerifyRsp[size];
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
        // Encodes through writeTo into one byte array, the form createFromParcel expects.
        JceOutputStream encode = new JceOutputStream();
        this.writeTo(encode);
        dest.writeByteArray(encode.toByteArray());
    }

    static BaseRsp cache_baseRsp;
}
