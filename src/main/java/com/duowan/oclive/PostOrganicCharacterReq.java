/*
 * Carries a character profile as a Jce struct: a nested BaseReq at tag 0, then sixteen strings and
 * two ints at tags 1 to 18. writeTo encodes the fields by tag and readFrom decodes them by the
 * same tags, and the tag numbers are what the reader matches, not the field order. display, equals
 * and hashCode walk the same nineteen fields, so a field added or removed must change all five
 * methods together. The Parcelable side reuses this encoding rather than writing fields one by
 * one. The static cache_baseReq is shared by every instance and is created the first time readFrom
 * runs.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Every field is public and also has a getter and setter that only read or store it, so direct
 * field access and the accessors behave the same.
 */
public class PostOrganicCharacterReq extends JceStruct implements Cloneable, android.os.Parcelable {

    // 基础信息
    public BaseReq baseReq = null;

    // 昵称
    public String nickName = "";

    public String url = "";

    // 性别
    public int sex = 0;

    public String content = "";

    // 年龄
    public String age = "";

    // 身高
    public String height = "";

    // 体重
    public String weight = "";

    // 生日
    public String birthday = "";

    // 星座
    public String constellation = "";

    // 婚姻状况
    public String marriage = "";

    // 风格
    public String style = "";

    // 性取向
    public String sexual = "";

    // 个性
    public String personality = "";

    // 经历
    public String lifeExperience = "";

    // 扩展信息
    public String extInfo = "";

    // 世界观
    public String worldView = "";

    // 水印地址
    public String watermarkUrl = "";

    // 数字水印保护
    public int digitalWMProtect = 0;

    /**
     * Field initializers run before this body, so each setter stores back the value the field
     * already holds: null for baseReq, empty strings, and 0 for sex and digitalWMProtect. CREATOR
     * starts from this state before readFrom overwrites it.
     */
    public PostOrganicCharacterReq() {

        setBaseReq(baseReq);

        setNickName(nickName);

        setUrl(url);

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

        setWorldView(worldView);

        setWatermarkUrl(watermarkUrl);

        setDigitalWMProtect(digitalWMProtect);

    }

    /**
     * Parameters follow tag order 0 to 18; values are stored as given with no null check, so a
     * null string passed here makes writeTo leave that tag out.
     */
    public PostOrganicCharacterReq(BaseReq baseReq, String nickName, String url, int sex, String content, String age, String height, String weight, String birthday, String constellation, String marriage, String style, String sexual, String personality, String lifeExperience, String extInfo, String worldView, String watermarkUrl, int digitalWMProtect) {

        setBaseReq(baseReq);

        setNickName(nickName);

        setUrl(url);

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

        setWorldView(worldView);

        setWatermarkUrl(watermarkUrl);

        setDigitalWMProtect(digitalWMProtect);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written with no null check, unlike the strings below; when decoding, readFrom requires
        // this tag to be present.
        _os.write(baseReq, 0);

        // A null string is skipped, so its tag is simply absent from the output; readFrom passes
        // false for required on every string tag, so the absence is accepted on the way back in.
        if (null != nickName) {
            _os.write(nickName, 1);
        }
        if (null != url) {
            _os.write(url, 2);
        }
        // Primitive ints cannot be null, so sex and digitalWMProtect are always written, including
        // when they are 0.
        _os.write(sex, 3);

        if (null != content) {
            _os.write(content, 4);
        }
        if (null != age) {
            _os.write(age, 5);
        }
        if (null != height) {
            _os.write(height, 6);
        }
        if (null != weight) {
            _os.write(weight, 7);
        }
        if (null != birthday) {
            _os.write(birthday, 8);
        }
        if (null != constellation) {
            _os.write(constellation, 9);
        }
        if (null != marriage) {
            _os.write(marriage, 10);
        }
        if (null != style) {
            _os.write(style, 11);
        }
        if (null != sexual) {
            _os.write(sexual, 12);
        }
        if (null != personality) {
            _os.write(personality, 13);
        }
        if (null != lifeExperience) {
            _os.write(lifeExperience, 14);
        }
        if (null != extInfo) {
            _os.write(extInfo, 15);
        }
        if (null != worldView) {
            _os.write(worldView, 16);
        }
        if (null != watermarkUrl) {
            _os.write(watermarkUrl, 17);
        }
        _os.write(digitalWMProtect, 18);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name at the given indent level; the order here follows the
        // tags but has no effect on the encoded bytes.
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(baseReq, "baseReq");
        _ds.display(nickName, "nickName");
        _ds.display(url, "url");
        _ds.display(sex, "sex");
        _ds.display(content, "content");
        _ds.display(age, "age");
        _ds.display(height, "height");
        _ds.display(weight, "weight");
        _ds.display(birthday, "birthday");
        _ds.display(constellation, "constellation");
        _ds.display(marriage, "marriage");
        _ds.display(style, "style");
        _ds.display(sexual, "sexual");
        _ds.display(personality, "personality");
        _ds.display(lifeExperience, "lifeExperience");
        _ds.display(extInfo, "extInfo");
        _ds.display(worldView, "worldView");
        _ds.display(watermarkUrl, "watermarkUrl");
        _ds.display(digitalWMProtect, "digitalWMProtect");

    }

    @Override
    public boolean equals(Object _o) {
        // Identity short-circuit first, then an exact class match, so an instance of a subclass
        // never equals a PostOrganicCharacterReq.
        if (this == _o) return true;
        if (null == _o || getClass() != _o.getClass()) return false;
        PostOrganicCharacterReq _oo = (PostOrganicCharacterReq) _o;

        // Returns false at the first field that differs; the fields compared are the same nineteen
        // that feed hashCode, so equal objects get equal hashes.
        if (!JceUtil.equals(baseReq, _oo.baseReq)) return false;
        if (!JceUtil.equals(nickName, _oo.nickName)) return false;
        if (!JceUtil.equals(url, _oo.url)) return false;
        if (!JceUtil.equals(sex, _oo.sex)) return false;
        if (!JceUtil.equals(content, _oo.content)) return false;
        if (!JceUtil.equals(age, _oo.age)) return false;
        if (!JceUtil.equals(height, _oo.height)) return false;
        if (!JceUtil.equals(weight, _oo.weight)) return false;
        if (!JceUtil.equals(birthday, _oo.birthday)) return false;
        if (!JceUtil.equals(constellation, _oo.constellation)) return false;
        if (!JceUtil.equals(marriage, _oo.marriage)) return false;
        if (!JceUtil.equals(style, _oo.style)) return false;
        if (!JceUtil.equals(sexual, _oo.sexual)) return false;
        if (!JceUtil.equals(personality, _oo.personality)) return false;
        if (!JceUtil.equals(lifeExperience, _oo.lifeExperience)) return false;
        if (!JceUtil.equals(extInfo, _oo.extInfo)) return false;
        if (!JceUtil.equals(worldView, _oo.worldView)) return false;
        if (!JceUtil.equals(watermarkUrl, _oo.watermarkUrl)) return false;
        if (!JceUtil.equals(digitalWMProtect, _oo.digitalWMProtect)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // One slot per field, indexed by tag; Arrays.hashCode folds them as 31*h + slot starting
        // from h = 1, so two slots a and b would give (31 + a) * 31 + b, and swapping slots
        // changes the result.
        int[] _h = new int[19];

        _h[0] = JceUtil.hashCode(baseReq);
        _h[1] = JceUtil.hashCode(nickName);
        _h[2] = JceUtil.hashCode(url);
        _h[3] = JceUtil.hashCode(sex);
        _h[4] = JceUtil.hashCode(content);
        _h[5] = JceUtil.hashCode(age);
        _h[6] = JceUtil.hashCode(height);
        _h[7] = JceUtil.hashCode(weight);
        _h[8] = JceUtil.hashCode(birthday);
        _h[9] = JceUtil.hashCode(constellation);
        _h[10] = JceUtil.hashCode(marriage);
        _h[11] = JceUtil.hashCode(style);
        _h[12] = JceUtil.hashCode(sexual);
        _h[13] = JceUtil.hashCode(personality);
        _h[14] = JceUtil.hashCode(lifeExperience);
        _h[15] = JceUtil.hashCode(extInfo);
        _h[16] = JceUtil.hashCode(worldView);
        _h[17] = JceUtil.hashCode(watermarkUrl);
        _h[18] = JceUtil.hashCode(digitalWMProtect);

        return java.util.Arrays.hashCode(_h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass call throws CloneNotSupportedException, the empty catch leaves o
            // null and null is what the caller receives.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Static, so one object serves all instances and threads; it is created on the first readFrom
     * and then reused as the object handed to the stream for tag 0.
     */
    static BaseReq cache_baseReq;

    @Override
    public void readFrom(JceInputStream _is) {

        if (null == cache_baseReq) {
            cache_baseReq = new BaseReq();
        }
        // The true argument marks tag 0 as required, in contrast to the false passed for tags 1 to
        // 18.
        setBaseReq((BaseReq) _is.read(cache_baseReq, 0, true));

        // Strings are read with no default value, while the int reads at tags 3 and 18 pass the
        // current field value as the value kept when the tag is absent; on an instance built by
        // CREATOR that value is 0.
        setNickName(_is.readString(1, false));

        setUrl(_is.readString(2, false));

        setSex(_is.read(sex, 3, false));

        setContent(_is.readString(4, false));

        setAge(_is.readString(5, false));

        setHeight(_is.readString(6, false));

        setWeight(_is.readString(7, false));

        setBirthday(_is.readString(8, false));

        setConstellation(_is.readString(9, false));

        setMarriage(_is.readString(10, false));

        setStyle(_is.readString(11, false));

        setSexual(_is.readString(12, false));

        setPersonality(_is.readString(13, false));

        setLifeExperience(_is.readString(14, false));

        setExtInfo(_is.readString(15, false));

        setWorldView(_is.readString(16, false));

        setWatermarkUrl(_is.readString(17, false));

        setDigitalWMProtect(_is.read(digitalWMProtect, 18, false));

    }

    /**
     * The accessors below return or store the field itself with no validation, conversion or
     * copying.
     */
    public BaseReq getBaseReq() {
        return baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSexual() {
        return sexual;
    }

    public void setSexual(String sexual) {
        this.sexual = sexual;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getLifeExperience() {
        return lifeExperience;
    }

    public void setLifeExperience(String lifeExperience) {
        this.lifeExperience = lifeExperience;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getWorldView() {
        return worldView;
    }

    public void setWorldView(String worldView) {
        this.worldView = worldView;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public int getDigitalWMProtect() {
        return digitalWMProtect;
    }

    public void setDigitalWMProtect(int digitalWMProtect) {
        this.digitalWMProtect = digitalWMProtect;
    }

    //////////////////////////////////////////////
    //Bean Method
    public String className() {
        // Short struct name carrying only the last package segment; fullClassName returns the full
        // Java name.
        return "oclive.PostOrganicCharacterReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.PostOrganicCharacterReq";
    }

    //////////////////////////////////////////////
    //Parcelable

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int _flag) {
        // The whole struct goes into the Parcel as a single byte array; _flag is not consulted, so
        // every write produces the same bytes for the same field values.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Parcelable.Creator<PostOrganicCharacterReq> CREATOR = new Parcelable.Creator<PostOrganicCharacterReq>() {
        @Override
        public PostOrganicCharacterReq createFromParcel(Parcel source) {
            // createByteArray reads back the array written by writeToParcel; decoding starts from
            // a default instance, so missing int tags stay 0 and tag 0 must be present.
            byte[] _data = source.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_data);
            PostOrganicCharacterReq _result = new PostOrganicCharacterReq();
            _result.readFrom(_jis);
            return _result;
        }

        @Override
        public PostOrganicCharacterReq[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new PostOrganicCharacterReq[size];
        }
    };
}
