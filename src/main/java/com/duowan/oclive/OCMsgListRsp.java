/*
 * Response struct carrying a page of OC messages, serialized as JCE and carried in Parcels as one
 * JCE byte array. Either field may be null: writeTo skips null fields, and readFrom builds its
 * type templates on first use.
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

/**
 * Page of OC messages: baseRsp at number 0 and the messages at number 1.
 */
public class OCMsgListRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public ArrayList<OCMsgInfo> msgList = null;

    /**
     * Templates for readFrom, made once and shared by every instance; the list holds one OCMsgInfo
     * so the reader knows the element type.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<OCMsgInfo> cache_msgList;

    /**
     * Both fields start null.
     */
    public OCMsgListRsp() {
        setBaseRsp(baseRsp);
        setMsgList(msgList);
    }

    public OCMsgListRsp(BaseRsp baseRsp, ArrayList<OCMsgInfo> msgList) {
        setBaseRsp(baseRsp);
        setMsgList(msgList);
    }

    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<OCMsgInfo> getMsgList() {
        return msgList;
    }

    public void setMsgList(ArrayList<OCMsgInfo> msgList) {
        this.msgList = msgList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the output, so their tags are absent for the reader.
        if (baseRsp != null) {
            _os.write(baseRsp, 0);
        }
        if (msgList != null) {
            _os.write(msgList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();
        }
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        // Built on the first read only; later reads reuse the same template.
        if (cache_msgList == null) {
            cache_msgList = new ArrayList<OCMsgInfo>();
            cache_msgList.add(new OCMsgInfo());
        }
        // The unchecked cast holds because the template is a list of OCMsgInfo.
        setMsgList((ArrayList<OCMsgInfo>) _is.read(cache_msgList, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints both fields by name through JceDisplayer at the given level.
        _ds.display(baseRsp, "baseRsp");
        _ds.display(msgList, "msgList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OCMsgListRsp that = (OCMsgListRsp) o;
        return JceUtil.equals(baseRsp, that.baseRsp)
                && JceUtil.equals(msgList, that.msgList);
    }

    @Override
    public int hashCode() {
        // Hash of the two JceUtil hashes, over the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp), JceUtil.hashCode(msgList)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Null comes back if cloning is refused.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<OCMsgListRsp> CREATOR = new Creator<OCMsgListRsp>() {
        @Override
        public OCMsgListRsp createFromParcel(Parcel source) {
            // Reads back the single byte array writeToParcel wrote and decodes it into a new
            // response.
            JceInputStream is = new JceInputStream();
            is.wrap(source.createByteArray());
            OCMsgListRsp struct = new OCMsgListRsp();
            struct.readFrom(is);
            return struct;
        }

        @Override
        public OCMsgListRsp[] newArray(int size) {
            return new OCMsgListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct goes in as JCE bytes, so the fields need no Parcel code of their own.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Name string without the com.duowan prefix.
     */
    public String className() {
        return "oclive.OCMsgListRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.OCMsgListRsp";
    }
}
