/*
 * Carries a BaseRsp and two ints, successRate and score, in the JCE tagged encoding: baseRsp at
 * tag 0, successRate at tag 1, score at tag 2. readFrom and writeTo must keep that tag layout in
 * step. Android Parcel transport wraps the same encoding: writeToParcel stores the writeTo bytes
 * and CREATOR decodes them with readFrom.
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

public class GetAttackEstimateRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetAttackEstimateRsp> CREATOR = new Parcelable.Creator<GetAttackEstimateRsp>()
  {
    public GetAttackEstimateRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      GetAttackEstimateRsp rsp = new GetAttackEstimateRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetAttackEstimateRsp[] newArray(int size)
    {
      return new GetAttackEstimateRsp[size];
    }
  };
  /**
   * A lazily created static template for the struct type at tag 0. All instances share it, and
   * only readFrom uses it.
   */
  static BaseRsp cache_baseRsp;
  public BaseRsp baseRsp = null;
  public int score = 0;
  public int successRate = 0;
  
  /**
   * Leaves baseRsp null and both ints at 0.
   */
  public GetAttackEstimateRsp()
  {
    setBaseRsp(null);
    setSuccessRate(this.successRate);
    setScore(this.score);
  }
  
  public GetAttackEstimateRsp(BaseRsp baseRsp, int successRate, int score)
  {
    setBaseRsp(baseRsp);
    setSuccessRate(successRate);
    setScore(score);
  }
  
  /**
   * Returns null instead of throwing when super.clone raises CloneNotSupportedException.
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
    return "oclive.GetAttackEstimateRsp";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseRsp, "baseRsp");
    displayer.display(this.successRate, "successRate");
    displayer.display(this.score, "score");
  }
  
  /**
   * Only objects of exactly this class can be equal. They must match on baseRsp, successRate and
   * score, each compared through JceUtil.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (GetAttackEstimateRsp)obj;
    return (JceUtil.equals(this.baseRsp, ((GetAttackEstimateRsp)obj).baseRsp)) && (JceUtil.equals(this.successRate, ((GetAttackEstimateRsp)obj).successRate)) && (JceUtil.equals(this.score, ((GetAttackEstimateRsp)obj).score));
  }
  
  public String fullClassName()
  {
    return "com.duowan.oclive.GetAttackEstimateRsp";
  }
  
  public BaseRsp getBaseRsp()
  {
    return this.baseRsp;
  }
  
  public int getScore()
  {
    return this.score;
  }
  
  public int getSuccessRate()
  {
    return this.successRate;
  }
  
  /**
   * Combines the three field hashes that match the fields compared in equals, keeping hashCode
   * consistent with it.
   */
  public int hashCode()
  {
    int[] hashes = new int[3];
    hashes[0] = JceUtil.hashCode(this.baseRsp);
    hashes[1] = JceUtil.hashCode(this.successRate);
    hashes[2] = JceUtil.hashCode(this.score);
    return Arrays.hashCode(hashes);
  }
  
  /**
   * baseRsp at tag 0 is required, and the two ints are optional. An absent int tag keeps the value
   * the field already holds, 0 on a new instance.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseRsp == null) {
      cache_baseRsp = new BaseRsp();
    }
    setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, true));
    setSuccessRate(stream.read(this.successRate, 1, false));
    setScore(stream.read(this.score, 2, false));
  }
  
  public void setBaseRsp(BaseRsp baseRsp)
  {
    this.baseRsp = baseRsp;
  }
  
  public void setScore(int score)
  {
    this.score = score;
  }
  
  public void setSuccessRate(int successRate)
  {
    this.successRate = successRate;
  }
  
  /**
   * Emits tags 0, 1 and 2 in the same order readFrom reads them. baseRsp is written without a null
   * check.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.baseRsp, 0);
    stream.write(this.successRate, 1);
    stream.write(this.score, 2);
  }
  
  /**
   * The flags argument is not used. The parcel receives one byte array holding the JCE encoding.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
