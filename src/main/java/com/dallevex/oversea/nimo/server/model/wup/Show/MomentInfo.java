/*
 * Holds the details of one moment and converts them to and from the Jce tagged binary format. The
 * details are ids, type, the author's MomUserInfo, title and content, counters, comments, video,
 * images, keyword ids, tags and position. readFrom and writeTo walk twenty-three fields in the
 * same tag order, 0 through 22. Nested structs and lists are written as single tags holding their
 * own layouts, so MomUserInfo's tags 0 to 12 sit inside tag 4 here. Seven static prototypes are
 * created on the first readFrom and shared by all instances; they tell the stream which types to
 * build for the struct and list tags.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 动态详情信息
 */
public final class MomentInfo extends JceStruct implements Cloneable {

    /**
     * The field initializers have already run, so each setter call stores the value the field
     * already holds. The result has zero numbers and empty title and content. It also has null for
     * userInfo, tVideoInfo, tPosition and all four lists, none of which writeTo will emit.
     */
    public MomentInfo() {
        setLMomId(lMomId);
        setIType(iType);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSTitle(sTitle);
        setSContent(sContent);
        setIFavorCount(iFavorCount);
        setICommentCount(iCommentCount);
        setIShareCount(iShareCount);
        setVComment(vComment);
        setICTime(iCTime);
        setIStatus(iStatus);
        setIOpt(iOpt);
        setTVideoInfo(tVideoInfo);
        setVImageUrl(vImageUrl);
        setVKeyWords(vKeyWords);
        setVTags(vTags);
        setIBrowseCount(iBrowseCount);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setIFalseFavorCount(iFalseFavorCount);
        setIFalseCommentCount(iFalseCommentCount);
    }

    /**
     * Takes all twenty-three fields in tag order. Each setter assigns the argument directly, so
     * the nested structs and lists passed here are shared with the caller rather than copied, and
     * later changes to them show up in this object.
     */
    public MomentInfo(long lMomId, int iType, long lUid, long lRoomId, MomUserInfo userInfo, String sTitle, String sContent, int iFavorCount, int iCommentCount, int iShareCount, ArrayList<CommentInfo> vComment, int iCTime, int iStatus, int iOpt, VideoInfo tVideoInfo, ArrayList<ImageInfo> vImageUrl, ArrayList<Long> vKeyWords, ArrayList<String> vTags, int iBrowseCount, MomPosition tPosition, int iUserType, int iFalseFavorCount, int iFalseCommentCount) {
        setLMomId(lMomId);
        setIType(iType);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSTitle(sTitle);
        setSContent(sContent);
        setIFavorCount(iFavorCount);
        setICommentCount(iCommentCount);
        setIShareCount(iShareCount);
        setVComment(vComment);
        setICTime(iCTime);
        setIStatus(iStatus);
        setIOpt(iOpt);
        setTVideoInfo(tVideoInfo);
        setVImageUrl(vImageUrl);
        setVKeyWords(vKeyWords);
        setVTags(vTags);
        setIBrowseCount(iBrowseCount);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setIFalseFavorCount(iFalseFavorCount);
        setIFalseCommentCount(iFalseCommentCount);
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }

        return o;
    }

    /**
     * Appends every field and its name to sb through a JceDisplayer at the given indent level, in
     * tag order. This includes the nested userInfo, tVideoInfo and tPosition structs and the four
     * lists.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lMomId, "lMomId");
        _os.display(this.iType, "iType");
        _os.display(this.lUid, "lUid");
        _os.display(this.lRoomId, "lRoomId");
        _os.display(this.userInfo, "userInfo");
        _os.display(this.sTitle, "sTitle");
        _os.display(this.sContent, "sContent");
        _os.display(this.iFavorCount, "iFavorCount");
        _os.display(this.iCommentCount, "iCommentCount");
        _os.display(this.iShareCount, "iShareCount");
        _os.display(this.vComment, "vComment");
        _os.display(this.iCTime, "iCTime");
        _os.display(this.iStatus, "iStatus");
        _os.display(this.iOpt, "iOpt");
        _os.display(this.tVideoInfo, "tVideoInfo");
        _os.display(this.vImageUrl, "vImageUrl");
        _os.display(this.vKeyWords, "vKeyWords");
        _os.display(this.vTags, "vTags");
        _os.display(this.iBrowseCount, "iBrowseCount");
        _os.display(this.tPosition, "tPosition");
        _os.display(this.iUserType, "iUserType");
        _os.display(this.iFalseFavorCount, "iFalseFavorCount");
        _os.display(this.iFalseCommentCount, "iFalseCommentCount");
    }

    /**
     * Equal only when the other object is exactly MomentInfo and all twenty-three fields match
     * under JceUtil.equals. The comparison covers the nested structs and the lists, not just the
     * ids.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MomentInfo.class != o.getClass()) {
            return false;
        }
        MomentInfo other = (MomentInfo) o;

        return (JceUtil.equals(this.lMomId, other.lMomId)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.userInfo, other.userInfo)) && (JceUtil.equals(this.sTitle, other.sTitle)) && (JceUtil.equals(this.sContent, other.sContent)) && (JceUtil.equals(this.iFavorCount, other.iFavorCount)) && (JceUtil.equals(this.iCommentCount, other.iCommentCount)) && (JceUtil.equals(this.iShareCount, other.iShareCount)) && (JceUtil.equals(this.vComment, other.vComment)) && (JceUtil.equals(this.iCTime, other.iCTime)) && (JceUtil.equals(this.iStatus, other.iStatus)) && (JceUtil.equals(this.iOpt, other.iOpt)) && (JceUtil.equals(this.tVideoInfo, other.tVideoInfo)) && (JceUtil.equals(this.vImageUrl, other.vImageUrl)) && (JceUtil.equals(this.vKeyWords, other.vKeyWords)) && (JceUtil.equals(this.vTags, other.vTags)) && (JceUtil.equals(this.iBrowseCount, other.iBrowseCount)) && (JceUtil.equals(this.tPosition, other.tPosition)) && (JceUtil.equals(this.iUserType, other.iUserType)) && (JceUtil.equals(this.iFalseFavorCount, other.iFalseFavorCount)) && (JceUtil.equals(this.iFalseCommentCount, other.iFalseCommentCount));
    }

    /**
     * Returns 0 for every instance, after throwing, catching and printing an exception of its own.
     * Equal moments therefore always share a hash.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the short type name with its module prefix; fullClassName below returns the Java
     * package path.
     */
    public String className() {
        return "Show.MomentInfo";
    }

    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.MomentInfo";
    }

    public long getLMomId() {
        return this.lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public MomUserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(MomUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIFavorCount() {
        return this.iFavorCount;
    }

    public void setIFavorCount(int iFavorCount) {
        this.iFavorCount = iFavorCount;
    }

    public int getICommentCount() {
        return this.iCommentCount;
    }

    public void setICommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    public int getIShareCount() {
        return this.iShareCount;
    }

    public void setIShareCount(int iShareCount) {
        this.iShareCount = iShareCount;
    }

    public ArrayList<CommentInfo> getVComment() {
        return this.vComment;
    }

    public void setVComment(ArrayList<CommentInfo> vComment) {
        this.vComment = vComment;
    }

    public int getICTime() {
        return this.iCTime;
    }

    public void setICTime(int iCTime) {
        this.iCTime = iCTime;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIOpt() {
        return this.iOpt;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public VideoInfo getTVideoInfo() {
        return this.tVideoInfo;
    }

    public void setTVideoInfo(VideoInfo tVideoInfo) {
        this.tVideoInfo = tVideoInfo;
    }

    public ArrayList<ImageInfo> getVImageUrl() {
        return this.vImageUrl;
    }

    public void setVImageUrl(ArrayList<ImageInfo> vImageUrl) {
        this.vImageUrl = vImageUrl;
    }

    public ArrayList<Long> getVKeyWords() {
        return this.vKeyWords;
    }

    public void setVKeyWords(ArrayList<Long> vKeyWords) {
        this.vKeyWords = vKeyWords;
    }

    public ArrayList<String> getVTags() {
        return this.vTags;
    }

    public void setVTags(ArrayList<String> vTags) {
        this.vTags = vTags;
    }

    public int getIBrowseCount() {
        return this.iBrowseCount;
    }

    public void setIBrowseCount(int iBrowseCount) {
        this.iBrowseCount = iBrowseCount;
    }

    public MomPosition getTPosition() {
        return this.tPosition;
    }

    public void setTPosition(MomPosition tPosition) {
        this.tPosition = tPosition;
    }

    public int getIUserType() {
        return this.iUserType;
    }

    public void setIUserType(int iUserType) {
        this.iUserType = iUserType;
    }

    public int getIFalseFavorCount() {
        return this.iFalseFavorCount;
    }

    public void setIFalseFavorCount(int iFalseFavorCount) {
        this.iFalseFavorCount = iFalseFavorCount;
    }

    public int getIFalseCommentCount() {
        return this.iFalseCommentCount;
    }

    public void setIFalseCommentCount(int iFalseCommentCount) {
        this.iFalseCommentCount = iFalseCommentCount;
    }

    /**
     * Reads tags 0 to 22 in the order writeTo writes them, each marked optional by the false flag.
     * For a missing primitive tag the read returns the value passed in, here the current field
     * value. Each struct or list tag is decoded against a static prototype created on first use.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLMomId(_is.read(this.lMomId, 0, false));
        setIType(_is.read(this.iType, 1, false));
        setLUid(_is.read(this.lUid, 2, false));
        setLRoomId(_is.read(this.lRoomId, 3, false));
        // The MomUserInfo prototype tells the stream which struct type to build for tag 4. Its
        // field values are defaults and are not copied into the result.
        if (cache_userInfo == null) {
            cache_userInfo = new MomUserInfo();
        }
        setUserInfo((MomUserInfo) _is.read(cache_userInfo, 4, false));
        setSTitle(_is.readString(5, false));
        setSContent(_is.readString(6, false));
        setIFavorCount(_is.read(this.iFavorCount, 7, false));
        setICommentCount(_is.read(this.iCommentCount, 8, false));
        setIShareCount(_is.read(this.iShareCount, 9, false));
        // The prototype list needs exactly one element, which gives the stream the element type
        // for tag 10. An empty list would carry no element type.
        if (cache_vComment == null) {
            cache_vComment = new ArrayList<>();

            CommentInfo comment = new CommentInfo();
            cache_vComment.add(comment);
        }
        setVComment((ArrayList<CommentInfo>) _is.read(cache_vComment, 10, false));
        setICTime(_is.read(this.iCTime, 11, false));
        setIStatus(_is.read(this.iStatus, 12, false));
        setIOpt(_is.read(this.iOpt, 13, false));
        if (cache_tVideoInfo == null) {
            cache_tVideoInfo = new VideoInfo();
        }
        setTVideoInfo((VideoInfo) _is.read(cache_tVideoInfo, 14, false));
        // The single ImageInfo element plays the same role for the image list at tag 15.
        if (cache_vImageUrl == null) {
            cache_vImageUrl = new ArrayList<>();

            ImageInfo image = new ImageInfo();
            cache_vImageUrl.add(image);
        }
        setVImageUrl((ArrayList<ImageInfo>) _is.read(cache_vImageUrl, 15, false));
        // A boxed Long zero as the sole element marks the keyword entries at tag 16 as 64-bit
        // integers; the zero value itself is not part of the data.
        if (cache_vKeyWords == null) {
            cache_vKeyWords = new ArrayList<>();

            Long keyWord = Long.valueOf(0L);
            cache_vKeyWords.add(keyWord);
        }
        setVKeyWords((ArrayList<Long>) _is.read(cache_vKeyWords, 16, false));
        // An empty String as the sole element marks the tag 17 entries as strings.
        if (cache_vTags == null) {
            cache_vTags = new ArrayList<>();

            String tag = "";
            cache_vTags.add(tag);
        }
        setVTags((ArrayList<String>) _is.read(cache_vTags, 17, false));
        setIBrowseCount(_is.read(this.iBrowseCount, 18, false));
        // Prototype for the nested position struct at tag 19, built the same way as the video
        // prototype above.
        if (cache_tPosition == null) {
            cache_tPosition = new MomPosition();
        }
        setTPosition((MomPosition) _is.read(cache_tPosition, 19, false));
        setIUserType(_is.read(this.iUserType, 20, false));
        setIFalseFavorCount(_is.read(this.iFalseFavorCount, 21, false));
        setIFalseCommentCount(_is.read(this.iFalseCommentCount, 22, false));
    }

    /**
     * Must keep readFrom's tag order. The fourteen primitive fields are always written. The nine
     * reference fields are written only when non-null: userInfo, sTitle, sContent, vComment,
     * tVideoInfo, vImageUrl, vKeyWords, vTags and tPosition. A null one goes out as an absent tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMomId, 0);
        _os.write(this.iType, 1);
        _os.write(this.lUid, 2);
        _os.write(this.lRoomId, 3);
        // The nested MomUserInfo goes out as one struct at tag 4, carrying its own tags 0 to 12
        // inside.
        if (this.userInfo != null) {
            _os.write(this.userInfo, 4);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 5);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 6);
        }
        _os.write(this.iFavorCount, 7);
        _os.write(this.iCommentCount, 8);
        _os.write(this.iShareCount, 9);
        if (this.vComment != null) {
            _os.write(this.vComment, 10);
        }
        _os.write(this.iCTime, 11);
        _os.write(this.iStatus, 12);
        _os.write(this.iOpt, 13);
        if (this.tVideoInfo != null) {
            _os.write(this.tVideoInfo, 14);
        }
        if (this.vImageUrl != null) {
            _os.write(this.vImageUrl, 15);
        }
        if (this.vKeyWords != null) {
            _os.write(this.vKeyWords, 16);
        }
        if (this.vTags != null) {
            _os.write(this.vTags, 17);
        }
        _os.write(this.iBrowseCount, 18);
        if (this.tPosition != null) {
            _os.write(this.tPosition, 19);
        }
        _os.write(this.iUserType, 20);
        _os.write(this.iFalseFavorCount, 21);
        _os.write(this.iFalseCommentCount, 22);
    }

    public long lMomId = 0L;

    public int iType = 0;

    public long lUid = 0L;

    public long lRoomId = 0L;

    /**
     * Null by default, so a fresh MomentInfo sends no author profile until one is set.
     */
    public MomUserInfo userInfo = null;

    public String sTitle = "";

    public String sContent = "";

    public int iFavorCount = 0;

    public int iCommentCount = 0;

    public int iShareCount = 0;

    /**
     * This and the other list fields start as null, not empty, so writeTo omits their tags on a
     * fresh object.
     */
    public ArrayList<CommentInfo> vComment = null;

    public int iCTime = 0;

    public int iStatus = 0;

    public int iOpt = 0;

    public VideoInfo tVideoInfo = null;

    public ArrayList<ImageInfo> vImageUrl = null;

    public ArrayList<Long> vKeyWords = null;

    public ArrayList<String> vTags = null;

    public int iBrowseCount = 0;

    public MomPosition tPosition = null;

    public int iUserType = 0;

    public int iFalseFavorCount = 0;

    public int iFalseCommentCount = 0;

    /**
     * These seven prototypes are static and shared by every MomentInfo. Each is assigned once, on
     * the first readFrom that finds it null, and is passed to the stream as a type template only.
     * Unlike the prototype in MomUserInfo, they are plain static fields without volatile.
     */
    static MomUserInfo cache_userInfo;

    static ArrayList<CommentInfo> cache_vComment;

    static VideoInfo cache_tVideoInfo;

    static ArrayList<ImageInfo> cache_vImageUrl;

    static ArrayList<Long> cache_vKeyWords;

    static ArrayList<String> cache_vTags;

    static MomPosition cache_tPosition;
}
