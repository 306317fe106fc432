/*
 * Shows goods categories as tabs in a bottom-aligned dialog, with one pager page per category.
 * OcTemplatePresenter loads the categories, and refreshTabs then sets the loader state, feeds the
 * list to the adapter and selects the tab given by the "index" argument. Each page is a
 * FragmentOcTemplateList for its category id, or FragmentMyGoods for id -1. The source tag "from"
 * is handed to every page and survives recreation through the saved state. The dialog closes
 * itself on a close-template event.
 */
package com.synolix.scaffold.imagebook;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.duowan.oclive.GoodsCategoryInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.goods.FragmentMyGoods;
import com.synolix.scaffold.imagebook.presenter.OcTemplatePresenter;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OcTemplateDialog extends FragmentDialog<OcTemplatePresenter> {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    @BindView(R.id.view_pager)
    OXNoScrollViewPager viewPager;

    @BindView(R.id.root)
    LoaderLayout rootView;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    private CategoryPagerAdapter pagerAdapter;
    /**
     * Source tag passed to every page; set by the constructor or restored in onCreate.
     */
    private String from;

    public OcTemplateDialog(String from) {
        this.from = from;
    }

    /**
     * No-arg constructor used when the framework recreates the fragment; in that case "from" comes
     * back from the saved state.
     */
    public OcTemplateDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The value is restored only when the constructor did not supply one.
        if (savedInstanceState != null && from == null) {
            from = savedInstanceState.getString("from");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("from", from);
    }

    @Override
    public void initData(Bundle root) {
        // The loader stays in its loading state until refreshTabs switches it to content or empty.
        rootView.showLoading();
        getCurrentPresenter().loadGoodsCategories();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_oc_template;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // Height is the screen height minus 128dp. For example, a 2000px screen at density 3 gives
        // 2000 - 384 = 1616px, pinned to the bottom.
        params.height = Kits.Dimens.screenHeight() - Kits.Dimens.dpToPx(128f);
        params.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(params);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches the
        // resumed state.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, from);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(true);
        tabLayout.setupWithViewPager(viewPager);
        // Retry repeats the same category request that initData issues.
        rootView.setRetryCallback(new LoaderLayout.RetryCallback() {
            @Override
            public void onRetry() {
                getCurrentPresenter().loadGoodsCategories();
            }
        });
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.CLOSE_TEMPLATE_DIALOG) {
            dismiss();
        }
    }

    @Override
    public OcTemplatePresenter createPresenter() {
        return new OcTemplatePresenter();
    }

    /**
     * Must run after the presenter has loaded categories. An empty list shows the empty state, but
     * the adapter is still updated.
     */
    public void refreshTabs() {
        if (Kits.Empty.list(getCurrentPresenter().getGoodsCategories())) {
            rootView.showEmpty();
        } else {
            rootView.showContent();
        }
        pagerAdapter.setCategories(getCurrentPresenter().getGoodsCategories());
        pagerAdapter.notifyDataSetChanged();
        // Defaults to the second tab (index 1) unless the arguments carry "index"; ViewPager
        // clamps an index past the last page.
        int currentIndex = 1;
        if (getArguments() != null) {
            currentIndex = getArguments().getInt("index", 1);
        }
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * Item ids are category ids, so FragmentPagerAdapter keys its fragments by category rather
     * than by position.
     */
    private static class CategoryPagerAdapter extends FragmentPagerAdapter {
        private List<GoodsCategoryInfo> categories;
        private String from;

        public CategoryPagerAdapter(@NonNull @NotNull FragmentManager fm, int behavior, String from) {
            super(fm, behavior);
            this.from = from;
        }

        public void setCategories(List<GoodsCategoryInfo> categories) {
            this.categories = categories;
        }

        @Override
        public int getCount() {
            // Reports zero pages until setCategories gives a list, so the pager is empty before
            // loading finishes.
            return categories != null ? categories.size() : 0;
        }

        @NonNull
        @NotNull
        @Override
        public Fragment getItem(int position) {
            // Category id -1 marks the user's own goods tab; any other id opens that category's
            // template list.
            if (getItemId(position) == -1) {
                return new FragmentMyGoods(from);
            }
            return new FragmentOcTemplateList(getItemId(position), from);
        }

        @Override
        public long getItemId(int position) {
            return categories.get(position).getId();
        }

        @Nullable
        @org.jetbrains.annotations.Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getCategoryName();
        }
    }
}
