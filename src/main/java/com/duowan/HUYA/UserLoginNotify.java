/*
 * Carries a list of token strings as JCE tag 0 and is encoded and decoded only through JCE
 * streams. Because the class is final, equals compares directly against UserLoginNotify.class and
 * then compares the two lists through JceUtil.equals. Reading uses a static template list, built
 * on the first read and shared by every instance.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserLoginNotify extends JceStruct implements Cloneable {
    /**
     * Null by default, so a fresh instance writes no tag at all and getSTokens returns null until
     * a list is set or read.
     */
    public ArrayList<String> sTokens = null;
    /**
     * Shared read template: a one-element list holding an empty string, which gives the list read
     * its element type. It is built on the first readFrom.
     */
    static ArrayList<String> cache_sTokens;

    public UserLoginNotify() {
        setSTokens(this.sTokens);
    }

    public UserLoginNotify(ArrayList<String> _sTokens) {
        setSTokens(_sTokens);
    }

    public void writeTo(JceOutputStream _os) {
        ArrayList<String> arrayList = this.sTokens;
        if (arrayList != null) {
            _os.write(arrayList, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sTokens, "sTokens");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || UserLoginNotify.class != _o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sTokens, ((UserLoginNotify) _o).sTokens);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone shares the same token list, so adding to or removing from it affects
     * both objects.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_sTokens == null) {
            cache_sTokens = new ArrayList<>();
            cache_sTokens.add("");
        }
        // Raw cast because the list read returns a general type; the String element type comes
        // only from the template and is not checked here.
        setSTokens((ArrayList) _is.read(cache_sTokens, 0, false));
    }

    public ArrayList<String> getSTokens() {
        return this.sTokens;
    }

    public void setSTokens(ArrayList<String> sTokens) {
        this.sTokens = sTokens;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLoginNotify";
    }

    public String className() {
        return "HUYA.UserLoginNotify";
    }
}
