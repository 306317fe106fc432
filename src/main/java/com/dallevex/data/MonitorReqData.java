package com.dallevex.data;

import java.util.ArrayList;

/**
 * One metric for {@link com.dallevex.mtp.api.MTPApi#MONITOR}: its name ({@link #a}), its
 * dimensions ({@link #b}) and its fields ({@link #vField}).
 */
public class MonitorReqData {
    /** metric name */
    public String a = "";
    /** dimensions */
    public ArrayList<DimensionWrapper> b = new ArrayList<>();
    /** fields */
    public ArrayList<FieldWrapper> vField = new ArrayList<>();

    public static class DimensionWrapper {
        /** name */
        public final String a;
        /** value */
        public final String b;

        public DimensionWrapper(String name, String value) {
            a = name;
            b = value;
        }
    }

    public static class FieldWrapper {
        /** name */
        public final String a;
        /** value */
        public final long b;

        public FieldWrapper(String name, long value) {
            a = name;
            b = value;
        }
    }
}
