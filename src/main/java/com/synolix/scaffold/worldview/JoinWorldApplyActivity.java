/*
 * Hosts the step of applying to join a world. start packs a zone and a character into the intent,
 * and handleIntent reads them back and closes the screen if either is absent. initView hands both
 * to a FragmentSelectIdentity and paints the zone's background image, blurred, behind it. The
 * extras use the keys "ocInfo" and "zoneInfo" in both the intent and the fragment arguments.
 */
package com.synolix.scaffold.worldview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class JoinWorldApplyActivity extends OXBaseActivity {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    private FragmentSelectIdentity identityFragment;
    //当前组织信息
    private ZoneInfo zoneInfo;
    private OrganicCharacterInfo ocInfo;

    public static void start(Context activity, ZoneInfo zoneInfo, OrganicCharacterInfo ocInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, JoinWorldApplyActivity.class);
        // The casts select the Parcelable overload of putExtra, which matches the
        // getParcelableExtra calls in handleIntent.
        intent.putExtra("ocInfo", (Parcelable) ocInfo);
        intent.putExtra("zoneInfo", (Parcelable) zoneInfo);
        activity.startActivity(intent);
    }

    @Override
    public void initView(View view) {
        // The fragment is built only once per activity instance, so a repeated initView reuses it
        // and its mode 1 setting instead of creating another.
        if (identityFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ocInfo", this.ocInfo);
            bundle.putParcelable("zoneInfo", this.zoneInfo);
            identityFragment = OXBaseFragment.createFragmentWithArgs(FragmentSelectIdentity.class, bundle);
            identityFragment.setMode(1);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        t.replace(R.id.fragment_container, identityFragment);
        // Unlike commit, this does not throw if the activity state has already been saved; in that
        // case the replace can be lost on restore.
        t.commitAllowingStateLoss();

        // The finish() call in handleIntent does not stop later code, so the zone and its image
        // info are still null-checked here.
        if (zoneInfo != null){
            MiniImageInfo bgImgInfo = zoneInfo.bgImgInfo;
            if (bgImgInfo != null){
                String bg = bgImgInfo.url;
                // The raw URL is rewritten into a screen-width resized variant before Glide loads
                // it.
                bg = OssImageUtil.buildResizeUrl(bg, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
                //设置背景、高斯模糊
                Glide.with(this).load(bg).transform(new BlurTransformation(50)).into(mIvBg);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyToolbarImmersive(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        zoneInfo = intent.getParcelableExtra("zoneInfo");
        ocInfo = intent.getParcelableExtra("ocInfo");
        if (zoneInfo == null || ocInfo == null) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_world_apply;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_close;
    }
}
