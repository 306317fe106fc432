/*
 * Holds a request made of a BaseReq header, a long skinId and an int operate. writeTo and readFrom
 * map these to JCE tags 0, 1 and 2. The Parcelable side packs that JCE encoding into one byte
 * array and CREATOR unpacks it, so both must use the same tags. cache_baseReq is a lazily built
 * decoding prototype shared by all instances.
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

public class ConvertSkinReq extends JceStruct implements Cloneable, Parcelable {
   static BaseReq cache_baseReq;
   public BaseReq baseReq = null;
   public long skinId = 0L;
   public int operate = 0;

   public static final Creator<ConvertSkinReq> CREATOR = new Creator<ConvertSkinReq>() {
      public ConvertSkinReq[] newArray(int _length) {
         return new ConvertSkinReq[_length];
      }

      // Reads back the byte array stored by writeToParcel and decodes it through readFrom.
      public ConvertSkinReq createFromParcel(Parcel _in) {
         byte[] _buf = _in.createByteArray();
         JceInputStream _jis = new JceInputStream();
         _jis.wrap(_buf);
         ConvertSkinReq _result = new ConvertSkinReq();
         _result.readFrom(_jis);
         return _result;
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Writes the whole JCE encoding as a single byte array. The flags argument i is not used.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _buf = _jos.toByteArray();
      parcel.writeByteArray(_buf);
   }

   /**
    * A CloneNotSupportedException from super.clone is swallowed, and the method then returns null.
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
    * All three tags are read as optional. For skinId and operate, the current field values are
    * passed in as the fallback values.
    */
   public void readFrom(JceInputStream _is) {
      if(null == cache_baseReq) {
         cache_baseReq = new BaseReq();
      }

      this.setBaseReq((BaseReq)_is.read(cache_baseReq, 0, false));
      this.setSkinId(_is.read(this.skinId, 1, false));
      this.setOperate(_is.read(this.operate, 2, false));
   }

   /**
    * baseReq is skipped when it is null. skinId and operate are always written, so a default 0
    * still appears in the stream.
    */
   public void writeTo(JceOutputStream _os) {
      if(null != this.baseReq) {
         _os.write(this.baseReq, 0);
      }

      _os.write(this.skinId, 1);
      _os.write(this.operate, 2);
   }

   public String className() {
      return "oclive.ConvertSkinReq";
   }

   public String fullClassName() {
      return "com.duowan.oclive.ConvertSkinReq";
   }

   /**
    * The setters receive the initializer values: null baseReq and zero for skinId and operate.
    */
   public ConvertSkinReq() {
      this.setBaseReq(this.baseReq);
      this.setSkinId(this.skinId);
      this.setOperate(this.operate);
   }

   public ConvertSkinReq(BaseReq baseReq, long skinId, int operate) {
      this.setBaseReq(baseReq);
      this.setSkinId(skinId);
      this.setOperate(operate);
   }

   /**
    * Requires the exact same class, then checks baseReq, skinId and operate in order with
    * JceUtil.equals, stopping at the first mismatch.
    */
   public boolean equals(Object myObj) {
      if(this == myObj) {
         return true;
      } else if(null == myObj || this.getClass() != myObj.getClass()) {
         return false;
      } else {
         ConvertSkinReq other = (ConvertSkinReq)myObj;
         return !JceUtil.equals(this.baseReq, other.baseReq)?false:(!JceUtil.equals(this.skinId, other.skinId)?false:JceUtil.equals(this.operate, other.operate));
      }
   }

   /**
    * Hashes the three fields that equals compares and combines them with Arrays.hashCode, keeping
    * the two methods consistent.
    */
   public int hashCode() {
      int[] _value = new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.skinId), JceUtil.hashCode(this.operate)};
      return Arrays.hashCode(_value);
   }

   public BaseReq getBaseReq() {
      return this.baseReq;
   }

   public void setBaseReq(BaseReq baseReq) {
      this.baseReq = baseReq;
   }

   public long getSkinId() {
      return this.skinId;
   }

   public void setSkinId(long skinId) {
      this.skinId = skinId;
   }

   public int getOperate() {
      return this.operate;
   }

   public void setOperate(int operate) {
      this.operate = operate;
   }

   /**
    * Appends the three fields, with their names, to the builder at the given indent level.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.baseReq, "baseReq");
      _ds.display(this.skinId, "skinId");
      _ds.display(this.operate, "operate");
   }
}
