/*
 * Shows a story as a shareable card that the user can restyle with server-provided templates and
 * then share or save. loadAndOpen fetches the template list and a mini-program QR code together
 * behind a loading dialog. openShareStory then packs both responses and the story into the Intent,
 * and handleIntent unpacks the same three extras into fields that initView and the click handlers
 * read. initView fills the card's text, avatar and QR code, builds one picker item per template
 * and selects the first; selectTemplate then applies that template's colour and images to the
 * card. Each share button records an analytics event and passes a share type to the share
 * delegate, which is bound to the card layout.
 */
package com.synolix.scaffold.story;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.base.ArkListObserver;
import com.duowan.oclive.GetStoryTemplatesRsp;
import com.duowan.oclive.MiniProgramQRCodeRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.StoryInfo;
import com.duowan.oclive.StoryTemplateInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.archives.ArchiveShareDelegate;
import com.synolix.scaffold.share.ShareDelegate;
import com.synolix.scaffold.ui.BackgroundItemView;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.feedback.ReportUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareStoryActivity extends OXBaseActivity implements ShareDelegate.OnShareListener {

    @BindView(R.id.bg_hsv)
    HorizontalScrollView mBgHsv;
    @BindView(R.id.bg_ll)
    LinearLayout mBgLl;
    @BindView(R.id.content_cl)
    ConstraintLayout mContentCl;
    @BindView(R.id.header_iv)
    ImageView mHeaderIv;
    @BindView(R.id.avatar_bg)
    View mAvatarBg;
    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.author_tv)
    TextView mAuthorTv;
    @BindView(R.id.copyright_tv)
    TextView mCopyrightTv;
    @BindView(R.id.author_tv_2)
    TextView mAuthorTv2;
    @BindView(R.id.code_iv)
    ImageView mCodeIv;
    @BindView(R.id.watermark)
    View mWatermark;

    /**
     * Story shown on the card, read from the Intent in handleIntent.
     */
    private StoryInfo storyInfo;
    /**
     * Index i of info matches the i-th picker item built in initView, which both selectTemplate
     * and reportShareClick rely on.
     */
    private GetStoryTemplatesRsp templatesRsp;
    /**
     * Its buffer is decoded into the QR image only when status is 1.
     */
    private MiniProgramQRCodeRsp qrCodeRsp;
    /**
     * Created in initView, so onClickShare depends on initView having run.
     */
    private ArchiveShareDelegate shareDelegate;


    /**
     * Marks itemView as the checked item and applies the template at the same index: header image,
     * avatar background colour, content and watermark backgrounds, and text colour. Matching is by
     * reference, so itemView must be one of the items in viewList, or every item ends up
     * unchecked.
     */
    private void selectTemplate(List<BackgroundItemView> viewList, BackgroundItemView itemView) {
        for (int i = 0; i < viewList.size(); i++) {
            BackgroundItemView v = viewList.get(i);
            if (v == itemView) {
                itemView.setCheckedVisible(true);
                // The index matches the view because initView builds viewList in the order of
                // templatesRsp.info.
                StoryTemplateInfo templateInfo = templatesRsp.info.get(i);
                LoaderFactory.getLoader().load(mHeaderIv, templateInfo.getTopUrl());
                // Black is kept when Color.parseColor throws IllegalArgumentException on a string
                // it cannot read; a value such as "#3366FF" gives an opaque blue instead.
                int color = Color.BLACK;
                try {
                    color = Color.parseColor(templateInfo.getColour());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // All eight radii (an x and y pair for each corner) are 52dp, so a view up to
                // 104dp on its short side is drawn as a pill or circle.
                final int r = Kits.Dimens.dpToPx(52);
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r,
                        r}, null, null));
                shapeDrawable.getPaint().setColor(color);
                mAvatarBg.setBackground(shapeDrawable);


                // Glide.with(activity) throws for a destroyed activity, so both image loads are
                // skipped once the page is finishing or gone.
                if (!isFinishing() && !isDestroyed()) {
                    Glide.with(this).asBitmap()
                            .load(templateInfo.bottomUrl)
                            .into(new CustomTarget<Bitmap>(Kits.Dimens.getScreenWidth(), Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable
                                        Transition<? super Bitmap> transition) {
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
                                            resource);
                                    // There is no tiling across and the image repeats downward, so
                                    // the strip is drawn from the top-left and fills however tall
                                    // the card grows.
                                    bitmapDrawable.setTileModeXY(null,
                                            Shader.TileMode.REPEAT);
                                    bitmapDrawable.setGravity(Gravity.LEFT | Gravity.TOP);
                                    bitmapDrawable.setDither(false);
                                    bitmapDrawable.setFilterBitmap(false);
                                    bitmapDrawable.setAntiAlias(true);
                                    mContentCl.setBackground(bitmapDrawable);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                    // The watermark overlay gets the same vertical tiling as the content
                    // background.
                    Glide.with(this).asBitmap()
                            .load(templateInfo.watermarkUrl)
                            .into(new CustomTarget<Bitmap>(Kits.Dimens.getScreenWidth(), Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable
                                        Transition<? super Bitmap> transition) {
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
                                            resource);
                                    bitmapDrawable.setTileModeXY(null,
                                            Shader.TileMode.REPEAT);
                                    bitmapDrawable.setGravity(Gravity.LEFT | Gravity.TOP);
                                    bitmapDrawable.setDither(false);
                                    bitmapDrawable.setFilterBitmap(false);
                                    bitmapDrawable.setAntiAlias(true);
                                    mWatermark.setBackground(bitmapDrawable);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }

                // All five text views take the template colour, or black when parsing failed.
                mTitleTv.setTextColor(color);
                mContentTv.setTextColor(color);
                mAuthorTv.setTextColor(color);
                mCopyrightTv.setTextColor(color);
                mAuthorTv2.setTextColor(color);
            } else {
                // Every other item is unchecked, so at most one item shows as checked.
                v.setCheckedVisible(false);
            }
        }
    }

    /**
     * Each item's click listener in initView calls this. The view argument v is unused, because
     * selection goes by the item reference.
     */
    private void onBackgroundClick(List<BackgroundItemView> list, BackgroundItemView view, View v) {
        selectTemplate(list, view);
    }

    /**
     * Opens the share page only after both the template list and the QR code for the story's
     * character have loaded. It returns without showing anything when the story has no character
     * info, since the QR request needs that id. Observable.zip waits for one value from each
     * request; if either fails, handleError shows the message and no page is opened.
     */
    @SuppressLint("AutoDispose")
    public static void loadAndOpen(Context activity, StoryInfo info) {
        if (info.ocInfo == null) {
            return;
        }
        final long ocId = info.ocInfo.id;
        MaterialLoadingDialog dialog = new MaterialLoadingDialog(activity, true, "稍等...");
        // The dialog stays up until one of the two callbacks dismisses it, on success or on error.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Fetch the templates and the mini-program QR code together before opening the page
        Observable.zip(OcLiveApi.getStoryTemplates(), OcLiveApi.getMiniProgramQRCode(ocId), new BiFunction<GetStoryTemplatesRsp,
                MiniProgramQRCodeRsp, List<JceStruct>>() {
            @Override
            public List<JceStruct> apply(@io.reactivex.annotations.NonNull GetStoryTemplatesRsp rsp,
                    @io.reactivex.annotations.NonNull MiniProgramQRCodeRsp qRCodeRsp) throws
                    Exception {
                // Packs both responses in a fixed order, templates at 0 and the QR code at 1,
                // which onSuccess relies on when it casts them back.
                return Arrays.asList(rsp, qRCodeRsp);
            }
        }).subscribe(new ArkListObserver<List<JceStruct>>() {
            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull List<JceStruct> jceStructs) {
                GetStoryTemplatesRsp rsp = (GetStoryTemplatesRsp) jceStructs.get(0);
                MiniProgramQRCodeRsp qRCodeRsp = (MiniProgramQRCodeRsp) jceStructs.get(1);
                openShareStory(activity, info, rsp, qRCodeRsp);
                dialog.dismiss();
            }

            @Override
            public void handleError(int i, String s) {
                Kits.ToastUtil.show(s);
                dialog.dismiss();
            }
        });
    }

    /**
     * The extra keys must match those read in handleIntent. Each object is cast to Parcelable,
     * which throws ClassCastException for any type that does not implement it.
     */
    public static void openShareStory(Context activity, StoryInfo info, GetStoryTemplatesRsp
            rsp, MiniProgramQRCodeRsp qRCodeRsp) {
        Intent intent = new Intent(activity, ShareStoryActivity.class);
        intent.putExtra(OXBaseActivity.extraKey, (Parcelable) info);
        intent.putExtra("templatesRsp", (Parcelable) rsp);
        intent.putExtra("qrCodeRsp", (Parcelable) qRCodeRsp);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_story;
    }

    @Override
    protected String getMiddleTitle() {
        return "分享OC故事";
    }


    /**
     * Reports which share action was tapped, together with the title of the checked template. It
     * takes the first checked picker item and maps it to templatesRsp.info by index. The i < size
     * check stops a picker index past the list from throwing, and with no checked item an empty
     * string is sent as the template.
     */
    private void reportShareClick(String name) {
        String template = "";
        for (int i = 0; i < mBgLl.getChildCount(); i++) {
            if (((BackgroundItemView) mBgLl.getChildAt(i)).isChecked() && i < Kits.Size.of(templatesRsp.info)) {
                template = templatesRsp.info.get(i).title;
                break;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", name);
        map.put("formwork", template);
        ReportUtil.reportEventWithProps("usr/click/share/story", "点击/故事/分享", map);
    }

    @Override
    public void onCancel(int platform) {

    }

    @Override
    public void onFailure(int platform) {

    }

    /**
     * Only share type 4, the one the save button sets in onClickShare, gets a confirmation toast;
     * other results pass silently.
     */
    @Override
    public void onSuccess(int intResult) {
        if (intResult == 4) {
            Kits.ToastUtil.show("保存成功");
        }
    }

    /**
     * Fills the card from the fields set by handleIntent, builds the template picker and binds the
     * share delegate to the content layout. It expects storyInfo to carry ocInfo with image info,
     * and templatesRsp and qrCodeRsp to be present.
     */
    @Override
    public void initView(View view) {
        StoryInfo info = storyInfo;
        // Title and content are each hidden, not left blank, when missing or empty.
        if (info != null && Kits.NonEmpty.check(info.title)) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(storyInfo.title);
        } else {
            mTitleTv.setVisibility(View.GONE);
        }
        if (info != null && Kits.NonEmpty.check(info.content)) {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(storyInfo.content);
        } else {
            mContentTv.setVisibility(View.GONE);
        }

        final OrganicCharacterInfo ocInfo = storyInfo.ocInfo;
        if (!isFinishing() && !isDestroyed()) {
            // Requests a 100dp crop of the character's HD image, then CircleCrop rounds it for the
            // avatar slot.
            Glide.with(this)
                    .load(OssImageUtil.buildCropResizeUrl(ocInfo.origImgInfo.hdUrl, Kits.Dimens.dpToPx
                            (100), 0, Kits
                            .Dimens.dpToPx(100), Kits.Dimens.dpToPx(100)))
                    .transform(new CircleCrop())
                    .into(mAvatarIv);
        }

        // The nickname fills two labels, one wrapped in middle dots and one with a prefix; both
        // labels are hidden when the nickname is empty.
        if (Kits.NonEmpty.check(ocInfo.nickName)) {
            mAuthorTv.setText(String.format("·%s·", ocInfo.nickName));
            mAuthorTv2.setText("作者： " + ocInfo.nickName);
        } else {
            mAuthorTv.setVisibility(View.GONE);
            mAuthorTv2.setVisibility(View.GONE);
        }


        MiniProgramQRCodeRsp qRCodeRsp = qrCodeRsp;
        // Only a status of 1 decodes the raw image bytes; any other status leaves the QR slot
        // unset.
        if (qRCodeRsp.status == 1) {
            Bitmap qrCodeBitmap = BitmapFactory.decodeByteArray(qRCodeRsp.buffer, 0, qRCodeRsp.buffer.length);
            Glide.with(this).load(qrCodeBitmap).transform(new RoundedCorners(Kits.Dimens.dpToPx(8))).into(mCodeIv);
        }

        // One picker item is built per template, in list order, so each item index equals its
        // template index.
        List<BackgroundItemView> itemViewList = new ArrayList<>();
        for (StoryTemplateInfo templateInfo : templatesRsp.info) {
            itemViewList.add(new BackgroundItemView(this)
                    .setImage(templateInfo.getCoverImgUrl())
                    .setTitle(templateInfo.getTitle())
                    .setNoneVisible(false)
                    .setTitleVisible(true));
        }
        for (int i = 0; i < itemViewList.size(); i++) {
            BackgroundItemView itemView = itemViewList.get(i);
            // The lambda captures the shared list and this item, so a click reselects by
            // reference.
            itemView.setOnClickListener(v -> {
                onBackgroundClick(itemViewList, itemView, v);
            });
            // Each item is 60dp wide with 8dp on both sides. The first item gets 16dp at the start
            // and the last gets 16dp at the end, so three items give 16/8, 8/8 and 8/16. With a
            // single item only the start widens, because the else-if skips the end.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Kits.Dimens.dpToPx(60),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(Kits.Dimens.dpToPx(8));
            params.setMarginEnd(Kits.Dimens.dpToPx(8));
            if (i == 0) {
                params.setMarginStart(Kits.Dimens.dpToPx(16));
            } else if (i == itemViewList.size() - 1) {
                params.setMarginEnd(Kits.Dimens.dpToPx(16));
            }
            mBgLl.addView(itemView, params);
        }

        // The first template is selected by default when at least one template is present.
        if (!itemViewList.isEmpty()) {
            selectTemplate(itemViewList, itemViewList.get(0));
        }

        // The delegate works on mContentCl, the styled card, and is registered with the page's
        // lifecycle delegate.
        shareDelegate = new ArchiveShareDelegate();
        shareDelegate
                .bindView(mContentCl)
                .bindActivity(this)
                .setMode(2147483646)
                .setOnShareListener(this);
        getLifecycleDelegate().register(shareDelegate);
    }

    /**
     * Reads the three extras that openShareStory wrote; this must run before initView, which reads
     * these fields.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        storyInfo = intent.getParcelableExtra(OXBaseActivity.extraKey);
        templatesRsp = intent.getParcelableExtra("templatesRsp");
        qrCodeRsp = intent.getParcelableExtra("qrCodeRsp");
    }

    /**
     * Each share button first reports the click, then sets a share type on the delegate: 1 for
     * share_qq_tv, 4 for share_save_tv and 5 for share_trend_tv. Type 4 is the one onSuccess
     * checks.
     */
    @OnClick({2131297270, 2131297263, 2131297264})
    void onClickShare(View view) {
        switch (view.getId()) {
            case R.id.share_qq_tv:
                reportShareClick("分享至qq");
                shareDelegate.setShareType(1);
                break;
            case R.id.share_save_tv:
                reportShareClick("保存图片");
                shareDelegate.setShareType(4);
                break;
            case R.id.share_trend_tv:
                reportShareClick("分享至世界");
                shareDelegate.setShareType(5);
                break;
            default:
                break;
        }
    }
}
