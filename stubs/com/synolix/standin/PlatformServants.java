// Stand-in for the platform SDKs' services (not served), answered on the stand-in server's port: the online
// servant (onlineui), the monitor's metric servant (metric), the QIMEI device-id service (/v2/query), and face
// verification's face id service (getfaceid) and result report (reportStatus).
package com.synolix.standin;

import com.dallevex.mtpdemo.http.UserEventReq;
import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.jce.MetricDetailSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * reply answers what is meant for these services, and gives null for anything else. A QIMEI query
 * is no WUP packet: its body is the SDK's token (Base64 of "appKey=..&model=..&androidId=.."), and
 * its answer {"q16": .., "q36": ..} holds ids of 16 and 36 hex digits computed from the token's
 * device fields, so one device always gets the same ids. onlineui.OnUserEvent and
 * metric.reportDetailV2 answer code 0 when their request (if any) reads as UserEventReq or
 * MetricDetailSet, and BAD_REQUEST when it does not. Face verification posts JSON objects: a face id
 * request (it has "webankAppId") is answered {"code":"0","msg":"ok","result":{"faceId":..}} with 32 hex
 * digits computed from its orderNo, so one order always gets the same face id; a result report (it has
 * "passed") is kept, for the process's life, in faceReports and answered {"returnCode":0}.
 */
public final class PlatformServants {

    public static final int BAD_REQUEST = -2;

    private static final List<String> FACE_REPORTS = new CopyOnWriteArrayList<>();

    private PlatformServants() {
    }

    static byte[] reply(byte[] body) {
        String token = qimeiToken(body);
        if (token != null) {
            return qimei(token);
        }
        JsonObject json = jsonObject(body);
        if (json != null && json.has("webankAppId")) {
            String faceId = sha256Hex(json.has("orderNo") ? json.get("orderNo").getAsString() : "").substring(0, 32);
            return ("{\"code\":\"0\",\"msg\":\"ok\",\"result\":{\"faceId\":\"" + faceId + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (json != null && json.has("passed")) {
            FACE_REPORTS.add(json.toString());
            return "{\"returnCode\":0}".getBytes(StandardCharsets.UTF_8);
        }
        UniPacket request = new UniPacket();
        try {
            request.decode(body);
        } catch (RuntimeException e) {
            return null;
        }
        String function = request.getServantName() + "." + request.getFuncName();
        boolean read;
        if (function.equals("onlineui.OnUserEvent")) {
            read = reads(request, new UserEventReq());
        } else if (function.equals("metric.reportDetailV2")) {
            read = reads(request, new MetricDetailSet());
        } else {
            return null;
        }
        UniPacket response = new UniPacket();
        response.useVersion3();
        response.setServantName(request.getServantName());
        response.setFuncName(request.getFuncName());
        response.setRequestId(request.getRequestId());
        response.put("", read ? 0 : BAD_REQUEST);
        return response.encode();
    }

    /** The face verification results reported so far (their JSON texts), oldest first. */
    public static List<String> faceReports() {
        return Collections.unmodifiableList(FACE_REPORTS);
    }

    /** Whether the request's tReq, when there is one, reads as proxy's type. */
    private static boolean reads(UniPacket request, Object proxy) {
        try {
            request.get("tReq", proxy);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The JSON object body holds, or null when it is none (a WUP packet never starts with '{'). */
    private static JsonObject jsonObject(byte[] body) {
        if (body.length == 0 || body[0] != '{') {
            return null;
        }
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The token's text when body is a QIMEI token, else null. */
    private static String qimeiToken(byte[] body) {
        try {
            String text = new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8);
            return text.startsWith("appKey=") ? text : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] qimei(String token) {
        StringBuilder device = new StringBuilder();
        for (String field : token.split("&")) {
            if (!field.startsWith("appKey=")) {
                device.append(field).append('&');
            }
        }
        String hex = sha256Hex(device.toString());
        String json = "{\"q16\":\"" + hex.substring(0, 16) + "\",\"q36\":\"" + hex.substring(16, 52) + "\"}";
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static String sha256Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
