/*
 * Holds one recommended home-page module, a column description plus a list of live-room entries,
 * and converts it to and from the JCE tagged binary format. readFrom fills the two fields from
 * tags 0 and 1, and writeTo emits the same tags, so the two must stay in step whenever a field is
 * added or renumbered. The static cache fields are shared by every instance and act only as type
 * prototypes handed to the input stream.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HomePageRecommendModuleRsp extends JceStruct implements Cloneable {
    /**
     * Created lazily on the first readFrom and reused by all later reads; it is a template for the
     * stream, not data belonging to any one instance.
     */
    static RecommendColumnInfo cache_tColumn;
    static ArrayList<LiveRoomRsp> cache_vRoomList;
    public RecommendColumnInfo tColumn = null;
    public ArrayList<LiveRoomRsp> vRoomList = null;

    /**
     * Passes each field's own initial null back through its setter, so a new instance starts with
     * both fields null.
     */
    public HomePageRecommendModuleRsp() {
        setTColumn(this.tColumn);
        setVRoomList(this.vRoomList);
    }

    public HomePageRecommendModuleRsp(RecommendColumnInfo tColumn, ArrayList<LiveRoomRsp> vRoomList) {
        setTColumn(tColumn);
        setVRoomList(vRoomList);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tColumn == null) {
            cache_tColumn = new RecommendColumnInfo();
        }
        setTColumn((RecommendColumnInfo) jceInputStream.read(cache_tColumn, 0, false));
        // The list gets one LiveRoomRsp so the stream has an element to go by when it decodes tag
        // 1 as a list of that type.
        if (cache_vRoomList == null) {
            cache_vRoomList = new ArrayList<>();
            cache_vRoomList.add(new LiveRoomRsp());
        }
        setVRoomList((ArrayList) jceInputStream.read(cache_vRoomList, 1, false));
    }

    /**
     * A null field is left out entirely, so its tag does not appear in the output and a reader
     * sees that field as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tColumn != null) {
            jceOutputStream.write(this.tColumn, 0);
        }
        if (this.vRoomList != null) {
            jceOutputStream.write(this.vRoomList, 1);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tColumn, "tColumn");
        jceDisplayer.display(this.vRoomList, "vRoomList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HomePageRecommendModuleRsp.class != obj.getClass()) {
            return false;
        }
        HomePageRecommendModuleRsp homePageRecommendModuleRsp = (HomePageRecommendModuleRsp) obj;
        if (JceUtil.equals(this.tColumn, homePageRecommendModuleRsp.tColumn) && JceUtil.equals(this.vRoomList, homePageRecommendModuleRsp.vRoomList)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so equal and unequal instances share one
     * hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Show.HomePageRecommendModuleRsp";
    }

    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRecommendModuleRsp";
    }

    public RecommendColumnInfo getTColumn() {
        return this.tColumn;
    }

    public void setTColumn(RecommendColumnInfo recommendColumnInfo) {
        this.tColumn = recommendColumnInfo;
    }

    public ArrayList<LiveRoomRsp> getVRoomList() {
        return this.vRoomList;
    }

    public void setVRoomList(ArrayList<LiveRoomRsp> arrayList) {
        this.vRoomList = arrayList;
    }
}
