/*
 * Response payload carrying a base response and an optional list of MixZoneInfo entries, which
 * converts to and from JCE tagged binary and an Android Parcel. readFrom decodes tag 0 as required
 * and tag 1 as optional, using static templates that all instances share. writeTo omits tag 1 when
 * the list is null. The Parcel path reuses that encoding as a byte array.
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

public class GetRecomZoneListRsp extends JceStruct implements Cloneable, Parcelable {
  public BaseRsp baseRsp = null;
  
  public ArrayList<MixZoneInfo> zoneList = null;
  
  /**
   * Both caches are filled on the first readFrom of any instance and reused afterwards, so later
   * decodes skip building templates.
   */
  static BaseRsp cache_baseRsp = null;
  
  static ArrayList<MixZoneInfo> cache_zoneList = null;
  
  public BaseRsp getBaseRsp() {
    return baseRsp;
  }
  
  public void setBaseRsp(BaseRsp baseRsp) {
    this.baseRsp = baseRsp;
  }
  
  public ArrayList<MixZoneInfo> getZoneList() {
    return zoneList;
  }
  
  public void setZoneList(ArrayList<MixZoneInfo> zoneList) {
    this.zoneList = zoneList;
  }
  
  /**
   * Leaves both fields null, since setZoneList receives the field's own null default.
   */
  public GetRecomZoneListRsp() {
    setBaseRsp(null);
    setZoneList(zoneList);
  }
  
  public GetRecomZoneListRsp(BaseRsp baseRsp, ArrayList<MixZoneInfo> zoneList) {
    setBaseRsp(baseRsp);
    setZoneList(zoneList);
  }
  
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    GetRecomZoneListRsp t = (GetRecomZoneListRsp)o;
    return (JceUtil.equals(this.baseRsp, t.baseRsp) && JceUtil.equals(this.zoneList, t.zoneList));
  }
  
  public int hashCode() {
    // With field hashes h0 and h1, Arrays.hashCode gives 31*(31+h0)+h1, for example 994 for hashes
    // 1 and 2, so equal instances hash alike.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.zoneList) });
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
  }
  
  public void readFrom(JceInputStream _is) {
    if (cache_baseRsp == null)
      cache_baseRsp = new BaseRsp(); 
    setBaseRsp((BaseRsp)_is.read(cache_baseRsp, 0, true));
    if (cache_zoneList == null) {
      // the single template element tells the stream which element type to decode
      cache_zoneList = new ArrayList<MixZoneInfo>();
      MixZoneInfo info = new MixZoneInfo();
      cache_zoneList.add(info);
    } 
    setZoneList((ArrayList<MixZoneInfo>)_is.read(cache_zoneList, 1, false));
  }
  
  public void writeTo(JceOutputStream _os) {
    _os.write(this.baseRsp, 0);
    // Skipping a null list keeps tag 1 absent from the output, which matches its optional status
    // in readFrom.
    if (this.zoneList != null)
      _os.write(this.zoneList, 1); 
  }
  
  public void writeToParcel(Parcel p, int flags) {
    JceOutputStream jos = new JceOutputStream();
    writeTo(jos);
    p.writeByteArray(jos.toByteArray());
  }
  
  public String fullClassName() {
    return "com.duowan.oclive.GetRecomZoneListRsp";
  }
  
  public String className() {
    return "oclive.GetRecomZoneListRsp";
  }
  
  /**
   * Decodes by wrapping the parcelled bytes and running readFrom on a new instance, so it accepts
   * the layout that writeToParcel produces.
   */
  public static final Parcelable.Creator<GetRecomZoneListRsp> CREATOR = new Parcelable.Creator<GetRecomZoneListRsp>() {
      public GetRecomZoneListRsp createFromParcel(Parcel p) {
        byte[] bytes = p.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.wrap(bytes);
        GetRecomZoneListRsp ret = new GetRecomZoneListRsp();
        ret.readFrom(jis);
        return ret;
      }
      
      public GetRecomZoneListRsp[] newArray(int size) {
        return new GetRecomZoneListRsp[size];
      }
    };
  
  public int describeContents() {
    return 0;
  }
}
