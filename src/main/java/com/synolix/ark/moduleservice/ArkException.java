/*
 * Carries an integer code, an integer type and an optional reason as a checked throwable.
 * getMessage returns the same text as toString, so any logged message shows all three fields.
 */
package com.synolix.ark.moduleservice;

public class ArkException extends Throwable {
    private int code;
    private int type;
    private String reason;

    public ArkException(int code, int type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return toString();
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // reason prints as null when the two-argument constructor was used.
        return "ArkException{" +
                "reason='" + reason + '\'' +
                ", code=" + code +
                ", type=" + type +
                '}';
    }

    public ArkException(int code, int type, String reason) {
        this.code = code;
        this.type = type;
        this.reason = reason;
    }
}
