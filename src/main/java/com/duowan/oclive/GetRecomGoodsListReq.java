/*
 * Request payload made of a base request plus three int values, position, pageIndex and pageSize,
 * which converts to and from JCE tagged binary and an Android Parcel. writeTo emits every field
 * under tags 0 to 3, and readFrom reads them back under the same tags, with only tag 0 required.
 * The Parcel path stores the JCE bytes as a byte array, and CREATOR rebuilds an instance by
 * calling readFrom.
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

public class GetRecomGoodsListReq extends JceStruct implements Cloneable, Parcelable {
  public BaseReq baseReq = null;
  
  public int position = 0;
  
  public int pageIndex = 0;
  
  public int pageSize = 0;
  
  /**
   * Template shared by every instance. It is created on the first readFrom and handed to the
   * stream to tell it which struct type to decode for tag 0.
   */
  static BaseReq cache_baseReq = null;
  
  public BaseReq getBaseReq() {
    return baseReq;
  }
  
  public void setBaseReq(BaseReq baseReq) {
    this.baseReq = baseReq;
  }
  
  public int getPosition() {
    return position;
  }
  
  public void setPosition(int position) {
    this.position = position;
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
  
  /**
   * Passing each field's current value back to its setter leaves baseReq null and the three ints
   * at 0.
   */
  public GetRecomGoodsListReq() {
    setBaseReq(null);
    setPosition(this.position);
    setPageIndex(this.pageIndex);
    setPageSize(this.pageSize);
  }
  
  public GetRecomGoodsListReq(BaseReq baseReq, int position, int pageIndex, int pageSize) {
    setBaseReq(baseReq);
    setPosition(position);
    setPageIndex(pageIndex);
    setPageSize(pageSize);
  }
  
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (o == null || getClass() != o.getClass())
      return false; 
    GetRecomGoodsListReq t = (GetRecomGoodsListReq)o;
    // Two requests are equal only when they are the same class and all four fields match field by
    // field through JceUtil.
    return (JceUtil.equals(this.baseReq, t.baseReq) && JceUtil.equals(this.position, t.position) && JceUtil.equals(this.pageIndex, t.pageIndex) && JceUtil.equals(this.pageSize, t.pageSize));
  }
  
  public int hashCode() {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.position), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize) });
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
    _os.display(this.position, "position");
    _os.display(this.pageIndex, "pageIndex");
    _os.display(this.pageSize, "pageSize");
  }
  
  public void readFrom(JceInputStream _is) {
    if (cache_baseReq == null)
      cache_baseReq = new BaseReq(); 
    setBaseReq((BaseReq)_is.read(cache_baseReq, 0, true));
    // Each optional read passes the field's current value as the fallback. For example, a payload
    // holding only tags 0 and 3 yields position 0, pageIndex 0 and the decoded pageSize.
    setPosition(_is.read(this.position, 1, false));
    setPageIndex(_is.read(this.pageIndex, 2, false));
    setPageSize(_is.read(this.pageSize, 3, false));
  }
  
  public void writeTo(JceOutputStream _os) {
    _os.write(this.baseReq, 0);
    // Each int is written on every call, zero included, so tag 1 is present even when position is
    // 0.
    _os.write(this.position, 1);
    _os.write(this.pageIndex, 2);
    _os.write(this.pageSize, 3);
  }
  
  public void writeToParcel(Parcel p, int flags) {
    JceOutputStream jos = new JceOutputStream();
    writeTo(jos);
    p.writeByteArray(jos.toByteArray());
  }
  
  public String fullClassName() {
    return "com.duowan.oclive.GetRecomGoodsListReq";
  }
  
  public String className() {
    return "oclive.GetRecomGoodsListReq";
  }
  
  public static final Parcelable.Creator<GetRecomGoodsListReq> CREATOR = new Parcelable.Creator<GetRecomGoodsListReq>() {
      public GetRecomGoodsListReq createFromParcel(Parcel p) {
        byte[] bytes = p.createByteArray();
        JceInputStream jis = new JceInputStream();
        jis.wrap(bytes);
        GetRecomGoodsListReq ret = new GetRecomGoodsListReq();
        ret.readFrom(jis);
        return ret;
      }
      
      public GetRecomGoodsListReq[] newArray(int size) {
        return new GetRecomGoodsListReq[size];
      }
    };
  
  /**
   * Returns 0 because the Parcel carries only a byte array and no file descriptors.
   */
  public int describeContents() {
    return 0;
  }
}
