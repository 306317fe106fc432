/*
 * Serializes a single room id under field tag 0: writeTo emits it and readFrom restores it through
 * the setter. The same field drives equals, hashCode and display, so instances holding the same id
 * compare equal and hash alike.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * User 登录
 */
public class UserLogin extends JceStruct implements Cloneable {
    //房间 Id
    public String sRoomId = "";

    public UserLogin() {
        // Reassigns the initial "", so the room id starts empty rather than null.
        setSRoomId(this.sRoomId);
    }

    public UserLogin(String sRoomId) {
        setSRoomId(sRoomId);
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public String getSRoomId() {
        return this.sRoomId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sRoomId;
        // If the id is null, the field is left out of the stream instead of being written.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSRoomId(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sRoomId, "sRoomId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // The exact-class check keeps subclasses from comparing equal to this type.
            return false;
        }
        return JceUtil.equals(this.sRoomId, ((UserLogin) obj).sRoomId);
    }

    @Override
    public int hashCode() {
        // Produces 31 + h from the field hash h, for example 41 when h is 10.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRoomId)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Yields a copy that shares the room id string with the original.
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public String className() {
        return "HUYA.UserLogin";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLogin";
    }
}
