/*
 * Carries an optional BaseRsp at tag 0, an optional list of RecommendInfo at tag 1 and a
 * lotteryCost int at tag 2, all in the JCE tagged encoding. Both object fields are written only
 * when non-null and read as not required, so each may be missing from a stream. readFrom depends
 * on two static templates, one per object field, to know what types to decode. Parcel transport
 * reuses the writeTo bytes, which CREATOR decodes through readFrom.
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

public class GetDailyRecommendRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetDailyRecommendRsp> CREATOR = new Parcelable.Creator<GetDailyRecommendRsp>()
  {
    public GetDailyRecommendRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.wrap(bytes);
      GetDailyRecommendRsp rsp = new GetDailyRecommendRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetDailyRecommendRsp[] newArray(int size)
    {
      return new GetDailyRecommendRsp[size];
    }
  };
  /**
   * A lazily created static template for tag 0, shared by all instances.
   */
  static BaseRsp cache_baseRsp;
  /**
   * The template list holds one RecommendInfo so the JCE stream can tell the element type of the
   * list at tag 1. Without that element, the stream would have no element type to decode into.
   */
  static ArrayList<RecommendInfo> cache_infos;
  public BaseRsp baseRsp = null;
  public ArrayList<RecommendInfo> infos = null;
  public int lotteryCost = 0;
  
  /**
   * Starts with baseRsp and infos null and lotteryCost 0.
   */
  public GetDailyRecommendRsp()
  {
    setBaseRsp(null);
    setInfos(this.infos);
    setLotteryCost(this.lotteryCost);
  }
  
  public GetDailyRecommendRsp(BaseRsp baseRsp, ArrayList<RecommendInfo> infos, int lotteryCost)
  {
    setBaseRsp(baseRsp);
    setInfos(infos);
    setLotteryCost(lotteryCost);
  }
  
  /**
   * Returns null if super.clone raises CloneNotSupportedException.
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
    return "oclive.GetDailyRecommendRsp";
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseRsp, "baseRsp");
    displayer.display(this.infos, "infos");
    displayer.display(this.lotteryCost, "lotteryCost");
  }
  
  /**
   * Requires the exact same class and equal baseRsp, infos and lotteryCost. The list is compared
   * through JceUtil rather than by reference.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    obj = (GetDailyRecommendRsp)obj;
    return (JceUtil.equals(this.baseRsp, ((GetDailyRecommendRsp)obj).baseRsp)) && (JceUtil.equals(this.infos, ((GetDailyRecommendRsp)obj).infos)) && (JceUtil.equals(this.lotteryCost, ((GetDailyRecommendRsp)obj).lotteryCost));
  }
  
  public String fullClassName()
  {
    return "com.duowan.oclive.GetDailyRecommendRsp";
  }
  
  public BaseRsp getBaseRsp()
  {
    return this.baseRsp;
  }
  
  public ArrayList<RecommendInfo> getInfos()
  {
    return this.infos;
  }
  
  public int getLotteryCost()
  {
    return this.lotteryCost;
  }
  
  /**
   * Hashes the three fields compared by equals, including the list through JceUtil.
   */
  public int hashCode()
  {
    int[] hashes = new int[3];
    hashes[0] = JceUtil.hashCode(this.baseRsp);
    hashes[1] = JceUtil.hashCode(this.infos);
    hashes[2] = JceUtil.hashCode(this.lotteryCost);
    return Arrays.hashCode(hashes);
  }
  
  /**
   * All three tags are read as optional. An absent tag 2 keeps the current lotteryCost.
   */
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseRsp == null) {
      cache_baseRsp = new BaseRsp();
    }
    setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, false));
    // The template list is built only once, with its single prototype element. Later calls reuse
    // it.
    if (cache_infos == null)
    {
      cache_infos = new ArrayList<>();
      RecommendInfo info = new RecommendInfo();
      cache_infos.add(info);
    }
    setInfos((ArrayList)stream.read(cache_infos, 1, false));
    setLotteryCost(stream.read(this.lotteryCost, 2, false));
  }
  
  public void setBaseRsp(BaseRsp baseRsp)
  {
    this.baseRsp = baseRsp;
  }
  
  public void setInfos(ArrayList<RecommendInfo> infos)
  {
    this.infos = infos;
  }
  
  public void setLotteryCost(int lotteryCost)
  {
    this.lotteryCost = lotteryCost;
  }
  
  /**
   * Skips tag 0 and tag 1 when their fields are null, matching the optional reads. Example: with
   * only lotteryCost 5 set, the stream carries tag 2 alone.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.baseRsp != null) {
      stream.write(this.baseRsp, 0);
    }
    if (this.infos != null) {
      stream.write(this.infos, 1);
    }
    stream.write(this.lotteryCost, 2);
  }
  
  /**
   * flags is not used. The struct is sent as one JCE-encoded byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
