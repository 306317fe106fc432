/*
 * Sends the same user-event request over a signal channel chosen by each button and shows the
 * result with showMsg. sendUserEvent fills a request struct, encodes it in a UniPacket addressed
 * to a servant and function, and wraps the bytes in a Request for the given channel. It then
 * enqueues the Request on the shared HySignalClient. The callback turns the channel number back
 * into a label for the message.
 */
package com.dallevex.nstest.activity;

import android.util.Pair;
import android.view.View;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtpdemo.DemoListActivity;
import com.dallevex.mtpdemo.http.UserEventReq;

import java.util.HashMap;
import java.util.List;

public class SginalTestActivity extends DemoListActivity {


    /**
     * The channel is final so the anonymous callback could capture it, though the callback reads
     * it back from the request instead.
     */
    private void sendUserEvent(final int channel) {
        UserEventReq req =  new UserEventReq();
        req.setTId(null);
        req.setLTid(0);
        req.setLSid(0);
        req.setLPid(0);
        req.setLShortTid(0);
        req.setEOp(1);
        req.setBWatchVideo(true);
        req.setESource(2);
        req.setBAnonymous(true);
        HashMap parameters = new HashMap();
        parameters.put("tReq", req);

        // The servant and function names here match the cgi path given to the Request,
        // "/onlineui/OnUserEvent".
        UniPacket uniPacket = new UniPacket();
        uniPacket.setServantName("onlineui");
        uniPacket.setFuncName("OnUserEvent");
        uniPacket.put("tReq", req);
        final byte[] body = uniPacket.encode();

        // Flow and frequency limiting are both turned off, so repeated clicks each send their own
        // request.
        final Request request = new Request.Builder()
                .cmdId(3)
                .cgi("/onlineui/OnUserEvent")
                .channel(channel)
                .body(body)
                .limitFlow(false)
                .limitFrequency(false)
                .networkStatusSensitive(true)
                .build();
        HySignalClient.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(byte[] bytes, HySignalError error) {
                // The channel is read back from the built request. A number outside 1 to 5 falls
                // through the switch and stays labelled "unKnown".
                int channel = request.channel();
                String channelStr = "unKnown";
                switch (channel){
                    case 1:
                        channelStr = "短连接通道";
                        break;
                    case 2:
                        channelStr = "长连接通道";
                        break;
                    case 3:
                        channelStr = "Both通道";
                        break;
                    case 4:
                        channelStr = "quic通道";
                        break;
                    case 5:
                        channelStr = "ws通道";
                        break;
                }

                // The error object is always read for its type and code, whether or not bytes came
                // back.
                showMsg("HalSignal test channel:" + channelStr + " errType: " + error.getErrType() + ", errCode: " + error.getErrCode());
            }
        });
    }

    @Override
    protected void initItems(List<Pair<String, View.OnClickListener>> items) {
        // Each item's label gives the expected log line when its task ends. The short, long and
        // QUIC items call sendUserEvent with channels 1, 2 and 4.
        addItems("发送信令短连接\n(QUIC/非quic包均task end callback short)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendUserEvent(1);
            }
        });

        addItems("发送信令长连接\n(QUIC/非quic包均task end callback long)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendUserEvent(2);
            }
        });
        addItems("发送信令TcpWs\n(QUIC/非quic包均task end callback long)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The label says this path works only in a QUIC build, and that otherwise the task fails
        // with error (9, -3).
        addItems("发送信令QUIC\n(只Quic包可用，否则9，-3错误(mars日志:error starttask (9, -3))\nquic包：task end callback quic）", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendUserEvent(4);
            }
        });
    }

}
