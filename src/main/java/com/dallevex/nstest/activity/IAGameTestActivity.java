/*
 * Test screen for the NS layer's group and link features, mostly on channel 6: a WUP request with
 * custom settings, joining and leaving a chat group, and watching link state. A static flag makes
 * the push listener register with NSLongLinkApi only once per process, even if the activity is
 * rebuilt. Each item calls its NS API only when tapped and reports through showMsg, the log or a
 * Toast.
 */
package com.dallevex.nstest.activity;

import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.duowan.hy.ConfigForTestReq;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtpdemo.DemoListActivity;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

import java.util.ArrayList;
import java.util.List;

public class IAGameTestActivity extends DemoListActivity {
    // Both callbacks do nothing; kept static so it holds no activity.
    private static final NSLongLinkApi.PushListener PUSH_LISTENER = new NSLongLinkApi.PushListener() {
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage message) {
            }

            @Override
            public void onLinkStateChange(int linkState) {

            }
        };
    /**
     * Static, so it survives activity recreation and stays true for the life of the process once
     * set.
     */
    private static boolean sPushListenerAdded;

    @Override
    protected void initItems(List<Pair<String, OnClickListener>> list) {

        // Registered once, the first time the list is built.
        if (!sPushListenerAdded) {
            sPushListenerAdded = true;
            NS.get(NSLongLinkApi.class).addPushListener(PUSH_LISTENER);
        }


        addItems("Wup UniPacket请求", new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request fields are fixed test values. The request is stored in the packet
                // under "tReq", and the reply is read from "tRsp".
                ConfigForTestReq configForTestReq = new ConfigForTestReq(1212L, "testtt", "1212121", "0", 0, null, "huya");
                UniPacket request = new UniPacket();
                request.setServantName("wupui");
                request.setFuncName("getConfig");
                request.put("tReq", configForTestReq);

                // Unlike the UniPacket item on HttpDebugPage, this packet has a body and encode()
                // is not called. NSSettings with channel 6, a timeout of 1000 and 2 retries is
                // passed as the second enqueue argument.
                NS.get(UnipacketApi.class)
                        .request(request)
                        .enqueue(new NSCallback<UniPacket>() {

                            @Override
                            public void onResponse(NSResponse<UniPacket> response) {
                                showMsg(response.getCode());
                                try {
                                    // The reply is decoded as a HomePageRsp, not as a config
                                    // response type, and a ParseException only prints its trace.
                                    // The log tag reuses HttpDebugPage's class name.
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
                        }, new NSSettings.Builder().channel(6).timeOut(1000).retryCount(2).build());
            }
        }, true);


        addItems("进组功能测试 ", new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A single group id is passed. The 6 given next selects the channel, the same one
                // used by the WUP item and the link listener.
                ArrayList<String> list = new ArrayList<>();
                list.add("chat:77887788");

                NS.get(NSRegisterApi.class).registerGroupWithChanSel(list, 6, new NSRegisterApi.RegisterPushMsgListener() {
                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        // Both outcomes show a long Toast with the group id and status taken from
                        // RegistResultInfo. The listener is an inner class, so it refers to this
                        // activity.
                        Toast.makeText(IAGameTestActivity.this,"进组失败, " + "id:" + registResultInfo.getGroupId() + ", state:" + registResultInfo.getStatus(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        Toast.makeText(IAGameTestActivity.this,"进组成功, " + "id:" + registResultInfo.getGroupId() + ", state:" + registResultInfo.getStatus(), Toast.LENGTH_LONG).show();
                    }
                });

            }
        }, true);

        addItems("退组功能测试 ", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the same group that the item above joins, on the same channel 6, and
                // reports through the matching unregister listener.
                ArrayList<String> list = new ArrayList<>();
                list.add("chat:77887788");

                NS.get(NSRegisterApi.class).unRegisterGroupWithChanSel(list, 6, new NSRegisterApi.UnRegisterPushMsgListener() {
                    @Override
                    public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        Toast.makeText(IAGameTestActivity.this,"退组失败, " + "id:" + registResultInfo.getGroupId() + ", state:" + registResultInfo.getStatus(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        Toast.makeText(IAGameTestActivity.this,"退组成功, " + "id:" + registResultInfo.getGroupId() + ", state:" + registResultInfo.getStatus(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }, true);


        addItems("连接状态监听测试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap registers a new listener for channel 6. Nothing here removes it or
                // checks for an earlier one, so repeated taps add further listeners.
                NS.get(NSNetUtilApi.class).addLinkStatusListener(6, new NSNetUtilApi.LinkStatusListener() {
                    @Override
                    public void onLinkStateChange(int i, boolean b) {
                        // The toast labels i as type and b as connect, showing both values as
                        // received.
                        Toast.makeText(IAGameTestActivity.this,"连接状态变化, " + "type:" + i + "connect:" +  b, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }
}
