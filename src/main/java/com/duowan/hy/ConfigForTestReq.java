/*
 * Defines the request struct for the config call: a long lUid, several strings, an int iTokenType
 * and a string-to-string map, encoded as JCE tags 1 to 7 in declaration order. The same JCE
 * encoding also backs Parcelable, so an instance can be placed in a Parcel as one byte array.
 * equals, hashCode and display all cover the seven fields. Both constructors set every field
 * through its setter.
 */
package com.duowan.hy;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ConfigForTestReq extends JceStruct implements Cloneable,Parcelable {

    public long lUid = 0L;
    public String sUA = "";
    public String sGuid = "";
    public String sToken = "";
    public int iTokenType = 0;
    public Map<String, String> mpVariable = null;
    public String sAppId = "";

    public ConfigForTestReq() {
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setITokenType(this.iTokenType);
        setMpVariable(this.mpVariable);
        setSAppId(this.sAppId);
    }

    /**
     * The map is stored exactly as passed in; the setter does not copy it.
     */
    public ConfigForTestReq(long lUid, String sUA, String sGuid, String sToken, int iTokenType,
                            Map<String, String> mpVariable, String sAppId) {
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setMpVariable(mpVariable);
        setSAppId(sAppId);
    }

    @Override
    public Object clone() {
        // The copy is shallow: the clone and the original share the same mpVariable map.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sUA, "sUA");
        displayer.display(this.sGuid, "sGuid");
        displayer.display(this.sToken, "sToken");
        displayer.display(this.iTokenType, "iTokenType");
        displayer.display(this.mpVariable, "mpVariable");
        displayer.display(this.sAppId, "sAppId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfigForTestReq that = (ConfigForTestReq) o;

        return JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.sUA, that.sUA)
                && JceUtil.equals(this.sGuid, that.sGuid)
                && JceUtil.equals(this.sToken, that.sToken)
                && JceUtil.equals(this.iTokenType, that.iTokenType)
                && JceUtil.equals(this.mpVariable, that.mpVariable)
                && JceUtil.equals(this.sAppId, that.sAppId);
    }

    public int getITokenType() {
        return this.iTokenType;
    }

    public long getLUid() {
        return this.lUid;
    }

    public Map<String, String> getMpVariable() {
        return this.mpVariable;
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public String getSUA() {
        return this.sUA;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sUA),

                JceUtil.hashCode(this.sGuid),
                JceUtil.hashCode(this.sToken),

                JceUtil.hashCode(this.iTokenType),
                JceUtil.hashCode(this.mpVariable),

                JceUtil.hashCode(this.sAppId)
        });
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Each read uses an optional tag. The tag numbers must equal those in writeTo, or values
        // are decoded into the wrong fields.
        setLUid(reader.read(this.lUid, 1, false));
        setSUA(reader.readString(2, false));
        setSGuid(reader.readString(3, false));

        setSToken(reader.readString(4, false));
        setITokenType(reader.read(this.iTokenType, 5, false));

        // cache_mpVariable is a static template map with one empty-string key and value that tells
        // the reader the key and value types for tag 6. It is built on the first readFrom and then
        // shared by every instance.
        if (null == cache_mpVariable) {
            cache_mpVariable = new HashMap();
            String _k = "";
            String _v = "";
            cache_mpVariable.put(_k, _v);
        }
        // The reader's result is cast to a raw Map, so the only type information for the entries
        // comes from the template.
        this.setMpVariable((Map) reader.read(cache_mpVariable, 6, false));
        setSAppId(reader.readString(7, false));
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setMpVariable(Map<String, String> mpVariable) {
        this.mpVariable = mpVariable;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // The primitive fields lUid and iTokenType are always written, and the reference fields
        // only when they are non-null. A default instance therefore writes tags 1 to 5 and 7, and
        // skips tag 6 because mpVariable starts as null.
        writer.write(this.lUid, 1);

        if (null != this.sUA) {
            writer.write(this.sUA, 2);
        }

        if (null != this.sGuid) {
            writer.write(this.sGuid, 3);
        }
        if (null != this.sToken) {
            writer.write(this.sToken, 4);
        }

        writer.write(this.iTokenType, 5);
        if (null != this.mpVariable) {
            writer.write(this.mpVariable, 6);
        }

        if (null != this.sAppId) {
            writer.write(this.sAppId, 7);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel support reuses the JCE encoding: the whole struct becomes one byte array, which
        // CREATOR decodes again.
        JceOutputStream s = new JceOutputStream();
        this.writeTo(s);
        dest.writeByteArray(s.toByteArray());
    }

    static Map<String, String> cache_mpVariable;

    public static final Creator<ConfigForTestReq> CREATOR = new Creator<ConfigForTestReq>() {
        @Override
        public ConfigForTestReq createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel, then fills a
            // default-constructed instance through readFrom, so a parcel round trip matches a JCE
            // round trip.
            byte[] buf = source.createByteArray();
            JceInputStream s = new JceInputStream();
            s.wrap(buf);
            ConfigForTestReq req = new ConfigForTestReq();
            req.readFrom(s);
            return req;
        }

        @Override
        public ConfigForTestReq[] newArray(int size) {
            return new ConfigForTestReq[size];
        }
    };

    public String className() {
        // The IDL type name reported here is HYCOMM.GetConfigReq, which differs from the Java
        // class name.
        return "HYCOMM.GetConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigReq";
    }

}
