/*
 * Hosts the character tab. A header shows the selected character's avatar and, for logged-in
 * users, an asset count. A container below holds either FragmentOCDetail, when OcManager has a
 * character, or NoneOCFragment. Event-bus events for login, logout, account change, character list
 * loading, character updates and asset changes decide which content is shown and refresh the
 * header. The asset count is written only by showAssetCount, either from an ASSET_COUNT_UPDATED
 * event or as zero. Becoming visible reports a page-show event and refreshes the asset state.
 */
package com.synolix.scaffold.oc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.MAMIUtil;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FragmentOcPrimary extends OXBaseFragment {

    @BindView(R.id.iv_oc_avatar)
    ImageView avatarIv;

    @BindView(R.id.tv_asset)
    TextView mAssetTv;
    /**
     * The child currently placed in fragment_container; null until the first switchContentFragment
     * call.
     */
    private OXBaseFragment contentFragment;
    @Override
    public void onFragmentCreate(Bundle savedInstanceState) {
        // Asks OcManager to reload character data when the fragment is created, before its view
        // exists.
        OcManager.getInstance().refresh();
    }

    /**
     * For a logged-out user this shows zero, which showAssetCount hides anyway. For a logged-in
     * user it only starts a balance fetch, and the label changes when an ASSET_COUNT_UPDATED event
     * arrives.
     */
    private void updateAssetState() {
        if (!RouteServiceManager.getInstance().isLoggedIn(OXBaseApplication.getInstance())) {
            showAssetCount(0);
        } else {
            MAMIUtil.fetchAssetsBalance();
        }
    }

    /**
     * Picks the content that matches OcManager.hasOc(): it reuses contentFragment when it is
     * already of the right type and creates a new one otherwise. The replace below runs in every
     * case.
     */
    private synchronized void switchContentFragment() {
        if (contentFragment == null) {
            if (OcManager.getInstance().hasOc()) {
                contentFragment = OXBaseFragment.createFragment(FragmentOCDetail.class);
            } else {
                contentFragment = NoneOCFragment.newInstance("OC首页-无OC");
            }
        } else {
            if (OcManager.getInstance().hasOc()) {
                if (!(contentFragment instanceof FragmentOCDetail)) {
                    contentFragment = OXBaseFragment.createFragment(FragmentOCDetail.class);
                }
            } else {
                if(!(contentFragment instanceof NoneOCFragment)){
                    contentFragment = NoneOCFragment.newInstance("OC首页-无OC");
                }
            }
        }

        // Allowing state loss lets this commit run from an event that arrives after the host has
        // saved its state, where a plain commit would throw. The change may then be lost if the
        // state is restored.
        getChildFragmentManager().
                beginTransaction().
                replace(R.id.fragment_container,contentFragment).
                commitAllowingStateLoss();
    }

    /**
     * Used on logout: it switches to the no-character page without checking OcManager, and does
     * nothing if that page is already showing.
     */
    private void showNoneOcFragment(){
        if(contentFragment != null && contentFragment instanceof NoneOCFragment){
            return;
        }
        contentFragment = NoneOCFragment.newInstance("OC首页-无OC");
        getChildFragmentManager().
                beginTransaction().
                replace(R.id.fragment_container,contentFragment).
                commitAllowingStateLoss();
    }

    /**
     * The label shows only for a logged-in user; for example, assets = 1500 displays "1500". A
     * logged-out user never sees it, whatever the value.
     */
    private void showAssetCount(long assets) {
        if (RouteServiceManager.getInstance().isLoggedIn(OXBaseApplication.getInstance())) {
            mAssetTv.setVisibility(View.VISIBLE);
            mAssetTv.setText("" + assets);

        } else {
            mAssetTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View rootView) {
        // Content is placed before the header is adjusted, so the container is filled as soon as
        // the view exists.
        switchContentFragment();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) avatarIv.getLayoutParams();
        // Both header views are pushed down by the status bar height so they sit below the status
        // bar.
        layoutParams.topMargin += ImmersiveUtil.getStatusBarHeight(getContext());
        avatarIv.setLayoutParams(layoutParams);

        layoutParams = (ConstraintLayout.LayoutParams) mAssetTv.getLayoutParams();
        layoutParams.topMargin += ImmersiveUtil.getStatusBarHeight(getContext());
        mAssetTv.setLayoutParams(layoutParams);

        loadAvatar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oc_primary_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the current content fragment receives the result; FragmentOCDetail then passes it
        // on to its own children.
        if(contentFragment != null){
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.iv_oc_avatar)
    void onClickName(View view) {
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).onMenuButtonClick();
        }
    }

    /**
     * Uses the same URL priority as FragmentOCDetail's header, with faceUrl as the lowest choice
     * and every URL resized to 72x72. With no selected character it shows the default icon.
     */
    private void loadAvatar() {
        OrganicCharacterInfo oc = OcManager.getInstance().getSelectedOc();
        if (oc != null) {
            String hdUrl = OssImageUtil.buildResizeUrl(oc.faceUrl, OssImageUtil.Mode.MODE_72_72);
            String url = oc.origImgInfo != null ? OssImageUtil.buildResizeUrl(oc.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72) : hdUrl;
            if (oc.waterImgInfo != null && !Kits.Empty.isEmpty(oc.waterImgInfo.hdUrl)) {
                url = OssImageUtil.buildResizeUrl(oc.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            LoaderFactory.getLoader().displayAvatar(avatarIv, url);
        } else {
            avatarIv.setImageResource(R.drawable.icon_oc_default);
        }

    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        // After login or an account change, both the character data and the asset balance are
        // reloaded for the new account.
        if (event.getType() == EventConstant.LOGIN_SUCCESS || event.getType() == EventConstant.ACCOUNT_CHANGED) {
            OcManager.getInstance().refresh();
            updateAssetState();
        } else if(event.getType() == EventConstant.LOGOUT){
            // Logout forces the no-character page, redraws the avatar, zeroes the shown count and
            // resets the stored carrot count to 0.
            showNoneOcFragment();
            loadAvatar();
            showAssetCount(0);
            MemoryKV.setCarrotNum(0L);
        } else if(event.getType() == EventConstant.OC_LIST_LOADED){
            // For this event the data must be a Boolean. The content switches only when it is
            // true; when it is false the current content stays, but the avatar is reloaded in
            // either case.
            boolean hasOc = (Boolean) event.getData();
            if(hasOc){
                switchContentFragment();
            }
            loadAvatar();
        } else if (event.getType() == EventConstant.OC_INFO_UPDATED || event.getType() == EventConstant.OC_LIST_LOADED || event.getType() == EventConstant.OC_SWITCHED || event.getType() == EventConstant.OC_IMAGE_UPDATED) {
            loadAvatar();
        } else if (event.getType() == EventConstant.ASSET_COUNT_UPDATED) {
            // For this event the data must be a Long.
            showAssetCount((Long) event.getData());
        } else if (event.getType() == EventConstant.REFRESH_ASSET) {
            updateAssetState();
        }
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        if(visible){
            // The page-show report carries whether a character exists. If the list has not loaded
            // yet, it is fetched first and the report is sent from the callback, so the flag
            // reflects the loaded list.
            if(OcManager.getInstance().isLoaded()){
                ReportUtil.reportEventWithParam("sys/pageshow/oc","展现/OCtab","type", OcManager.getInstance().hasOc()?"有OC":"无OC");
            }else{
                OcManager.getInstance().fetchOcList(false, info ->
                        ReportUtil.reportEventWithParam("sys/pageshow/oc","展现/OCtab","type", OcManager.getInstance().hasOc()?"有OC":"无OC"));
            }
            // The asset state is refreshed each time the tab becomes visible, not only once.
            updateAssetState();
        }
    }
}
