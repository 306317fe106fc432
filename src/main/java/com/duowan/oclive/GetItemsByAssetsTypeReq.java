/*
 * Carries a paged request for items of one assets type and moves it between JCE bytes and an
 * Android Parcel. Its four fields use tags 0 to 3, and writeTo and readFrom must keep each tag
 * paired with the same field. writeToParcel stores the JCE output as one byte array, and CREATOR
 * turns that array back into a new instance through readFrom. Decoding tag 0 relies on the static
 * cache_baseReq, which all instances share as a type template.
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

public class GetItemsByAssetsTypeReq extends JceStruct implements Cloneable, Parcelable
  {
    public BaseReq baseReq = null;
    public int assetsType = 0;
    public int pageIndex = 0;
    public int pageSize = 0;

    /**
     * Routes each initializer through its setter, so a new instance holds a null baseReq and zero
     * for every int.
     */
    public GetItemsByAssetsTypeReq()
    {
      setBaseReq(this.baseReq);
      setAssetsType(this.assetsType);
      setPageIndex(this.pageIndex);
      setPageSize(this.pageSize);
    }

    public GetItemsByAssetsTypeReq(BaseReq baseReq, int assetsType, int pageIndex, int pageSize)
    {
      setBaseReq(baseReq);
      setAssetsType(assetsType);
      setPageIndex(pageIndex);
      setPageSize(pageSize);
    }

  	public String className()
  	{
  		return "oclive.GetItemsByAssetsTypeReq";
      }

  	/**
  	 * Copies through super.clone(); the empty catch returns null if cloning is refused.
  	 */
  	public Object clone() {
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
  		displayer.display(this.assetsType, "assetsType");
  		displayer.display(this.pageIndex, "pageIndex");
  		displayer.display(this.pageSize, "pageSize");
      }

  	public boolean equals(Object o) {
  		if (this == o)
  			return true;
  		if ((o == null) || (getClass() != o.getClass()))
  			return false;
  		GetItemsByAssetsTypeReq other = (GetItemsByAssetsTypeReq)o;
  		// Compares the same four fields that hashCode combines, so equal requests hash alike.
  		return (JceUtil.equals(this.baseReq, other.baseReq)) && (JceUtil.equals(this.assetsType, other.assetsType)) && (JceUtil.equals(this.pageIndex, other.pageIndex)) && (JceUtil.equals(this.pageSize, other.pageSize));
      }

  	public String fullClassName() {
  		return "com.duowan.oclive.GetItemsByAssetsTypeReq";
      }

  	public int getAssetsType()
  	{
  		return this.assetsType;
      }

  	public BaseReq getBaseReq()
  	{
  		return this.baseReq;
      }

  	public int getPageIndex() {
  		return this.pageIndex;
      }

  	public int getPageSize() {
  		return this.pageSize;
      }

  	public int hashCode() {
  		// Folds four field hashes as ((((31+h0)*31+h1)*31+h2)*31+h3). For example, hashes 1, 0, 0,
  		// 0 give 32, then 992, then 30752, then 953312.
  		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.assetsType), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize) });
      }

  	public void readFrom(JceInputStream stream)
  	{
  		// Built once and reused on later decodes; it tells stream.read which struct type to create
  		// for tag 0.
  		if (cache_baseReq == null) {
  			cache_baseReq = new BaseReq();
      }

  		// Only tag 0 is required. Tags 1 to 3 pass the current value as the fallback, so a tag
  		// left out of the stream keeps that field unchanged.
  		setBaseReq((BaseReq)stream.read(cache_baseReq, 0, true));
  		setAssetsType(stream.read(this.assetsType, 1, false));
  		setPageIndex(stream.read(this.pageIndex, 2, false));
  		setPageSize(stream.read(this.pageSize, 3, false));
      }

  	public void setAssetsType(int assetsType) {
  		this.assetsType = assetsType;
      }

  	public void setBaseReq(BaseReq baseReq) {
  		this.baseReq = baseReq;
      }

  	public void setPageIndex(int pageIndex) {
  		this.pageIndex = pageIndex;
      }

  	public void setPageSize(int pageSize) {
  		this.pageSize = pageSize;
      }

  	public void writeTo(JceOutputStream stream) {
  		// assetsType goes out under tag 1, pageIndex under tag 2 and pageSize under tag 3, in the
  		// same pairs that readFrom expects.
  		stream.write(this.baseReq, 0);
  		stream.write(this.assetsType, 1);
  		stream.write(this.pageIndex, 2);
  		stream.write(this.pageSize, 3);
      }

  	static BaseReq cache_baseReq = null;

  	public void writeToParcel(Parcel dest, int flags)
  	{
  		// Packs the JCE encoding into a single byte array; the createByteArray call in CREATOR
  		// reads it back.
  		JceOutputStream jos = new JceOutputStream();
  		writeTo(jos);
  		dest.writeByteArray(jos.toByteArray());
      }

  	public static final Parcelable.Creator<GetItemsByAssetsTypeReq> CREATOR = new Parcelable.Creator<GetItemsByAssetsTypeReq>() {
      public GetItemsByAssetsTypeReq createFromParcel(Parcel in) {
  			byte[] data = in.createByteArray();
  			JceInputStream jis = new JceInputStream();
  			jis.wrap(data);
  			// Decodes into a default instance, so any optional tag missing from the bytes stays at
  			// zero.
  			GetItemsByAssetsTypeReq req = new GetItemsByAssetsTypeReq();
  			req.readFrom(jis);
  			return req;
        }

      public GetItemsByAssetsTypeReq[] newArray(int size) {
  			return new GetItemsByAssetsTypeReq[size];
        }};
    }
