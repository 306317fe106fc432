/*
 * Carries a response made of a data string, a key type, a code and a message for the JCE wire
 * format. It has no nested structs and so needs no decoding templates. writeTo and readFrom use
 * tags 0 to 3 in field order, and equals compares all four fields.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class HomePageHotLiveRsp extends JceStruct
    implements Cloneable
{

    /**
     * Both strings default to empty and both ints to zero, and the setter calls store those same
     * values again.
     */
    public HomePageHotLiveRsp()
    {
        sData = "";
        iKeyType = 0;
        iCode = 0;
        sMessage = "";
        setSData(sData);
        setIKeyType(iKeyType);
        setICode(iCode);
        setSMessage(sMessage);
    }

    /**
     * The arguments replace the defaults through the setters. A null sData or sMessage is kept as
     * given and then skipped by writeTo.
     */
    public HomePageHotLiveRsp(String sData, int iKeyType, int iCode, String sMessage)
    {
        this.sData = "";
        this.iKeyType = 0;
        this.iCode = 0;
        this.sMessage = "";
        setSData(sData);
        setIKeyType(iKeyType);
        setICode(iCode);
        setSMessage(sMessage);
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(sData, "sData");
        jceDisplayer.display(iKeyType, "iKeyType");
        jceDisplayer.display(iCode, "iCode");
        jceDisplayer.display(sMessage, "sMessage");
    }

    /**
     * Returns true only for another object of exactly this class whose four fields all match under
     * JceUtil.equals.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        if(getClass() != obj.getClass())
            return false;
        HomePageHotLiveRsp other = (HomePageHotLiveRsp)obj;
        return JceUtil.equals(sData, other.sData) && JceUtil.equals(iKeyType, other.iKeyType) && JceUtil.equals(iCode, other.iCode) && JceUtil.equals(sMessage, other.sMessage);
    }

    /**
     * Prints a stack trace and returns 0 for every instance, so all instances share one hash
     * bucket.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * super.clone copies the four fields. Since they are only strings and ints, the copy shares
     * nothing that can be changed in place.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return o;
    }

    /**
     * The two ints are always written, under tags 1 and 2. Each string is written only when it is
     * non-null, so tag 0 or tag 3 may be missing from the output.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(sData != null)
            jceoutputstream.write(sData, 0);
        jceoutputstream.write(iKeyType, 1);
        jceoutputstream.write(iCode, 2);
        if(sMessage != null)
            jceoutputstream.write(sMessage, 3);
    }

    /**
     * The strings come from readString at tags 0 and 3. The ints pass their current values as the
     * fallback when tags 1 and 2 are absent.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setSData(jceinputstream.readString(0, false));
        setIKeyType(jceinputstream.read(iKeyType, 1, false));
        setICode(jceinputstream.read(iCode, 2, false));
        setSMessage(jceinputstream.readString(3, false));
    }

    public String getSData()
    {
        return sData;
    }

    public void setSData(String s)
    {
        sData = s;
    }

    public int getIKeyType()
    {
        return iKeyType;
    }

    public void setIKeyType(int i)
    {
        iKeyType = i;
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int i)
    {
        iCode = i;
    }

    public String getSMessage()
    {
        return sMessage;
    }

    public void setSMessage(String s)
    {
        sMessage = s;
    }

    public String className()
    {
        return "Show.HomePageHotLiveRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.HomePageHotLiveRsp";
    }

    /**
     * These public fields are read and written directly by the methods above, with tags 0 to 3
     * following this order.
     */
    public String sData;
    public int iKeyType;
    public int iCode;
    public String sMessage;
}
