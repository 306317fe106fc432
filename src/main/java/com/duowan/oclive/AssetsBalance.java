/*
 * Holds one asset balance entry: a user id, an asset id, an asset name and a long balance. It is
 * encoded as JCE tags 0 to 3 in field order, and the Parcelable path wraps that JCE encoding in a
 * single byte array. readFrom treats every tag as optional, and writeTo drops only a null name.
 * equals and hashCode both cover all four fields.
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
public class AssetsBalance extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * [0, -] 用户id
     */
    public long userId = 0L;

    /**
     * [1, -] 资产ID
     */
    public long assetsId = 0L;

    /**
     * [2, -] 资产名
     */
    public String assetsName = "";

    /**
     * [3, -] 余额
     */
    public long balance = 0L;

    /**
     * Reverses writeToParcel: it takes the byte array from the Parcel, decodes it with readFrom
     * into a new instance, and returns that instance.
     */
    public static final Creator<AssetsBalance> CREATOR = new Creator<AssetsBalance>()
    {
        @Override
        public AssetsBalance createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            AssetsBalance r = new AssetsBalance();
            r.readFrom(is);
            return r;
        }

        @Override
        public AssetsBalance[] newArray(int size)
        {
            return new AssetsBalance[size];
        }
    };


    @Override
    public void readFrom(JceInputStream stream)
    {
        // Each numeric read passes the field's current value as the fallback. On a freshly built
        // object, an absent tag therefore leaves 0.
        this.setUserId(stream.read(userId, 0, false));
        this.setAssetsId(stream.read(assetsId, 1, false));
        this.setAssetsName(stream.readString(2, false));
        this.setBalance(stream.read(balance, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        stream.write(userId, 0);
        stream.write(assetsId, 1);
        // A null name is skipped, so tag 2 is missing from the output. The numeric tags around it
        // are still written.
        if (assetsName != null)
        {
            stream.write(assetsName, 2);
        }
        // The balance is always written, even when it is 0, because primitives have no null case.
        stream.write(balance, 3);
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.AssetsBalance";
    }

    public String className()
    {
        return "oclive.AssetsBalance";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(userId, "userId");
        _ds.display(assetsId, "assetsId");
        _ds.display(assetsName, "assetsName");
        _ds.display(balance, "balance");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy through Object.clone; the name String is shared. If cloning throws, the
            // method returns null.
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
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // AssetsBalance.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        AssetsBalance r = (AssetsBalance) o;
        return JceUtil.equals(this.userId, r.userId) &&
                JceUtil.equals(this.assetsId, r.assetsId) &&
                JceUtil.equals(this.assetsName, r.assetsName) &&
                JceUtil.equals(this.balance, r.balance);
    }

    @Override
    public int hashCode()
    {
        // Hashes userId, assetsId, assetsName and balance in that order, matching the fields that
        // equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.assetsId),
                JceUtil.hashCode(this.assetsName),
                JceUtil.hashCode(this.balance)
        });
    }

    /**
     * for Parcelable
     */
    @Override
    public int describeContents()
    {
        // Returns 0 because the Parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * empty constructor
     *
     */
    public AssetsBalance()
    {
        // Re-applies the defaults through the setters, so all ids and the balance start at 0 and
        // the name starts empty.
        setUserId(0L);
        setAssetsId(assetsId);
        setAssetsName(assetsName);
        setBalance(balance);
    }

    /**
     * constructor
     *
     */
    public AssetsBalance(final long userId, final long assetsId, final String assetsName, final long balance)
    {
        setUserId(userId);
        setAssetsId(assetsId);
        setAssetsName(assetsName);
        setBalance(balance);
    }

    public long getUserId()
    {
        return this.userId;
    }

    public void setUserId(long userId)
    {
        this.userId=userId;
    }

    public long getAssetsId()
    {
        return this.assetsId;
    }

    public void setAssetsId(long assetsId)
    {
        this.assetsId=assetsId;
    }

    public String getAssetsName()
    {
        return this.assetsName;
    }

    public void setAssetsName(String assetsName)
    {
        this.assetsName=assetsName;
    }

    public long getBalance()
    {
        return this.balance;
    }

    public void setBalance(long balance)
    {
        this.balance=balance;
    }

}
