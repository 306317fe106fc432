/*
 * Builds the request that updates a card. It holds a request header at tag 0, then the image URL,
 * width, height, template id, ocId and card id at tags 1 to 6. writeTo writes the header and every
 * numeric field each time, and the URL only when it is set; readFrom mirrors that layout and reads
 * the header as required. Parcelable support wraps the same encoding, so the tag numbers in
 * writeTo, readFrom and the field list must change together.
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

/**
 * 更新名片
 * 
 *
 */
public class UpdateArchiveCardReq extends JceStruct implements Cloneable, android.os.Parcelable{

	/**
	 * Decoding template for the header at tag 0; it is created on the first readFrom and shared by
	 * every instance.
	 */
	static BaseReq cacheBaseReq;
	
	public BaseReq baseReq = null;
	
	/**
	 * 图片地址
	 */
	public String imgUrl = "";
	
	/**
	 * 宽
	 */
	public int imgWidth = 0;
	
	/**
	 * 高
	 */
	public int imgHeight = 0;
	
	/**
	 * 模板id
	 */
	public long templateId = 0L;
	
	/**
	 * OCID
	 */
	public long ocId = 0L;
	
	/**
	 * 名片ID
	 */
	public long archiveCardId = 0L;
	
	/**
	 * Sets baseReq to null and reassigns the other fields their initializers, leaving an empty
	 * imgUrl and zero numbers. An instance built this way has no header, which readFrom treats as
	 * a required tag.
	 */
	public UpdateArchiveCardReq() {
		setBaseReq(null);
		setImgUrl(imgUrl);
		setImgWidth(imgWidth);
		setImgHeight(imgHeight);
		setTemplateId(templateId);
		setOcId(ocId);
		setArchiveCardId(archiveCardId);
	}
	
	/**
	 * Shallow copy: the clone shares the same baseReq object, and null is returned if cloning is
	 * refused.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
		
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(baseReq, "baseReq");
		_ds.display(imgUrl, "imgUrl");
		_ds.display(imgWidth, "imgWidth");
		_ds.display(imgHeight, "imgHeight");
		_ds.display(templateId, "templateId");
		_ds.display(ocId, "ocId");
		_ds.display(archiveCardId, "archiveCardId");
	}
	
	/**
	 * All seven fields must match through JceUtil.equals, and the getClass check rejects
	 * subclasses.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || getClass() != o.getClass()) {
			return false;
		}
		UpdateArchiveCardReq t = (UpdateArchiveCardReq) o;
		if (!JceUtil.equals(baseReq, t.baseReq)) {
			return false;
		}
		if (!JceUtil.equals(imgUrl, t.imgUrl)) {
			return false;
		}
		if (!JceUtil.equals(imgWidth, t.imgWidth)) {
			return false;
		}
		if (!JceUtil.equals(imgHeight, t.imgHeight)) {
			return false;
		}
		if (!JceUtil.equals(templateId, t.templateId)) {
			return false;
		}
		if (!JceUtil.equals(ocId, t.ocId)) {
			return false;
		}
		if (!JceUtil.equals(archiveCardId, t.archiveCardId)) {
			return false;
		}
		return true;
	}
	
	public long getArchiveCardId() {
		return archiveCardId;
	}
	
	public BaseReq getBaseReq() {
		return baseReq;
	}
	
	public int getImgHeight() {
		return imgHeight;
	}
	
	public String getImgUrl() {
		return imgUrl;
	}
	
	public int getImgWidth() {
		return imgWidth;
	}
	
	public long getOcId() {
		return ocId;
	}
	
	public long getTemplateId() {
		return templateId;
	}
	
	/**
	 * Seven hashes are folded by Arrays.hashCode, so the hash of field i is multiplied by 31 to
	 * the power 6-i. baseReq's hash, for example, is multiplied by 887503681, that is 31^6, and
	 * int overflow wraps silently.
	 */
	public int hashCode() {
		int[] v = new int[7];
		v[0] = JceUtil.hashCode(baseReq);
		v[1] = JceUtil.hashCode(imgUrl);
		v[2] = JceUtil.hashCode(imgWidth);
		v[3] = JceUtil.hashCode(imgHeight);
		v[4] = JceUtil.hashCode(templateId);
		v[5] = JceUtil.hashCode(ocId);
		v[6] = JceUtil.hashCode(archiveCardId);
		return Arrays.hashCode(v);
	}
	
	/**
	 * Only tag 0 is read as required. The reads for tags 2 to 6 pass each field's current value to
	 * the stream as the default for that tag.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cacheBaseReq) {
			cacheBaseReq = new BaseReq();
		}
		setBaseReq((BaseReq)	_is.read(cacheBaseReq, 0, true));
		setImgUrl(_is.readString(1, false));
		setImgWidth(_is.read(imgWidth, 2, false));
		setImgHeight(_is.read(imgHeight, 3, false));
		setTemplateId(_is.read(templateId, 4, false));
		setOcId(_is.read(ocId, 5, false));
		setArchiveCardId(_is.read(archiveCardId, 6, false));
	}
	
	public void setArchiveCardId(long archiveCardId) {
		this.archiveCardId = archiveCardId;
	}
	
	public void setBaseReq(BaseReq baseReq) {
		this.baseReq = baseReq;
	}
	
	public void setImgHeight(int imgHeight) {
		this.imgHeight = imgHeight;
	}
	
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}
	
	public void setOcId(long ocId) {
		this.ocId = ocId;
	}
	
	public void setTemplateId(long templateId) {
		this.templateId = templateId;
	}
	
	/**
	 * baseReq is written without a null check, matching the required flag that readFrom uses for
	 * tag 0; imgUrl is skipped when null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(baseReq, 0);
		if (null != imgUrl) {
			_os.write(imgUrl, 1);
		}
		_os.write(imgWidth, 2);
		_os.write(imgHeight, 3);
		_os.write(templateId, 4);
		_os.write(ocId, 5);
		_os.write(archiveCardId, 6);
	}
	
	/**
	 * Stores the JCE encoding as one byte array; CREATOR reads that array back.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	
	public UpdateArchiveCardReq(BaseReq baseReq, String imgUrl, int imgWidth, int imgHeight, long templateId, long ocId, long archiveCardId) {
		setBaseReq(baseReq);
		setImgUrl(imgUrl);
		setImgWidth(imgWidth);
		setImgHeight(imgHeight);
		setTemplateId(templateId);
		setOcId(ocId);
		setArchiveCardId(archiveCardId);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Wraps the parcel's byte array in a JCE stream and decodes it into a default instance.
	 */
	public static final Parcelable.Creator<UpdateArchiveCardReq> CREATOR = new Parcelable.Creator<UpdateArchiveCardReq>() {
		@Override
		public UpdateArchiveCardReq createFromParcel(Parcel parcel) {
			final byte[] v = parcel.createByteArray();
			final JceInputStream _is = new JceInputStream();
			_is.wrap(v);
			final UpdateArchiveCardReq res = new UpdateArchiveCardReq();
			res.readFrom(_is);
			return res;
		}
		
		@Override
		public UpdateArchiveCardReq[] newArray(final int len) {
			return new UpdateArchiveCardReq[len];
		}
	};
	
	public String className() {
		return "oclive.UpdateArchiveCardReq";
	}
	
	public String fullClassName() {
		return "com.duowan.oclive.UpdateArchiveCardReq";
	}
}
