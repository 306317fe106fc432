/*
 * Contract for a long-link socket manager: connect through DNS lookup, check or drop the link,
 * register and unregister push groups, add push listeners, and send requests as raw bodies or as
 * built FspRequest objects whose replies arrive through a Callback.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.fsp.config.FspConfig;
import com.dallevex.mtp.hyns.fsp.data.FspRequest;
import com.dallevex.mtp.hyns.fsp.presenter.FspPushListener;

import java.util.ArrayList;

public interface IFspSocketManager {
    void addPushListener(FspPushListener pushListener);

    void connectForDns(FspConfig fspConfig, ISocketStateListener socketStateListener);

    boolean isHasConnected();

    void destroy();

    void disconnect();

    void registerGroup(ArrayList<String> groups, NSRegisterApi.RegisterPushMsgListener listener);

    void unRegisterGroup(ArrayList<String> groups, NSRegisterApi.UnRegisterPushMsgListener listener);

    void request(byte[] requestBody, Callback callback);

    void request(FspRequest fspRequest, Callback callback);

}
