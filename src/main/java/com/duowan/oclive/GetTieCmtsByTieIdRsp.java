/*
 * Holds the reply to a comment lookup: a BaseRsp header and a list of TieCmtInfo entries, both
 * optional. writeTo emits tag 0 and tag 1 only for non-null fields, and readFrom reads both tags
 * as optional. A reply with both fields null therefore encodes to no fields and still decodes. The
 * Parcelable members wrap the same JCE bytes, so the parceled form and the wire format cannot
 * drift apart.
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

public class GetTieCmtsByTieIdRsp extends JceStruct implements Cloneable,Parcelable
{
	public static final Parcelable.Creator<GetTieCmtsByTieIdRsp> CREATOR = new Parcelable.Creator<GetTieCmtsByTieIdRsp>()
	{

		@Override
		public GetTieCmtsByTieIdRsp createFromParcel(Parcel in)
		{
			// Rebuilds the reply from the byte array that writeToParcel stored, going through
			// readFrom.
			byte _out[] = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(_out);
			GetTieCmtsByTieIdRsp _ret = new GetTieCmtsByTieIdRsp();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public GetTieCmtsByTieIdRsp[] newArray(int size)
		{
			return new GetTieCmtsByTieIdRsp[size];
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
	public ArrayList<TieCmtInfo> tieCmts = null;

	/**
	 * Both fields start null, so callers must check the header and the list before using them.
	 */
	public GetTieCmtsByTieIdRsp()
	{
		setBaseRsp(baseRsp);
		setTieCmts(tieCmts);
	}

	public GetTieCmtsByTieIdRsp(BaseRsp baseRsp, ArrayList<TieCmtInfo> tieCmts)
	{
		setBaseRsp(baseRsp);
		setTieCmts(tieCmts);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || !(o.getClass() == this.getClass()))
		{
			return false;
		}

		GetTieCmtsByTieIdRsp t = (GetTieCmtsByTieIdRsp) o;
		// Compares the header first and then the comment list, both through JceUtil.equals.
		return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil.equals(tieCmts, t.tieCmts));
	}

	public int hashCode()
	{
		int ret = 0;

		ret = Arrays.hashCode(new int[] { JceUtil.hashCode(baseRsp), JceUtil.hashCode(tieCmts)});

		return ret;
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(baseRsp, "baseRsp");
		_ds.display(tieCmts, "tieCmts");

	}

	public String className()
	{
		return "oclive.GetTieCmtsByTieIdRsp";
	}

	public String fullClassName()
	{
		return "com.duowan.oclive.GetTieCmtsByTieIdRsp";
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// If this throws CloneNotSupportedException, the method returns null rather than
			// raising an exception.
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

	public ArrayList<TieCmtInfo> getTieCmts()
	{
		return tieCmts;
	}

	public void setTieCmts(ArrayList<TieCmtInfo> tieCmts)
	{
		this.tieCmts = tieCmts;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null field is left out entirely instead of being written as empty, which matches the
		// optional reads in readFrom.
		if (null != this.baseRsp)
		{
			_os.write(baseRsp, 0);
		}
		if (null != this.tieCmts)
		{
			_os.write(tieCmts, 1);
		}
	}

	/**
	 * Static templates that are built on the first decode and reused by every later one.
	 */
	static BaseRsp cache_baseRsp;
	static ArrayList<TieCmtInfo> cache_tieCmts;

	public void readFrom(JceInputStream _is)
	{
		if (cache_baseRsp == null)
		{
			cache_baseRsp = new BaseRsp();
		}
		this.setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));

		// The template list holds one TieCmtInfo, so the reader has an element of the right type
		// to use as its pattern for list entries.
		if (cache_tieCmts == null)
		{
			cache_tieCmts = new ArrayList<TieCmtInfo>();
			cache_tieCmts.add(new TieCmtInfo());
		}
		// The flag false lets a reply without tag 1 decode without failing.
		this.setTieCmts((ArrayList<TieCmtInfo>) _is.read(cache_tieCmts, 1, false));
	}

}
