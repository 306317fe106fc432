/*
 * Shows a paged list of system messages, either the user's own (msgType 0) or those of one OC
 * (msgType 1), chosen by extras that launch writes and handleIntent reads. The adapter's loader
 * calls the matching API with 20 items per page and hands the wrapped results, or null on failure,
 * back to the list helper. Every item is wrapped with style 0, so the single delegate registered
 * under 0 renders both message kinds. Tapping an item that has a link opens it through AppUtil
 * with the OC id appended, and each call to finish posts SYSTEM_MESSAGE_FINISHED on EventBus.
 */
package com.synolix.scaffold.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.OCMsgListRsp;
import com.duowan.oclive.UserMsgInfo;
import com.duowan.oclive.UserMsgListRsp;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.AppUtil;
import com.dallevex.EventConstant;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SystemMessageActivity extends OXBaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    MultiStyleAdapter adapter;

    // 0: user system messages, 1: OC system messages
    private int msgType;
    /**
     * Sent to the server only for msgType 1, but appended to every item link as msgOcId, so
     * user-message links get the launch value, or 0 if none was given.
     */
    private long ocId;

    /**
     * classType lets callers start this activity or a subclass; msgType and ocId are read back in
     * handleIntent under the same keys.
     */
    public static void launch(Context context, Class classType, int t, long ocId) {
        Intent intent = new Intent();
        intent.setClass(context, classType);
        intent.putExtra("msgType", t);
        intent.putExtra("ocId", ocId);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // The event is posted on each call to finish, before the activity itself is finished.
        EventBus.getDefault().post(OXEvent.obtain().set(EventConstant.SYSTEM_MESSAGE_FINISHED, null));
        super.finish();
    }

    @Override
    public void initView(View rootView) {
        refreshLayout.setEnableRefresh(true);
        adapter = new MultiStyleAdapter(this, new IDataLoader() {
            @Override
            public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                // msgType and ocId are read each time a page loads, not when the loader is built,
                // so handleIntent must have stored them before the first load.
                if (msgType == 0) {
                    OcLiveApi.getUserSysMsgList2(page, 20).subscribe(new ArkObserver<UserMsgListRsp>() {
                        @Override
                        public void handleError(int i, String s) {
                            super.handleError(i, s);
                            // Reports the page with null data instead of a list, which is the same
                            // result given for an unknown msgType.
                            listener.onDataLoaded(page, null);
                        }

                        @Override
                        public void onSuccess(@NotNull UserMsgListRsp rsp) {
                            // Loading any user-message page, not just the first, resets the static
                            // sysUnreadCount held by FragmentMyMessages.
                            FragmentMyMessages.sysUnreadCount = 0;
                            List<DataWrapper> dataWrappers = new ArrayList<>();
                            // A null message list still yields an empty list rather than null, so
                            // a successful response with no messages differs from the error path.
                            if (rsp.getMsgList() != null) {
                                for (UserMsgInfo msgInfo : rsp.getMsgList()) {
                                    dataWrappers.add(new DataWrapper(0, msgInfo));
                                }
                            }
                            listener.onDataLoaded(page, dataWrappers);
                        }
                    });
                } else if (msgType == 1) {
                    OcLiveApi.getOcSysMsgList(ocId, page, 20).subscribe(new ArkObserver<OCMsgListRsp>() {
                        @Override
                        public void handleError(int i, String s) {
                            super.handleError(i, s);
                            listener.onDataLoaded(page, null);
                        }

                        @Override
                        public void onSuccess(@NotNull OCMsgListRsp rsp) {
                            List<DataWrapper> dataWrappers = new ArrayList<>();
                            if (rsp.getMsgList() != null) {
                                for (OCMsgInfo msgInfo : rsp.getMsgList()) {
                                    dataWrappers.add(new DataWrapper(0, msgInfo));
                                }
                            }
                            listener.onDataLoaded(page, dataWrappers);
                        }
                    });
                } else {
                    listener.onDataLoaded(page, null);
                }

            }
        });
        // Registered under style 0, the style given to every DataWrapper above. The instanceof
        // checks let one delegate bind both UserMsgInfo and OCMsgInfo rows, and any other data
        // leaves the row text untouched and url null.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                DataWrapper wrapper = list.get(position);
                Object object = wrapper.data;
                String url = null;
                if (object instanceof UserMsgInfo) {
                    UserMsgInfo msgInfo = (UserMsgInfo) object;
                    holder.setText(R.id.tv_time, Kits.Date.formatTime(msgInfo.getMsg().getSendTime()));
                    holder.setText(R.id.tv_content, msgInfo.getMsg().getContent());
                    url = msgInfo.getMsg().getUrl();
                } else if (object instanceof OCMsgInfo) {
                    OCMsgInfo msgInfo = (OCMsgInfo) object;
                    url = msgInfo.getMsg().getUrl();
                    holder.setText(R.id.tv_time, Kits.Date.formatTime(msgInfo.getMsg().getSendTime()));
                    holder.setText(R.id.tv_content, msgInfo.getMsg().getContent());
                }
                if (Kits.NonEmpty.isNotEmpty(url)) {
                    final String finalUrl = url;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Appends the OC id as an extra query parameter; for a link X and an
                            // ocId of 42, the opened address is X&msgOcId=42.
                            AppUtil.handleLink(SystemMessageActivity.this, finalUrl + "&msgOcId=" + ocId, "系统消息");
                        }
                    });
                } else {
                    // Clearing the listener stops a recycled row from keeping the link of the
                    // message it showed before.
                    holder.itemView.setOnClickListener(null);
                }
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.view_system_message_item, viewGroup, false);
                return new OXBaseViewHolder(itemView);
            }

        });
        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setKeepFooter(true)
                .init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts loading through the loader above, after the adapter, refresh layout and recycler
        // view are wired together.
        adapter.startRefresh();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Missing extras default to 0, which selects the user-message list and an OC id of 0.
        msgType = intent.getIntExtra("msgType", 0);
        ocId = intent.getLongExtra("ocId", 0);
    }

    @Override
    protected String getMiddleTitle() {
        return "系统消息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }
}
