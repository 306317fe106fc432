/*
 * Shows the selected character's stories as a paged list whose first page begins with a create
 * card, and lets the user open, share, create and delete stories. initView builds a
 * MultiStyleAdapter whose loader fetches pages from OcLiveApi and wraps each StoryInfo in a
 * DataWrapper of type 0, while the create card uses type Integer.MIN_VALUE; registerDelegate maps
 * those same type keys to their views. Deleting goes through a confirm dialog, then the server
 * call, then removal from the adapter's own data list. STORY_SAVED and REFRESH_STORY_LIST bus
 * events, and reload, all call adapter.startRefresh.
 */
package com.synolix.scaffold.story;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetStorysRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.StoryInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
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
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.ui.ConfirmDialog;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentStory extends OXBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    SinkRefreshLayout refreshLayout;
    /**
     * Floating create button bound to onClickCreate; deleteStory hides it once the last story is
     * gone.
     */
    @BindView(R.id.create_iv)
    View createView;

    /**
     * Assigned only in initView, so it is null before that; the page loader fills its data list
     * and deleteStory edits that list directly.
     */
    private MultiStyleAdapter adapter;

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * The server delete runs first and the list is touched only after success, so a failed delete
     * leaves the list as it was and just shows the error text.
     */
    private void deleteStory(final StoryInfo story) {
        RxThreadUtil.autoDispose(OcLiveApi.delStory2(story.ocInfo.id, story.id), this)
                .subscribe(new ArkObserver<BaseRsp>() {
                    @Override
                    public void handleError(int errCode, String errStr) {
                        Kits.ToastUtil.showToastText(errStr);
                    }

                    @Override
                    public void onSuccess(@NotNull BaseRsp baseRsp) {
                        List<DataWrapper> datas = adapter.getDataList();
                        // The story is found by id among type-0 entries rather than by the pressed
                        // position, since the list can change while the request is in flight; the
                        // type check also keeps the create card, whose data is null, out of the
                        // cast.
                        int index = -1;
                        for (int i = 0; i < datas.size(); i++) {
                            DataWrapper item = datas.get(i);
                            if (item.type == 0 && ((StoryInfo) item.data).id == story.id) {
                                index = i;
                                break;
                            }
                        }
                        // If the story is no longer in the list, for example after a refresh,
                        // nothing is changed.
                        if (index != -1) {
                            adapter.getDataList().remove(index);
                            // When the adapter reports no data left, a new create card is
                            // appended, the whole list is redrawn and the floating button hidden,
                            // leaving the card as the way to create; otherwise only the removed
                            // row is animated out.
                            if (adapter.getDataCount() == 0) {
                                adapter.getDataList().add(new DataWrapper(Integer.MIN_VALUE, null));
                                adapter.notifyDataSetChanged();
                                createView.setVisibility(View.GONE);
                            } else {
                                adapter.notifyItemRemoved(index);
                            }
                        }
                    }
                });
    }

    /**
     * No StoryInfo extra is passed, so NewStoryActivity opens in edit mode as a new story.
     */
    private void openNewStory() {
        getActivity().startActivity(new Intent(getActivity(), NewStoryActivity.class));
    }

    /**
     * Asks for confirmation with a confirm and a cancel button; touching outside does not close
     * the dialog, so one of the two buttons has to.
     */
    private void confirmDelete(final StoryInfo story) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("确认删除？")
                .addButton("确认", new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // deleteStory is asynchronous, so the dialog closes at once without
                        // waiting for the server.
                        deleteStory(story);
                        dialog.dismiss();
                    }
                })
                .addButton("取消", new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void initView(View view) {
        refreshLayout.setEnableRefresh(true);
        adapter = new MultiStyleAdapter(getActivity(), new IDataLoader() {
            @Override
            public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
                // The character is read on every page load, so a newly selected character shows on
                // the next refresh; with none selected every page comes back empty.
                OrganicCharacterInfo oc = OcManager.getInstance().getSelectedOc();
                if (oc == null) {
                    listener.onDataChanged(page, new ArrayList<>());
                    return;
                }

                RxThreadUtil.autoDispose(OcLiveApi.getStorys2(oc.id, page), FragmentStory.this)
                        .subscribe(new ArkObserver<GetStorysRsp>() {
                            @Override
                            public void onSuccess(@NonNull GetStorysRsp rsp) {
                                List<DataWrapper> items = new ArrayList<>();
                                // Only page 1 gets the create card at its head, so later pages
                                // never repeat it; page 1 with 3 stories yields 4 entries, page 2
                                // with 3 stories yields 3.
                                if (page == 1) {
                                    items.add(new DataWrapper(Integer.MIN_VALUE, null));
                                }
                                for (StoryInfo storyInfo : rsp.info) {
                                    // Type 0 must equal the key the story delegate is registered
                                    // under below, or no view can be built for these entries.
                                    items.add(new DataWrapper(0, storyInfo));
                                }

                                listener.onDataChanged(page, items);
                            }

                            @Override
                            public void handleError(int errCode, String errStr) {
                                Kits.ToastUtil.showToastText(errStr);
                                // Reports null rather than an empty list, unlike the no-character
                                // case above.
                                listener.onDataChanged(page, null);
                            }
                        });
            }
        });


        //  创建故事卡片
        adapter.registerDelegate(Integer.MIN_VALUE, new MultiStyleDelegate<List<DataWrapper>>() {
            // The card is a plain ImageView; adjustViewBounds with full width and wrap-content
            // height lets its height follow the drawable's aspect ratio.
            @Override
            protected OXBaseViewHolder onCreateViewHolder(final ViewGroup parent) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setImageResource(R.drawable.bg_item_new_story_bg);
                imageView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(imageView);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> datas, int pos, @NonNull final OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {
                // The listener is set again on every bind because holders are recycled.
                viewHolder.itemView.setOnClickListener(this::onNewStoryClick);
            }

            private void onNewStoryClick(View view) {
                openNewStory();
            }
        });

        //  故事列表
        adapter.registerDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                // Inflating with a null parent drops the layout root's own params, so full-width,
                // wrap-height RecyclerView params are set explicitly.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_story, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> datas, int pos, @NonNull final OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {
                // This delegate only receives type-0 entries, so the cast holds as long as the
                // loader wraps nothing but StoryInfo in that type.
                StoryInfo item = (StoryInfo) datas.get(pos).data;

                // An empty title or content falls back to placeholder text meaning no title or no
                // content yet, so a row never shows blank.
                String title = Kits.Empty.isEmptyString(item.title) ? "暂无标题" : item.title;
                viewHolder.setText(R.id.title_tv, title);

                String content = Kits.Empty.isEmptyString(item.content) ? "暂无内容" : item.content;
                viewHolder.setText(R.id.content_tv, content);

                // Each listener captures this row's StoryInfo and is replaced on every bind, so a
                // recycled holder never acts on an earlier story.
                viewHolder.setOnClickListener(R.id.share_iv, v -> onShareClick(item, v));
                viewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
                viewHolder.itemView.setOnLongClickListener(v -> onItemLongClick(item, v));
            }

            private void onShareClick(StoryInfo item, View view) {
                ShareStoryActivity.loadAndOpen(getActivity(), item);
            }

            private void onItemClick(StoryInfo item, View view) {
                NewStoryActivity.start(getActivity(), item);
            }

            // Returning true consumes the long press, so the normal click that opens the editor
            // does not fire as well.
            private boolean onItemLongClick(StoryInfo item, View view) {
                confirmDelete(item);
                return true;
            }
        });

        adapter.setRecyclerView(mRecyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .setPreloadCount(5)
                .setHideFooter(true)
                .init();

        // Spacing is converted from 20dp and 16dp to pixels, so gaps scale with screen density.
        mRecyclerView.addItemDecoration(new OffsetDecoration()
                .setSpacing(Kits.Dimens.dpToPx(20.0F), Kits.Dimens.dpToPx(16.0F)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.create_iv)
    void onClickCreate(View view) {
        openNewStory();
    }

    /**
     * Runs on the main thread, which the adapter calls need; the null check covers events arriving
     * before initView. NewStoryPresenter.loadStory posts STORY_SAVED after every save, which is
     * how saved stories reach this list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.STORY_SAVED
                || event.getType() == EventConstant.REFRESH_STORY_LIST) {
            if (adapter != null) {
                adapter.startRefresh();
            }
        }
    }

    /**
     * Unlike onEvent this does not check adapter for null, so it relies on initView having run.
     */
    @Override
    protected void reload() {
        adapter.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_story;
    }
}
