/*
 * Shows a dialog that fetches one ad list, builds a banner for each ad, and opens an ad's link
 * when its banner is tapped. onContentViewCreated wires up closing and retry, shows loading and
 * starts the first load. The observer in loadAds then switches the LoaderLayout to empty, content
 * or error. A retry runs the same request again. The request goes through
 * RxThreadUtil.bindToLifecycle with this dialog, and the page show and each banner click are
 * reported through ReportUtil.
 */
package com.synolix.scaffold.oc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AdsInfo;
import com.duowan.oclive.AdsRsp;
import com.duowan.taf.jce.JceStruct;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.AppUtil;
import com.dallevex.feedback.ReportUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog that lists the ads returned by OcLiveApi.getAdsList2(6) as tappable banners, with loading, empty and
 * error states shown by the LoaderLayout.
 */
public class MascotAdsDialog extends FragmentDialog {
    /**
     * Holds one child view per ad and is emptied at the start of each successful response.
     */
    @BindView(R.id.banner_container)
    LinearLayout mBannerContainer;
    @BindView(R.id.loader_layout)
    LoaderLayout mLoaderLayout;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mascot_ads_dialog;
    }

    @Override
    protected void onContentViewCreated(View view) {
        // Tapping the root view, outside any child that handles its own clicks, dismisses the
        // dialog.
        view.setOnClickListener(this::onCloseClick);
        // swallow touches so taps on the loader area don't close the dialog
        mLoaderLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Retry shows loading again and repeats the same request through reloadAds.
        mLoaderLayout.setOnRetryListener(this::reloadAds);

        // Loading is shown before the request starts, so the loader covers the empty container
        // until a response arrives.
        mLoaderLayout.showLoading();
        loadAds();
        // Reported once each time the content view is created; retries do not report again.
        ReportUtil.report("sys/pageshow/bubblepage", "展现/气泡广告页");
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void reloadAds() {
        mLoaderLayout.showLoading();
        loadAds();
    }

    private void loadAds() {
        // Requests ad list 6, which is also one of the two lists that MascotAdsManager.load
        // fetches.
        RxThreadUtil.bindToLifecycle(OcLiveApi.getAdsList2(6), this)
                .subscribe(new ArkObserver() {
                    @Override
                    public void onSuccess(@NotNull JceStruct rsp) {
                        showAds((AdsRsp) rsp);
                    }

                    public void showAds(@NotNull AdsRsp rsp) {
                        // Clearing first keeps banners from an earlier response from piling up
                        // when a retry succeeds.
                        mBannerContainer.removeAllViews();
                        // An empty list shows the empty state and adds no banners.
                        if (Kits.Empty.check(rsp.adsList)) {
                            mLoaderLayout.showEmpty();
                        } else {
                            for (int i = 0; i < Kits.Size.of(rsp.adsList); i++) {
                                AdsInfo adsInfo = rsp.adsList.get(i);
                                View bannerItem = createBannerItem(mBannerContainer.getContext(), adsInfo);
                                // Each lambda captures its own adsInfo, so a tap opens the link of
                                // the banner that was tapped.
                                bannerItem.setOnClickListener(v -> onBannerClick(adsInfo, v));
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // The first banner has a 0dp top margin and later ones 8dp, and
                                // every banner has an 8dp bottom margin; LinearLayout adds
                                // neighbouring margins, so banners sit 16dp apart.
                                layoutParams.topMargin = i == 0 ? 0 : Kits.Dimens.dpToPx(8.0F);
                                layoutParams.bottomMargin = Kits.Dimens.dpToPx(8.0F);
                                mBannerContainer.addView(bannerItem, layoutParams);
                            }
                            mLoaderLayout.showContent();
                        }
                    }

                    private void onBannerClick(AdsInfo adsInfo, View v) {
                        // The ad id is reported as a string before the link is opened.
                        ReportUtil.report("usr/click/banner/bubblepage", "点击/banner气泡广告页",
                                "adid", "" + adsInfo.id);
                        // Requires the container's context to be an Activity, or the cast throws
                        // ClassCastException.
                        AppUtil.openLinkWithSource((Activity) mBannerContainer.getContext(), adsInfo.linkUrl, "兔娘广告弹窗");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Shows the server message as a toast and switches to the error state,
                        // whose retry calls reloadAds.
                        Kits.ToastUtil.showToast(msg);
                        mLoaderLayout.showError();
                    }
                });
    }

    /**
     * Builds a vertical item: a full-width image 60dp tall with 8dp rounded corners, and below it
     * a 12dip bold black caption from recomReason, 6dp lower.
     */
    private LinearLayout createBannerItem(Context context, AdsInfo adsInfo) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        ShapeableImageView icon = new ShapeableImageView(context);
        icon.setShapeAppearanceModel(new ShapeAppearanceModel().withCornerSize(Kits.Dimens.dpToPx(8.0F)));
        LoaderFactory.getLoader().loadImage(icon, adsInfo.imgUrl);
        container.addView(icon, ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(60.0F));

        TextView adTitle = new TextView(context);
        adTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        adTitle.setTextColor(Color.BLACK);
        adTitle.setText(adsInfo.recomReason);
        // Fake bold thickens the strokes of the current typeface instead of switching to a bold
        // font.
        adTitle.getPaint().setFakeBoldText(true);
        // Without font padding, the 6dp top margin is measured to the text itself.
        adTitle.setIncludeFontPadding(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Kits.Dimens.dpToPx(6.0F);
        container.addView(adTitle, layoutParams);
        return container;
    }
}
