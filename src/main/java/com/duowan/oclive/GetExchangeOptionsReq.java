/*
 * Carries a BaseReq at JCE tag 0 and an int type at tag 1. baseReq is read as required and always
 * written, while type is optional on read. Parcel transport stores the writeTo bytes as one array
 * that CREATOR decodes through readFrom.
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

public class GetExchangeOptionsReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetExchangeOptionsReq> CREATOR = new Parcelable.Creator<GetExchangeOptionsReq>()
  {
    public GetExchangeOptionsReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      GetExchangeOptionsReq req = new GetExchangeOptionsReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetExchangeOptionsReq[] newArray(int size)
    {
      return new GetExchangeOptionsReq[size];
    }
  };
  /**
   * A static template that tells readFrom the struct type at tag 0. It is built lazily and shared
   * by every instance.
   */
  static BaseReq cache_baseReq;
  public BaseReq baseReq = null;
  public int type = 0;
  
  /**
   * Leaves baseReq null and type at 0.
   */
  public GetExchangeOptionsReq()
  {
    setBaseReq(null);
    setType(this.type);
  }
  
  public GetExchangeOptionsReq(BaseReq baseReq, int type)
  {
    setBaseReq(baseReq);
    setType(type);
  }
  
  /**
   * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
   */
  public Object clone()
  {
    Object cloned = null;
    try
    {
      cloned = super.clone();
    }
    catch (CloneNotSupportedException e) {}
    return cloned;
  }
  
  public String className()
  {
    return "oclive.GetExchangeOptionsReq";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseReq, "baseReq");
    displayer.display(this.type, "type");
  }
  
  /**
   * Only an instance of exactly this class can be equal, and only when baseReq and type both match
   * through JceUtil.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (GetExchangeOptionsReq)obj;
    return (JceUtil.equals(this.baseReq, ((GetExchangeOptionsReq)obj).baseReq)) && (JceUtil.equals(this.type, ((GetExchangeOptionsReq)obj).type));
  }
  
  public String fullClassName()
  {
    return "com.duowan.oclive.GetExchangeOptionsReq";
  }
  
  public BaseReq getBaseReq()
  {
    return this.baseReq;
  }
  
  public int getType()
  {
    return this.type;
  }
  
  /**
   * Hashes baseReq and type, the same fields equals compares.
   */
  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.baseReq);
    hashes[1] = JceUtil.hashCode(this.type);
    return Arrays.hashCode(hashes);
  }
  
  /**
   * Tag 0 must be present, and tag 1 is optional. Example: a stream with only tag 0 on a new
   * instance leaves type at 0.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseReq == null) {
      cache_baseReq = new BaseReq();
    }
    setBaseReq((BaseReq)stream.read(cache_baseReq, 0, true));
    setType(stream.read(this.type, 1, false));
  }
  
  public void setBaseReq(BaseReq baseReq)
  {
    this.baseReq = baseReq;
  }
  
  public void setType(int type)
  {
    this.type = type;
  }
  
  /**
   * Writes tag 0 then tag 1, matching the tags readFrom reads.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.baseReq, 0);
    stream.write(this.type, 1);
  }
  
  /**
   * flags is ignored. The parcel carries one byte array with the JCE encoding.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
