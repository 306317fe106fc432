/*
 * Drives a two-step worldview creation flow inside a child container: a basic-info page first,
 * then an identity page. In initData both child pages receive the same ZoneInfo, so they work on
 * one object, and its creator is set to the currently selected character. The basic page's
 * callback swaps in the identity page. The back button either pops back to the basic page or
 * leaves the screen, asking for confirmation first when the ZoneInfo already holds content.
 */
package com.synolix.scaffold.worldview.create;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.CompatTextView;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.trend.OCSwitchDialogFragment;
import com.synolix.scaffold.util.OssImageUtil;

/**
 * 世界观 视图
 */
public class FragmentCreateWorldview extends OXBaseFragment {

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    @BindView(R.id.txt_title)
    CompatTextView txtTitle;

    @BindView(R.id.basic_tv)
    ImageView basicTv;

    @BindView(R.id.identify_tv)
    ImageView identifyTv;//身份设定

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.child)
    FrameLayout child;

    FragmentCreateWorldviewIdentify identifyFragment;
    FragmentCreateWorldviewBasicInfo basicInfoFragment;

    @BindView(R.id.iv_oc_avatar)
    ShapeableImageView ivOcAvatar;

    OrganicCharacterInfo creator;

    FragmentManager fragmentManager;

    ZoneInfo zoneInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_worldview;
    }

    @Override
    public void initView(View view) {

        // initData dereferences both child fragments created here, so it must run after initView.
        fragmentManager = getChildFragmentManager();

        basicInfoFragment = OXBaseFragment.createFragment(FragmentCreateWorldviewBasicInfo.class);
        identifyFragment = OXBaseFragment.createFragment(FragmentCreateWorldviewIdentify.class);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.child, basicInfoFragment);
        // Putting the first page on the back stack makes the count 1 on the basic page and 2 on
        // the identity page, which handleBack uses to tell the two apart.
        transaction.addToBackStack("basic");
        transaction.commitAllowingStateLoss();

        basicInfoFragment.setCallback(obj -> this.showIdentify(obj));

        setTabSelected(false);
    }

    /**
     * The selected tab is disabled and the other one enabled, e.g. false leaves basic selected and
     * disabled and identify enabled.
     */
    private void setTabSelected(boolean identifySelected) {

        basicTv.setSelected(!identifySelected);
        basicTv.setEnabled(identifySelected);

        identifyTv.setSelected(identifySelected);
        identifyTv.setEnabled(!identifySelected);
    }

    private void loadAvatar() {
        if (creator != null) {
            // Requests a 72x72 resize of the character's HD image.
            LoaderFactory.getLoader().loadImage(ivOcAvatar,
                    OssImageUtil.buildResizeUrl(creator.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
        }
    }

    private void handleBack() {

        // More than one entry means the identity page is showing, so this pops back to the basic
        // page and restores the close icon.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
            setTabSelected(false);
            LoaderFactory.getLoader().loadResource(backIv, R.drawable.ic_close);
        } else {

            // Any list or text already filled counts as unsaved work and brings up the confirm
            // dialog; a null or fully empty ZoneInfo closes the screen at once.
            if (zoneInfo != null
                    && (Kits.NonEmpty.isNotEmptyCollection(zoneInfo.identityList)
                    || Kits.NonEmpty.isNotEmptyCollection(zoneInfo.attachList)
                    || Kits.NonEmpty.isNotEmptyString(zoneInfo.title)
                    || Kits.NonEmpty.isNotEmptyString(zoneInfo.description))) {

                CommonConfirmDialog confirmDialog = new CommonConfirmDialog();
                confirmDialog.setContent("确认放弃创建？");

                // Cancel only closes the dialog; confirm closes both the dialog and the activity.
                confirmDialog.setCancelCallback(() -> {
                    confirmDialog.dismiss();
                }).setConfirmCallback(() -> {
                    closeAfterConfirm(confirmDialog);
                });

                confirmDialog.showDialogCenter(getActivity());

            } else {
                getActivity().finish();
            }

        }
    }

    private void closeAfterConfirm(CommonConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
        getActivity().finish();
    }

    /**
     * Switches the tab state and the back icon, then replaces the basic page with the identity
     * page on a new back stack entry that handleBack later pops.
     */
    private void showIdentify(Object zoneInfo) {

        setTabSelected(true);
        LoaderFactory.getLoader().loadResource(backIv, R.drawable.ic_back);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.child, identifyFragment);
        transaction.addToBackStack("identify");
        transaction.commitAllowingStateLoss();

    }

    private void showDescriptionDialog() {
        WorldViewDescriptionDialog dialog = new WorldViewDescriptionDialog();
        dialog.showDialogCenter(getActivity());
    }

    private void showOcSwitchDialog() {
        // Hides the basic page's keyboard before the picker opens.
        basicInfoFragment.hideKeyboard();

        OCSwitchDialogFragment dialog = new OCSwitchDialogFragment();
        dialog.setSelectedOc(creator);
        dialog.setSelectListener(new ACallbackP<OrganicCharacterInfo>() {
            @Override
            public void accept(OrganicCharacterInfo organicCharacterInfo) {
                // The pick updates both the local creator and zoneInfo's creator so the avatar and
                // the data being built stay in step.
                creator = organicCharacterInfo;
                zoneInfo.creator = creator;
                loadAvatar();
                dialog.dismiss();
            }
        });
        dialog.showDialog(getActivity());
    }

    @Override
    public void initData(Bundle bundle) {
        creator = OcManager.getInstance().getSelectedOc();

        // Without a selected character, only the toast is shown, and zoneInfo and the child pages
        // are left unset.
        if (creator == null) {
            Kits.ToastUtil.showToastText("请先创建OC");
            return;
        }

        loadAvatar();

        // Keeps a ZoneInfo that was set earlier; otherwise starts from an empty one.
        if (zoneInfo == null) {
            zoneInfo = new ZoneInfo();
        }

        zoneInfo.creator = creator;

        basicInfoFragment.setZoneInfo(zoneInfo);
        identifyFragment.setZoneInfo(zoneInfo);

    }

    @OnClick({R.id.back_iv, R.id.iv_oc_avatar, R.id.iv_switch, R.id.txt_title, R.id.basic_tv, R.id.identify_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_iv:
                handleBack();
                break;

            // The avatar and the switch icon both open the character picker; the tab images are
            // bound to this handler but fall to the default branch.
            case R.id.iv_oc_avatar:
            case R.id.iv_switch:
                showOcSwitchDialog();
                break;
            case R.id.txt_title:
                showDescriptionDialog();
                break;

            default:
                break;
        }
    }
}
