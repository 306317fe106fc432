/*
 * Carries a response made of a BaseRsp, a map from string keys to ArchiveAttributeInfo and a list
 * of ArchiveGroupInfo, and converts it to and from JCE bytes under tags 0, 1 and 2. writeTo and
 * readFrom must use the same tag for each field. writeToParcel and CREATOR send that same JCE
 * encoding through an Android Parcel as one byte array. readFrom depends on static template
 * objects that are built on first use and then shared by every instance.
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

public class GetArchivesByOCRsp extends JceStruct implements Cloneable, Parcelable {

    public BaseRsp baseRsp = null;
    public Map<String, ArchiveAttributeInfo> attributeInfos = null;
    public ArrayList<ArchiveGroupInfo> groupInfos = null;

    /**
     * Each setter is given the field's own current value, so all three fields are still null after
     * construction.
     */
    public GetArchivesByOCRsp() {
        setBaseRsp(this.baseRsp);
        setAttributeInfos(this.attributeInfos);
        setGroupInfos(this.groupInfos);
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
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
        return "oclive.GetArchivesByOCRsp";
    }

    public String fullClassName() {
        return "com.duowan.oclive.GetArchivesByOCRsp";
    }

    /**
     * Appends each field to sb under its name, in tag order, at indent level i.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(sb, i);

        jcedisplayer.display(this.baseRsp, "baseRsp");
        jcedisplayer.display(this.attributeInfos, "attributeInfos");
        jcedisplayer.display(this.groupInfos, "groupInfos");
    }

    /**
     * Equality holds only for an object of exactly this class, not a subclass.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetArchivesByOCRsp getarchivesbyocrsp = (GetArchivesByOCRsp) o;

        // The nested conditionals return false at the first field that differs under
        // JceUtil.equals, and return true only when all three match.
        return !JceUtil.equals(this.baseRsp, getarchivesbyocrsp.baseRsp) ? false : (!JceUtil.equals(this.attributeInfos, getarchivesbyocrsp.attributeInfos) ? false : !JceUtil.equals(this.groupInfos, getarchivesbyocrsp.groupInfos) ? false : true);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so objects that are equal give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseRsp), JceUtil.hashCode(this.attributeInfos), JceUtil.hashCode(this.groupInfos)});
    }

    /**
     * A null field is skipped and its tag never appears in the output. On reading, that field then
     * falls to whatever the reader returns for an absent tag.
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
     * The flags argument i is not used. The parcel receives only the byte array that writeTo
     * produces.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceoutputstream = new JceOutputStream();

        this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Creator<GetArchivesByOCRsp> CREATOR = new Creator<GetArchivesByOCRsp>() {
        public GetArchivesByOCRsp createFromParcel(Parcel parcel) {
            // Reads the byte array that writeToParcel wrote and decodes it into a fresh instance
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();

            jceinputstream.wrap(bytes);

            GetArchivesByOCRsp archivesbyocresp = new GetArchivesByOCRsp();

            archivesbyocresp.readFrom(jceinputstream);
            return archivesbyocresp;
        }

        public GetArchivesByOCRsp[] newArray(int i) {
            return new GetArchivesByOCRsp[i];
        }
    };

    public void readFrom(JceInputStream jceinputstream) {
        // The cached BaseRsp acts as a type template for decoding tag 0. It is created once and
        // reused by every later call on any instance.
        if (GetArchivesByOCRsp.cache_baseRsp == null) {
            GetArchivesByOCRsp.cache_baseRsp = new BaseRsp();
        }
        this.setBaseRsp((BaseRsp) jceinputstream.read(GetArchivesByOCRsp.cache_baseRsp, 0, false));
        if (GetArchivesByOCRsp.cache_attributeInfos == null) {
            // A map with one entry, an empty key and a default ArchiveAttributeInfo, gives the
            // reader sample key and value types for tag 1.
            GetArchivesByOCRsp.cache_attributeInfos = new HashMap<>();

            ArchiveAttributeInfo archiveattributeinfo = new ArchiveAttributeInfo();

            GetArchivesByOCRsp.cache_attributeInfos.put("", archiveattributeinfo);
        }
        this.setAttributeInfos((Map) (jceinputstream.read(GetArchivesByOCRsp.cache_attributeInfos, 1, false)));
        if (GetArchivesByOCRsp.cache_groupInfos == null) {
            // A one-element list likewise supplies the element type for decoding tag 2.
            GetArchivesByOCRsp.cache_groupInfos = new ArrayList<>();

            ArchiveGroupInfo archivegroupinfo = new ArchiveGroupInfo();

            GetArchivesByOCRsp.cache_groupInfos.add(archivegroupinfo);
        }
        this.setGroupInfos((ArrayList) (jceinputstream.read(GetArchivesByOCRsp.cache_groupInfos, 2, false)));
    }

    /**
     * The map and list are stored as the same references the caller passed, so later changes by
     * the caller show through.
     */
    public GetArchivesByOCRsp(BaseRsp rsp, Map<String, ArchiveAttributeInfo> map, ArrayList<ArchiveGroupInfo> list) {
        this.setBaseRsp(rsp);
        this.setAttributeInfos(map);
        this.setGroupInfos(list);
    }

    /**
     * Templates shared by all instances. They stay null until the first readFrom call.
     */
    static BaseRsp cache_baseRsp = null;
    static Map<String, ArchiveAttributeInfo> cache_attributeInfos = null;
    static ArrayList<ArchiveGroupInfo> cache_groupInfos = null;
}
