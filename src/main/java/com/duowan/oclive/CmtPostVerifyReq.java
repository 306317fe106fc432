/*
 * Holds a request made of a BaseReq header, an int objectType, a text content, a long ocId and a
 * list of image URL strings, stored as a JCE struct. writeTo and readFrom map these fields to tags
 * 0 to 4. writeToParcel and CREATOR carry that same JCE byte form through an Android Parcel, so
 * both paths depend on one tag layout. The static cache fields serve only as type prototypes
 * during decoding and are shared by every instance.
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

public class CmtPostVerifyReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Prototype handed to the JCE reader for tag 0. It is created lazily on the first readFrom call
    * and then reused by all instances.
    */
   static BaseReq cache_baseReq;
   /**
    * Prototype list for tag 4. readFrom puts one empty string in it so the reader can tell that
    * the elements are Strings.
    */
   static ArrayList<String> cache_imageUrls;
   public BaseReq baseReq = null;
   public int objectType = 0;
   public String content = "";
   public long ocId = 0L;
   public ArrayList<String> imageUrls = null;

   /**
    * Rebuilds an instance from a Parcel by taking back the byte array that writeToParcel stored
    * and decoding it with readFrom.
    */
   public static final Creator<CmtPostVerifyReq> CREATOR = new Creator<CmtPostVerifyReq>() {
      public CmtPostVerifyReq[] newArray(int _length) {
         return new CmtPostVerifyReq[_length];
      }

      public CmtPostVerifyReq createFromParcel(Parcel _in) {
         byte[] _buf = _in.createByteArray();
         JceInputStream _jis = new JceInputStream();
         _jis.wrap(_buf);
         CmtPostVerifyReq _result = new CmtPostVerifyReq();
         _result.readFrom(_jis);
         return _result;
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Encodes to JCE bytes first and stores them as one byte array, so the Parcel content is
    * exactly the JCE encoding. The flags argument i is not used.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _buf = _jos.toByteArray();
      parcel.writeByteArray(_buf);
   }

   /**
    * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
    * returned.
    */
   public Object clone() {
      Object _result = null;

      try {
         _result = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return _result;
   }

   /**
    * Tags must match writeTo: 0 baseReq, 1 objectType, 2 content, 3 ocId, 4 imageUrls. Every tag
    * is read as optional (false). For the primitive tags, the current field value is passed in as
    * the value to fall back on.
    */
   public void readFrom(JceInputStream _is) {
      if(null == cache_baseReq) {
         cache_baseReq = new BaseReq();
      }

      this.setBaseReq((BaseReq)_is.read(cache_baseReq, 0, false));
      this.setObjectType(_is.read(this.objectType, 1, false));
      this.setContent(_is.readString(2, false));
      this.setOcId(_is.read(this.ocId, 3, false));
      // The single empty string only tells the reader what type the list elements are.
      if(null == cache_imageUrls) {
         cache_imageUrls = new ArrayList();
         cache_imageUrls.add("");
      }

      this.setImageUrls((ArrayList)_is.read(cache_imageUrls, 4, false));
   }

   /**
    * Null object fields (baseReq, content, imageUrls) are left out of the stream. objectType and
    * ocId are always written, even when they are 0.
    */
   public void writeTo(JceOutputStream _os) {
      if(null != this.baseReq) {
         _os.write(this.baseReq, 0);
      }

      _os.write(this.objectType, 1);
      if(null != this.content) {
         _os.write(this.content, 2);
      }

      _os.write(this.ocId, 3);
      if(null != this.imageUrls) {
         _os.write(this.imageUrls, 4);
      }

   }

   public String className() {
      return "oclive.CmtPostVerifyReq";
   }

   public String fullClassName() {
      return "com.duowan.oclive.CmtPostVerifyReq";
   }

   /**
    * Sends the initializer defaults through the setters, so a new instance has null baseReq and
    * imageUrls, empty content and zero numbers.
    */
   public CmtPostVerifyReq() {
      this.setBaseReq(this.baseReq);
      this.setObjectType(this.objectType);
      this.setContent(this.content);
      this.setOcId(this.ocId);
      this.setImageUrls(this.imageUrls);
   }

   public CmtPostVerifyReq(BaseReq baseReq, int objectType, String content, long ocId, ArrayList<String> imageUrls) {
      this.setBaseReq(baseReq);
      this.setObjectType(objectType);
      this.setContent(content);
      this.setOcId(ocId);
      this.setImageUrls(imageUrls);
   }

   /**
    * Requires the exact same class, then compares fields in tag order with JceUtil.equals and
    * stops at the first mismatch.
    */
   public boolean equals(Object myObj) {
      if(this == myObj) {
         return true;
      } else if(null == myObj || this.getClass() != myObj.getClass()) {
         return false;
      } else {
         CmtPostVerifyReq other = (CmtPostVerifyReq)myObj;
         return !JceUtil.equals(this.baseReq, other.baseReq)?false:(!JceUtil.equals(this.objectType, other.objectType)?false:(!JceUtil.equals(this.content, other.content)?false:(!JceUtil.equals(this.ocId, other.ocId)?false:JceUtil.equals(this.imageUrls, other.imageUrls))));
      }
   }

   /**
    * Hashes the same five fields that equals compares and combines them with Arrays.hashCode, so
    * equal objects get equal hashes.
    */
   public int hashCode() {
      int[] _value = new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.objectType), JceUtil.hashCode(this.content), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.imageUrls)};
      return Arrays.hashCode(_value);
   }

   public BaseReq getBaseReq() {
      return this.baseReq;
   }

   public void setBaseReq(BaseReq baseReq) {
      this.baseReq = baseReq;
   }

   public int getObjectType() {
      return this.objectType;
   }

   public void setObjectType(int objectType) {
      this.objectType = objectType;
   }

   public String getContent() {
      return this.content;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public long getOcId() {
      return this.ocId;
   }

   public void setOcId(long ocId) {
      this.ocId = ocId;
   }

   public ArrayList<String> getImageUrls() {
      return this.imageUrls;
   }

   public void setImageUrls(ArrayList<String> imageUrls) {
      this.imageUrls = imageUrls;
   }

   /**
    * Appends each field with its name to the builder at the given indent level, in tag order.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.baseReq, "baseReq");
      _ds.display(this.objectType, "objectType");
      _ds.display(this.content, "content");
      _ds.display(this.ocId, "ocId");
      _ds.display(this.imageUrls, "imageUrls");
   }
}
