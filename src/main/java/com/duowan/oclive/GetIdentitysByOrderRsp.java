/*
 * Holds a response that pairs a base response with a list of ZoneAttachInfo entries, converting it
 * to and from JCE bytes and Android Parcels. Tag 0 is always written and is required on read,
 * while tag 1 is written only when the list is non-null and is optional on read. Static templates,
 * shared by all instances and created on the first decode, give the stream the struct and element
 * types to rebuild.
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

public class GetIdentitysByOrderRsp extends JceStruct implements Cloneable, Parcelable
  {
    public BaseRsp baseRsp = null;
    public ArrayList<ZoneAttachInfo> identityList = null;

    public GetIdentitysByOrderRsp()
    {
      // Passes the null initializers through the setters, so both fields start out null.
      setBaseRsp(this.baseRsp);
      setIdentityList(this.identityList);
    }

    public GetIdentitysByOrderRsp(BaseRsp baseRsp, ArrayList<ZoneAttachInfo> identityList)
    {
      setBaseRsp(baseRsp);
      setIdentityList(identityList);
    }

  	public String className()
  	{
  		return "oclive.GetIdentitysByOrderRsp";
      }

  	/**
  	 * Copies through super.clone(); a refused clone yields null instead of an exception.
  	 */
  	public Object clone()
  	{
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
  		displayer.display(this.baseRsp, "baseRsp");
  		displayer.display(this.identityList, "identityList");
      }

  	public boolean equals(Object o) {
  		if (this == o)
  			return true;
  		if ((o == null) || (getClass() != o.getClass()))
  			return false;
  		GetIdentitysByOrderRsp other = (GetIdentitysByOrderRsp)o;
  		// Compares both fields with JceUtil.equals, matching the pair that hashCode combines.
  		return (JceUtil.equals(this.baseRsp, other.baseRsp)) && (JceUtil.equals(this.identityList, other.identityList));
      }

  	public String fullClassName() {
  		return "com.duowan.oclive.GetIdentitysByOrderRsp";
      }

  	public BaseRsp getBaseRsp() {
  		return this.baseRsp;
      }

  	public ArrayList<ZoneAttachInfo> getIdentityList() {
  		return this.identityList;
      }

  	public int hashCode() {
  		// Two field hashes fold as 31*(31+h0)+h1. For example, hashes 2 and 3 give 31*33+3 = 1026.
  		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.identityList) });
      }

  	public void readFrom(JceInputStream stream) {
  		if (cache_baseRsp == null) {
  			cache_baseRsp = new BaseRsp();
      }

  		// Tag 0 is read as required, which matches writeTo writing baseRsp without a null check.
  		setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, true));
  		if (cache_identityList == null) {
  			// The one ZoneAttachInfo in the template list only shows the decoder the element type
  			// for tag 1.
  			cache_identityList = new ArrayList();
  			ZoneAttachInfo info = new ZoneAttachInfo();
  			cache_identityList.add(info);
      }

  		setIdentityList((ArrayList)stream.read(cache_identityList, 1, false));
      }

  	public void setBaseRsp(BaseRsp baseRsp) {
  		this.baseRsp = baseRsp;
      }

  	public void setIdentityList(ArrayList<ZoneAttachInfo> identityList) {
  		this.identityList = identityList;
      }

  	public void writeTo(JceOutputStream stream) {
  		// Tag 0 is written on every call, while tag 1 is left out when the list is null, which
  		// readFrom accepts because that tag is optional.
  		stream.write(this.baseRsp, 0);
  		if (this.identityList != null)
  			stream.write(this.identityList, 1);
      }

  	static BaseRsp cache_baseRsp = null;
  	static ArrayList<ZoneAttachInfo> cache_identityList = null;

  	public void writeToParcel(Parcel dest, int flags)
  	{
  		// Reuses writeTo, so the Parcel carries exactly the JCE bytes and follows the same rules
  		// for null fields.
  		JceOutputStream jos = new JceOutputStream();
  		writeTo(jos);
  		dest.writeByteArray(jos.toByteArray());
      }

  	public static final Parcelable.Creator<GetIdentitysByOrderRsp> CREATOR = new Parcelable.Creator<GetIdentitysByOrderRsp>() {
      public GetIdentitysByOrderRsp createFromParcel(Parcel in) {
  			byte[] data = in.createByteArray();
  			JceInputStream jis = new JceInputStream();
  			jis.wrap(data);
  			// Starts from a default instance, so a missing tag 1 leaves identityList null.
  			GetIdentitysByOrderRsp rsp = new GetIdentitysByOrderRsp();
  			rsp.readFrom(jis);
  			return rsp;
        }

      public GetIdentitysByOrderRsp[] newArray(int size) {
  			return new GetIdentitysByOrderRsp[size];
        }};
    }
