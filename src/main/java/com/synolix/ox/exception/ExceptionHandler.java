/*
 * Maps any throwable from a request to an ApiException. One that is already an ApiException is
 * returned unchanged; any other is wrapped with a code chosen by its class, keeping it as the
 * cause and its message.
 */
package com.synolix.ox.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

/**
 * Turns any error of a request into an ApiException with a code telling its kind.
 */
public class ExceptionHandler {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    public static ApiException handleException(Throwable t) {
        if (t instanceof ApiException) {
            return (ApiException) t;
        }
        // A null throwable gives a null message, matches no instanceof test and so ends as UNKNOWN
        // with a null cause.
        String message = t == null ? null : t.getMessage();
        if (t instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, message, t);
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, message, t);
        } else if (t instanceof SSLException) {
            return new ApiException(SSL_ERROR, message, t);
        } else if (t instanceof JsonParseException || t instanceof ParseException) {
            return new ApiException(PARSE_ERROR, message, t);
        }
        // Anything unmatched, such as another kind of IOException, gets code 1000.
        return new ApiException(UNKNOWN, message, t);
    }
}
