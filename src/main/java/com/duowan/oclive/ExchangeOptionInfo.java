/*
 * Describes one exchange option: an int id and type, two long amounts and two optional image
 * descriptors, all encoded as JCE tags 0 to 5. The four numbers are always written and are read as
 * optional, with the current value as fallback. The two images are written only when non-null.
 * equals, hashCode and display walk the six fields in tag order, and the Parcelable methods carry
 * the same JCE encoding as a byte array.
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

public class ExchangeOptionInfo extends JceStruct implements Cloneable,
		Parcelable {

	public int id = 0;

	public int type = 0;

	/**
	 * Held as long and sent under tag 2 as a long, so values beyond the int range survive a round
	 * trip.
	 */
	public long carrotAmount = 0;

	public long rabbitAmount = 0;

	public MiniImageInfo carrotIcon = null;

	public MiniImageInfo rabbittIcon = null;

	/**
	 * Leaves the numbers at 0 and both images null; CREATOR builds objects this way before
	 * readFrom.
	 */
	public ExchangeOptionInfo() {
		this.setId(this.id);
		this.setType(this.type);
		this.setCarrotAmount(this.carrotAmount);
		this.setRabbitAmount(this.rabbitAmount);
		this.setCarrotIcon(this.carrotIcon);
		this.setRabbittIcon(this.rabbittIcon);
	}

	public ExchangeOptionInfo(int id, int type, long carrotAmount,
			long rabbitAmount, MiniImageInfo carrotIcon,
			MiniImageInfo rabbittIcon) {
		this.setId(id);
		this.setType(type);
		this.setCarrotAmount(carrotAmount);
		this.setRabbitAmount(rabbitAmount);
		this.setCarrotIcon(carrotIcon);
		this.setRabbittIcon(rabbittIcon);
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return this.type;
	}

	public void setCarrotAmount(long carrotAmount) {
		this.carrotAmount = carrotAmount;
	}

	public long getCarrotAmount() {
		return this.carrotAmount;
	}

	public void setRabbitAmount(long rabbitAmount) {
		this.rabbitAmount = rabbitAmount;
	}

	public long getRabbitAmount() {
		return this.rabbitAmount;
	}

	public void setCarrotIcon(MiniImageInfo carrotIcon) {
		this.carrotIcon = carrotIcon;
	}

	public MiniImageInfo getCarrotIcon() {
		return this.carrotIcon;
	}

	public void setRabbittIcon(MiniImageInfo rabbittIcon) {
		this.rabbittIcon = rabbittIcon;
	}

	public MiniImageInfo getRabbittIcon() {
		return this.rabbittIcon;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(id, 0);
		_os.write(type, 1);
		_os.write(carrotAmount, 2);
		_os.write(rabbitAmount, 3);
		// Example: id 7, type 2 and amounts 10 and 5 with both images null writes tags 0 to 3
		// only; readFrom then sets both images to null, so the copy equals the original.
		if (null != carrotIcon) {
			_os.write(carrotIcon, 4);
		}
		if (null != rabbittIcon) {
			_os.write(rabbittIcon, 5);
		}
	}

	/**
	 * Static templates shared by every instance, created on first read, that tell the stream which
	 * struct type sits at tags 4 and 5.
	 */
	static MiniImageInfo cache_carrotIcon;
	static MiniImageInfo cache_rabbittIcon;

	@Override
	public void readFrom(JceInputStream _is) {
		// Each number falls back to its current field value when its tag is missing, so on a fresh
		// object it stays 0.
		this.setId(_is.read(this.id, 0, false));
		this.setType(_is.read(this.type, 1, false));
		this.setCarrotAmount(_is.read(this.carrotAmount, 2, false));
		this.setRabbitAmount(_is.read(this.rabbitAmount, 3, false));
		if (null == cache_carrotIcon) {
			cache_carrotIcon = new MiniImageInfo();
		}
		// Tag 4 is optional; when it is absent the image is set to null, replacing any earlier
		// value.
		this.setCarrotIcon((MiniImageInfo) _is.read(cache_carrotIcon, 4, false));
		if (null == cache_rabbittIcon) {
			cache_rabbittIcon = new MiniImageInfo();
		}
		this.setRabbittIcon((MiniImageInfo) _is.read(cache_rabbittIcon, 5, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(type, "type");
		_ds.display(carrotAmount, "carrotAmount");
		_ds.display(rabbitAmount, "rabbitAmount");
		_ds.display(carrotIcon, "carrotIcon");
		_ds.display(rabbittIcon, "rabbittIcon");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		ExchangeOptionInfo t = (ExchangeOptionInfo) o;
		// All six fields must match; numbers and nested images both go through JceUtil.equals.
		return (JceUtil.equals(id, t.id) && JceUtil.equals(type, t.type)
				&& JceUtil.equals(carrotAmount, t.carrotAmount)
				&& JceUtil.equals(rabbitAmount, t.rabbitAmount)
				&& JceUtil.equals(carrotIcon, t.carrotIcon) && JceUtil
				.equals(rabbittIcon, t.rabbittIcon));
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields equals compares, so equal options hash alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(id),
				JceUtil.hashCode(type), JceUtil.hashCode(carrotAmount),
				JceUtil.hashCode(rabbitAmount),
				JceUtil.hashCode(carrotIcon),
				JceUtil.hashCode(rabbittIcon) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Returns null on CloneNotSupportedException; the two image objects are not copied
			// here.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		// The Parcel holds only the JCE bytes, decoded again by CREATOR through readFrom.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<ExchangeOptionInfo> CREATOR = new Parcelable.Creator<ExchangeOptionInfo>() {

		@Override
		public ExchangeOptionInfo createFromParcel(Parcel parcel) {
			byte __bytes[] = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(__bytes);
			ExchangeOptionInfo _object = new ExchangeOptionInfo();
			_object.readFrom(_is);
			return _object;
		}

		@Override
		public ExchangeOptionInfo[] newArray(int size) {
			return new ExchangeOptionInfo[size];
		}
	};

	/**
	 * Returns the package-qualified name; className returns the shorter form without the leading
	 * com.duowan segment.
	 */
	public String fullClassName() {
		return "com.duowan.oclive.ExchangeOptionInfo";
	}

	public String className() {
		return "oclive.ExchangeOptionInfo";
	}

}
