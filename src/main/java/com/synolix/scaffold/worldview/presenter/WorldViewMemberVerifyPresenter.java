/*
 * Serves three actions on the approval messages for one zone, with the OC id and zone id fixed at
 * construction. loadData fetches a page for RecyclerViewHelper, verify answers one message and
 * removes it from the view, and agreeAll answers a batch and asks the view to reload. Both answer
 * methods go through approvalMember2 with the ids in a list. Their errors only show the server
 * message as a toast and leave the view unchanged.
 */
package com.synolix.scaffold.worldview.presenter;

import androidx.annotation.NonNull;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.OCMsgListRsp;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.worldview.WorldViewMemberVerifyActivity;

import java.util.ArrayList;

/**
 * The join applications of one world view, as messages to its creator OC: pages them and answers
 * one or all of them.
 */
public class WorldViewMemberVerifyPresenter extends OXPresent<WorldViewMemberVerifyActivity> implements IDataLoader<OCMsgInfo> {

    /**
     * The message object type of a world view.
     */
    private static final int OBJECT_TYPE_ZONE = 15;
    /**
     * Answers sent as ApprovalMemberReq.ret.
     */
    private static final int AGREE = 1;
    /**
     * Sent as ret when verify is called with agree false.
     */
    private static final int REFUSE = 2;

    private final long ocId;
    private final long zoneId;

    public WorldViewMemberVerifyPresenter(long ocId, long zoneId) {
        this.ocId = ocId;
        this.zoneId = zoneId;
    }

    @Override
    public void loadData(int page, RecyclerViewHelper.IDataLoadedListener<OCMsgInfo> listener) {
        // The page number passes unchanged into the request and back to the listener.
        OcLiveApi.getOcApproveMsgList(ocId, page, OBJECT_TYPE_ZONE, zoneId).subscribe(new ArkObserver<OCMsgListRsp>(this) {
            @Override
            public void handleError(int code, String msg) {
                super.handleError(code, msg);
                Kits.ToastUtil.show(msg);
                // A failed page reaches the listener as null. A successful one always arrives as a
                // list, empty when the response has no msgList.
                listener.onDataChanged(page, null);
            }

            @Override
            public void onSuccess(@NonNull OCMsgListRsp rsp) {
                listener.onDataChanged(page, rsp.msgList != null ? rsp.msgList : new ArrayList<>());
            }
        });
    }

    /**
     * The answered message leaves the list.
     */
    public void verify(long msgId, boolean agree) {
        // The one-message answer uses the same batch request as agreeAll, with a list holding a
        // single id.
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(msgId);
        OcLiveApi.approvalMember2(zoneId, ocId, agree ? AGREE : REFUSE, ids).subscribe(new ArkObserver<BaseRsp>(this) {
            @Override
            public void handleError(int code, String msg) {
                super.handleError(code, msg);
                Kits.ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(@NonNull BaseRsp rsp) {
                if (!isViewDetached()) {
                    // Removal happens only after the server accepts the answer; on failure the
                    // message stays in the list.
                    getView().removeMessage(msgId);
                }
            }
        });
    }

    /**
     * Agrees to the given messages at once, then loads the list again.
     */
    public void agreeAll(ArrayList<Long> msgIds) {
        OcLiveApi.approvalMember2(zoneId, ocId, AGREE, msgIds).subscribe(new ArkObserver<BaseRsp>(this) {
            @Override
            public void handleError(int code, String msg) {
                super.handleError(code, msg);
                Kits.ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(@NonNull BaseRsp rsp) {
                if (!isViewDetached()) {
                    getView().refreshList();
                }
            }
        });
    }
}
