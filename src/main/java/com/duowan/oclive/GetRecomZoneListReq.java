/*
 * Request payload pairing a base request with pageIndex, pageSize and a long ocId, which converts
 * to and from JCE tagged binary and an Android Parcel. writeTo writes the four fields under tags 0
 * to 3, and readFrom must read them back under the same tags, with only the base request required.
 * Parcel support wraps the JCE bytes in a byte array, and CREATOR decodes them into a fresh
 * instance.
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

public class GetRecomZoneListReq extends JceStruct implements Cloneable, Parcelable {
  public BaseReq baseReq = null;
  
  public int pageIndex = 0;
  
  public int pageSize = 0;
  
  public long ocId = 0L;
  
  /**
   * Static template reused by every decode. It is created once, lazily, on the first readFrom.
   */
  static BaseReq cache_baseReq = null;
  
  public BaseReq getBaseReq() {
    return baseReq;
  }
  
  public void setBaseReq(BaseReq baseReq) {
    this.baseReq = baseReq;
  }
  
  public int getPageIndex() {
    return pageIndex;
  }
  
  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }
  
  public int getPageSize() {
    return pageSize;
  }
  
  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }
  
  public long getOcId() {
    return ocId;
  }
  
  public void setOcId(long ocId) {
    this.ocId = ocId;
  }
  
  /**
   * The fields already hold their declared defaults, so these calls leave a null baseReq, zero
   * page values and an ocId of 0.
   */
  public GetRecomZoneListReq() {
    setBaseReq(null);
    setPageIndex(this.pageIndex);
    setPageSize(this.pageSize);
    setOcId(this.ocId);
  }
  
  public GetRecomZoneListReq(BaseReq baseReq, int pageIndex, int pageSize, long ocId) {
    setBaseReq(baseReq);
    setPageIndex(pageIndex);
    setPageSize(pageSize);
    setOcId(ocId);
  }
  
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    GetRecomZoneListReq t = (GetRecomZoneListReq)o;
    return (JceUtil.equals(this.baseReq, t.baseReq) && JceUtil.equals(this.pageIndex, t.pageIndex) && JceUtil.equals(this.pageSize, t.pageSize) && JceUtil.equals(this.ocId, t.ocId));
  }
  
  public int hashCode() {
    // Combines the four field hashes as 31*(31*(31*(31+h0)+h1)+h2)+h3, in the same order equals
    // uses. With all field hashes 0 the result is 923521.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.ocId) });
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
    _os.display(this.pageIndex, "pageIndex");
    _os.display(this.pageSize, "pageSize");
    _os.display(this.ocId, "ocId");
  }
  
  public void readFrom(JceInputStream _is) {
    if (cache_baseReq == null)
      cache_baseReq = new BaseReq(); 
    // Tag 0 is read as required, so a payload without a base request fails here rather than
    // yielding a null field.
    setBaseReq((BaseReq)_is.read(cache_baseReq, 0, true));
    setPageIndex(_is.read(this.pageIndex, 1, false));
    setPageSize(_is.read(this.pageSize, 2, false));
    // ocId is read as a long, and the current value is the fallback when tag 3 is absent.
    setOcId(_is.read(this.ocId, 3, false));
  }
  
  public void writeTo(JceOutputStream _os) {
    _os.write(this.baseReq, 0);
    _os.write(this.pageIndex, 1);
    _os.write(this.pageSize, 2);
    _os.write(this.ocId, 3);
  }
  
  public void writeToParcel(Parcel p, int flags) {
    JceOutputStream jos = new JceOutputStream();
    writeTo(jos);
    p.writeByteArray(jos.toByteArray());
  }
  
  public String fullClassName() {
    return "com.duowan.oclive.GetRecomZoneListReq";
  }
  
  /**
   * Short name without the package prefix that fullClassName includes.
   */
  public String className() {
    return "oclive.GetRecomZoneListReq";
  }
  
  public static final Parcelable.Creator<GetRecomZoneListReq> CREATOR = new Parcelable.Creator<GetRecomZoneListReq>() {
      public GetRecomZoneListReq createFromParcel(Parcel p) {
        byte[] bytes = p.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.wrap(bytes);
        GetRecomZoneListReq ret = new GetRecomZoneListReq();
        ret.readFrom(jis);
        return ret;
      }
      
      public GetRecomZoneListReq[] newArray(int size) {
        return new GetRecomZoneListReq[size];
      }
    };
  
  public int describeContents() {
    return 0;
  }
}
