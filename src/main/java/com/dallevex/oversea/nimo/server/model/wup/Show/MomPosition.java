/*
 * Carries three strings and two doubles as one Jce struct. writeTo puts them under tags 0 to 4 in
 * declaration order, and readFrom reads the same tags back. Strings start empty and are written
 * only when non-null, while both doubles are always written. equals matches all five values, and
 * display prints them with their field names.
 */
package com.dallevex.oversea.nimo.server.model.wup.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MomPosition extends JceStruct implements Cloneable {
    public String sContory;
    public String sCity;
    public String sPoint;
    public double iLongitude;
    public double iLatitude;

    /**
     * Defaults are empty strings and 0.0, so a freshly built object writes all five tags. The
     * setter calls that follow store the same values again, since each setter only assigns.
     */
    public MomPosition() {
        this.sContory = "";
        this.sCity = "";
        this.sPoint = "";
        this.iLongitude = 0.0;
        this.iLatitude = 0.0;
        this.setSContory(this.sContory);
        this.setSCity(this.sCity);
        this.setSPoint(this.sPoint);
        this.setILongitude(this.iLongitude);
        this.setILatitude(this.iLatitude);
    }

    /**
     * Arguments are stored as given; a null string here leaves its tag out when writeTo runs.
     */
    public MomPosition(String sContory, String sCity, String sPoint, double iLongitude, double iLatitude) {
        this.sContory = sContory;
        this.sCity = sCity;
        this.sPoint = sPoint;
        this.iLongitude = iLongitude;
        this.iLatitude = iLatitude;
        this.setSContory(this.sContory);
        this.setSCity(this.sCity);
        this.setSPoint(this.sPoint);
        this.setILongitude(this.iLongitude);
        this.setILatitude(this.iLatitude);
    }

    /**
     * Copies through super.clone. If that throws CloneNotSupportedException, the exception is
     * dropped and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sContory, "sContory");
        _ds.display(this.sCity, "sCity");
        _ds.display(this.sPoint, "sPoint");
        _ds.display(this.iLongitude, "iLongitude");
        _ds.display(this.iLatitude, "iLatitude");
    }

    /**
     * All five fields must match. The two doubles are compared through JceUtil.equalDoubles rather than ==.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MomPosition.class != o.getClass()) {
            return false;
        } else {
            MomPosition t = (MomPosition)o;
            return JceUtil.equals(this.sContory, t.sContory) && JceUtil.equals(this.sCity, t.sCity) && JceUtil.equals(this.sPoint, t.sPoint) && JceUtil.equalDoubles(this.iLongitude, t.iLongitude) && JceUtil.equalDoubles(this.iLatitude, t.iLatitude);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * All five tags are optional. Each double read passes the field's current value as its
     * fallback, so with tag 3 missing, iLongitude stays at 0.0 on a fresh object, or at whatever
     * value was set before. The strings take no fallback, and their read result replaces the
     * field.
     */
    public void readFrom(JceInputStream _is) {
        this.setSContory(_is.readString(0, false));
        this.setSCity(_is.readString(1, false));
        this.setSPoint(_is.readString(2, false));
        this.setILongitude(_is.read(this.iLongitude, 3, false));
        this.setILatitude(_is.read(this.iLatitude, 4, false));
    }

    /**
     * Null strings skip tags 0 to 2. Tags 3 and 4 always follow, in the order readFrom reads them.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sContory != null) {
            _os.write(this.sContory, 0);
        }

        if (this.sCity != null) {
            _os.write(this.sCity, 1);
        }

        if (this.sPoint != null) {
            _os.write(this.sPoint, 2);
        }

        _os.write(this.iLongitude, 3);
        _os.write(this.iLatitude, 4);
    }

    public String getSContory() {
        return this.sContory;
    }

    public void setSContory(String sContory) {
        this.sContory = sContory;
    }

    public String getSCity() {
        return this.sCity;
    }

    public void setSCity(String sCity) {
        this.sCity = sCity;
    }

    public String getSPoint() {
        return this.sPoint;
    }

    public void setSPoint(String sPoint) {
        this.sPoint = sPoint;
    }

    public double getILongitude() {
        return this.iLongitude;
    }

    public void setILongitude(double iLongitude) {
        this.iLongitude = iLongitude;
    }

    public double getILatitude() {
        return this.iLatitude;
    }

    public void setILatitude(double iLatitude) {
        this.iLatitude = iLatitude;
    }

    /**
     * Both names are fixed literals and must be edited by hand if the class moves.
     */
    public String className() {
        return "Show.MomPosition";
    }

    public String fullClassName() {
        return "com.dallevex.oversea.nimo.server.model.wup.Show.MomPosition";
    }
}
