/*
 * Carries seven public fields (a level, two strings, a score, two level bounds and a list of
 * strings) and converts them between Jce binary form, Android parcels and readable text. writeTo
 * emits each field under a fixed tag from 0 to 6, and readFrom reads the same tags back through
 * the setters, so the tag numbers and types in both methods must stay in step. The parcel methods
 * wrap that Jce encoding in a single byte array. Decoding the list relies on one static sample
 * list, cache_achievementList, which all instances share.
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

public class UserZoneGameInfo extends JceStruct implements Cloneable, Parcelable {

    public int level = 0;
    public String levelTitle = "";
    public String capabilityName = "";
    public int gameScore = 0;
    public int currLevelMaxValue = 0;
    public int currLevelMinValue = 0;
    /**
     * Starts null, so a default-constructed instance has no list and writeTo leaves tag 6 out of
     * its output.
     */
    public ArrayList<String> achievementList = null;
    /**
     * Each setter is handed the field's own initial value, so a new instance keeps the declared
     * defaults: zeros, empty strings and a null list.
     */
    public UserZoneGameInfo() {
        setLevel(0);
        setLevelTitle(levelTitle);
        setCapabilityName(capabilityName);
        setGameScore(gameScore);
        setCurrLevelMaxValue(currLevelMaxValue);
        setCurrLevelMinValue(currLevelMinValue);
        setAchievementList(achievementList);
    }
    public UserZoneGameInfo(int level, String levelTitle, String capabilityName, int gameScore, int currLevelMaxValue, int currLevelMinValue, ArrayList<String> achievementList) {
        setLevel(level);
        setLevelTitle(levelTitle);
        setCapabilityName(capabilityName);
        setGameScore(gameScore);
        setCurrLevelMaxValue(currLevelMaxValue);
        setCurrLevelMinValue(currLevelMinValue);
        setAchievementList(achievementList);
    }
    public String className()
    {
        return "oclive.UserZoneGameInfo";
    }

    public String fullClassName()
    {
        return "com.duowan.oclive.UserZoneGameInfo";
    }
    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned instead.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    // Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is first encoded with writeTo and then stored as one byte array, and
        // createFromParcel reads back exactly one byte array, so both sides must change together;
        // flags is not used.
        JceOutputStream objJceOutputStream = new JceOutputStream();
        this.writeTo(objJceOutputStream);
        dest.writeByteArray(objJceOutputStream.toByteArray());
    }

    // Parcelable
    public static final Creator<UserZoneGameInfo> CREATOR = new Creator<UserZoneGameInfo>() {
        @Override
        public UserZoneGameInfo createFromParcel(Parcel source) {
            // Rebuilds the object by wrapping the parcel's byte array in a JceInputStream and
            // decoding it with readFrom into a fresh default-constructed instance.
            byte[] data = source.createByteArray();
            final JceInputStream objJceInputStream = new JceInputStream();
            objJceInputStream.wrap(data);
            UserZoneGameInfo objUserZoneGameInfo = new UserZoneGameInfo();
            objUserZoneGameInfo.readFrom(objJceInputStream);
            return objUserZoneGameInfo;
        }

        @Override
        public UserZoneGameInfo[] newArray(int size) {
            return new UserZoneGameInfo[size];
        }
    };

    @Override
    public void display(StringBuilder sb, int level) {
        // The parameter level is the indentation depth for JceDisplayer and shadows the field,
        // which is why the field is read as this.level below.
        final JceDisplayer objJceDisplayer = new JceDisplayer(sb, level);
        objJceDisplayer.display(this.level, "level");
        objJceDisplayer.display(this.levelTitle, "levelTitle");
        objJceDisplayer.display(this.capabilityName, "capabilityName");
        objJceDisplayer.display(this.gameScore, "gameScore");
        objJceDisplayer.display(this.currLevelMaxValue, "currLevelMaxValue");
        objJceDisplayer.display(this.currLevelMinValue, "currLevelMinValue");
        objJceDisplayer.display(this.achievementList, "achievementList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // UserZoneGameInfo.
        if (null == o || getClass() != o.getClass()) return false;
        final UserZoneGameInfo objUserZoneGameInfo = (UserZoneGameInfo) o;
        return JceUtil.equals(this.level, objUserZoneGameInfo.level)
                && JceUtil.equals(this.levelTitle, objUserZoneGameInfo.levelTitle)
                && JceUtil.equals(this.capabilityName, objUserZoneGameInfo.capabilityName)
                && JceUtil.equals(this.gameScore, objUserZoneGameInfo.gameScore)
                && JceUtil.equals(this.currLevelMaxValue, objUserZoneGameInfo.currLevelMaxValue)
                && JceUtil.equals(this.currLevelMinValue, objUserZoneGameInfo.currLevelMinValue)
                && JceUtil.equals(this.achievementList, objUserZoneGameInfo.achievementList);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seven fields that equals compares, so equal objects give equal hash
        // codes; a field added to one method needs the same change in the other.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.level),
                JceUtil.hashCode(this.levelTitle),
                JceUtil.hashCode(this.capabilityName),
                JceUtil.hashCode(this.gameScore),
                JceUtil.hashCode(this.currLevelMaxValue),
                JceUtil.hashCode(this.currLevelMinValue),
                JceUtil.hashCode(this.achievementList)
        });
    }

    @Override
    public void readFrom(JceInputStream i) {
        // Tags 0 to 6 must match writeTo, and the false argument marks each tag as not required;
        // numeric reads pass the field's current value as the first argument.
        setLevel(i.read(this.level, 0, false));
        setLevelTitle(i.readString(1, false));
        setCapabilityName(i.readString(2, false));
        setGameScore(i.read(this.gameScore, 3, false));
        setCurrLevelMaxValue(i.read(this.currLevelMaxValue, 4, false));
        setCurrLevelMinValue(i.read(this.currLevelMinValue, 5, false));

        // The static sample list is built once, holding a single empty String, and is handed to
        // the read at tag 6 as the shape of the expected value; the result is then cast to
        // ArrayList<String>.
        if (null == UserZoneGameInfo.cache_achievementList) {
            UserZoneGameInfo.cache_achievementList = new ArrayList<String>();
            UserZoneGameInfo.cache_achievementList.add("");
        }
        setAchievementList((ArrayList<String>) i.read(UserZoneGameInfo.cache_achievementList, 6, false));
    }

    @Override
    public void writeTo(JceOutputStream o) {
        // Numeric fields are always written, while a null string or a null list is skipped, so its
        // tag is then absent from the output.
        o.write(this.level, 0);
        if (null != this.levelTitle) {
            o.write(this.levelTitle, 1);
        }
        if (null != this.capabilityName) {
            o.write(this.capabilityName, 2);
        }
        o.write(this.gameScore, 3);
        o.write(this.currLevelMaxValue, 4);
        o.write(this.currLevelMinValue, 5);
        if (null != this.achievementList) {
            o.write(this.achievementList, 6);
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public String getCapabilityName() {
        return capabilityName;
    }

    public void setCapabilityName(String capabilityName) {
        this.capabilityName = capabilityName;
    }

    public int getGameScore() {
        return gameScore;
    }

    public void setGameScore(int gameScore) {
        this.gameScore = gameScore;
    }

    public int getCurrLevelMaxValue() {
        return currLevelMaxValue;
    }

    public void setCurrLevelMaxValue(int currLevelMaxValue) {
        this.currLevelMaxValue = currLevelMaxValue;
    }

    public int getCurrLevelMinValue() {
        return currLevelMinValue;
    }

    public void setCurrLevelMinValue(int currLevelMinValue) {
        this.currLevelMinValue = currLevelMinValue;
    }

    public ArrayList<String> getAchievementList() {
        return achievementList;
    }

    public void setAchievementList(ArrayList<String> achievementList) {
        this.achievementList = achievementList;
    }

    /**
     * Shared by every instance; it is created lazily by the first readFrom call and serves only as
     * the read sample for tag 6.
     */
    static ArrayList<String> cache_achievementList;
}
