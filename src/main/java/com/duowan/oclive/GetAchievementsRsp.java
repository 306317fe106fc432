/*
 * Carries an achievements response: a base response plus two lists of achievement level info, one
 * for finished entries and one for unfinished ones. writeTo always emits the base response under
 * tag 0, and emits each list under tag 1 or 2 only when that list is non-null. readFrom requires
 * tag 0 and treats both lists as optional. Android parcels carry the encoded bytes as one array,
 * which CREATOR decodes through readFrom.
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

/**
 * 成就体系响应(无分页)
 */
public class GetAchievementsRsp extends JceStruct implements Cloneable,Parcelable{
	/**
	 * These three static templates are shared by all instances and built lazily by readFrom; they
	 * tell the stream which types to decode.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<AchievementLevelInfo> cache_finishList;
	static ArrayList<AchievementLevelInfo> cache_unfinishList;
	public static final Parcelable.Creator<GetAchievementsRsp> CREATOR = new Parcelable.Creator<GetAchievementsRsp>()
	{
		public GetAchievementsRsp createFromParcel(Parcel source) {
			byte[] dst = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(dst);
			GetAchievementsRsp result = new GetAchievementsRsp();
			result.readFrom(is);
			return result;
		}
		public GetAchievementsRsp[] newArray(int size) {
			return new GetAchievementsRsp[size];
		}
	};

	/**
	 * 基础响应
	 */
		public BaseRsp baseRsp = null;
	/**
	 * 已完成成就列表链
	 */
		public ArrayList<AchievementLevelInfo> finishList = null;
	/**
	 * 未完成成就列表链
	 */
		public ArrayList<AchievementLevelInfo> unfinishList = null;

	public GetAchievementsRsp()
	{
		setBaseRsp(baseRsp);
		setFinishList(finishList);
		setUnfinishList(unfinishList);
	}

	public GetAchievementsRsp(BaseRsp baseRsp, ArrayList<AchievementLevelInfo> finishList, ArrayList<AchievementLevelInfo> unfinishList)
	{
		setBaseRsp(baseRsp);
		setFinishList(finishList);
		setUnfinishList(unfinishList);
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		return o;
	}
	public String className()
	{
		return "oclive.GetAchievementsRsp";
	}
	public String fullClassName()
	{
		return "com.duowan.oclive.GetAchievementsRsp";
	}
	/**
	 * 基础响应
	 */
	public void setBaseRsp(BaseRsp baseRsp)
	{
		this.baseRsp = baseRsp;
	}
	/**
	 * 基础响应
	 */
	public BaseRsp getBaseRsp()
	{
		return baseRsp;
	}
	/**
	 * 已完成成就列表链
	 */
	public void setFinishList(ArrayList<AchievementLevelInfo> finishList)
	{
		this.finishList = finishList;
	}
	/**
	 * 已完成成就列表链
	 */
	public ArrayList<AchievementLevelInfo> getFinishList()
	{
		return finishList;
	}
	/**
	 * 未完成成就列表链
	 */
	public void setUnfinishList(ArrayList<AchievementLevelInfo> unfinishList)
	{
		this.unfinishList = unfinishList;
	}
	/**
	 * 未完成成就列表链
	 */
	public ArrayList<AchievementLevelInfo> getUnfinishList()
	{
		return unfinishList;
	}
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		
		GetAchievementsRsp t = (GetAchievementsRsp) o;
		// Lists compare through JceUtil, so two responses are equal only when both list fields
		// match as well as the base response.
		return (JceUtil.equals(baseRsp, t.baseRsp)) && (JceUtil.equals(finishList, t.finishList)) && (JceUtil.equals(unfinishList, t.unfinishList));
	}
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + JceUtil.hashCode(baseRsp);
		result = 31 * result + JceUtil.hashCode(finishList);
		result = 31 * result + JceUtil.hashCode(unfinishList);
		return result;
	}
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(baseRsp, "baseRsp");
		ds.display(finishList, "finishList");
		ds.display(unfinishList, "unfinishList");
	}
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_baseRsp)
		{
			cache_baseRsp = new BaseRsp();
		}
		setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, true));
		if (null == cache_finishList)
		{
			// The template list holds one blank AchievementLevelInfo, which gives the stream a
			// sample of the element type to decode for tag 1.
			cache_finishList = new ArrayList<AchievementLevelInfo>();
			AchievementLevelInfo tmp0 = new AchievementLevelInfo();
			cache_finishList.add(tmp0);
		}
		setFinishList((ArrayList<AchievementLevelInfo>) _is.read(cache_finishList, 1, false));
		if (null == cache_unfinishList)
		{
			cache_unfinishList = new ArrayList<AchievementLevelInfo>();
			// The same template pattern for tag 2, built as a separate list so each list tag has
			// its own template.
			AchievementLevelInfo tmp1 = new AchievementLevelInfo();
			cache_unfinishList.add(tmp1);
		}
		setUnfinishList((ArrayList<AchievementLevelInfo>) _is.read(cache_unfinishList, 2, false));
	}
	public void writeTo(JceOutputStream _os)
	{
		// The base response is written without a null check, in step with readFrom, which treats
		// tag 0 as required.
		_os.write(baseRsp, 0);
		// A null list is left out of the stream entirely; because readFrom reads tag 1 as
		// optional, such an encoding still decodes.
		if (null != finishList)
		{
			_os.write(finishList, 1);
		}
		if (null != unfinishList)
		{
			_os.write(unfinishList, 2);
		}
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The parcel holds only the JCE bytes, written as one array.
		dest.writeByteArray(os.toByteArray());
	}
}
