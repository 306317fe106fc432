/*
 * Keeps this client's group membership in step with the server and passes server pushes to
 * registered listeners, over an FspSocketManager given at construction. Register and unregister
 * build a full group list from the pending or confirmed groups, and setRemoteGroup sends it as
 * command 31. The reply's registered ids then replace mCurrentGroup and decide each id's result.
 * push decodes incoming commands into HySignalMessage objects for every listener. Token verify and
 * unverify go out as commands 12 and 14 and only log their outcome.
 */
package com.dallevex.mtp.hyns.fsp.presenter;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.duowan.hy.UserId;
import com.dallevex.hysignal.jce.WSMsgItem;
import com.dallevex.hysignal.jce.WSPushMessage;
import com.dallevex.hysignal.jce.WSPushMessage_V2;
import com.dallevex.hysignal.jce.WSSyncGroupReq;
import com.dallevex.hysignal.jce.WSSyncGroupRsp;
import com.dallevex.hysignal.jce.WSUNVerifyReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.SignalWrapUserInfo;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.fsp.data.FspRequest;
import com.dallevex.mtp.hyns.fsp.socket.FspSocketManager;
import com.dallevex.mtp.hyns.report.NSPushReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FspGroupPresenter implements IFspGroupPresenter {

    public static final String TAG = "NetService-FspGroupPresenter";
    private List<NSLongLinkApi.PushListener> mPushListeners = new LinkedList<>();
    private FspSocketManager mFspSocketManager;
    /**
     * Groups the server last confirmed. Each parsed sync reply replaces the whole list, and
     * destroy empties it.
     */
    private ArrayList<String> mCurrentGroup = new ArrayList<>();
    // Group list of the latest request still waiting for its reply, or null when none is pending.
    private volatile ArrayList<String> mWantedGroup = null;
    private String mHost;

    private void dispatchLinkedState(int state) {
        // Iterates the live listener list, unlike dispatchPushMsg, which iterates a copy.
        for (NSLongLinkApi.PushListener mPushListener : mPushListeners) {
            if (mPushListener != null) {
                mPushListener.onLinkStateChange(state);
            }
        }
    }


    public FspGroupPresenter(FspSocketManager fspSocketManager) {
        mFspSocketManager = fspSocketManager;
    }

    /**
     * 注册<br/><br/>
     *
     * @param groupIds Hysignal Group id
     */
    @Override
    public void registerGroup(ArrayList<String> groupIds,
                              NSRegisterApi.RegisterPushMsgListener listener) {

        // A null list returns before any request, so the listener gets no callback at all.
        if (null == groupIds) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "Fsp进组：%s", groupIds.toString());
        // The request carries the confirmed groups (or those of a request still waiting for its
        // reply) plus the new ids, without removing duplicates: current [a] plus [a, b] sends
        // [a, a, b].
        ArrayList<String> currentGroup = new ArrayList<>(mWantedGroup != null ? mWantedGroup : mCurrentGroup);
        currentGroup.addAll(groupIds);
        WSSyncGroupReq wsSyncGroupReq = new WSSyncGroupReq();
        wsSyncGroupReq.setVGroupId(currentGroup);
        // Each requested id gets exactly one callback, either succeeded or failed, both with code
        // 0.
        setRemoteGroup(wsSyncGroupReq, new OnGroupRequestListener() {
            @Override
            public void onFail() {
                // A reply that fails to parse counts as failure for every requested id.
                for (int i = 0; i < groupIds.size(); i++) {
                    String groupid = groupIds.get(i);
                    listener.onRegisterFailed(new NSRegisterApi.RegistResultInfo(groupid, 0));
                }
            }

            @Override
            public void onSuccess(ArrayList<String> registeredGroupIds) {

                // The result is read per id from the server's registered list: sending [a, b] with
                // reply [a] reports a as succeeded and b as failed.
                for (int i = 0; i < groupIds.size(); i++) {
                    String groupid = groupIds.get(i);
                    if (registeredGroupIds.contains(groupid)) {
                        listener.onRegisterSucceed(new NSRegisterApi.RegistResultInfo(groupid, 0));
                    } else {
                        listener.onRegisterFailed(new NSRegisterApi.RegistResultInfo(groupid, 0));
                    }
                }
            }
        });


    }

    /**
     * 取消注册<br/><br/>
     */
    @Override
    public void unRegisterGroup(ArrayList<String> groupIds, NSRegisterApi.UnRegisterPushMsgListener listener) {


        if (null == groupIds) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "Fsp退组：%s", groupIds.toString());

        // Sends the confirmed groups (or those of a request still waiting for its reply) minus the
        // ids to drop; removeAll drops every copy of each id.
        ArrayList<String> currentGroup = new ArrayList<>(mWantedGroup != null ? mWantedGroup : mCurrentGroup);
        // Example: confirmed [a, b, a] minus [a] sends [b].
        currentGroup.removeAll(groupIds);
        WSSyncGroupReq wsSyncGroupReq = new WSSyncGroupReq();
        wsSyncGroupReq.setVGroupId(currentGroup);
        setRemoteGroup(wsSyncGroupReq, new OnGroupRequestListener() {
            @Override
            public void onFail() {
                for (int i = 0; i < groupIds.size(); i++) {
                    String groupid = groupIds.get(i);
                    listener.onUnRegisterFailed(new NSRegisterApi.RegistResultInfo(groupid, 0));
                }
            }

            @Override
            public void onSuccess(ArrayList<String> registeredGroupIds) {

                for (int i = 0; i < groupIds.size(); i++) {
                    String groupid = groupIds.get(i);
                    // Inverted compared with registration: an id the server still lists stayed
                    // registered, so removing it failed.
                    if (registeredGroupIds.contains(groupid)) {
                        listener.onUnRegisterFailed(new NSRegisterApi.RegistResultInfo(groupid, 0));
                    } else {
                        listener.onUnRegisterSucceed(new NSRegisterApi.RegistResultInfo(groupid, 0));
                    }
                }
            }
        });

    }

    /**
     * 添加监听器
     */
    @Override
    public void addPushListener(NSLongLinkApi.PushListener listener) {

        // Neither null nor duplicate listeners are rejected; nulls are skipped on dispatch, and a
        // duplicate receives each message once per entry.
        mPushListeners.add(listener);

    }

    @Override
    public void push(WebSocketCommand message) {

        if (null == message) {
            return;
        }

        // Only type 22 (a list of items under one group id) and type 7 (a single message) are
        // decoded; other types are dropped silently.
        int cmdType = message.iCmdType;

        byte[] vDatas = message.vData;
        try {
            JceInputStream is = new JceInputStream(vDatas);
            if (cmdType == 22) {
                WSPushMessage_V2 wsPushMessage_v2 = new WSPushMessage_V2();
                wsPushMessage_v2.readFrom(is);
                ArrayList<WSMsgItem> vMsgItems = wsPushMessage_v2.getVMsgItem();
                if (vMsgItems != null) {
                    for (int i = 0; i < vMsgItems.size(); i++) {
                        WSMsgItem msgItem = vMsgItems.get(i);
                        if (msgItem != null) {
                            boolean isFirst = false;
                            // Only index 0 is flagged, so if the first item is null, no dispatched
                            // item carries the flag.
                            if (i == 0) {
                                isFirst = true;
                            }
                            dispatchPushMsg((int) msgItem.iUri,
                                    msgItem.sMsg, wsPushMessage_v2.sGroupId, msgItem.lMsgId,
                                    message, isFirst);
                        }

                    }
                }
            } else if (cmdType == 7) {
                WSPushMessage wsPushMessage = new WSPushMessage();
                wsPushMessage.readFrom(is);
                dispatchPushMsg((int) wsPushMessage.iUri, wsPushMessage.sMsg, wsPushMessage.sGroupId,
                        wsPushMessage.lMsgId, message, true);
            }
        } catch (Exception e) {
            // Decoding errors stop here, so one malformed push does not reach the caller; items
            // already dispatched stay dispatched.
            e.printStackTrace();
        }

    }


    private void dispatchPushMsg(int uri, byte[] sMsg, String sGroupId, long seq,
                                 WebSocketCommand webSocketCommand,
                                 boolean isReport) {
        // A snapshot, so a listener that adds or clears listeners from within onPush does not
        // disturb this loop.
        LinkedList<NSLongLinkApi.PushListener> listeners =
                new LinkedList<>(mPushListeners);
        for (NSLongLinkApi.PushListener pushListener : listeners) {
            if (pushListener != null) {
                MTPApi.LOGGER.debug(TAG, "Push uri:%d, msgId:%d.");
                // Every push is tagged as not from a default long link type other than
                // DEF_PUSH_LONG_LINK, with source label FSP, whatever cmdType it came from.
                pushListener.onPush(new NSLongLinkApi.HySignalMessage(uri, sMsg, sGroupId, seq,
                        false, LinkType.DEF_PUSH_LONG_LINK, "FSP"));
            }
        }

        byte[] vData = webSocketCommand.vData;
    }

    private void report(int uri, long seq, WebSocketCommand webSocketCommand,
                        byte[] vData, int length, boolean isReport) {
        if (NSPushReporter.getInstance().isNeedReport(seq) && !isReport) {
        }
    }

    /**
     * clear listener
     */
    @Override
    public void clearPushListener() {
        mPushListeners.clear();
    }

    @Override
    public void destroy() {
        clearPushListener();
        mCurrentGroup.clear();
        // With the manager null, setRemoteGroup and both token methods return early from now on.
        mFspSocketManager = null;
    }

    /**
     * 重新向服务器注册站群
     */
    @Override
    public void reRegisterGroupsIfNeed() {
        // Nothing to restore when no group is confirmed, so no request is sent.
        if (mCurrentGroup.size() <= 0) {
            return;
        }

        WSSyncGroupReq wsSyncGroupReq = new WSSyncGroupReq();
        wsSyncGroupReq.setVGroupId(mCurrentGroup);
        // No listener is passed, so the reply only refreshes mCurrentGroup.
        setRemoteGroup(wsSyncGroupReq, null);
    }

    interface OnGroupRequestListener {
        void onSuccess(ArrayList<String> groupId);

        void onFail();
    }


    private void setRemoteGroup(WSSyncGroupReq wsSyncGroupReq, final OnGroupRequestListener
            onGroupRequestListener) {
        // Returns before touching mWantedGroup, so calls after destroy leave the pending state
        // unchanged.
        if (mFspSocketManager == null) {
            return;
        }
        MTPApi.LOGGER.info(TAG, "Fsp设置组：%s", wsSyncGroupReq.vGroupId != null ? wsSyncGroupReq.vGroupId.toString() : "null");
        final ArrayList<String> sentGroup = wsSyncGroupReq.vGroupId;
        // Recorded before sending, so a register or unregister issued before the reply builds on
        // this list rather than the stale confirmed one.
        mWantedGroup = sentGroup;
        mFspSocketManager.request(new FspRequest.Builder()
                .setCmdId(31)
                .setRequestBody(wsSyncGroupReq.toByteArray())
                .build(), new Callback() {
            @Override
            public void onResponse(byte[] response, HySignalError error) {
                try {
                    WSSyncGroupRsp wsSyncGroupRsp = JceParser.parse(response, new WSSyncGroupRsp());
                    // Success depends only on the reply parsing; iResCode is logged but not
                    // checked, and the error argument is not consulted.
                    if (wsSyncGroupRsp != null) {
                        MTPApi.LOGGER.info(TAG, "Fsp setRemoteGroup group:%s, rescode:%d",
                                wsSyncGroupRsp.vRegisterGroupId != null ?
                                        wsSyncGroupRsp.vRegisterGroupId.toString() : "null",
                                wsSyncGroupRsp.iResCode);
                        if (onGroupRequestListener != null) {
                            // The listener sees the reply before mCurrentGroup is replaced, so
                            // reading mCurrentGroup inside onSuccess still gives the previous
                            // groups.
                            onGroupRequestListener.onSuccess(wsSyncGroupRsp.vRegisterGroupId);
                        }
                        mCurrentGroup.clear();
                        mCurrentGroup.addAll(wsSyncGroupRsp.vRegisterGroupId);
                    } else {
                        if (onGroupRequestListener != null) {
                            onGroupRequestListener.onFail();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared only after mCurrentGroup holds the reply, so a request built meanwhile
                // never starts from the list before it.
                if (mWantedGroup == sentGroup) {
                    mWantedGroup = null;
                }
            }
        });
    }

    /**
     * ws 验证
     */
    @Override
    public void verifyTokenIfNeed() {
        if (mFspSocketManager == null) {
            return;
        }


        SignalWrapUserInfo userInfo =
                HySignalWrapper.getInstance().getUserInfo();
        if (null == userInfo) {
            return;
        }

        WSVerifyHuyaTokenReq req = new WSVerifyHuyaTokenReq();
        UserId userId = new UserId();
        userId.setLUid(userInfo.uid);
        userId.setSHuYaUA(HySignalWrapper.getInstance().getHuyaUA());
        userId.setSToken(userInfo.token);
        userId.setITokenType(userInfo.tokenType);
        userId.setSGuid(FieldsCache.getInstance().getGuid());

        req.sAppSrc = FieldsCache.getInstance().getAppSrc();

        req.tId = userId;
        // Sets the auto register flag to 1 on every verify request.
        req.setBAutoRegisterUid(1);
        MTPApi.LOGGER.info(TAG, "verify: %s", req.toString());
        mFspSocketManager.request(new FspRequest.Builder()
                .setCmdId(12)
                .setRequestBody(req.toByteArray())
                .build(), new Callback() {
            @Override
            public void onResponse(byte[] response, HySignalError error) {
                // Only logged: a null parse result or a nonzero iValidate is reported as failure,
                // and nothing else changes state.
                WSVerifyHuyaTokenRsp rsp = JceParser.parse(response, new WSVerifyHuyaTokenRsp());
                String reason = "verify success";
                if (rsp == null) {
                    reason = "verify failed";
                } else if (rsp.iValidate != 0) {
                    reason = "verify failed, iValidate=" + rsp.iValidate;
                }
                MTPApi.LOGGER.info(TAG, reason);
            }
        });
    }

    /**
     * ws 取消验证
     */
    @Override
    public void unVerifyTokenIfNeed() {
        if (mFspSocketManager == null) {
            return;
        }


        SignalWrapUserInfo userInfo =
                HySignalWrapper.getInstance().getUserInfo();
        if (null == userInfo) {
            return;
        }

        WSUNVerifyReq req = new WSUNVerifyReq();
        UserId userId = new UserId();
        userId.setLUid(userInfo.uid);
        userId.setSHuYaUA(HySignalWrapper.getInstance().getHuyaUA());
        userId.setSToken(userInfo.token);
        userId.setITokenType(userInfo.tokenType);
        userId.setSGuid(FieldsCache.getInstance().getGuid());

        req.tId = userId;
        MTPApi.LOGGER.info(TAG, "verify: %s", req.toString());
        mFspSocketManager.request(new FspRequest.Builder()
                .setCmdId(14)
                .setRequestBody(req.toByteArray())
                .build(), new Callback() {
            @Override
            public void onResponse(byte[] response, HySignalError error) {
                // The unverify reply is parsed with the verify response type and judged by the
                // same iValidate rule.
                WSVerifyHuyaTokenRsp rsp = JceParser.parse(response, new WSVerifyHuyaTokenRsp());
                String reason = "unverify success";
                if (rsp == null) {
                    reason = "unverify failed";
                } else if (rsp.iValidate != 0) {
                    reason = "unverify failed, iValidate=" + rsp.iValidate;
                }
                MTPApi.LOGGER.info(TAG, reason);
            }
        });
    }

    @Override
    public void setHost(String host) {
        mHost = host;
    }

    @Override
    public void setLinkState(int linkState) {
        // Passes the state to every listener currently registered, including duplicates.
        dispatchLinkedState(linkState);
    }
}
