/*
 * Carries one post's data: ids, title and text, author, times, int flags and counters, and lists
 * of links, images and tags. writeTo emits the twenty fields under JCE tags 0 to 19 in declaration
 * order, and readFrom reads them back by the same tags. Nested structs and lists are filled
 * through class-wide template objects that are built lazily on the first read. The Parcelable
 * methods wrap that same encoding in a single byte array. Any field added needs the same new tag
 * in writeTo and readFrom, and an entry in display, equals and hashCode.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 帖子基本信息
 */
public class TieInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0, the only tag readFrom marks as required.
     */
    public long id = 0L;
    public String title = "";
    public String content = "";
    public long publishTime = 0L;
    public SimpleUser user = null;
    public long tieNo = 0L;
    public long tiebaId = 0L;
    public int notReply = 0;
    public int status = 0;
    public int isSolve = 0;
    public ArrayList<LinkInfo> linkInfos = null;  //链接信息
    public OrganicCharacterInfo ocInfo = null;
    public long commentCount = 0L;  //回复个数
    public ArrayList<ImageInfo> imageList = null;  //图片地址
    public int topest = 0;  //是否置顶
    public int heat = 0;  //人气
    public int copyrightProtect = 0;  //是否版权保护
    public int digitalWMProtect = 0;  //是否数字水印保护
    public ArrayList<TieTagInfo> tags = null;  //贴子标签列表
    public long lastReplyTime = 0L;

    /**
     * Reassigns every field its initializer through the setters, so a new instance has zero
     * numbers, empty title and content, and null struct and list fields.
     */
    public TieInfo() {
        this.setId(this.id);
        this.setTitle(this.title);
        this.setContent(this.content);
        this.setPublishTime(this.publishTime);
        this.setUser(this.user);
        this.setTieNo(this.tieNo);
        this.setTiebaId(this.tiebaId);
        this.setNotReply(this.notReply);
        this.setStatus(this.status);
        this.setIsSolve(this.isSolve);
        this.setLinkInfos(this.linkInfos);
        this.setOcInfo(this.ocInfo);
        this.setCommentCount(this.commentCount);
        this.setImageList(this.imageList);
        this.setTopest(this.topest);
        this.setHeat(this.heat);
        this.setCopyrightProtect(this.copyrightProtect);
        this.setDigitalWMProtect(this.digitalWMProtect);
        this.setTags(this.tags);
        this.setLastReplyTime(this.lastReplyTime);
    }

    /**
     * Stores each argument as given through its setter; lists and nested structs are kept by
     * reference, not copied.
     */
    public TieInfo(long id, String title, String content, long publishTime, SimpleUser user, long tieNo,
                   long tiebaId, int notReply, int status, int isSolve, ArrayList<LinkInfo> linkInfos,
                   OrganicCharacterInfo ocInfo, long commentCount, ArrayList<ImageInfo> imageList,
                   int topest, int heat, int copyrightProtect, int digitalWMProtect,
                   ArrayList<TieTagInfo> tags, long lastReplyTime) {
        this.setId(id);
        this.setTitle(title);
        this.setContent(content);
        this.setPublishTime(publishTime);
        this.setUser(user);
        this.setTieNo(tieNo);
        this.setTiebaId(tiebaId);
        this.setNotReply(notReply);
        this.setStatus(status);
        this.setIsSolve(isSolve);
        this.setLinkInfos(linkInfos);
        this.setOcInfo(ocInfo);
        this.setCommentCount(commentCount);
        this.setImageList(imageList);
        this.setTopest(topest);
        this.setHeat(heat);
        this.setCopyrightProtect(copyrightProtect);
        this.setDigitalWMProtect(digitalWMProtect);
        this.setTags(tags);
        this.setLastReplyTime(lastReplyTime);
    }

    /**
     * Returns the name without the package prefix that fullClassName adds.
     */
    public String className() {
        return "oclive.TieInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.TieInfo";
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Primitive fields are written unconditionally, so tags 0, 3, 5 to 9, 12, 14 to 17 and 19
        // are always present in the output.
        jos.write(this.id, 0);
        // Reference fields are written only when non-null; an instance with only id set and
        // everything else at its default writes every tag except 4, 10, 11, 13 and 18.
        if (this.title != null) {
            jos.write(this.title, 1);
        }
        if (this.content != null) {
            jos.write(this.content, 2);
        }
        jos.write(this.publishTime, 3);
        if (this.user != null) {
            jos.write(this.user, 4);
        }
        jos.write(this.tieNo, 5);
        jos.write(this.tiebaId, 6);
        jos.write(this.notReply, 7);
        jos.write(this.status, 8);
        jos.write(this.isSolve, 9);
        if (this.linkInfos != null) {
            jos.write(this.linkInfos, 10);
        }
        if (this.ocInfo != null) {
            jos.write(this.ocInfo, 11);
        }
        jos.write(this.commentCount, 12);
        if (this.imageList != null) {
            jos.write(this.imageList, 13);
        }
        jos.write(this.topest, 14);
        jos.write(this.heat, 15);
        jos.write(this.copyrightProtect, 16);
        jos.write(this.digitalWMProtect, 17);
        if (this.tags != null) {
            jos.write(this.tags, 18);
        }
        // Tag numbers here must match readFrom exactly, or a round trip through writeToParcel and
        // CREATOR puts values in the wrong fields.
        jos.write(this.lastReplyTime, 19);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // Appends each field with its label at indent level l, in tag order.
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.id, "id");
        jd.display(this.title, "title");
        jd.display(this.content, "content");
        jd.display(this.publishTime, "publishTime");
        jd.display(this.user, "user");
        jd.display(this.tieNo, "tieNo");
        jd.display(this.tiebaId, "tiebaId");
        jd.display(this.notReply, "notReply");
        jd.display(this.status, "status");
        jd.display(this.isSolve, "isSolve");
        jd.display(this.linkInfos, "linkInfos");
        jd.display(this.ocInfo, "ocInfo");
        jd.display(this.commentCount, "commentCount");
        jd.display(this.imageList, "imageList");
        jd.display(this.topest, "topest");
        jd.display(this.heat, "heat");
        jd.display(this.copyrightProtect, "copyrightProtect");
        jd.display(this.digitalWMProtect, "digitalWMProtect");
        jd.display(this.tags, "tags");
        jd.display(this.lastReplyTime, "lastReplyTime");
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut before the field-by-field comparison.
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class match, so an instance of a subclass never equals a TieInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TieInfo other = (TieInfo) obj;
        // Compares all twenty fields, nested structs and lists included, through JceUtil.equals.
        return (JceUtil.equals(this.id, other.id))
            && (JceUtil.equals(this.title, other.title))
            && (JceUtil.equals(this.content, other.content))
            && (JceUtil.equals(this.publishTime, other.publishTime))
            && (JceUtil.equals(this.user, other.user))
            && (JceUtil.equals(this.tieNo, other.tieNo))
            && (JceUtil.equals(this.tiebaId, other.tiebaId))
            && (JceUtil.equals(this.notReply, other.notReply))
            && (JceUtil.equals(this.status, other.status))
            && (JceUtil.equals(this.isSolve, other.isSolve))
            && (JceUtil.equals(this.linkInfos, other.linkInfos))
            && (JceUtil.equals(this.ocInfo, other.ocInfo))
            && (JceUtil.equals(this.commentCount, other.commentCount))
            && (JceUtil.equals(this.imageList, other.imageList))
            && (JceUtil.equals(this.topest, other.topest))
            && (JceUtil.equals(this.heat, other.heat))
            && (JceUtil.equals(this.copyrightProtect, other.copyrightProtect))
            && (JceUtil.equals(this.digitalWMProtect, other.digitalWMProtect))
            && (JceUtil.equals(this.tags, other.tags))
            && (JceUtil.equals(this.lastReplyTime, other.lastReplyTime));
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty fields that equals compares, so equal objects get equal hashes.
        // Arrays.hashCode starts at 1 and folds each element as 31*h plus the element; for just
        // two hashes a and b that gives 31*(31+a)+b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.content), JceUtil.hashCode(this.publishTime),
                JceUtil.hashCode(this.user), JceUtil.hashCode(this.tieNo),
                JceUtil.hashCode(this.tiebaId), JceUtil.hashCode(this.notReply),
                JceUtil.hashCode(this.status), JceUtil.hashCode(this.isSolve),
                JceUtil.hashCode(this.linkInfos), JceUtil.hashCode(this.ocInfo),
                JceUtil.hashCode(this.commentCount), JceUtil.hashCode(this.imageList),
                JceUtil.hashCode(this.topest), JceUtil.hashCode(this.heat),
                JceUtil.hashCode(this.copyrightProtect), JceUtil.hashCode(this.digitalWMProtect),
                JceUtil.hashCode(this.tags), JceUtil.hashCode(this.lastReplyTime)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Tag 0 is required (true) and every other tag is optional. For primitives the current
        // field value is passed as the value to keep when the tag is missing.
        this.setId(jis.read(this.id, 0, true));
        // Strings are read with no default argument, so unlike the primitives the empty-string
        // initializers are not passed in; the field takes whatever readString returns.
        this.setTitle(jis.readString(1, false));
        this.setContent(jis.readString(2, false));
        this.setPublishTime(jis.read(this.publishTime, 3, false));
        // cache_user is shared by all instances and created only once; it is handed to the stream
        // as the type template for the nested user struct.
        if (cache_user == null) {
            cache_user = new SimpleUser();
        }
        this.setUser((SimpleUser) jis.read(cache_user, 4, false));
        this.setTieNo(jis.read(this.tieNo, 5, false));
        this.setTiebaId(jis.read(this.tiebaId, 6, false));
        this.setNotReply(jis.read(this.notReply, 7, false));
        this.setStatus(jis.read(this.status, 8, false));
        this.setIsSolve(jis.read(this.isSolve, 9, false));
        // The template list holds one LinkInfo so the stream can tell which element type to decode
        // for tag 10; the field then stores what jis.read returns.
        if (cache_linkInfos == null) {
            cache_linkInfos = new ArrayList<>();
            LinkInfo temp = new LinkInfo();
            cache_linkInfos.add(temp);
        }
        this.setLinkInfos((ArrayList<LinkInfo>) jis.read(cache_linkInfos, 10, false));
        if (cache_ocInfo == null) {
            cache_ocInfo = new OrganicCharacterInfo();
        }
        this.setOcInfo((OrganicCharacterInfo) jis.read(cache_ocInfo, 11, false));
        this.setCommentCount(jis.read(this.commentCount, 12, false));
        // Same one-element template scheme as linkInfos, here for the image list at tag 13.
        if (cache_imageList == null) {
            cache_imageList = new ArrayList<>();
            ImageInfo temp = new ImageInfo();
            cache_imageList.add(temp);
        }
        this.setImageList((ArrayList<ImageInfo>) jis.read(cache_imageList, 13, false));
        this.setTopest(jis.read(this.topest, 14, false));
        this.setHeat(jis.read(this.heat, 15, false));
        this.setCopyrightProtect(jis.read(this.copyrightProtect, 16, false));
        this.setDigitalWMProtect(jis.read(this.digitalWMProtect, 17, false));
        // Same scheme again for the tag list at tag 18.
        if (cache_tags == null) {
            cache_tags = new ArrayList<>();
            TieTagInfo temp = new TieTagInfo();
            cache_tags.add(temp);
        }
        this.setTags((ArrayList<TieTagInfo>) jis.read(cache_tags, 18, false));
        this.setLastReplyTime(jis.read(this.lastReplyTime, 19, false));
    }

    public long getId() {
        return this.id;
    }

    /**
     * Setters assign directly with no checks, so negative or null values are kept as they are; a
     * null reference simply drops its tag in writeTo.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPublishTime() {
        return this.publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public SimpleUser getUser() {
        return this.user;
    }

    public void setUser(SimpleUser user) {
        this.user = user;
    }

    public long getTieNo() {
        return this.tieNo;
    }

    public void setTieNo(long tieNo) {
        this.tieNo = tieNo;
    }

    public long getTiebaId() {
        return this.tiebaId;
    }

    public void setTiebaId(long tiebaId) {
        this.tiebaId = tiebaId;
    }

    public int getNotReply() {
        return this.notReply;
    }

    public void setNotReply(int notReply) {
        this.notReply = notReply;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsSolve() {
        return this.isSolve;
    }

    public void setIsSolve(int isSolve) {
        this.isSolve = isSolve;
    }

    public ArrayList<LinkInfo> getLinkInfos() {
        return this.linkInfos;
    }

    public void setLinkInfos(ArrayList<LinkInfo> linkInfos) {
        this.linkInfos = linkInfos;
    }

    public OrganicCharacterInfo getOcInfo() {
        return this.ocInfo;
    }

    public void setOcInfo(OrganicCharacterInfo ocInfo) {
        this.ocInfo = ocInfo;
    }

    public long getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public ArrayList<ImageInfo> getImageList() {
        return this.imageList;
    }

    public void setImageList(ArrayList<ImageInfo> imageList) {
        this.imageList = imageList;
    }

    public int getTopest() {
        return this.topest;
    }

    public void setTopest(int topest) {
        this.topest = topest;
    }

    public int getHeat() {
        return this.heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getCopyrightProtect() {
        return this.copyrightProtect;
    }

    public void setCopyrightProtect(int copyrightProtect) {
        this.copyrightProtect = copyrightProtect;
    }

    public int getDigitalWMProtect() {
        return this.digitalWMProtect;
    }

    public void setDigitalWMProtect(int digitalWMProtect) {
        this.digitalWMProtect = digitalWMProtect;
    }

    public ArrayList<TieTagInfo> getTags() {
        return this.tags;
    }

    public void setTags(ArrayList<TieTagInfo> tags) {
        this.tags = tags;
    }

    public long getLastReplyTime() {
        return this.lastReplyTime;
    }

    public void setLastReplyTime(long lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    /**
     * Class-wide templates used only by readFrom; each stays null until the first read and is then
     * reused by every later read from any instance.
     */
    static SimpleUser cache_user = null;
    static ArrayList<LinkInfo> cache_linkInfos = null;
    static OrganicCharacterInfo cache_ocInfo = null;
    static ArrayList<ImageInfo> cache_imageList = null;
    static ArrayList<TieTagInfo> cache_tags = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and writes the bytes as one array; flags are ignored, and
        // describeContents reports no special contents.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Static creator the Android Parcel framework requires to rebuild TieInfo objects.
     */
    public static final Creator<TieInfo> CREATOR = new Creator<TieInfo>() {
        @Override
        public TieInfo createFromParcel(Parcel parcel) {
            // Reads back the byte array, wraps it in a JCE input stream and decodes it into a new
            // default instance. An encoding without tag 0 fails in readFrom because that tag is
            // required.
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buf);
            TieInfo stu = new TieInfo();
            stu.readFrom(jis);
            return stu;
        }

        @Override
        public TieInfo[] newArray(int size) {
            return new TieInfo[size];
        }
    };
}
