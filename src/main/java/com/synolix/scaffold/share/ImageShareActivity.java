/*
 * Shows an image from a URL and lets the user share it, save it or post it, reporting each choice
 * as an analytics event. start packs the image URL, title and source into the intent, and
 * handleIntent reads them back. initView then builds a ShareDelegate for that URL, and its
 * callbacks close the loading dialog shown while a share or save runs. The delegate is registered
 * with the lifecycle delegate so it follows this activity's lifecycle events.
 */
package com.synolix.scaffold.share;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.dallevex.feedback.ReportUtil;

import java.util.HashMap;

public class ImageShareActivity extends OXBaseActivity implements ShareDelegate.OnShareListener {

    @BindView(R.id.archive_share_card)
    ImageView mShareCard;
    private String imageUrl;
    private MaterialLoadingDialog loadingDialog;
    private ShareDelegate shareDelegate;
    private String source;
    private String title;

    @Override
    protected void handleIntent(Intent intent) {
        // The URL travels under the base class's extraKey. Source and title use plain keys, which
        // must match those written in start.
        imageUrl = intent.getStringExtra(extraKey);
        source = intent.getStringExtra("source");
        title = intent.getStringExtra("title");
    }

    /**
     * The entry point keeps the extra keys in step with handleIntent. A null source is passed
     * through and reported as null.
     */
    public static void start(Context context, String imageUrl, String title, String source) {
        Intent intent = new Intent(context, ImageShareActivity.class);
        intent.putExtra(OXBaseActivity.extraKey, imageUrl);
        intent.putExtra("source", source);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_share;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected String getMiddleTitle() {
        // A title that fails the non-empty check falls back to the fixed default heading.
        return Kits.NonEmpty.isNonEmpty(title) ? title : "分享图片";
    }

    @Override
    public void initView(View rootView) {
        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.top));
        shareDelegate = new ShareDelegate();
        // The setters chain on the returned delegate. The listener is this activity, so onSuccess,
        // onFailure and onCancel end the loading state.
        shareDelegate.bindActivity(this)
                .setShareUrl(imageUrl)
                .setMode(0x7ffffffe)
                .setOnShareListener(this);
        getLifecycleDelegate().register(shareDelegate);
        LoaderFactory.getLoader().load(mShareCard, imageUrl, R.drawable.ox_shape_placeholder);
    }

    @OnClick({R.id.view_share_qq, R.id.view_share_save, R.id.view_share_ground, R.id.close})
    void onClickOffer(View v) {
        // QQ and save show a blocking loading dialog that only the delegate's callbacks dismiss,
        // while the ground option sets its type without one. Each share option is reported after
        // its type is set.
        switch (v.getId()) {
            case R.id.close: {
                finish();
                break;
            }
            case R.id.view_share_qq: {
                showLoading("分享中");
                shareDelegate.setShareType(ShareDelegate.Type.QQ_SHARE);
                reportShare("分享至qq");
                break;
            }
            case R.id.view_share_save: {
                showLoading("正在保存");
                shareDelegate.setShareType(ShareDelegate.Type.SAVE_IMAGE);
                reportShare("保存图片");
                break;
            }
            case R.id.view_share_ground: {
                shareDelegate.setShareType(ShareDelegate.Type.NEW_TREND);
                reportShare("分享至世界");
                break;
            }
        }
    }

    private void reportShare(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // place comes from the caller of start and may be null, which HashMap accepts.
        params.put("place", source);
        ReportUtil.reportEventWithProps("usr/click/share/archive", "点击/档案/分享", params);
    }

    /**
     * The message is set only when a dialog is created, which is why dismissLoading drops the
     * instance: the next call then builds a new dialog with its own text. Calling this twice in a
     * row keeps a single dialog on screen.
     */
    private void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new MaterialLoadingDialog(this);
            // The dialog is not cancelable, so the user cannot back out while a share is in
            // progress; only the delegate callbacks close it.
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(text);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The instance is nulled even if it was not showing, so a later showLoading starts with a
        // fresh dialog.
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
