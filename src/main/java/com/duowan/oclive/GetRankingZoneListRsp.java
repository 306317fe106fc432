/*
 * Response payload holding a base response, a list of MiniZoneInfo entries and a long nextTime,
 * which converts to and from JCE tagged binary and an Android Parcel. writeTo and readFrom handle
 * the three fields under tags 0, 1 and 2. The Parcel path wraps that same encoding in a byte
 * array. Decoding reuses static template objects that all instances share.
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

public class GetRankingZoneListRsp extends JceStruct implements Cloneable, Parcelable {
  public BaseRsp baseRsp = null;
  public ArrayList<MiniZoneInfo> zoneList = null;
  public long nextTime = 0L;
  
  /**
   * Decode templates shared across all instances. readFrom creates them lazily and passes them to
   * the stream so it knows which types to build.
   */
  static BaseRsp cache_baseRsp = null;
  static ArrayList<MiniZoneInfo> cache_zoneList = null;
  
  public BaseRsp getBaseRsp() {
    return baseRsp;
  }
  
  public void setBaseRsp(BaseRsp baseRsp) {
    this.baseRsp = baseRsp;
  }
  
  public ArrayList<MiniZoneInfo> getZoneList() {
    return zoneList;
  }
  
  public void setZoneList(ArrayList<MiniZoneInfo> zoneList) {
    this.zoneList = zoneList;
  }
  
  public long getNextTime() {
    return nextTime;
  }
  
  public void setNextTime(long nextTime) {
    this.nextTime = nextTime;
  }
  
  /**
   * Each setter receives the field's own declared default, so a new instance holds a null baseRsp,
   * a null zoneList and a nextTime of 0.
   */
  public GetRankingZoneListRsp() {
    setBaseRsp(null);
    setZoneList(zoneList);
    setNextTime(nextTime);
  }
  
  public GetRankingZoneListRsp(BaseRsp baseRsp, ArrayList<MiniZoneInfo> zoneList, long nextTime) {
    setBaseRsp(baseRsp);
    setZoneList(zoneList);
    setNextTime(nextTime);
  }
  
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    GetRankingZoneListRsp t = (GetRankingZoneListRsp)o;
    return (JceUtil.equals(this.baseRsp, t.baseRsp) && JceUtil.equals(this.zoneList, t.zoneList) && JceUtil.equals(this.nextTime, t.nextTime));
  }
  
  /**
   * Hashes the fields in the same order that equals compares them, so equal objects give equal
   * codes. Arrays.hashCode folds them as 31*(31*(31+h0)+h1)+h2.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.zoneList), JceUtil.hashCode(this.nextTime) });
  }
  
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {}
    return o;
  }
  
  public void display(StringBuilder sb, int level) {
    JceDisplayer _os = new JceDisplayer(sb, level);
    _os.display(this.baseRsp, "baseRsp");
    _os.display(this.zoneList, "zoneList");
    _os.display(this.nextTime, "nextTime");
  }
  
  public void readFrom(JceInputStream _is) {
    if (cache_baseRsp == null)
      cache_baseRsp = new BaseRsp(); 
    setBaseRsp((BaseRsp)_is.read(cache_baseRsp, 0, true));
    if (cache_zoneList == null) {
      // the single template element tells the stream which element type to decode
      cache_zoneList = new ArrayList<MiniZoneInfo>();
      MiniZoneInfo info = new MiniZoneInfo();
      cache_zoneList.add(info);
    } 
    setZoneList((ArrayList<MiniZoneInfo>)_is.read(cache_zoneList, 1, false));
    // The current nextTime is passed in as the fallback, so a payload without tag 2 leaves it at
    // its existing value.
    setNextTime(_is.read(this.nextTime, 2, false));
  }
  
  public void writeTo(JceOutputStream _os) {
    _os.write(this.baseRsp, 0);
    // A null list is left out of the output entirely, and readFrom treats tag 1 as optional.
    if (this.zoneList != null)
      _os.write(this.zoneList, 1); 
    _os.write(this.nextTime, 2);
  }
  
  public void writeToParcel(Parcel p, int flags) {
    JceOutputStream jos = new JceOutputStream();
    writeTo(jos);
    p.writeByteArray(jos.toByteArray());
  }
  
  public String fullClassName() {
    return "com.duowan.oclive.GetRankingZoneListRsp";
  }
  
  public String className() {
    return "oclive.GetRankingZoneListRsp";
  }
  
  /**
   * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and decodes it
   * into a new instance, so both sides must keep the same tag layout.
   */
  public static final Parcelable.Creator<GetRankingZoneListRsp> CREATOR = new Parcelable.Creator<GetRankingZoneListRsp>() {
      public GetRankingZoneListRsp createFromParcel(Parcel p) {
        byte[] bytes = p.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.wrap(bytes);
        GetRankingZoneListRsp ret = new GetRankingZoneListRsp();
        ret.readFrom(jis);
        return ret;
      }
      
      public GetRankingZoneListRsp[] newArray(int size) {
        return new GetRankingZoneListRsp[size];
      }
    };
  
  public int describeContents() {
    return 0;
  }
}
