/*
 * Carries a BaseReq plus four numeric fields (zoneId, ocId, beOCId, skillLevel) and serializes
 * them with the TAF JCE tagged encoding. writeTo and readFrom share one tag layout: 0 for baseReq,
 * then 1 to 4 for the numbers in declaration order. Any field change has to be made in both
 * methods, and in display, equals and hashCode. Android Parcel transport reuses that encoding:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds the object by
 * feeding that array to readFrom.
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

public class GetAttackEstimateReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Reads back exactly the single byte array that writeToParcel wrote, wraps it in a JCE input
   * stream and decodes it into a fresh instance.
   */
  public static final Parcelable.Creator<GetAttackEstimateReq> CREATOR = new Parcelable.Creator<GetAttackEstimateReq>()
  {
    public GetAttackEstimateReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      GetAttackEstimateReq req = new GetAttackEstimateReq();
      req.readFrom(stream);
      return req;
    }
    
    public GetAttackEstimateReq[] newArray(int size)
    {
      return new GetAttackEstimateReq[size];
    }
  };
  /**
   * A static template that tells the JCE stream which struct type to decode at tag 0. It is
   * created lazily on the first readFrom and shared by every instance.
   */
  static BaseReq cache_baseReq;
  public BaseReq baseReq = null;
  /**
   * The numeric fields default to 0. readFrom passes each current value as the read default, so an
   * absent optional tag leaves the field as it was.
   */
  public long beOCId = 0L;
  public long ocId = 0L;
  public int skillLevel = 0;
  public long zoneId = 0L;
  
  /**
   * Leaves baseReq null and every number at 0. The setter calls only reassign the values the field
   * initializers already set.
   */
  public GetAttackEstimateReq()
  {
    setBaseReq(null);
    setZoneId(this.zoneId);
    setOcId(this.ocId);
    setBeOCId(this.beOCId);
    setSkillLevel(this.skillLevel);
  }
  
  public GetAttackEstimateReq(BaseReq baseReq, long zoneId, long ocId, long beOCId, int skillLevel)
  {
    setBaseReq(baseReq);
    setZoneId(zoneId);
    setOcId(ocId);
    setBeOCId(beOCId);
    setSkillLevel(skillLevel);
  }
  
  /**
   * Returns null, rather than throwing, if super.clone raises CloneNotSupportedException.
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
    return "oclive.GetAttackEstimateReq";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseReq, "baseReq");
    displayer.display(this.zoneId, "zoneId");
    displayer.display(this.ocId, "ocId");
    displayer.display(this.beOCId, "beOCId");
    displayer.display(this.skillLevel, "skillLevel");
  }
  
  /**
   * The exact getClass comparison means a subclass instance never equals this one. After that
   * check, all five fields are compared through JceUtil.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (GetAttackEstimateReq)obj;
    return (JceUtil.equals(this.baseReq, ((GetAttackEstimateReq)obj).baseReq)) && (JceUtil.equals(this.zoneId, ((GetAttackEstimateReq)obj).zoneId)) && (JceUtil.equals(this.ocId, ((GetAttackEstimateReq)obj).ocId)) && (JceUtil.equals(this.beOCId, ((GetAttackEstimateReq)obj).beOCId)) && (JceUtil.equals(this.skillLevel, ((GetAttackEstimateReq)obj).skillLevel));
  }
  
  public String fullClassName()
  {
    return "com.duowan.oclive.GetAttackEstimateReq";
  }
  
  public BaseReq getBaseReq()
  {
    return this.baseReq;
  }
  
  public long getBeOCId()
  {
    return this.beOCId;
  }
  
  public long getOcId()
  {
    return this.ocId;
  }
  
  public int getSkillLevel()
  {
    return this.skillLevel;
  }
  
  public long getZoneId()
  {
    return this.zoneId;
  }
  
  /**
   * Hashes the same five fields that equals compares, in the same order, so equal requests always
   * get equal hash codes.
   */
  public int hashCode()
  {
    int[] hashes = new int[5];
    hashes[0] = JceUtil.hashCode(this.baseReq);
    hashes[1] = JceUtil.hashCode(this.zoneId);
    hashes[2] = JceUtil.hashCode(this.ocId);
    hashes[3] = JceUtil.hashCode(this.beOCId);
    hashes[4] = JceUtil.hashCode(this.skillLevel);
    return Arrays.hashCode(hashes);
  }
  
  /**
   * Tag 0 is read as required, and tags 1 to 4 as optional. Example: a stream holding only tags 0
   * and 2 sets baseReq and ocId, and on a freshly built instance zoneId, beOCId and skillLevel
   * stay 0.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseReq == null) {
      cache_baseReq = new BaseReq();
    }
    setBaseReq((BaseReq)stream.read(cache_baseReq, 0, true));
    setZoneId(stream.read(this.zoneId, 1, false));
    setOcId(stream.read(this.ocId, 2, false));
    setBeOCId(stream.read(this.beOCId, 3, false));
    setSkillLevel(stream.read(this.skillLevel, 4, false));
  }
  
  public void setBaseReq(BaseReq baseReq)
  {
    this.baseReq = baseReq;
  }
  
  public void setBeOCId(long beOCId)
  {
    this.beOCId = beOCId;
  }
  
  public void setOcId(long ocId)
  {
    this.ocId = ocId;
  }
  
  public void setSkillLevel(int skillLevel)
  {
    this.skillLevel = skillLevel;
  }
  
  public void setZoneId(long zoneId)
  {
    this.zoneId = zoneId;
  }
  
  /**
   * Writes every field in tag order 0 to 4. The tag numbers must stay identical to those readFrom
   * expects.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.baseReq, 0);
    stream.write(this.zoneId, 1);
    stream.write(this.ocId, 2);
    stream.write(this.beOCId, 3);
    stream.write(this.skillLevel, 4);
  }
  
  /**
   * flags is not consulted. The whole struct travels as one JCE-encoded byte array that
   * CREATOR.createFromParcel decodes.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
