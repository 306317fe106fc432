/*
 * Describes one hot-picture entry, bound to JCE tags 0 through 8: numeric id, anchor id, URL,
 * name, status, position, a country string, anchor name and an optional nested live-room struct.
 * readFrom reads the tags in order through the setters and writeTo writes them back in the same
 * order, so renumbering one side alone breaks compatibility with peers. Primitive fields are
 * always written, while each string and the live room are skipped when null. HomePageRsp decodes
 * these entries as the elements of its hot-picture list.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class HotPictureRsp extends JceStruct implements Cloneable {
    /**
     * Static prototype shared by all instances, created on the first readFrom and handed to the
     * stream so it knows which struct type tag 8 holds.
     */
    static LiveRoomRsp cache_liveRoom;
    public int iId = 0;
    /**
     * Held as a 64-bit long, so it goes through the long overloads of the stream's read and write.
     */
    public long lAnchorId = 0;
    public String sUrl = "";
    public String sName = "";
    public int iStatus = 0;
    public int iPos = 0;
    public String sCountrys = "";
    public String sAnchorName = "";
    /**
     * Null until it is set or read; while it is null, writeTo omits tag 8 entirely.
     */
    public LiveRoomRsp liveRoom = null;

    /**
     * Feeds each field's initial value back through its setter, giving 0 for the numbers, empty
     * strings and a null live room.
     */
    public HotPictureRsp() {
        setIId(this.iId);
        setLAnchorId(this.lAnchorId);
        setSUrl(this.sUrl);
        setSName(this.sName);
        setIStatus(this.iStatus);
        setIPos(this.iPos);
        setSCountrys(this.sCountrys);
        setSAnchorName(this.sAnchorName);
        setLiveRoom(this.liveRoom);
    }

    /**
     * Assigns all nine arguments verbatim; strings and the live room may be null, in which case
     * writeTo leaves their tags out.
     */
    public HotPictureRsp(int iId, long lAnchorId, String sUrl, String sName, int iStatus, int iPos, String sCountrys, String sAnchorName, LiveRoomRsp liveRoom) {
        setIId(iId);
        setLAnchorId(lAnchorId);
        setSUrl(sUrl);
        setSName(sName);
        setIStatus(iStatus);
        setIPos(iPos);
        setSCountrys(sCountrys);
        setSAnchorName(sAnchorName);
        setLiveRoom(liveRoom);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current value as the fallback, so a missing tag leaves
        // that field unchanged; iId, for example, stays 0 on a new instance.
        setIId(jceInputStream.read(this.iId, 0, false));
        setLAnchorId(jceInputStream.read(this.lAnchorId, 1, false));
        setSUrl(jceInputStream.readString(2, false));
        setSName(jceInputStream.readString(3, false));
        setIStatus(jceInputStream.read(this.iStatus, 4, false));
        setIPos(jceInputStream.read(this.iPos, 5, false));
        setSCountrys(jceInputStream.readString(6, false));
        setSAnchorName(jceInputStream.readString(7, false));
        // The prototype is created only once, and every later HotPictureRsp read reuses it.
        if (cache_liveRoom == null) {
            cache_liveRoom = new LiveRoomRsp();
        }
        setLiveRoom((LiveRoomRsp) jceInputStream.read(cache_liveRoom, 8, false));
    }

    /**
     * Tags 0, 1, 4 and 5 are always present in the output; tags 2, 3, 6, 7 and 8 appear only when
     * their fields are non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.lAnchorId, 1);
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 2);
        }
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 3);
        }
        jceOutputStream.write(this.iStatus, 4);
        jceOutputStream.write(this.iPos, 5);
        if (this.sCountrys != null) {
            jceOutputStream.write(this.sCountrys, 6);
        }
        if (this.sAnchorName != null) {
            jceOutputStream.write(this.sAnchorName, 7);
        }
        if (this.liveRoom != null) {
            jceOutputStream.write(this.liveRoom, 8);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iPos, "iPos");
        jceDisplayer.display(this.sCountrys, "sCountrys");
        jceDisplayer.display(this.sAnchorName, "sAnchorName");
        jceDisplayer.display(this.liveRoom, "liveRoom");
    }

    /**
     * Checks all nine fields through JceUtil.equals, including a nested comparison of the two live
     * rooms.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HotPictureRsp.class != obj.getClass()) {
            return false;
        }
        HotPictureRsp hotPictureRsp = (HotPictureRsp) obj;
        if (JceUtil.equals(this.iId, hotPictureRsp.iId) && JceUtil.equals(this.lAnchorId, hotPictureRsp.lAnchorId) && JceUtil.equals(this.sUrl, hotPictureRsp.sUrl) && JceUtil.equals(this.sName, hotPictureRsp.sName) && JceUtil.equals(this.iStatus, hotPictureRsp.iStatus) && JceUtil.equals(this.iPos, hotPictureRsp.iPos) && JceUtil.equals(this.sCountrys, hotPictureRsp.sCountrys) && JceUtil.equals(this.sAnchorName, hotPictureRsp.sAnchorName) && JceUtil.equals(this.liveRoom, hotPictureRsp.liveRoom)) {
            return true;
        }
        return false;
    }

    /**
     * Each call prints a stack trace and gives back 0, so every instance has the same hash.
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
        return "Show.HotPictureRsp";
    }

    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.HotPictureRsp";
    }

    public int getIId() {
        return this.iId;
    }

    public void setIId(int i) {
        this.iId = i;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String str) {
        this.sUrl = str;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String str) {
        this.sName = str;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int i) {
        this.iStatus = i;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int i) {
        this.iPos = i;
    }

    public String getSCountrys() {
        return this.sCountrys;
    }

    public void setSCountrys(String str) {
        this.sCountrys = str;
    }

    public String getSAnchorName() {
        return this.sAnchorName;
    }

    public void setSAnchorName(String str) {
        this.sAnchorName = str;
    }

    /**
     * Returns the nested struct itself; edits to it change this entry and what writeTo sends.
     */
    public LiveRoomRsp getLiveRoom() {
        return this.liveRoom;
    }

    public void setLiveRoom(LiveRoomRsp liveRoomRsp) {
        this.liveRoom = liveRoomRsp;
    }
}
