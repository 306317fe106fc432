/*
 * Lets the user pick one of a world's identities for an OC, write a short self-introduction, and
 * then either submit an application or confirm an invited join. initView reads the OC and zone
 * from the arguments, preselects the first identity, and builds a horizontal list whose row clicks
 * move the shared selectedIdentity; onLazyLoad then asks the adapter to refresh that list. In
 * apply mode, tapping the avatar first fetches the zone's current members, then opens an OC
 * chooser with those member OCs excluded. onClickConfirm checks the identity and the text, sends
 * the request that matches mode, posts a bus event on success and closes the activity.
 */
package com.synolix.scaffold.worldview;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.ApplyMemberRsp;
import com.duowan.oclive.GetOCMembersByZoneIdRsp;
import com.duowan.oclive.JoinMemberRsp;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.trend.OCSwitchDialogFragment;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentSelectIdentity extends OXBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_oc_nick)
    TextView mTvNick;
    @BindView(R.id.iv_oc_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_self_desc)
    EditText mEtDesc;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;

    private MultiStyleAdapter adapter;
    /**
     * Read from the "ocId" argument and sent only in the invite request, next to ocInfo.id;
     * picking another OC in the chooser leaves it unchanged.
     */
    private long ocId;
    /**
     * Currently chosen OC: it starts from the "ocInfo" argument and is replaced by the chooser
     * dialog, and its id goes into both requests.
     */
    private OrganicCharacterInfo ocInfo;
    private ZoneInfo zoneInfo;
    /**
     * Identity highlighted in the list, matched by id when rows bind; it stays null only when the
     * zone has no identities, which blocks confirming.
     */
    private ZoneAttachInfo selectedIdentity;

    /**
     * initView reads this once to pick texts and avatar behaviour, so setMode must come before the
     * view is built; onClickConfirm reads it at click time. It defaults to invite.
     */
    private int mode = Mode.INVITE;

    /**
     * 是否正在加载本世界观的OC成员
     */
    private boolean loadingMembers;

    /**
     * APPLY is 1 and INVITE is 16. onClickConfirm treats any value other than INVITE as apply,
     * while initView treats any value other than APPLY as invite.
     */
    public interface Mode {
        int APPLY = 1;//申请
        int INVITE = 1 << 4;//邀请
    }

    // 加载本世界观的OC成员后弹出OC选择框
    private void showOcSwitchDialog() {
        // Raised before the request and lowered in both the error and success callbacks, so
        // onClickSwitch can drop taps while a request is in flight.
        loadingMembers = true;
        RxThreadUtil.autoDispose(OcLiveApi.getOcMembersByZoneId(zoneInfo.id), this)
            .subscribe(new ArkObserver<GetOCMembersByZoneIdRsp>() {
                @Override
                public void handleError(int code, String msg) {
                    Kits.ToastUtil.show(msg);
                    loadingMembers = false;
                }

                @Override
                public void onSuccess(@NotNull GetOCMembersByZoneIdRsp data) {
                    loadingMembers = false;
                    // 解析 OCId
                    List<ZoneMemberInfo> members = data.members;
                    // Gather the ids of OCs already in this zone, to hand to the dialog as
                    // excluded ids; members whose ocInfo is null are skipped, so the list can be
                    // shorter than members.
                    final List<Long> ocIds = new ArrayList<>(members.size());
                    for (int i = 0; i < members.size(); i++) {
                        OrganicCharacterInfo oc = members.get(i).ocInfo;
                        if (oc != null) {
                            ocIds.add(oc.id);
                        }
                    }
                    // 弹出OC选择框
                    final OCSwitchDialogFragment dialog = new OCSwitchDialogFragment();
                    dialog.setSelectedOc(ocInfo);
                    dialog.setTitle("选择OC");
                    dialog.setExcludedIds(ocIds);
                    dialog.setSelectListener(new ACallbackP<OrganicCharacterInfo>() {
                        @Override
                        public void accept(OrganicCharacterInfo data) {
                            // Picking an OC replaces ocInfo, so the next confirm sends the new
                            // OC's id, and the avatar and nickname are redrawn before the dialog
                            // closes.
                            ocInfo = data;
                            refreshOcView();
                            dialog.dismiss();
                        }
                    });
                    dialog.showDialog(getActivity());
                }
            });
    }

    /**
     * Draws the current OC's avatar as a circle and sets its nickname. It does nothing when ocInfo
     * is null, and if the OC has no original image it keeps whatever avatar was shown before.
     */
    private void refreshOcView() {
        if (ocInfo != null) {
            if (ocInfo.origImgInfo != null) {
                String url = OssImageUtil.buildCropResizeUrl(ocInfo.origImgInfo.hdUrl, Kits.Dimens.dp2px(100f), 0, Kits.Dimens.dp2px(100f), Kits.Dimens.dp2px(100f));
                Glide.with(this)
                        .load(url)
                        .placeholder(R.drawable.ox_ic_default_color)
                        .transform(new CircleCrop())
                        .into(mIvAvatar);
            }
            mTvNick.setText(ocInfo.nickName);
        }
    }

    /**
     * Changes the texts only if called before initView; requests pick up the value at the time of
     * the click.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_world_select_identity;
    }

    @Override
    public void initView(View v) {
        // The arguments carry the OC id, the OC and the zone. zoneInfo is used right below without
        // a check, so callers have to supply it.
        Bundle args = getArguments();
        if (args != null) {
            ocId = args.getLong("ocId");
            ocInfo = args.getParcelable("ocInfo");
            zoneInfo = args.getParcelable("zoneInfo");
        }

        // Preselect the first identity so the user can confirm without tapping a row.
        if (Kits.NonEmpty.list(zoneInfo.identityList)) {
            selectedIdentity = zoneInfo.identityList.get(0);
        }

        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(int mode, RecyclerViewHelper.IDataLoadedListener listener) {
                final List<DataWrapper> result = new ArrayList<>();
                // Here mode is the loader's parameter, not the fragment's field. Only mode 1 fills
                // the list, with one type-0 wrapper per identity; any other mode reports an empty
                // result.
                if (mode == 1) {
                    // 解析 identityList
                    if (Kits.NonEmpty.list(zoneInfo.identityList)) {
                        for (int i = 0; i < zoneInfo.identityList.size(); i++) {
                            result.add(new DataWrapper(0, zoneInfo.identityList.get(i)));
                        }
                    }
                }
                listener.onDataChanged(mode, result);
            }
        });
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_world_select_identity, parent, false);
                return new OXBaseViewHolder(rootView);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> wrappers, int i, @NonNull OXBaseViewHolder holder, @NonNull List<Object> list) {
                // Type-0 wrappers always hold a ZoneAttachInfo, because the loader only adds
                // identities under that type.
                final ZoneAttachInfo data = (ZoneAttachInfo) wrappers.get(i).data;
                holder.setText(R.id.tv_nick, data.name);
                holder.setText(R.id.tv_desc, data.description);

                // A missing or unparsable colour string leaves 0 and falls back to the colour
                // resource below. A string that parses to 0, such as "#00000000", falls back too.
                int color = 0;
                if (Kits.NonEmpty.text(data.color)) {
                    try {
                        color = Color.parseColor(data.color);
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (color == 0) {
                    color = Kits.Res.getColor(R.color.color_ffa1ce);
                }
                int radius = Kits.Dimens.dp2px(8f);
                // Eight equal radii round all four corners by 8dp; with no inner shape the
                // drawable is a filled rounded rectangle.
                ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{ radius, radius, radius, radius, radius, radius, radius, radius, }, null, null));
                drawable.getPaint().setColor(color);
                holder.itemView.setBackground(drawable);

                // The image is shown only for a non-empty url and loaded at a reduced size;
                // otherwise GONE removes it from the layout.
                MiniImageInfo imageInfo = data.imgInfo;
                if (imageInfo != null && Kits.NonEmpty.text(imageInfo.url)) {
                    holder.setVisibility(R.id.image_iv, View.VISIBLE);
                    String imageUrl = OssImageUtil.buildResizeUrl(imageInfo.url, OssImageUtil.Mode.MODE_240);
                    LoaderFactory.getLoader().load((ImageView) holder.getView(R.id.image_iv), imageUrl);
                } else {
                    holder.setVisibility(R.id.image_iv, View.GONE);
                }

                // The frame and tick appear only when this row's id equals the selected identity's
                // id.
                holder.setVisible(R.id.view_select_frame, selectedIdentity != null && selectedIdentity.id == data.id);
                holder.setVisible(R.id.iv_select, selectedIdentity != null && selectedIdentity.id == data.id);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Store the tapped identity, then rebind every row so the old highlight
                        // clears and the new one appears.
                        selectedIdentity = data;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Footer hidden and load-more disabled, since the loader returns all identities in one
        // result.
        adapter.setRecyclerView(mRecyclerView).setHideFooter(true).setKeepFooter(true).setDisableLoadMore(true).init();

        refreshOcView();

        // Only apply mode shows the switch icon and makes the avatar clickable; invite mode keeps
        // the OC it was given.
        if (mode == Mode.APPLY) {
            mTvTitle.setText("申请加入" + zoneInfo.title);
            mTvJoin.setText("提交申请");
            mTvJoin.setTextColor(Kits.Res.getColor(R.color.black));
            mIvSwitch.setVisibility(View.VISIBLE);
            mIvAvatar.setClickable(true);
        } else {
            mTvTitle.setText("为他选择一个身份");
            mTvJoin.setText("确定加入");
            mTvJoin.setTextColor(Kits.Res.getColor(R.color.black));
            mIvSwitch.setVisibility(View.GONE);
            mIvAvatar.setClickable(false);
        }

        mEtDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)}); //最大输入长度
    }

    @OnClick(R.id.tv_join)
    public void onClickConfirm(View v) {
        String desc = mEtDesc.getText().toString();
        // The identity is checked first, then the text, so each tap shows at most one message and
        // both checks return before any request.
        if (selectedIdentity == null) {
            Kits.ToastUtil.show("请选择一个身份");
            return;
        }
        if (Kits.Empty.text(desc)) {
            Kits.ToastUtil.show("请输入介绍");
            return;
        }
        // Invite sends both the argument ocId and the chosen OC's id; apply sends only the chosen
        // OC's id.
        if (mode ==  Mode.INVITE) {
            ReportUtil.reportEvent("usr/click/join/invite_page/worldview_member", "点击/世界观详情页/成员tab/确定邀请页面/确认加入按钮");
            RxThreadUtil.autoDispose(OcLiveApi.joinMember2(zoneInfo.id, selectedIdentity.id, ocId, ocInfo.id, desc), this)
                    .subscribe(new ArkObserver<JoinMemberRsp>() {
                        @Override
                        public void handleError(int code, String msg) {
                            super.handleError(code, msg);
                            Kits.ToastUtil.show(msg);
                        }

                        @Override
                        public void onSuccess(JoinMemberRsp data) {
                            ZoneMemberInfo member = data.zoneMemberInfo;
                            // Broadcast the returned member under ZONE_MEMBER_JOINED before
                            // closing the activity.
                            BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.ZONE_MEMBER_JOINED, member));
                            getActivity().finish();
                        }
                    });
        } else {
            ReportUtil.reportEvent("usr/click/submit/worldview_apply", "点击/申请加入世界观页面/提交申请按钮");
            RxThreadUtil.autoDispose(OcLiveApi.applyMember2(zoneInfo.id, selectedIdentity.id, ocInfo.id, desc), this)
                    .subscribe(new ArkObserver<ApplyMemberRsp>() {
                        @Override
                        public void handleError(int code, String msg) {
                            super.handleError(code, msg);
                            Kits.ToastUtil.show(msg);
                        }

                        @Override
                        public void onSuccess(ApplyMemberRsp data) {
                            BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.ZONE_MEMBER_APPLIED, zoneInfo.id));
                            // After posting ZONE_MEMBER_APPLIED with the zone id, joinType 0 shows
                            // a joined message and any other value shows an application-submitted
                            // message.
                            if (zoneInfo.joinType == (short)0){
                                Kits.ToastUtil.show("加入世界观成功");
                            } else {
                                Kits.ToastUtil.show("申请成功");
                            }
                            getActivity().finish();
                        }
                    });
        }
    }

    @OnClick(R.id.iv_oc_avatar)
    public void onClickSwitch(View v) {
        // Drop taps while the member request is still running, so only one chooser request runs at
        // a time.
        if (loadingMembers) {
            return;
        }
        showOcSwitchDialog();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Refresh the identity list through the adapter built in initView, which therefore has to
        // run first.
        adapter.startRefresh();
    }
}
