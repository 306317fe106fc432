/*
 * Carries a batch query asking which of a list of OC ids a given OC id is linked to as a follower.
 * It embeds a BaseReq header under tag 0, the asking ocId under tag 1, and the list of ids to
 * check under tag 2. Reading relies on two static template objects that tell the stream which
 * types to decode, and these are created lazily on the first readFrom. Parcels carry the JCE
 * encoding as one byte array.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("ALL")
public class BatchCheckFollowedReq extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * [0, -] 基础请求
     */
    public BaseReq baseReq;

    /**
     * [1, -] OC id
     */
    public long ocId;

    /**
     * [2, -] 被检查的主播OC ID
     */
    public ArrayList<Long> checkOCIdList;

    /**
     * Reverses writeToParcel by decoding the stored JCE bytes into a new instance through
     * readFrom.
     */
    public static final Creator<BatchCheckFollowedReq> CREATOR = new Creator<BatchCheckFollowedReq>()
    {
        @Override
        public BatchCheckFollowedReq createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            BatchCheckFollowedReq r = new BatchCheckFollowedReq();
            r.readFrom(is);
            return r;
        }

        @Override
        public BatchCheckFollowedReq[] newArray(int size)
        {
            return new BatchCheckFollowedReq[size];
        }
    };


    @Override
    public void readFrom(JceInputStream stream)
    {
        // The template is static and shared by every instance, and it is created only once, on the
        // first read. It is used only to tell the stream the struct type to decode, not as the
        // decoded value.
        if (cache_baseReq == null)
        {
            cache_baseReq = new BaseReq();
        }
        // Tag 0 is required, so a request without its BaseReq header fails to decode.
        this.setBaseReq((BaseReq) stream.read(cache_baseReq, 0, true));
        this.setOcId(stream.read(ocId, 1, false));
        if (cache_checkOCIdList == null)
        {
            // The list template is seeded with one 0L so the stream has an element from which to
            // take the Long element type. An empty template would carry no element type.
            cache_checkOCIdList = new ArrayList<Long>();
            cache_checkOCIdList.add(0L);
        }
        // The decoded list replaces the field. When tag 2 is absent and the fallback is the
        // template, the field can end up pointing at that shared static list.
        this.setCheckOCIdList((ArrayList<Long>) stream.read(cache_checkOCIdList, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        // Unlike checkOCIdList, baseReq has no null guard here. Because readFrom requires tag 0,
        // the bytes read back only if a BaseReq was set before writing.
        stream.write(baseReq, 0);
        stream.write(ocId, 1);
        if (checkOCIdList != null)
        {
            stream.write(checkOCIdList, 2);
        }
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.BatchCheckFollowedReq";
    }

    public String className()
    {
        return "oclive.BatchCheckFollowedReq";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(baseReq, "baseReq");
        _ds.display(ocId, "ocId");
        _ds.display(checkOCIdList, "checkOCIdList");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the same BaseReq and the same list with the original.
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
        BatchCheckFollowedReq r = (BatchCheckFollowedReq) o;
        // The nested BaseReq and the list are compared through JceUtil, so equal contents count,
        // not identity.
        return JceUtil.equals(this.baseReq, r.baseReq) &&
                JceUtil.equals(this.ocId, r.ocId) &&
                JceUtil.equals(this.checkOCIdList, r.checkOCIdList);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.baseReq),
                JceUtil.hashCode(this.ocId),
                JceUtil.hashCode(this.checkOCIdList)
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
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * empty constructor
     *
     */
    public BatchCheckFollowedReq()
    {
        // Leaves baseReq null, ocId at 0 and checkOCIdList null. A header must be set before
        // serializing.
        setBaseReq(null);
        setOcId(ocId);
        setCheckOCIdList(checkOCIdList);
    }

    /**
     * constructor
     *
     */
    public BatchCheckFollowedReq(final BaseReq baseReq, final long ocId, final ArrayList<Long> checkOCIdList)
    {
        setBaseReq(baseReq);
        setOcId(ocId);
        setCheckOCIdList(checkOCIdList);
    }

    public BaseReq getBaseReq()
    {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq)
    {
        this.baseReq=baseReq;
    }

    public long getOcId()
    {
        return this.ocId;
    }

    public void setOcId(long ocId)
    {
        this.ocId=ocId;
    }

    public ArrayList<Long> getCheckOCIdList()
    {
        return this.checkOCIdList;
    }

    public void setCheckOCIdList(ArrayList<Long> checkOCIdList)
    {
        this.checkOCIdList=checkOCIdList;
    }

    /**
     * These are static templates for readFrom only. Being static, they are shared across threads
     * and instances and never reset.
     */
    static BaseReq cache_baseReq;
    static ArrayList<Long> cache_checkOCIdList;
}
