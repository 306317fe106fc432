/*
 * Holds a reply made of a BaseRsp under JCE tag 0 and a list of TrendsTagInfo under tag 1, and
 * converts it to and from JCE bytes and an Android Parcel. writeToParcel serializes through
 * writeTo into one byte array. CREATOR decodes such an array into a new instance by wrapping it in
 * a JceInputStream and calling readFrom. The static cache fields act only as samples for the
 * reader, and readFrom fills them on first use. Tags must match between writeTo and readFrom.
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

public class GetTrendsAttendsTopicsRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Shared by every instance and built lazily inside readFrom, these are never set by the
     * constructors.
     */
    static BaseRsp cache_baseRsp;
    static ArrayList<TrendsTagInfo> cache_topics;
    public static final Parcelable.Creator<GetTrendsAttendsTopicsRsp> CREATOR = new Parcelable.Creator<GetTrendsAttendsTopicsRsp>() {
        // The parcel must be positioned at a byte array produced by writeToParcel.
        public GetTrendsAttendsTopicsRsp createFromParcel(Parcel parcel){
            byte[] b = parcel.createByteArray();

            JceInputStream s = new JceInputStream();
            s.wrap(b);

            GetTrendsAttendsTopicsRsp _t = new GetTrendsAttendsTopicsRsp();
            _t.readFrom(s);
            return _t;
        }

        public GetTrendsAttendsTopicsRsp[] newArray(int size){
            return new GetTrendsAttendsTopicsRsp[size];
        }
    };
    public BaseRsp baseRsp = null;
    public ArrayList<TrendsTagInfo> topics = null;

    public GetTrendsAttendsTopicsRsp() {
        setBaseRsp(this.baseRsp);
        setTopics(this.topics);
    }
    
    public GetTrendsAttendsTopicsRsp(BaseRsp baseRsp, ArrayList<TrendsTagInfo> topics) {
        setBaseRsp(baseRsp);
        setTopics(topics);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetTrendsAttendsTopicsRsp t = (GetTrendsAttendsTopicsRsp) o;
        // The topics lists are compared through JceUtil.equals, together with baseRsp.
        return JceUtil.equals(this.baseRsp, t.baseRsp)
                && JceUtil.equals(this.topics, t.topics);
    }

    public int hashCode() {
        // Hashes fold in field order; field hashes 5 and 9 give 31 * (31 + 5) + 9 = 1125.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.topics)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone and this instance share one topics list, and
            // adding to it through either affects both.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public void readFrom(JceInputStream _ios) {
        if (cache_baseRsp == null) {
            cache_baseRsp = new BaseRsp();       
        }
        setBaseRsp((BaseRsp)_ios.read(cache_baseRsp, 0, false));
        
        if (cache_topics == null) {
            // The sample list holds one TrendsTagInfo so the reader has an element to work from.
            cache_topics = new ArrayList<TrendsTagInfo>();
            TrendsTagInfo _t = new TrendsTagInfo();
            cache_topics.add(_t);
        }
        // Tag 1 is optional, as is tag 0, so a reply missing the topic list still decodes without
        // a required-field error.
        setTopics((ArrayList<TrendsTagInfo>)_ios.read(cache_topics, 1, false));
    }

    public void writeTo(JceOutputStream _ios) {
        // Null fields are not written, so the stream carries only the fields that are present.
        if (this.baseRsp != null) {
            _ios.write(this.baseRsp, 0);
        }
        if (this.topics != null) {
            _ios.write(this.topics, 1);
        }
    }

    public void writeToParcel(Parcel _parcel, int flags){
    	// The bytes go into the parcel as one array, the form that CREATOR expects.
    	JceOutputStream tmpOs = new JceOutputStream();
        this.writeTo(tmpOs);
        _parcel.writeByteArray(tmpOs.toByteArray());
    }
    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints each field under its own name at the given indent level.
        _ds.display(this.baseRsp, "baseRsp");
        _ds.display(this.topics, "topics");
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public ArrayList<TrendsTagInfo> getTopics() {
        return this.topics;
    }

    public void setTopics(ArrayList<TrendsTagInfo> topics) {
        this.topics = topics;
    }

    public int describeContents(){
        // Only plain bytes go into the parcel, so no file descriptor flag is reported.
        return 0;
    }

    public String className() {
        // The short name drops the com.duowan prefix that fullClassName keeps.
        return "oclive.GetTrendsAttendsTopicsRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetTrendsAttendsTopicsRsp";
    }
}
