/*
 * Holds a generic result made of a numeric code, a message and a result string, as a JCE struct at
 * tags 0, 1 and 2, and carries it through an Android Parcel. writeToParcel encodes the struct with
 * writeTo into one byte array. CREATOR wraps that array in a JceInputStream and refills a new
 * ResultRsp through readFrom. hashCode and equals cover the same three fields, and display lists
 * them in tag order.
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
 * 通用结果数据结构
 **/
public class ResultRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Must mirror writeToParcel: it expects exactly one byte array holding the whole JCE-encoded
     * struct.
     */
    public static final Creator<ResultRsp> CREATOR = new Creator<ResultRsp>() {
        @Override
        public ResultRsp createFromParcel(Parcel p) {
            byte[] temp = p.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(temp);

            ResultRsp msg = new ResultRsp();
            msg.readFrom(is);

            return msg;
        }

        @Override
        public ResultRsp[] newArray(int size) {
            return new ResultRsp[size];
        }
    };

    public int code = 0;

    public String msg = "";

    public String result = "";

    /**
     * Setters receive the initial values, so a new result starts with code 0 and with msg and
     * result empty.
     */
    public ResultRsp() {
        this.setCode(this.code);
        this.setMsg(this.msg);
        this.setResult(this.result);
    }

    public ResultRsp(int code, String msg, String result) {
        this.setCode(code);
        this.setMsg(msg);
        this.setResult(result);

    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return this.result;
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
        // Combines the JceUtil hashes of code, msg and result, in that order, into one array hash,
        // matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.result)});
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

        ResultRsp other = (ResultRsp) o;
        return (JceUtil.equals(this.code, other.code)) && (JceUtil.equals(this.msg, other.msg)) && (JceUtil.equals(this.result, other.result));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.code, "code");
        _os.display(this.msg, "msg");
        _os.display(this.result, "result");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // code is primitive and is always written at tag 0; msg and result are written only when
        // not null.
        _os.write(this.code, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.result) {
            _os.write(this.result, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are read as optional; the current value of code is passed along with tag
        // 0.
        this.setCode(_is.read(this.code, 0, false));
        this.setMsg(_is.readString(1, false));
        this.setResult(_is.readString(2, false));

    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        p.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "HomePage_ui.ResultRsp";
    }

    public String fullClassName() {
        return "com.duowan.HomePage_ui.ResultRsp";
    }
}
