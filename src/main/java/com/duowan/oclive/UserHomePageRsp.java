/*
 * Response for a user's home page, made of a base response, a small user struct and three int
 * counters. These are encoded at Jce tags 0 to 4 and carried across a Parcel as the encoded bytes.
 * Both struct fields are optional in both directions and are skipped on write when null, while
 * each counter is written on every call. readFrom decodes the structs through shared static
 * templates and keeps a counter's current value when its tag is missing.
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

public class UserHomePageRsp extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Rebuilds an instance from the Jce byte array written by writeToParcel, so the two must stay
     * symmetric.
     */
    public static final Parcelable.Creator<UserHomePageRsp> CREATOR = new Parcelable.Creator<UserHomePageRsp>() {
        @Override
        public UserHomePageRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.wrap(data);
            UserHomePageRsp jceStruct = new UserHomePageRsp();
            jceStruct.readFrom(jceIs);
            return jceStruct;
        }

        @Override
        public UserHomePageRsp[] newArray(int size) {
            return new UserHomePageRsp[size];
        }
    };

    //消息返回基类
    public BaseRsp baseRsp = null;

    //用户信息
    public MiniUser miniUser = null;

    //收藏组群个数
    public int groupStoreCount = 0;

    //更新组群个数
    public int groupUpdateCount = 0;

    //收藏故事个数
    public int storyStoreCount = 0;


    /**
     * Each setter writes back the field's initial value, so the instance starts with both structs
     * null and all three counters at 0.
     */
    public UserHomePageRsp() {
        this.setBaseRsp(baseRsp);
        this.setMiniUser(miniUser);
        this.setGroupStoreCount(groupStoreCount);
        this.setGroupUpdateCount(groupUpdateCount);
        this.setStoryStoreCount(storyStoreCount);
    }

    public UserHomePageRsp(BaseRsp baseRsp, MiniUser miniUser, int groupStoreCount, int groupUpdateCount, int storyStoreCount) {
        this.setBaseRsp(baseRsp);
        this.setMiniUser(miniUser);
        this.setGroupStoreCount(groupStoreCount);
        this.setGroupUpdateCount(groupUpdateCount);
        this.setStoryStoreCount(storyStoreCount);
    }

    /**
     * The flags argument is ignored, and the whole object travels as one Jce byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] data = jceOs.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "oclive.UserHomePageRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.UserHomePageRsp";
    }

    /**
     * A failed super.clone is ignored and yields null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            /*
             * ignore
             */
        }
        return o;
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }
    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public MiniUser getMiniUser() {
        return this.miniUser;
    }
    public void setMiniUser(MiniUser miniUser) {
        this.miniUser = miniUser;
    }

    public int getGroupStoreCount() {
        return this.groupStoreCount;
    }
    public void setGroupStoreCount(int groupStoreCount) {
        this.groupStoreCount = groupStoreCount;
    }

    public int getGroupUpdateCount() {
        return this.groupUpdateCount;
    }
    public void setGroupUpdateCount(int groupUpdateCount) {
        this.groupUpdateCount = groupUpdateCount;
    }

    public int getStoryStoreCount() {
        return this.storyStoreCount;
    }
    public void setStoryStoreCount(int storyStoreCount) {
        this.storyStoreCount = storyStoreCount;
    }

    /**
     * Null structs are left out of the output, so a reader finds tags 0 and 1 absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.baseRsp) {
            _os.write(baseRsp, 0);
        }
        if (null != this.miniUser) {
            _os.write(miniUser, 1);
        }
        // The counters at tags 2 to 4 are written unconditionally, zero included.
        _os.write(groupStoreCount, 2);
        _os.write(groupUpdateCount, 3);
        _os.write(storyStoreCount, 4);
    }

    /**
     * Static templates shared by all instances, each created by readFrom the first time it is
     * needed.
     */
    static BaseRsp cache_baseRsp;
    static MiniUser cache_miniUser;
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        // Both struct tags are read as optional, and the template only tells the stream which type
        // to build.
        this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        if (cache_miniUser == null) {
            cache_miniUser = new MiniUser();
        }
        this.setMiniUser((MiniUser) _is.read(cache_miniUser, 1, false));
        // Each counter passes its current value as the fallback, so an absent tag on a fresh
        // instance yields 0.
        this.setGroupStoreCount((int) _is.read(this.groupStoreCount, 2, false));
        this.setGroupUpdateCount((int) _is.read(this.groupUpdateCount, 3, false));
        this.setStoryStoreCount((int) _is.read(this.storyStoreCount, 4, false));
    }

    /**
     * Writes the five labelled fields to the builder at indentation level _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseRsp, "baseRsp");
        _ds.display(this.miniUser, "miniUser");
        _ds.display(this.groupStoreCount, "groupStoreCount");
        _ds.display(this.groupUpdateCount, "groupUpdateCount");
        _ds.display(this.storyStoreCount, "storyStoreCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so instances of a subclass never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        UserHomePageRsp other = (UserHomePageRsp)o;

        // Every field takes part in equality, and the same five feed hashCode below.
        return (
            JceUtil.equals(this.baseRsp, other.baseRsp) &&
            JceUtil.equals(this.miniUser, other.miniUser) &&
            JceUtil.equals(this.groupStoreCount, other.groupStoreCount) &&
            JceUtil.equals(this.groupUpdateCount, other.groupUpdateCount) &&
            JceUtil.equals(this.storyStoreCount, other.storyStoreCount) &&
        true);
    }
    @Override
    public int hashCode() {
        // Arrays.hashCode combines the per-field hashes in tag order, so the order of these
        // entries is part of the result.
        int[] valArray = new int[] {
            JceUtil.hashCode(this.baseRsp),
            JceUtil.hashCode(this.miniUser),
            JceUtil.hashCode(this.groupStoreCount),
            JceUtil.hashCode(this.groupUpdateCount),
            JceUtil.hashCode(this.storyStoreCount),
        };
        return Arrays.hashCode(valArray);
    }
}
