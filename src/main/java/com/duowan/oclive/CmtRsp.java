/*
 * Holds a response that pairs a BaseRsp header at JCE tag 0 with a CmtInfo struct at tag 1.
 * writeTo encodes the pair and readFrom decodes it. The Parcelable methods reuse that encoding as
 * a single byte array, so a Parcel round trip keeps exactly what the JCE round trip keeps. Two
 * static caches serve as shared type prototypes for decoding the nested structs.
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

public class CmtRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Shared decoding prototypes. Each is created on the first readFrom call and kept for all later
    * calls.
    */
   static BaseRsp cache_baseRsp;
   static CmtInfo cache_info;
   public BaseRsp baseRsp = null;
   public CmtInfo info = null;

   public static final Creator<CmtRsp> CREATOR = new Creator<CmtRsp>() {
      public CmtRsp[] newArray(int _length) {
         return new CmtRsp[_length];
      }

      // Reads back the byte array written by writeToParcel and decodes it with readFrom.
      public CmtRsp createFromParcel(Parcel _in) {
         byte[] _buf = _in.createByteArray();
         JceInputStream _jis = new JceInputStream();
         _jis.wrap(_buf);
         CmtRsp _result = new CmtRsp();
         _result.readFrom(_jis);
         return _result;
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Stores the JCE bytes as one array. The flags argument i is not used.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _buf = _jos.toByteArray();
      parcel.writeByteArray(_buf);
   }

   /**
    * Swallows CloneNotSupportedException and returns null in that case.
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
    * Each prototype is built just before its own tag is read. Both tags are optional.
    */
   public void readFrom(JceInputStream _is) {
      if(null == cache_baseRsp) {
         cache_baseRsp = new BaseRsp();
      }

      this.setBaseRsp((BaseRsp)_is.read(cache_baseRsp, 0, false));
      if(null == cache_info) {
         cache_info = new CmtInfo();
      }

      this.setInfo((CmtInfo)_is.read(cache_info, 1, false));
   }

   /**
    * Nested structs are written only when they are non-null, so an instance with both fields null
    * writes nothing.
    */
   public void writeTo(JceOutputStream _os) {
      if(null != this.baseRsp) {
         _os.write(this.baseRsp, 0);
      }

      if(null != this.info) {
         _os.write(this.info, 1);
      }

   }

   public String className() {
      return "oclive.CmtRsp";
   }

   public String fullClassName() {
      return "com.duowan.oclive.CmtRsp";
   }

   /**
    * The setters receive the initializer values, so both fields start out null.
    */
   public CmtRsp() {
      this.setBaseRsp(this.baseRsp);
      this.setInfo(this.info);
   }

   public CmtRsp(BaseRsp baseRsp, CmtInfo info) {
      this.setBaseRsp(baseRsp);
      this.setInfo(info);
   }

   /**
    * Requires the exact same class, then checks baseRsp and info with JceUtil.equals, stopping at
    * the first mismatch.
    */
   public boolean equals(Object myObj) {
      if(this == myObj) {
         return true;
      } else if(null == myObj || this.getClass() != myObj.getClass()) {
         return false;
      } else {
         CmtRsp other = (CmtRsp)myObj;
         return !JceUtil.equals(this.baseRsp, other.baseRsp)?false:JceUtil.equals(this.info, other.info);
      }
   }

   /**
    * Combines the hashes of the two compared fields with Arrays.hashCode, so equal objects hash
    * equally.
    */
   public int hashCode() {
      int[] _value = new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.info)};
      return Arrays.hashCode(_value);
   }

   public BaseRsp getBaseRsp() {
      return this.baseRsp;
   }

   public void setBaseRsp(BaseRsp baseRsp) {
      this.baseRsp = baseRsp;
   }

   public CmtInfo getInfo() {
      return this.info;
   }

   public void setInfo(CmtInfo info) {
      this.info = info;
   }

   /**
    * Appends baseRsp and info, with their names, to the builder at the given indent level.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.baseRsp, "baseRsp");
      _ds.display(this.info, "info");
   }
}
