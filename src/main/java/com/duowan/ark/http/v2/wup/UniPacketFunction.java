/*
 * Base for HTTP calls whose body is a UniPacket built from a request object: subclasses supply the
 * servant and function names and createPacket, while buildBody and getPacket both call
 * createPacket on the current request. Headers mark the body as gzip, priority defaults to normal,
 * and toString lists the url, names and request.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.ark.data.transporter.param.ServiceParams;
import com.duowan.ark.http.Request;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.jce.wup.UniPacket;

import java.util.HashMap;
import java.util.Map;

public abstract class UniPacketFunction<Req, Rsp> extends HttpFunction<Rsp> implements ServiceParams {

    private Req request;

    /**
     * Each call builds and encodes a new packet, so with WupFunction every body takes a new
     * request id.
     */
    @Override
    public byte[] buildBody() {
        return createPacket(getRequest()).encode();
    }

    public Req getRequest() {
        return request;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map per call, built as an anonymous HashMap subclass, so changing one result
        // leaves later calls untouched.
        return new HashMap<String, String>() {
            {
                put("Accept-Encoding", "gzip");
                put("Content-Encoding", "gzip");
            }
        };
    }

    /**
     * Final, so subclasses cannot replace the parameters inherited from HttpFunction.
     */
    @Override
    public final Map<String, String> getParams() {
        return super.getParams();
    }

    public abstract String getServantName();

    public abstract String getFuncName();

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    public UniPacket getPacket() {
        return createPacket(getRequest());
    }

    @Override
    public String getBodyContentType() {
        return "application/multipart-formdata";
    }

    protected abstract UniPacket createPacket(Req request);

    /**
     * The string text of the request being send.
     *
     * @return The current description
     */
    protected String describeRequest(Req request) {
        return String.valueOf(request);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("url = ")
                .append(getUrl())
                .append(", servantName = ")
                .append(getServantName())
                .append(", funcName = ")
                .append(getFuncName());

        Req request = getRequest();
        // The request line is left out when no request is set.
        if (request != null) {
            builder.append("\nrequest --- ").append(describeRequest(request));
        }

        builder.append("\n[addr:").append(super.toString()).append("]");

        return builder.toString();
    }
}
