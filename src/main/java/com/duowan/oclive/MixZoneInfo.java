/*
 * Bundles a MiniZoneInfo, a list of ZoneAttachInfo entries and a ZoneMemberInfo into one message,
 * and converts it to and from the JCE tagged format. All three fields are optional references at
 * tags 0 to 2. Parcel transport reuses the same writeTo and readFrom bytes. The three static
 * caches are shared samples that let readFrom know which nested types to decode.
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

public class MixZoneInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unwraps the JCE byte array stored by writeToParcel and fills a fresh instance through
     * readFrom.
     */
    public static final Creator<MixZoneInfo> CREATOR = new Creator<MixZoneInfo>() {
        @Override
        public MixZoneInfo createFromParcel(Parcel in) {
            byte[] array = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(array);
            MixZoneInfo value = new MixZoneInfo();
            value.readFrom(jis);
            return value;
        }

        @Override
        public MixZoneInfo[] newArray(int size){
            return new MixZoneInfo[size];
        }
    };

    /**
     * Created lazily and shared across instances. The reader uses it only to learn the struct type
     * at tag 0.
     */
    static MiniZoneInfo cache_zoneInfo;
    static ArrayList<ZoneAttachInfo> cache_identityList;
    static ZoneMemberInfo cache_memberInfo;

    public MiniZoneInfo zoneInfo = null;
    public ArrayList<ZoneAttachInfo> identityList = null;
    public ZoneMemberInfo memberInfo = null;

    /**
     * Every field starts as null, so a default instance writes an empty struct body.
     */
    public MixZoneInfo(){
        setZoneInfo(zoneInfo);
        setIdentityList(identityList);
        setMemberInfo(memberInfo);
    }

    public MixZoneInfo(MiniZoneInfo zoneInfo, ArrayList<ZoneAttachInfo> identityList, ZoneMemberInfo memberInfo) {
        setZoneInfo(zoneInfo);
        setIdentityList(identityList);
        setMemberInfo(memberInfo);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {}
        return o;
    }

    public String className() {
        return "oclive.MixZoneInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.MixZoneInfo";
    }

    @Override
    public void display(StringBuilder __sb, int __level) {
        JceDisplayer __jd = new JceDisplayer(__sb, __level);
        __jd.display(zoneInfo, "zoneInfo");
        __jd.display(identityList, "identityList");
        __jd.display(memberInfo, "memberInfo");
    }

    @Override
    public boolean equals(Object __that) {
        if (this == __that)
            return true;
        if (__that == null)
            return false;
        if (getClass() != __that.getClass())
            return false;
        MixZoneInfo t = (MixZoneInfo) __that;
        // identityList is compared through JceUtil.equals as a whole list, so element order
        // matters whenever the list type compares in order.
        return (
                JceUtil.equals(zoneInfo, t.zoneInfo)
                        && JceUtil.equals(identityList, t.identityList)
                        && JceUtil.equals(memberInfo, t.memberInfo)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(zoneInfo),
                JceUtil.hashCode(identityList),
                JceUtil.hashCode(memberInfo)
        });
    }

    @Override
    public void writeTo(JceOutputStream __jos) {
        if (null != zoneInfo) {
            __jos.write(zoneInfo, 0);
        }
        if (null != identityList) {
            __jos.write(identityList, 1);
        }
        if (null != memberInfo) {
            __jos.write(memberInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream __jis) {
        if (null == cache_zoneInfo) {
            cache_zoneInfo = new MiniZoneInfo();
        }
        setZoneInfo((MiniZoneInfo) __jis.read(cache_zoneInfo, 0, false));
        if (null == cache_identityList) {
            // one sample element tells the stream the list's element type
            cache_identityList = new ArrayList<>();
            cache_identityList.add(new ZoneAttachInfo());
        }
        // The cast is unchecked. It relies on the sample list making the reader produce
        // ZoneAttachInfo elements.
        setIdentityList((ArrayList<ZoneAttachInfo>) __jis.read(cache_identityList, 1, false));
        // This sample is shared between instances, like the other two. Decoded values are stored
        // through setters rather than in the samples.
        if (null == cache_memberInfo) {
            cache_memberInfo = new ZoneMemberInfo();
        }
        setMemberInfo((ZoneMemberInfo) __jis.read(cache_memberInfo, 2, false));
    }

    public MiniZoneInfo getZoneInfo() {
        return zoneInfo;
    }

    public void setZoneInfo(MiniZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    public ArrayList<ZoneAttachInfo> getIdentityList() {
        return identityList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show up in this struct.
     */
    public void setIdentityList(ArrayList<ZoneAttachInfo> identityList) {
        this.identityList = identityList;
    }

    public ZoneMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(ZoneMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }
}
