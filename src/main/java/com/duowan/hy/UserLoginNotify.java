/*
 * Holds a list of token strings as a serializable struct under field tag 0. readFrom passes a
 * shared static sample list to the stream, and the stream's result becomes sTokens. equals and
 * hashCode go through that one list, and the default list is null rather than empty.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * User 登录通知
 */
public class UserLoginNotify extends JceStruct implements Cloneable {
    /**
     * A sample list, created once on the first read and shared by every instance, that is handed
     * to the stream when it decodes tag 0.
     */
    static ArrayList<String> cache_sTokens;
    //Tokens
    public ArrayList<String> sTokens = null;

    public UserLoginNotify() {
        // The default list is null, so a fresh instance has no tokens until one is read or set.
        setSTokens(this.sTokens);
    }

    public UserLoginNotify(ArrayList<String> sTokens) {
        setSTokens(sTokens);
    }

    public void setSTokens(ArrayList<String> sTokens) {
        this.sTokens = sTokens;
    }

    public ArrayList<String> getSTokens() {
        return this.sTokens;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> arrayList = this.sTokens;
        // A null list writes nothing, so tag 0 is absent from the output.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_sTokens == null) {
            cache_sTokens = new ArrayList<>();
            // The single "" element marks the list's element type as String for the read call.
            cache_sTokens.add("");
        }
        // The raw cast assigns whatever list the stream returns for tag 0.
        setSTokens((ArrayList) jceInputStream.read(cache_sTokens, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sTokens, "sTokens");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sTokens, ((UserLoginNotify) obj).sTokens);
    }

    @Override
    public int hashCode() {
        // Gives 31 + h from the list hash h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTokens)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // The clone holds the same list object, so adding a token through one copy is seen
            // through the other.
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public String className() {
        return "HUYA.UserLoginNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLoginNotify";
    }
}
