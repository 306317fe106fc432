/*
 * Holds a reply made of a base response, a count and a list of OrganicCharacterInfo entries,
 * encoded as JCE tags 0 to 2 for streams and Android parcels. Every tag is optional in both
 * directions: writeTo omits a null baseRsp or list, and readFrom reads each without the required
 * flag. Two static templates are created on the first read and shared by all instances. They tell
 * the reader the struct type of tag 0 and the element type of the tag 2 list.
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

public class UserLightRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public long lightCount = 0;
    public ArrayList<OrganicCharacterInfo> lightOcInfoList = null;

    /**
     * A fresh instance has a null baseRsp, count 0 and a null list rather than an empty one, so
     * getLightOcInfoList can return null.
     */
    public UserLightRsp() {
        setBaseRsp(baseRsp);
        setLightCount(lightCount);
        setLightOcInfoList(lightOcInfoList);
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public long getLightCount() {
        return lightCount;
    }

    public void setLightCount(long lightCount) {
        this.lightCount = lightCount;
    }

    public ArrayList<OrganicCharacterInfo> getLightOcInfoList() {
        return lightOcInfoList;
    }

    public void setLightOcInfoList(ArrayList<OrganicCharacterInfo> lightOcInfoList) {
        this.lightOcInfoList = lightOcInfoList;
    }

    static BaseRsp cache_baseRsp;
    static ArrayList<OrganicCharacterInfo> cache_lightOcInfoList;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null baseRsp or list leaves its tag out, but lightCount is always written, so even an
        // otherwise empty reply carries tag 1.
        if (baseRsp != null) {
            _os.write(baseRsp, 0);
        }
        _os.write(lightCount, 1);
        if (lightOcInfoList != null) {
            _os.write(lightOcInfoList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        // The current count is passed as the fallback, so a missing tag 1 leaves 0 on a fresh
        // instance.
        setLightCount(_is.read(lightCount, 1, false));
        if (cache_lightOcInfoList == null) {
            cache_lightOcInfoList = new ArrayList<>();
            // one sample element tells the reader the list's element type
            OrganicCharacterInfo info = new OrganicCharacterInfo();
            cache_lightOcInfoList.add(info);
        }
        // read returns a plain Object shaped by the template list, hence the unchecked cast to the
        // element type declared above.
        setLightOcInfoList((ArrayList<OrganicCharacterInfo>) _is.read(cache_lightOcInfoList, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseRsp, "baseRsp");
        _ds.display(lightCount, "lightCount");
        _ds.display(lightOcInfoList, "lightOcInfoList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class must match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserLightRsp that = (UserLightRsp) o;

        if (!JceUtil.equals(this.baseRsp, that.baseRsp)) {
            return false;
        }
        if (!JceUtil.equals(this.lightCount, that.lightCount)) {
            return false;
        }
        if (!JceUtil.equals(this.lightOcInfoList, that.lightOcInfoList)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp),
                JceUtil.hashCode(lightCount),
                JceUtil.hashCode(lightOcInfoList)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: the clone shares the original's baseRsp and its list, so changing the
            // list through one is visible through the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Creator<UserLightRsp> CREATOR = new Creator<UserLightRsp>() {
        @Override
        public UserLightRsp createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a blank instance; tags that were left
            // out as null stay at the blank defaults.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(data);
            UserLightRsp struct = new UserLightRsp();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public UserLightRsp[] newArray(int size) {
            return new UserLightRsp[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reuses the JCE encoding from writeTo as the whole parcel payload; flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public UserLightRsp(BaseRsp baseRsp, long lightCount,
                        ArrayList<OrganicCharacterInfo> lightOcInfoList) {
        setBaseRsp(baseRsp);
        setLightCount(lightCount);
        setLightOcInfoList(lightOcInfoList);
    }

    public String className() {
        return "oclive.UserLightRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserLightRsp";
    }
}
