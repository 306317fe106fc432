/*
 * Declares what a presenter for push groups over a long link must do: take a host, add or clear
 * push listeners, and push commands. It registers or unregisters lists of group ids with outcomes
 * reported through callbacks. It also holds link state, destroys itself, and re-registers groups
 * or verifies and unverifies a token when needed. Nested types give the callback shapes for
 * register, unregister and channel join, plus a small result holder.
 */
package com.dallevex.mtp.hyns.fsp.presenter;

import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.util.ArrayList;

public interface IFspGroupPresenter {

    void setHost(String host);

    void addPushListener(NSLongLinkApi.PushListener pushListener);

    void clearPushListener();

    void push(WebSocketCommand data);

    /**
     * The group ids go in as one list, and the result is reported through the listener rather than
     * a return value.
     */
    void registerGroup(final ArrayList<String> mGroupId, NSRegisterApi.RegisterPushMsgListener listener);
    void unRegisterGroup(final ArrayList<String> groupIds, NSRegisterApi.UnRegisterPushMsgListener listener);

    void setLinkState(int linkState);

    void reRegisterGroupsIfNeed();

    void destroy();
    void verifyTokenIfNeed();
    void unVerifyTokenIfNeed();

    interface RegisterPushMsgListener {
        //注册推送组成功回调
        void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo);

        //注册推送组失败回调
        void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo);
    }

    interface UnRegisterPushMsgListener {
        void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo);

        void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo);
    }
    

    /**
     * Mutable holder pairing a group id with a status code. A no-argument instance holds an empty
     * id and status 0, and only the two-argument constructor can be used outside the package.
     */
    public static class RegistResultInfo {
        String groupId = "";
        int status = 0;

        public String getGroupId() {
            return groupId;
        }

        public int getStatus() {
            return status;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "RegistResultInfo{" +
                    "groupId='" + groupId + '\'' +
                    ", status=" + status +
                    '}';
        }

        RegistResultInfo() {

        }

        /**
         * Leaves the group id at its empty default, so toString shows groupId=''.
         */
        RegistResultInfo(int status) {
            this.status = status;
        }

        public RegistResultInfo(String groupId, int status) {
            this.groupId = groupId;
            this.status = status;
        }
    }

    /**
     * Success and failure of a password join have their own callbacks, separate from those of a
     * plain join.
     */
    interface JoinChannelListener {
        void onJoinPasswordSucceed();
        void onJoinSucceed();
        void onJoinPasswordFailed();
        void onJoinFailed();
    }
}
