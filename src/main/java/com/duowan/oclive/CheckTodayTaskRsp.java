/*
 * Defines the reply to a daily-task check: a required BaseRsp plus a skill count, a status and a
 * reward text, carried as a JCE struct. readFrom and writeTo map each field to a fixed numeric
 * tag, and Android Parcel transport goes through those same methods by wrapping the JCE bytes in a
 * single byte array. The static cache_baseRsp is created lazily on the first decode and shared by
 * every instance of the class.
 */
package com.duowan.oclive;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckTodayTaskRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Rebuilds an instance from a parcel that holds exactly one byte array written by
    * writeToParcel, decoding it through readFrom, so the parcel and JCE layouts can never drift
    * apart.
    */
   public static final Creator<CheckTodayTaskRsp> CREATOR = new Creator<CheckTodayTaskRsp>() {
      public CheckTodayTaskRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.wrap(bytes);
         CheckTodayTaskRsp rsp = new CheckTodayTaskRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public CheckTodayTaskRsp[] newArray(int size) {
         return new CheckTodayTaskRsp[size];
      }
   };
   public BaseRsp baseRsp = null;
   /**
    * Decoding template handed to the stream for tag 0, created lazily on the first readFrom and
    * shared by all instances.
    */
   static BaseRsp cache_baseRsp;
   public int skillCount = 0;
   public int status = 0;
   public String rewardText = "";

   /**
    * Each setter is a plain assignment, so this leaves the field defaults in place and baseRsp as
    * null.
    */
   public CheckTodayTaskRsp() {
      this.setBaseRsp((BaseRsp)null);
      this.setSkillCount(this.skillCount);
      this.setStatus(this.status);
      this.setRewardText(this.rewardText);
   }

   public CheckTodayTaskRsp(BaseRsp baseRsp, int skillCount, int status, String rewardText) {
      this.setBaseRsp(baseRsp);
      this.setSkillCount(skillCount);
      this.setStatus(status);
      this.setRewardText(rewardText);
   }

   /**
    * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
    */
   public Object clone() {
      Object result = null;

      try {
         Object copy = super.clone();
         result = copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }

      return result;
   }

   public String className() {
      return "oclive.CheckTodayTaskRsp";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.baseRsp, "baseRsp");
      displayer.display(this.skillCount, "skillCount");
      displayer.display(this.status, "status");
      displayer.display(this.rewardText, "rewardText");
   }

   /**
    * Compares the four fields in declaration order through JceUtil.equals and stops at the first
    * one that differs.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other != null && this.getClass() == other.getClass()) {
            CheckTodayTaskRsp rsp = (CheckTodayTaskRsp)other;
            if(!JceUtil.equals(this.baseRsp, rsp.baseRsp)) {
               result = false;
            } else if(!JceUtil.equals(this.skillCount, rsp.skillCount)) {
               result = false;
            } else if(!JceUtil.equals(this.status, rsp.status)) {
               result = false;
            } else if(!JceUtil.equals(this.rewardText, rsp.rewardText)) {
               result = false;
            }

            return result;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public String fullClassName() {
      return "com.duowan.oclive.CheckTodayTaskRsp";
   }

   public BaseRsp getBaseRsp() {
      return this.baseRsp;
   }

   public String getRewardText() {
      return this.rewardText;
   }

   public int getSkillCount() {
      return this.skillCount;
   }

   public int getStatus() {
      return this.status;
   }

   /**
    * Uses the same four fields as equals, so equal objects hash equally; Arrays.hashCode folds
    * them as 31*x+h starting from 1, so hashes {1,0,0,0} give 29791+0*961+0*31+0 = 29791.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.skillCount), JceUtil.hashCode(this.status), JceUtil.hashCode(this.rewardText)};
      return Arrays.hashCode(hashes);
   }

   public void readFrom(JceInputStream stream) {
      if(cache_baseRsp == null) {
         cache_baseRsp = new BaseRsp();
      }

      // Tag 0 is read as required, so the stream fails on input that lacks it instead of leaving
      // baseRsp null.
      this.setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, true));
      // The current field values are passed as fallbacks for optional tags, so a missing tag 1 or
      // 3 keeps the default 0.
      this.setSkillCount(stream.read(this.skillCount, 1, false));
      this.setStatus(stream.read(this.status, 3, false));
      this.setRewardText(stream.readString(4, false));
   }

   public void setBaseRsp(BaseRsp baseRsp) {
      this.baseRsp = baseRsp;
   }

   public void setRewardText(String rewardText) {
      this.rewardText = rewardText;
   }

   public void setSkillCount(int skillCount) {
      this.skillCount = skillCount;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   /**
    * Tags must stay identical to readFrom: 0, 1, 3 and 4, with no tag 2 in this struct.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.baseRsp, 0);
      stream.write(this.skillCount, 1);
      stream.write(this.status, 3);
      // A null rewardText is omitted from the output, so a reader sees tag 4 as absent.
      if(this.rewardText != null) {
         stream.write(this.rewardText, 4);
      }

   }

   /**
    * Serializes through writeTo and stores the result as one byte array; CREATOR reads it back
    * with createByteArray.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      byte[] bytes = stream.toByteArray();
      parcel.writeByteArray(bytes);
   }

   public int describeContents() {
      return 0;
   }
}
