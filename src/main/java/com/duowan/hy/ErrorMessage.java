/*
 * Holds one error description string for serialization. writeTo puts the message under field tag
 * 0, and readFrom fills it from tag 0, so the writer and the reader must use the same tag.
 * Equality, hashing and the display text all depend only on this field.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 错误消息
 */
public class ErrorMessage extends JceStruct implements Cloneable {
    //错误描述
    public String sMessage = "";

    public ErrorMessage() {
        // Keeps the empty-string default, so a message built with no argument is "" and not null.
        setSMessage(this.sMessage);
    }

    public ErrorMessage(String sMessage) {
        setSMessage(sMessage);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMessage;
        // When the message is null, nothing is written for tag 0, and the call does not fail.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            // Because the exact classes are compared, a subclass instance is never equal to this
            // one.
            return false;
        }
        return JceUtil.equals(this.sMessage, ((ErrorMessage) obj).sMessage);
    }

    @Override
    public int hashCode() {
        // The result is 31 plus the field hash, for example 38 when the field hash is 7.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public String className() {
        return "HUYA.ErrorMessage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ErrorMessage";
    }
}
