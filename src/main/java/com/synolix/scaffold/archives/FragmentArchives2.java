/*
 * Lists the selected OC's archive cards in a two-column staggered grid, with paged loading and
 * pull-to-refresh. Page 1 starts with two fixed rows: a create entry (type 0) and a default card
 * for the OC (type Integer.MIN_VALUE). Cards of type 1 follow, and each type has its own delegate.
 * Deleting a card goes through a confirm dialog and a server call whose success posts an event,
 * and onEvent applies that and other bus events to the loaded list in place. Refresh requests that
 * arrive while the fragment is hidden are held in refreshPending and run once it becomes visible.
 */
package com.synolix.scaffold.archives;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveCardInfo;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetArchiveCardsRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.ui.ArchiveCardItemView;
import com.synolix.scaffold.ui.OcAlertDialog;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentArchives2 extends OXBaseFragment {

    /**
     * Created in initView, so the event handlers check it for null before using it.
     */
    private MultiStyleAdapter adapter;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container) SinkRefreshLayout mSinkRefreshLayout;
    /**
     * Set when a refresh event arrives while the fragment is hidden. It is cleared once a refresh
     * runs in onLazyLoad or onVisibilityChanged.
     */
    private boolean refreshPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_archives2;
    }

    @Override
    public boolean needsEventBus() {
        // Registers the fragment on the event bus so that onEvent receives events.
        return true;
    }

    /**
     * Deletes the card on the server for the currently selected OC, with the request tied to this
     * fragment through autoDispose. The list is not changed here. On success, the
     * ARCHIVE_CARD_DELETED event is posted and onEvent removes the row.
     */
    private void deleteCard(final ArchiveCardInfo card) {
        RxThreadUtil.autoDispose(OcLiveApi.delArchiveCard2(OcManager.getInstance().getSelectedId(), card.id), this).subscribe(new ArkObserver<BaseRsp>() {

            @Override
            public void handleError(int code, String errorMsg) {
                // Errors go only to the base observer, so the card stays in the list.
                super.handleError(code, errorMsg);
            }

            @Override
            public void onSuccess(BaseRsp result) {
                BusFactory.getBus().post(OXEvent.newEvent().with(EventConstant.ARCHIVE_CARD_DELETED,card.id));
            }

        });
    }


    private void confirmDeleteCard(final ArchiveCardInfo archiveCardInfo){
        OcAlertDialog dialog = new OcAlertDialog();
        // The card is deleted only on confirm, and the dialog is then dismissed explicitly.
        dialog.setTitleText("删除当前档案卡？").setConfirmText("确认删除").setOnConfirm(new ACallback() {
            @Override
            public void call() {
                ReportUtil.reportEvent("usr/click/delete/archive","点击/档案/删除卡片");
                deleteCard(archiveCardInfo);
                dialog.dismiss();
            }
        }).showDialogCenter(getActivity());
    }

    @Override
    public void initView(View rootView) {
        // Pages are requested for whichever OC is selected at load time, so a refresh after
        // switching OC loads the new OC's cards.
        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                RxThreadUtil.autoDispose(OcLiveApi.getArchiveCards2(OcManager.getInstance().getSelectedId(), page), FragmentArchives2.this)
                        .subscribe(new ArkObserver<GetArchiveCardsRsp>() {

                    @Override
                    public void onSuccess(@NotNull GetArchiveCardsRsp result) {
                        List<DataWrapper> dataList = new ArrayList<>();
                        // Only page 1 gets the two fixed rows, which keeps them at positions 0 and
                        // 1 as onEvent expects. Example: page 1 with 3 cards gives 5 items with
                        // cards at 2 to 4, and page 2 with 3 cards adds just those 3.
                        if(page == 1){
                            dataList.add(new DataWrapper(0, null));
                            dataList.add(new DataWrapper(Integer.MIN_VALUE, null));
                        }
                        for(ArchiveCardInfo archiveCardInfo : result.info){
                            dataList.add(new DataWrapper(1, archiveCardInfo));
                        }
                        listener.onDataChanged(page, dataList);
                    }

                    @Override
                    public void handleError(int code, String errorMsg) {
                        Kits.ToastUtil.showToast(errorMsg);
                        // A null list tells the listener this page failed, after the error toast
                        // is shown.
                        listener.onDataChanged(page, null);
                    }

                });
            }
        });
        // Type 0 is the create-card entry; a tap opens ArchiveTemplateActivity.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
                ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Kits.Dimens.dpToPx(12);
                layoutParams.leftMargin = Kits.Dimens.dpToPx(6);
                layoutParams.rightMargin = Kits.Dimens.dpToPx(6);
                // Inflated without a parent, so the margin layout params are set explicitly on the
                // next lines.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_skin_empty_template_item,null,false);
                view.setLayoutParams(layoutParams);
                TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                tvDesc.setText("创建档案卡");
                return new OXBaseViewHolder(view);
            }

            @Override
            protected void bindViewHolder(@NonNull @NotNull List<DataWrapper> data, int pos, @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportUtil.reportEvent("usr/click/add/archive","点击/档案/按钮/新增档案");
                        OXBaseActivity.startActivity2(FragmentArchives2.this.getContext(), ArchiveTemplateActivity.class);
                    }
                });
            }
        });

        // Type Integer.MIN_VALUE shows the selected OC's name and avatar. A tap opens
        // FillArchiveTemplateActivity with no extras, so its ids are 0 and its source falls back
        // to the default.
        adapter.addDelegate(Integer.MIN_VALUE, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
                ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Kits.Dimens.dpToPx(12);
                layoutParams.leftMargin = Kits.Dimens.dpToPx(6);
                layoutParams.rightMargin = Kits.Dimens.dpToPx(6);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_default_archive_card, parent, false);
                view.setLayoutParams(layoutParams);
                return new OXBaseViewHolder(view);
            }

            @Override
            protected void bindViewHolder(@NonNull List<DataWrapper> data, int pos, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                OrganicCharacterInfo ocInfo = OcManager.getInstance().getSelectedOc();
                // With no selected OC, the row is left unbound and gets no click listener.
                if(ocInfo != null){
                    holder.setText(R.id.name_tv, ocInfo.nickName);
                    ImageView imageView = (ImageView) holder.findView(R.id.avatar_iv);
                    // The avatar URL requests a 64 dp square converted to pixels, for example 128
                    // px at a density of 2.
                    int		originalImgSize	= Kits.Dimens.dpToPx(64);
                    String   iconUrl   = OssImageUtil.buildCropResizeUrl(ocInfo.origImgInfo.hdUrl, originalImgSize, 0, originalImgSize, originalImgSize);
                    LoaderFactory.getLoader().loadImage(imageView, iconUrl);

                    holder.itemView.setOnClickListener(v -> onAllArchivesClick(v));
                }
            }
            private void onAllArchivesClick(View view) {
                ReportUtil.reportEvent("usr/click/all/archive","点击/档案/编辑总表");
                OXBaseActivity.startActivity2(FragmentArchives2.this.getContext(), FillArchiveTemplateActivity.class);
            }
        });

        // Type 1 is one archive card. A long press asks to delete it, and a tap opens the share
        // screen.
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>(){

            @Override
            protected OXBaseViewHolder createViewHolder(ViewGroup parent) {
                ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = Kits.Dimens.dpToPx(12);
                layoutParams.leftMargin = Kits.Dimens.dpToPx(6);
                layoutParams.rightMargin = Kits.Dimens.dpToPx(6);
                ArchiveCardItemView   archiveCardItemView = new ArchiveCardItemView(parent.getContext());
                archiveCardItemView.setLayoutParams(layoutParams);
                return new OXBaseViewHolder(archiveCardItemView);
            }

            @Override
            protected void bindViewHolder(@NonNull List<DataWrapper> data, int pos, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                ArchiveCardInfo cardInfo = (ArchiveCardInfo) data.get(pos).data;
                ArchiveCardItemView archiveCardItemView = (ArchiveCardItemView) holder.itemView;
                // The listeners are set again on every bind so that a recycled view acts on its
                // current card.
                archiveCardItemView.setOnLongClickListener(view -> onCardLongClick(cardInfo, view));
                archiveCardItemView.setOnClickListener(view -> openArchiveDetail(cardInfo, view));
                archiveCardItemView.bindItem(pos, cardInfo);
            }


            private boolean onCardLongClick(final ArchiveCardInfo archiveCardInfo, View v) {
                confirmDeleteCard(archiveCardInfo);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }



            private void openArchiveDetail(final ArchiveCardInfo archiveCardInfo, View v) {
                ReportUtil.reportEvent("sys/pageshow/detail/archive","展现/档案/档案详情");
                OcArchiveShareActivity2.start(FragmentArchives2.this.getContext(), OcManager.getInstance().getSelectedId(),archiveCardInfo.id,archiveCardInfo.templateId, archiveCardInfo.imgInfo);
            }
        });
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter.setRecyclerView(mRecyclerView).setSinkRefreshLayout(mSinkRefreshLayout).setPreloadCount(3).setHideFooter(true).setKeepFooter(true).init();
    }

    /**
     * Runs on the main thread because it changes adapter data and notifies the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // A visible fragment refreshes at once; a hidden one defers the refresh to
        // onVisibilityChanged.
        if(event.getId() == EventConstant.OC_SWITCHED || event.getId() == EventConstant.ARCHIVES_REFRESH){
            if(isFragmentVisible()){
                if(adapter != null) adapter.startRefresh();
            }else {
                refreshPending = true;
            }
        }else if(event.getId() == EventConstant.ARCHIVE_CARD_DELETED){
            if(adapter != null){
                // The event payload is the deleted card's id, as posted by deleteCard.
                long id = (long) event.getData();
                int delPos = -1;
                List<DataWrapper> data = adapter.getData();
                // Only card rows can match, because the fixed rows carry null data and fail
                // instanceof.
                for(int i = 0; i < data.size(); i++){
                    if(data.get(i).data instanceof ArchiveCardInfo
                            && ((ArchiveCardInfo)data.get(i).data).id == id){
                        delPos = i;
                        break;
                    }
                }
                if(delPos != -1){
                    adapter.getData().remove(delPos);
                    // When the adapter reports no data left, the list is reloaded instead of
                    // animating a single removal.
                    if(adapter.getDataCount() == 0){
                        adapter.startRefresh();
                    }else {
                        adapter.notifyItemRemoved(delPos);
                    }
                }
            }
        }else if(event.getId() == EventConstant.ARCHIVE_CARD_UPDATED) {
            //更新档案卡
            if(adapter != null) {
                // The updated card replaces the row with the same id. A card that is not loaded is
                // ignored.
                ArchiveCardInfo cardInfo = (ArchiveCardInfo) event.getData();
                int changePos = -1;
                for(int i = 0; i < adapter.getData().size(); i++) {
                    DataWrapper dataWrapper = adapter.getData().get(i);
                    if(dataWrapper.data instanceof ArchiveCardInfo && ((ArchiveCardInfo) dataWrapper.data).id == cardInfo.id) {
                        changePos = i;
                        break;
                    }
                }
                if(changePos != -1) {
                    adapter.getData().set(changePos,new DataWrapper(1,cardInfo));
                    adapter.notifyItemChanged(changePos);
                }
            }
        } else if(event.getId() == EventConstant.ARCHIVE_CARD_ADDED) {
            //添加档案卡
            if(adapter != null && adapter.getData().size() >= 2) {
                ArchiveCardInfo cardInfo = (ArchiveCardInfo) event.getData();
                // New cards go right after the two fixed rows. This needs page 1 loaded; until
                // then the card is left to the page-1 load.
                adapter.getData().add(2,new DataWrapper(1,cardInfo));
                adapter.notifyItemInserted(2);
            }
        } else if (event.getId() == EventConstant.OC_NAME_CHANGED || event.getId() == EventConstant.OC_AVATAR_CHANGED) {
            // Position 1 is the default OC card row, and rebinding it reads the name and avatar
            // from OcManager again.
            adapter.notifyItemChanged(1);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        adapter.startRefresh();
        refreshPending = false;
    }

    @Override
    protected void onVisibilityChanged(boolean f) {
        if (f && refreshPending) {
            if (adapter != null) {
                adapter.startRefresh();
                refreshPending = false;
            }
        }
    }
}
