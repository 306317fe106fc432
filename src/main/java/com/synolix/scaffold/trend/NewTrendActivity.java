/*
 * Screen for composing a post with text, up to nine images and at most one tag, either as a plain
 * post or as a post inside a zone. Static start helpers put the post settings into Intent extras,
 * and handleIntent copies them into fields that initView uses to pick between the two layouts.
 * Image handling keeps imagePaths and the cards in mFlowLayout in the same order, with the add
 * tile as the last child, and every change recomputes whether publishing is enabled. Tag choices
 * live in the presenter's selectedIds, zone and character choices live in fields, and publishing
 * is handed to the presenter.
 */
package com.synolix.scaffold.trend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetMyZoneListRsp;
import com.duowan.oclive.MixZoneInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.TrendsTagInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.widget.CompatTextView;
import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.ui.ExitEditDialog;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新发表动态界面
 */
public class NewTrendActivity extends OXBaseActivity<NewTrendPresenter> implements IPickSource {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.middle_tv)
    TextView middleTv;
    @BindView(R.id.publish_tv)
    TextView mPublishTv;
    @BindView(R.id.toolbar_fl)
    ConstraintLayout toolbarFl;
    @BindView(R.id.icon_exchange_iv)
    ImageView iconExchangeIv;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.avatar_iv)
    ImageView mAvatarIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.identity_tv)
    TextView mIdentityTv;
    @BindView(R.id.none_use_2)
    TextView noneUse2;
    @BindView(R.id.none_use_3)
    TextView noneUse3;
    @BindView(R.id.switch_ll)
    LinearLayout mSwitchLl;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.copy_right_switch)
    SwitchCompat copyRightSwitch;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tip)
    CompatTextView tip;
    @BindView(R.id.scrollview)
    HorizontalScrollView scrollview;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.content_et)
    EditText mContentEt;

    @BindView(R.id.images_fl)
    FlowLayout mFlowLayout;
    @BindView(R.id.sync_global)
    SwitchCompat mSyncGlobal;
    @BindView(R.id.sync_title)
    TextView mSyncTitle;
    @BindView(R.id.sync_line)
    View mSyncLine;

    @BindView(R.id.iv_choose_oc)
    ImageView chooseOcIv;

    /**
     * 已选择的图片
     */
    final List<String> imagePaths = new ArrayList<>();
    /**
     * Tile that opens the picker. It is created once in addAddButton and appended again as the
     * last child of mFlowLayout whenever it was removed.
     */
    private ImageView addImageButton;
    /**
     * 0 means a plain post and 1 means a zone post. isZoneStyle tests for 1, and the value comes
     * from the postStyle extra.
     */
    private int postStyle = 0;
    /**
     * Zone the post goes to. It is 0 when no zone was passed and is replaced when the user picks
     * another zone in the switch dialog.
     */
    private long zoneId = 0L;
    private String zoneTitle;
    OrganicCharacterInfo organicInfo;
    ZoneAttachInfo identityInfo;
    /**
     * True only when the zone lookup in startWithZoneAndContent found more than one zone. It
     * controls the exchange icon and the zone switch dialog.
     */
    private boolean canChooseZone = false;
    /**
     * Optional image and text used to prefill the form, read from the extras. A null or empty
     * image URL is ignored by showImage.
     */
    String postImageUrl;
    String postContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_trend;
    }

    /**
     * Builds an 8dp-rounded tile that shows the image and a close button at its top end. Pressing
     * close removes this tile and its path through removeImage. The image load is queued with post
     * instead of running at once, and the caller sets the tile size.
     */
    private CardView createImageCard(final String imageUrl) {
        CardView cardView = new CardView(this);
        cardView.setCardElevation(0);
        cardView.setRadius(Kits.Dimens.dpToPx(8));

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.post(new Runnable() {
            @Override
            public void run() {
                LoaderFactory.getLoader().load(imageView, imageUrl);
            }
        });
        // -1 is MATCH_PARENT, so the image fills the card in both directions.
        cardView.addView(imageView, -1, -1);

        ImageView deleteBt = new ImageView(this);
        deleteBt.setPadding(Kits.Dimens.dpToPx(4), Kits.Dimens.dpToPx(4), Kits.Dimens.dpToPx(4), Kits.Dimens.dpToPx(4));
        deleteBt.setImageResource(R.drawable.ic_close_36x36);
        deleteBt.setOnClickListener(v -> removeImage(cardView, v));
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.TOP | Gravity.END;
        cardView.addView(deleteBt, lp2);
        return cardView;
    }

    /**
     * Required by IPickSource. Nothing here reacts to detaching or to preview position changes, so
     * both bodies are empty.
     */
    @Override
    public void detachSource(Bridge bridge) {

    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int pos) {

    }

    /**
     * Publish is enabled when there is any text or at least one image path. This runs after every
     * text edit and every image add or removal.
     */
    private void updatePublishEnabled() {
        mPublishTv.setEnabled(mContentEt.length() > 0 || Kits.NonEmpty.collection(imagePaths));
    }

    /**
     * Shows the chosen character's avatar, resized to the 72x72 mode, and its nickname. It does
     * nothing while organicInfo is null. The identity badge is shown only for a zone post with
     * identityInfo set. The title is reset to zoneTitle there because switching zones changes it.
     */
    private void refreshOcInfo() {
        if (organicInfo != null) {
            LoaderFactory.getLoader()
                    .loadAvatar(mAvatarIv, OssImageUtil.resizeUrl(organicInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));

            mNameTv.setText(organicInfo.nickName);
            if (isZoneStyle() && identityInfo != null) {
                mIdentityTv.setVisibility(View.VISIBLE);
                mIdentityTv.setText(identityInfo.aliasName);
                middleTv.setText(zoneTitle);
                // Setting all eight radii to 8dp rounds every corner the same way. The badge color
                // is parsed from identityInfo.color, with red passed as the fallback.
                int corner = Kits.Dimens.dpToPx(8);
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{corner, corner, corner, corner, corner, corner, corner, corner}, null, null));
                shapeDrawable.getPaint().setColor(Kits.ColorUtil.parseColor(identityInfo.color, Color.RED));
                mIdentityTv.setBackground(shapeDrawable);
            } else {
                mIdentityTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the add tile as a 108dp square and appends it. initView calls this before showImage,
     * which needs addImageButton to be non-null.
     */
    private void addAddButton() {
        addImageButton = new ImageView(this);
        addImageButton.setBackgroundResource(R.drawable.bg_round_rect_corner_8_fill_f6f7fb);
        addImageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addImageButton.setImageResource(R.drawable.ic_add_90x90);
        addImageButton.setOnClickListener(this::openPicker);
        mFlowLayout.addView(addImageButton, Kits.Dimens.dpToPx(108), Kits.Dimens.dpToPx(108));
    }

    /**
     * Adds one prefilled image. The URL is appended to imagePaths, then the flow is rebuilt as
     * that single card followed by the add tile. Null or empty URLs are skipped and leave the flow
     * unchanged.
     */
    private void showImage(String url) {
        if (Kits.Str.isEmpty(url)) {
            return;
        }
        imagePaths.add(url);
        updatePublishEnabled();
        CardView cardView = createImageCard(url);
        mFlowLayout.removeAllViews();
        mFlowLayout.addView(cardView, new FrameLayout.LayoutParams(Kits.Dimens.dpToPx(108), Kits.Dimens.dpToPx(108)));
        mFlowLayout.addView(addImageButton, Kits.Dimens.dpToPx(108), Kits.Dimens.dpToPx(108));
    }

    /**
     * Uses the card's child index as the index into imagePaths, because cards are added in the
     * same order as paths and the add tile sits after them. For example, removing the second of
     * three cards removes imagePaths[1]. When the flow held nine cards, the add tile was absent,
     * so it is appended again once a card is gone.
     */
    private void removeImage(CardView card, View view) {
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            if (mFlowLayout.getChildAt(i) == card) {
                imagePaths.remove(i);
                break;
            }
        }
        mFlowLayout.removeView(card);
        View lastChild = mFlowLayout.getChildAt(mFlowLayout.getChildCount() - 1);
        if (lastChild != addImageButton) {
            mFlowLayout.addView(addImageButton, new FrameLayout.LayoutParams(
                    Kits.Dimens.dpToPx(108),
                    Kits.Dimens.dpToPx(108)));
        }
        updatePublishEnabled();
    }

    /**
     * Caps the pick at the slots still free. With 3 images already chosen, the maximum is 9 - 3 =
     * 6. Results come back through onSelectionChanged because this activity is set as the source.
     */
    private void openPicker(View view) {
        PickBridge pickBridge = new PickBridge();
        pickBridge
                .setMode(3)
                .setColumns(4)
                .setSpacing(1)
                .setMaxCount(9 - imagePaths.size())
                .setOriginal(true)
                .setLimitSize(organicInfo == null ? 0L : organicInfo.id)
                .setSource(this);
        pickBridge.launch(this);
    }

    /**
     * Keeps at most one tag selected. The presenter's selection is cleared on every click. Only
     * when the clicked chip ends up selected is its id, stored under the bg_tag key by showTags,
     * added back, and every other chip unselected. Clicking the selected chip again leaves no tag
     * selected.
     */
    private void toggleTagSelection(View clickView) {
        clickView.setSelected(!clickView.isSelected());

        presenter().selectedIds.clear();
        if (clickView.isSelected()) {
            long tagId = (Long) clickView.getTag(R.drawable.bg_tag);
            presenter().selectedIds.add(tagId);
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                if (clickView != flowLayout.getChildAt(i)) {
                    flowLayout.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    /**
     * Opens a plain post (style 0) with an optional prefilled image. No character is passed, so
     * initView falls back to the current character from OcManager.
     */
    public static void start(Context context, String postImageUrl) {
        Intent intent = new Intent(context, NewTrendActivity.class);
        intent.putExtra("postImageUrl", postImageUrl);
        intent.putExtra("postStyle", 0);
        context.startActivity(intent);
    }

    public static void startWithZone(OXBaseActivity activity, ZoneInfo zoneInfo, OrganicCharacterInfo ocInfo, ZoneAttachInfo identityInfo) {
        startWithZoneAndContent(activity, zoneInfo, ocInfo, identityInfo, null, null);
    }

    /**
     * When a zone is given, opens the zone post at once with zone switching off. Otherwise it
     * requests the character's zone list and opens the screen only when the request succeeds, so
     * nothing opens if the list is empty. ocInfo must be non-null in that branch because its id is
     * read.
     */
    public static void startWithZoneAndContent(OXBaseActivity activity, ZoneInfo zoneInfo, OrganicCharacterInfo ocInfo, ZoneAttachInfo identityInfo, String content, String pictureUrl) {
        if (zoneInfo == null) {
            RxThreadUtil.autoDispose(OcLiveApi.getMyZoneList2(ocInfo.id, 1), activity)
                    .subscribe(new ArkObserver<GetMyZoneListRsp>() {
                        @Override
                        public void onSuccess(GetMyZoneListRsp data) {
                            List<MixZoneInfo> zoneList = data.zoneList;
                            if (!Kits.NonEmpty.collection(zoneList)) {
                                return;
                            }
                            // Starts with the first zone but prefers the one saved as lastZoneId
                            // by the zone switch dialog. For example, if the saved id matches the
                            // third zone, that zone and its member identity are passed instead.
                            MixZoneInfo zone = zoneList.get(0);
                            long lastZoneId = Kits.SP.getLong("lastZoneId", 0L);
                            if (lastZoneId != 0L) {
                                for (int i = 0; i < zoneList.size(); i++) {
                                    MixZoneInfo zoneInListElement = zoneList.get(i);
                                    if (zoneInListElement.zoneInfo.id == lastZoneId) {
                                        zone = zoneList.get(i);
                                        break;
                                    }
                                }
                            }
                            Intent intent = new Intent(activity, NewTrendActivity.class);
                            intent.putExtra("zoneId", zone.zoneInfo.id);
                            intent.putExtra("zoneTitle", zone.zoneInfo.title);
                            intent.putExtra("postStyle", 1);
                            intent.putExtra("ocInfo", (Parcelable) ocInfo);
                            // Zone switching is offered only when there was more than one zone to
                            // choose from.
                            intent.putExtra("canChooseZone", zoneList.size() > 1);
                            intent.putExtra("identityInfo", (Parcelable) zone.memberInfo.identityInfo);
                            intent.putExtra("postImageUrl", pictureUrl);
                            intent.putExtra("postContent", content);
                            activity.startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(activity, NewTrendActivity.class);
            intent.putExtra("zoneId", zoneInfo.id);
            intent.putExtra("zoneTitle", zoneInfo.title);
            intent.putExtra("postStyle", 1);
            intent.putExtra("ocInfo", (Parcelable) ocInfo);
            intent.putExtra("canChooseZone", false);
            intent.putExtra("identityInfo", (Parcelable) identityInfo);
            intent.putExtra("postImageUrl", pictureUrl);
            intent.putExtra("postContent", content);
            activity.startActivity(intent);
        }
    }

    @OnClick(R.id.switch_ll)
    void onClickSwitch(View view) {
        // Clearing focus hides the keyboard through the focus listener set in initView, before any
        // dialog opens.
        mContentEt.clearFocus();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ensureOcSelected();
            }
        });
    }

    /**
     * The character can be switched only in a plain post. In a zone post it stays as given in the
     * launch extras.
     */
    private void ensureOcSelected() {
        if (!isZoneStyle()) {
            showOcSwitchDialog();
        }
    }

    /**
     * Marks the current character as selected in the dialog. On a pick it stores the new
     * character, clears identityInfo, refreshes the header and closes the dialog.
     */
    private void showOcSwitchDialog() {
        OCSwitchDialogFragment dialog = new OCSwitchDialogFragment();
        dialog.setSelectedOc(organicInfo);
        dialog.setSelectListener(new ACallbackP<OrganicCharacterInfo>() {
            @Override
            public void accept(OrganicCharacterInfo oc) {
                organicInfo = oc;
                identityInfo = null;
                refreshOcInfo();
                dialog.dismiss();
            }
        });
        dialog.showDialog(this);
    }

    /**
     * A zone pick replaces the identity, title and id, refreshes the header and saves the id as
     * lastZoneId, so the next launch without a zone starts there. The dialog is not dismissed; it
     * is refreshed with the new current id.
     */
    private void showZoneSwitchDialog() {
        OCWWDialogFragment dialog = new OCWWDialogFragment();
        dialog.setCurrentOcId(zoneId);
        dialog.setSelectListener(new ACallbackP<MixZoneInfo>() {
            @Override
            public void accept(MixZoneInfo zone) {
                identityInfo = zone.memberInfo.identityInfo;
                zoneTitle = zone.zoneInfo.title;
                zoneId = zone.zoneInfo.id;
                refreshOcInfo();
                Kits.SP.putLong("lastZoneId", zoneId);
                dialog.setCurrentOcId(zoneId);
                dialog.refresh();
            }
        });
        dialog.showDialog(this);
    }

    boolean isZoneStyle() {
        return postStyle == 1;
    }

    /**
     * In a plain post the sync switch is hidden. In a zone post it starts unchecked in initView.
     */
    boolean isSyncGlobal() {
        return mSyncGlobal.isChecked();
    }

    boolean isCopyRightChecked() {
        return copyRightSwitch.isChecked();
    }

    long getZoneId() {
        return zoneId;
    }

    @Override
    public NewTrendPresenter getPresenter() {
        return new NewTrendPresenter();
    }

    @Override
    public void initView(View contentView) {
        // Shows whatever topic list the presenter already holds, then asks it to load topics.
        // showTags also clears any selected ids.
        showTags(presenter().getTopicList());
        presenter().loadTopics();

        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishEnabled();
            }
        });
        mContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Kits.KeyBoard.hideSoftInput(v);
                }
            }
        });
        // A character passed in the extras takes priority. Otherwise the current character is
        // used, which the plain start method relies on.
        if (organicInfo == null) {
            organicInfo = OcManager.getInstance().getCurrentOc();
        }

        if (isZoneStyle()) {
            mSyncGlobal.setChecked(false);
            middleTv.setText(zoneTitle);
            iconExchangeIv.setVisibility(View.VISIBLE);
            chooseOcIv.setVisibility(View.GONE);
        } else {
            mSyncTitle.setVisibility(View.GONE);
            mSyncGlobal.setVisibility(View.GONE);
            mSyncLine.setVisibility(View.GONE);
            middleTv.setText("发动态");
            iconExchangeIv.setVisibility(View.GONE);
            chooseOcIv.setVisibility(View.VISIBLE);
        }

        // Runs after the style branch and overrides its choice of icon visibility, so a zone post
        // shows the exchange icon only when more than one zone was available.
        if (canChooseZone) {
            iconExchangeIv.setVisibility(View.VISIBLE);
        } else {
            iconExchangeIv.setVisibility(View.GONE);
        }
        // The add tile must exist before showImage rebuilds the flow around it, so addAddButton
        // has to run first.
        refreshOcInfo();
        addAddButton();
        updatePublishEnabled();
        showImage(postImageUrl);

        // Setting the text fires the watcher above, so the publish button also updates for
        // prefilled content.
        if (Kits.NonEmpty.string(postContent)) {
            mContentEt.setText(postContent);
        }
    }

    /**
     * Adds only items of type 1 and prefers a local path over the URL. A non-empty path that fails
     * the image check ends the loop, so later items in the same batch are not added.
     */
    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> selects) {
        for (MediaItem select : selects) {
            if (select.type == 1) {
                if (Kits.NonEmpty.string(select.path) && !ImageUtil.isValidImage(select.path)) {
                    return;
                }
                String path = Kits.NonEmpty.string(select.path) ? select.path : select.url;
                imagePaths.add(path);
                CardView card = createImageCard(path);
                // 已满 9 张时去掉添加按钮
                if (mFlowLayout.getChildCount() == 9) {
                    // Nine children here means eight cards plus the tile, so this card is the
                    // ninth. The tile is dropped rather than moved to a tenth slot.
                    mFlowLayout.removeView(addImageButton);
                    mFlowLayout.addView(card, new FrameLayout.LayoutParams(Kits.Dimens.dpToPx(108), Kits.Dimens.dpToPx(108)));
                } else {
                    // Inserts the card just before the add tile so the tile stays last. For
                    // example, with two cards and the tile (3 children), the new card goes in at
                    // index 2.
                    mFlowLayout.addView(card,
                            mFlowLayout.getChildCount() - 1,
                            new FrameLayout.LayoutParams(Kits.Dimens.dpToPx(108), Kits.Dimens.dpToPx(108)));
                }
                updatePublishEnabled();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Open dialogs and back-stack fragments get the default back behavior first. An unsaved
        // draft with text or images asks for confirmation in ExitEditDialog before finishing. An
        // empty form closes at once.
        if (isDialogShowing() || getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (mContentEt.length() > 0 || Kits.NonEmpty.collection(imagePaths)) {
            ExitEditDialog exitEditDialog = new ExitEditDialog();
            exitEditDialog.setCallback(new ACallback() {
                @Override
                public void call() {
                    NewTrendActivity.this.finish();
                }
            });
            exitEditDialog.showDialogCenter(this);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.publish_tv)
    void onClickPublish(View view) {
        // The click is reported with a type that tells zone posts from plain ones. Then focus is
        // cleared to hide the keyboard and the presenter publishes.
        if (postStyle == 1) {
            ReportUtil.reportEventWithParam("usr/click/post_sure",
                    "点击/发布动态页面/发布按钮", "type", "世界观动态");
        } else {
            ReportUtil.reportEventWithParam("usr/click/post_sure",
                    "点击/发布动态页面/发布按钮", "type", "普通动态");
        }
        mContentEt.clearFocus();
        presenter().publish();
    }

    @Override
    protected void onDestroy() {
        // Clearing focus triggers the listener that hides the soft keyboard before the screen is
        // torn down.
        mContentEt.clearFocus();
        super.onDestroy();
    }

    /**
     * Rebuilds the tag chips from scratch and clears the presenter's selection, so a reload never
     * keeps a stale id. Each chip stores its tag id under the bg_tag resource key, which
     * toggleTagSelection reads back. A null or empty list leaves no chips.
     */
    public void showTags(List<TrendsTagInfo> tags) {
        flowLayout.removeAllViews();
        presenter().clearSelectedIds();
        if (Kits.NonEmpty.collection(tags)) {
            View.OnClickListener onClickListener = v -> toggleTagSelection(v);
            for (TrendsTagInfo tag : tags) {
                TextView textView = new TextView(this);
                textView.setBackgroundResource(R.drawable.bg_tag);
                textView.setText(tag.getTagName());
                textView.setTag(R.drawable.bg_tag, Long.valueOf(tag.getId()));
                textView.setTextColor(AppCompatResources.getColorStateList(this, R.color.tag_tv_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(Kits.Dimens.dpToPx(10), 0, Kits.Dimens.dpToPx(10), 0);
                textView.setOnClickListener(onClickListener);
                // -2 is WRAP_CONTENT, so each chip is as wide as its text and a fixed 28dp high.
                flowLayout.addView(textView, -2, Kits.Dimens.dpToPx(28));
            }
        }
    }

    /**
     * Back finishes the screen. The title and the exchange icon both open zone switching, but only
     * in a zone post where more than one zone was available.
     */
    @OnClick({R.id.back_iv, R.id.icon_exchange_iv, R.id.middle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.icon_exchange_iv:
            case R.id.middle_tv:
                if (isZoneStyle() && canChooseZone) {
                    showZoneSwitchDialog();
                }
                break;
            default:
        }
    }

    /**
     * Copies every launch extra into fields. Missing extras give style 0, zone id 0, canChooseZone
     * false and null for the rest, which is the plain-post setup.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        postImageUrl = intent.getStringExtra("postImageUrl");
        postContent = intent.getStringExtra("postContent");
        postStyle = intent.getIntExtra("postStyle", 0);
        zoneId = intent.getLongExtra("zoneId", 0L);
        zoneTitle = intent.getStringExtra("zoneTitle");
        organicInfo = intent.getParcelableExtra("ocInfo");
        identityInfo = intent.getParcelableExtra("identityInfo");
        canChooseZone = intent.getBooleanExtra("canChooseZone", false);
    }
}
