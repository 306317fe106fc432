/*
 * Carries an archive card's id, image info and template id, encoded under Jce tags 0, 1 and 2. It
 * passes through Android Parcels as those encoded bytes. The two longs are written on every call,
 * while imgInfo is written only when it is non-null. readFrom reads all three tags as optional and
 * uses the static cache_imgInfo as the shared template for tag 1.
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

// 档案信息
public class ArchiveCardInfo extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 档案ID
     */
    public long id = 0;

    /**
     * 图片信息
     */
    public MiniImageInfo imgInfo = null;

    /**
     * 模板ID
     */
    public long templateId = 0;


    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public MiniImageInfo getImgInfo()
    {
        return imgInfo;
    }

    public void setImgInfo(MiniImageInfo imgInfo)
    {
        this.imgInfo = imgInfo;
    }

    public long getTemplateId()
    {
        return templateId;
    }

    public void setTemplateId(long templateId)
    {
        this.templateId = templateId;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy, so the copy and the original share one MiniImageInfo object. The
            // method returns null only if super.clone throws.
            o = super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
        }
        return o;
    }

    public String className()
    {
        return "oclive.ArchiveCardInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.ArchiveCardInfo";
    }

    public ArchiveCardInfo()
    {
        // The setters get the initializer values, which leaves id 0, imgInfo null and templateId
        // 0.
        setId(this.id);
        setImgInfo(this.imgInfo);
        setTemplateId(this.templateId);
    }

    public ArchiveCardInfo(long id, MiniImageInfo imgInfo, long templateId)
    {
        setId(id);
        setImgInfo(imgInfo);
        setTemplateId(templateId);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
        // A null imgInfo leaves tag 1 out of the encoding.
        if ( null != this.imgInfo )
        {
            _os.write(this.imgInfo, 1);
        }
        _os.write(this.templateId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Every tag is optional. For the longs, the current value stands in for an absent tag, and
        // that value is 0 on a fresh object.
        setId(_is.read(this.id, 0, false));
        // The template for tag 1 is made on the first decode and then shared across instances.
        if ( cache_imgInfo == null )
        {
            cache_imgInfo = new MiniImageInfo();
        }
        setImgInfo((MiniImageInfo) _is.read(cache_imgInfo, 1, false));
        setTemplateId(_is.read(this.templateId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.imgInfo, "imgInfo");
        _ds.display(this.templateId, "templateId");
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
        ArchiveCardInfo _t = (ArchiveCardInfo) _o;
        if ( !JceUtil.equals(this.id, _t.id) )
        {
            return false;
        }
        if ( !JceUtil.equals(this.imgInfo, _t.imgInfo) )
        {
            return false;
        }
        if ( !JceUtil.equals(this.templateId, _t.templateId) )
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // With hashes a, b and c from JceUtil.hashCode, the result is ((31 + a) * 31 + b) * 31 +
        // c. For example, a = 1, b = 0 and c = 2 gives 32, then 992, then 30754.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.imgInfo), JceUtil.hashCode(this.templateId)});
    }

    public static final Creator<ArchiveCardInfo> CREATOR = new Creator<ArchiveCardInfo>()
    {
        public ArchiveCardInfo createFromParcel(Parcel source)
        {
            // Reads back the byte array written by writeToParcel and decodes it into a new
            // instance.
            byte[] req_bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(req_bytes);
            ArchiveCardInfo req = new ArchiveCardInfo();
            req.readFrom(stream);
            return req;
        }

        public ArchiveCardInfo[] newArray(int size)
        {
            return new ArchiveCardInfo[size];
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
        // Encodes with writeTo and stores the bytes as one array for createFromParcel.
        JceOutputStream encode = new JceOutputStream();
        this.writeTo(encode);
        dest.writeByteArray(encode.toByteArray());
    }

    static MiniImageInfo cache_imgInfo;
}
