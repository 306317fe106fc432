/*
 * Holds a list of MixZoneInfo entries at tag 0 and a string at tag 1, both optional, in the JCE
 * tag format. No tag is required, so even an empty encoding decodes without a missing-field error.
 * Parceling writes the JCE encoding as one byte array and decodes it back through readFrom on a
 * fresh instance. equals, hashCode and display cover the same two fields.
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

public class SearchRetInfo extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<MixZoneInfo> zoneList = null;
    public String nextCursor = "";

    /**
     * The setters keep the initializer values, so a new instance has a null list and an empty
     * nextCursor.
     */
    public SearchRetInfo() {
        setZoneList(this.zoneList);
        setNextCursor(this.nextCursor);
    }

    public SearchRetInfo(ArrayList<MixZoneInfo> zoneList, String nextCursor) {
        setZoneList(zoneList);
        setNextCursor(nextCursor);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public ArrayList<MixZoneInfo> getZoneList() {
        return this.zoneList;
    }

    public void setZoneList(ArrayList<MixZoneInfo> zoneList) {
        this.zoneList = zoneList;
    }

    public String getNextCursor() {
        return this.nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.zoneList, "zoneList");
        jceDisplayer.display(this.nextCursor, "nextCursor");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchRetInfo searchRetInfo = (SearchRetInfo) obj;
        // Lists are compared through JceUtil.equals, like the other fields, and the exact-class check
        // keeps subclasses unequal.
        if (!JceUtil.equals(this.zoneList, searchRetInfo.zoneList) || !JceUtil.equals(this.nextCursor, searchRetInfo.nextCursor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both field hashes go through Arrays.hashCode, matching the two fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.zoneList), JceUtil.hashCode(this.nextCursor)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static list holds one MixZoneInfo so the decoder has an element template. It is
        // built once and reused by later calls.
        if (cache_zoneList == null) {
            cache_zoneList = new ArrayList<>();
            cache_zoneList.add(new MixZoneInfo());
        }
        // The raw ArrayList cast accepts the decoded list unchecked as a list of MixZoneInfo. Tag
        // 0 is optional.
        setZoneList((ArrayList) jceInputStream.read(cache_zoneList, 0, false));
        setNextCursor(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MixZoneInfo> zoneList = this.zoneList;
        // Both fields are written only when non-null. A default instance, with a null list and an
        // empty nextCursor, therefore encodes only tag 1 holding the empty string.
        if (zoneList != null) {
            jceOutputStream.write(zoneList, 0);
        }
        String nextCursor = this.nextCursor;
        if (nextCursor != null) {
            jceOutputStream.write(nextCursor, 1);
        }
    }

    public String className() {
        return "oclive.SearchRetInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.SearchRetInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static ArrayList<MixZoneInfo> cache_zoneList;
    public static final Parcelable.Creator<SearchRetInfo> CREATOR = new Parcelable.Creator<SearchRetInfo>() {
        @Override
        public SearchRetInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            SearchRetInfo searchRetInfo = new SearchRetInfo();
            searchRetInfo.readFrom(jceInputStream);
            return searchRetInfo;
        }

        @Override
        public SearchRetInfo[] newArray(int i) {
            return new SearchRetInfo[i];
        }
    };
}
