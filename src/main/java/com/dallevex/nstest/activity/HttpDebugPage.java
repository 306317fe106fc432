/*
 * Debug screen listing buttons that each send one kind of request through the NS layer and show or
 * log the outcome. The request kinds are a raw UniPacket; a config request sent asynchronously,
 * synchronously and as an Rx stream; a hand-built long-link request; and bursts of 1000 and 10
 * parallel requests. Static fields build one fake user and two config requests from it when the
 * class loads, so every item reuses the same request objects. The three async config items share
 * one NSCall field, so whichever of them is tapped first fixes which request all three send
 * afterwards.
 */
package com.dallevex.nstest.activity;

import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;

import com.duowan.hy.ConfigForTestApi;
import com.duowan.hy.ConfigForTestApiForRx;
import com.duowan.hy.ConfigForTestReq;
import com.duowan.hy.ConfigForTestRsp;
import com.duowan.hy.UserId;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.HySignalErrorParse;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSErrorUtil;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupNSCallback;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtpdemo.DemoListActivity;
import com.dallevex.mtpdemo.http.LiveUI;
import com.dallevex.niko.taf.RecommendModuleReq;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HttpDebugPage extends DemoListActivity {

    /**
     * Field order matters: static initialisers run top to bottom, so user must be set before the
     * two requests below read its fields, or they would dereference null. getOrCreateUser still
     * sees user as null here and builds the fake identity.
     */
    private static UserId user = getOrCreateUser();
    /**
     * The fully qualified name is the same ConfigForTestReq class imported above. This request
     * carries the user's own UA string and the "huya" tag, and its null argument is passed as it
     * is.
     */
    private static com.duowan.hy.ConfigForTestReq huyaConfigReq = new com.duowan.hy.ConfigForTestReq(user.lUid, user.sHuYaUA, user.sGuid, user.sToken, user.iTokenType, null, "huya");
    /**
     * Uses the same user fields as the request above, but a fixed UA string replaces user.sHuYaUA
     * and the tag is "nimo".
     */
    private static ConfigForTestReq nimoConfigReq = new ConfigForTestReq(user.lUid, "nimo_android&0.2.4.304&official&28", user.sGuid, user.sToken, user.iTokenType, null, "nimo");

    // Shared by the async items; created on first use
    NSCall nsCall;

    /**
     * Registers every button on this page in display order. Each listener only starts work when
     * tapped, so building the list sends nothing.
     */
    @Override
    protected void initItems(List<Pair<String, OnClickListener>> list) {
        addItems("UniPacket透传请求", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the servant and function name are set, with no body values. The return of
                // encode() is not kept; the packet itself is handed to UnipacketApi.
                UniPacket request = new UniPacket();
                request.setServantName("onlineui");
                request.setFuncName("OnUserEvent");
                request.encode();
                NS.get(UnipacketApi.class)
                        .request(request)
                        .enqueue(new NSCallback<UniPacket>() {

                            @Override
                            public void onResponse(NSResponse<UniPacket> response) {
                                // The response code is shown first. The payload is then read back
                                // as a HomePageRsp stored under the key "tRsp", and a
                                // ParseException only prints its trace.
                                showMsg(response.getCode());
                                try {
                                    HomePageRsp rsp = WupUtil.getObject(response.getData(), "tRsp", new HomePageRsp());
                                    Log.e(HttpDebugPage.class.getName(), "onResponse: " + rsp.toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelled() {

                            }

                            @Override
                            public void onError(NSException ex) {
                                ex.printStackTrace();
                            }
                        });
            }
        }, true);


        addItems("发送请求 -- NS异步 - 国内", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is created lazily and then reused: if the nimo or WupError item was
                // tapped first, this item re-enqueues the nimo request instead of huyaConfigReq.
                if (nsCall == null) {
                    nsCall = NS.get(ConfigForTestApi.class).getConfig(huyaConfigReq);
                }

                // Captured before enqueue so the callback can log the round-trip time in
                // milliseconds: a start of 1000 and a response at 1250 logs 250.
                long startTime = System.currentTimeMillis();
                nsCall.enqueue(new NSCallback() {
                    @Override
                    public void onResponse(NSResponse response) {
                        Log.e(HttpDebugPage.class.getName(), "onResponse: " + (System.currentTimeMillis() - startTime));
                        showMsg(response.getData().toString());
                    }

                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public void onError(NSException ex) {
                    }
                });

                // Written once enqueue has returned; the timing line is logged separately from the
                // callback when the response arrives.
                Log.e(HttpDebugPage.class.getName(), "onClick: NS");


            }
        });

        addItems("发送请求 -- NS异步 - 国外", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the same shared field as the domestic item, so because of the null check
                // nimoConfigReq is used only if this item or the WupError item creates the call
                // first.
                if (nsCall == null) {
                    nsCall = NS.get(ConfigForTestApi.class).getConfig(nimoConfigReq);
                }

                long startTime = System.currentTimeMillis();
                nsCall.enqueue(new NSCallback() {
                    @Override
                    public void onResponse(NSResponse response) {
                        Log.e(HttpDebugPage.class.getName(), "onResponse: " + (System.currentTimeMillis() - startTime));
                        showMsg(response.getData().toString());
                    }

                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public void onError(NSException ex) {

                        // The NSException is first unwrapped to its underlying throwable. Type,
                        // code and description are all read from that unwrapped value, not from
                        // ex.
                        Throwable throwable = NSErrorUtil.parseThrowable(ex);
                        int errorType = NSErrorUtil.parseErrorType(throwable);
                        int errorCode = NSErrorUtil.parseErrorCode(throwable);
                        String errorDesc = NSErrorUtil.parseErrorDesc(throwable);
                        Log.e("errTest", throwable.toString()+ ", code:"+ errorCode + ", type: " + errorType + "desc: "+errorDesc);
                    }
                });

                Log.e(HttpDebugPage.class.getName(), "onClick: NS");

            }
        });


        addItems("发送请求 -- NS异步 - WupError适配", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nsCall == null) {
                    nsCall = NS.get(ConfigForTestApi.class).getConfig(nimoConfigReq);
                }

                long startTime = System.currentTimeMillis();
                // WupNSCallback's onError receives a flag for NS-level errors and a nullable
                // WupError. Both are ignored here and only successes are logged, with elapsed
                // time.
                nsCall.enqueue(new WupNSCallback() {
                    @Override
                    public void onError(NSException e, boolean isNSError, @Nullable WupError error) {

                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onResponse(NSResponse response) {
                        Log.e(HttpDebugPage.class.getName(), "onResponse: " + (System.currentTimeMillis() - startTime));
                        showMsg(response.getData().toString());
                    }
                });

                Log.e(HttpDebugPage.class.getName(), "onClick: NS");

            }
        });

        addItems("取消请求 -- NS异步", new OnClickListener() {
            @Override
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                // The packet is encoded to bytes here, and those bytes become the raw body of a
                // hand-built long-link request instead of going through UnipacketApi.
                UniPacket request = new UniPacket();
                request.setServantName("onlineui");
                request.setFuncName("OnUserEvent");
                byte[] bytes = request.encode();

                // The cgi path "/onlineui/OnUserEvent" joins the servant and function set on the
                // packet, with cmdId 3. Flow and frequency limits are switched off and the request
                // is marked sensitive to network status.
                Request longLinkReq = new Request.Builder()
                        .cmdId(3)
                        .cgi("/onlineui/OnUserEvent")
                        .body(bytes)
                        .limitFlow(false)
                        .limitFrequency(false)
                        .networkStatusSensitive(true)
                        .build();
                NS.get(NSLongLinkApi.class)
                        .newCall(longLinkReq)
                        .enqueue(new Callback() {
                            @Override
                            public void onResponse(byte[] data, int resultCode, int msgResultCode) {
                                // Logs the payload length, both result codes and the time since
                                // the tap in one line under the "MTPreport" tag.
                                Log.e("MTPreport", "data size:"+ data.length + ", type: "+resultCode + "code: "+msgResultCode +"cost:"+(System.currentTimeMillis()-startTime));
                            }
                        });
            }
        });

        addItems("发送请求 -- NS同步", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // execute() blocks until a response or an NSException arrives, so it runs on a
                // thread of its own, not the UI thread. On failure the stack trace is shown as the
                // message.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            NSResponse<ConfigForTestRsp> config = NS.get(ConfigForTestApi.class)
                                    .getConfig(huyaConfigReq)
                                    .execute();

                            showMsg(config.getData());

                        } catch (NSException e) {
                            showMsg(Log.getStackTraceString(e));
                        }
                    }
                }).start();

            }
        });

        addItems("发送请求 -- RX-NS", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNSSettings applies channel 1 to this call before subscribe starts it. No
                // scheduler is given, so the observer runs on whatever thread the NS source emits
                // on.
                NS.get(ConfigForTestApiForRx.class).getConfig(huyaConfigReq).setNSSettings(new NSSettings.Builder().channel(1).build()).subscribe(new Observer<ConfigForTestRsp>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull ConfigForTestRsp configForTestRsp) {

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Errors go through the same NSErrorUtil unwrapping as the overseas item;
                        // only code, type and description are logged, not the throwable itself.
                        Throwable parseThrowable = NSErrorUtil.parseThrowable(e);
                        int errorType = NSErrorUtil.parseErrorType(parseThrowable);
                        int errorCode = NSErrorUtil.parseErrorCode(parseThrowable);
                        String errorDesc = NSErrorUtil.parseErrorDesc(parseThrowable);
                        Log.e("errTest", "code:"+ errorCode + ", type: " + errorType + "desc: "+errorDesc);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

        addItems("发送请求 -- 暴力-NS", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post-decrement test runs the body for i = 999 down to 0, which is 1000
                // requests, each enqueued without waiting for the one before.
                for (int i = 1000; i-- > 0; ) {

                    // Copied into a final local so each anonymous callback reports the index of
                    // its own request.
                    final int index = i;
                    // A new, empty RecommendModuleReq is built on every pass, so no request object
                    // is shared between calls.
                    NS.get(LiveUI.class).getHomePageHotLiveTars(new RecommendModuleReq())
                            .enqueue(new NSCallback<HomePageRsp>() {
                                @Override
                                public void onResponse(NSResponse<HomePageRsp> response) {
                                    showMsg(index + "  " + response.getData().toString());
                                    Log.e(HttpDebugPage.class.getName(), "onResponse: " + index);
                                }

                                @Override
                                public void onCancelled() {

                                }

                                @Override
                                public void onError(NSException ex) {
                                    showMsg(ex.toString());
                                };
                            });
                }
            }
        }, true);

        addItems("发送请求 -- NS并发请求测试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same countdown pattern with 10 passes, i = 9 down to 0. Each index is logged as
                // it is sent, so send order and response order can be compared in the log.
                for (int i = 10; i-- > 0; ) {
                    Log.e(HttpDebugPage.class.getName(), "onClick: " + i);
                    final int index = i;
                    NS.get(LiveUI.class).getHomePageHotLiveTars(new RecommendModuleReq())
                            .enqueue(new NSCallback<HomePageRsp>() {
                                @Override
                                public void onResponse(NSResponse<HomePageRsp> response) {
                                    showMsg(index + "  " + response.getData().toString());
                                    Log.e(HttpDebugPage.class.getName(), "onResponse: " + index);
                                }

                                @Override
                                public void onCancelled() {

                                }

                                @Override
                                public void onError(NSException ex) {
                                    // HySignalErrorParse splits a failure into a signal error
                                    // (type and code) or a WUP code. Both handlers are empty, so
                                    // failures in this item are neither shown nor logged.
                                    HySignalErrorParse.parseError(ex, new HySignalErrorParse.OnParse() {
                                        @Override
                                        public void onHysignalParse(int errType, int code) {

                                        }

                                        @Override
                                        public void onWupCodeParse(int wupCode) {

                                        }
                                    });
                                };
                            });
                }
            }
        }, false);

    }


    /**
     * Returns the shared static user, creating it on the first call; later calls return the same
     * instance unchanged. sGuid is read from NSLaunchApi at creation time, and sToken and
     * iTokenType are not set here, so the requests carry the UserId defaults for them.
     */
    public static UserId getOrCreateUser(){
        if (user == null) {
            user = new UserId();
            user.lUid = 1399907694973L;
            user.sGuid = NS.get(NSLaunchApi.class).getGuid();
            user.sHuYaUA = "adr_fig&0.2.4.304&official&28";
        }
        return user;
    }

}
