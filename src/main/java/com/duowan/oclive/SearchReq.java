/*
 * Encodes a request with a required BaseReq at tag 0, followed by optional fields: an int type at
 * tag 1, two strings at tags 2 and 3, and an int orderType at tag 4. writeTo and readFrom form the
 * JCE encoding pair, and both must keep the same tag for each field. The Parcel path simply moves
 * those encoded bytes. equals, hashCode and display all use the same five fields, so a field added
 * to one of them needs adding to all three.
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

public class SearchReq extends JceStruct implements Cloneable, Parcelable {
    public BaseReq baseReq = null;
    public int type = 0;
    public String searchKey = "";
    public String cursor = "";
    public int orderType = 0;

    /**
     * The setters reassign the defaults: null baseReq, 0 for both ints, and empty strings for
     * searchKey and cursor.
     */
    public SearchReq() {
        setBaseReq(this.baseReq);
        setType(this.type);
        setSearchKey(this.searchKey);
        setCursor(this.cursor);
        setOrderType(this.orderType);
    }

    public SearchReq(BaseReq baseReq, int type, String searchKey, String cursor, int orderType) {
        setBaseReq(baseReq);
        setType(type);
        setSearchKey(searchKey);
        setCursor(cursor);
        setOrderType(orderType);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public BaseReq getBaseReq() {
        return this.baseReq;
    }

    public void setBaseReq(BaseReq baseReq) {
        this.baseReq = baseReq;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getCursor() {
        return this.cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseReq, "baseReq");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.searchKey, "searchKey");
        jceDisplayer.display(this.cursor, "cursor");
        jceDisplayer.display(this.orderType, "orderType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchReq searchReq = (SearchReq) obj;
        // The exact class must match, then all five fields must match through JceUtil.equals, in
        // tag order.
        if (!JceUtil.equals(this.baseReq, searchReq.baseReq) || !JceUtil.equals(this.type, searchReq.type) || !JceUtil.equals(this.searchKey, searchReq.searchKey) || !JceUtil.equals(this.cursor, searchReq.cursor) || !JceUtil.equals(this.orderType, searchReq.orderType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The field hashes are folded in tag order through Arrays.hashCode. With the same five
        // field values, two instances give the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseReq), JceUtil.hashCode(this.type), JceUtil.hashCode(this.searchKey), JceUtil.hashCode(this.cursor), JceUtil.hashCode(this.orderType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static BaseReq template is made once and reused for every decode of tag 0. The true
        // argument makes that tag required.
        if (cache_baseReq == null) {
            cache_baseReq = new BaseReq();
        }
        setBaseReq((BaseReq) jceInputStream.read(cache_baseReq, 0, true));
        // For the int fields, the current value is passed as the fallback. On a fresh instance, an
        // absent tag 1 or 4 therefore leaves type or orderType at 0.
        setType(jceInputStream.read(this.type, 1, false));
        // Both strings are read as optional from tags 2 and 3.
        setSearchKey(jceInputStream.readString(2, false));
        setCursor(jceInputStream.readString(3, false));
        setOrderType(jceInputStream.read(this.orderType, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.baseReq, 0);
        // type and orderType are written every time. With the defaults, for example, the encoding
        // holds tag 0, tag 1 with 0, the empty strings at tags 2 and 3, and tag 4 with 0.
        jceOutputStream.write(this.type, 1);
        String searchKey = this.searchKey;
        // A null searchKey or cursor is skipped, which removes that tag from the encoding
        // completely.
        if (searchKey != null) {
            jceOutputStream.write(searchKey, 2);
        }
        String cursor = this.cursor;
        if (cursor != null) {
            jceOutputStream.write(cursor, 3);
        }
        jceOutputStream.write(this.orderType, 4);
    }

    public String className() {
        return "oclive.SearchReq";
    }

    public String fullClassName() {
        return "com.duowan.oclive.SearchReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static BaseReq cache_baseReq;
    public static final Parcelable.Creator<SearchReq> CREATOR = new Parcelable.Creator<SearchReq>() {
        @Override
        public SearchReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            SearchReq searchReq = new SearchReq();
            searchReq.readFrom(jceInputStream);
            return searchReq;
        }

        @Override
        public SearchReq[] newArray(int i) {
            return new SearchReq[i];
        }
    };
}
