/*
 * Holds a request made of a BaseReq header, a long objectId, an int objectType, and a pageIndex
 * and pageSize. writeTo and readFrom map these fields to JCE tags 0 to 4. The Parcelable methods
 * carry that same byte form, so changing a tag affects both paths. Unlike the other fields,
 * objectId and objectType are read as required. The static cache_baseReq is a decoding prototype
 * shared by all instances.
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

public class CmtsReq extends JceStruct implements Cloneable, Parcelable {
   /**
    * Lazily created prototype for tag 0, reused across every readFrom call.
    */
   static BaseReq cache_baseReq;
   public BaseReq baseReq = null;
   public long objectId = 0L;
   public int objectType = 0;
   public int pageIndex = 0;
   public int pageSize = 0;

   public static final Creator<CmtsReq> CREATOR = new Creator<CmtsReq>() {
      public CmtsReq[] newArray(int _length) {
         return new CmtsReq[_length];
      }

      // Decodes the byte array that writeToParcel stored, using readFrom.
      public CmtsReq createFromParcel(Parcel _in) {
         byte[] _buf = _in.createByteArray();
         JceInputStream _jis = new JceInputStream();
         _jis.wrap(_buf);
         CmtsReq _result = new CmtsReq();
         _result.readFrom(_jis);
         return _result;
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Packs the JCE encoding into one byte array. The flags argument i is ignored.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _buf = _jos.toByteArray();
      parcel.writeByteArray(_buf);
   }

   /**
    * Returns null if super.clone throws CloneNotSupportedException.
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
    * Tags 1 and 2 are passed true, so the reader is told that objectId and objectType must be
    * present. Tags 0, 3 and 4 are optional, and for the numbers the current field values are
    * passed as fallbacks.
    */
   public void readFrom(JceInputStream _is) {
      if(null == cache_baseReq) {
         cache_baseReq = new BaseReq();
      }

      this.setBaseReq((BaseReq)_is.read(cache_baseReq, 0, false));
      this.setObjectId(_is.read(this.objectId, 1, true));
      this.setObjectType(_is.read(this.objectType, 2, true));
      this.setPageIndex(_is.read(this.pageIndex, 3, false));
      this.setPageSize(_is.read(this.pageSize, 4, false));
   }

   /**
    * Only baseReq can be skipped. All four numbers are always written, even when they are 0, so
    * the required tags 1 and 2 are always present for readFrom.
    */
   public void writeTo(JceOutputStream _os) {
      if(null != this.baseReq) {
         _os.write(this.baseReq, 0);
      }

      _os.write(this.objectId, 1);
      _os.write(this.objectType, 2);
      _os.write(this.pageIndex, 3);
      _os.write(this.pageSize, 4);
   }

   public String className() {
      return "oclive.CmtsReq";
   }

   public String fullClassName() {
      return "com.duowan.oclive.CmtsReq";
   }

   /**
    * Leaves objectId, objectType, pageIndex and pageSize at 0. writeTo still emits these zeros, so
    * a default instance decodes without missing the required tags.
    */
   public CmtsReq() {
      this.setBaseReq(this.baseReq);
      this.setObjectId(this.objectId);
      this.setObjectType(this.objectType);
      this.setPageIndex(this.pageIndex);
      this.setPageSize(this.pageSize);
   }

   public CmtsReq(BaseReq baseReq, long objectId, int objectType, int pageIndex, int pageSize) {
      this.setBaseReq(baseReq);
      this.setObjectId(objectId);
      this.setObjectType(objectType);
      this.setPageIndex(pageIndex);
      this.setPageSize(pageSize);
   }

   /**
    * Requires the exact same class, then compares the five fields in tag order with JceUtil.equals
    * and stops at the first difference.
    */
   public boolean equals(Object myObj) {
      if(this == myObj) {
         return true;
      } else if(null == myObj || this.getClass() != myObj.getClass()) {
         return false;
      } else {
         CmtsReq other = (CmtsReq)myObj;
         return !JceUtil.equals(this.baseReq, other.baseReq)?false:(!JceUtil.equals(this.objectId, other.objectId)?false:(!JceUtil.equals(this.objectType, other.objectType)?false:(!JceUtil.equals(this.pageIndex, other.pageIndex)?false:JceUtil.equals(this.pageSize, other.pageSize))));
      }
   }

   /**
    * Uses the same five fields as equals and combines their JceUtil hashes with Arrays.hashCode.
    */
   public int hashCode() {
      int[] _value = new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.objectId), JceUtil.hashCode(this.objectType), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize)};
      return Arrays.hashCode(_value);
   }

   public BaseReq getBaseReq() {
      return this.baseReq;
   }

   public void setBaseReq(BaseReq baseReq) {
      this.baseReq = baseReq;
   }

   public long getObjectId() {
      return this.objectId;
   }

   public void setObjectId(long objectId) {
      this.objectId = objectId;
   }

   public int getObjectType() {
      return this.objectType;
   }

   public void setObjectType(int objectType) {
      this.objectType = objectType;
   }

   public int getPageIndex() {
      return this.pageIndex;
   }

   public void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   public int getPageSize() {
      return this.pageSize;
   }

   public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
   }

   /**
    * Appends every field, with its name, to the builder at the given indent level, in tag order.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.baseReq, "baseReq");
      _ds.display(this.objectId, "objectId");
      _ds.display(this.objectType, "objectType");
      _ds.display(this.pageIndex, "pageIndex");
      _ds.display(this.pageSize, "pageSize");
   }
}
