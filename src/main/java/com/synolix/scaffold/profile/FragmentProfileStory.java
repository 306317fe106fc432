/*
 * Fetches up to 50 of a character's stories on lazy load and, once they arrive, shows each one as
 * a FragmentProfileStoryItem page in a ViewPager. The pager gets its adapter only in onSuccess, so
 * before then, or after a failed request, it stays empty.
 */
package com.synolix.scaffold.profile;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetStorysRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.StoryInfo;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * OC的故事
 */
public class FragmentProfileStory extends OXBaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Set from the response; the pager adapter reads its size and items from it.
     */
    private List<StoryInfo> stories;

    private OrganicCharacterInfo getCharacterInfo(){
        // The character is read from the arguments on each call rather than cached.
        return getArguments().getParcelable("extra_oc_id");
    }

    private void setupPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return Kits.Size.sizeOf(stories);
            }

            @NonNull
            @NotNull
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Each page receives its story under OXBaseFragment.extraKey.
                bundle.putParcelable(OXBaseFragment.extraKey, (Parcelable) stories.get(position));
                Fragment fragment = new FragmentProfileStoryItem();
                fragment.setArguments(bundle);
                return fragment;
            }
        });
    }

    @Override
    public void initView(View rootView) {
        // The ViewPager keeps up to five pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected void onLazyLoad() {
        // Requests page 1 with a size of 50, so at most the first 50 stories are shown.
        RxThreadUtil.autoDispose(OcLiveApi.getStorysWithSize(getCharacterInfo().id, 1, 50), this).subscribe(new ArkObserver<GetStorysRsp>() {
            @Override
            public void handleError(int errCode, String errMsg) {
                // On failure only a toast is shown, and no adapter is set.
                Kits.ToastUtil.showToastText(errMsg);
            }

            @Override
            public void onSuccess(@NotNull GetStorysRsp rsp) {
                stories = rsp.info;
                setupPager();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_story;
    }
}
