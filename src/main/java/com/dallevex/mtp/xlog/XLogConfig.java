/*
 * Collects logging settings through a chained builder and copies them into final fields that
 * XLogClient.init reads from the same package. The builder checks nothing, so a bad value only
 * shows up when init rejects the config. That happens for a level outside 0 to 6, a mode other
 * than 0 or 1, a null log directory or name prefix, or a negative size or count.
 */
package com.dallevex.mtp.xlog;

public class XLogConfig {
    public static class Builder{
        /**
         * With the defaults, every number is 0 and every string is empty. These pass init's checks
         * unless a setter later stores null or an out-of-range value.
         */
        boolean isConsoleLogOpen=false;

        int level=0;

        int mode=0;

        String cacheDir="";

        String logDir="";

        String namePrefix="";

        long maxFileByteSize=0;

        int maxFileCount=0;

        public Builder() {
        }

        /**
         * Each call builds a new config from the builder's current values. The builder can then be
         * changed and reused for another config.
         */
        public XLogConfig build(){
            return new XLogConfig(this);
        }

        public Builder isConsoleLogOpen(boolean isOpen){
            isConsoleLogOpen=isOpen;
            return this;
        }

        public Builder setCacheDir(String cacheDir){
            this.cacheDir=cacheDir;
            return this;
        }

        public Builder setLevel(int level){
            this.level=level;
            return this;
        }

        public Builder setLogDir(String logDir){
            this.logDir=logDir;
            return this;
        }

        public Builder setMaxFileByteSize(long size){
            this.maxFileByteSize=size;
            return this;
        }

        public Builder setMaxFileCount(int maxCount){
            this.maxFileCount=maxCount;
            return this;
        }

        public Builder setMode(int mode){
            this.mode=mode;
            return this;
        }

        public Builder setNamePrefix(String namePrefix){
            this.namePrefix=namePrefix;
            return this;
        }

    }

    final boolean isConsoleLogOpen;

    final int level;

    final int mode;

    final String cacheDir;

    final String logDir;

    final String namePrefix;

    final long maxFileByteSize;

    final int maxFileCount;

    private XLogConfig(Builder builder){
        this.isConsoleLogOpen=builder.isConsoleLogOpen;
        this.level=builder.level;
        this.mode=builder.mode;
        this.cacheDir=builder.cacheDir;
        this.logDir=builder.logDir;
        this.namePrefix=builder.namePrefix;
        this.maxFileCount=builder.maxFileCount;
        this.maxFileByteSize=builder.maxFileByteSize;
    }

}
