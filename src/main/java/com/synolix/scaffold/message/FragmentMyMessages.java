/*
 * Builds one paged message list, for either the user or the selected OC, with a MultiStyleAdapter
 * holding three row delegates keyed by row type. The adapter's loader calls loadUserMessages or
 * loadOcMessages with a page number: page 1 zips two requests so the system summary row and the
 * first twenty messages arrive as one list, and later pages fetch non-system messages only.
 * Loading starts on first visibility; later reloads come from EventBus events, put off through the
 * stale flag while the page is hidden.
 */
package com.synolix.scaffold.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.base.ArkListObserver;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.OCMsgListRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UserMsgInfo;
import com.duowan.oclive.UserMsgListRsp;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page of the messages tab. The "msgType" argument picks the side, as in
 * SystemMessageActivity: 0 the user's messages, 1 the selected OC's. Row 0 sums up the system
 * messages and opens SystemMessageActivity; the other messages follow, 20 a page.
 */
public class FragmentMyMessages extends OXBaseFragment {
    /**
     * The user's unread system messages, from FragmentAllMessages.loadUnreadCounts. It is the
     * badge of the user's system row; SystemMessageActivity clears it once the list is read.
     */
    public static int sysUnreadCount = 0;

    /**
     * Row types for DataWrapper, also the keys under which the delegates are registered in
     * initView.
     */
    private static final int TYPE_SYSTEM = 0;
    private static final int TYPE_USER = 1;
    private static final int TYPE_OC = 2;

    private RecyclerView mRecyclerView;
    private MultiStyleAdapter adapter;
    private int msgType;
    /** The rows are stale while the page is hidden; they reload when it is next shown. */
    private boolean stale;

    public static FragmentMyMessages create(int msgType) {
        Bundle bundle = new Bundle();
        bundle.putInt("msgType", msgType);
        return OXBaseFragment.createFragmentWithArgs(FragmentMyMessages.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_messages;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView(View view) {
        // Falls back to 0, the user's side, when there are no arguments or no msgType in them.
        msgType = getArguments() == null ? 0 : getArguments().getInt("msgType", 0);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        SinkRefreshLayout refreshLayout = view.findViewById(R.id.swipe_container);
        refreshLayout.setEnableRefresh(true);
        // The adapter calls this loader with the page it needs; every path ends in
        // listener.onDataChanged with a list, or with null after an error.
        adapter = new MultiStyleAdapter(getActivity(), (page, listener) -> {
            if (msgType == 0) {
                loadUserMessages(page, listener);
            } else {
                loadOcMessages(page, listener);
            }
        });
        SystemMsgDelegate systemDelegate = new SystemMsgDelegate();
        // On the OC side the selected OC's id is read at click time, so it follows later
        // selections; the user side passes 0.
        systemDelegate.setListener(v -> SystemMessageActivity.launch(getActivity(), SystemMessageActivity.class,
                msgType, msgType == 0 ? 0 : OcManager.getInstance().getSelectedId()));
        OcMessageDelegate ocDelegate = new OcMessageDelegate();
        // A callback rather than a value, so the delegate reads whichever OC is selected when it
        // is asked.
        ocDelegate.setCurrentOcCallback(() -> OcManager.getInstance().getSelectedOc());
        adapter.addDelegate(TYPE_SYSTEM, systemDelegate);
        adapter.addDelegate(TYPE_USER, new UserMessageDelegate());
        adapter.addDelegate(TYPE_OC, ocDelegate);
        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setNeedLogin(true)
                .setPreloadCount(5)
                .setKeepFooter(true)
                .init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Page 1 brings the newest system message (the summary row) with the first page of the rest.
     */
    private void loadUserMessages(int page, RecyclerViewHelper.IDataLoadedListener listener) {
        if (page == 1) {
            // Asks for one system message and twenty others in parallel; zip waits for both and
            // fails if either fails, so page 1 never arrives half-filled.
            RxThreadUtil.autoDispose(Observable.zip(OcLiveApi.getUserSysMsgList2(1, 1), OcLiveApi.getUserNonSysMsgList2(1, 20),
                    (sys, others) -> Arrays.asList(new JceStruct[]{sys, others})), this)
                    .subscribe(new ArkListObserver<List<JceStruct>>() {
                        @Override
                        public void handleError(int code, String msg) {
                            Kits.ToastUtil.show(msg);
                            // Null tells the adapter this page failed, after the error text has
                            // been toasted.
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull List<JceStruct> list) {
                            List<DataWrapper> result = new ArrayList<>();
                            UserMsgListRsp sys = (UserMsgListRsp) list.get(0);
                            // The newest system message stands for the whole group; when there is
                            // none, the summary row still goes in, with null data.
                            UserMsgInfo latest = Kits.NonEmpty.checkList(sys.msgList) ? sys.msgList.get(0) : null;
                            if (latest != null) {
                                // The badge value comes from the static unread count and
                                // overwrites whatever the response carried in that field.
                                latest.msg.combineUserCount = sysUnreadCount;
                            }
                            // On page 1 the system row is always first, so the other messages
                            // start at row 1.
                            result.add(new DataWrapper(TYPE_SYSTEM, latest));
                            addUserRows(result, (UserMsgListRsp) list.get(1));
                            listener.onDataChanged(page, result);
                        }
                    });
        } else {
            // Later pages skip the system request and append only non-system rows, asking for 20
            // per page.
            RxThreadUtil.autoDispose(OcLiveApi.getUserNonSysMsgList2(page, 20), this)
                    .subscribe(new ArkObserver<UserMsgListRsp>() {
                        @Override
                        public void handleError(int code, String msg) {
                            Kits.ToastUtil.show(msg);
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull UserMsgListRsp rsp) {
                            List<DataWrapper> result = new ArrayList<>();
                            addUserRows(result, rsp);
                            listener.onDataChanged(page, result);
                        }
                    });
        }
    }

    private void addUserRows(List<DataWrapper> result, UserMsgListRsp rsp) {
        // A null message list adds no rows, leaving the page empty.
        if (rsp.msgList != null) {
            for (UserMsgInfo info : rsp.msgList) {
                result.add(new DataWrapper(TYPE_USER, info));
            }
        }
    }

    /**
     * The same for the selected OC; without an OC the page is empty.
     */
    private void loadOcMessages(int page, RecyclerViewHelper.IDataLoadedListener listener) {
        OrganicCharacterInfo oc = OcManager.getInstance().getSelectedOc();
        // Without a selected OC no request is sent and the page is reported with an empty list.
        if (oc == null) {
            listener.onDataChanged(page, new ArrayList<>());
            return;
        }
        if (page == 1) {
            RxThreadUtil.autoDispose(Observable.zip(OcLiveApi.getOcSysMsgList(oc.id, 1, 1), OcLiveApi.getOcNonSysMsgList(oc.id, 1, 20),
                    (sys, others) -> Arrays.asList(new JceStruct[]{sys, others})), this)
                    .subscribe(new ArkListObserver<List<JceStruct>>() {
                        @Override
                        public void handleError(int code, String msg) {
                            Kits.ToastUtil.show(msg);
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull List<JceStruct> list) {
                            List<DataWrapper> result = new ArrayList<>();
                            OCMsgListRsp sys = (OCMsgListRsp) list.get(0);
                            // Unlike the user side, the OC summary row keeps the data as received;
                            // no local unread count is written into it.
                            result.add(new DataWrapper(TYPE_SYSTEM, Kits.NonEmpty.checkList(sys.msgList) ? sys.msgList.get(0) : null));
                            addOcRows(result, (OCMsgListRsp) list.get(1));
                            listener.onDataChanged(page, result);
                        }
                    });
        } else {
            // oc is read again on every load, so later pages use whichever OC is selected when
            // they are requested.
            RxThreadUtil.autoDispose(OcLiveApi.getOcNonSysMsgList(oc.id, page, 20), this)
                    .subscribe(new ArkObserver<OCMsgListRsp>() {
                        @Override
                        public void handleError(int code, String msg) {
                            Kits.ToastUtil.show(msg);
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull OCMsgListRsp rsp) {
                            List<DataWrapper> result = new ArrayList<>();
                            addOcRows(result, rsp);
                            listener.onDataChanged(page, result);
                        }
                    });
        }
    }

    private void addOcRows(List<DataWrapper> result, OCMsgListRsp rsp) {
        if (rsp.msgList != null) {
            for (OCMsgInfo info : rsp.msgList) {
                result.add(new DataWrapper(TYPE_OC, info));
            }
        }
    }

    /**
     * Clears the stale mark, scrolls to the top and reloads through startRefresh; before initView
     * has built the adapter, only the mark is cleared.
     */
    void refresh() {
        stale = false;
        if (adapter != null) {
            mRecyclerView.scrollToPosition(0);
            adapter.startRefresh();
        }
    }

    /**
     * The first load waits for the page to become visible instead of running in initView.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        stale = false;
        adapter.startRefresh();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // A page marked stale while hidden reloads here when it resumes.
        if (stale) {
            refresh();
        }
    }

    /**
     * Delivered on the main thread, so refresh may touch the views directly; OC_SELECTED matters
     * only to the OC side, msgType 1, since the user side does not use the selected OC.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Back from the system messages, or another user or OC: the rows are stale. Listing them
        // marks them read, so a hidden page waits until it is shown and the unread count stands.
        if (event.getId() == EventConstant.SYSTEM_MESSAGE_FINISHED || event.getId() == EventConstant.LOGIN_SUCCESS
                || event.getId() == EventConstant.LOGOUT || (msgType == 1 && event.getId() == EventConstant.OC_SELECTED)) {
            if (isFragmentVisible()) {
                refresh();
            } else {
                // Cleared again by refresh and onFirstVisible, so whichever of them reloads first
                // consumes the mark.
                stale = true;
            }
        }
    }
}
