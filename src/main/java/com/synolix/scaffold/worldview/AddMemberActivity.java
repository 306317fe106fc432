/*
 * Hosts a two-step flow for adding a member to a zone. A member list fragment is shown first;
 * picking a character from it swaps in an identity-selection fragment. launch packs the character
 * id and zone into the intent, and handleIntent reads them back and finishes when either is
 * absent. Every fragment swap goes on the back stack, so back pops one step at a time until a
 * single entry remains. The top-left icon switches between close and back to match the stack
 * depth.
 */
package com.synolix.scaffold.worldview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AddMemberActivity extends OXBaseActivity implements FragmentInviteMemberList.OnOcSelectListener {

    private ZoneInfo zoneInfo;
    private long ocId;
    private FragmentInviteMemberList inviteMemberFragment;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    public AddMemberActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_world_add_new_member;
    }

    /**
     * Starts the activity from any context. zoneInfo is cast to Parcelable so the extra is stored
     * as a parcelable, which handleIntent reads back under the same keys.
     */
    public static void launch(Context context, long ocId, ZoneInfo zoneInfo) {
        Intent intent = new Intent();
        intent.putExtra("ocId", ocId);
        intent.putExtra("zoneInfo", (Parcelable) zoneInfo);
        intent.setClass(context, AddMemberActivity.class);
        context.startActivity(intent);
    }

    /**
     * Replaces the container content and records the swap on the back stack under the fragment's
     * simple class name. The icon update here runs before the commit is applied, so the back stack
     * listener registered in initView refreshes the icon again once the count changes.
     */
    private void showFragment(OXBaseFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragment);
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();

        updateBackIcon();
    }

    private void updateBackIcon() {
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        ImageView backIconImageView = findViewById(R.id.back_iv);
        // With zero or one entry (only the invite list), back closes the screen, so the close icon
        // is shown; deeper in the stack, back returns one step.
        if (backStackEntryCount <= 1) {
            backIconImageView.setImageResource(R.drawable.ic_close);
        } else {
            backIconImageView.setImageResource(R.drawable.ic_back);
        }
    }

    @Override
    protected String getMiddleTitle() {
        return "新增成员";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_close;
    }

    @Override
    public void onSelect(OrganicCharacterInfo ocInfo) {
        Bundle args = new Bundle();
        args.putLong("ocId", ocId);
        args.putParcelable("ocInfo", ocInfo);
        args.putParcelable("zoneInfo", zoneInfo);
        OXBaseFragment fragment = OXBaseFragment.createFragmentWithArgs(FragmentSelectIdentity.class, args);
        showFragment(fragment);
    }


    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.middle_tv)).setTextColor(Kits.Res.getColor2(R.color.white));
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        updateBackIcon();
                    }
                });

        // The list fragment is built once per activity instance, and zoneId falls back to 0 when
        // zoneInfo is null.
        if (inviteMemberFragment == null) {
            Bundle args = new Bundle();
            args.putLong("zoneId", zoneInfo != null ? zoneInfo.id : 0);
            inviteMemberFragment = OXBaseFragment.createFragmentWithArgs(FragmentInviteMemberList.class, args);
            inviteMemberFragment.setOnOcSelectListener(this);
        }

        showFragment(inviteMemberFragment);
    }

    @Override
    public void onBackPressed() {
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // The first fragment is never popped, since that would leave the container empty; instead
        // the activity finishes when shouldFinishOnBack allows it.
        if (backStackEntryCount <= 1) {
            if (shouldFinishOnBack()) {
                finish();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyImmersive(this);
        setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Blurred zone background behind the fragments
        if (zoneInfo != null && zoneInfo.bgImgInfo != null) {
            // The image URL is resized to screen width before Glide applies a blur of 50 and draws
            // it into the bound background view.
            String bgUrl = OssImageUtil.buildResizeUrl(zoneInfo.bgImgInfo.url, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
            Glide.with(this).load(bgUrl).transform(new BlurTransformation(50)).into(mIvBg);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        zoneInfo = intent.getParcelableExtra("zoneInfo");
        ocId = intent.getLongExtra("ocId", 0);
        // A missing zone, or an ocId of 0 (the default when the extra is absent), ends the
        // activity immediately.
        if (zoneInfo == null || ocId == 0) {
            finish();
        }
    }
}
