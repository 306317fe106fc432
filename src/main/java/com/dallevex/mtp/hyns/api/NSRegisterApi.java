/*
 * Group ids go in as an ArrayList, and results come back through separate success and failure
 * callbacks, each carrying a RegistResultInfo with the group id and a status. The ChanSel variants
 * add a channel number that picks the link.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

import java.util.ArrayList;

/**
 * Joins and leaves push groups; each group id gets one listener call.
 */
@NSApi(HySignalProtocol.class)
public interface NSRegisterApi {

    void registerGroup(ArrayList<String> groupIds, RegisterPushMsgListener listener);

    void unRegisterGroup(ArrayList<String> groupIds, UnRegisterPushMsgListener listener);

    /**
     * As registerGroup, on the link of the given channel (e.g. 6, the ia game link).
     */
    void registerGroupWithChanSel(ArrayList<String> groupIds, int channel, RegisterPushMsgListener listener);

    /**
     * Leaves groups on the link of the given channel, as registerGroupWithChanSel joins them.
     */
    void unRegisterGroupWithChanSel(ArrayList<String> groupIds, int channel, UnRegisterPushMsgListener listener);

    interface RegisterPushMsgListener {
        void onRegisterSucceed(RegistResultInfo registResultInfo);

        void onRegisterFailed(RegistResultInfo registResultInfo);
    }

    interface UnRegisterPushMsgListener {
        void onUnRegisterSucceed(RegistResultInfo registResultInfo);

        void onUnRegisterFailed(RegistResultInfo registResultInfo);
    }

    /**
     * Immutable; the same type reports both register and unregister results.
     */
    class RegistResultInfo {
        private final String groupId;
        private final int status;

        public RegistResultInfo(String groupId, int status) {
            this.groupId = groupId;
            this.status = status;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // e.g. groupId g1 with status 0 prints RegistResultInfo{groupId='g1', status=0}.
            return "RegistResultInfo{groupId='" + groupId + "', status=" + status + '}';
        }
    }
}
