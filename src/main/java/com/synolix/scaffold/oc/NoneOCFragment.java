/*
 * Offers two entry actions, creating an oc from a photo or opening the random-new screen, plus one
 * promotional image. Creating runs a chain: a login check, then storage permissions, then the
 * PickBridge picker with this fragment as its source. Next, onSelectionChanged validates the first
 * pick and starts UCrop, and onActivityResult hands the cropped file to CreateNewOCActivity. The
 * ad is fetched in initView, and only its first entry is shown and linked.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.AdsRsp;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.PhotoUtil;
import com.dallevex.feedback.ReportUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class NoneOCFragment extends OXBaseFragment implements IPickSource {
    @BindView(R.id.ads_iv)
    ImageView adIv;

    private void startCrop(String localPath) {
        if (getActivity() == null) return;
        File file = new File(localPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PhotoUtil.startCropActivity(FileProvider.getUriForFile(getActivity(), "com.dallevex.oclive.FileProvider", file), 0, 0, getActivity());
        } else {
            PhotoUtil.startCropActivity(Uri.fromFile(file), 0, 0, getActivity());
        }
    }

    /**
     * The source string is read back only in onClickCreate, where it becomes a report parameter.
     */
    public static NoneOCFragment newInstance(String source) {
        final Bundle bundle = new Bundle();
        bundle.putString("source", source);
        return createFragmentWithArgs(NoneOCFragment.class, bundle);
    }

    @Override
    public void initView(View view) {
        ImmersiveUtil.addStatusBarHeight(getContext(), view.findViewById(R.id.immersiveView));

        RxThreadUtil.autoDispose(OcLiveApi.getAdsList2(2), this).subscribe(adsRsp -> {
            showAds(adsRsp);
        }, throwable -> {
            // No ad is shown when the request or display fails.
        });
    }

    /**
     * An empty list returns before anything loads, leaving the image blank and unclickable. Only
     * index 0 is ever displayed.
     */
    private void showAds(AdsRsp adsRsp) throws Exception {
        if (adsRsp.adsList.isEmpty()) return;
        LoaderFactory.getLoader().load(adIv, adsRsp.adsList.get(0).imgUrl);
        adIv.setOnClickListener(view -> onAdClick(adsRsp, view));
    }

    /**
     * Reads index 0 of the same response the image came from, so the link belongs to the picture
     * that is shown.
     */
    private void onAdClick(AdsRsp adsRsp, View view) {
        AppUtil.handleLink(getActivity(), adsRsp.adsList.get(0).linkUrl, "新上传OC页面");
    }

    @OnClick(R.id.create_fl)
    void onClickCreate(View view) {
        // The event is reported before the login check, so taps by logged-out users are counted
        // too. With no arguments, the source value is an empty string.
        ReportUtil.reportEventWithParam("usr/click/upload/oc", "点击/OCtab/上传OC", "source", getArguments() != null ? getArguments().getString("source") : "");
        if (LoginHelper.checkLogin(getActivity(), 1)) {
            pickPhotos();
        }
    }

    @OnClick(R.id.random_fl)
    void onClickRandom(View view) {
        // openRandomNew is handed to LoginHelper as a callback rather than called directly here.
        LoginHelper.requireLogin(getActivity(), () -> openRandomNew(), 2);
    }

    private void openRandomNew() {
        // start Random New
        getActivity().startActivity(new Intent(getActivity(), RandomNewActivity.class));
    }

    private void pickPhotos() {
        // Only a granted result launches the picker. A denial ends the flow here, with no message
        // from this method.
        requestPermissions(new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    PickBridge bridge = new PickBridge();
                    bridge
                            .setMode(3)
                            .setColumns(4)
                            .setSpacing(1)
                            .setMaxCount(1)
                            .setSource(NoneOCFragment.this);
                    // The pick comes back through onSelectionChanged because this fragment was set
                    // as the bridge's source.
                    bridge.launch(getActivity());
                }
            }
        }, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_oc;
    }

    @Override
    public void detachSource(Bridge bridge) {

    }

    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> selection) {
        // An empty selection does nothing. Only the first item is used, and the completion event
        // is reported before validation, so invalid picks are counted too.
        if (Kits.NonEmpty.isNotEmptyCollection(selection)) {
            ReportUtil.reportEvent("usr/click/complete/createoc", "点击/上传OC/选图页面/选图/完成");
            String localPath = selection.get(0).path;
            if (!ImageUtil.isValidImage(localPath)) return;
            startCrop(localPath);
        }
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // crop result request code
            case 69:
                // The create screen opens only if every check passes: an OK result, a non-null
                // output URI, a non-empty path and a file that exists. Any failure drops the
                // result without feedback.
                if (resultCode == Activity.RESULT_OK) {
                    final Uri output = UCrop.getOutput(data);
                    if (output != null) {
                        String path = output.getPath();
                        if (Kits.NonEmpty.isNotEmptyString(path)) {
                            File local = new File(path);
                            if (local.exists()) {
                                openCreateOc(path);
                            }
                        }
                    }
                }
                break;
        }
    }

    public void openCreateOc(String path) {
        CreateNewOCActivity.start(getContext(), path);
    }
}
