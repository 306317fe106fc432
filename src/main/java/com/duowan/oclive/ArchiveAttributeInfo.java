/*
 * Holds one attribute field of an archive: its key, name, description, value, data type, min and
 * max limits, range text, default, style, group and sort order. It moves that data through the Jce
 * wire format and through Android Parcels. writeTo emits the fields under tags 0 to 12 and skips
 * null strings and a null group, and readFrom reads the same tags back with none of them required.
 * Both Parcel paths wrap those two methods around a single byte array. The static cache_groupInfo
 * is shared by every instance and only serves readFrom when it decodes tag 11.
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

/**
 * 档案属性字段对象
 */
public class ArchiveAttributeInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 字段key
     */
    public String fieldKey = "";

    /**
     * 字段name
     */
    public String fieldName = "";

    /**
     * 字段描述
     */
    public String fieldDesc = "";

    /**
     * 字段值
     */
    public String fieldValue = "";

    /**
     * 类型
     */
    public String dataType = "";

    /**
     * 最小限制
     */
    public int minData = 0;

    /**
     * 最大限制
     */
    public int maxData = 0;

    /**
     * 数据限制区间描述
     */
    public String dataRangeDesc = "";

    /**
     * 默认值
     */
    public String defaultData = "";

    /**
     * 样式类型
     */
    public String styleType = "";

    /**
     * 样式描述
     */
    public String styleTypeDesc = "";

    /**
     * 分组
     */
    public ArchiveGroupInfo groupInfo = null;

    /**
     * 排序号
     */
    public int orderNum = 0;

    public String getFieldKey()
    {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey)
    {
        this.fieldKey = fieldKey;
    }

    public String getFieldName()
    {
        return fieldName;
    }

    public void setFieldName(String fieldName)
    {
        this.fieldName = fieldName;
    }

    public String getFieldDesc()
    {
        return fieldDesc;
    }

    public void setFieldDesc(String fieldDesc)
    {
        this.fieldDesc = fieldDesc;
    }

    public String getFieldValue()
    {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue)
    {
        this.fieldValue = fieldValue;
    }

    public String getDataType()
    {
        return dataType;
    }

    public void setDataType(String dataType)
    {
        this.dataType = dataType;
    }

    public int getMinData()
    {
        return minData;
    }

    public void setMinData(int minData)
    {
        this.minData = minData;
    }

    public int getMaxData()
    {
        return maxData;
    }

    public void setMaxData(int maxData)
    {
        this.maxData = maxData;
    }

    public String getDataRangeDesc()
    {
        return dataRangeDesc;
    }

    public void setDataRangeDesc(String dataRangeDesc)
    {
        this.dataRangeDesc = dataRangeDesc;
    }

    public String getDefaultData()
    {
        return defaultData;
    }

    public void setDefaultData(String defaultData)
    {
        this.defaultData = defaultData;
    }

    public String getStyleType()
    {
        return styleType;
    }

    public void setStyleType(String styleType)
    {
        this.styleType = styleType;
    }

    public String getStyleTypeDesc()
    {
        return styleTypeDesc;
    }

    public void setStyleTypeDesc(String styleTypeDesc)
    {
        this.styleTypeDesc = styleTypeDesc;
    }

    public ArchiveGroupInfo getGroupInfo()
    {
        return groupInfo;
    }

    public void setGroupInfo(ArchiveGroupInfo groupInfo)
    {
        this.groupInfo = groupInfo;
    }

    public int getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(int orderNum)
    {
        this.orderNum = orderNum;
    }

    @Override
    public Object clone()
    {
        // Shallow copy through Object.clone, so the copy and the original share one groupInfo
        // object and a change made through either is seen by both. The method returns null only if
        // super.clone throws.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    /**
     * Short name without the com.duowan prefix; fullClassName gives the package-qualified form of
     * the same type.
     */
    public String className()
    {
        return "oclive.ArchiveAttributeInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.ArchiveAttributeInfo";
    }

    public ArchiveAttributeInfo()
    {
        // Each setter receives the field's own initializer value. The new object therefore keeps
        // empty strings, zero limits and order, and a null group.
        setFieldKey("");
        setFieldName(this.fieldName);
        setFieldDesc(this.fieldDesc);
        setFieldValue(this.fieldValue);
        setDataType(this.dataType);
        setMinData(this.minData);
        setMaxData(this.maxData);
        setDataRangeDesc(this.dataRangeDesc);
        setDefaultData(this.defaultData);
        setStyleType(this.styleType);
        setStyleTypeDesc(this.styleTypeDesc);
        setGroupInfo(this.groupInfo);
        setOrderNum(this.orderNum);
    }

    /**
     * Stores each argument unchanged through its setter. A null string or group is accepted here
     * and is later left out by writeTo.
     */
    public ArchiveAttributeInfo(String fieldKey, String fieldName, String fieldDesc, String fieldValue, String dataType, int minData, int maxData, String dataRangeDesc, String defaultData, String styleType, String styleTypeDesc, ArchiveGroupInfo groupInfo, int orderNum)
    {
        setFieldKey(fieldKey);
        setFieldName(fieldName);
        setFieldDesc(fieldDesc);
        setFieldValue(fieldValue);
        setDataType(dataType);
        setMinData(minData);
        setMaxData(maxData);
        setDataRangeDesc(dataRangeDesc);
        setDefaultData(defaultData);
        setStyleType(styleType);
        setStyleTypeDesc(styleTypeDesc);
        setGroupInfo(groupInfo);
        setOrderNum(orderNum);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // encoding; readFrom copes with that because none of its reads is required.
        if (null != this.fieldKey)
        {
            _os.write(this.fieldKey, 0);
        }
        if (null != this.fieldName)
        {
            _os.write(this.fieldName, 1);
        }
        if (null != this.fieldDesc)
        {
            _os.write(this.fieldDesc, 2);
        }
        if (null != this.fieldValue)
        {
            _os.write(this.fieldValue, 3);
        }
        if (null != this.dataType)
        {
            _os.write(this.dataType, 4);
        }
        // The two limits and orderNum are primitives and are written on every call, so tags 5, 6
        // and 12 are present in every encoding.
        _os.write(this.minData, 5);
        _os.write(this.maxData, 6);
        if (null != this.dataRangeDesc)
        {
            _os.write(this.dataRangeDesc, 7);
        }
        if (null != this.defaultData)
        {
            _os.write(this.defaultData, 8);
        }
        if (null != this.styleType)
        {
            _os.write(this.styleType, 9);
        }
        if (null != this.styleTypeDesc)
        {
            _os.write(this.styleTypeDesc, 10);
        }
        // A null group leaves tag 11 out entirely.
        if (null != this.groupInfo)
        {
            _os.write(this.groupInfo, 11);
        }
        _os.write(this.orderNum, 12);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags here must match writeTo one for one, since the tag number alone ties a value to its
        // field. Each read passes false, so a missing tag does not fail the decode.
        setFieldKey(_is.readString(0, false));
        setFieldName(_is.readString(1, false));
        setFieldDesc(_is.readString(2, false));
        setFieldValue(_is.readString(3, false));
        setDataType(_is.readString(4, false));
        // The current field value is passed as the fallback for an absent tag. On an instance
        // fresh from the default constructor, as in CREATOR, that fallback is 0.
        setMinData(_is.read(this.minData, 5, false));
        setMaxData(_is.read(this.maxData, 6, false));
        setDataRangeDesc(_is.readString(7, false));
        setDefaultData(_is.readString(8, false));
        setStyleType(_is.readString(9, false));
        setStyleTypeDesc(_is.readString(10, false));
        // Lazily builds the static object handed to read as the template for the struct under tag
        // 11. It is created on the first decode and then shared by every instance.
        if (cache_groupInfo == null)
        {
            cache_groupInfo = new ArchiveGroupInfo();
        }
        setGroupInfo((ArchiveGroupInfo) _is.read(cache_groupInfo, 11, false));
        setOrderNum(_is.read(this.orderNum, 12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Appends a readable dump of all thirteen fields to _os, each labelled by name and in tag
        // order, at nesting depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.fieldKey, "fieldKey");
        _ds.display(this.fieldName, "fieldName");
        _ds.display(this.fieldDesc, "fieldDesc");
        _ds.display(this.fieldValue, "fieldValue");
        _ds.display(this.dataType, "dataType");
        _ds.display(this.minData, "minData");
        _ds.display(this.maxData, "maxData");
        _ds.display(this.dataRangeDesc, "dataRangeDesc");
        _ds.display(this.defaultData, "defaultData");
        _ds.display(this.styleType, "styleType");
        _ds.display(this.styleTypeDesc, "styleTypeDesc");
        _ds.display(this.groupInfo, "groupInfo");
        _ds.display(this.orderNum, "orderNum");
    }

    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        if (_o == null)
        {
            return false;
        }
        // Exact class comparison, so an instance of a subclass never equals an
        // ArchiveAttributeInfo, even with identical fields.
        if (getClass() != _o.getClass())
        {
            return false;
        }
        ArchiveAttributeInfo _t = (ArchiveAttributeInfo) _o;
        // Compares every field that writeTo serializes and returns false at the first mismatch.
        if (!JceUtil.equals(this.fieldKey, _t.fieldKey))
        {
            return false;
        }
        if (!JceUtil.equals(this.fieldName, _t.fieldName))
        {
            return false;
        }
        if (!JceUtil.equals(this.fieldDesc, _t.fieldDesc))
        {
            return false;
        }
        if (!JceUtil.equals(this.fieldValue, _t.fieldValue))
        {
            return false;
        }
        if (!JceUtil.equals(this.dataType, _t.dataType))
        {
            return false;
        }
        if (!JceUtil.equals(this.minData, _t.minData))
        {
            return false;
        }
        if (!JceUtil.equals(this.maxData, _t.maxData))
        {
            return false;
        }
        if (!JceUtil.equals(this.dataRangeDesc, _t.dataRangeDesc))
        {
            return false;
        }
        if (!JceUtil.equals(this.defaultData, _t.defaultData))
        {
            return false;
        }
        if (!JceUtil.equals(this.styleType, _t.styleType))
        {
            return false;
        }
        if (!JceUtil.equals(this.styleTypeDesc, _t.styleTypeDesc))
        {
            return false;
        }
        if (!JceUtil.equals(this.groupInfo, _t.groupInfo))
        {
            return false;
        }
        if (!JceUtil.equals(this.orderNum, _t.orderNum))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the thirteen per-field JceUtil hashes with Arrays.hashCode, which starts at 1 and
        // for each element multiplies by 31 and adds it. It covers the same fields equals checks,
        // so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.fieldKey), JceUtil.hashCode(this.fieldName), JceUtil.hashCode(this.fieldDesc),
                JceUtil.hashCode(this.fieldValue), JceUtil.hashCode(this.dataType), JceUtil.hashCode(this.minData), JceUtil.hashCode(this.maxData),
                JceUtil.hashCode(this.dataRangeDesc), JceUtil.hashCode(this.defaultData), JceUtil.hashCode(this.styleType), JceUtil.hashCode(this.styleTypeDesc),
                JceUtil.hashCode(this.groupInfo), JceUtil.hashCode(this.orderNum)});
    }

    /**
     * Rebuilds instances on the receiving side of a Parcel and pairs with writeToParcel, which
     * supplies the bytes.
     */
    public static final Creator<ArchiveAttributeInfo> CREATOR = new Creator<ArchiveAttributeInfo>()
    {
        public ArchiveAttributeInfo createFromParcel(Parcel source)
        {
            // Takes the byte array written by writeToParcel and decodes it into a new instance;
            // readFrom then fills that instance tag by tag.
            byte[] req_bytes = source.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(req_bytes);
            ArchiveAttributeInfo req = new ArchiveAttributeInfo();
            req.readFrom(stream);
            return req;
        }

        public ArchiveAttributeInfo[] newArray(int size)
        {
            return new ArchiveAttributeInfo[size];
        }
    };

    @Override
    public int describeContents()
    {
        // No file descriptors are carried; the whole content is one plain byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Encodes through writeTo into a Jce buffer and stores it as one byte array, the exact
        // form createFromParcel reads back.
        JceOutputStream encode = new JceOutputStream();
        this.writeTo(encode);
        dest.writeByteArray(encode.toByteArray());
    }

    /**
     * Shared by every instance. readFrom creates it on first use and passes it as the template for
     * tag 11.
     */
    static ArchiveGroupInfo cache_groupInfo;
}
