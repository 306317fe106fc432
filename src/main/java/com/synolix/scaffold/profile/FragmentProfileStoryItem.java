/*
 * Renders one story card from a StoryInfo stored in the fragment arguments under
 * OXBaseFragment.extraKey. The title and content views are shown only when their text is
 * non-empty. The character's image is loaded as a circle-cropped thumbnail, and the character's
 * nickname is shown between middle dots.
 */
package com.synolix.scaffold.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.StoryInfo;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

public class FragmentProfileStoryItem extends OXBaseFragment {

    @BindView(R.id.avatar_bg) View mAvatarBg;
    @BindView(R.id.avatar_iv) ImageView mAvatarIv;
    @BindView(R.id.title_tv) TextView mTitleTv;
    @BindView(R.id.content_tv) TextView mContentTv;
    @BindView(R.id.author_tv) TextView mAuthorTv;

    private StoryInfo getStoryInfo() {
        return getArguments().getParcelable(OXBaseFragment.extraKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_story_item;
    }

    @Override
    public void initView(View view) {
        StoryInfo storyInfo = getStoryInfo();
        // Without a story the layout is left exactly as inflated.
        if (storyInfo == null) return;

        if (Kits.NonEmpty.isNonEmpty(storyInfo.title)) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(storyInfo.title);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }

        if (Kits.NonEmpty.isNonEmpty(storyInfo.content)) {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(storyInfo.content);
        } else {
            mContentTv.setVisibility(View.GONE);
        }

        // ocInfo and ocInfo.origImgInfo are dereferenced directly, so every story passed in must
        // carry both.
        OrganicCharacterInfo ocInfo = storyInfo.ocInfo;
        // The image is requested at the MODE_240 size before loading, so the small avatar never
        // downloads the full HD image.
        Glide.with(this)
                .load(OssImageUtil.resizeUrl(ocInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_240))
                .circleCrop()
                .into(mAvatarIv);
        // Example: nickName "Ann" shows "·Ann·"; an empty or null name hides the author line
        // instead.
        if (Kits.NonEmpty.isNonEmpty(ocInfo.nickName)) {
            mAuthorTv.setText(String.format("·%s·", ocInfo.nickName));
        } else {
            mAuthorTv.setVisibility(View.GONE);
        }
    }
}
