/*
 * Carries the common request header: protocol version, user id, caller mid, login and service
 * tokens, device type and info, and the app version as both a number and a name. It is encoded as
 * JCE tags 0 to 8 in field order. Only tag 0 is required on read. String fields are left out when
 * null, while the int and long fields are always written. For Parcels, the JCE encoding is wrapped
 * in one byte array, so a Parcel round trip and a JCE round trip produce the same fields.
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
public class BaseReq extends JceStruct
    implements Cloneable, Parcelable
{

    /**
     * [0, -] 版本号
     */
    public int version = 1;

    /**
     * [1, -] 用户id
     */
    public long udbId = 0L;

    /**
     * [2, -] 调用方mid
     */
    public String mid = "";

    /**
     * [3, -] 登录凭证
     */
    public String ocliveToken = "";

    /**
     * [4, -] 登录时的设备类型
     */
    public int deviceType = 0;

    /**
     * [5, -] 客户端软件版本号。
     */
    public int appVersion = 0;

    /**
     * [6, -] 用户服务（biz）的token
     */
    public String bizToken = "";

    /**
     * [7, -] 设备信息
     */
    public String deviceInfo = "";

    /**
     * [8, -] 客户端版本号。
     */
    public String appVersionName = "";

    /**
     * Decodes a Parcel produced by writeToParcel. The byte array is unwrapped into a
     * JceInputStream, and readFrom fills a new BaseReq.
     */
    public static final Creator<BaseReq> CREATOR = new Creator<BaseReq>()
    {
        @Override
        public BaseReq createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            BaseReq r = new BaseReq();
            r.readFrom(is);
            return r;
        }

        @Override
        public BaseReq[] newArray(int size)
        {
            return new BaseReq[size];
        }
    };


    @Override
    public void readFrom(JceInputStream stream)
    {
        // The true flag makes tag 0 required, unlike every other tag in this struct. The stream
        // therefore treats a missing version as an error instead of keeping the default 1.
        this.setVersion(stream.read(version, 0, true));
        // For numeric tags, the current value is the fallback when the tag is absent. On a new
        // object that is 0 for udbId, deviceType and appVersion.
        this.setUdbId(stream.read(udbId, 1, false));
        // String tags are read without a fallback argument, so what an absent string yields
        // depends on the stream, not on the field initializer.
        this.setMid(stream.readString(2, false));
        this.setOcliveToken(stream.readString(3, false));
        this.setDeviceType(stream.read(deviceType, 4, false));
        this.setAppVersion(stream.read(appVersion, 5, false));
        this.setBizToken(stream.readString(6, false));
        this.setDeviceInfo(stream.readString(7, false));
        this.setAppVersionName(stream.readString(8, false));
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        stream.write(version, 0);
        stream.write(udbId, 1);
        // Each string is guarded, so a null token or name produces no tag at all, and the reader
        // sees that tag as absent.
        if (mid != null)
        {
            stream.write(mid, 2);
        }
        if (ocliveToken != null)
        {
            stream.write(ocliveToken, 3);
        }
        // deviceType and appVersion are primitives and are written unconditionally, so 0 is
        // encoded explicitly.
        stream.write(deviceType, 4);
        stream.write(appVersion, 5);
        if (bizToken != null)
        {
            stream.write(bizToken, 6);
        }
        if (deviceInfo != null)
        {
            stream.write(deviceInfo, 7);
        }
        if (appVersionName != null)
        {
            stream.write(appVersionName, 8);
        }
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.BaseReq";
    }

    public String className()
    {
        return "oclive.BaseReq";
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(version, "version");
        _ds.display(udbId, "udbId");
        _ds.display(mid, "mid");
        _ds.display(ocliveToken, "ocliveToken");
        _ds.display(deviceType, "deviceType");
        _ds.display(appVersion, "appVersion");
        _ds.display(bizToken, "bizToken");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(appVersionName, "appVersionName");
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy; all String fields are shared with the original. If the superclass
            // refuses to clone, the method returns null.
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
        // Requires the exact same runtime class. After that, all nine fields must match, with
        // strings compared by value.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        BaseReq r = (BaseReq) o;
        return JceUtil.equals(this.version, r.version) &&
                JceUtil.equals(this.udbId, r.udbId) &&
                JceUtil.equals(this.mid, r.mid) &&
                JceUtil.equals(this.ocliveToken, r.ocliveToken) &&
                JceUtil.equals(this.deviceType, r.deviceType) &&
                JceUtil.equals(this.appVersion, r.appVersion) &&
                JceUtil.equals(this.bizToken, r.bizToken) &&
                JceUtil.equals(this.deviceInfo, r.deviceInfo) &&
                JceUtil.equals(this.appVersionName, r.appVersionName);
    }

    @Override
    public int hashCode()
    {
        // Nine per-field hashes are combined in tag order by Arrays.hashCode. If a field is added,
        // it must be added both here and in equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.version),
                JceUtil.hashCode(this.udbId),
                JceUtil.hashCode(this.mid),
                JceUtil.hashCode(this.ocliveToken),
                JceUtil.hashCode(this.deviceType),
                JceUtil.hashCode(this.appVersion),
                JceUtil.hashCode(this.bizToken),
                JceUtil.hashCode(this.deviceInfo),
                JceUtil.hashCode(this.appVersionName)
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
        // Encodes the whole header with writeTo and stores it as one byte array, which CREATOR
        // expects.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * empty constructor
     *
     */
    public BaseReq()
    {
        // Sets version to 1 and reassigns the other fields to their initializer values: 0 for the
        // numbers and empty strings for the text fields.
        setVersion(1);
        setUdbId(udbId);
        setMid(mid);
        setOcliveToken(ocliveToken);
        setDeviceType(deviceType);
        setAppVersion(appVersion);
        setBizToken(bizToken);
        setDeviceInfo(deviceInfo);
        setAppVersionName(appVersionName);
    }

    /**
     * constructor
     *
     */
    public BaseReq(final int version, final long udbId, final String mid, final String ocliveToken, final int deviceType, final int appVersion, final String bizToken, final String deviceInfo, final String appVersionName)
    {
        // Takes every field in tag order. Strings may be null, in which case writeTo omits them.
        setVersion(version);
        setUdbId(udbId);
        setMid(mid);
        setOcliveToken(ocliveToken);
        setDeviceType(deviceType);
        setAppVersion(appVersion);
        setBizToken(bizToken);
        setDeviceInfo(deviceInfo);
        setAppVersionName(appVersionName);
    }

    public int getVersion()
    {
        return this.version;
    }

    public void setVersion(int version)
    {
        this.version=version;
    }

    public long getUdbId()
    {
        return this.udbId;
    }

    public void setUdbId(long udbId)
    {
        this.udbId=udbId;
    }

    public String getMid()
    {
        return this.mid;
    }

    public void setMid(String mid)
    {
        this.mid=mid;
    }

    public String getOcliveToken()
    {
        return this.ocliveToken;
    }

    public void setOcliveToken(String ocliveToken)
    {
        this.ocliveToken=ocliveToken;
    }

    public int getDeviceType()
    {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType)
    {
        this.deviceType=deviceType;
    }

    public int getAppVersion()
    {
        return this.appVersion;
    }

    public void setAppVersion(int appVersion)
    {
        this.appVersion=appVersion;
    }

    public String getBizToken()
    {
        return this.bizToken;
    }

    public void setBizToken(String bizToken)
    {
        this.bizToken=bizToken;
    }

    public String getDeviceInfo()
    {
        return this.deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo)
    {
        this.deviceInfo=deviceInfo;
    }

    public String getAppVersionName()
    {
        return this.appVersionName;
    }

    public void setAppVersionName(String appVersionName)
    {
        this.appVersionName=appVersionName;
    }

}
