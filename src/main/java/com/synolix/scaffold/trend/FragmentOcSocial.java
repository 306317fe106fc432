package com.synolix.scaffold.trend;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetTrendUnReadInfoRsp;
import com.duowan.oclive.GetTrendsByFollowsRsp;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.profile.OcProfileActivity;
import com.synolix.scaffold.search.SearchActivity;
import com.synolix.scaffold.ui.TrendItemView;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The world tab: page 0 the trends of the OCs the selected OC follows, page 1 all trends
 * (FragmentTrendCollection), page 2 the zones (FragmentZoneCollection). The follow page needs a
 * login and an OC; the red dot on its tab shows that followed OCs posted since it was last opened.
 */
public class FragmentOcSocial extends OXBaseFragment implements MainActivity.ITopToRefresh {
    @BindView(R.id.view_pager)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.tab_follow_tv)
    TextView mFollowTv;
    @BindView(R.id.tab_all_tv)
    TextView mTabAllTv;
    @BindView(R.id.tab_zone_tv)
    TextView mTabZoneTv;
    @BindView(R.id.avatar_iv)
    ImageView mOcImageView;
    @BindView(R.id.redDot)
    View redDotTv;
    @BindView(R.id.input_container)
    View searchView;

    private final List<Fragment> pages = new ArrayList<>();

    private static final float SELECTED_TEXT_SIZE = 20f;
    private static final float DEFAULT_TEXT_SIZE = 14f;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oc_social;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void initView(View view) {
        ImmersiveUtil.addStatusBarHeight(getContext(), view.findViewById(R.id.immersiveView));
        pages.clear();
        pages.add(OXBaseFragment.createFragment(FollowTrends.class));
        pages.add(OXBaseFragment.createFragment(FragmentTrendCollection.class));
        pages.add(OXBaseFragment.createFragment(FragmentZoneCollection.class));
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        mViewPager.setOffscreenPageLimit(pages.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Swiping could reach the follow page without the login check of its tab.
        mViewPager.setCanScroll(LoginHelper.isLoggedIn(getContext()));
        selectTab(1);
        loadAvatar();
        checkFollowUnread();
    }

    void onClickTab(View view) {
        switch (view.getId()) {
            case R.id.tab_follow_tv:
                LoginHelper.requireOcInfo(getActivity(), info -> selectTab(0), 6);
                break;
            case R.id.tab_all_tv:
                selectTab(1);
                break;
            case R.id.tab_zone_tv:
                selectTab(2);
                break;
            case R.id.input_container:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The avatar opens the drawer with the user's OCs, when the host is MainActivity.
     */
    void onClickName(View view) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onMenuButtonClick();
        }
    }

    private void selectTab(int index) {
        TextView[] tabs = {mFollowTv, mTabAllTv, mTabZoneTv};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, i == index ? SELECTED_TEXT_SIZE : DEFAULT_TEXT_SIZE);
            tabs[i].setSelected(i == index);
        }
        if (index == 0) {
            // Opening the follow page reads what the dot announced.
            Kits.SP.putLong(followVisitKey(), System.currentTimeMillis());
            redDotTv.setVisibility(View.GONE);
        }
        mViewPager.setCurrentItem(index);
    }

    private String followVisitKey() {
        return "follow_trends_visit_" + OcManager.getInstance().getSelectedId();
    }

    private void checkFollowUnread() {
        OrganicCharacterInfo oc = OcManager.getInstance().getSelectedOc();
        if (oc == null) {
            redDotTv.setVisibility(View.GONE);
            return;
        }
        RxThreadUtil.autoDispose(OcLiveApi.getTrendUnReadInfo2(Kits.SP.getLong(followVisitKey(), 0L), oc.id), this)
                .subscribe(new ArkObserver<GetTrendUnReadInfoRsp>() {
                    @Override
                    public void onSuccess(GetTrendUnReadInfoRsp rsp) {
                        if (redDotTv != null && mViewPager.getCurrentItem() != 0) {
                            redDotTv.setVisibility(rsp.unReadTrend > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /**
     * Same precedence as the drawer: watermark image, then original image, then face.
     */
    private void loadAvatar() {
        OrganicCharacterInfo info = OcManager.getInstance().getSelectedOc();
        if (info != null) {
            String avatarUrl = OssImageUtil.buildResizeUrl(info.faceUrl, OssImageUtil.Mode.MODE_72_72);
            if (info.origImgInfo != null) {
                avatarUrl = OssImageUtil.buildResizeUrl(info.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            if (info.waterImgInfo != null && !Kits.Empty.isEmptyString(info.waterImgInfo.hdUrl)) {
                avatarUrl = OssImageUtil.buildResizeUrl(info.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            LoaderFactory.getLoader().loadImage(mOcImageView, avatarUrl);
        } else {
            mOcImageView.setImageResource(R.drawable.icon_oc_default);
        }
    }

    @Override
    public void refresh() {
        Fragment page = pages.get(mViewPager.getCurrentItem());
        if (page instanceof MainActivity.ITopToRefresh) {
            ((MainActivity.ITopToRefresh) page).refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.LOGIN_SUCCESS || event.getId() == EventConstant.LOGOUT) {
            selectTab(1);
            loadAvatar();
            checkFollowUnread();
            mViewPager.setCanScroll(LoginHelper.isLoggedIn(getContext()));
        } else if (event.getId() == EventConstant.OC_SELECTED || event.getId() == EventConstant.OC_UPDATED
                || event.getId() == EventConstant.OC_IMAGE_CHANGED) {
            loadAvatar();
            checkFollowUnread();
            ((FollowTrends) pages.get(0)).refresh();
        }
    }

    /**
     * Page 0: trends of the OCs the selected OC follows, newest first, paged by the server's
     * nextTime cursor.
     */
    public static class FollowTrends extends OXBaseFragment implements MainActivity.ITopToRefresh {
        private RecyclerView mRecyclerView;
        private MultiStyleAdapter adapter;
        private long nextTime = 0;

        @Override
        public int getLayoutId() {
            return R.layout.fragment_follow_trends;
        }

        @Override
        public void initView(View view) {
            mRecyclerView = view.findViewById(R.id.recycler_view);
            SinkRefreshLayout refreshLayout = view.findViewById(R.id.swipe_container);
            refreshLayout.setEnableRefresh(true);
            adapter = new MultiStyleAdapter(getActivity(), (page, listener) -> {
                OrganicCharacterInfo oc = OcManager.getInstance().getSelectedOc();
                if (oc == null) {
                    listener.onDataChanged(page, new ArrayList());
                    return;
                }
                if (page == 1) {
                    nextTime = 0;
                }
                RxThreadUtil.autoDispose(OcLiveApi.getTrendsByFollows2(oc.id, page, nextTime), this)
                        .subscribe(new ArkObserver<GetTrendsByFollowsRsp>() {
                            @Override
                            public void handleError(int code, String message) {
                                Kits.ToastUtil.show(message);
                                listener.onDataChanged(page, null);
                            }

                            @Override
                            public void onSuccess(GetTrendsByFollowsRsp rsp) {
                                nextTime = rsp.nextTime;
                                List<DataWrapper> result = new ArrayList<>();
                                if (rsp.objList != null) {
                                    for (ObjectContent content : rsp.objList) {
                                        result.add(new DataWrapper(0, content));
                                    }
                                }
                                listener.onDataChanged(page, result);
                            }
                        });
            });
            adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
                @Override
                protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position,
                                                @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                    ObjectContent content = (ObjectContent) list.get(position).data;
                    TrendItemView itemView = (TrendItemView) holder.itemView;
                    itemView.bind(content, false, true);
                    itemView.setAvatarClickListener(v -> OcProfileActivity.launch(v.getContext(), content.ocInfo.id));
                    itemView.setOnClickListener(v -> TrendDetailActivity.startFromContent(getActivity(), content, false));
                }

                @Override
                protected OXBaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                    TrendItemView itemView = new TrendItemView(viewGroup.getContext());
                    itemView.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new OXBaseViewHolder(itemView);
                }
            });
            adapter.setRecyclerView(mRecyclerView)
                    .setSinkRefreshLayout(refreshLayout)
                    .setPreloadCount(5)
                    .setKeepFooter(true)
                    .init();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        @Override
        protected void onFirstVisible() {
            super.onFirstVisible();
            adapter.startRefresh();
        }

        @Override
        public void refresh() {
            if (adapter != null) {
                mRecyclerView.scrollToPosition(0);
                adapter.startRefresh();
            }
        }
    }
}
