/*
 * Lists a character's achievements in one zone as a single flat RecyclerView. The character and
 * zone ids come in through the intent. initView builds a MultiStyleAdapter whose loader fetches
 * the achievements and turns the response into DataWrapper rows: tag 0 for section headers, 1 for
 * unlocked entries and 2 for locked entries. One delegate per tag creates and binds the matching
 * row view. Pull to refresh is enabled while load-more is off, so the whole list comes from the
 * page 1 request.
 */
package com.synolix.scaffold.worldview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AchievementLevelInfo;
import com.duowan.oclive.GetAchievementsRsp;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAchievementActivity extends OXBaseActivity {

    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    MultiStyleAdapter adapter;
    private long ocId;
    private long zoneId;

    /**
     * Both parameters are ids. The zone comes first, then the character, and each is stored under
     * the key matching its parameter name; handleIntent reads them back under the same keys.
     */
    public static void start(Context activity, long zoneInfo, long ocInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, MyAchievementActivity.class);
        intent.putExtra("ocInfo", ocInfo);
        intent.putExtra("zoneInfo", zoneInfo);
        activity.startActivity(intent);
    }

    @Override
    public void initView(View view) {
        // This local variable shadows the bound field of the same name and refers to the same
        // view.
        SinkRefreshLayout refreshLayout = this.refreshLayout;
        refreshLayout.setEnableRefresh(true);
        adapter = new MultiStyleAdapter(this, new IDataLoader() {
            @Override
            public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                // Only page 1 is fetched. Any other page number makes no request and never calls
                // the listener, which fits the disabled load-more below.
                if (page == 1) {
                    RxThreadUtil.autoDispose(OcLiveApi.getAchievements2(ocId, zoneId), MyAchievementActivity.this).subscribe(new ArkObserver<GetAchievementsRsp>() {
                        @Override
                        public void handleError(int errorCode, String errorMsg) {
                            super.handleError(errorCode, errorMsg);
                            // On failure the listener is still called, with null in place of a
                            // list, so the adapter hears back for the request.
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NonNull GetAchievementsRsp value) {
                            // Builds rows in display order: for each section that passes
                            // isNotEmpty, a header row followed by one row per entry. For example,
                            // two finished and one unfinished achievement give five rows: header,
                            // 1, 1, header, 2. A section that fails the check adds neither its
                            // header nor any rows.
                            List<DataWrapper> rv = new ArrayList<>();
                            //已解锁
                            if (Kits.NonEmpty.isNotEmpty(value.finishList)) {
                                rv.add(new DataWrapper(0, "已解锁"));
                                for (AchievementLevelInfo unfinished : value.finishList) {
                                    rv.add(new DataWrapper(1, unfinished));
                                }
                            }
                            //未解锁
                            if (Kits.NonEmpty.isNotEmpty(value.unfinishList)) {
                                rv.add(new DataWrapper(0, "未解锁"));
                                for (AchievementLevelInfo unfinished : value.unfinishList) {
                                    rv.add(new DataWrapper(2, unfinished));
                                }
                            }

                            listener.onDataChanged(page, rv);
                        }
                    });
                }
            }
        });
        //tag
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> equipments, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                // Header rows carry their label string as data, so this cast holds only for tag 0
                // rows.
                String tag = (String) equipments.get(position).data;
                ((TextView) holder.itemView).setText(tag);
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                // The header view is built in code rather than inflated, with 16 dp left and top
                // margins and a 12 dp bottom margin.
                TextView view = new TextView(parent.getContext());
                view.setTextColor(Kits.Res.getColor(R.color.black));
                RecyclerView.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = Kits.Dimens.dpToPx(16f);
                params.topMargin = Kits.Dimens.dpToPx(16f);
                params.bottomMargin = Kits.Dimens.dpToPx(12f);
                view.setLayoutParams(params);
                return new OXBaseViewHolder(view);
            }
        });
        //已解锁
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> paylaod) {
                final AchievementLevelInfo itemData = (AchievementLevelInfo) data.get(position).data;
                // A 30 dp radius on all eight values (x and y for each of the four corners) gives
                // a pill shape. A new drawable is made on every bind because its colour is chosen
                // per position.
                int r = Kits.Dimens.dpToPx(30f);
                ShapeDrawable drawable1 = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));

                // The position is the adapter position and counts header rows too, so the colour
                // from getTagColor depends on the row's place in the whole list.
                drawable1.getPaint().setColor(Kits.Res.getColor(UIUtil.getTagColor(position)));
                holder.getView(R.id.tv_achieve).setBackground(drawable1);

                holder.setText(R.id.tv_achieve, itemData.name);
                holder.setText(R.id.tv_content, String.format(Kits.Res.getString(R.string.world_view_achieve_require),itemData.count));
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_achieve_item_layout, parent, false);
                return new OXBaseViewHolder(view);
            }
        });
        //未解锁
        adapter.addDelegate(2, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> paylaod) {
                // Locked rows only set their text on bind. Their grey pill and text colour never
                // change, so they are applied once, when the view is created.
                final AchievementLevelInfo itemData = (AchievementLevelInfo) data.get(position).data;

                holder.setText(R.id.tv_achieve, itemData.name);
                holder.setText(R.id.tv_content, String.format(Kits.Res.getString(R.string.world_view_achieve_require),itemData.count));
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_achieve_item_layout, parent, false);
                TextView content = view.findViewById(R.id.tv_content);
                content.setTextColor(Kits.Res.getColor(R.color.color_878B99));
                int r = Kits.Dimens.dpToPx(30f);
                ShapeDrawable drawable1 = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));
                drawable1.getPaint().setColor(Kits.Res.getColor(R.color.color_C4C4C4));
                view.findViewById(R.id.tv_achieve).setBackground(drawable1);

                return new OXBaseViewHolder(view);
            }
        });
        // Load-more is disabled to match the loader, which serves only page 1.
        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setKeepFooter(true)
                .setDisableLoadMore(true)
                .init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The refresh starts only after the adapter, the refresh layout and the layout manager are
        // all set up.
        adapter.startRefresh();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing extra becomes 0, and that value is sent as-is in the achievements request.
        ocId = intent.getLongExtra("ocInfo", 0);
        zoneId = intent.getLongExtra("zoneInfo", 0);
    }

    @Override
    protected String getMiddleTitle() {
        return "我的成就";
    }

    /**
     * Left empty because all loading goes through the adapter set up in initView.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_power_list;
    }
}
