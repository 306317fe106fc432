/*
 * Builds a button panel in code to test a proxied signal WebSocket through the NS proxy-signal
 * manager. The buttons resolve a host through system DNS and through HttpDNS, connect with a fixed
 * user id, send binary and text frames, and disconnect. onCreate creates the manager, registers a
 * response listener and only then adds the buttons, so every button handler can rely on the
 * manager being set, and onDestroy tears it down. All results go through appendLog, which writes
 * to logcat and posts the UI update to the main thread, so callbacks on any thread can call it.
 * The testEnvironment flag picks the hostnames and the WebSocket URL.
 */
package com.dallevex.nstest.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.duowan.hy.UserId;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalProtoMapper;
import com.dallevex.mtp.hyns.miniprogram.utils.ProxySignalSocketHelper;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtpdemo.http.R;
import com.dallevex.niko.taf.RecommendModuleReq;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ProxySignalSocketActivity extends Activity {

    /**
     * This flag picks the host for the HttpDNS lookup and the connect URL, and it is also passed
     * into the connect config.
     */
    boolean testEnvironment = true;
    /**
     * Bound to the main looper, so every Runnable posted from appendLog touches views on the UI
     * thread whatever thread logged the text.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until onCreate. The connect, send and disconnect handlers dereference it, and
     * onDestroy checks it for null.
     */
    NSProxySignalApi.IProxySignalManager proxySignalManager = null;

    private void addItem(String title, View.OnClickListener listener) {
        addButton(title, listener, false);
    }

    /**
     * When noShow is true the method returns before any view is made, so that item never appears;
     * the local-DNS button is hidden this way. Buttons get a fixed height of 200 pixels and are
     * added to demo_content in call order.
     */
    private void addButton(String title, View.OnClickListener listener, boolean noShow) {
        if (noShow) {
            return;
        }

        Button button = new Button(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        button.setLayoutParams(params);
        button.setOnClickListener(listener);
        button.setText(title);
        ViewGroup contentView = (ViewGroup) this.findViewById(R.id.demo_content);
        contentView.addView(button);
    }

    private void setupTestButtons() {
        addButton("测试本地DNS", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup runs on a new thread because InetAddress.getByName blocks on the
                // network, which Android does not allow on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            InetAddress address = InetAddress.getByName("test-proxy.example");
                            Log.e( ProxySignalSocketActivity.class.getName(), "onClick: " + address.toString());
                            appendLog("本地DNS测试成功，结果:" + address.toString());
                        } catch (UnknownHostException e) {
                            e.printStackTrace();
                            appendLog("本地DNS测试失败，错误:" + e.toString());
                        }
                    }
                }).start();
            }
        }, true);
        addItem("测试HttpDNS", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] hosts = null;
                if (testEnvironment) {
                    // This lookup runs on the thread that delivers the click. A null result and an
                    // empty array are both reported as failure.
                    hosts = NS.get(NSDnsApi.class).getHostByName("test-proxy.example", 3000, false);
                }else {
                    hosts = NS.get(NSDnsApi.class).getHostByName("cdn-proxy.example", 3000, false);
                }

                if (hosts == null || hosts.length == 0) {
                    appendLog("测试HttpDNS失败");
                }else {
                    appendLog("测试HttpDNS成功，结果：" + Arrays.toString(hosts));
                }
            }
        });
        addItem("Socket连接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserId userId = new UserId();
                userId.lUid = 50014085;
                userId.sToken = "xxxx";

                String url =testEnvironment ? "ws://203.0.113.10:10334" : "ws://203.0.113.20:80";
                appendLog("开始测试Socket连接, url:" + url);
                // signalListener is set when the activity is constructed, so it already exists by
                // the time this handler can run.
                proxySignalManager.connect(new NSConnectConfig(url, userId, "1", testEnvironment), signalListener);
            }
        });

        addItem("发送二进制消息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendModuleReq module = new RecommendModuleReq();
                byte[] data = null;

                // The request is encoded as a WUP packet for the given servant and function,
                // wrapped in a WebSocketCommand of type 3 and sent with frame type 3. The text
                // button below uses type 2, which the response listener treats as text.
                data = WupUtil.create("publicui", "getHomePageHotLiveTars", "tReq", module, null).encode();

                WebSocketCommand command = new WebSocketCommand();
                command.iCmdType = 3;
                int sizeLength = ProxySignalSocketHelper.addSizeLength(data);
                ByteBuffer buffer = ByteBuffer.allocate(sizeLength);
                buffer.putInt(sizeLength);
                buffer.put(data);
                command.setVData(data);

                appendLog("开始测试发送二进制信息, 发送长度:" + command.toByteArray().length);
                proxySignalManager.sendWebSocketPacket(command.toByteArray(), 3);
            }
        });

        addItem("发送文本消息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sendContent = "Test Send Msg By Demo";
                appendLog("开始测试发送文本信息, 发送内容:" + sendContent);
                proxySignalManager.sendWebSocketPacket(sendContent.getBytes(), 2);
            }
        });

        addItem("断开连接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proxySignalManager.disconnect();
            }
        });
    }

    /**
     * The two posts go to the same main-thread handler and run in order, so the scroll always
     * comes after the text is appended. Each call appends a newline and the text, so the view
     * keeps every message.
     */
    private void appendLog(String text) {
        Log.e( ProxySignalSocketActivity.class.getName(), "insertTest: " + text);
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextView textView = ProxySignalSocketActivity.this.findViewById(R.id.tv_show);
                textView.setText(textView.getText() + "\n" + text);
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                ScrollView scrollView = ProxySignalSocketActivity.this.findViewById(R.id.sv_show);
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_pg_socket);

        TextView textView = findViewById(R.id.tv_show);
        textView.setText("是否为测试环境：" + testEnvironment);

        // The manager has to exist before setupTestButtons, because every connect, send and
        // disconnect handler calls it.
        proxySignalManager = NS.get(NSProxySignalApi.class).newProxySignalItem(new NSProxySignalApi.NSProxySignalInitParam(), this);

        // Key 2 is mapped to HomePageRsp in the proto mapper before any message can arrive.
        ProxySignalProtoMapper.register(2, HomePageRsp.class);

        proxySignalManager.addJceRspListener(new IProxySignalJceMsgListener() {
            @Override
            public void onResponse(int action, byte[] data) {
                // For action 2 the bytes are decoded as a String in the platform default charset.
                // Any other action logs only the length, and 0 when data is null.
                appendLog("接收消息成功: [" + (action == 2 ? "文本" : "二进制") + "], 内容/长度: " +
                        (action == 2 ? new String(data) : data == null ? 0 : data.length));
            }
        });

        setupTestButtons();
    }

    IProxySignalListener signalListener = new IProxySignalListener() {
        @Override
        public void onSocketConnected() {
            appendLog("Ws 连接成功");
        }

        @Override
        public void onSocketDisconnected() {
            appendLog("Ws 连接断开");
        }

        @Override
        public void onSocketError(int code, Throwable error) {
            appendLog("Ws连接出现错误：code:" + code +", " + error.toString());
        }
    };

    @Override
    protected void onDestroy() {
        // The null check covers the case where the activity is destroyed before onCreate assigned
        // the manager.
        if (proxySignalManager != null) {
            proxySignalManager.destroy();
        }
        super.onDestroy();
    }
}
