package com.duowan.ark.http.v2;

import com.duowan.ark.http.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * One http call: where it goes, its body, headers and parameters; Rsp is the type of its response.
 */
public abstract class HttpFunction<Rsp> {

    public abstract String getUrl();

    protected abstract byte[] buildBody();

    public abstract String getBodyContentType();

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public Map<String, String> getParams() {
        return new HashMap<>();
    }

    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }
}
