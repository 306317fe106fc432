/*
 * Shows pending join requests for one zone as a refreshable list, where each row can be agreed to
 * or refused, and the action button agrees to all loaded requests at once. start packs the ids and
 * zone name into extras, which handleIntent reads back. getPresenter builds the presenter from
 * those ids, so it carries real ids only if handleIntent ran first. initView builds the list
 * helper with the presenter as its data loader, and initData then triggers the first load.
 * refreshList and removeMessage let callers update the list after a verification, and finish posts
 * an event each time the screen closes.
 */
package com.synolix.scaffold.worldview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.oclive.OCMsgInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.OXListAdapter;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.worldview.presenter.WorldViewMemberVerifyPresenter;
import com.dallevex.EventConstant;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 频道成员申请审批
 */
public class WorldViewMemberVerifyActivity extends OXBaseActivity<WorldViewMemberVerifyPresenter> {
    /**
     * Filled by the matching view binding; both fields are null again once it unbinds.
     */
    @BindView(R.id.refresh_layout)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Null until initView runs, which is why the public update methods and onActionClick check it
     * first.
     */
    private RecyclerViewHelper<OCMsgInfo> listHelper;
    /**
     * ocId and zoneId stay 0 when the extras are missing.
     */
    private long ocId;
    private String zoneName;
    private long zoneId;

    /**
     * The extra keys here must match the ones read in handleIntent.
     */
    public static void start(Context context, String zoneName, long ocId, long zoneId) {
        Intent intent = new Intent();
        intent.setClass(context, WorldViewMemberVerifyActivity.class);
        intent.putExtra("ocId", ocId);
        intent.putExtra("zoneId", zoneId);
        intent.putExtra("zoneName", zoneName);
        context.startActivity(intent);
    }

    @Override
    public WorldViewMemberVerifyPresenter getPresenter() {
        // Builds a fresh presenter from the current field values on every call.
        return new WorldViewMemberVerifyPresenter(ocId, zoneId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_verify;
    }

    @Override
    protected String getActionText() {
        // Label for the action button; its click runs onActionClick.
        return "全部同意";
    }

    public void refreshList() {
        if (listHelper != null) {
            listHelper.startRefresh();
        }
    }

    /**
     * Removes the row whose message id matches. For example, with rows [A, B, C] and B's id, index
     * 1 is removed and notifyItemRemoved(1) is sent. When only one row is left, the list reloads
     * from the loader instead of being emptied locally. An id with no match leaves the list
     * unchanged.
     */
    public void removeMessage(long id) {
        if (listHelper != null) {
            if (listHelper.getData().size() == 1) {
                listHelper.startRefresh();
            } else {
                int i = 0;
                for (OCMsgInfo info : listHelper.getData()) {
                    if (info.getMsg().id == id) {
                        // The loop breaks right after this structural change, so the iterator is
                        // never advanced past it.
                        listHelper.getData().remove(info);
                        listHelper.notifyItemRemoved(i);
                        break;
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Depends on initView having created listHelper before this runs.
        listHelper.startRefresh();
    }

    @Override
    public void initView(View view) {
        // The presenter doubles as the list's data loader through the IDataLoader cast.
        listHelper = new OXListAdapter<OCMsgInfo>(this, (IDataLoader) presenter()) {

            @Override
            public View createItemView(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.zone_member_verify_item_layout;
            }

            @Override
            public void bindItem(OXBaseViewHolder holder, int position, List<Object> payloads) {
                // Reads the row's data from the adapter's own list, so the data must match the
                // positions the adapter reports.
                OCMsgInfo info = getData().get(position);
                holder.setText(R.id.content_tv, info.getMsg().getContent());
                holder.setText(R.id.oc_nick, info.getSendOc().getNickName());
                holder.setText(R.id.time, Kits.Date.format(info.getMsg().getSendTime()));
                LoaderFactory.get().loadImage((ImageView) holder.getView(R.id.oc_iv), info.getSendOc().faceUrl);
                LoaderFactory.get().loadImage((ImageView) holder.getView(R.id.zone_iv), info.getMsg().getContextIconUrl());
                // Listeners are reset on every bind and capture this row's message id. Agree sends
                // verify with true, and refuse sends it with false.
                holder.getView(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WorldViewMemberVerifyActivity.this.presenter()
                                .verify(info.getMsg().id, true);
                    }
                });

                holder.getView(R.id.refuse_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WorldViewMemberVerifyActivity.this.presenter()
                                .verify(info.getMsg().id, false);
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        OffsetDecoration decoration = new OffsetDecoration();
        // 16dp spacing between items, converted to pixels for the current screen density.
        decoration.setSpacing(Kits.Dimens.dpToPx(16.0F), Kits.Dimens.dpToPx(16.0F));
        recyclerView.addItemDecoration(decoration);
        // The helper is configured first and then init is called last, so it starts with the
        // recycler view and refresh layout already attached.
        listHelper.setRecyclerView(recyclerView)
                .setKeepFooter(true)
                .setSinkRefreshLayout(refreshLayout)
                .init();
    }

    @Override
    protected void onActionClick() {
        if (listHelper == null) {
            return;
        }
        // Collects ids only from rows loaded so far, so requests not yet fetched are not included.
        ArrayList<Long> msgIds = new ArrayList<>();
        for (OCMsgInfo info : listHelper.getData()) {
            msgIds.add(info.getMsg().id);
        }
        // With no rows loaded, agreeAll is never called.
        if (Kits.NonEmpty.collection(msgIds)) {
            presenter().agreeAll(msgIds);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        ocId = intent.getLongExtra("ocId", 0);
        zoneId = intent.getLongExtra("zoneId", 0);
        zoneName = intent.getStringExtra("zoneName");
    }

    @Override
    protected String getMiddleTitle() {
        // Falls back to a fixed title when no zone name was passed.
        return zoneName == null ? "系统消息" : zoneName;
    }

    @Override
    public void finish() {
        // Posting before super.finish means subscribers are notified every time the activity
        // finishes, whichever path closes it.
        EventBus.getDefault().post(OXEvent.obtain().set(EventConstant.MEMBER_VERIFY_FINISHED, null));
        super.finish();
    }
}
