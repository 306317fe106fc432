/*
 * Holds the reply to a recommended-topics query: a BaseRsp header and a list of TieTagInfo entries
 * under tags 0 and 1. Both fields are optional in both directions. writeTo skips null fields, and
 * readFrom does not require either tag. The parcel form is the JCE byte array itself, produced by
 * writeTo and read back by readFrom through CREATOR.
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

public class GetTieRecomTopicsRsp extends JceStruct implements Cloneable,Parcelable
{
	public static final Parcelable.Creator<GetTieRecomTopicsRsp> CREATOR = new Parcelable.Creator<GetTieRecomTopicsRsp>()
	{

		@Override
		public GetTieRecomTopicsRsp createFromParcel(Parcel in)
		{
			// The byte array is read back exactly as writeToParcel stored it, then decoded into a
			// new instance.
			byte _out[] = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(_out);
			GetTieRecomTopicsRsp _ret = new GetTieRecomTopicsRsp();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public GetTieRecomTopicsRsp[] newArray(int size)
		{
			return new GetTieRecomTopicsRsp[size];
		}

	};

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public BaseRsp baseRsp = null;
	public ArrayList<TieTagInfo> topics = null;

	/**
	 * The header and topics stay null until a setter or readFrom fills them.
	 */
	public GetTieRecomTopicsRsp()
	{
		setBaseRsp(baseRsp);
		setTopics(topics);
	}

	public GetTieRecomTopicsRsp(BaseRsp baseRsp, ArrayList<TieTagInfo> topics)
	{
		setBaseRsp(baseRsp);
		setTopics(topics);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Compares classes exactly, so a subclass instance is never equal to this one.
		if (o == null || !(o.getClass() == this.getClass()))
		{
			return false;
		}

		GetTieRecomTopicsRsp t = (GetTieRecomTopicsRsp) o;
		return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil.equals(topics, t.topics));
	}

	public int hashCode()
	{
		int ret = 0;

		// Combines the header hash and the topics hash in that order; swapping them would change
		// the result.
		ret = Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp), JceUtil.hashCode(topics)});

		return ret;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(topics, "topics");

	}

	public String className()
	{
		return "oclive.GetTieRecomTopicsRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.oclive.GetTieRecomTopicsRsp";
	}

	/**
	 * Returns null if super.clone fails with CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
		}
		return o;
	}

	public BaseRsp getBaseRsp()
	{
		return baseRsp;
	}

	public void setBaseRsp(BaseRsp baseRsp)
	{
		this.baseRsp = baseRsp;
	}

	public ArrayList<TieTagInfo> getTopics()
	{
		return topics;
	}

	public void setTopics(ArrayList<TieTagInfo> topics)
	{
		this.topics = topics;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Skips null fields so that an unset header or topic list adds no bytes.
		if (null != this.baseRsp)
		{
			_os.write(baseRsp, 0);
		}
		if (null != this.topics)
		{
			_os.write(topics, 1);
		}
	}

	/**
	 * Templates shared by every instance and created lazily on the first readFrom.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<TieTagInfo> cache_topics;

	public void readFrom(JceInputStream _is)
	{
		if (cache_baseRsp == null)
		{
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		// The single TieTagInfo gives the reader a sample element, so list entries decode as that
		// type.
		if (cache_topics == null)
		{
			cache_topics = new ArrayList<TieTagInfo>();
			cache_topics.add(new TieTagInfo());
		}
		// Tag 1 is optional, so a reply without topics still decodes.
		this.setTopics((ArrayList<TieTagInfo>) _is.read(cache_topics, 1, false));
	}

}
