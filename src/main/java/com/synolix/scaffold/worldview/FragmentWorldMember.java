/*
 * Shows the members of one world identity group as a two-column staggered grid, loaded from the
 * server 20 members per page, and lets the world's creator delete other members. initView reads
 * the world, the viewer's character id, the group and the choose flag from the arguments, then
 * builds a MultiStyleAdapter whose loader calls getMembers2 and wraps each member as a type-0
 * DataWrapper that one delegate binds into a card. Tapping a card hands the member to the callback
 * given through setCallback, or opens a profile dialog when there is none. Deleting runs from the
 * more icon through showPopupMenu, confirmDelete and deleteMember, which removes the row from the
 * adapter's list and posts MEMBER_DELETED on the event bus. Bus events for a join or an identity
 * change reload the list or replace one row in place, and every resume restarts the load.
 */
package com.synolix.scaffold.worldview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetMembersRsp;
import com.duowan.oclive.ImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.duowan.taf.jce.JceStruct;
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
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackListT;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.ui.OcAlertDialog;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.util.UIUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragmentWorldMember extends OXBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SinkRefreshLayout mSinkRefreshLayout;

    /**
     * Holds the rows on screen; deleteMember and onEvent edit its data list directly and then call
     * notifyDataSetChanged themselves.
     */
    private MultiStyleAdapter adapter;
    /**
     * World being browsed, taken only from the arguments; its id scopes every request, and its
     * creator decides whether the more icon shows.
     */
    private ZoneInfo zoneInfo;
    /**
     * Id of the character viewing the page; it is sent with each request, dropped from the list in
     * choose mode, and must equal the world creator's id for deletion to be offered.
     */
    private long ocId;
    /**
     * When true, the loader leaves the viewer's own character out of the list.
     */
    private boolean chooseMode;
    /**
     * Identity group whose members this page lists; its id is passed to getMembers2.
     */
    private ZoneAttachInfo zoneAttachInfo;
    /**
     * When set, receives the tapped member, the world and the character; when null, a tap opens
     * the member profile dialog instead.
     */
    private ACallbackListT<JceStruct> callback;

    /**
     * 删除世界观成员
     */
    private void deleteMember(ZoneMemberInfo info ) {
        // Sends the delete for this member's character in this world; autoDispose ties the request
        // to this fragment.
        RxThreadUtil.autoDispose(OcLiveApi.delMember2(zoneInfo.id,ocId,info.ocInfo.id),this)
                .subscribe(new ArkObserver<BaseRsp>(){

                    @Override
                    public void handleError(int errorCode, String errorMsg) {
                        // The base handler runs first, then the server's message is shown as a
                        // toast; the row stays in the list on failure.
                        super.handleError(errorCode, errorMsg);
                        Kits.ToastUtil.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseRsp baseRsp) {
                        // The row is found by member id among type-0 rows and removed through the
                        // iterator, which is the way to remove while iterating without a
                        // ConcurrentModificationException; the loop stops at the first match.
                        List<DataWrapper> destChooseList = adapter.getData();
                        for (Iterator iterator = destChooseList.iterator(); iterator.hasNext(); ) {
                            DataWrapper dataWrapper = (DataWrapper) iterator.next();
                            if (dataWrapper.type == 0 && ((ZoneMemberInfo) dataWrapper.data).id == info.id) {
                                iterator.remove();
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        // Other screens learn of the deletion from this bus event, which carries
                        // the deleted member.
                        BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.MEMBER_DELETED, info));
                        Kits.ToastUtil.show("删除成功");
                    }
                });
    }

    /**
     * 确认删除
     */
    private void confirmDelete(ZoneMemberInfo info, PopupWindow metaWindow, View view) {
        // The request is sent only when the confirm button runs this callback, which also closes
        // the dialog.
        OcAlertDialog dialog = new OcAlertDialog();
        dialog.setTitleText("确定删除当前成员吗？")
                .setConfirmText("确认删除")
                .setOnConfirm(new ACallback() {
                    @Override
                    public void call() {
                        deleteMember(info);
                        dialog.dismiss();
                    }
                })
                .showDialogCenter(getActivity());

        // The popup menu closes as soon as the dialog opens, whatever the user then picks.
        metaWindow.dismiss();
    }

    /**
     * 展示弹层
     */
    private void showPopupMenu(View sourceV, ZoneMemberInfo info) {
        // Builds a one-item delete menu 124dp wide; it is inflated without a parent, so its layout
        // params are set by hand.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_report_popup_window, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(Kits.Dimens.dpToPx(124), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView popTextView = contentView.findViewById(R.id.report_tv);
        popTextView.setText("删除");
        ImageView imgBg = contentView.findViewById(R.id.iv_bg);
        PopupWindow titleMenuWindow = new PopupWindow(getContext());
        titleMenuWindow.setContentView(contentView);
        titleMenuWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with outside touches allowed above, a tap
        // outside dismisses the popup.
        titleMenuWindow.setBackgroundDrawable(new ColorDrawable());
        titleMenuWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        titleMenuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap anywhere in the popup starts the confirm step for this member.
        contentView.setOnClickListener(view -> {
            confirmDelete(info, titleMenuWindow, view);
        });

        int[] location = new int[2];
        sourceV.getLocationOnScreen(location);
        // Lowest usable y in screen coordinates, the same space getLocationOnScreen fills: screen
        // height plus status bar height.
        int bottom = Kits.Dimens.getScreenHeight() + ImmersiveUtil.getStatusBarHeight(getContext());
        // measure(0, 0) passes unspecified specs so the popup's height is known before it is
        // shown.
        contentView.measure(0, 0);
        int popupWindowHeight = contentView.getMeasuredHeight();
        // If the menu would run past that edge below the icon, it opens above it with an upward
        // background. Example: icon top 1800, icon height 60, menu 100, bottom 1920 gives 1960 >
        // 1920, so it is placed at y = 1800 - 100 + 12dp.
        if (location[1] + sourceV.getHeight() + popupWindowHeight > bottom) {
            imgBg.setImageResource(R.drawable.bg_popwindow_up);
            popupWindowHeight = contentView.getMeasuredHeight();
            // x puts the menu's left edge 112dp left of the icon's right edge, so the 124dp menu
            // ends 12dp past the icon; y overlaps the icon by 12dp.
            titleMenuWindow.showAtLocation(sourceV, Gravity.TOP | Gravity.LEFT,
                    location[0] - Kits.Dimens.dpToPx(112) + sourceV.getWidth(), location[1] - popupWindowHeight + Kits.Dimens.dpToPx(12));
        } else {
            // Otherwise it drops below the icon, end-aligned and shifted 112dp left and 12dp up so
            // it overlaps the icon.
            titleMenuWindow.showAsDropDown(sourceV, -Kits.Dimens.dpToPx(112), -Kits.Dimens.dpToPx(12), Gravity.TOP | Gravity.END);
        }
    }

    /**
     * The collection page sets this right after creating the fragment; it is read on each card
     * tap.
     */
    public void setCallback(ACallbackListT<JceStruct> callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_world_member;
    }

    @Override
    public boolean needsEventBus() {
        // Returning true registers the fragment on the event bus, which onEvent depends on.
        return true;
    }

    @Override
    public void initView(View root) {
        // Keys match those the collection page puts in each tab's bundle; isChoose is stored as
        // chooseMode.
        Bundle args = getArguments();
        if (args != null) {
            zoneInfo = args.getParcelable("zoneInfo");
            ocId = args.getLong("ocId");
            zoneAttachInfo = args.getParcelable("zoneAttachInfo");
            chooseMode = args.getBoolean("isChoose");
        }

        adapter = new MultiStyleAdapter(getContext(),
                new IDataLoader() {
                    @Override
                    public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                        // Loads page number page with 20 members of this group; the listener
                        // receives the rows, or null after an error toast.
                        RxThreadUtil.autoDispose(OcLiveApi.getMembers2(zoneInfo.id, ocId, zoneAttachInfo.id, page, 20), FragmentWorldMember.this)
                                .subscribe(new ArkObserver<GetMembersRsp>() {

                                    @Override
                                    public void handleError(int errorCode, String errorMsg) {
                                        super.handleError(errorCode, errorMsg);
                                        Kits.ToastUtil.show(errorMsg);
                                        listener.onDataChanged(page, null);
                                    }

                                    @Override
                                    public void onSuccess(GetMembersRsp getMembersRsp) {
                                        List<ZoneMemberInfo> members = getMembersRsp.members;
                                        List<DataWrapper> dataWrappers = new ArrayList<>();
                                        for (int i = 0; i < members.size(); i++) {
                                            ZoneMemberInfo info = members.get(i);
                                            // In choose mode the viewer's own character is
                                            // skipped, so a page of 20 that includes it yields 19
                                            // rows; otherwise all members are kept.
                                            if(chooseMode) {
                                                if(info.ocInfo.id != ocId ) {
                                                    dataWrappers.add(new DataWrapper(0, info));
                                                }
                                            } else {
                                                dataWrappers.add(new DataWrapper(0, info));
                                            }

                                        }
                                        listener.onDataChanged(page, dataWrappers);
                                    }
                                });
                    }
                });

        // Delegate for view type 0, the only type any row here uses.
        adapter.addDelegate(0,
                new MultiStyleDelegate<List<DataWrapper>>() {
                    @Override
                    protected void onBindView(@NonNull List<DataWrapper> items, int position, @NonNull OXBaseViewHolder holder,
                                     @NonNull List<Object> payloads) {

                        ZoneMemberInfo info = (ZoneMemberInfo) items.get(position).data;
                        // The creator badge shows only for roleType 1.
                        holder.setVisibility(R.id.iv_creator, info.roleType == 1 ? View.VISIBLE : View.GONE);
                        holder.setText(R.id.tv_desc, info.description);

                        ZoneAttachInfo zaInfo = info.identityInfo;
                        if (zaInfo != null) {
                            int color = 0;
                            // The identity tag takes the identity's color string; an empty string,
                            // a parse error, or a parsed value of 0 (such as "#00000000") all fall
                            // back to the color_ffa1ce resource.
                            if(Kits.NonEmpty.isNotEmpty(zaInfo.color)) {
                                try {
                                    color = Color.parseColor(zaInfo.color);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    color = 0;
                                }
                            }
                            if (color == 0) {
                                color = Kits.Res.getColor(R.color.color_ffa1ce);
                            }
                            int radius = Kits.Dimens.dpToPx(9);
                            // Eight equal 9dp radii give every corner the same rounding; with no
                            // inner shape the tag is filled solid.
                            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
                            drawable.getPaint().setColor(color);
                            holder.getView(R.id.tv_identity).setBackground(drawable);
                            UIUtil.bindAliasName((TextView) holder.getView(R.id.tv_identity), zaInfo);
                        }
                        final OrganicCharacterInfo ocInfo = info.ocInfo;

                        View cardV = holder.getView(R.id.card);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardV.getLayoutParams();
                        // The ratio resets to 1:1 before anything else, so a recycled card never
                        // keeps the previous row's ratio.
                        layoutParams.dimensionRatio = "1:1";
                        if (ocInfo != null) {
                            holder.setText(R.id.tv_oc_nick, ocInfo.nickName);

                            String avatarUrl = OssImageUtil.buildResizeUrl(ocInfo.faceUrl, OssImageUtil.Mode.MODE_72_72);
                            // The small avatar prefers the original image's hd URL over faceUrl,
                            // resized to 72x72; the large image uses the same choice resized with
                            // MODE_720.
                            String imgUrl = ocInfo.origImgInfo != null ? OssImageUtil.buildResizeUrl(ocInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72) : avatarUrl;
                            LoaderFactory.getLoader().loadAvatar((ImageView) holder.getView(R.id.iv_oc_avatar), imgUrl);

                            ImageInfo imgInfo = ocInfo.origImgInfo;
                            String hdUrl = OssImageUtil.buildResizeUrl(imgInfo != null ? imgInfo.hdUrl : ocInfo.faceUrl,
                                    OssImageUtil.Mode.MODE_720);
                            LoaderFactory.getLoader().loadImage((ImageView) holder.getView(R.id.image_iv), hdUrl);

                            //设置原图比例
                            if (imgInfo != null && imgInfo.hdUrlWidth != 0 && imgInfo.hdUrlHeight != 0) {
                                String ratio = String.valueOf(imgInfo.hdUrlWidth)
                                        + ":" + String.valueOf(imgInfo.hdUrlHeight);
                                layoutParams.dimensionRatio = ratio;
                            } else {
                                layoutParams.dimensionRatio = "1:1";
                            }
                        }

                        // Setting the params back is what applies the new ratio.
                        cardV.setLayoutParams(layoutParams);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(callback != null) {
                                    callback.call(info, zoneInfo, ocInfo);
                                } else {
                                    new DialogWorldMemberProfile(info, ocId, zoneInfo.id).showDialogCenter(getActivity());
                                }
                            }
                        });
                        // The more icon is hidden by default and shown only when the viewer
                        // created the world and the row is another character, so the creator is
                        // never offered its own deletion.
                        holder.setVisibility(R.id.iv_more, View.GONE);
                        if(zoneInfo != null  && ocId == zoneInfo.creator.id){

                            if(info.ocInfo.id != ocId) {
                                holder.setVisibility(R.id.iv_more, View.VISIBLE);
                            }
                        }

                        // The listener is set on every bind, but a GONE icon cannot be tapped.
                        holder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showPopupMenu(view, info);
                            }
                        });
                    }

                    @Override
                    protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                        // Each card gets 16dp top, 4dp bottom and 6dp side margins; these params
                        // replace the inflated ones after inflating without attaching.
                        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = Kits.Dimens.dpToPx(16);
                        layoutParams.bottomMargin = Kits.Dimens.dpToPx(4);
                        layoutParams.leftMargin = Kits.Dimens.dpToPx(6);
                        layoutParams.rightMargin = Kits.Dimens.dpToPx(6);
                        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_world_member, parent, false);
                        contentView.setLayoutParams(layoutParams);
                        return new OXBaseViewHolder(contentView);
                    }
                });

        // Two vertical columns; cards of different ratios stack to different heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Binds the adapter to the list and the pull-to-refresh layout, with load-more left
        // enabled.
        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(mSinkRefreshLayout)
                .setPreloadCount(2)
                .setHideFooter(true)
                .setKeepFooter(true)
                .setDisableLoadMore(false)
                .init();
    }

    /**
     * Events arrive on the main thread, so the adapter is changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // After a join, the success dialog shows when the event carries the member, and the list
        // reloads either way.
        if (event.getId() == EventConstant.JOIN_WORLD_SUCCESS) {
            ZoneMemberInfo info = (ZoneMemberInfo) event.getData();
            if (info != null) {
                new DialogJoinWorldSuccess(info).showDialogCenter(getActivity());
            }
            adapter.startRefresh();
        } else if (event.getId() == EventConstant.MEMBER_IDENTITY_CHANGED) {
            ZoneMemberInfo info = (ZoneMemberInfo) event.getData();
            if (info == null) {
                return;
            }
            // An identity change applies only when the event holds a member with an identity in
            // this same world; the matching type-0 row's data is then swapped and the list
            // redrawn.
            ZoneAttachInfo identityInfo = info.identityInfo;
            if (identityInfo == null) {
                return;
            }

            if (identityInfo.zoneId != zoneInfo.id) {
                return;
            }
            List<DataWrapper> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                DataWrapper dataWrapper = data.get(i);
                if (dataWrapper.type == 0 && ((ZoneMemberInfo)dataWrapper.data).id == info.id) {
                    dataWrapper.data = info;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Each resume reloads the list, so changes made on other screens show up here.
        adapter.startRefresh();
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        // Sent each time the tab becomes visible, labelled joined when hasJoined is 1 and not
        // joined otherwise.
        if (isVisibleToUser) {
            ReportUtil.report("sys/pageshow/member/worldview",
                    "展现/世界观主页/成员tab", "people",
                    zoneInfo.hasJoined == 1 ? "已加入世界观" : "未加入世界观");
        }
    }
}
