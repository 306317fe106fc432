/*
 * Carries one reply record for the JCE wire format. It holds the same ids, author info, text and
 * time value as CommentInfo, plus reply-to id, uid and nickname fields, a status, a position and a
 * user type. writeTo and readFrom move the fourteen fields under tags 0 to 13, and readFrom
 * decodes nested structs against static templates. CommentInfo uses instances of this class as its
 * reply-list elements and as the sample element that tells its decoder the list's element type.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * @Fields 用于留言或评论回复的
 */
public final class CommentReply extends JceStruct
    implements Cloneable
{

    /**
     * In an empty instance the ids, time, status and user type are 0, both strings are empty, and
     * userInfo and tPosition are null. The setter calls repeat these same values.
     */
    public CommentReply()
    {
        lComId = 0L;
        lParentId = 0L;
        lMomId = 0L;
        lUid = 0L;
        lRoomId = 0L;
        userInfo = null;
        sContent = "";
        iCTime = 0;
        lReplyToComId = 0L;
        lReplyToUid = 0L;
        sReplyToNickName = "";
        iStatus = 0;
        tPosition = null;
        iUserType = 0;
        setLComId(lComId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSContent(sContent);
        setICTime(iCTime);
        setLReplyToComId(lReplyToComId);
        setLReplyToUid(lReplyToUid);
        setSReplyToNickName(sReplyToNickName);
        setIStatus(iStatus);
        setTPosition(tPosition);
        setIUserType(iUserType);
    }

    /**
     * Clears every field to its default, then stores each argument through its setter in
     * declaration order. Null strings or structs are kept as given, and writeTo later leaves them
     * out.
     */
    public CommentReply(long lComId, long lParentId, long lMomId, long lUid, long lRoomId, MomUserInfo userInfo, String sContent, 
            int iCTime, long lReplyToComId, long lReplyToUid, String sReplyToNickName, int iStatus, MomPosition tPosition, 
            int iUserType)
    {
        this.lComId = 0L;
        this.lParentId = 0L;
        this.lMomId = 0L;
        this.lUid = 0L;
        this.lRoomId = 0L;
        this.userInfo = null;
        this.sContent = "";
        this.iCTime = 0;
        this.lReplyToComId = 0L;
        this.lReplyToUid = 0L;
        this.sReplyToNickName = "";
        this.iStatus = 0;
        this.tPosition = null;
        this.iUserType = 0;
        setLComId(lComId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSContent(sContent);
        setICTime(iCTime);
        setLReplyToComId(lReplyToComId);
        setLReplyToUid(lReplyToUid);
        setSReplyToNickName(sReplyToNickName);
        setIStatus(iStatus);
        setTPosition(tPosition);
        setIUserType(iUserType);
    }

    /**
     * Prints the fourteen fields by name through JceDisplayer at indent level l, in tag order.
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
        jceDisplayer.display(lReplyToComId, "lReplyToComId");
        jceDisplayer.display(lReplyToUid, "lReplyToUid");
        jceDisplayer.display(sReplyToNickName, "sReplyToNickName");
        jceDisplayer.display(iStatus, "iStatus");
        jceDisplayer.display(tPosition, "tPosition");
        jceDisplayer.display(iUserType, "iUserType");
    }

    /**
     * Matches only another object of exactly this class whose fourteen fields are all equal under
     * JceUtil.equals. The nested userInfo and tPosition are compared through their own equals.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        if(getClass() != obj.getClass())
            return false;
        CommentReply other = (CommentReply)obj;
        return JceUtil.equals(lComId, other.lComId) && JceUtil.equals(lParentId, other.lParentId) && JceUtil.equals(lMomId, other.lMomId) && JceUtil.equals(lUid, other.lUid) && JceUtil.equals(lRoomId, other.lRoomId) && JceUtil.equals(userInfo, other.userInfo) && JceUtil.equals(sContent, other.sContent) && JceUtil.equals(iCTime, other.iCTime) && JceUtil.equals(lReplyToComId, other.lReplyToComId) && JceUtil.equals(lReplyToUid, other.lReplyToUid) && JceUtil.equals(sReplyToNickName, other.sReplyToNickName) && JceUtil.equals(iStatus, other.iStatus) && JceUtil.equals(tPosition, other.tPosition) && JceUtil.equals(iUserType, other.iUserType);
    }

    /**
     * Returns 0 for every instance after printing a stack trace. Equal replies therefore hash
     * alike, but all of them share one bucket in hashed collections.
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
     * super.clone copies field references, so the copy shares userInfo and tPosition. A
     * CloneNotSupportedException makes this return null.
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
     * Tags line up with CommentInfo only up to 7: here tag 8 is the long lReplyToComId where
     * CommentInfo puts the int iFavorCount, and iStatus sits at 11 instead of 10. Numbers are
     * always written, zero included, while null strings and structs are left out.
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
        jceoutputstream.write(lReplyToComId, 8);
        jceoutputstream.write(lReplyToUid, 9);
        if(sReplyToNickName != null)
            jceoutputstream.write(sReplyToNickName, 10);
        jceoutputstream.write(iStatus, 11);
        if(tPosition != null)
            jceoutputstream.write(tPosition, 12);
        jceoutputstream.write(iUserType, 13);
    }

    /**
     * Reads tags 0 to 13 as optional, passing each primitive field's current value as the
     * fallback. readString handles tags 6 and 10, and the static templates give the struct types
     * for tags 5 and 12.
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
        setUserInfo((MomUserInfo)jceinputstream.read(cache_userInfo, 5, false));
        setSContent(jceinputstream.readString(6, false));
        setICTime(jceinputstream.read(iCTime, 7, false));
        setLReplyToComId(jceinputstream.read(lReplyToComId, 8, false));
        setLReplyToUid(jceinputstream.read(lReplyToUid, 9, false));
        setSReplyToNickName(jceinputstream.readString(10, false));
        setIStatus(jceinputstream.read(iStatus, 11, false));
        if(null == cache_tPosition)
            cache_tPosition = new MomPosition();
        setTPosition((MomPosition)jceinputstream.read(cache_tPosition, 12, false));
        setIUserType(jceinputstream.read(iUserType, 13, false));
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

    public long getLReplyToComId()
    {
        return lReplyToComId;
    }

    public void setLReplyToComId(long l)
    {
        lReplyToComId = l;
    }

    public long getLReplyToUid()
    {
        return lReplyToUid;
    }

    public void setLReplyToUid(long l)
    {
        lReplyToUid = l;
    }

    public String getSReplyToNickName()
    {
        return sReplyToNickName;
    }

    public void setSReplyToNickName(String s)
    {
        sReplyToNickName = s;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int i)
    {
        iStatus = i;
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

    public String className()
    {
        return "Show.CommentReply";
    }

    public String fullClassName()
    {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.CommentReply";
    }

    /**
     * These public fields are used directly by the serialization methods. Their declaration order
     * matches the tags, from 0 for lComId to 13 for iUserType.
     */
    public long lComId;
    public long lParentId;
    public long lMomId;
    public long lUid;
    public long lRoomId;
    public MomUserInfo userInfo;
    public String sContent;
    public int iCTime;
    public long lReplyToComId;
    public long lReplyToUid;
    public String sReplyToNickName;
    public int iStatus;
    public MomPosition tPosition;
    public int iUserType;
    /**
     * Decoding templates shared by every CommentReply; they are separate from the same-named
     * statics in CommentInfo.
     */
    static MomUserInfo cache_userInfo;
    static MomPosition cache_tPosition;
}
