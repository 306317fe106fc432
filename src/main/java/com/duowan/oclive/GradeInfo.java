/*
 * Represents a grade as an integer level, a name and an integer worth. writeTo and readFrom pair
 * the three fields with tags 0, 1 and 2, reading every tag as optional, and the Parcelable methods
 * carry that encoding across processes as one byte array decoded through readFrom on a new
 * instance. equals and hashCode both cover all three fields.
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

public class GradeInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * A new GradeInfo holds grade 0, an empty name and worth 0, because the setters only re-store
     * the field initializers.
     */
    public GradeInfo() {
        setGrade(grade);
        setName(name);
        setWorth(worth);
    }

    public GradeInfo(int grade, String name, int worth) {
        setGrade(grade);
        setName(name);
        setWorth(worth);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return object;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(grade, "grade");
        jceDisplayer.display(name, "name");
        jceDisplayer.display(worth, "worth");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        GradeInfo other = (GradeInfo) object;
        // Together with the exact-class check above, two grades with equal numbers but different
        // names are not equal.
        return JceUtil.equals(grade, other.grade) && JceUtil.equals(name, other.name) && JceUtil.equals(worth, other.worth);
    }

    public String fullClassName() {
        return "com.duowan.oclive.GradeInfo";
    }

    public String className() {
        return "oclive.GradeInfo";
    }

    public int getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public int getWorth() {
        return worth;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over three element hashes gives 29791 + 961*h0 + 31*h1 + h2 in int
        // arithmetic, so large values wrap on overflow.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(grade),
                JceUtil.hashCode(name),
                JceUtil.hashCode(worth)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read as optional; for the int fields the current value is passed as the
        // fallback, and name takes whatever readString returns.
        setGrade(jceInputStream.read(grade, 0, false));
        setName(jceInputStream.readString(1, false));
        setWorth(jceInputStream.read(worth, 2, false));
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // name is skipped when null, so a decoder sees tag 1 absent; grade and worth are always
        // written.
        jceOutputStream.write(grade, 0);
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        jceOutputStream.write(worth, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * createFromParcel expects a parcel written by writeToParcel, holding exactly one byte array
     * with the encoding.
     */
    public static final Creator<GradeInfo> CREATOR = new Creator<GradeInfo>() {
        @Override
        public GradeInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            GradeInfo gradeInfo = new GradeInfo();
            gradeInfo.readFrom(jceInputStream);
            return gradeInfo;
        }

        @Override
        public GradeInfo[] newArray(int n) {
            return new GradeInfo[n];
        }
    };

    public int grade = 0;
    public String name = "";
    public int worth = 0;

}
