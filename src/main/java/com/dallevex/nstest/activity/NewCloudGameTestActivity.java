/*
 * Builds a list of demo buttons that exercise the cloud-game long link through the NS APIs. The
 * buttons send a send-only uplink request that carries a nested serialized login packet, make a
 * request/response call, register a downlink push listener, watch connection-state changes and
 * show the current IP and port. Most items share the link type captured at the start of initItems.
 * Downlink data goes to one static listener, which logs the raw bytes as hex and then parses them
 * as the same packet type used for uplink.
 */
package com.dallevex.nstest.activity;

import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.hy.UserLogin;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtpdemo.DemoListActivity;

import java.util.List;

public class NewCloudGameTestActivity extends DemoListActivity {


    @Override
    protected void initItems(List<Pair<String, View.OnClickListener>> items) {
        // The send-only request, push registration, state listener and link-info query all use
        // this captured link type; the second item uses a literal channel number instead.
        final LinkType linkType = LinkType.CLOUD_GAME_LONG_LINK;
        addItems("发送上行信息sendOnly", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The payload is built in two layers: the login struct is serialized into
                // packetBytes, then the whole outer packet is serialized again to form the request
                // body.
                CloudGamePacket cloudGameReq = new CloudGamePacket();
                cloudGameReq.sCommand = "userlogin";
                cloudGameReq.sToken = "none_tokrn";

                UserLogin login = new UserLogin();
                login.sRoomId = "123456";

                JceOutputStream jos = new JceOutputStream();
                login.writeTo(jos);
                cloudGameReq.packetBytes = jos.toByteArray();

                JceOutputStream jos2 = new JceOutputStream();
                cloudGameReq.writeTo(jos2);
                int len1 = jos2.toByteArray().length;

                // The request is send-only, yet the callback still runs and logs the error type
                // and code.
                Request request = new Request.Builder()
                        .channel(linkType.getTypeId())
                        .isSendOnly(true)
                        .cmdId(37)
                        .body(jos2.toByteArray())
                        .networkStatusSensitive(true)
                        .isNeedStat(false)
                        .build();

                NS.get(NSLongLinkApi.class).newCall(request).enqueue(new Callback() {
                    @Override
                    public void onResponse(byte[] responseData, int errType, int errCode) {
                        // A null response is logged with length -1 so that it can be told apart
                        // from an empty array, which logs 0.
                        Log.e("CloudTest", "errCode: " + errCode + ", errType: " + errType + ", datalen:" + (responseData == null ? -1 : responseData.length));
                    }
                });

            }
        }, true);

        addItems("发送上行信息一来一回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request is not send-only, so a reply is expected. The body is an empty byte
                // array, and stats and fast failure on no network are both turned off.
                Request request = new Request.Builder()
                        .channel(3)
                        .isSendOnly(false)
                        .cmdId(20)
                        .body("".getBytes())
                        .isNeedStat(false)
                        .isStartNoNetFastFail(false)
                        .build();

                NS.get(NSLongLinkApi.class).newCall(request).enqueue(new Callback() {
                    @Override
                    public void onResponse(byte[] responseData, int errType, int errCode) {
                        Log.e("CloudTest", "errCode: " + errCode + ", errType: " + errType + ", datalen:" + (responseData == null ? -1 : responseData.length));
                    }
                });
            }
        }, true);

        addItems("接收下行信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The static flag means the listener is registered at most once per process, even
                // across new activity instances. Nothing in this class resets the flag.
                if (!sPushListenerAdded) {
                    sPushListenerAdded = true;
                    NS.get(NSLongLinkApi.class).addPushListener(linkType, PUSH_LISTENER);
                }

            }
        });

        addItems("监听连接状态变化", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no guard here, so each click registers another state listener and later
                // changes are logged once per registration.
                NS.get(NSNetUtilApi.class).addConnStateChangeListener(linkType, new NSNetUtilApi.LinkStatusInfoListener() {
                    @Override
                    public void onLinkStateChange(LinkType type, boolean isConnected, NSNetUtilApi.SignalLinkInfo signalLinkInfo) {
                        Log.e("cloudgame", "cloudgame status change type:" + type.getName() +
                        ", isconn:" + isConnected + ", currIP:" + signalLinkInfo.IP + ", port:" + signalLinkInfo.port);
                    }
                });
            }
        });

        addItems("获取当前连接IP端口", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned info is read directly for IP and port and shown in a long toast.
                NSNetUtilApi.SignalLinkInfo linkInfo = NS.get(NSNetUtilApi.class).getLinkInfo(linkType);
                Toast.makeText(NewCloudGameTestActivity.this, "ip:" + linkInfo.IP + ", port:" + linkInfo.port, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * A lookup table indexed by a 4-bit value, 0 to 15, that gives its uppercase hex digit.
     */
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    private static boolean sPushListenerAdded;

    /**
     * A static final instance, so the same listener object is the one registered at most once
     * behind sPushListenerAdded.
     */
    private static final NSLongLinkApi.PushDataListener PUSH_LISTENER = new NSLongLinkApi.PushDataListener() {
        @Override
        public void onData(NSLongLinkApi.HySignalMessage pushMsg) {
            // The raw payload is logged in full as hex before it is parsed, so the bytes stay
            // visible even if the parse turns up nothing useful.
            Log.e("CloudTest", "recv downlink, data cmd:" + bytesToHex(pushMsg.sMsg));
            CloudGamePacket cloudGameRsp = new CloudGamePacket();
            cloudGameRsp.readFrom(new JceInputStream(pushMsg.getSMsg()));
            Log.e("CloudTest", "recv downlink, data channel:" + pushMsg.sourceLinkType.getName() + ",len:" + pushMsg.sMsg.length + ", cmd:" + cloudGameRsp.sCommand);
        }
    };

    /**
     * Each byte becomes two uppercase hex characters, so the output is twice the input length and
     * an empty array gives "". Masking with 0xFF turns the signed byte into 0 to 255. For example,
     * byte -96 becomes 160, whose high nibble 10 gives 'A' and low nibble 0 gives '0', so {0x1F,
     * -96} gives "1FA0".
     */
    public static String bytesToHex(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            chars[i * 2] = HEX_CHARS[v >>> 4];
            chars[i * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(chars);
    }

}
