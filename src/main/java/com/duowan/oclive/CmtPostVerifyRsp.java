/*
 * Holds a response made of a BaseRsp header at JCE tag 0 and a postToken string at tag 1. writeTo
 * encodes the fields and readFrom decodes them. writeToParcel and CREATOR pass those same JCE
 * bytes through an Android Parcel, so parcelling only works while writeTo and readFrom stay in
 * step. The static cache_baseRsp is a decoding prototype shared by every instance.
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

public class CmtPostVerifyRsp extends JceStruct implements Cloneable, Parcelable {
   /**
    * Lazily built prototype that tells the reader which struct type tag 0 holds.
    */
   static BaseRsp cache_baseRsp;
   public BaseRsp baseRsp = null;
   public String postToken = "";

   public static final Creator<CmtPostVerifyRsp> CREATOR = new Creator<CmtPostVerifyRsp>() {
      public CmtPostVerifyRsp[] newArray(int _length) {
         return new CmtPostVerifyRsp[_length];
      }

      // Decodes the byte array written by writeToParcel, so the Parcel must have come from that
      // method.
      public CmtPostVerifyRsp createFromParcel(Parcel _in) {
         byte[] _buf = _in.createByteArray();
         JceInputStream _jis = new JceInputStream();
         _jis.wrap(_buf);
         CmtPostVerifyRsp _result = new CmtPostVerifyRsp();
         _result.readFrom(_jis);
         return _result;
      }
   };

   public int describeContents() {
      return 0;
   }

   /**
    * Wraps the JCE encoding as one byte array. The flags argument i is not used.
    */
   public void writeToParcel(Parcel parcel, int i) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _buf = _jos.toByteArray();
      parcel.writeByteArray(_buf);
   }

   /**
    * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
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
    * Both tags are read as optional. The prototype is built on the first call and reused
    * afterwards.
    */
   public void readFrom(JceInputStream _is) {
      if(null == cache_baseRsp) {
         cache_baseRsp = new BaseRsp();
      }

      this.setBaseRsp((BaseRsp)_is.read(cache_baseRsp, 0, false));
      this.setPostToken(_is.readString(1, false));
   }

   /**
    * A null baseRsp or postToken is simply omitted. For example, a default instance with null
    * baseRsp writes only tag 1 with an empty string.
    */
   public void writeTo(JceOutputStream _os) {
      if(null != this.baseRsp) {
         _os.write(this.baseRsp, 0);
      }

      if(null != this.postToken) {
         _os.write(this.postToken, 1);
      }

   }

   public String className() {
      return "oclive.CmtPostVerifyRsp";
   }

   public String fullClassName() {
      return "com.duowan.oclive.CmtPostVerifyRsp";
   }

   /**
    * Sends the initializer defaults through the setters: null baseRsp and an empty postToken.
    */
   public CmtPostVerifyRsp() {
      this.setBaseRsp(this.baseRsp);
      this.setPostToken(this.postToken);
   }

   public CmtPostVerifyRsp(BaseRsp baseRsp, String postToken) {
      this.setBaseRsp(baseRsp);
      this.setPostToken(postToken);
   }

   /**
    * Equal only for the exact same class whose baseRsp and postToken match under JceUtil.equals;
    * baseRsp is checked first.
    */
   public boolean equals(Object myObj) {
      if(this == myObj) {
         return true;
      } else if(null == myObj || this.getClass() != myObj.getClass()) {
         return false;
      } else {
         CmtPostVerifyRsp other = (CmtPostVerifyRsp)myObj;
         return !JceUtil.equals(this.baseRsp, other.baseRsp)?false:JceUtil.equals(this.postToken, other.postToken);
      }
   }

   /**
    * Hashes the two fields that equals compares, so equal objects get equal hashes.
    */
   public int hashCode() {
      int[] _value = new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.postToken)};
      return Arrays.hashCode(_value);
   }

   public BaseRsp getBaseRsp() {
      return this.baseRsp;
   }

   public void setBaseRsp(BaseRsp baseRsp) {
      this.baseRsp = baseRsp;
   }

   public String getPostToken() {
      return this.postToken;
   }

   public void setPostToken(String postToken) {
      this.postToken = postToken;
   }

   /**
    * Appends both fields, with their names, to the builder at the given indent level.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.baseRsp, "baseRsp");
      _ds.display(this.postToken, "postToken");
   }
}
