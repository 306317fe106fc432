/*
 * Carries a paged request for the goods of one category and moves it between a JCE byte stream and
 * an Android Parcel. writeTo and readFrom must give each field the same tag, 0 to 3, because the
 * stream matches fields by tag, not by position. The Parcel path reuses the JCE bytes:
 * writeToParcel stores the output of writeTo as one byte array, and CREATOR wraps that array and
 * passes it to readFrom on a new instance. All instances share the static cache_baseReq, which
 * serves only as a type template for decoding.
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

public class GetGoodsListByCategoryReq extends JceStruct implements Cloneable, Parcelable
  {
    public BaseReq baseReq = null;
    public long categoryId = 0L;
    public int pageIndex = 0;
    public int pageSize = 0;

    /**
     * Passes each field's initializer value through its setter, so a new instance starts with a
     * null baseReq and zero numbers.
     */
    public GetGoodsListByCategoryReq()
    {
      setBaseReq(this.baseReq);
      setCategoryId(this.categoryId);
      setPageIndex(this.pageIndex);
      setPageSize(this.pageSize);
    }

    public GetGoodsListByCategoryReq(BaseReq baseReq, long categoryId, int pageIndex, int pageSize)
    {
      setBaseReq(baseReq);
      setCategoryId(categoryId);
      setPageIndex(pageIndex);
      setPageSize(pageSize);
    }

  	public String className()
  	{
  		return "oclive.GetGoodsListByCategoryReq";
      }

  	/**
  	 * Copies through super.clone(). The empty catch means a refused clone returns null instead of
  	 * throwing.
  	 */
  	public Object clone()	{
  		Object cloned = null;
  		try
  		{
  			cloned = super.clone();
  		}
  		catch (CloneNotSupportedException e)
  		{
  		}
  		return cloned;
      }

  	public int describeContents() {
  		return 0;
      }

  	public void display(StringBuilder builder, int level)
  	{
  		JceDisplayer displayer = new JceDisplayer(builder, level);
  		displayer.display(this.baseReq, "baseReq");
  		displayer.display(this.categoryId, "categoryId");
  		displayer.display(this.pageIndex, "pageIndex");
  		displayer.display(this.pageSize, "pageSize");
      }

  	public boolean equals(Object o) {
  		if (this == o)
  			return true;
  		if ((o == null) || (getClass() != o.getClass()))
  			return false;
  		GetGoodsListByCategoryReq other = (GetGoodsListByCategoryReq)o;
  		// Compares the same four fields that hashCode combines, so objects that are equal here
  		// also hash alike.
  		return (JceUtil.equals(this.baseReq, other.baseReq)) && (JceUtil.equals(this.categoryId, other.categoryId)) && (JceUtil.equals(this.pageIndex, other.pageIndex)) && (JceUtil.equals(this.pageSize, other.pageSize));
      }

  	public String fullClassName() {
  		return "com.duowan.oclive.GetGoodsListByCategoryReq";
      }

  	public BaseReq getBaseReq() {
  		return this.baseReq;
      }

  	public long getCategoryId()	{
  		return this.categoryId;
      }

  	public int getPageIndex() {
  		return this.pageIndex;
      }

  	public int getPageSize() {
  		return this.pageSize;
      }

  	public int hashCode() {
  		// Arrays.hashCode folds the field hashes as ((((31+h0)*31+h1)*31+h2)*31+h3). For example,
  		// field hashes 0, 1, 2, 3 give 31, then 962, then 29824, then 924547.
  		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.categoryId), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize) });
      }

  	public void readFrom(JceInputStream stream)
  	{
  		// The template is built on the first decode and kept for every later one; stream.read uses
  		// it to learn which struct type to rebuild for tag 0.
  		if (cache_baseReq == null) {
  			cache_baseReq = new BaseReq();
      }

  		// Tag 0 is read with the required flag set. Tags 1 to 3 pass the current field value as
  		// the fallback and are optional, so a tag missing from the stream leaves that field as it
  		// was.
  		setBaseReq((BaseReq)stream.read(cache_baseReq, 0, true));
  		setCategoryId(stream.read(this.categoryId, 1, false));
  		setPageIndex(stream.read(this.pageIndex, 2, false));
  		setPageSize(stream.read(this.pageSize, 3, false));
      }

  	public void setBaseReq(BaseReq baseReq) {
  		this.baseReq = baseReq;
      }

  	public void setCategoryId(long categoryId) {
  		this.categoryId = categoryId;
      }

  	public void setPageIndex(int pageIndex) {
  		this.pageIndex = pageIndex;
      }

  	public void setPageSize(int pageSize) {
  		this.pageSize = pageSize;
      }

  	public void writeTo(JceOutputStream stream) {
  		stream.write(this.baseReq, 0);
  		stream.write(this.categoryId, 1);
  		stream.write(this.pageIndex, 2);
  		stream.write(this.pageSize, 3);
      }

  	static BaseReq cache_baseReq = null;

  	public void writeToParcel(Parcel dest, int flags)
  	{
  		// Serializes with the same tags as writeTo; the createByteArray call in CREATOR reads this
  		// single array back.
  		JceOutputStream jos = new JceOutputStream();
  		writeTo(jos);
  		dest.writeByteArray(jos.toByteArray());
      }

  	public static final Parcelable.Creator<GetGoodsListByCategoryReq> CREATOR = new Parcelable.Creator<GetGoodsListByCategoryReq>() {
      public GetGoodsListByCategoryReq createFromParcel(Parcel in) {
  			byte[] data = in.createByteArray();
  			JceInputStream jis = new JceInputStream();
  			jis.wrap(data);
  			// Starts from a default instance, so optional tags missing from the bytes keep their
  			// zero values after readFrom.
  			GetGoodsListByCategoryReq req = new GetGoodsListByCategoryReq();
  			req.readFrom(jis);
  			return req;
        }

      public GetGoodsListByCategoryReq[] newArray(int size) {
  			return new GetGoodsListByCategoryReq[size];
        }};
    }
