/*
 * Lists an oc id's follow relations as a refreshable list: its fans when the isFans argument is
 * true, otherwise the other relation list. The presenter, built from the fragment's arguments,
 * supplies the data and the follow state. Each row shows nickname, avatar, a follow toggle, and a
 * red dot for fans newer than the presenter's fans update time. Tapping the toggle follows or
 * unfollows through OcHelper and then rebinds that row; tapping the avatar opens the profile.
 * Loading starts lazily, and rows are rebound whenever the fragment becomes visible again.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.oclive.FollowInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.OXListAdapter;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.scaffold.R;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.util.OcHelper;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.List;

public class FragmentRelationList extends OXBaseFragment<RelationListPresenter> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SinkRefreshLayout refreshLayout;

    RecyclerViewHelper<FollowInfo> listHelper;

    @Override
    public RelationListPresenter getPresenter() {
        // With no arguments this falls back to ocId 0 and isFans false.
        boolean isFans = getArguments() != null && getArguments().getBoolean("isFans", false);
        long ocId = getArguments() != null ? getArguments().getLong("ocId", 0) : 0;

        return new RelationListPresenter(ocId, isFans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Does nothing until initView has created listHelper.
     */
    public void notifyListChanged() {
        if (listHelper != null) {
            listHelper.notifyDataSetChanged();
        }
    }


    @Override
    public void initView(View rootView) {
        // The presenter is cast to IDataLoader, so RelationListPresenter must implement it or this
        // cast throws.
        listHelper = new OXListAdapter<FollowInfo>(getContext(), (IDataLoader) getCurrentPresenter()) {
            @Override
            public View createItemView(ViewGroup parent, int viewType) {
                return null;
            }

            private void onFollowClick(boolean isFollowing, FollowInfo followInfo, int pos, View v) {
                // isFollowing is the state captured when the row was bound, and it decides whether
                // this tap unfollows or follows.
                if (isFollowing) {
                    OcHelper.unfollow(FragmentRelationList.this.getContext(), FragmentRelationList.this.getCurrentPresenter().getUid(), followInfo.ocInfo.id, ids -> onUnfollowResult(pos, ids));
                } else {
                    OcHelper.follow(FragmentRelationList.this.getContext(), FragmentRelationList.this.getCurrentPresenter().getUid(), followInfo.ocInfo.id, "粉丝列表", ids -> onFollowResult(pos, ids));
                }
            }


            private void onAvatarClick(FollowInfo followInfo, View v) {
                OcProfileActivity.launch(FragmentRelationList.this.getContext(), followInfo.ocInfo.id);
            }

            private void onUnfollowResult(int position, long[] ids) {
                if (listHelper != null) {
                    // Rebinding the row makes bindItem query OcHelper.isFollowing again, so the
                    // label and selected state show the new relation.
                    listHelper.notifyItemChanged(position);
                }
            }

            private void onFollowResult(int position, long[] ids) {
                if (listHelper != null) {
                    listHelper.notifyItemChanged(position);
                }
            }


            @Override
            public int getItemLayoutId() {
                return R.layout.relation_item_layout;
            }

            @Override
            public void bindItem(OXBaseViewHolder holder, int position, List list) {
                FollowInfo followInfo = getData().get(position);
                holder.setText(R.id.oc_nick, followInfo.ocInfo.getNickName());
                // Follow state is read from OcHelper for the presenter's uid on every bind, not
                // stored in followInfo.
                boolean isFollowing = OcHelper.isFollowing(FragmentRelationList.this.getCurrentPresenter().getUid(), followInfo.ocInfo.id);
                holder.setText(R.id.follow_tv, isFollowing ? "已关注" : "关注");
                holder.getView(R.id.follow_tv).setSelected(isFollowing);

                //更新小红点
                holder.getView(R.id.redDot_iv).setVisibility(FragmentRelationList.this.getCurrentPresenter().isFans() && FragmentRelationList.this.getCurrentPresenter().getFansUpdateTime() > 0
                        && followInfo.getCreateTime() > FragmentRelationList.this.getCurrentPresenter().getFansUpdateTime() ? View.VISIBLE : View.GONE);

                LoaderFactory.getLoader().displayAvatar((ImageView) holder.getView(R.id.avatar_iv), OssImageUtil.buildResizeUrl(followInfo.ocInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));

                // Listeners are set again on each bind, so a recycled holder never keeps the
                // previous row's item or position.
                holder.getView(R.id.follow_tv).setOnClickListener(v -> onFollowClick(isFollowing, followInfo, position, v));
                holder.getView(R.id.avatar_iv).setOnClickListener(v -> onAvatarClick(followInfo, v));
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listHelper.setRecyclerView(recyclerView)
                .setSinkRefreshLayout(refreshLayout)
                .init();

    }


    @Override
    protected void onLazyLoad() {
        // The first load is deferred to the lazy-load hook and not started in initView.
        listHelper.startRefresh();
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        if (visible && listHelper != null) {
            // Rebinding on return to the screen picks up follow changes made on other screens.
            listHelper.notifyDataSetChanged();
        }
    }
}
