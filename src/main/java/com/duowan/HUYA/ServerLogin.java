/*
 * Single-field JCE struct carrying a room id at tag 0. It has no Parcelable support, so it is only
 * encoded and decoded through JCE streams. A null room id is skipped on write, and the tag is
 * optional on read.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ServerLogin extends JceStruct implements Cloneable {
    public String sRoomId = "";

    public ServerLogin() {
        setSRoomId(this.sRoomId);
    }

    public ServerLogin(String _sRoomId) {
        setSRoomId(_sRoomId);
    }

    public void writeTo(JceOutputStream _os) {
        String roomId = this.sRoomId;
        if (roomId != null) {
            _os.write(roomId, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sRoomId, "sRoomId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sRoomId, ((ServerLogin) _o).sRoomId);
    }

    public int hashCode() {
        // Wrapping the single hash in an array gives 31 plus the field hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRoomId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tag 0 must agree with writeTo. Changing one side without the other makes the room id read
     * back as an absent tag.
     */
    public void readFrom(JceInputStream _is) {
        setSRoomId(_is.readString(0, false));
    }

    public String getSRoomId() {
        return this.sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ServerLogin";
    }

    public String className() {
        return "HUYA.ServerLogin";
    }
}
