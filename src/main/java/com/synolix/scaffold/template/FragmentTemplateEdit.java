/*
 * Shows one template in a TemplateEditView and lets the user edit it, after prefilling its widgets
 * from stored key/value strings, an image URL, an avatar URL and the user id. Templates are cached
 * by id, and setTemplate, refreshTemplate and loadDemoTemplate all fill, cache and pass the entity
 * to renderTemplate, which sets the frame to square or full mode and loads the template once the
 * view is laid out. Tapping an image widget opens a one-item picker, sends the pick to the crop
 * screen and writes the cropped file back into the tapped widget in onActivityResult. Tapping a
 * text widget opens a text dialog, and the filter and scale buttons apply a color filter or toggle
 * width scaling. Setters such as setScaleMode and setEditable are read again at initView and on
 * each render, so values set before the view exists still take effect.
 */
package com.synolix.scaffold.template;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.loading.LoaderLayout;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ACallbackPQ;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.PathUtil;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.ox.utils.UIUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.TemplateType;
import com.synolix.scaffold.template.entity.TemplateWidgetType;
import com.synolix.scaffold.template.entity.WidgetConfig;
import com.synolix.scaffold.template.widget.ITemplateView;
import com.synolix.scaffold.template.widget.TemplateEditView;
import com.synolix.scaffold.ui.OcAlertTipDialog;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.OssImageUtil;
import com.synolix.scaffold.util.PhotoUtil;
import com.dallevex.feedback.ReportUtil;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTemplateEdit extends OXBaseFragment implements IPickSource {

    @BindView(R.id.outer_frame)
    View mFrameView;
    @BindView(R.id.template_layout)
    View mTemplateLayout;
    @BindView(R.id.loader_view)
    LoaderLayout mLoaderLayout;
    @BindView(R.id.template_view)
    TemplateEditView mEditView;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.iv_scale)
    ImageView mIvScale;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;

    /**
     * Id of the template on screen; refreshTemplate does nothing while this is zero or negative.
     */
    private long currentTplId;
    private ITemplateListener listener;
    /**
     * The cached entities are the same objects that fillTemplateContent changes in place, so
     * filled values stay on them between renders.
     */
    private final Map<Long, TemplateEntity> templateCache = new HashMap<>();
    /**
     * Last slider state from DialogFilterEdit, handed back when the dialog reopens; renderTemplate
     * resets it to null, so each new render starts the dialog without it.
     */
    private DialogFilterEdit.FilterProgress filterProgress;
    /**
     * Only picks which analytics event showWatermarkDialog reports: 16 or 1, 256 or 17, or
     * anything else.
     */
    private int sourceType;
    private long userId;
    /**
     * Values keyed by the first entry of a widget's key list; fillTemplateContent copies them into
     * matching widgets.
     */
    private final Map<String, String> widgetValues = new HashMap<>();
    private String imageUrl;
    private String avatarUrl;
    /**
     * Widget view tapped last; its tag holds its WidgetConfig, and the crop flow reads it after
     * the picker and crop screens return.
     */
    private View selectedWidgetView;
    /**
     * Defaults to 20dp and is used only in square mode; a new value shows on the next
     * applyFrameLayout call.
     */
    private int horizontalMargin = Kits.Dimens.dpToPx(20);
    /**
     * Starts true to match the square frame that initView sets when scaleMode is 16. If scaleMode
     * was set to 1 first, the first render sees a change, applies the frame again and passes
     * sizeChanged as true.
     */
    private boolean lastSquareMode = true;
    private boolean showEditIcon = false;
    /**
     * Limits the tip to one check per fragment instance, even when the stored preference already
     * hides it.
     */
    private boolean tipShown;
    private boolean editable;
    /**
     * 16 is the framed square mode; 1 turns on the filter button and the scale toggle; other
     * values show the scale icon, but its toggle then does nothing.
     */
    private int scaleMode = 16;

    /**
     * Square mode gives a white rounded background, side margins, a 12dp corner radius and a 3dp
     * inset around the edit view; full mode clears all of these so the template runs edge to edge.
     * In both modes the outer frame wraps its content and the edit view fills it.
     */
    private void applyFrameLayout(boolean squareMode) {
        ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) mLoaderLayout.getLayoutParams();
        RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams) mEditView.getLayoutParams();
        ViewGroup.LayoutParams outerParams = mFrameView.getLayoutParams();
        outerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        outerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        editParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        editParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        if (squareMode) {
            mFrameView.setBackgroundResource(R.drawable.bg_round_rect_corner_12_fill_ffffff);
            frameParams.leftMargin = horizontalMargin;
            frameParams.rightMargin = horizontalMargin;
            mEditView.setRadius(Kits.Dimens.dpToPx(12));

            int padding = Kits.Dimens.dpToPx(3);
            editParams.setMargins(padding, padding, padding, padding);
        } else {
            mFrameView.setBackgroundResource(0);
            frameParams.leftMargin = 0;
            frameParams.rightMargin = 0;
            mEditView.setRadius(0);

            editParams.setMargins(0, 0, 0, 0);
        }
        mEditView.requestLayout();
    }

    /**
     * Runs only when the view is editable. The stored flag is written only if the user confirms,
     * and tipShown is set either way.
     */
    private void showTemplateTip() {
        if (editable && !tipShown) {
            if (!Kits.SP.getBoolean("SHOW_TEMPLATE_EDIT_TIP", false)) {
                OcAlertTipDialog dialog = new OcAlertTipDialog();
                dialog.setTitleText("温馨提示")
                        .setDescText("点击阴影区域可以裁剪替换哦~")
                        .setConfirmText("我知道了")
                        .setCancelVisible(false)
                        .setOnConfirm(new ACallbackP<Boolean>() {
                            @Override
                            public void accept(Boolean yes) {
                                if (yes) {
                                    Kits.SP.put("SHOW_TEMPLATE_EDIT_TIP", true);
                                }
                                dialog.dismiss();
                            }
                        })
                        .showDialogCenter(getActivity());
            }
            tipShown = true;
        }
    }

    /**
     * Hidden first, so every case that fails the checks ends hidden. Visible only for a REPEAT or
     * STICKER template in scaleMode 1 whose first widget is editable.
     */
    private void updateFilterVisibility(TemplateEntity tpl) {
        mIvFilter.setVisibility(View.GONE);
        if (tpl != null && (TemplateType.ofType(tpl.type) == TemplateType.REPEAT || TemplateType.ofType(tpl.type) == TemplateType.STICKER)
                && scaleMode == 1 && Kits.NonEmpty.list(tpl.content)) {
            WidgetConfig img = tpl.content.get(0);
            if (img.ableEdit) {
                mIvFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hidden with no template, in square mode 16, for portrait templates, or for any type but
     * NORMAL. For example, a 1080x720 NORMAL template in mode 1 shows the icon, small while the
     * view's scale mode is NONE and big otherwise.
     */
    private void updateScaleVisibility(TemplateEntity tplEntity) {
        if (tplEntity != null && scaleMode != 16) {
            boolean isPortrait = tplEntity.height > tplEntity.width;
            if (isPortrait || TemplateType.ofType(tplEntity.type) != TemplateType.NORMAL) {
                mIvScale.setVisibility(View.GONE);
            } else {
                mIvScale.setVisibility(View.VISIBLE);
                if (mEditView.getScaleMode() == TemplateEditView.SCALE_MODE.NONE) {
                    mIvScale.setImageResource(R.drawable.ic_template_scale_small);
                } else {
                    mIvScale.setImageResource(R.drawable.ic_template_scale_big);
                }
            }
        } else {
            mIvScale.setVisibility(View.GONE);
        }
    }

    /**
     * A local path wins over a URL. From Android N on it is wrapped in a FileProvider content URI,
     * because file URIs may not be passed to another app there. A remote URL is first rewritten to
     * a screen-width size. With neither, srcUri stays null.
     */
    private void cropMediaItem(MediaItem mediaItem) {
        Uri srcUri = null;
        if (Kits.NonEmpty.text(mediaItem.path)) {
            File imgFile = new File(mediaItem.path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                srcUri = FileProvider.getUriForFile(OXBaseApplication.getInstance(), "com.dallevex.oclive.FileProvider", imgFile);
            } else {
                srcUri = Uri.fromFile(imgFile);
            }
        } else if (Kits.NonEmpty.text(mediaItem.url)) {
            String resizedUrl = OssImageUtil.buildResizeUrl(mediaItem.url, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
            srcUri = Uri.parse(resizedUrl);
        }

        // The crop size comes from the tapped widget's width and height. Bokeh widgets use
        // startCropActivity, and all others use startCropWithFlag with true. Nothing starts if no
        // widget has been tapped.
        if (selectedWidgetView != null) {
            WidgetConfig img = (WidgetConfig) selectedWidgetView.getTag();
            if (img.isBokeh) {
                PhotoUtil.startCropActivity(srcUri, (int) img.width, (int) img.height, getActivity());
            } else {
                PhotoUtil.startCropWithFlag(srcUri, (int) img.width, (int) img.height, true, getActivity());
            }
        }
    }

    /**
     * Changes widgets in place, and the order decides which value wins. A stored value matched by
     * the widget's first key comes first. Then an editable image takes imageUrl, and an avatar
     * image takes avatarUrl over that. A QR code always gets the user id, so "0" when none was
     * set. For example, key list ["title"] with values {"title":"hello"} sets con to "hello",
     * while a missing or empty value leaves con unchanged.
     */
    private void fillTemplateContent(TemplateEntity tpl, Map<String, String> values) {
        if (tpl == null) {
            return;
        }
        if (Kits.NonEmpty.list(tpl.content)) {
            for (WidgetConfig widget : tpl.content) {
                if (Kits.NonEmpty.map(values) && Kits.NonEmpty.list(widget.key)) {
                    String key = widget.key.get(0);
                    String content = values.get(key);
                    if (Kits.NonEmpty.text(content)) {
                        widget.con = content;
                    }
                }
                if (TemplateWidgetType.IMG == TemplateWidgetType.ofType(widget.type)) {
                    if (widget.ableEdit && Kits.NonEmpty.text(imageUrl)) {
                        widget.con = imageUrl;
                    }
                    if (widget.isAvatar && Kits.NonEmpty.text(avatarUrl)) {
                        widget.con = avatarUrl;
                    }
                }
                if (TemplateWidgetType.QRCODE == TemplateWidgetType.ofType(widget.type)) {
                    widget.con = "" + userId;
                }
            }
        }
    }

    // Builds a local sample template for an id that is not cached
    private void loadDemoTemplate(long tplId) {
        // The loading state lasts only until renderTemplate calls showContent within this same
        // call.
        mLoaderLayout.showLoading();
        // At 800 wide by 3600 tall the sample is portrait, so updateScaleVisibility hides the
        // scale icon.
        TemplateEntity tpl = new TemplateEntity();
        tpl.tplId = tplId;
        tpl.width = 800;
        tpl.height = 3600;
        tpl.bgImg = "https://cdn.example/image/test/202105/20/IVMRI1YYLl0=/1621481477262/1621481472100.jpg?x-oss-process=image/resize,h_800,w_800/quality,Q_50/interlace,1";
        tpl.bgColor = "#e6e6e6";
        tpl.opacity = 0.5f;

        // Three editable widgets: an image at the top left, a text block at top 1200 and a
        // progress bar at top 3000 rotated by 60.
        List<WidgetConfig> content = new ArrayList<>();
        WidgetConfig img = new WidgetConfig();
        img.type = "image";
        img.con = tpl.bgImg;
        img.height = 200;
        img.width = 200;
        img.top = 0;
        img.left = 0;
        img.rotate = 0;
        img.borderRadius = 50;
        img.bgColor = "#ffa1ce";
        img.isBokeh = false;
        img.ableEdit = true;

        WidgetConfig text = new WidgetConfig();
        text.type = "text";
        text.con = "Text Test 2 Text Test 2 Text Test 2 Text Test 2 Text Test 2 Text Test 2 Text Test 2 Text Test 2 ";
        text.fontSize = 30;
        text.height = 100;
        text.width = 400;
        text.top = 1200;
        text.left = 0;
        text.rotate = 0;
        text.opacity = 1;
        text.color = "#ffa1ce";
        text.borderRadius = 0;
        text.fontBold = true;
        text.textDecoration = "line-through";
        text.fontStyle = "italic";
        text.ableEdit = true;

        WidgetConfig bar = new WidgetConfig();
        bar.type = "progress";
        bar.height = 50;
        bar.width = 300;
        bar.top = 3000;
        bar.left = 200;
        bar.opacity = 0.8f;
        bar.rotate = 60;
        bar.thumbColor = "#e2e2e2";
        bar.con = "50";
        bar.color = "#ffa1ce";
        bar.bgColor = "#74BCFF";
        bar.borderRadius = 25;
        bar.ableEdit = true;

        content.add(img);
        content.add(text);
        content.add(bar);

        tpl.content = content;
        // Takes the same fill, cache and render path as setTemplate, so stored values and the
        // image URL apply to the sample too.
        fillTemplateContent(tpl, widgetValues);
        templateCache.put(tpl.tplId, tpl);
        renderTemplate(tpl);
    }

    /**
     * The callback receives the saved file path, or null if capture gives no bitmap, the save
     * fails or any step throws.
     */
    private void saveEditViewBitmap(ACallbackP<String> then) {
        TemplateEditView editView = mEditView;
        // Switches to the main thread before capturing, because captureBitmap reads the view.
        RxThreadUtil.autoDispose(Observable.just(editView)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<TemplateEditView, Bitmap>() {
                    @Override
                    public Bitmap apply(TemplateEditView editView) throws Exception {
                        return editView.captureBitmap();
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) throws Exception {
                        if (bitmap != null) {
                            String path = PathUtil.getPath("Image", true) + System.currentTimeMillis() + ".png";
                            if (ImageUtil.saveBitmap(bitmap, path, true)) {
                                return path;
                            }
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()), this)
                .subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String path) throws Exception {
                                if (then != null) {
                                    then.accept(path);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (then != null) {
                                    then.accept(null);
                                }
                            }
                        });
    }

    /**
     * The frame is rebuilt only when square mode differs from the last render, and only that
     * render passes true as the size-changed flag to loadTemplate.
     */
    private void renderTemplate(final TemplateEntity tpl) {
        mLoaderLayout.showContent();
        boolean squareMode = scaleMode == 16;
        boolean sizeChanged = false;
        if (squareMode != lastSquareMode) {
            applyFrameLayout(squareMode);
            sizeChanged = true;
        }
        lastSquareMode = squareMode;

        updateScaleVisibility(tpl);
        updateFilterVisibility(tpl);
        filterProgress = null;

        // Before the first layout pass the view has no size, so loading is posted to run after
        // layout.
        if (ViewCompat.isLaidOut(mEditView)) {
            mEditView.loadTemplate(tpl, imageUrl, sizeChanged);
        } else {
            final boolean finalSizeChanged = sizeChanged;
            mEditView.post(new Runnable() {
                @Override
                public void run() {
                    mEditView.loadTemplate(tpl, imageUrl, finalSizeChanged);
                }
            });
        }
    }

    /**
     * Ignores fast repeat taps, and acts only for landscape or square templates in scaleMode 1. It
     * flips the view between NONE and SCALE_WIDTH, reports type 2 when switching to width scaling
     * and 1 when switching back, then renders again. The extra visibility update after rendering
     * refreshes the icon for the new mode.
     */
    private void toggleScaleMode() {
        if (UIUtil.isFastClick()) {
            return;
        }
        TemplateEntity tpl = templateCache.get(currentTplId);
        if (tpl != null) {
            boolean isLandscape = tpl.width >= tpl.height;
            if (isLandscape) {
                if (scaleMode == 1) {
                    int type;
                    if (mEditView.getScaleMode() == TemplateEditView.SCALE_MODE.NONE) {
                        mEditView.setScaleMode(TemplateEditView.SCALE_MODE.SCALE_WIDTH);
                        type = 2;
                    } else {
                        mEditView.setScaleMode(TemplateEditView.SCALE_MODE.NONE);
                        type = 1;
                    }
                    ReportUtil.reportEventWithParam("usr/click/size/template_edit", "点击/相册模板编辑器/缩放", "type", "" + type);
                    renderTemplate(tpl);
                    updateScaleVisibility(tpl);
                }
            }
        }
    }

    /**
     * Replaces the stored values with a copy of the given map. Filling uses the argument directly,
     * so with null values key matching is skipped but the image, avatar and QR code still apply.
     * The views must be bound, since rendering touches them.
     */
    public void setTemplate(TemplateEntity tpl, Map<String, String> values) {
        if (tpl == null) {
            return;
        }
        currentTplId = tpl.tplId;
        widgetValues.clear();
        if (values != null) {
            widgetValues.putAll(values);
        }

        fillTemplateContent(tpl, values);
        templateCache.put(tpl.tplId, tpl);
        renderTemplate(tpl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_template_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshTemplate();
    }

    /**
     * The callback is never called if the storage permission is refused.
     */
    public void requestSaveBitmap(ACallbackP<String> then) {
        AppUtil.requestPermissions(getActivity(), new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    saveEditViewBitmap(then);
                }
            }
        }, true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public View getTemplateLayout() {
        return mTemplateLayout;
    }

    @Override
    public void initView(View root) {
        mIvScale.setVisibility(View.GONE);
        mIvFilter.setVisibility(View.GONE);
        mEditView.setScaleMode(TemplateEditView.SCALE_MODE.SCALE_WIDTH);
        mIvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // May pass null if the current id has no cached template.
                    listener.onEditClick(templateCache.get(currentTplId));
                }
            }
        });

        applyFrameLayout(scaleMode == 16);
        mEditView.setEditable(editable);
        mEditView.setOnRenderCallback(new TemplateEditView.OnRenderCallback() {
            @Override
            public void onRender(TemplateEntity template, boolean isScaleBorders, boolean diffTpl) {
                updateScaleVisibility(templateCache.get(currentTplId));
                updateFilterVisibility(templateCache.get(currentTplId));
                mIvEdit.setVisibility(View.GONE);
                if (scaleMode == 16) {
                    if (isScaleBorders) {
                        mFrameView.setBackgroundResource(R.drawable.bg_top_round_rect_corner_12_fill_ffffff);
                        mEditView.setLeftTopRadius(Kits.Dimens.dpToPx(12));
                        mEditView.setRightTopRadius(Kits.Dimens.dpToPx(12));
                        mEditView.setLeftBottomRadius(0);
                        mEditView.setRightBottomRadius(0);
                    } else {
                        mFrameView.setBackgroundResource(R.drawable.bg_round_rect_corner_12_fill_ffffff);
                        mEditView.setRadius(Kits.Dimens.dpToPx(12));
                    }
                    if (showEditIcon) {
                        mIvEdit.setVisibility(View.VISIBLE);
                    }
                } else {
                    mFrameView.setBackgroundResource(0);
                    mEditView.setRadius(0);
                }
                if (listener != null) {
                    listener.onRender(template, isScaleBorders, diffTpl);
                }
            }
        });
        mEditView.setResourceLoadCallback(new TemplateEditView.OnResourceLoadCallback() {
            @Override
            public void onLoadStart() {
                if (listener != null) {
                    listener.onResourceStart();
                }
            }

            @Override
            public void onLoadFinish(boolean success) {
                if (listener != null) {
                    listener.onResourceLoaded(success);
                }
                showTemplateTip();
            }
        });
        mEditView.setOnWidgetClickCallback(new TemplateEditView.OnWidgetClickCallback() {
            @Override
            public void onWidgetClick(View view, final WidgetConfig img) {
                // Stored before the picker or dialog opens, because the crop result and the text
                // callback both need the tapped widget.
                selectedWidgetView = view;
                TemplateWidgetType type = TemplateWidgetType.ofType(img.type);
                if (type != null) {
                    switch (type) {
                        case IMG:
                            // A single original-size pick in four columns. Registering this
                            // fragment as the source routes the choice to onSelectionChanged.
                            PickBridge bridge = new PickBridge();
                            bridge.setMode(3)
                                    .setColumns(4)
                                    .setSpacing(1)
                                    .setMaxCount(1)
                                    .setOriginal(true)
                                    .setLimitSize(userId)
                                    .setSource(FragmentTemplateEdit.this);
                            bridge.launch(getContext());
                            break;
                        case TEXT:
                            // The dialog gets the widget config and the view's current scale.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("config", img);
                            bundle.putFloat("scale", mEditView.getScale());
                            TemplateTextEditDialog dialog = new TemplateTextEditDialog();
                            dialog.setArguments(bundle);
                            dialog.setCallback(new ACallbackP<String>() {
                                @Override
                                public void accept(String text) {
                                    // The new text goes into the same config and is applied again
                                    // to the view it came from.
                                    img.con = text;
                                    ((ITemplateView) view).applyConfig(img, null);
                                }
                            });
                            dialog.showDialogCenter(getActivity());
                            break;
                        default:
                            // Nothing to do
                            break;
                    }
                }
            }
        });
    }

    /**
     * Does nothing until the views are bound and a positive id is set. A cached template is filled
     * again with the current values and rendered; an uncached id falls back to the sample.
     */
    public void refreshTemplate() {
        if (mEditView != null && currentTplId > 0) {
            mEditView.setEditable(editable);
            TemplateEntity tpl = templateCache.get(currentTplId);
            if (tpl != null) {
                fillTemplateContent(tpl, widgetValues);
                templateCache.put(tpl.tplId, tpl);
                renderTemplate(tpl);
            } else {
                // Fall back to a local sample template
                loadDemoTemplate(currentTplId);
            }
        }
    }

    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> items) {
        if (Kits.NonEmpty.list(items)) {
            MediaItem mediaItem = items.get(0);
            if (Kits.NonEmpty.text(mediaItem.path)) {
                boolean rightImg = ImageUtil.isSupportedImage(mediaItem.path);
                if (!rightImg) {
                    return;
                }
            }
            cropMediaItem(mediaItem);
        }
    }

    /**
     * IPickSource requires this, but the fragment does nothing when a bridge detaches or the
     * preview position moves.
     */
    @Override
    public void detachSource(Bridge bridge) {

    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge previewBridge, int position) {

    }

    /**
     * Only records the id; nothing renders until refreshTemplate runs.
     */
    public void setTemplateId(long templateId) {
        this.currentTplId = templateId;
    }

    /**
     * Remote URLs (the "http" prefix also covers https) are swapped for a screen-width resized
     * URL. Local paths and null are stored as given.
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
        if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
            this.imageUrl = OssImageUtil.buildResizeUrl(url, OssImageUtil.Mode.MODE_SCREEN_WIDTH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                Uri output = UCrop.getOutput(data);
                if (output != null) {
                    String path = output.getPath();
                    if (Kits.NonEmpty.text(path) && new File(path).exists()) {
                        if (selectedWidgetView != null) {
                            WidgetConfig img = (WidgetConfig) selectedWidgetView.getTag();
                            img.con = path;
                            ((ITemplateView) selectedWidgetView).applyConfig(img, null);
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.iv_filter)
    public void onClickFilter(View v) {
        showWatermarkDialog();
    }

    @OnClick(R.id.iv_scale)
    public void onClickScale(View v) {
        toggleScaleMode();
    }

    /**
     * Read by initView and renderTemplate; changing it does not render again by itself.
     */
    public void setScaleMode(int mode) {
        this.scaleMode = mode;
    }

    /**
     * May be called before the views are bound; the value is also applied in initView and on each
     * refresh.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (mEditView != null) {
            mEditView.setEditable(editable);
        }
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Takes effect at the next render callback.
     */
    public void setEditIconVisible(boolean visible) {
        this.showEditIcon = visible;
    }

    /**
     * Caches without filling or rendering; a later refreshTemplate fills and renders it.
     */
    public void setCurrentTemplate(TemplateEntity template) {
        if (template != null) {
            currentTplId = template.tplId;
            templateCache.put(template.tplId, template);
        }
    }

    public void setTemplateListener(ITemplateListener listener) {
        this.listener = listener;
    }

    public void setHorizontalMargin(int margin) {
        this.horizontalMargin = margin;
    }

    /**
     * Copies the map; the values are used at the next refresh.
     */
    public void setWidgetValues(Map<String, String> values) {
        widgetValues.clear();
        if (values != null) {
            widgetValues.putAll(values);
        }
    }

    /**
     * The analytics event depends on sourceType. The dialog reopens with the previous progress. A
     * chosen filter is applied, and its progress kept, only for REPEAT or STICKER templates, so
     * other types ignore it.
     */
    public void showWatermarkDialog() {
        if (sourceType == 16 || sourceType == 1) {
            ReportUtil.reportEvent("usr/click/watermark/template", "点击/选择模板/水印设置");
        } else if (sourceType == 256 || sourceType == 17) {
            ReportUtil.reportEvent("usr/click/watermark/transmission", "点击/相册/新增照片/传图/选择模板/水印设置");
        } else {
            ReportUtil.reportEvent("usr/click/watermark/template_edit", "点击/相册模板编辑器/水印设置");
        }
        DialogFilterEdit dialog = new DialogFilterEdit();
        dialog.setSourceType(sourceType);
        dialog.setProgress(filterProgress);
        dialog.setCallback(new ACallbackPQ<ColorFilter, DialogFilterEdit.FilterProgress>() {
            @Override
            public void call(ColorFilter filter, DialogFilterEdit.FilterProgress p) {
                TemplateEntity tplEntity = templateCache.get(currentTplId);
                if (tplEntity != null) {
                    TemplateType tplType = TemplateType.ofType(tplEntity.type);
                    if (tplType == TemplateType.REPEAT || tplType == TemplateType.STICKER) {
                        mEditView.applyColorFilter(filter);
                        filterProgress = p;
                    }
                }
            }
        });
        dialog.showDialog(getActivity());
    }

    /**
     * Gets resource loading, edit icon taps and render events that the edit view reports through
     * this fragment.
     */
    public interface ITemplateListener {

        void onResourceStart();

        void onResourceLoaded(boolean success);

        void onEditClick(TemplateEntity tpl);

        void onRender(final TemplateEntity template, boolean isScaleBorders, boolean diffTpl);
    }

    public interface DISPLAY_MODE {}

    public interface FROM {}

}
