/*
 * Holds one character profile record and converts it between the Jce tagged binary format, Android
 * Parcels and a readable text dump. writeTo emits the 32 fields under fixed tags 0 to 31 and skips
 * null references, and readFrom reads the same tags back through the setters, with only tag 0
 * marked required. Parcel transport reuses that codec: writeToParcel wraps the Jce bytes in one
 * byte array, and CREATOR decodes them into a fresh default instance. Decoding the skin list and
 * the nested structs depends on four static template objects that all instances share.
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
 * Fields are public and also reachable through plain getters and setters; both Jce encoding and
 * Parcel transport go through writeTo and readFrom, so the tag layout lives only in those two
 * methods.
 */
public class OrganicCharacterInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 in the Jce layout and the only tag readFrom requires; the remaining fields take tags 1
     * to 31 in declaration order.
     */
    public long id = 0L;
    public long userId = 0L;
    /**
     * String fields start as empty strings rather than null, so a default instance still writes
     * every string tag; setting one to null drops its tag from writeTo output.
     */
    public String url = "";
    public String watermarkUrl = "";
    public String nickName = "";
    public int sex = 0;
    public String content = "";
    public String age = "";
    public String height = "";
    public String weight = "";
    public String birthday = "";
    public String constellation = "";
    public String marriage = "";
    public String style = "";
    public String sexual = "";
    public String personality = "";
    public String lifeExperience = "";
    public String extInfo = "";
    public int source = 0;
    public String mainUrl = "";
    public int verifyStatus = 0;
    /**
     * Null by default, so tag 21 is left out of writeTo output until a list is set.
     */
    public ArrayList<SkinInfo> skinInfos = null;
    public String faceUrl = "";
    public String webpUrl = "";
    public String hdUrl = "";
    /**
     * Like origImgInfo and waterImgInfo below (tags 27 and 28), this nested struct at tag 25
     * defaults to null and is omitted from output while null.
     */
    public GradeInfo gradeInfo = null;
    public String worldView = "";
    public ImageInfo origImgInfo = null;
    public ImageInfo waterImgInfo = null;
    public int storyCount = 0;
    public int archiveCardCount = 0;
    public int zoneCount = 0;

    /**
     * Each setter receives the field's own current value, already set by its initializer, so the
     * result is the declared defaults: zeros, empty strings, and null for the list and the three
     * nested structs. CREATOR builds on this instance before calling readFrom.
     */
    public OrganicCharacterInfo() {
        setId(0L);
        setUserId(userId);
        setUrl(url);
        setWatermarkUrl(watermarkUrl);
        setNickName(nickName);
        setSex(sex);
        setContent(content);
        setAge(age);
        setHeight(height);
        setWeight(weight);
        setBirthday(birthday);
        setConstellation(constellation);
        setMarriage(marriage);
        setStyle(style);
        setSexual(sexual);
        setPersonality(personality);
        setLifeExperience(lifeExperience);
        setExtInfo(extInfo);
        setSource(source);
        setMainUrl(mainUrl);
        setVerifyStatus(verifyStatus);
        setSkinInfos(skinInfos);
        setFaceUrl(faceUrl);
        setWebpUrl(webpUrl);
        setHdUrl(hdUrl);
        setGradeInfo(gradeInfo);
        setWorldView(worldView);
        setOrigImgInfo(origImgInfo);
        setWaterImgInfo(waterImgInfo);
        setStoryCount(storyCount);
        setArchiveCardCount(archiveCardCount);
        setZoneCount(zoneCount);
    }

    /**
     * Assigns every argument through its setter with no checks; null strings, list or structs are
     * accepted and are later just skipped by writeTo.
     */
    public OrganicCharacterInfo(long id, long userId, String url, String watermarkUrl, String nickName, int sex,
                                String content, String age, String height, String weight, String birthday,
                                String constellation, String marriage, String style, String sexual, String personality,
                                String lifeExperience, String extInfo, int source, String mainUrl, int verifyStatus,
                                ArrayList<SkinInfo> skinInfos, String faceUrl, String webpUrl, String hdUrl,
                                GradeInfo gradeInfo, String worldView, ImageInfo origImgInfo, ImageInfo waterImgInfo,
                                int storyCount, int archiveCardCount, int zoneCount) {
        setId(id);
        setUserId(userId);
        setUrl(url);
        setWatermarkUrl(watermarkUrl);
        setNickName(nickName);
        setSex(sex);
        setContent(content);
        setAge(age);
        setHeight(height);
        setWeight(weight);
        setBirthday(birthday);
        setConstellation(constellation);
        setMarriage(marriage);
        setStyle(style);
        setSexual(sexual);
        setPersonality(personality);
        setLifeExperience(lifeExperience);
        setExtInfo(extInfo);
        setSource(source);
        setMainUrl(mainUrl);
        setVerifyStatus(verifyStatus);
        setSkinInfos(skinInfos);
        setFaceUrl(faceUrl);
        setWebpUrl(webpUrl);
        setHdUrl(hdUrl);
        setGradeInfo(gradeInfo);
        setWorldView(worldView);
        setOrigImgInfo(origImgInfo);
        setWaterImgInfo(waterImgInfo);
        setStoryCount(storyCount);
        setArchiveCardCount(archiveCardCount);
        setZoneCount(zoneCount);
    }

    /**
     * Writes the fields in tag order 0 to 31. Numeric fields are always written, even when zero;
     * each reference field is written only when non-null, so a null url means no tag 2 appears.
     * Each tag here must match the one readFrom uses for the same field, or decoded records
     * receive values in the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(id, 0);
        jceOutputStream.write(userId, 1);
        if (null != url) {
            jceOutputStream.write(url, 2);
        }
        if (null != watermarkUrl) {
            jceOutputStream.write(watermarkUrl, 3);
        }
        if (null != nickName) {
            jceOutputStream.write(nickName, 4);
        }
        jceOutputStream.write(sex, 5);
        if (null != content) {
            jceOutputStream.write(content, 6);
        }
        if (null != age) {
            jceOutputStream.write(age, 7);
        }
        if (null != height) {
            jceOutputStream.write(height, 8);
        }
        if (null != weight) {
            jceOutputStream.write(weight, 9);
        }
        if (null != birthday) {
            jceOutputStream.write(birthday, 10);
        }
        if (null != constellation) {
            jceOutputStream.write(constellation, 11);
        }
        if (null != marriage) {
            jceOutputStream.write(marriage, 12);
        }
        if (null != style) {
            jceOutputStream.write(style, 13);
        }
        if (null != sexual) {
            jceOutputStream.write(sexual, 14);
        }
        if (null != personality) {
            jceOutputStream.write(personality, 15);
        }
        if (null != lifeExperience) {
            jceOutputStream.write(lifeExperience, 16);
        }
        if (null != extInfo) {
            jceOutputStream.write(extInfo, 17);
        }
        jceOutputStream.write(source, 18);
        if (null != mainUrl) {
            jceOutputStream.write(mainUrl, 19);
        }
        jceOutputStream.write(verifyStatus, 20);
        // The whole list goes out under the single tag 21, and its SkinInfo elements are encoded
        // as nested Jce structs.
        if (null != skinInfos) {
            jceOutputStream.write(skinInfos, 21);
        }
        if (null != faceUrl) {
            jceOutputStream.write(faceUrl, 22);
        }
        if (null != webpUrl) {
            jceOutputStream.write(webpUrl, 23);
        }
        if (null != hdUrl) {
            jceOutputStream.write(hdUrl, 24);
        }
        if (null != gradeInfo) {
            jceOutputStream.write(gradeInfo, 25);
        }
        if (null != worldView) {
            jceOutputStream.write(worldView, 26);
        }
        if (null != origImgInfo) {
            jceOutputStream.write(origImgInfo, 27);
        }
        if (null != waterImgInfo) {
            jceOutputStream.write(waterImgInfo, 28);
        }
        // The three counts at tags 29 to 31 end the layout; they are written unconditionally like
        // the other int and long fields.
        jceOutputStream.write(storyCount, 29);
        jceOutputStream.write(archiveCardCount, 30);
        jceOutputStream.write(zoneCount, 31);
    }

    /**
     * Appends a field-by-field dump to stringBuilder, each value labelled with its field name in
     * declaration order; i is handed to JceDisplayer as the nesting level, and null references are
     * passed through unchanged.
     */
    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(id, "id");
        jceDisplayer.display(userId, "userId");
        jceDisplayer.display(url, "url");
        jceDisplayer.display(watermarkUrl, "watermarkUrl");
        jceDisplayer.display(nickName, "nickName");
        jceDisplayer.display(sex, "sex");
        jceDisplayer.display(content, "content");
        jceDisplayer.display(age, "age");
        jceDisplayer.display(height, "height");
        jceDisplayer.display(weight, "weight");
        jceDisplayer.display(birthday, "birthday");
        jceDisplayer.display(constellation, "constellation");
        jceDisplayer.display(marriage, "marriage");
        jceDisplayer.display(style, "style");
        jceDisplayer.display(sexual, "sexual");
        jceDisplayer.display(personality, "personality");
        jceDisplayer.display(lifeExperience, "lifeExperience");
        jceDisplayer.display(extInfo, "extInfo");
        jceDisplayer.display(source, "source");
        jceDisplayer.display(mainUrl, "mainUrl");
        jceDisplayer.display(verifyStatus, "verifyStatus");
        jceDisplayer.display(skinInfos, "skinInfos");
        jceDisplayer.display(faceUrl, "faceUrl");
        jceDisplayer.display(webpUrl, "webpUrl");
        jceDisplayer.display(hdUrl, "hdUrl");
        jceDisplayer.display(gradeInfo, "gradeInfo");
        jceDisplayer.display(worldView, "worldView");
        jceDisplayer.display(origImgInfo, "origImgInfo");
        jceDisplayer.display(waterImgInfo, "waterImgInfo");
        jceDisplayer.display(storyCount, "storyCount");
        jceDisplayer.display(archiveCardCount, "archiveCardCount");
        jceDisplayer.display(zoneCount, "zoneCount");
    }

    /**
     * Reads tags 0 to 31 and stores each value through its setter. For the optional primitive
     * reads the current field value is passed as the fallback, so a missing tag leaves that field
     * as it was: a stream without tag 29 keeps storyCount at whatever it held before the call.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The true flag marks tag 0 as mandatory for the stream, unlike tags 1 to 31, which are
        // all read with false.
        setId(jceInputStream.read(id, 0, true));
        setUserId(jceInputStream.read(userId, 1, false));
        setUrl(jceInputStream.readString(2, false));
        setWatermarkUrl(jceInputStream.readString(3, false));
        setNickName(jceInputStream.readString(4, false));
        setSex(jceInputStream.read(sex, 5, false));
        setContent(jceInputStream.readString(6, false));
        setAge(jceInputStream.readString(7, false));
        setHeight(jceInputStream.readString(8, false));
        setWeight(jceInputStream.readString(9, false));
        setBirthday(jceInputStream.readString(10, false));
        setConstellation(jceInputStream.readString(11, false));
        setMarriage(jceInputStream.readString(12, false));
        setStyle(jceInputStream.readString(13, false));
        setSexual(jceInputStream.readString(14, false));
        setPersonality(jceInputStream.readString(15, false));
        setLifeExperience(jceInputStream.readString(16, false));
        setExtInfo(jceInputStream.readString(17, false));
        setSource(jceInputStream.read(source, 18, false));
        setMainUrl(jceInputStream.readString(19, false));
        setVerifyStatus(jceInputStream.read(verifyStatus, 20, false));
        // The template list holds one empty SkinInfo so the stream has an element to read list
        // items against; it is built once and kept in the static cache_skinInfos for every later
        // read.
        if (cache_skinInfos == null) {
            cache_skinInfos = new ArrayList<>();
            SkinInfo skinInfo = new SkinInfo();
            cache_skinInfos.add(skinInfo);
        }
        // The cast restores the list type from the Object the stream returns; the stored list is
        // whatever the stream produced, not the template.
        setSkinInfos((ArrayList<SkinInfo>) jceInputStream.read(cache_skinInfos, 21, false));
        setFaceUrl(jceInputStream.readString(22, false));
        setWebpUrl(jceInputStream.readString(23, false));
        setHdUrl(jceInputStream.readString(24, false));
        // Same lazy template pattern for the nested GradeInfo at tag 25; the shared template is
        // passed, not this instance's gradeInfo.
        if (cache_gradeInfo == null) {
            cache_gradeInfo = new GradeInfo();
        }
        setGradeInfo((GradeInfo) jceInputStream.read(cache_gradeInfo, 25, false));
        setWorldView(jceInputStream.readString(26, false));
        // Tags 27 and 28 both hold ImageInfo but each has its own template field, created
        // independently on first use.
        if (cache_origImgInfo == null) {
            cache_origImgInfo = new ImageInfo();
        }
        setOrigImgInfo((ImageInfo) jceInputStream.read(cache_origImgInfo, 27, false));
        if (cache_waterImgInfo == null) {
            cache_waterImgInfo = new ImageInfo();
        }
        setWaterImgInfo((ImageInfo) jceInputStream.read(cache_waterImgInfo, 28, false));
        setStoryCount(jceInputStream.read(storyCount, 29, false));
        setArchiveCardCount(jceInputStream.read(archiveCardCount, 30, false));
        setZoneCount(jceInputStream.read(zoneCount, 31, false));
    }

    /**
     * Copies via super.clone; if that throws CloneNotSupportedException the method returns null
     * instead of propagating the exception, so callers should be ready for a null result.
     */
    @Override
    public Object clone() {
        Object o;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            o = null;
        }
        return o;
    }

    /**
     * Returns a shorter dotted name than fullClassName below, whose string matches this class's
     * package and simple name.
     */
    public String className() {
        return "oclive.OrganicCharacterInfo";
    }

    public String fullClassName() {
        return "com.duowan.oclive.OrganicCharacterInfo";
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWatermarkUrl() {
        return this.watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAge() {
        return this.age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getMarriage() {
        return this.marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getStyle() {
        return this.style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSexual() {
        return this.sexual;
    }

    public void setSexual(String sexual) {
        this.sexual = sexual;
    }

    public String getPersonality() {
        return this.personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getLifeExperience() {
        return this.lifeExperience;
    }

    public void setLifeExperience(String lifeExperience) {
        this.lifeExperience = lifeExperience;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getMainUrl() {
        return this.mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public int getVerifyStatus() {
        return this.verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public ArrayList<SkinInfo> getSkinInfos() {
        return this.skinInfos;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show up in this
     * record, in equals and in the next writeTo.
     */
    public void setSkinInfos(ArrayList<SkinInfo> skinInfos) {
        this.skinInfos = skinInfos;
    }

    public String getFaceUrl() {
        return this.faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getWebpUrl() {
        return this.webpUrl;
    }

    public void setWebpUrl(String webpUrl) {
        this.webpUrl = webpUrl;
    }

    public String getHdUrl() {
        return this.hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public GradeInfo getGradeInfo() {
        return this.gradeInfo;
    }

    public void setGradeInfo(GradeInfo gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public String getWorldView() {
        return this.worldView;
    }

    public void setWorldView(String worldView) {
        this.worldView = worldView;
    }

    public ImageInfo getOrigImgInfo() {
        return this.origImgInfo;
    }

    public void setOrigImgInfo(ImageInfo origImgInfo) {
        this.origImgInfo = origImgInfo;
    }

    public ImageInfo getWaterImgInfo() {
        return this.waterImgInfo;
    }

    public void setWaterImgInfo(ImageInfo waterImgInfo) {
        this.waterImgInfo = waterImgInfo;
    }

    public int getStoryCount() {
        return this.storyCount;
    }

    public void setStoryCount(int storyCount) {
        this.storyCount = storyCount;
    }

    public int getArchiveCardCount() {
        return this.archiveCardCount;
    }

    public void setArchiveCardCount(int archiveCardCount) {
        this.archiveCardCount = archiveCardCount;
    }

    public int getZoneCount() {
        return this.zoneCount;
    }

    public void setZoneCount(int zoneCount) {
        this.zoneCount = zoneCount;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an
     * OrganicCharacterInfo. All 32 fields are then compared with JceUtil.equals, including the
     * primitives; a new field has to be added here and in hashCode, writeTo, readFrom and display.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrganicCharacterInfo organicCharacterInfo = (OrganicCharacterInfo) obj;
        if (JceUtil.equals(this.id, organicCharacterInfo.id) && JceUtil.equals(this.userId, organicCharacterInfo.userId) && JceUtil.equals(this.url, organicCharacterInfo.url) && JceUtil.equals(this.watermarkUrl, organicCharacterInfo.watermarkUrl) && JceUtil.equals(this.nickName, organicCharacterInfo.nickName) && JceUtil.equals(this.sex, organicCharacterInfo.sex) && JceUtil.equals(this.content, organicCharacterInfo.content) && JceUtil.equals(this.age, organicCharacterInfo.age) && JceUtil.equals(this.height, organicCharacterInfo.height) && JceUtil.equals(this.weight, organicCharacterInfo.weight) && JceUtil.equals(this.birthday, organicCharacterInfo.birthday) && JceUtil.equals(this.constellation, organicCharacterInfo.constellation) && JceUtil.equals(this.marriage, organicCharacterInfo.marriage) && JceUtil.equals(this.style, organicCharacterInfo.style) && JceUtil.equals(this.sexual, organicCharacterInfo.sexual) && JceUtil.equals(this.personality, organicCharacterInfo.personality) && JceUtil.equals(this.lifeExperience, organicCharacterInfo.lifeExperience) && JceUtil.equals(this.extInfo, organicCharacterInfo.extInfo) && JceUtil.equals(this.source, organicCharacterInfo.source) && JceUtil.equals(this.mainUrl, organicCharacterInfo.mainUrl) && JceUtil.equals(this.verifyStatus, organicCharacterInfo.verifyStatus) && JceUtil.equals(this.skinInfos, organicCharacterInfo.skinInfos) && JceUtil.equals(this.faceUrl, organicCharacterInfo.faceUrl) && JceUtil.equals(this.webpUrl, organicCharacterInfo.webpUrl) && JceUtil.equals(this.hdUrl, organicCharacterInfo.hdUrl) && JceUtil.equals(this.gradeInfo, organicCharacterInfo.gradeInfo) && JceUtil.equals(this.worldView, organicCharacterInfo.worldView) && JceUtil.equals(this.origImgInfo, organicCharacterInfo.origImgInfo) && JceUtil.equals(this.waterImgInfo, organicCharacterInfo.waterImgInfo) && JceUtil.equals(this.storyCount, organicCharacterInfo.storyCount) && JceUtil.equals(this.archiveCardCount, organicCharacterInfo.archiveCardCount) && JceUtil.equals(this.zoneCount, organicCharacterInfo.zoneCount)) {
            return true;
        }
        return false;
    }

    /**
     * Builds an int array of per-field JceUtil hashes in the same field order as equals and
     * combines them with Arrays.hashCode, so objects equal under equals get equal hashes as long
     * as both methods list the same fields.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.url), JceUtil.hashCode(this.watermarkUrl), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.sex), JceUtil.hashCode(this.content), JceUtil.hashCode(this.age), JceUtil.hashCode(this.height), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.birthday), JceUtil.hashCode(this.constellation), JceUtil.hashCode(this.marriage), JceUtil.hashCode(this.style), JceUtil.hashCode(this.sexual), JceUtil.hashCode(this.personality), JceUtil.hashCode(this.lifeExperience), JceUtil.hashCode(this.extInfo), JceUtil.hashCode(this.source), JceUtil.hashCode(this.mainUrl), JceUtil.hashCode(this.verifyStatus), JceUtil.hashCode(this.skinInfos), JceUtil.hashCode(this.faceUrl), JceUtil.hashCode(this.webpUrl), JceUtil.hashCode(this.hdUrl), JceUtil.hashCode(this.gradeInfo), JceUtil.hashCode(this.worldView), JceUtil.hashCode(this.origImgInfo), JceUtil.hashCode(this.waterImgInfo), JceUtil.hashCode(this.storyCount), JceUtil.hashCode(this.archiveCardCount), JceUtil.hashCode(this.zoneCount)});
    }

    /**
     * Zero declares no special contents such as file descriptors; the parcel holds only a byte
     * array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the bytes as one byte
     * array, so the parcel form follows the Jce tags rather than Android field order; flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array back, wraps it in a JceInputStream and fills a
     * default-constructed instance through readFrom, so primitive fields whose tags are absent
     * keep the constructor defaults.
     */
    public static final Parcelable.Creator<OrganicCharacterInfo> CREATOR = new Parcelable.Creator<OrganicCharacterInfo>() {
        @Override
        public OrganicCharacterInfo createFromParcel(Parcel source) {
            // createByteArray pairs with writeByteArray in writeToParcel; any extra data added to
            // the parcel must be written and read in the same order on both sides.
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(data);
            OrganicCharacterInfo ret = new OrganicCharacterInfo();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public OrganicCharacterInfo[] newArray(int size) {
            return new OrganicCharacterInfo[size];
        }
    };

    /**
     * Decode templates shared by all instances and threads, each created on the first readFrom
     * that needs it; readFrom only passes them to the stream as type templates and never assigns
     * them to a record.
     */
    static GradeInfo cache_gradeInfo;
    static ArrayList<SkinInfo> cache_skinInfos;
    static ImageInfo cache_origImgInfo;
    static ImageInfo cache_waterImgInfo;

}
