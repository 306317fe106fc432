/*
 * Carries a paged request that also names a zone id, an oc id and an order type, and moves it
 * between JCE bytes and an Android Parcel. Each of the six fields has a fixed tag from 0 to 5, and
 * writeTo and readFrom must keep those tags in step. writeToParcel stores the JCE output as one
 * byte array, and CREATOR decodes that array into a new instance through readFrom. Decoding tag 0
 * depends on the static cache_baseReq, which all instances share as a type template.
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

public class GetIdentitysByOrderReq extends JceStruct implements Cloneable, Parcelable
  {
    public BaseReq baseReq = null;
    public int pageIndex = 0;
    public int pageSize = 0;
    public long zoneId = 0L;
    public long ocId = 0L;
    public long orderType = 0L;

    /**
     * Sends each field's initializer through its setter, so a new instance starts with a null
     * baseReq and all numbers zero.
     */
    public GetIdentitysByOrderReq()
    {
      setBaseReq(this.baseReq);
      setPageIndex(this.pageIndex);
      setPageSize(this.pageSize);
      setZoneId(this.zoneId);
      setOcId(this.ocId);
      setOrderType(this.orderType);
    }

    public GetIdentitysByOrderReq(BaseReq baseReq, int pageIndex, int pageSize, long zoneId, long ocId, long orderType)
    {
      setBaseReq(baseReq);
      setPageIndex(pageIndex);
      setPageSize(pageSize);
      setZoneId(zoneId);
      setOcId(ocId);
      setOrderType(orderType);
    }

  	public String className()
  	{
  		return "oclive.GetIdentitysByOrderReq";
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
  		displayer.display(this.pageIndex, "pageIndex");
  		displayer.display(this.pageSize, "pageSize");
  		displayer.display(this.zoneId, "zoneId");
  		displayer.display(this.ocId, "ocId");
  		displayer.display(this.orderType, "orderType");
      }

  	public boolean equals(Object o) {
  		if (this == o)
  			return true;
  		if ((o == null) || (getClass() != o.getClass()))
  			return false;
  		GetIdentitysByOrderReq other = (GetIdentitysByOrderReq)o;
  		// Checks all six fields in the same order that hashCode uses, which keeps equal objects'
  		// hashes equal.
  		return (JceUtil.equals(this.baseReq, other.baseReq)) && (JceUtil.equals(this.pageIndex, other.pageIndex)) && (JceUtil.equals(this.pageSize, other.pageSize)) && (JceUtil.equals(this.zoneId, other.zoneId)) && (JceUtil.equals(this.ocId, other.ocId)) && (JceUtil.equals(this.orderType, other.orderType));
      }

  	public String fullClassName() {
  		return "com.duowan.oclive.GetIdentitysByOrderReq";
      }

  	public BaseReq getBaseReq() {
  		return this.baseReq;
      }

  	public long getOcId() {
  		return this.ocId;
      }

  	public long getOrderType() {
  		return this.orderType;
      }

  	public int getPageIndex() {
  		return this.pageIndex;
      }

  	public int getPageSize() {
  		return this.pageSize;
      }

  	public long getZoneId() {
  		return this.zoneId;
      }

  	public int hashCode() {
  		// Arrays.hashCode starts at 1 and, for each of the six field hashes, multiplies by 31 and
  		// adds the hash. For example, hashes all 0 give 31^6 = 887503681.
  		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.zoneId), JceUtil.hashCode(this.ocId), JceUtil.hashCode(this.orderType) });
      }

  	public void readFrom(JceInputStream stream) {
  		// Created on the first decode and reused afterwards; stream.read uses it to know which
  		// struct to build for tag 0.
  		if (cache_baseReq == null) {
  			cache_baseReq = new BaseReq();
      }

  		// Only tag 0 is read as required. Tags 1 to 5 pass the current field value as the
  		// fallback, so any of them left out of the stream keeps its earlier value. The int fields
  		// use the int overload of stream.read and the three long fields use the long overload,
  		// chosen by their Java types.
  		setBaseReq((BaseReq)stream.read(cache_baseReq, 0, true));
  		setPageIndex(stream.read(this.pageIndex, 1, false));
  		setPageSize(stream.read(this.pageSize, 2, false));
  		setZoneId(stream.read(this.zoneId, 3, false));
  		setOcId(stream.read(this.ocId, 4, false));
  		setOrderType(stream.read(this.orderType, 5, false));
      }

  	public void setBaseReq(BaseReq baseReq) {
  		this.baseReq = baseReq;
      }

  	public void setOcId(long ocId) {
  		this.ocId = ocId;
      }

  	public void setOrderType(long orderType) {
  		this.orderType = orderType;
      }

  	public void setPageIndex(int pageIndex) {
  		this.pageIndex = pageIndex;
      }

  	public void setPageSize(int pageSize) {
  		this.pageSize = pageSize;
      }

  	public void setZoneId(long zoneId) {
  		this.zoneId = zoneId;
      }

  	public void writeTo(JceOutputStream stream) {
  		// The tag numbers written here must match those in readFrom; if a pair is swapped, the
  		// value is decoded into the wrong field.
  		stream.write(this.baseReq, 0);
  		stream.write(this.pageIndex, 1);
  		stream.write(this.pageSize, 2);
  		stream.write(this.zoneId, 3);
  		stream.write(this.ocId, 4);
  		stream.write(this.orderType, 5);
      }

  	static BaseReq cache_baseReq = null;

  	/**
  	 * Packs the JCE encoding into one byte array; createFromParcel reads it back with
  	 * createByteArray.
  	 */
  	public void writeToParcel(Parcel dest, int flags)
  	{
  		JceOutputStream jos = new JceOutputStream();
  		writeTo(jos);
  		dest.writeByteArray(jos.toByteArray());
      }

  	public static final Parcelable.Creator<GetIdentitysByOrderReq> CREATOR = new Parcelable.Creator<GetIdentitysByOrderReq>() {
      public GetIdentitysByOrderReq createFromParcel(Parcel in) {
  			byte[] data = in.createByteArray();
  			JceInputStream jis = new JceInputStream();
  			jis.wrap(data);
  			// Decodes into a default instance, so optional tags absent from the bytes stay at
  			// zero.
  			GetIdentitysByOrderReq req = new GetIdentitysByOrderReq();
  			req.readFrom(jis);
  			return req;
        }

      public GetIdentitysByOrderReq[] newArray(int size) {
  			return new GetIdentitysByOrderReq[size];
        }};
    }
