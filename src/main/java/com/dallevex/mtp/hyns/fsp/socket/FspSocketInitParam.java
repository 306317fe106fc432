/*
 * Parameter object with no fields, created only through its nested Builder.
 */
package com.dallevex.mtp.hyns.fsp.socket;

public class FspSocketInitParam {

    private FspSocketInitParam() {

    }

    public static final class Builder {

        public FspSocketInitParam build() {
            return new FspSocketInitParam();
        }
    }
}
