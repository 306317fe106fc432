/*
 * Describes a single comment record: ids, object type, text, time, device string, reply, light and
 * down counters, flags, and optional nested character info, reply, image and link lists and
 * identity info. readFrom and writeTo map the fields to tags 0 through 15 in declaration order,
 * and Parcel transport reuses them by wrapping the JCE bytes in one byte array. Static cache_
 * fields are decoding templates that are created lazily on the first readFrom and shared by all
 * instances. Tags 0 to 2 are required on input, and every other tag falls back to the current
 * field value when it is missing.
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

public class CmtInfo extends JceStruct implements Cloneable, Parcelable {
   public static final Creator<CmtInfo> CREATOR = new Creator<CmtInfo>() {
      public CmtInfo createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.wrap(bytes);
         CmtInfo info = new CmtInfo();
         info.readFrom(stream);
         return info;
      }

      public CmtInfo[] newArray(int size) {
         return new CmtInfo[size];
      }
   };
   public String content = "";
   public long createTime = 0L;
   public String deviceInfo = "";
   public int downCounts = 0;
   public long id = 0L;
   public ZoneAttachInfo identityInfo = null;
   public ArrayList<ImageInfo> imageList = null;
   /**
    * Each cached list holds one placeholder element, which gives the stream a sample of the item
    * type to decode list entries against; the same cache objects are reused on every later read.
    */
   static ArrayList<ImageInfo> cache_imageList;
   public int lightCounts = 0;
   public ArrayList<LinkInfo> linkInfoList = null;
   static ArrayList<LinkInfo> cache_linkInfoList;
   public int notReply = 0;
   public long objectId = 0L;
   public int objectType = 0;
   public OrganicCharacterInfo ocInfo = null;
   static OrganicCharacterInfo cache_ocInfo;
   public int replyCounts = 0;
   public ArrayList<ReplyInfo> replyList = null;
   static ArrayList<ReplyInfo> cache_replyList;
   public int topest = 0;
   static ZoneAttachInfo cache_identityInfo;

   /**
    * Setters are plain assignments, so this keeps every field at its initializer: zeros, empty
    * strings and null for the nested objects and lists.
    */
   public CmtInfo() {
      this.setId(this.id);
      this.setObjectId(this.objectId);
      this.setObjectType(this.objectType);
      this.setContent(this.content);
      this.setCreateTime(this.createTime);
      this.setDeviceInfo(this.deviceInfo);
      this.setReplyCounts(this.replyCounts);
      this.setLightCounts(this.lightCounts);
      this.setDownCounts(this.downCounts);
      this.setNotReply(this.notReply);
      this.setOcInfo(this.ocInfo);
      this.setReplyList(this.replyList);
      this.setTopest(this.topest);
      this.setImageList(this.imageList);
      this.setLinkInfoList(this.linkInfoList);
      this.setIdentityInfo(this.identityInfo);
   }

   /**
    * The lists and nested objects are stored as the given references, so a caller that later
    * changes the list it passed also changes this record.
    */
   public CmtInfo(long id, long objectId, int objectType, String content, long createTime, String deviceInfo, int replyCounts, int lightCounts, int downCounts, int notReply, OrganicCharacterInfo ocInfo, ArrayList<ReplyInfo> replyList, int topest, ArrayList<ImageInfo> imageList, ArrayList<LinkInfo> linkInfoList, ZoneAttachInfo identityInfo) {
      this.setId(id);
      this.setObjectId(objectId);
      this.setObjectType(objectType);
      this.setContent(content);
      this.setCreateTime(createTime);
      this.setDeviceInfo(deviceInfo);
      this.setReplyCounts(replyCounts);
      this.setLightCounts(lightCounts);
      this.setDownCounts(downCounts);
      this.setNotReply(notReply);
      this.setOcInfo(ocInfo);
      this.setReplyList(replyList);
      this.setTopest(topest);
      this.setImageList(imageList);
      this.setLinkInfoList(linkInfoList);
      this.setIdentityInfo(identityInfo);
   }

   /**
    * Returns whatever super.clone() produces, or null if CloneNotSupportedException is thrown.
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
      return "oclive.CmtInfo";
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.id, "id");
      displayer.display(this.objectId, "objectId");
      displayer.display(this.objectType, "objectType");
      displayer.display(this.content, "content");
      displayer.display(this.createTime, "createTime");
      displayer.display(this.deviceInfo, "deviceInfo");
      displayer.display(this.replyCounts, "replyCounts");
      displayer.display(this.lightCounts, "lightCounts");
      displayer.display(this.downCounts, "downCounts");
      displayer.display(this.notReply, "notReply");
      displayer.display(this.ocInfo, "ocInfo");
      displayer.display(this.replyList, "replyList");
      displayer.display(this.topest, "topest");
      displayer.display(this.imageList, "imageList");
      displayer.display(this.linkInfoList, "linkInfoList");
      displayer.display(this.identityInfo, "identityInfo");
   }

   /**
    * Identity returns true at once, and null or a different runtime class returns false. Otherwise
    * all sixteen fields are compared with JceUtil.equals, and the && chain stops at the first
    * mismatch.
    */
   public boolean equals(Object other) {
      boolean result = false;
      if(this != other) {
         if(other == null || this.getClass() != other.getClass()) {
            return result;
         }

         CmtInfo info = (CmtInfo)other;
         if(JceUtil.equals(this.id, info.id) && JceUtil.equals(this.objectId, info.objectId) && JceUtil.equals(this.objectType, info.objectType) && JceUtil.equals(this.content, info.content) && JceUtil.equals(this.createTime, info.createTime) && JceUtil.equals(this.deviceInfo, info.deviceInfo) && JceUtil.equals(this.replyCounts, info.replyCounts) && JceUtil.equals(this.lightCounts, info.lightCounts) && JceUtil.equals(this.downCounts, info.downCounts) && JceUtil.equals(this.notReply, info.notReply) && JceUtil.equals(this.ocInfo, info.ocInfo) && JceUtil.equals(this.replyList, info.replyList) && JceUtil.equals(this.topest, info.topest) && JceUtil.equals(this.imageList, info.imageList) && JceUtil.equals(this.linkInfoList, info.linkInfoList) && JceUtil.equals(this.identityInfo, info.identityInfo)) {
            result = true;
         }
      } else {
         result = true;
      }

      return result;
   }

   public String fullClassName() {
      return "com.duowan.oclive.CmtInfo";
   }

   public String getContent() {
      return this.content;
   }

   public long getCreateTime() {
      return this.createTime;
   }

   public String getDeviceInfo() {
      return this.deviceInfo;
   }

   public int getDownCounts() {
      return this.downCounts;
   }

   public long getId() {
      return this.id;
   }

   public ZoneAttachInfo getIdentityInfo() {
      return this.identityInfo;
   }

   public ArrayList<ImageInfo> getImageList() {
      return this.imageList;
   }

   public int getLightCounts() {
      return this.lightCounts;
   }

   public ArrayList<LinkInfo> getLinkInfoList() {
      return this.linkInfoList;
   }

   public int getNotReply() {
      return this.notReply;
   }

   public long getObjectId() {
      return this.objectId;
   }

   public int getObjectType() {
      return this.objectType;
   }

   public OrganicCharacterInfo getOcInfo() {
      return this.ocInfo;
   }

   public int getReplyCounts() {
      return this.replyCounts;
   }

   public ArrayList<ReplyInfo> getReplyList() {
      return this.replyList;
   }

   public int getTopest() {
      return this.topest;
   }

   /**
    * Covers the same sixteen fields as equals, in the same order, so two equal records always hash
    * equally. Arrays.hashCode folds the per-field values as 31*acc+h starting from acc=1, so
    * reordering the array would change every hash.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.objectId), JceUtil.hashCode(this.objectType), JceUtil.hashCode(this.content), JceUtil.hashCode(this.createTime), JceUtil.hashCode(this.deviceInfo), JceUtil.hashCode(this.replyCounts), JceUtil.hashCode(this.lightCounts), JceUtil.hashCode(this.downCounts), JceUtil.hashCode(this.notReply), JceUtil.hashCode(this.ocInfo), JceUtil.hashCode(this.replyList), JceUtil.hashCode(this.topest), JceUtil.hashCode(this.imageList), JceUtil.hashCode(this.linkInfoList), JceUtil.hashCode(this.identityInfo)};
      return Arrays.hashCode(hashes);
   }

   /**
    * Tags 0, 1 and 2 (id, objectId, objectType) are read as required, so the stream fails on input
    * that lacks any of them. Every later tag is optional and falls back to the value passed in.
    */
   public void readFrom(JceInputStream stream) {
      this.setId(stream.read(this.id, 0, true));
      this.setObjectId(stream.read(this.objectId, 1, true));
      this.setObjectType(stream.read(this.objectType, 2, true));
      this.setContent(stream.readString(3, false));
      this.setCreateTime(stream.read(this.createTime, 4, false));
      this.setDeviceInfo(stream.readString(5, false));
      this.setReplyCounts(stream.read(this.replyCounts, 6, false));
      this.setLightCounts(stream.read(this.lightCounts, 7, false));
      this.setDownCounts(stream.read(this.downCounts, 8, false));
      this.setNotReply(stream.read(this.notReply, 9, false));
      // The nested struct and list templates are created just before their first use, so a decode
      // that fails on a required tag builds none of them.
      if(cache_ocInfo == null) {
         cache_ocInfo = new OrganicCharacterInfo();
      }

      this.setOcInfo((OrganicCharacterInfo)stream.read(cache_ocInfo, 10, false));
      // The template list must contain one ReplyInfo, because an empty list would give the stream
      // no element type for tag 11.
      if(cache_replyList == null) {
         cache_replyList = new ArrayList();
         ReplyInfo replyInfo = new ReplyInfo();
         cache_replyList.add(replyInfo);
      }

      this.setReplyList((ArrayList)stream.read(cache_replyList, 11, false));
      this.setTopest(stream.read(this.topest, 12, false));
      // The single ImageInfo is the element sample for tag 13, as with the reply list.
      if(cache_imageList == null) {
         cache_imageList = new ArrayList();
         ImageInfo imageInfo = new ImageInfo();
         cache_imageList.add(imageInfo);
      }

      this.setImageList((ArrayList)stream.read(cache_imageList, 13, false));
      // The single LinkInfo is the element sample for tag 14.
      if(cache_linkInfoList == null) {
         cache_linkInfoList = new ArrayList();
         LinkInfo linkInfo = new LinkInfo();
         cache_linkInfoList.add(linkInfo);
      }

      this.setLinkInfoList((ArrayList)stream.read(cache_linkInfoList, 14, false));
      // The cached ZoneAttachInfo serves only as the decode template for tag 15, and identityInfo
      // receives whatever the stream returns.
      if(cache_identityInfo == null) {
         cache_identityInfo = new ZoneAttachInfo();
      }

      this.setIdentityInfo((ZoneAttachInfo)stream.read(cache_identityInfo, 15, false));
   }

   public void setContent(String content) {
      this.content = content;
   }

   public void setCreateTime(long createTime) {
      this.createTime = createTime;
   }

   public void setDeviceInfo(String deviceInfo) {
      this.deviceInfo = deviceInfo;
   }

   public void setDownCounts(int downCounts) {
      this.downCounts = downCounts;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setIdentityInfo(ZoneAttachInfo identityInfo) {
      this.identityInfo = identityInfo;
   }

   public void setImageList(ArrayList<ImageInfo> imageList) {
      this.imageList = imageList;
   }

   public void setLightCounts(int lightCounts) {
      this.lightCounts = lightCounts;
   }

   public void setLinkInfoList(ArrayList<LinkInfo> linkInfoList) {
      this.linkInfoList = linkInfoList;
   }

   public void setNotReply(int notReply) {
      this.notReply = notReply;
   }

   public void setObjectId(long objectId) {
      this.objectId = objectId;
   }

   public void setObjectType(int objectType) {
      this.objectType = objectType;
   }

   public void setOcInfo(OrganicCharacterInfo ocInfo) {
      this.ocInfo = ocInfo;
   }

   public void setReplyCounts(int replyCounts) {
      this.replyCounts = replyCounts;
   }

   public void setReplyList(ArrayList<ReplyInfo> replyList) {
      this.replyList = replyList;
   }

   public void setTopest(int topest) {
      this.topest = topest;
   }

   /**
    * Primitive fields are always written, including zeros, while strings, nested structs and lists
    * are written only when non-null. Because a skipped tag is read back as absent, a null field
    * decoded by readFrom keeps the receiver's current value. The tag numbers here must match
    * readFrom exactly.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.id, 0);
      stream.write(this.objectId, 1);
      stream.write(this.objectType, 2);
      // Without this check, a null content would reach the stream writer for tag 3, and tags 5 and
      // 10 to 15 are guarded the same way.
      if(this.content != null) {
         stream.write(this.content, 3);
      }

      stream.write(this.createTime, 4);
      if(this.deviceInfo != null) {
         stream.write(this.deviceInfo, 5);
      }

      stream.write(this.replyCounts, 6);
      stream.write(this.lightCounts, 7);
      stream.write(this.downCounts, 8);
      stream.write(this.notReply, 9);
      if(this.ocInfo != null) {
         stream.write(this.ocInfo, 10);
      }

      if(this.replyList != null) {
         stream.write(this.replyList, 11);
      }

      stream.write(this.topest, 12);
      if(this.imageList != null) {
         stream.write(this.imageList, 13);
      }

      if(this.linkInfoList != null) {
         stream.write(this.linkInfoList, 14);
      }

      if(this.identityInfo != null) {
         stream.write(this.identityInfo, 15);
      }

   }

   /**
    * The parcel carries one byte array holding the full JCE encoding, and CREATOR.createFromParcel
    * reverses this step.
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
