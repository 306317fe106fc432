/*
 * Holds a response that pairs a base response with a list of UserGoodsInfo entries, and converts
 * it to and from JCE bytes and Android Parcels. writeTo leaves out null fields and readFrom reads
 * both tags as optional, so either field may be absent from the bytes. Two static templates tell
 * the stream which types to rebuild; all instances share them and they are created on the first
 * decode.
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

public class GetGoodsListRsp extends JceStruct implements Cloneable, Parcelable
  {
    public BaseRsp baseRsp = null;
    public ArrayList<UserGoodsInfo> list = null;

    public GetGoodsListRsp()
    {
      // Routes the null initializers through the setters, so both fields start out null.
      setBaseRsp(this.baseRsp);
      setList(this.list);
    }

    public GetGoodsListRsp(BaseRsp baseRsp, ArrayList<UserGoodsInfo> list)
    {
      setBaseRsp(baseRsp);
      setList(list);
    }

  	public String className()
  	{
  		return "oclive.GetGoodsListRsp";
      }

  	/**
  	 * Copies through super.clone(); a refused clone returns null instead of throwing.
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

  	public void display(StringBuilder builder, int level) {
  		JceDisplayer displayer = new JceDisplayer(builder, level);
  		displayer.display(this.baseRsp, "baseRsp");
  		displayer.display(this.list, "list");
      }

  	public boolean equals(Object o) {
  		if (this == o)
  			return true;
  		if ((o == null) || (getClass() != o.getClass()))
  			return false;
  		GetGoodsListRsp other = (GetGoodsListRsp)o;
  		// Compares both fields through JceUtil.equals, the same pair that hashCode combines.
  		return (JceUtil.equals(this.baseRsp, other.baseRsp)) && (JceUtil.equals(this.list, other.list));
      }

  	public String fullClassName() {
  		return "com.duowan.oclive.GetGoodsListRsp";
      }

  	public BaseRsp getBaseRsp() {
  		return this.baseRsp;
      }

  	public ArrayList<UserGoodsInfo> getList() {
  		return this.list;
      }

  	public int hashCode() {
  		// Combines two hashes as 31*(31+h0)+h1. For example, hashes 5 and 7 give 31*36+7 = 1123.
  		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.list) });
      }

  	public void readFrom(JceInputStream stream) {
  		if (cache_baseRsp == null) {
  			cache_baseRsp = new BaseRsp();
      }

  		// Tag 0 is optional here, in step with writeTo, which skips a null baseRsp.
  		setBaseRsp((BaseRsp)stream.read(cache_baseRsp, 0, false));
  		if (cache_list == null) {
  			// The template list holds one UserGoodsInfo only so that the decoder can see the
  			// element type for tag 1.
  			cache_list = new ArrayList();
  			UserGoodsInfo info = new UserGoodsInfo();
  			cache_list.add(info);
      }

  		setList((ArrayList)stream.read(cache_list, 1, false));
      }

  	public void setBaseRsp(BaseRsp baseRsp) {
  		this.baseRsp = baseRsp;
      }

  	public void setList(ArrayList<UserGoodsInfo> list) {
  		this.list = list;
      }

  	public void writeTo(JceOutputStream stream) {
  		// A null field is not written, so its tag is simply absent from the output.
  		if (this.baseRsp != null) {
  			stream.write(this.baseRsp, 0);
      }

  		if (this.list != null)
  			stream.write(this.list, 1);
      }

  	static BaseRsp cache_baseRsp = null;
  	static ArrayList<UserGoodsInfo> cache_list = null;

  	public void writeToParcel(Parcel dest, int flags)
  	{
  		JceOutputStream jos = new JceOutputStream();
  		// Encodes through writeTo, so the Parcel bytes follow the same null-skipping rules as the
  		// stream.
  		writeTo(jos);
  		dest.writeByteArray(jos.toByteArray());
      }

  	public static final Parcelable.Creator<GetGoodsListRsp> CREATOR = new Parcelable.Creator<GetGoodsListRsp>() {
      public GetGoodsListRsp createFromParcel(Parcel in) {
  			byte[] data = in.createByteArray();
  			JceInputStream jis = new JceInputStream();
  			jis.wrap(data);
  			// A fresh default instance means a tag missing from the bytes leaves its field null.
  			GetGoodsListRsp rsp = new GetGoodsListRsp();
  			rsp.readFrom(jis);
  			return rsp;
        }

      public GetGoodsListRsp[] newArray(int size) {
        return new GetGoodsListRsp[size];
        }};
    }
