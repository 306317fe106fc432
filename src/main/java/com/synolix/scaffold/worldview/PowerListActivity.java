/*
 * Shows the skills a character can use in a zone and refreshes their cooldown countdowns once per
 * second. The character id and zone arrive in the launch intent. initView builds a one-type
 * adapter whose loader fetches the skill list, and each successful load starts the one-second tick
 * chain. Tapping an unlocked skill that is off cooldown opens SelectPowerUserActivity with request
 * code 272. When that screen returns RESULT_OK, its result intent is passed back to this
 * activity's caller and this activity finishes.
 */
package com.synolix.scaffold.worldview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetSkillsRsp;
import com.duowan.oclive.SkillExtraInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PowerListActivity extends OXBaseActivity {

    /**
     * Both fields are filled from the launch intent in handleIntent, and the skill loader reads
     * ocId and zoneInfo.id, so they must be set before the first load.
     */
    private ZoneInfo zoneInfo;
    private long ocId;

    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    MultiStyleAdapter adapter;

    /**
     * This handler is created in initView before the adapter is built, because a successful load
     * schedules its first tick.
     */
    private RefreshHandler refreshHandler;

    // Ticks once per second to refresh the cooldown countdowns while the activity is alive.
    static class RefreshHandler extends Handler {
        /**
         * A weak reference lets the activity be collected even while a delayed tick is still
         * queued.
         */
        private WeakReference<PowerListActivity> activityRef;

        public RefreshHandler(PowerListActivity powerListActivity) {
            activityRef = new WeakReference<>(powerListActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {

            // Message 272 is the tick. Once the activity is gone or finishing, no new tick is
            // posted, so the chain ends by itself.
            if(msg.what==272&&activityRef.get()!=null&&!activityRef.get().isFinishing()){
                activityRef.get().refreshSkillCooldowns();
                // Re-posting after each run keeps a one-second loop going without a timer.
                this.sendEmptyMessageDelayed(272,1000);
            }
        }
    }

    /**
     * The character id is stored under "ocInfo" as a long, and handleIntent reads the same key.
     * The request code 272 is what the caller sees in its own onActivityResult.
     */
    public static void start(Activity activity, ZoneInfo zoneInfo, long ocId) {
        Intent intent = new Intent();
        intent.setClass(activity, PowerListActivity.class);
        intent.putExtra("ocInfo",ocId);
        intent.putExtra("zoneInfo",(Parcelable) zoneInfo);
        activity.startActivityForResult(intent, 272);
    }

    private void scheduleRefresh() {
        // Starts a chain of ticks, and each tick re-posts the next one in RefreshHandler.
        refreshHandler.sendEmptyMessageDelayed(272, 1000);
    }

    // Re-binds unlocked skills that are still cooling down (with a two-second grace period).
    public void refreshSkillCooldowns() {
        List data = adapter.getData();
        for (int i=0; i<data.size(); i++) {
            // Every item is a DataWrapper holding a SkillExtraInfo, because that is the only thing
            // the loader puts in the list.
            DataWrapper wrapper = (DataWrapper) data.get(i);
            SkillExtraInfo info = (SkillExtraInfo) wrapper.data;
            long now = System.currentTimeMillis();
            // lastUseTime is in milliseconds and coolingTime in seconds. For example, with
            // coolingTime 30 a row keeps being rebound until 32000 ms after last use. This extra
            // time makes sure at least one rebind happens after the countdown reaches zero, which
            // switches the row back to enabled.
            if (info.isUnlock == 1 && info.lastUseTime > 0 && info.coolingTime > 0
                    && now-info.lastUseTime <= ((info.coolingTime * 1000L) + 2000L)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected String getMiddleTitle() {
        return "使用技能";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_power_list;
    }

    @Override
    public void initView(View view) {
        refreshHandler = new RefreshHandler(PowerListActivity.this);
        refreshLayout.setEnableRefresh(true);

        adapter = new MultiStyleAdapter(this, new IDataLoader() {

            @Override
            public void loadData(int dataType, RecyclerViewHelper.IDataLoadedListener listener) {

                // Only data type 1 is answered. For any other type the listener is never called.
                if (dataType == 1) {
                    RxThreadUtil.autoDispose(OcLiveApi.getSkills2(ocId, zoneInfo.id), PowerListActivity.this)
                            .subscribe(new ArkObserver<GetSkillsRsp>() {
                                @Override
                                public void handleError(int i, String s) {
                                    super.handleError(i, s);
                                    // Passing null tells the listener the load failed.
                                    listener.onDataChanged(dataType, null);
                                }

                                @Override
                                public void onSuccess(@NonNull GetSkillsRsp getSkillsRsp) {
                                    // The loop below assumes the response list is non-null.
                                    ArrayList<SkillExtraInfo> extraInfos = getSkillsRsp.list;

                                    List<DataWrapper> dataWrappers = new ArrayList<>();
                                    for (SkillExtraInfo extraInfo : extraInfos) {
                                        // Type 0 matches the only delegate registered with
                                        // addDelegate(0, ...).
                                        dataWrappers.add(new DataWrapper(0, extraInfo));
                                    }

                                    listener.onDataChanged(dataType, dataWrappers);

                                    // The tick chain starts only after data is present, so
                                    // refreshSkillCooldowns always has rows to check.
                                    scheduleRefresh();
                                }
                            });
                }

            }
        });

        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position, @NonNull OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {

                DataWrapper infoWrapper = list.get(position);
                SkillExtraInfo info = (SkillExtraInfo) infoWrapper.data;

                viewHolder.setText(R.id.tv_level,"LV" + info.level);
                viewHolder.setText(R.id.tv_level_name,info.name);
                if (info.isUnlock == 1) {
                    viewHolder.setTextColor(R.id.tv_level, Kits.Res.getColor(R.color.black));
                    viewHolder.setTextColor(R.id.tv_level_name, Kits.Res.getColor(R.color.black));

                    long now = System.currentTimeMillis();
                    // Example: with coolingTime 60 and 15000 ms since last use, the row shows
                    // 45000 ms remaining and stays disabled. Once 60000 ms have passed, the else
                    // branch shows the full duration again and re-enables the row.
                    if (info.lastUseTime > 0 && info.coolingTime > 0 && now - info.lastUseTime < (info.coolingTime * 1000L)) {
                        viewHolder.setText(R.id.tv_time,"冷却倒计时：" + Kits.Date.formatCountdown((info.coolingTime * 1000L) - now + info.lastUseTime));
                        // While the row is disabled, Android does not deliver clicks to it, so the
                        // listener below cannot fire during cooldown.
                        viewHolder.itemView.setEnabled(false);
                    } else {
                        viewHolder.setText(R.id.tv_time, "冷却时长" + Kits.Date.formatDuration(info.coolingTime));
                        viewHolder.itemView.setEnabled(true);
                    }
                } else {
                    // Locked skills are always disabled and greyed out, whatever their cooldown
                    // state.
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.setText(R.id.tv_time, "冷却时长" + Kits.Date.formatDuration(info.coolingTime));
                    viewHolder.setTextColor(R.id.tv_level, Kits.Res.getColor(R.color.color_b0b3bf));
                    viewHolder.setTextColor(R.id.tv_level_name, Kits.Res.getColor(R.color.color_b0b3bf));
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unlock check is repeated here because the listener is set on every
                        // row, including locked ones.
                        if (info.isUnlock == 1) {
                            // The same request code 272 brings the member-selection result back to
                            // onActivityResult below.
                            SelectPowerUserActivity.start(PowerListActivity.this, 272, zoneInfo, ocId, info);
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                return new OXBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_power_item_layout, parent, false));
            }
        });

        // Load-more is disabled, so the list comes only from refreshes.
        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setKeepFooter(true)
                .setDisableLoadMore(true)
                .init();

        OffsetDecoration decoration = new OffsetDecoration()
                .setSpacingInsets(0, Kits.Dimens.dpToPx(16.0F), 0, Kits.Dimens.dpToPx(12.0F));

        mRecyclerView.addItemDecoration(decoration);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Change animations are turned off so that notifying rows every second does not make them
        // flash.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Starts the first load through the loader defined above.
        adapter.startRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection screen's result intent, which carries the attack result, is forwarded
        // unchanged to whoever launched this screen.
        if (resultCode == Activity.RESULT_OK && requestCode ==  272) {
            setResult(Activity.RESULT_OK, data);
            this.finish();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

        ocId = intent.getLongExtra("ocInfo", 0L);
        zoneInfo = intent.getParcelableExtra("zoneInfo");
    }

}
