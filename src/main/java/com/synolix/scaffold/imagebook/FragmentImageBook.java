/*
 * Shows the selected character's photos (skins) in a two-column staggered grid, paged from the
 * server, with an add-photo tile as the first row of page 1. Tapping a photo opens its share
 * screen; long-pressing asks to delete it unless it is the main one; the add tile opens the
 * template dialog. List changes come back through the event bus: a delete request only posts
 * SKIN_DELETED, and onEvent then removes the row, so any sender of that event updates this grid
 * too. Refreshes requested while the fragment is hidden are deferred through needsRefresh until it
 * becomes visible.
 */
package com.synolix.scaffold.imagebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetSkinsByOcIdRsp;
import com.duowan.oclive.SkinInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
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
import com.synolix.scaffold.ui.ImageBookItemView;
import com.synolix.scaffold.ui.OcAlertDialog;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentImageBook extends OXBaseFragment {

    @BindView(R.id.swipe_container)
    SinkRefreshLayout mSinkRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView      mRecyclerView;

    /**
     * Created in initView; onEvent checks it for null because events may arrive before the view
     * exists.
     */
    private MultiStyleAdapter adapter;
    /**
     * Set when a list change event arrives while the fragment is hidden; cleared by the next
     * refresh in onReload or onVisibilityChanged.
     */
    private boolean needsRefresh = false;

    /**
     * On success the row is not removed here. The SKIN_DELETED event carries the id, and onEvent
     * removes the row. The request is disposed with the fragment's lifecycle.
     */
    private void deleteSkin(final SkinInfo skinInfo) {
        RxThreadUtil.autoDispose(OcLiveApi.deleteSkin2(skinInfo.id), FragmentImageBook.this)
                    .subscribe(new ArkObserver<BaseRsp>() {

                        @Override
                        public void handleError(int code, String msg) {
                            super.handleError(code, msg);
                            Kits.ToastUtil.show(msg);
                        }

                        @Override
                        public void onSuccess(BaseRsp rsp) {
                            BusFactory.getBus().post(OXEvent.create().with(EventConstant.SKIN_DELETED, skinInfo.id));
                        }
                    });
    }

    /**
     * Deletion runs only from the confirm button, which also closes the dialog.
     */
    private void confirmDeleteSkin(final SkinInfo skinInfo) {
        final OcAlertDialog alertDialog = new OcAlertDialog();
        alertDialog.setTitleText("删除当前照片？")
                   .setConfirmText("确认删除")
                   .setOnConfirm(new ACallback() {
                       @Override
                       public void call() {
                           deleteSkin(skinInfo);
                           alertDialog.dismiss();
                       }
                   })
                   .showDialogCenter(getActivity());
    }

    /**
     * from names the entry point and is passed to the dialog as it is.
     */
    private void showTemplateDialog(String from) {
        new OcTemplateDialog(from).showDialog(getActivity());
    }

    /**
     * A notice with the cancel button hidden, shown instead of the delete prompt for the main
     * photo.
     */
    private void showMainSkinWarning() {
        new OcAlertDialog().setTitleText("主形象不支持删除，若要删除该图片，请先把其他照片设为主形象")
                           .setCancelVisible(false)
                           .showDialogCenter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_book;
    }

    @Override
    public void initView(View rootView) {
        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                // Pages are loaded for whichever character OcManager has selected at the time of
                // the request.
                RxThreadUtil.autoDispose(OcLiveApi.getSkinsByOcIdType2(
                        OcManager.getInstance().getSelectedId(), page), FragmentImageBook.this)
                            .subscribe(new ArkObserver<GetSkinsByOcIdRsp>() {
                                           @Override
                                           public void onSuccess(@NotNull GetSkinsByOcIdRsp rsp) {
                                               List<DataWrapper> items = new ArrayList<>();
                                               // Only page 1 gets the tag 0 add tile, so the tile
                                               // stays first in the list. For example, 10 skins
                                               // give 11 rows on page 1 and 10 rows on page 2.
                                               if (page == 1) {
                                                   items.add(new DataWrapper(0, ""));
                                               }
                                               for (SkinInfo skinInfo : rsp.skinInfo) {
                                                   items.add(new DataWrapper(1, skinInfo));
                                               }
                                               listener.onDataLoaded(page, items);
                                           }

                                           @Override
                                           public void handleError(int code, String msg) {
                                               Kits.ToastUtil.show(msg);
                                               // A null list reports the page to the adapter with
                                               // no items, after the message is shown.
                                               listener.onDataLoaded(page, null);
                                           }
                                       }
                            );
            }
        });

        // Tag 0 is the add-photo tile; it carries no data and only needs a click handler.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(
                    @NonNull @NotNull List<DataWrapper> data, int position,
                    @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportUtil.reportEvent("usr/click/add/tujian",
                                               "点击/相册/按钮/新增卡片");
                        showTemplateDialog("相册tab模板列表");
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The margins are 12dp
                // above and 6dp on each side, the same as the photo tiles, so the grid cells line
                // up.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                layoutParams.topMargin = Kits.Dimens.dpToPx(12);
                layoutParams.leftMargin = Kits.Dimens.dpToPx(6);
                layoutParams.rightMargin = Kits.Dimens.dpToPx(6);

                // Inflated with no parent, so the layout params set next are the ones the
                // RecyclerView uses.
                View view = LayoutInflater.from(parent.getContext())
                                          .inflate(R.layout.view_skin_empty_template_item, null, false);
                view.setLayoutParams(layoutParams);

                TextView tvDesc = view.findViewById(R.id.tv_desc);
                tvDesc.setText("新增照片");
                return new OXBaseViewHolder(view);
            }
        });

        // Tag 1 is one photo tile, bound from the SkinInfo at this position.
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(
                    @NonNull @NotNull List<DataWrapper> data, final int position,
                    @NonNull @NotNull OXBaseViewHolder holder, @NonNull @NotNull List<Object> payloads) {
                final SkinInfo skinInfo = (SkinInfo) data.get(position).data;
                ImageBookItemView itemView = (ImageBookItemView) holder.itemView;
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // isMain 1 marks the main photo, which may not be deleted. Returning true
                        // consumes the long press, so no click follows it.
                        if (skinInfo.isMain != 1) {
                            confirmDeleteSkin(skinInfo);
                        } else {
                            showMainSkinWarning();
                        }
                        return true;
                    }
                });
                // Listeners are set again on every bind, so a recycled tile acts on its current
                // skin rather than on an earlier one.
                itemView.bindSkin(false, skinInfo);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportUtil.reportEvent("sys/pageshow/detail/tujian",
                                               "展现/相册/相册详情");
                        OcImageShareActivity.startWithSkin(v.getContext(),
                                                           OcManager.getInstance().getSelectedOc(),
                                                           skinInfo, true);
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                layoutParams.topMargin = Kits.Dimens.dpToPx(12);
                layoutParams.leftMargin = Kits.Dimens.dpToPx(6);
                layoutParams.rightMargin = Kits.Dimens.dpToPx(6);
                ImageBookItemView itemView = new ImageBookItemView(parent.getContext());
                itemView.setLayoutParams(layoutParams);
                return new OXBaseViewHolder(itemView);
            }
        });

        // Two columns with vertical scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                                                                                  StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setRecyclerView(mRecyclerView)
               .setSinkRefreshLayout(mSinkRefreshLayout)
               .setPreloadCount(3)
               .setHideFooter(true)
               .setKeepFooter(true)
               .init();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // Change and reload events both refresh at once only if the fragment is visible; otherwise
        // the refresh waits for onVisibilityChanged.
        if (event.getType() == EventConstant.SKIN_LIST_CHANGED || event.getType() == EventConstant.SKIN_LIST_RELOAD) {
            if (isFragmentVisible()) {
                if (adapter != null) {
                    adapter.startRefresh();
                }
            } else {
                needsRefresh = true;
            }
        } else if (event.getType() == EventConstant.MAIN_SKIN_CHANGED) {
            // 更新主、次形象状态
            if (adapter != null) {
                // The event data is the new main skin id, and each row is brought in line with it.
                // For example, rows with ids 5 (main) and 8 and a new main of 8 give 5 demoted and
                // 8 promoted, each notified; rows that already match are not redrawn.
                long selectedSkinId = (long) event.getData();
                List<DataWrapper> dataWrapperList = adapter.getData();
                for (int i = 0; i < Kits.Size.of(dataWrapperList); i++) {
                    DataWrapper dataWrapper = dataWrapperList.get(i);
                    if (dataWrapper.data instanceof SkinInfo) {
                        SkinInfo skinInfo = (SkinInfo) dataWrapper.data;
                        if (skinInfo.id != selectedSkinId && skinInfo.isMain == 1) {
                            skinInfo.isMain = 0;
                            adapter.notifyItemChanged(i);
                        } else if (skinInfo.id == selectedSkinId && skinInfo.isMain == 0) {
                            skinInfo.isMain = 1;
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        } else if (event.getType() == EventConstant.SKIN_DELETED) {
            if (adapter != null) {
                // The event data is the deleted skin id. Only the first matching row is removed,
                // and the add tile is skipped because its data is not a SkinInfo.
                long deletedId = (long) event.getData();
                List<DataWrapper> items = adapter.getData();

                int deletedPos = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).data instanceof SkinInfo &&
                            ((SkinInfo) items.get(i).data).id == deletedId) {
                        deletedPos = i;
                        break;
                    }
                }

                if (deletedPos != -1) {
                    adapter.getData().remove(deletedPos);
                    // When the adapter reports no data left, a full refresh reloads from page 1
                    // instead of animating a removal.
                    if (adapter.getDataCount() == 0) {
                        adapter.startRefresh();
                    } else {
                        adapter.notifyItemRemoved(deletedPos);
                    }
                }
            }
        } else if (event.getType() == EventConstant.OPEN_SKIN_TEMPLATE) {
            showTemplateDialog("OC主页装扮入口");
        }
    }

    @Override
    protected void onReload() {
        // A manual reload refreshes the list and drops any deferred refresh.
        super.onReload();
        adapter.startRefresh();
        needsRefresh = false;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // A deferred refresh runs the next time the fragment becomes visible; the page-show report
        // fires on every change to visible.
        if (isVisibleToUser && needsRefresh) {
            if (adapter != null) {
                adapter.startRefresh();
                needsRefresh = false;
            }
        }
        if(isVisibleToUser){
            ReportUtil.reportEvent("sys/pageshow/tujian/oc",
                                   "展现/OCtab/相册");
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }
}
