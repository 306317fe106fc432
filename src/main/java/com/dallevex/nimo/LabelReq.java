/*
 * Carries the language of a label list request as a JCE struct and lets it travel through an
 * Android Parcel. writeToParcel encodes the struct with writeTo into a JCE byte array and writes
 * that array to the parcel. CREATOR reads the array back, wraps it in a JceInputStream and fills a
 * new LabelReq through readFrom, so the two paths must stay symmetric.
 */
package com.dallevex.nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 标签列表接口 输入参数
 **/
public class LabelReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds a request from the single byte array written by writeToParcel; the field comes from
     * tag 0 of that array.
     */
    public static final Creator<LabelReq> CREATOR = new Creator<LabelReq>() {
        @Override
        public LabelReq createFromParcel(Parcel p) {
            byte[] temp = p.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(temp);

            LabelReq msg = new LabelReq();
            msg.readFrom(is);

            return msg;
        }

        @Override
        public LabelReq[] newArray(int size) {
            return new LabelReq[size];
        }
    };

    /**
     * Stored at JCE tag 0; a null value is left out by writeTo.
     */
    public String language = "";

    public LabelReq() {
        this.setLanguage(this.language);
    }

    public LabelReq(String language) {
        this.setLanguage(language);

    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return this.language;
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.language)});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;

        LabelReq other = (LabelReq) o;
        return (JceUtil.equals(this.language, other.language));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.language, "language");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.language) {
            _os.write(this.language, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional and stored through the setter.
        this.setLanguage(_is.readString(0, false));

    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        p.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "HomePage_ui.LabelReq";
    }

    public String fullClassName() {
        return "com.duowan.HomePage_ui.LabelReq";
    }
}
