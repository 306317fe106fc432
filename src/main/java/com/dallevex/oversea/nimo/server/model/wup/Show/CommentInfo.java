/*
 * Carries one comment record for the JCE (TAF) wire format: numeric ids, author info, text, a time
 * value, counters, status flags, a position and a list of CommentReply entries. writeTo and
 * readFrom move each of the seventeen fields under a fixed tag from 0 to 16, so both methods must
 * keep the same tag for the same field. readFrom decodes the nested structs and the reply list
 * against static template objects shared by every instance. display and equals walk the same
 * seventeen fields, while hashCode gives every instance the same value.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * @Fields 用于评论的
 */
public final class CommentInfo extends JceStruct
    implements Cloneable
{

    /**
     * Sets every field to its zero or empty default, and the setter calls store those same values
     * again. An empty instance therefore has an empty sContent but a null userInfo, tPosition and
     * vCommentReply.
     */
    public CommentInfo()
    {
        lComId = 0L;
        lParentId = 0L;
        lMomId = 0L;
        lUid = 0L;
        lRoomId = 0L;
        userInfo = null;
        sContent = "";
        iCTime = 0;
        iFavorCount = 0;
        iReplyCount = 0;
        iStatus = 0;
        iFavoredByOnwer = 0;
        tPosition = null;
        iUserType = 0;
        iFalseFavorCount = 0;
        iFalseReplyCount = 0;
        vCommentReply = null;
        setLComId(lComId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSContent(sContent);
        setICTime(iCTime);
        setIFavorCount(iFavorCount);
        setIReplyCount(iReplyCount);
        setIStatus(iStatus);
        setIFavoredByOnwer(iFavoredByOnwer);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setIFalseFavorCount(iFalseFavorCount);
        setIFalseReplyCount(iFalseReplyCount);
        setVCommentReply(vCommentReply);
    }

    /**
     * Resets each field to its default first, then stores each argument through its setter.
     * Arguments are kept as given, so a null struct, string or list passed here stays null and
     * writeTo later skips it.
     */
    public CommentInfo(long lComId, long lParentId, long lMomId, long lUid, long lRoomId, MomUserInfo userInfo, String sContent, 
            int iCTime, int iFavorCount, int iReplyCount, int iStatus, int iFavoredByOnwer, 
            MomPosition tPosition, int iUserType, int iFalseFavorCount, int iFalseReplyCount, ArrayList<CommentReply> vCommentReply)
    {
        this.lComId = 0L;
        this.lParentId = 0L;
        this.lMomId = 0L;
        this.lUid = 0L;
        this.lRoomId = 0L;
        this.userInfo = null;
        this.sContent = "";
        this.iCTime = 0;
        this.iFavorCount = 0;
        this.iReplyCount = 0;
        this.iStatus = 0;
        this.iFavoredByOnwer = 0;
        this.tPosition = null;
        this.iUserType = 0;
        this.iFalseFavorCount = 0;
        this.iFalseReplyCount = 0;
        this.vCommentReply = null;
        setLComId(lComId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSContent(sContent);
        setICTime(iCTime);
        setIFavorCount(iFavorCount);
        setIReplyCount(iReplyCount);
        setIStatus(iStatus);
        setIFavoredByOnwer(iFavoredByOnwer);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setIFalseFavorCount(iFalseFavorCount);
        setIFalseReplyCount(iFalseReplyCount);
        setVCommentReply(vCommentReply);
    }

    /**
     * Appends each field with its name to sb through JceDisplayer, in tag order, using l as the
     * indent level.
     */
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(lComId, "lComId");
        jceDisplayer.display(lParentId, "lParentId");
        jceDisplayer.display(lMomId, "lMomId");
        jceDisplayer.display(lUid, "lUid");
        jceDisplayer.display(lRoomId, "lRoomId");
        jceDisplayer.display(userInfo, "userInfo");
        jceDisplayer.display(sContent, "sContent");
        jceDisplayer.display(iCTime, "iCTime");
        jceDisplayer.display(iFavorCount, "iFavorCount");
        jceDisplayer.display(iReplyCount, "iReplyCount");
        jceDisplayer.display(iStatus, "iStatus");
        jceDisplayer.display(iFavoredByOnwer, "iFavoredByOnwer");
        jceDisplayer.display(tPosition, "tPosition");
        jceDisplayer.display(iUserType, "iUserType");
        jceDisplayer.display(iFalseFavorCount, "iFalseFavorCount");
        jceDisplayer.display(iFalseReplyCount, "iFalseReplyCount");
        jceDisplayer.display(vCommentReply, "vCommentReply");
    }

    /**
     * Returns true only for another object of exactly this class whose seventeen fields all match
     * under JceUtil.equals. Using getClass rather than instanceof keeps the check symmetric, and
     * the nested structs and reply list are compared through their own equals.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        if(getClass() != obj.getClass())
            return false;
        CommentInfo other = (CommentInfo)obj;
        return JceUtil.equals(lComId, other.lComId) && JceUtil.equals(lParentId, other.lParentId) && JceUtil.equals(lMomId, other.lMomId) && JceUtil.equals(lUid, other.lUid) && JceUtil.equals(lRoomId, other.lRoomId) && JceUtil.equals(userInfo, other.userInfo) && JceUtil.equals(sContent, other.sContent) && JceUtil.equals(iCTime, other.iCTime) && JceUtil.equals(iFavorCount, other.iFavorCount) && JceUtil.equals(iReplyCount, other.iReplyCount) && JceUtil.equals(iStatus, other.iStatus) && JceUtil.equals(iFavoredByOnwer, other.iFavoredByOnwer) && JceUtil.equals(tPosition, other.tPosition) && JceUtil.equals(iUserType, other.iUserType) && JceUtil.equals(iFalseFavorCount, other.iFalseFavorCount) && JceUtil.equals(iFalseReplyCount, other.iFalseReplyCount) && JceUtil.equals(vCommentReply, other.vCommentReply);
    }

    /**
     * Prints a stack trace on every call and returns 0 for all instances. Equal objects still
     * share a hash, but every CommentInfo in a HashMap or HashSet lands in one bucket, and each
     * hash lookup also writes a trace to stderr.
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
     * super.clone copies field references, so userInfo, tPosition and the vCommentReply list are
     * shared with the copy, and a change to a reply through one is seen by both. If
     * CloneNotSupportedException is thrown, the method returns null.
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
     * Numeric fields are written every time, zero included. userInfo, sContent, tPosition and
     * vCommentReply are written only when non-null, so a null one is simply absent from the
     * encoded data. Changing a tag here without changing it in readFrom puts the field in the
     * wrong place on decode.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lComId, 0);
        jceoutputstream.write(lParentId, 1);
        jceoutputstream.write(lMomId, 2);
        jceoutputstream.write(lUid, 3);
        jceoutputstream.write(lRoomId, 4);
        if(userInfo != null)
            jceoutputstream.write(userInfo, 5);
        if(sContent != null)
            jceoutputstream.write(sContent, 6);
        jceoutputstream.write(iCTime, 7);
        jceoutputstream.write(iFavorCount, 8);
        jceoutputstream.write(iReplyCount, 9);
        jceoutputstream.write(iStatus, 10);
        jceoutputstream.write(iFavoredByOnwer, 11);
        if(tPosition != null)
            jceoutputstream.write(tPosition, 12);
        jceoutputstream.write(iUserType, 13);
        jceoutputstream.write(iFalseFavorCount, 14);
        jceoutputstream.write(iFalseReplyCount, 15);
        // An empty but non-null list is still written under tag 16; only a null list is left out.
        if(vCommentReply != null)
            jceoutputstream.write(vCommentReply, 16);
    }

    /**
     * Reads tags 0 to 16 with required set to false, in the same order writeTo uses. Each
     * primitive field's current value is passed in as the fallback for a tag the data lacks, and
     * every result goes through the matching setter.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setLComId(jceinputstream.read(lComId, 0, false));
        setLParentId(jceinputstream.read(lParentId, 1, false));
        setLMomId(jceinputstream.read(lMomId, 2, false));
        setLUid(jceinputstream.read(lUid, 3, false));
        setLRoomId(jceinputstream.read(lRoomId, 4, false));
        // template instances for decoding are created lazily
        if(null == cache_userInfo)
            cache_userInfo = new MomUserInfo();
        // cache_userInfo only supplies the struct type that the stream decodes under tag 5; the
        // setter stores the value the read returns.
        setUserInfo((MomUserInfo)jceinputstream.read(cache_userInfo, 5, false));
        setSContent(jceinputstream.readString(6, false));
        setICTime(jceinputstream.read(iCTime, 7, false));
        setIFavorCount(jceinputstream.read(iFavorCount, 8, false));
        setIReplyCount(jceinputstream.read(iReplyCount, 9, false));
        setIStatus(jceinputstream.read(iStatus, 10, false));
        setIFavoredByOnwer(jceinputstream.read(iFavoredByOnwer, 11, false));
        if(null == cache_tPosition)
            cache_tPosition = new MomPosition();
        setTPosition((MomPosition)jceinputstream.read(cache_tPosition, 12, false));
        setIUserType(jceinputstream.read(iUserType, 13, false));
        setIFalseFavorCount(jceinputstream.read(iFalseFavorCount, 14, false));
        setIFalseReplyCount(jceinputstream.read(iFalseReplyCount, 15, false));
        // The template list holds one CommentReply so the stream knows each element's type when it
        // decodes tag 16. It is built once and then shared by every CommentInfo.
        if(null == cache_vCommentReply)
        {
            cache_vCommentReply = new ArrayList<>();
            CommentReply commentreply = new CommentReply();
            cache_vCommentReply.add(commentreply);
        }
        // The raw ArrayList cast is unchecked at compile time; the element type comes from the
        // template element set up above.
        setVCommentReply((ArrayList)jceinputstream.read(cache_vCommentReply, 16, false));
    }

    public long getLComId()
    {
        return lComId;
    }

    public void setLComId(long l)
    {
        lComId = l;
    }

    public long getLParentId()
    {
        return lParentId;
    }

    public void setLParentId(long l)
    {
        lParentId = l;
    }

    public long getLMomId()
    {
        return lMomId;
    }

    public void setLMomId(long l)
    {
        lMomId = l;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long l)
    {
        lUid = l;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long l)
    {
        lRoomId = l;
    }

    public MomUserInfo getUserInfo()
    {
        return userInfo;
    }

    public void setUserInfo(MomUserInfo momuserinfo)
    {
        userInfo = momuserinfo;
    }

    public String getSContent()
    {
        return sContent;
    }

    public void setSContent(String s)
    {
        sContent = s;
    }

    public int getICTime()
    {
        return iCTime;
    }

    public void setICTime(int i)
    {
        iCTime = i;
    }

    public int getIFavorCount()
    {
        return iFavorCount;
    }

    public void setIFavorCount(int i)
    {
        iFavorCount = i;
    }

    public int getIReplyCount()
    {
        return iReplyCount;
    }

    public void setIReplyCount(int i)
    {
        iReplyCount = i;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int i)
    {
        iStatus = i;
    }

    public int getIFavoredByOnwer()
    {
        return iFavoredByOnwer;
    }

    public void setIFavoredByOnwer(int i)
    {
        iFavoredByOnwer = i;
    }

    public MomPosition getTPosition()
    {
        return tPosition;
    }

    public void setTPosition(MomPosition momposition)
    {
        tPosition = momposition;
    }

    public int getIUserType()
    {
        return iUserType;
    }

    public void setIUserType(int i)
    {
        iUserType = i;
    }

    public int getIFalseFavorCount()
    {
        return iFalseFavorCount;
    }

    public void setIFalseFavorCount(int i)
    {
        iFalseFavorCount = i;
    }

    public int getIFalseReplyCount()
    {
        return iFalseReplyCount;
    }

    public void setIFalseReplyCount(int i)
    {
        iFalseReplyCount = i;
    }

    public ArrayList<CommentReply> getVCommentReply()
    {
        return vCommentReply;
    }

    public void setVCommentReply(ArrayList<CommentReply> arraylist)
    {
        vCommentReply = arraylist;
    }

    /**
     * Both return constants that do not depend on the instance: a Show-prefixed short name and the
     * full Java class path.
     */
    public String className()
    {
        return "Show.CommentInfo";
    }

    public String fullClassName()
    {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.CommentInfo";
    }

    /**
     * These public fields are read and written directly by writeTo, readFrom, display and equals,
     * and the getters and setters only wrap them. Their wire tags follow this order, from 0 for
     * lComId to 16 for vCommentReply.
     */
    public long lComId;
    public long lParentId;
    public long lMomId;
    public long lUid;
    public long lRoomId;
    public MomUserInfo userInfo;
    public String sContent;
    public int iCTime;
    public int iFavorCount;
    public int iReplyCount;
    public int iStatus;
    public int iFavoredByOnwer;
    public MomPosition tPosition;
    public int iUserType;
    public int iFalseFavorCount;
    public int iFalseReplyCount;
    public ArrayList<CommentReply> vCommentReply;
    /**
     * These static decoding templates are shared by every CommentInfo, and CommentReply keeps its
     * own separate ones.
     */
    static MomUserInfo cache_userInfo;
    static MomPosition cache_tPosition;
    static ArrayList<CommentReply> cache_vCommentReply;
}
