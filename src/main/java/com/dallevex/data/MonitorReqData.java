package com.dallevex.data;

import java.util.ArrayList;

/**
 * One metric for {@link com.dallevex.mtp.api.MTPApi#MONITOR}: its name ({@link #sMetricName}), its
 * dimensions ({@link #vDimension}) and its fields ({@link #vField}).
 */
public class MonitorReqData {
    /** metric name */
    public String sMetricName = "";
    /** dimensions */
    public ArrayList<DimensionWrapper> vDimension = new ArrayList<>();
    /** fields */
    public ArrayList<FieldWrapper> vField = new ArrayList<>();

    public static class DimensionWrapper {
        public final String name;
        public final String value;

        public DimensionWrapper(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class FieldWrapper {
        public final String name;
        public final long value;

        public FieldWrapper(String name, long value) {
            this.name = name;
            this.value = value;
        }
    }
}
