package com.dallevex.mtp.hyns;

/**
 * One call of an API method, as its protocol encodes and decodes it.
 */
public abstract class NSFunction<T> {

    protected final NSMethod method;
    protected final NSTransporter transporter;

    public NSFunction(NSMethod method, NSTransporter transporter) {
        this.method = method;
        this.transporter = transporter;
    }

    public NSTransporter getTransporter() {
        return transporter;
    }

    /**
     * Where the call goes, or null to leave it to the transporter.
     */
    public abstract String getUrl();

    public abstract byte[] encode() throws NSException;

    public abstract NSResponse<T> decode(NSTransporter.Result result) throws NSException;

    @Override
    public String toString() {
        return String.valueOf(method);
    }
}
