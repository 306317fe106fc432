/*
 * Carries an optional BaseReq and a cmtId, encoded as JCE tag 0 and tag 1. Unlike the
 * attack-estimate request, baseReq is read as not required and written only when non-null. That
 * lets a request without it round-trip, and such a stream holds only tag 1. Parcel transport
 * stores the writeTo bytes as one array that CREATOR decodes through readFrom.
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

public class GetCommentReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetCommentReq> CREATOR = new Parcelable.Creator<GetCommentReq>()
  {
    public GetCommentReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      GetCommentReq req = new GetCommentReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetCommentReq[] newArray(int size)
    {
      return new GetCommentReq[size];
    }
  };
  /**
   * A static type template for decoding tag 0. It is built on the first readFrom and shared by all
   * instances.
   */
  static BaseReq cache_baseReq;
  public BaseReq baseReq = null;
  public long cmtId = 0L;
  
  /**
   * Leaves baseReq null and cmtId at 0.
   */
  public GetCommentReq()
  {
    setBaseReq(null);
    setCmtId(this.cmtId);
  }
  
  public GetCommentReq(BaseReq baseReq, long cmtId)
  {
    setBaseReq(baseReq);
    setCmtId(cmtId);
  }
  
  /**
   * Returns null if super.clone throws CloneNotSupportedException.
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
    return "oclive.GetCommentReq";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseReq, "baseReq");
    displayer.display(this.cmtId, "cmtId");
  }
  
  /**
   * Requires the exact same class, then compares baseReq and cmtId through JceUtil.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (GetCommentReq)obj;
    return (JceUtil.equals(this.baseReq, ((GetCommentReq)obj).baseReq)) && (JceUtil.equals(this.cmtId, ((GetCommentReq)obj).cmtId));
  }
  
  public String fullClassName()
  {
    return "com.duowan.oclive.GetCommentReq";
  }
  
  public BaseReq getBaseReq()
  {
    return this.baseReq;
  }
  
  public long getCmtId()
  {
    return this.cmtId;
  }
  
  /**
   * Hashes baseReq and cmtId, the two fields equals compares.
   */
  public int hashCode()
  {
    int[] hashes = new int[2];
    hashes[0] = JceUtil.hashCode(this.baseReq);
    hashes[1] = JceUtil.hashCode(this.cmtId);
    return Arrays.hashCode(hashes);
  }
  
  /**
   * Both tags are optional here. A missing tag 1 keeps the current cmtId, which is 0 on a
   * default-constructed request.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseReq == null) {
      cache_baseReq = new BaseReq();
    }
    setBaseReq((BaseReq)stream.read(cache_baseReq, 0, false));
    setCmtId(stream.read(this.cmtId, 1, false));
  }
  
  public void setBaseReq(BaseReq baseReq)
  {
    this.baseReq = baseReq;
  }
  
  public void setCmtId(long cmtId)
  {
    this.cmtId = cmtId;
  }
  
  /**
   * The null check matches the optional read of tag 0. Example: with baseReq null and cmtId 42,
   * only tag 1 carrying 42 is written.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.baseReq != null) {
      stream.write(this.baseReq, 0);
    }
    stream.write(this.cmtId, 1);
  }
  
  /**
   * flags is ignored. The parcel holds exactly one byte array with the JCE encoding.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
