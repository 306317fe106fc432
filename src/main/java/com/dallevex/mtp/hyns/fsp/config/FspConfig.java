/*
 * Settings for a test flag, an overseas flag and a header map, created through the nested Builder
 * and read through getters. Builder fields start at Java defaults, so an unset flag reads false
 * and an unset header is null. The map given to setHeader is stored by reference, so later changes
 * to that map show through getHeader.
 */
package com.dallevex.mtp.hyns.fsp.config;

import java.util.HashMap;

public class FspConfig {
    boolean isTest;
    boolean isOverSea;
    HashMap<String, String> header;

    public HashMap<String, String> getHeader() {
        return header;
    }

    public boolean isOverSea() {
        return isOverSea;
    }

    public boolean isTest() {
        return isTest;
    }

    @Override
    public String toString() {
        return "FspConfig{" +
                "isTest=" + isTest +
                ", isOverSea=" + isOverSea +
                ", header=" + header +
                '}';
    }

    /**
     * Private, so instances come only from Builder.build, which copies the builder's three current
     * values.
     */
    private FspConfig(boolean isTest, boolean isOverSea, HashMap<String, String> header) {
        this.isTest = isTest;
        this.isOverSea = isOverSea;
        this.header = header;
    }

    public static class Builder {
        boolean isTest;
        boolean isOverSea;
        HashMap<String, String> header;

        public Builder() {
        }

        public FspConfig build() {
            return new FspConfig(isTest, isOverSea, header);
        }

        public Builder setHeader(HashMap<String, String> header) {
            this.header = header;
            return this;
        }

        public Builder setOverSea(boolean overSea) {
            isOverSea = overSea;
            return this;
        }

        public Builder setTest(boolean test) {
            isTest = test;
            return this;
        }
    }

}
