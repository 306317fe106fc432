/*
 * Shows a world zone's interaction tab for one character: when the zone's game switch is on, it
 * builds a one-item refreshable list holding that character's member card; otherwise it may show a
 * configuration prompt instead. initView reads the zone and character from the fragment arguments,
 * and onLazyLoad decides which of the two ViewStub panels to reveal. Each panel is inflated at
 * most once, and showing one hides the other. The card's buttons open the skill list, the daily
 * task check, achievements and the description editor. A saved description, a matching zone-game
 * change event, or an attack result returned to onActivityResult rebinds or reloads the card.
 * Network calls go through RxThreadUtil.autoDispose bound to this fragment, behind non-cancelable
 * loading dialogs.
 */
package com.synolix.scaffold.worldview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.CheckTodayTaskRsp;
import com.duowan.oclive.GetMemberRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkillAttackRsp;
import com.duowan.oclive.UserZoneGameInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.util.UIUtil;
import com.synolix.scaffold.worldview.game.DailyTaskDialog;
import com.synolix.scaffold.worldview.game.EditGameFirstActivity;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FragmentInteraction extends OXBaseFragment implements View.OnClickListener {
    @BindView(R.id.empty_config_view)
    ViewStub mConfigViewStub; //配置窗
    @BindView(R.id.normal_interaction_view)
    ViewStub mInterViewStub; //普通互动窗口
    /**
     * Root of the inflated normal_interaction_view stub; it is null until setupInteractionView
     * first runs, which is also how that method knows the list is already built.
     */
    private View interactionView;
    private RecyclerView recyclerView;
    /**
     * Created only together with interactionView, so it stays null while the config prompt is the
     * only panel that has been shown.
     */
    private MultiStyleAdapter adapter;
    private SinkRefreshLayout refreshLayout;
    private ZoneInfo zoneInfo;
    private OrganicCharacterInfo ocInfo;
    private View configView; //默认的配置界面
    private View configButton; //配置按钮
    /**
     * Last member record loaded for the card; it is replaced on each successful page-1 load and
     * passed to the attack result dialog.
     */
    private ZoneMemberInfo member;
    /**
     * Blocking dialog used by updateDescription; showLoading creates it lazily and dismissLoading
     * drops it, so each request gets a fresh one.
     */
    private MaterialLoadingDialog loadingDialog;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.ZONE_GAME_CHANGED) {
            // The event payload is expected to be the boxed zone id; the cast unboxes it to a long
            // for the comparison below.
            long zoneId = (long) event.getData();
            // No card was built (config prompt only, or not shown yet): nothing to refresh.
            if (zoneInfo.id == zoneId && adapter != null) {
                adapter.startRefresh();
            }
        }
    }

    /**
     * Builds the member-card list on the first call, and on every call makes it visible while
     * hiding the config panel. The loader fills only page 1 and load-more is disabled, so the list
     * holds at most one card.
     */
    private void setupInteractionView() {
        if(interactionView == null) {
            interactionView = mInterViewStub.inflate();
            recyclerView = interactionView.findViewById(R.id.recycler_view);
            refreshLayout = interactionView.findViewById(R.id.swipe_container);

            adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
                @Override
                public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                    // Only the first page produces data; other pages never answer, which does not
                    // matter because load-more is turned off below.
                    if (page == 1) {
                        // With the game switch off, the load is finished with null, so no card
                        // appears.
                        if(zoneInfo != null && zoneInfo.gameSwitch == 1) {
                            RxThreadUtil.autoDispose(OcLiveApi.getMember2(zoneInfo.id, ocInfo.id), FragmentInteraction.this).subscribe(
                                    new ArkObserver<GetMemberRsp>() {
                                        @Override
                                        public void handleError(int errCod, String msg) {
                                            super.handleError(errCod, msg);
                                            // Still answers the listener, with null, so the load
                                            // completes without a card instead of being left
                                            // pending.
                                            listener.onDataChanged(page, null);
                                        }

                                        @Override
                                        public void onSuccess(@NonNull GetMemberRsp getMemberRsp) {
                                            // Cached for showAttackResult before the list is
                                            // handed to the adapter.
                                            member = getMemberRsp.member;
                                            List<DataWrapper> list = new ArrayList<>(1);
                                            // View type 1 routes this item to the delegate
                                            // registered with the same type just below.
                                            list.add(new DataWrapper(1, getMemberRsp.member));
                                            listener.onDataChanged(page, list);
                                        }
                                    });
                        } else {
                            listener.onDataChanged(page, null);
                        }
                    }
                }
            });
            // Binds a member card. Holders are recycled, so each view is reset to its default
            // before the optional parts (identity, character, game info) are filled in; otherwise
            // values from a previous card could remain.
            adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>(){
                @Override
                protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                    View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_interaction_item_layout,
                            parent, false);
                    return new OXBaseViewHolder(view);
                }

                @Override
                protected void onBindViewHolder(@NonNull List<DataWrapper> datas, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                    final ZoneMemberInfo zm = (ZoneMemberInfo) datas.get(position).data;
                    // A description that Kits.NonEmpty.text rejects shows the placeholder text
                    // instead.
                    if(Kits.NonEmpty.text(zm.description)) {
                        holder.setText(R.id.tv_desc, zm.description);
                    } else {
                        holder.setText(R.id.tv_desc, "无");
                    }

                    ZoneAttachInfo identity = zm.identityInfo;
                    int color = 0;
                    TextView identityView = holder.getView(R.id.tv_identity);
                    identityView.setBackground(null);
                    identityView.setText("无");
                    // Identity chip colour: identity.color is parsed with Color.parseColor, e.g.
                    // "#FF8800". An unparsable string throws, is caught and leaves color at 0,
                    // which then falls back to the color_ffa1ce resource. A string that parses to
                    // 0 (fully transparent black) takes the same fallback.
                    if(identity != null) {
                        if (Kits.NonEmpty.text(identity.color)) {
                            try {
                                color = Color.parseColor(identity.color);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (color == 0) {
                            color = Kits.Res.getColor(R.color.color_ffa1ce);
                        }
                        // RoundRectShape takes eight radii, an x/y pair for each of the four
                        // corners, so this rounds every corner by 30dp.
                        int curvature = Kits.Dimens.dpToPx(30);
                        float[] outerR = new float[]{curvature, curvature, curvature, curvature,curvature, curvature, curvature, curvature};
                        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
                        shapeDrawable.getPaint().setColor(color);
                        identityView.setBackground(shapeDrawable);
                        identityView.setText(identity.name);
                    }

                    OrganicCharacterInfo oc = zm.ocInfo;
                    if(oc != null) {
                        holder.setText(R.id.tv_nick, oc.nickName);
                        // The avatar URL is built by OssImageUtil.buildCropResizeUrl from the
                        // character's hdUrl, with 60dp sizes converted to pixels.
                        holder.loadImage(R.id.iv_avatar, OssImageUtil.buildCropResizeUrl(oc.origImgInfo.hdUrl,
                                Kits.Dimens.dpToPx(60), 0, Kits.Dimens.dpToPx(60), Kits.Dimens.dpToPx(60)));
                    }

                    UserZoneGameInfo gameInfo = zm.gameInfo;
                    TextView titleText = holder.getView(R.id.tv_call);
                    // Default level-title look, re-applied on every bind because the styled branch
                    // below changes the text, size, colour and background.
                    titleText.setText("无");
                    titleText.setTextColor(Kits.Res.getColor(R.color.black));
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    titleText.setBackground(null);
                    ProgressBar progressBar = holder.getView(R.id.pb_experience);
                    // The bar starts empty and the experience text blank, so a card without
                    // gameInfo shows no leftover progress.
                    progressBar.setMax(100);
                    progressBar.setProgress(0);

                    holder.setText(R.id.tv_exp, "");
                    FlowLayout achieveLayout = holder.getView(R.id.achieve_fl);
                    // Cleared before refilling so achievement tags do not pile up across rebinds
                    // of a recycled holder.
                    achieveLayout.removeAllViews();
                    //currLevelMaxValue 为 -1 表示已满级,没有最大值,进度条显示为满
                    if(gameInfo != null) {
                        holder.setText(R.id.tv_capability, gameInfo.capabilityName);
                        holder.setText(R.id.tv_level, gameInfo.level + "级");
                        int maxV = gameInfo.currLevelMaxValue;
                        // Example: gameScore 350 with maxV -1 shows a full bar and "350/Max";
                        // gameScore 40 with maxV 120 puts the bar at 40 of 120 and shows "40/120".
                        if(maxV == -1) {
                            progressBar.setMax(100);
                            progressBar.setProgress(100);
                            holder.setText(R.id.tv_exp, gameInfo.gameScore +"/Max");
                        } else {
                            progressBar.setMax(maxV);
                            progressBar.setProgress(gameInfo.gameScore);
                            holder.setText(R.id.tv_exp, gameInfo.gameScore +"/" + gameInfo.currLevelMaxValue);
                        }
                        // A level title that passes the check is drawn as white 11dp text on the
                        // same 30dp rounded color_ffa1ce background as the identity chip.
                        if(Kits.NonEmpty.text(gameInfo.levelTitle)) {
                            titleText.setText(gameInfo.levelTitle);
                            int curvatureT = Kits.Dimens.dpToPx(30);
                            int colorC = Kits.Res.getColor(R.color.color_ffa1ce);
                            float[] outerRT = new float[]{curvatureT, curvatureT, curvatureT, curvatureT, curvatureT,
                                    curvatureT, curvatureT, curvatureT};
                            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRT, null, null));
                            shapeDrawable.getPaint().setColor(colorC);
                            titleText.setBackground(shapeDrawable);
                            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                            titleText.setTextColor(Kits.Res.getColor(R.color.white));
                        }
                        //填充成就
                        UIUtil.fillTags(getContext(), achieveLayout, gameInfo.achievementList);
                    }

                    // Listeners are reassigned on every bind so recycled holders act on the
                    // current card; this one and the next two use the fragment's zoneInfo and
                    // ocInfo rather than the bound member.
                    holder.getView(R.id.tv_use_tech).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到该角色的技能栏 直接使用。
                            PowerListActivity.start(getActivity(), zoneInfo, ocInfo.id);
                        }
                    });

                    holder.getView(R.id.tv_daily_task).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDailyTask();
                        }
                    });

                    holder.getView(R.id.tv_achievement).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyAchievementActivity.start(getContext(), zoneInfo.id, ocInfo.id);
                        }
                    });

                    // Tapping either the tv_noneuse1 view or the description text opens the editor
                    // for the member bound here.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editDescription(zm);
                        }
                    };
                    holder.getView(R.id.tv_noneuse1).setOnClickListener(listener);
                    holder.getView(R.id.tv_desc).setOnClickListener(listener);
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            // The refresh layout is attached so the adapter can drive it. The footer is hidden and
            // load-more disabled, matching a loader that only ever fills page 1.
            adapter.setRecyclerView(recyclerView)
                    .setSinkRefreshLayout(refreshLayout)
                    .setHideFooter(true)
                    .setKeepFooter(true)
                    .setDisableLoadMore(true)
                    .init();
        }
        // Runs on every call, not just the first, so switching back from the config panel reveals
        // the existing list.
        interactionView.setVisibility(View.VISIBLE);
        if(configView != null) {
            configView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the new description for this zone and character. Only on success is it written into
     * the member object in place, so notifyDataSetChanged shows it without a reload; a
     * ZONE_MEMBER_CHANGED event carrying the member then follows. Both outcomes dismiss the
     * loading dialog, and a failure toasts the server message.
     */
    private void updateDescription(final ZoneMemberInfo member, final String desc) {
        showLoading();
        RxThreadUtil.autoDispose(OcLiveApi.updateMemberInfo2(zoneInfo.id, ocInfo.id, desc), this).subscribe(new ArkObserver<BaseRsp>() {
            @Override
            public void handleError(int errCod, String msg) {
                super.handleError(errCod, msg);
                dismissLoading();
                Kits.ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(BaseRsp baseRsp) {
                member.description = desc;
                adapter.notifyDataSetChanged(); //更新
                BusFactory.getBus().post(OXEvent.create().with(EventConstant.ZONE_MEMBER_CHANGED, member));
                dismissLoading();
            }
        });
    }

    /**
     * Fetches today's task state for the character in this zone behind a non-cancelable dialog and
     * shows it in a DailyTaskDialog; it does nothing when the zone or the character is missing.
     */
    private void showDailyTask() {
        if(ocInfo == null || zoneInfo == null) {
            return;
        }
        // A local dialog, separate from loadingDialog, so dismissLoading cannot close it.
        final MaterialLoadingDialog dialog = new MaterialLoadingDialog(getContext());
        dialog.setCancelable(false);
        dialog.show();
        RxThreadUtil.autoDispose(OcLiveApi.checkTodayTask2(ocInfo.id, zoneInfo.id), this).subscribe(
                new ArkObserver<CheckTodayTaskRsp>() {
                    @Override
                    public void handleError(int errCod, String msg) {
                        super.handleError(errCod, msg);
                        dialog.dismiss();
                        Kits.ToastUtil.show(msg);
                    }

                    @Override
                    public void onSuccess(@NonNull CheckTodayTaskRsp checkTodayTaskRsp) {
                        dialog.dismiss();
                        DailyTaskDialog dailyTaskDialog = new DailyTaskDialog(checkTodayTaskRsp);
                        dailyTaskDialog.showDialogCenter(getActivity());
                    }
                });
    }

    /**
     * Null results are skipped. The dialog also gets the zone and the last loaded member, which is
     * still null if no card has loaded yet.
     */
    private void showAttackResult(SkillAttackRsp rsp) {
        if(rsp != null) {
            DialogAttackResult dialog = new DialogAttackResult(rsp, zoneInfo, member);
            dialog.showDialogCenter(getActivity());
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept in configView and its
     * button is wired to onClick only on that first pass.
     */
    private void showConfigView() {
        if(configView == null) {
            configView = mConfigViewStub.inflate();
            configButton = configView.findViewById(R.id.tv_config);
            configButton.setOnClickListener(this);
        }
        configView.setVisibility(View.VISIBLE);

        if(interactionView != null) {
            interactionView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_worldview_interactive;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Chooses the panel on the first visible load. With the game switch on, it builds the card and
     * refreshes it. With it off, the config prompt appears only when the viewing character is the
     * zone creator; otherwise neither panel is revealed.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if(zoneInfo.gameSwitch == 1) {
            setupInteractionView();
            adapter.startRefresh();
        } else {
            if (ocInfo.id == zoneInfo.creator.id) { //非管理员,不显示配置按钮
                showConfigView();
            }
        }
    }

    @Override
    public void initView(View baseView) {
        // Without arguments both fields stay null, and onLazyLoad reads them directly.
        Bundle bundle = getArguments();
        if(bundle != null) {
            zoneInfo = bundle.getParcelable("zoneInfo");
            ocInfo = bundle.getParcelable("ocInfo");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the config button is registered with this listener.
        if (view.getId() == R.id.tv_config) {
            EditGameFirstActivity.start(getContext(), ocInfo.id, zoneInfo);
        }
    }

    /**
     * Opens the description editor pre-filled, under the "text" key, with the member's current
     * description.
     */
    public void editDescription(final ZoneMemberInfo member) {
        DialogDescEdit dialog = new DialogDescEdit();
        Bundle data = new Bundle();
        data.putString("text", member.description);
        dialog.setArguments(data);
        dialog.setCallback(new ACallbackP<String>() {
            @Override
            public void accept(String desc) {
                // A result that Kits.NonEmpty.text rejects is dropped, so no request is sent.
                if(Kits.NonEmpty.text(desc)) {
                    updateDescription(member, desc);
                }
            }
        });
        dialog.showDialog(getActivity());
    }

    /**
     * Reuses the current dialog while one exists and never calls show on it twice.
     */
    public void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(getContext());
            loadingDialog.setCancelable(false);
        }
        if(!loadingDialog.isShowing()){
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when it was not showing, so the next showLoading builds a fresh dialog.
        loadingDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0x110 is handled. It carries a SkillAttackRsp under
        // "attackresult", which is shown first; then the card is reloaded.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == 0x110) {
                SkillAttackRsp rsp = (SkillAttackRsp) data.getSerializableExtra("attackresult");
                showAttackResult(rsp);
                adapter.startRefresh();
            }
        }
    }
}
