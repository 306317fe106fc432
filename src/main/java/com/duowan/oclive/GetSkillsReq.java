/*
 * Request payload of a base request plus two long ids, zoneId and ocId, which converts to and from
 * JCE tagged binary and an Android Parcel. writeTo writes the fields under tags 0, 1 and 2, and
 * readFrom reads them back under the same tags with only tag 0 required. The Parcel methods carry
 * the encoded bytes as one byte array.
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

public class GetSkillsReq extends JceStruct implements Cloneable, Parcelable {
  public BaseReq baseReq = null;
  
  public long zoneId = 0L;
  
  public long ocId = 0L;
  
  /**
   * Shared template, built on the first readFrom and then reused by all instances to decode tag 0.
   */
  static BaseReq cache_baseReq = null;
  
  public BaseReq getBaseReq() {
    return baseReq;
  }
  
  public void setBaseReq(BaseReq baseReq) {
    this.baseReq = baseReq;
  }
  
  public long getZoneId() {
    return zoneId;
  }
  
  public void setZoneId(long zoneId) {
    this.zoneId = zoneId;
  }
  
  public long getOcId() {
    return ocId;
  }
  
  public void setOcId(long ocId) {
    this.ocId = ocId;
  }
  
  /**
   * Each setter is given the field's existing default, so the instance starts with a null baseReq
   * and both ids at 0.
   */
  public GetSkillsReq() {
    setBaseReq(null);
    setZoneId(this.zoneId);
    setOcId(this.ocId);
  }
  
  public GetSkillsReq(BaseReq baseReq, long zoneId, long ocId) {
    setBaseReq(baseReq);
    setZoneId(zoneId);
    setOcId(ocId);
  }
  
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    GetSkillsReq t = (GetSkillsReq)o;
    return (JceUtil.equals(this.baseReq, t.baseReq) && JceUtil.equals(this.zoneId, t.zoneId) && JceUtil.equals(this.ocId, t.ocId));
  }
  
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId) });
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
    _os.display(this.baseReq, "baseReq");
    _os.display(this.zoneId, "zoneId");
    _os.display(this.ocId, "ocId");
  }
  
  public void readFrom(JceInputStream _is) {
    if (cache_baseReq == null)
      cache_baseReq = new BaseReq(); 
    setBaseReq((BaseReq)_is.read(cache_baseReq, 0, true));
    // Both ids fall back to their current values when their tags are absent. For example, a
    // payload with only tags 0 and 2 leaves zoneId at 0.
    setZoneId(_is.read(this.zoneId, 1, false));
    setOcId(_is.read(this.ocId, 2, false));
  }
  
  public void writeTo(JceOutputStream _os) {
    // The tag numbers here must match those in readFrom, because the stream identifies fields by
    // tag rather than by position.
    _os.write(this.baseReq, 0);
    _os.write(this.zoneId, 1);
    _os.write(this.ocId, 2);
  }
  
  public void writeToParcel(Parcel p, int flags) {
    JceOutputStream jos = new JceOutputStream();
    writeTo(jos);
    p.writeByteArray(jos.toByteArray());
  }
  
  public String fullClassName() {
    return "com.duowan.oclive.GetSkillsReq";
  }
  
  public String className() {
    return "oclive.GetSkillsReq";
  }
  
  public static final Parcelable.Creator<GetSkillsReq> CREATOR = new Parcelable.Creator<GetSkillsReq>() {
      public GetSkillsReq createFromParcel(Parcel p) {
        byte[] bytes = p.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.wrap(bytes);
        GetSkillsReq ret = new GetSkillsReq();
        ret.readFrom(jis);
        return ret;
      }
      
      public GetSkillsReq[] newArray(int size) {
        return new GetSkillsReq[size];
      }
    };
  
  public int describeContents() {
    return 0;
  }
}
