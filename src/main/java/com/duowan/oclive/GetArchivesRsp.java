/*
 * Holds a response of a BaseRsp, a string-keyed map of ArchiveAttributeInfo and a list of
 * ArchiveGroupInfo, with the same fields and tags 0, 1 and 2 as GetArchivesByOCRsp. writeTo
 * encodes the non-null fields, readFrom decodes them with help from static templates created on
 * first use, and writeToParcel and CREATOR wrap that JCE encoding in a Parcel byte array. Encoding
 * and decoding must keep the same tag per field.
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
import java.util.HashMap;
import java.util.Map;

public class GetArchivesRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public Map<String, ArchiveAttributeInfo> attributeInfos = null;
    public ArrayList<ArchiveGroupInfo> groupInfos = null;

    /**
     * Passing each field its own value leaves baseRsp, attributeInfos and groupInfos all null.
     */
    public GetArchivesRsp() {
        setBaseRsp(this.baseRsp);
        setAttributeInfos(this.attributeInfos);
        setGroupInfos(this.groupInfos);
    }

    /**
     * A caught CloneNotSupportedException makes this return null rather than throw.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneotsupportedexception) {
        }

        return o;
    }

    public String className() {
        return "oclive.GetArchivesRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetArchivesRsp";
    }

    /**
     * Appends the three fields to sb by name at indent level i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, i);

        jcedisplayer.display(this.baseRsp, "baseRsp");
        jcedisplayer.display(this.attributeInfos, "attributeInfos");
        jcedisplayer.display(this.groupInfos, "groupInfos");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // The local variable has the same name as the class. Until the end of this method,
        // GetArchivesRsp refers to the cast argument, not the type.
        GetArchivesRsp GetArchivesRsp = (GetArchivesRsp) o;

        // Compares the fields in tag order and stops with false at the first pair that
        // JceUtil.equals rejects.
        return !JceUtil.equals(this.baseRsp, GetArchivesRsp.baseRsp) ? false : (!JceUtil.equals(this.attributeInfos, GetArchivesRsp.attributeInfos) ? false : !JceUtil.equals(this.groupInfos, GetArchivesRsp.groupInfos) ? false : true);
    }

    public int hashCode() {
        // Uses exactly the fields equals checks, keeping hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.attributeInfos), JceUtil.hashCode(this.groupInfos)});
    }

    /**
     * Fields that are null are left out entirely rather than written as empty values.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != this.baseRsp) {
            jceoutputstream.write(this.baseRsp, 0);
        }
        if (null != this.attributeInfos) {
            jceoutputstream.write(this.attributeInfos, 1);
        }
        if (null != this.groupInfos) {
            jceoutputstream.write(this.groupInfos, 2);
        }
    }

    public BaseRsp getBaseRsp() {
        return this.baseRsp;
    }

    public void setBaseRsp(BaseRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    public Map<String, ArchiveAttributeInfo> getAttributeInfos() {
        return this.attributeInfos;
    }

    public void setAttributeInfos(Map<String, ArchiveAttributeInfo> attributeInfos) {
        this.attributeInfos = attributeInfos;
    }

    public ArrayList<ArchiveGroupInfo> getGroupInfos() {
        return this.groupInfos;
    }

    public void setGroupInfos(ArrayList<ArchiveGroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i plays no part. Only the writeTo bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();

        this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Creator<GetArchivesRsp> CREATOR = new Creator<GetArchivesRsp>() {
        public GetArchivesRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();

            jceinputstream.wrap(bytes);

            // This local also shares the class name, so the readFrom call on the next line is an
            // instance call on the new object.
            GetArchivesRsp GetArchivesRsp = new GetArchivesRsp();

            GetArchivesRsp.readFrom(jceinputstream);
            return GetArchivesRsp;
        }

        public GetArchivesRsp[] newArray(int i) {
            return new GetArchivesRsp[i];
        }
    };

    public void readFrom(JceInputStream jceinputstream) {
        // No local shadows the class name here, so GetArchivesRsp.cache_ names the shared static
        // templates.
        if (GetArchivesRsp.cache_baseRsp == null) {
            GetArchivesRsp.cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) jceinputstream.read(GetArchivesRsp.cache_baseRsp, 0, false));
        // The single entry, an empty key mapped to a default ArchiveAttributeInfo, only tells the
        // reader what key and value types tag 1 holds.
        if (GetArchivesRsp.cache_attributeInfos == null) {
            GetArchivesRsp.cache_attributeInfos = new HashMap<>();

            ArchiveAttributeInfo archiveattributeinfo = new ArchiveAttributeInfo();

            GetArchivesRsp.cache_attributeInfos.put("", archiveattributeinfo);
        }
        this.setAttributeInfos((Map) (jceinputstream.read(GetArchivesRsp.cache_attributeInfos, 1, false)));
        // A list holding one default ArchiveGroupInfo tells the reader the element type for tag 2.
        if (GetArchivesRsp.cache_groupInfos == null) {
            GetArchivesRsp.cache_groupInfos = new ArrayList<>();

            ArchiveGroupInfo groupInfo = new ArchiveGroupInfo();

            GetArchivesRsp.cache_groupInfos.add(groupInfo);
        }
        this.setGroupInfos((ArrayList) (jceinputstream.read(GetArchivesRsp.cache_groupInfos, 2, false)));
    }

    /**
     * Keeps the caller's map and list references as they are, without copying.
     */
    public GetArchivesRsp(BaseRsp rsp, Map<String, ArchiveAttributeInfo> map, ArrayList<ArchiveGroupInfo> list) {
        this.setBaseRsp(rsp);
        this.setAttributeInfos(map);
        this.setGroupInfos(list);
    }

    /**
     * Shared by every instance. They start as null and are filled by the first readFrom.
     */
    static BaseRsp cache_baseRsp = null;
    static Map<String, ArchiveAttributeInfo> cache_attributeInfos = null;
    static ArrayList<ArchiveGroupInfo> cache_groupInfos = null;
}
