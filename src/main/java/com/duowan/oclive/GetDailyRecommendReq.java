/*
 * Wraps a single BaseReq as JCE tag 0 and has no other payload fields. readFrom treats the tag as
 * required, and writeTo always writes it. The Parcel methods move the same JCE bytes as one byte
 * array, decoded by CREATOR through readFrom.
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

public class GetDailyRecommendReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetDailyRecommendReq> CREATOR = new Parcelable.Creator<GetDailyRecommendReq>()
  {
    public GetDailyRecommendReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      GetDailyRecommendReq req = new GetDailyRecommendReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetDailyRecommendReq[] newArray(int size)
    {
      return new GetDailyRecommendReq[size];
    }
  };
  /**
   * A static template that only tells readFrom the struct type at tag 0. It is created lazily and
   * shared by every instance.
   */
  static BaseReq cache_baseReq;
  public BaseReq baseReq = null;
  
  /**
   * Leaves baseReq null. Until a BaseReq is set, writeTo is handed a null value for tag 0.
   */
  public GetDailyRecommendReq()
  {
    setBaseReq(null);
  }
  
  public GetDailyRecommendReq(BaseReq baseReq)
  {
    setBaseReq(baseReq);
  }
  
  /**
   * Returns null when super.clone throws CloneNotSupportedException.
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
    return "oclive.GetDailyRecommendReq";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Only baseReq is shown, since it is the sole field.
   */
  public void display(StringBuilder builder, int level)
  {
    new JceDisplayer(builder, level).display(this.baseReq, "baseReq");
  }
  
  /**
   * Exact class match required, then equality rests solely on baseReq as compared by JceUtil.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (GetDailyRecommendReq)obj;
    return JceUtil.equals(this.baseReq, ((GetDailyRecommendReq)obj).baseReq);
  }
  
  public String fullClassName()
  {
    return "com.duowan.oclive.GetDailyRecommendReq";
  }
  
  public BaseReq getBaseReq()
  {
    return this.baseReq;
  }
  
  /**
   * A one-element array keeps the same Arrays.hashCode pattern as the sibling structs. Its result
   * depends only on the hash of baseReq.
   */
  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.baseReq);
    return Arrays.hashCode(hashes);
  }
  
  /**
   * Reads tag 0 as required, so this struct cannot be decoded without it.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseReq == null) {
      cache_baseReq = new BaseReq();
    }
    setBaseReq((BaseReq)stream.read(cache_baseReq, 0, true));
  }
  
  public void setBaseReq(BaseReq baseReq)
  {
    this.baseReq = baseReq;
  }
  
  /**
   * Writes tag 0 unconditionally, matching the required read.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.baseReq, 0);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
