/*
 * Carries a response made of a base response, a count of new items, a marker for the next page and
 * a list of content objects, and converts it between the JCE tagged binary form and Android
 * Parcels. writeTo and readFrom share tags 0 to 3, and CREATOR runs readFrom on a fresh instance
 * over the parcel's bytes. Every tag is optional on read. writeTo omits the two object fields when
 * they are null but writes the two numbers each time. Static templates, shared across instances,
 * tell the reader which types tags 0 and 3 hold.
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

public class GetUserTrendsRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;

    /**
     * 新动态数量
     */
    public int unreadCount = 0;

    /**
     * 下一页标识
     */
    public long nextTime = 0;

    /**
     * 列表数据
     */
    public ArrayList<ObjectContent> objList = null;

    /**
     * A new instance starts with a null baseRsp, a null objList and zero counts, which readFrom
     * passes as defaults.
     */
    public GetUserTrendsRsp() {
        setBaseRsp(baseRsp);
        setUnreadCount(unreadCount);
        setNextTime(nextTime);
        setObjList(objList);
    }

    public GetUserTrendsRsp(BaseRsp baseRsp, int unreadCount, long nextTime, ArrayList<ObjectContent> objList) {
        setBaseRsp(baseRsp);
        setUnreadCount(unreadCount);
        setNextTime(nextTime);
        setObjList(objList);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        GetUserTrendsRsp t = (GetUserTrendsRsp) o;
        // Compares all four fields after an exact class check.
        return (JceUtil.equals(baseRsp, t.baseRsp) && JceUtil.equals(unreadCount, t.unreadCount) && JceUtil.equals(nextTime, t.nextTime)
            && JceUtil.equals(objList, t.objList));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(baseRsp, "baseRsp");
        jd.display(unreadCount, "unreadCount");
        jd.display(nextTime, "nextTime");
        jd.display(objList, "objList");
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseRsp),
            JceUtil.hashCode(unreadCount),
            JceUtil.hashCode(nextTime),
            JceUtil.hashCode(objList)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_baseRsp) {
            cache_baseRsp = new BaseRsp();
        }
        // Unlike the request classes, tag 0 is optional here, so a response without a base object
        // still decodes.
        setBaseRsp((BaseRsp) _is.read(cache_baseRsp, 0, false));
        setUnreadCount(_is.read(unreadCount, 1, false));
        setNextTime(_is.read(nextTime, 2, false));

        // The list template holds a single ObjectContent so the reader knows the element type; it
        // is built on the first readFrom and shared afterwards.
        if (null == cache_objList) {
            cache_objList = new ArrayList<ObjectContent>();
            ObjectContent tmp = new ObjectContent();
            cache_objList.add(tmp);
        }
        setObjList((ArrayList<ObjectContent>) _is.read(cache_objList, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != baseRsp) {
            _os.write(baseRsp, 0);
        }
        // unreadCount and nextTime are written even when 0, so tags 1 and 2 are present in every
        // encoding.
        _os.write(unreadCount, 1);
        _os.write(nextTime, 2);
        // A null objList is not written; readFrom reads tag 3 as optional, so such bytes still
        // decode.
        if (null != objList) {
            _os.write(objList, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUserTrendsRsp> CREATOR = new Parcelable.Creator<GetUserTrendsRsp>() {
        @Override
        public GetUserTrendsRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] b = parcel.createByteArray();
            _is.wrap(b);
            GetUserTrendsRsp result = new GetUserTrendsRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetUserTrendsRsp[] newArray(int i) {
            return new GetUserTrendsRsp[i];
        }
    };

    public int describeContents() {
        return 0;
    }


    public BaseRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getNextTime() {
        return nextTime;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public ArrayList<ObjectContent> getObjList() {
        return objList;
    }

    public void setObjList(ArrayList<ObjectContent> objList) {
        this.objList = objList;
    }

    public String className() {
        return "oclive.GetUserTrendsRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetUserTrendsRsp";
    }

    static BaseRsp cache_baseRsp;

    /**
     * Shared template list; its one element fixes the decoded element type.
     */
    static ArrayList<ObjectContent> cache_objList;

}
