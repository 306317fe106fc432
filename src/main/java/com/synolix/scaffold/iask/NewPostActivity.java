package com.synolix.scaffold.iask;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.TieTagInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.ui.ExitEditDialog;

import java.util.ArrayList;
import java.util.List;

public class NewPostActivity extends OXBaseActivity<NewPostPresenter> implements IPickSource {
    @BindView(R.id.title_et)
    EditText mTitleEt;
    @BindView(R.id.content_et)
    EditText mContentEt;
    @BindView(R.id.images_fl)
    FlowLayout mFlowLayout;
    @BindView(R.id.copy_right_switch)
    SwitchCompat copyRightSwitch;
    @BindView(R.id.publish_tv)
    TextView mPublishTv;
    @BindView(R.id.flowlayout)
    FlowLayout flowLayout;

    boolean copyRightChecked;
    ImageView addImageView;
    /**
     * Attached image paths, kept in the same order as the image cards in mFlowLayout. removeImage
     * relies on this to map a card's child index to its path.
     */
    final List<String> imagePaths = new ArrayList<>();

    /**
     * Builds one rounded image tile with a center-cropped preview and a close button in the
     * top-end corner. The close button removes this same card, and its path, through removeImage.
     */
    private CardView createImageCard(String path) {
        CardView card = new CardView(this);
        card.setCardElevation(0);
        card.setRadius(Kits.Dimens.dpToPx(8));
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LoaderFactory.getLoader().loadImage(imageView, path);
        card.addView(imageView, -1, -1);
        ImageView deleteBtn = new ImageView(this);
        deleteBtn.setPadding(Kits.Dimens.dpToPx(4), Kits.Dimens.dpToPx(4), Kits.Dimens.dpToPx(4), Kits.Dimens.dpToPx(4));
        deleteBtn.setImageResource(R.drawable.ic_close_36x36);
        deleteBtn.setOnClickListener(v -> {
            removeImage(card, v);
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.END | Gravity.TOP;
        card.addView(deleteBtn, params);
        return card;
    }

    /**
     * For example, the title "a" with an empty body and one image enables publishing, while an
     * empty title disables it whatever else is filled in.
     */
    private void updateSubmitState() {
        mPublishTv.setEnabled(mTitleEt.length() > 0 && (mContentEt.length() > 0 || Kits.NonEmpty.check(imagePaths)));
    }

    /**
     * Appends the 108dp add tile last, so new image cards can be inserted just before it.
     */
    private void addAddButton() {
        addImageView = new ImageView(this);
        addImageView.setBackgroundResource(R.drawable.bg_round_rect_corner_8_fill_f6f7fb);
        addImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addImageView.setImageResource(R.drawable.ic_add_90x90);
        addImageView.setOnClickListener(this::onAddImageClick);
        mFlowLayout.addView(addImageView, Kits.Dimens.dpToPx(108), Kits.Dimens.dpToPx(108));
    }

    /**
     * The card's child index equals its path index, because the cards precede the add button in
     * path order. For example, with paths [p0,p1,p2] and children [c0,c1,c2,add], deleting c1
     * removes p1. If the add button was taken out when the ninth image filled the grid, it is
     * appended again, since the last child is then a card.
     */
    private void removeImage(CardView card, View v) {
        for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
            View childAt = mFlowLayout.getChildAt(i);
            if (childAt == card) {
                imagePaths.remove(i);
                break;
            }
        }
        mFlowLayout.removeView(card);
        if (mFlowLayout.getChildAt(mFlowLayout.getChildCount() - 1) != addImageView) {
            mFlowLayout.addView(addImageView, new FrameLayout.LayoutParams(Kits.Dimens.dpToPx(108), Kits.Dimens.dpToPx
                    (108)));
        }
        updateSubmitState();
    }

    /**
     * The picker may return at most the remaining slots: with 4 images attached, 5 more. This
     * activity is passed as the pick source, and the chosen items arrive in onSelectionChanged.
     */
    private void onAddImageClick(View v) {
        PickBridge bridge = new PickBridge();
        bridge.setMode(3)
                .setColumns(4)
                .setSpacing(1)
                .setMaxCount(9 - imagePaths.size())
                .setSource(this);
        bridge.launch(this);
    }

    /**
     * Single selection: the presenter's ids are cleared on every tap. If the tapped tag is now
     * selected, its id is added and every other tag is deselected. Tapping the selected tag again
     * leaves no tag chosen.
     */
    private void onTagClick(View view) {
        view.setSelected(!view.isSelected());
        getAttachedPresenter().selectedIds.clear();
        if (view.isSelected()) {
            long id = (Long) view.getTag(R.drawable.bg_tag);
            getAttachedPresenter().selectedIds.add(id);
            for (int i = 0; i < flowLayout.getChildCount(); i++) {
                if (view != flowLayout.getChildAt(i)) {
                    flowLayout.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    private void onCopyRightChanged(CompoundButton view, boolean checked) {
        copyRightChecked = checked;
    }

    @Override
    public NewPostPresenter getPresenter() {
        return new NewPostPresenter();
    }

    /**
     * Rebuilds all tag views and clears the presenter's selection, so no stale id survives a new
     * topic list. Each view stores its tag id under the key R.drawable.bg_tag, which onTagClick
     * reads back as a Long.
     */
    public void renderTags(List<TieTagInfo> topicList) {
        flowLayout.removeAllViews();
        getAttachedPresenter().clearSelection();
        if (Kits.NonEmpty.check(topicList)) {
            View.OnClickListener clickListener = v -> {
                onTagClick(v);
            };
            for (TieTagInfo tag : topicList) {
                TextView textView = new TextView(this);
                textView.setBackgroundResource(R.drawable.bg_tag);
                textView.setText(tag.getTagName());
                textView.setTag(R.drawable.bg_tag, tag.getId());
                textView.setTextColor(AppCompatResources.getColorStateList(this, R.color.tag_tv_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(Kits.Dimens.dpToPx(10), 0, Kits.Dimens.dpToPx(10), 0);
                textView.setOnClickListener(clickListener);
                int itemHeight = Kits.Dimens.dpToPx(28);
                flowLayout.addView(textView, -2, itemHeight);
            }
        }
    }

    @Override
    public void initView(View view) {
        // Shows whatever topics the presenter already holds, then asks it to load topics.
        renderTags(getAttachedPresenter().getTopics());
        getAttachedPresenter().loadTopics();
        mTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        // Hides the keyboard whenever the title loses focus; clearing focus elsewhere relies on
        // this.
        mTitleEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Kits.KeyBoard.hideSoftInput(v);
                }
            }
        });
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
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
        copyRightSwitch.setOnCheckedChangeListener(this::onCopyRightChanged);
        addAddButton();
        // Sets the initial disabled state before any input arrives.
        updateSubmitState();
    }

    /**
     * Only items of type 1 are added. Each valid path is recorded and its card goes just before
     * the add button.
     */
    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> items) {
        for (MediaItem item : items) {
            if (item.type == 1) {
                String path = item.path;
                if (ImageUtil.isValidImage(path)) {
                    imagePaths.add(path);
                    CardView card = createImageCard(path);
                    // Nine children here means eight cards plus the add button, so this card is
                    // the ninth image. The add button is then removed and the card appended last;
                    // otherwise the card is inserted at index count minus one, just before the add
                    // button.
                    if (mFlowLayout.getChildCount() == 9) {
                        mFlowLayout.removeView(addImageView);
                        mFlowLayout.addView(card, new FrameLayout.LayoutParams(Kits.Dimens.dpToPx(108), Kits
                                .Dimens.dpToPx(108)));
                    } else {
                        mFlowLayout.addView(card, mFlowLayout.getChildCount() - 1, new FrameLayout.LayoutParams(Kits
                                .Dimens.dpToPx(108), Kits.Dimens.dpToPx(108)));
                    }
                    updateSubmitState();

                } else {
                    return;
                }
            }
        }
    }


    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {
    }

    @Override
    public void detachSource(Bridge bridge) {
    }

    /**
     * Clearing focus on both fields lets their focus listeners hide the keyboard before the
     * presenter submits.
     */
    @OnClick({R.id.publish_tv})
    void onClickSave(View v) {
        mTitleEt.clearFocus();
        mContentEt.clearFocus();
        getAttachedPresenter().submitPost();
    }

    @Override
    public void onBackPressed() {
        // Open dialogs and fragment back-stack entries are handled by the default behaviour first.
        // Otherwise any title, body text or image opens ExitEditDialog, whose callback finishes
        // the activity; with nothing entered the screen simply closes.
        if (isDialogShowing() || getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            if (mTitleEt.length() > 0 || mContentEt.length() > 0 || Kits.NonEmpty.check(imagePaths)) {
                ExitEditDialog dialog = new ExitEditDialog();
                dialog.setCallback(new ACallback() {
                    @Override
                    public void call() {
                        finish();
                    }
                });
                dialog.showDialogCenter(this);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Focus is cleared before destruction so the focus listeners can hide the keyboard.
        mTitleEt.clearFocus();
        mContentEt.clearFocus();
        super.onDestroy();
    }

    @Override
    protected String getMiddleTitle() {
        return "发帖子";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_post;
    }
}
