/*
 * Holds one group record (a long id, a group name and an icon URL) and moves it over two channels:
 * JCE tagged binary through readFrom and writeTo, and Android Parcels, which carry those same JCE
 * bytes as one byte array. Tags 0 to 2 follow the field order, and none of them is required on
 * read. equals, hashCode and clone all work field by field on the three values.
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
public class ArchiveGroupInfo extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * [0, -] id
     */
    public long id = 0L;

    /**
     * [1, -] 分组名
     */
    public String groupName = "";

    /**
     * [2, -] 分组图标url
     */
    public String groupIconUrl = "";

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The byte array is wrapped in a
     * JceInputStream and decoded by readFrom into a fresh object, so both sides must agree on the
     * tag layout.
     */
    public static final Creator<ArchiveGroupInfo> CREATOR = new Creator<ArchiveGroupInfo>()
    {
        @Override
        public ArchiveGroupInfo createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            ArchiveGroupInfo r = new ArchiveGroupInfo();
            r.readFrom(is);
            return r;
        }

        @Override
        public ArchiveGroupInfo[] newArray(int size)
        {
            return new ArchiveGroupInfo[size];
        }
    };


    @Override
    public void readFrom(JceInputStream stream)
    {
        // The current id is passed as the fallback, so if tag 0 is absent, the value 0 set by the
        // constructor is kept.
        this.setId(stream.read(id, 0, false));
        this.setGroupName(stream.readString(1, false));
        this.setGroupIconUrl(stream.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        stream.write(id, 0);
        // A null name is not written, so tag 1 is simply missing from the bytes.
        if (groupName != null)
        {
            stream.write(groupName, 1);
        }
        if (groupIconUrl != null)
        {
            stream.write(groupIconUrl, 2);
        }
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.ArchiveGroupInfo";
    }

    public String className()
    {
        return "oclive.ArchiveGroupInfo";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(id, "id");
        _ds.display(groupName, "groupName");
        _ds.display(groupIconUrl, "groupIconUrl");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // This is a shallow copy, so the String fields are shared with the original. If the
            // superclass refuses to clone, the method returns null.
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
        ArchiveGroupInfo r = (ArchiveGroupInfo) o;
        // Strings are compared by value, so two separate objects with id 5 and the same name and
        // URL are equal.
        return JceUtil.equals(this.id, r.id) &&
                JceUtil.equals(this.groupName, r.groupName) &&
                JceUtil.equals(this.groupIconUrl, r.groupIconUrl);
    }

    @Override
    public int hashCode()
    {
        // The three field hashes are folded by Arrays.hashCode, which keeps the result consistent
        // with equals over the same fields.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.groupName),
                JceUtil.hashCode(this.groupIconUrl)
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
        // Encodes to JCE first and stores the whole encoding as one byte array, which CREATOR
        // reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * empty constructor
     *
     */
    public ArchiveGroupInfo()
    {
        setId(0L);
        setGroupName(groupName);
        setGroupIconUrl(groupIconUrl);
    }

    /**
     * constructor
     *
     */
    public ArchiveGroupInfo(final long id, final String groupName, final String groupIconUrl)
    {
        setId(id);
        setGroupName(groupName);
        setGroupIconUrl(groupIconUrl);
    }

    public long getId()
    {
        return this.id;
    }

    public void setId(long id)
    {
        this.id=id;
    }

    public String getGroupName()
    {
        return this.groupName;
    }

    public void setGroupName(String groupName)
    {
        this.groupName=groupName;
    }

    public String getGroupIconUrl()
    {
        return this.groupIconUrl;
    }

    public void setGroupIconUrl(String groupIconUrl)
    {
        this.groupIconUrl=groupIconUrl;
    }

}
