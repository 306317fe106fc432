/*
 * Wraps a comment-list reply: an optional BaseRsp at tag 0 and an optional list of CmtInfo records
 * at tag 1. readFrom and writeTo handle the JCE encoding, and Parcel transport reuses them by
 * storing the encoded bytes as one byte array. The static caches are decoding templates that are
 * created lazily on the first read and shared by all instances.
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

public class CmtListRsp extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<CmtListRsp> CREATOR = new Creator<CmtListRsp>() {
      public CmtListRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.wrap(bytes);
         CmtListRsp rsp = new CmtListRsp();
         rsp.readFrom(stream);
         return rsp;
      }

      public CmtListRsp[] newArray(int size) {
         return new CmtListRsp[size];
      }
   };
   public BaseRsp baseRsp = null;
   static BaseRsp cache_baseRsp;
   public ArrayList<CmtInfo> cmtInfoList = null;
   /**
    * Seeded with one CmtInfo on the first readFrom, so the stream has an element sample to decode
    * the tag-1 list against.
    */
   static ArrayList<CmtInfo> cache_cmtInfoList;

   /**
    * Passing the fields to their own setters changes nothing, so both fields start as null.
    */
   public CmtListRsp() {
      this.setBaseRsp(this.baseRsp);
      this.setCmtInfoList(this.cmtInfoList);
   }

   public CmtListRsp(BaseRsp baseRsp, ArrayList<CmtInfo> cmtInfoList) {
      this.setBaseRsp(baseRsp);
      this.setCmtInfoList(cmtInfoList);
   }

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
      return "oclive.CmtListRsp";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.baseRsp, "baseRsp");
      displayer.display(this.cmtInfoList, "cmtInfoList");
   }

   /**
    * Returns false for null or a different runtime class. Otherwise baseRsp is compared first, and
    * cmtInfoList is compared only if baseRsp matches.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other != null && this.getClass() == other.getClass()) {
            CmtListRsp rsp = (CmtListRsp)other;
            if(!JceUtil.equals(this.baseRsp, rsp.baseRsp)) {
               result = false;
            } else if(!JceUtil.equals(this.cmtInfoList, rsp.cmtInfoList)) {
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
      return "com.duowan.oclive.CmtListRsp";
   }

   public BaseRsp getBaseRsp() {
      return this.baseRsp;
   }

   public ArrayList<CmtInfo> getCmtInfoList() {
      return this.cmtInfoList;
   }

   /**
    * Hashes the same two fields as equals: for per-field hashes {3,5}, Arrays.hashCode gives
    * 31*(31*1+3)+5 = 1059.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.cmtInfoList)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Unlike CheckTodayTaskRsp, tag 0 is optional here, so a reply without a BaseRsp decodes
    * without error and leaves the field as the stream returns it.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_baseRsp == null) {
         cache_baseRsp = new BaseRsp();
      }

      this.setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, false));
      if(cache_cmtInfoList == null) {
         cache_cmtInfoList = new ArrayList();
         CmtInfo cmtInfo = new CmtInfo();
         cache_cmtInfoList.add(cmtInfo);
      }

      this.setCmtInfoList((ArrayList)stream.read(cache_cmtInfoList, 1, false));
   }

   public void setBaseRsp(BaseRsp baseRsp) {
      this.baseRsp = baseRsp;
   }

   public void setCmtInfoList(ArrayList<CmtInfo> cmtInfoList) {
      this.cmtInfoList = cmtInfoList;
   }

   /**
    * Each field is written only when non-null, so a default instance encodes to an empty struct,
    * and readFrom accepts that because both tags are optional.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.baseRsp != null) {
         stream.write(this.baseRsp, 0);
      }

      if(this.cmtInfoList != null) {
         stream.write(this.cmtInfoList, 1);
      }

   }

   /**
    * Encodes through writeTo and stores the bytes as one array, which CREATOR reads back with
    * createByteArray and readFrom.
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
