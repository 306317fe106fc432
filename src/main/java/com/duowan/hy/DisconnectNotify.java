/*
 * Wraps one token string as a struct that can be serialized. writeTo writes the token under field
 * tag 0, and readFrom reads tag 0 back through the setter, so both sides must agree on that tag.
 * equals, hashCode and display all work on this same single field.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 断开连接通知
 */
public class DisconnectNotify extends JceStruct implements Cloneable {
    //Token
    public String sToken = "";

    public DisconnectNotify() {
        // Passes the field's initial "" back through the setter, so a no-argument instance starts
        // with an empty token rather than null.
        setSToken(this.sToken);
    }

    public DisconnectNotify(String sToken) {
        setSToken(sToken);
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSToken() {
        return this.sToken;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sToken;
        // A null token writes nothing, so tag 0 is simply absent from the output.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSToken(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sToken, "sToken");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sToken, ((DisconnectNotify) obj).sToken);
    }

    @Override
    public int hashCode() {
        // The one-element array hashes to 31 + h, so a field hash of 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sToken)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            // Reached only when super.clone throws, and then returns null.
            return obj;
        }
    }

    public String className() {
        return "HUYA.DisconnectNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DisconnectNotify";
    }
}
