/*
 * Takes an OC and an optional skin as serializable extras, picks the HD image URL from the skin if
 * given, else from the OC, and shows that image with the OC's name. Each of the three share
 * buttons sets a share type on a ShareDelegate bound to this activity and reports a click event.
 * The first two also raise a loading dialog that the user cannot cancel, which any of the three
 * share callbacks dismisses.
 */
package com.synolix.scaffold.imagebook;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.SkinInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.share.ShareDelegate;
import com.dallevex.feedback.ReportUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Shares one image of an OC: the given skin, else the OC's own image. QQ, save and trend share go
 * through ShareDelegate; a loading dialog stays up until the share reports back.
 */
public class OcImageShareActivity extends OXBaseActivity implements ShareDelegate.OnShareListener {

    private OrganicCharacterInfo ocInfo;
    private SkinInfo skinInfo;
    private boolean fromImageBook;
    private String imageUrl;
    private ShareDelegate shareDelegate;
    private MaterialLoadingDialog loadingDialog;

    /**
     * Same as startWithSkin with no skin, so the OC's own image is the one shared.
     */
    public static void start(Context context, OrganicCharacterInfo ocInfo, boolean fromImageBook) {
        startWithSkin(context, ocInfo, null, fromImageBook);
    }

    public static void startWithSkin(Context context, OrganicCharacterInfo ocInfo, SkinInfo skinInfo, boolean fromImageBook) {
        Intent intent = new Intent(context, OcImageShareActivity.class);
        // The casts pick the Serializable overload of putExtra; a null skin is stored as a null
        // extra and read back as null in handleIntent.
        intent.putExtra("ocInfo", (Serializable) ocInfo);
        intent.putExtra("skinInfo", (Serializable) skinInfo);
        intent.putExtra("fromImageBook", fromImageBook);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ocInfo = (OrganicCharacterInfo) intent.getSerializableExtra("ocInfo");
        skinInfo = (SkinInfo) intent.getSerializableExtra("skinInfo");
        fromImageBook = intent.getBooleanExtra("fromImageBook", false);
        // The skin wins over the OC; with neither, imageUrl stays null and is handed to the
        // delegate and the image loader as it is.
        if (skinInfo != null) {
            imageUrl = skinInfo.origImgInfo.hdUrl;
        } else if (ocInfo != null) {
            imageUrl = ocInfo.origImgInfo.hdUrl;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oc_image_share;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected String getMiddleTitle() {
        return "分享OC";
    }

    @Override
    public void initView(View rootView) {
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.top));
        shareDelegate = new ShareDelegate();
        // The delegate receives the URL once, here, so it shares the URL chosen in handleIntent.
        shareDelegate.bindActivity(this)
                .setShareUrl(imageUrl)
                .setMode(Integer.MAX_VALUE - 1)
                .setOnShareListener(this);
        getLifecycleDelegate().register(shareDelegate);
        TextView nameView = findViewById(R.id.tv_name);
        nameView.setText(ocInfo != null ? ocInfo.nickName : "");
        LoaderFactory.getLoader().load((ImageView) findViewById(R.id.iv_share_image), imageUrl, R.drawable.ox_shape_placeholder);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        // Loading is shown before the share type is set; since the dialog cannot be cancelled,
        // only onSuccess, onFailure or onCancel can take it down.
        findViewById(R.id.view_share_qq).setOnClickListener(v -> {
            showLoading("分享中");
            shareDelegate.setShareType(1);
            reportShare("分享至qq");
        });
        findViewById(R.id.view_share_save).setOnClickListener(v -> {
            showLoading("正在保存");
            shareDelegate.setShareType(4);
            reportShare("保存图片");
        });
        // Unlike the other two buttons, this one raises no loading dialog.
        findViewById(R.id.view_share_ground).setOnClickListener(v -> {
            shareDelegate.setShareType(5);
            reportShare("分享至世界");
        });
    }

    private void reportShare(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // place records whether the screen was opened from the image book or from the main image,
        // as passed to start.
        params.put("place", fromImageBook ? "图鉴" : "主形象");
        ReportUtil.reportEventWithProps("usr/click/share/image", "点击/形象/分享", params);
    }

    private void showLoading(String text) {
        // The message is set only when the dialog is built; because dismissLoading drops the
        // dialog, each new loading round builds one with its own text.
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(text);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Nulled even when the dialog was not showing, so the next showLoading creates a fresh
        // one.
        loadingDialog = null;
    }

    @Override
    public void onSuccess(int type) {
        dismissLoading();
    }

    @Override
    public void onFailure(int type) {
        dismissLoading();
    }

    @Override
    public void onCancel(int type) {
        dismissLoading();
    }
}
