/*
 * Shows one trend post with its comments in a paged list, plus a bottom input bar for writing a
 * comment or a reply, optionally with one picked image. The static launchers get an ObjectContent,
 * either passed in or fetched by id, and put it in the Intent with an optional viewing character.
 * handleIntent must read these before getPresenter builds the presenter from the content's
 * publishLogId and before initView builds the adapter and sets up the page. The adapter list holds
 * the trend row first, and event-bus events keep its comment rows (type 1) in step with comments
 * and replies added or deleted elsewhere. mSelectedComment is set when the user picks someone
 * else's comment to reply to and is cleared by resetToComment, while KeyboardHeightProvider lifts
 * the input bar above the soft keyboard.
 */
package com.synolix.scaffold.trend;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.GetTrendInfoRsp;
import com.duowan.oclive.ObjectContent;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ReplyInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.ConfirmDialog;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.FragmentOptionsDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OptionSelectListener;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.KeyboardHeightProvider;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.report.ReportActivity;
import com.synolix.scaffold.ui.OptionsPopupWindow;
import com.synolix.scaffold.ui.ShareQQMiniActivity;
import com.synolix.scaffold.ui.TrendCommentItemView;
import com.synolix.scaffold.ui.TrendDetailView;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OcHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TrendDetailActivity extends OXBaseActivity<TrendDetailPresenter> implements KeyboardHeightObserver, IPickSource {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.oc_iv)
    ImageView mOcIv;
    @BindView(R.id.comment_et)
    EditText mCommentEt;
    @BindView(R.id.image_cv)
    CardView mImageCv;
    @BindView(R.id.image_iv)
    ImageView mImageIv;
    @BindView(R.id.input_container)
    ConstraintLayout mInputContainer;
    @BindView(R.id.submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.share_iv)
    ImageView mShareIV;
    @BindView(R.id.action)
    ImageView mActionIv;
    /**
     * Built in initView and null before then, which is why each event branch checks it before
     * touching the list.
     */
    private MultiStyleAdapter mAdapter;
    /**
     * Created and shown in initView and closed in onDestroy; it reports keyboard heights to
     * onKeyboardHeightChanged.
     */
    private KeyboardHeightProvider mKeyboardProvider;
    /**
     * Comment the input currently replies to; set when another user's comment is tapped and reset
     * to null by resetToComment.
     */
    CmtInfo mSelectedComment;
    /**
     * Local path of the single picked image, or null when there is none; this path and the text
     * length decide whether submit is enabled.
     */
    String mPickedImagePath;
    /**
     * Read from the Intent in handleIntent; getPresenter and initView dereference it without a
     * check, so launch refuses to start with a null content.
     */
    ObjectContent mContent = null;
    /**
     * When true, initView opens the page with the comment field focused and the keyboard
     * requested.
     */
    boolean mFromComment = false;
    /**
     * Character the page is viewed as, supplied by openTrendByIdAsOc; null means the currently
     * selected character is used (see resolveOcInfo).
     */
    OrganicCharacterInfo mOcInfo = null;

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Submit is enabled by either input alone, e.g. an empty text box with a picked image still
     * allows sending, while empty text and no image disables it.
     */
    private void updateSubmitState() {
        mSubmitTv.setEnabled(mPickedImagePath != null || mCommentEt.length() > 0);
    }

    /**
     * Delivered on the main thread because every branch changes views or adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.EVENT_CURRENT_OC_CHANGED) {
            refreshOcAvatar();
        } else if (event.getType() == EventConstant.EVENT_RESET_COMMENT_INPUT) {
            resetToComment(true);
        } else if (event.getType() == EventConstant.EVENT_COMMENT_ADDED) {
            // 收到新的评论
            if (mAdapter != null) {
                CmtInfo cmtInfo = (CmtInfo) event.getData();
                // Type 1 matches the comment delegate registered in initView; index 1 puts the
                // newest comment directly under the trend row at index 0.
                DataWrapper item = new DataWrapper(1, cmtInfo);
                mAdapter.getData().add(1, item);
                mAdapter.notifyItemInserted(1);
            }
        } else if (event.getType() == EventConstant.EVENT_REPLY_ADDED || event.getType() == EventConstant.EVENT_REPLY_POSTED) {
            // 收到新的回复
            if (mAdapter != null) {
                ReplyInfo reply = (ReplyInfo) event.getData();
                // index counts every row, the trend row included, so it equals the adapter
                // position passed to notifyItemChanged.
                int index = 0;
                for (DataWrapper item : mAdapter.getData()) {
                    if (item.type == 1) {
                        CmtInfo cmt = (CmtInfo) item.data;
                        if (reply.cmtId == cmt.id) {
                            // The new reply is put at the front of that comment's reply list; only
                            // the first matching comment is updated before returning.
                            cmt.getReplyList().add(0, reply);
                            mAdapter.notifyItemChanged(index);
                            return;
                        }
                    }
                    index++;
                }
            }
        } else if (event.getType() == EventConstant.EVENT_COMMENT_DELETED) {
            // 删除评论
            if (mAdapter != null) {
                CmtInfo cmt = (CmtInfo) event.getData();
                int index = 0;
                for (DataWrapper item : mAdapter.getData()) {
                    if (item.type == 1) {
                        CmtInfo itemCmt = (CmtInfo) item.data;
                        if (cmt.id == itemCmt.id) {
                            // Removes the matching row by its adapter position and redraws all
                            // rows; if no comment id matches, the list is left unchanged.
                            mAdapter.getData().remove(index);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    index++;
                }
            }
        } else if (event.getType() == EventConstant.EVENT_REPLY_DELETED) {
            // 删除回复
            if (mAdapter != null) {
                ReplyInfo cmt = (ReplyInfo) event.getData();
                int index = 0;
                for (DataWrapper item : mAdapter.getData()) {
                    if (item.type == 1) {
                        CmtInfo itemCmt = (CmtInfo) item.data;
                        if (cmt.cmtId == itemCmt.id) {
                            List<ReplyInfo> replys = itemCmt.getReplyList();
                            // Removing inside the for-each loop is followed at once by break, so
                            // the list's iterator is never advanced after the change; the row is
                            // redrawn even if no reply id matched.
                            for (ReplyInfo reply : replys) {
                                if (reply.id == cmt.id) {
                                    itemCmt.getReplyList().remove(reply);
                                    break;
                                }
                            }
                            mAdapter.notifyItemChanged(index);
                            return;
                        }
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Called by LoginHelper.requireOcInfo once a character is available; the presenter then sends
     * what is in the input.
     */
    private void onLoginSuccess(OrganicCharacterInfo oc) {
        presenter().sendComment();
    }

    @OnClick(R.id.submit_tv)
    void clickSubmit(View view) {
        // Clearing focus first hides the keyboard through the focus listener installed in
        // initView.
        mCommentEt.clearFocus();
        LoginHelper.requireOcInfo(this, this::onLoginSuccess, 10);
    }

    private void onDeleteClicked(OptionsPopupWindow popupWindow, View view) {
        // The popup is dismissed before the presenter shows its own delete dialog.
        popupWindow.dismiss();
        presenter().showDeleteTrendDialog();
    }

    private void onReportClicked(OptionsPopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        ReportActivity.startWithTrendInfo(this, mContent);
    }

    /**
     * Adds only the options allowed by the two flags and drops the menu below mActionIv.
     */
    private void showActionMenu(boolean hasDelete, boolean hasReport, View anchor) {
        OptionsPopupWindow menu = new OptionsPopupWindow(this);
        if (hasDelete) {
            menu.addOption("删除", view -> onDeleteClicked(menu, view));
        }
        if (hasReport) {
            menu.addOption("举报", view -> onReportClicked(menu, view));
        }
        menu.showAsDropDown(mActionIv);
    }

    private void focusCommentInput() {
        // Focus has to be requested before showing the soft input so the keyboard attaches to this
        // field.
        mCommentEt.requestFocus();
        Kits.KeyBoard.showSoftInput(mCommentEt);
    }

    private void focusCommentInputForReply() {
        mCommentEt.requestFocus();
        Kits.KeyBoard.showSoftInput(mCommentEt);
    }

    @SuppressLint("AutoDispose")
    public static void openTrendById(final Context context, long id) {
        OcLiveApi.getTrendInfo2(id).subscribe(new ArkObserver<GetTrendInfoRsp>() {
            @Override
            public void handleError(int errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
                Kits.ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(@NotNull GetTrendInfoRsp rsp) {
                launch(context, rsp.obj, null, false);
            }
        });
    }

    @SuppressLint("AutoDispose")
    public static void openTrendByIdAsOc(final Context context, long id, OrganicCharacterInfo oc) {
        OcLiveApi.getTrendInfo2(id).subscribe(new ArkObserver<GetTrendInfoRsp>() {
            @Override
            public void handleError(int errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
                Kits.ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(@NotNull GetTrendInfoRsp rsp) {
                launch(context, rsp.obj, oc, false);
            }
        });
    }

    /**
     * Common entry point that writes the three extras handleIntent reads; a null content shows a
     * toast and starts nothing. The Parcelable casts select the putExtra overload, and a null oc
     * is stored and read back as null.
     */
    public static void launch(Context context, ObjectContent content, OrganicCharacterInfo oc, boolean fromComment) {
        if (content == null) {
            Kits.ToastUtil.showToast("数据异常");
            return;
        }
        Intent intent = new Intent(context, TrendDetailActivity.class);
        intent.putExtra(OXBaseActivity.extraKey, (Parcelable) content);
        intent.putExtra("ocInfo", (Parcelable) oc);
        intent.putExtra("fromComment", fromComment);
        context.startActivity(intent);
    }

    public static void startFromContent(Context context, ObjectContent info, boolean fromComment) {
        launch(context, info, null, fromComment);
    }

    /**
     * Picks the watermark image, then the original HD image, then the face image, each resized to
     * 72x72; e.g. with no watermark info but an origImgInfo, the original HD url is loaded. With
     * no resolvable character the default icon is shown.
     */
    private void refreshOcAvatar() {
        OrganicCharacterInfo oc = resolveOcInfo();
        if (oc != null) {
            String faceUrl = OssImageUtil.getResizedUrl(oc.faceUrl, OssImageUtil.Mode.MODE_72_72);
            String orgImageUrl = faceUrl;
            if (oc.origImgInfo != null) {
                orgImageUrl = OssImageUtil.getResizedUrl(oc.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            String waterImageUrl = orgImageUrl;
            if (oc.waterImgInfo != null && !Kits.Empty.isEmpty(oc.waterImgInfo.hdUrl)) {
                waterImageUrl = OssImageUtil.getResizedUrl(oc.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
            }
            LoaderFactory.getLoader().loadImage(mOcIv, waterImageUrl);
        } else {
            mOcIv.setImageResource(R.drawable.icon_oc_default);
        }
    }

    @Override
    public TrendDetailPresenter getPresenter() {
        // Requires mContent, so handleIntent must have run before the presenter is created.
        return new TrendDetailPresenter(mContent.publishLogId);
    }

    /**
     * Removes the row at the given adapter position, so the position must still match the current
     * list.
     */
    public void removeComment(CmtInfo info, int position) {
        if (mAdapter != null) {
            mAdapter.getData().remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    public OrganicCharacterInfo resolveOcInfo() {
        // The Intent's viewing character wins; otherwise OcManager's selected character is used,
        // which may itself be null.
        return mOcInfo == null ? OcManager.getInstance().getSelectedOc() : mOcInfo;
    }

    @Override
    protected String getMiddleTitle() {
        return "动态详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trend_detail;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Moves the bar up by the keyboard height, e.g. height 800 gives translationY -800 and
        // height 0 puts it back in place.
        mInputContainer.setTranslationY(-height);
    }

    void clearCommentText() {
        mCommentEt.setText("");
    }

    @OnClick(R.id.picker_iv)
    void clickPickImage(View view) {
        // Allows one item, with this activity as the selection source, so picks return through
        // onSelectionChanged.
        PickBridge bridge = new PickBridge();
        bridge.setMode(3).setColumns(4).setSpacing(1).setMaxCount(1).setSource(this);
        bridge.launch(this);
    }

    @OnClick(R.id.del_image_iv)
    void clickDelImage(View view) {
        // Clearing the image can disable submit when the text is empty, so the state is
        // re-evaluated.
        clearPickedImage();
        updateSubmitState();
    }

    @OnClick(R.id.share_iv)
    void clickShare(View view) {
        ShareQQMiniActivity.startForTrend(this, mContent);
    }

    /**
     * Hides the preview card and forgets the path.
     */
    void clearPickedImage() {
        mImageIv.setImageDrawable(null);
        mImageCv.setVisibility(View.GONE);
        mPickedImagePath = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect r = new Rect();
            mInputContainer.getGlobalVisibleRect(r);
            if (mInputContainer.getTranslationY() != 0 && !r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                if (mCommentEt.isFocused()) {
                    mCommentEt.clearFocus();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * With neither action allowed the button is hidden; otherwise its click listener is replaced
     * with one that captures the current permissions.
     */
    public void updateActionVisibility(boolean canDelete, boolean canReport) {
        if (!canDelete && !canReport) {
            mActionIv.setVisibility(View.GONE);
        } else {
            mActionIv.setVisibility(View.VISIBLE);
            mActionIv.setOnClickListener(view -> showActionMenu(canDelete, canReport, view));
        }
    }

    /**
     * Switches the input to new-comment mode: text, image and reply target are cleared and the
     * hint is reset; focus is posted 150 ms later on the main handler.
     */
    void resetToComment(boolean focus) {
        clearCommentText();
        clearPickedImage();
        mSelectedComment = null;
        mCommentEt.setHint("请输入评论");
        if (focus) {
            OXBaseApplication.getMainHandler().postDelayed(this::focusCommentInput, 150L);
        }
    }

    /**
     * Switches to reply mode for mSelectedComment, which is kept; the hint ends with the target's
     * nickname, or with nothing if the comment or its ocInfo is null.
     */
    void replyToComment(boolean focus) {
        clearCommentText();
        clearPickedImage();
        OrganicCharacterInfo comentOcInfo = mSelectedComment != null ? mSelectedComment.ocInfo : null;
        mCommentEt.setHint("回复:" + (comentOcInfo != null ? comentOcInfo.nickName : ""));
        if (focus) {
            OXBaseApplication.getMainHandler().postDelayed(this::focusCommentInputForReply, 150L);
        }
    }

    @Override
    public void initView(View contentView) {
        // Every loss of focus hides the keyboard, so clearFocus calls elsewhere in this class also
        // close the keyboard.
        mCommentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Kits.KeyBoard.hideSoftInput(mCommentEt);
                }
            }
        });
        mCommentEt.addTextChangedListener(new TextWatcher() {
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
        // The presenter also acts as the adapter's data loader for paging.
        mAdapter = new MultiStyleAdapter(this, (IDataLoader) presenter());
        mAdapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                ObjectContent item = (ObjectContent) list.get(position).data;
                ((TrendDetailView) holder.itemView).bindData(mOcInfo, item);
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                TrendDetailView trend = new TrendDetailView(parent.getContext());
                trend.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(trend);
            }
        });
        mAdapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> list, int position, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                CmtInfo item = (CmtInfo) list.get(position).data;
                TrendCommentItemView comment = (TrendCommentItemView) holder.itemView;
                comment.bindData(mOcInfo, item, true);
                // The listener is reset on each bind and captures the bind-time position that is
                // later passed to deleteComment.
                comment.setOnClickListener(view -> {
                    onCommentClicked(item, position, view);
                });
            }

            private void onCommentClicked(CmtInfo item, int position, View view) {
                // The comment is the user's own when its author id equals the resolved character's
                // id; own comments get a delete menu and others start a reply.
                boolean isMyComment = item.ocInfo.id == OcHelper.getOcId(resolveOcInfo());
                if (isMyComment) {
                    FragmentOptionsDialog optionsDialog = new FragmentOptionsDialog();
                    // This first entry is added with no listener.
                    optionsDialog.addColoredOption("删除我的评论", 0xFFB0B3BF, null);
                    optionsDialog.addOption("删除", new OptionSelectListener() {
                        @Override
                        public void onSelected(FragmentDialog dialog, Object o) {
                            dialog.dismiss();
                            List<ReplyInfo> replys = item.getReplyList();
                            // Comments that have replies need a second confirmation, because the
                            // dialog warns that their replies go too; a comment with no replies is
                            // deleted at once.
                            if (replys.size() > 0) {
                                new ConfirmDialog(TrendDetailActivity.this)
                                        .setDescription("删除评论后，评论下所有的回复都会被删除")
                                        .addButton("取消", Dialog::dismiss)
                                        .addButton("确定", dialog1 -> confirmDelete(item, position, dialog1))
                                        .show();
                            } else {
                                presenter().deleteComment(item, position);
                            }
                        }

                        private void confirmDelete(CmtInfo item, int position, ConfirmDialog dialog1) {
                            dialog1.dismiss();
                            presenter().deleteComment(item, position);
                        }
                    });
                    optionsDialog.showDialog(TrendDetailActivity.this);
                } else {
                    // 点击回复
                    mSelectedComment = item;
                    replyToComment(true);
                }
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                TrendCommentItemView comment = new TrendCommentItemView(parent.getContext());
                comment.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(comment);
            }
        });
        // Enables loading further pages as the user scrolls.
        mAdapter.bindRecyclerView(mRecyclerView)
                .setLoadMoreEnabled(true)
                .setPreloadCount(5)
                .build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        OffsetDecoration decoration = new OffsetDecoration();
        decoration.setSpacingWithEdge(Kits.Dimens.dpToPx(20), Kits.Dimens.dpToPx(16), Kits.Dimens.dpToPx(16));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first data load.
        mAdapter.refresh();
        // Keyboard tracking starts here and is stopped in onDestroy.
        mKeyboardProvider = new KeyboardHeightProvider(this);
        mKeyboardProvider.setKeyboardHeightObserver(this);
        mKeyboardProvider.show();

        // Sets comment mode and focuses the input only when the page was opened from a comment
        // entry.
        resetToComment(mFromComment);
        updateSubmitState();

        boolean isMine = mContent.ocInfo.id == OcHelper.getOcId(resolveOcInfo());
        AppUtil.setSecureFlag(this, !isMine && mContent.copyrightProtect == 1);
        mShareIV.setVisibility(!isMine && mContent.copyrightProtect == 1 ? View.GONE : View.VISIBLE);

        // the trend's author, or the owner of the mini zone it was posted in, may delete it
        boolean canDelete = false;
        // For objectType 15, a non-author whose id matches miniZoneInfo.ocId may also delete the
        // trend; for other types only the author can.
        if (mContent.ocInfo.id == OcHelper.getOcId(resolveOcInfo())) {
            canDelete = true;
        } else if (mContent.objectType == 15) {
            if (mContent.miniZoneInfo != null && mContent.miniZoneInfo.ocId == OcHelper.getOcId(resolveOcInfo())) {
                canDelete = true;
            }
        }
        // Report is offered to anyone but the author, e.g. the author gets delete only, and
        // another viewer of a type-15 post they do not own gets report only.
        updateActionVisibility(canDelete, !isMine);
        refreshOcAvatar();
        // Toasts when the page is viewed as a character other than the currently selected one.
        if (mOcInfo != null) {
            if (mOcInfo.id != OcManager.getInstance().getSelectedId()) {
                Kits.ToastUtil.showToast("正在通过 " + mOcInfo.nickName + " 的视角浏览页面");
            }
        }
    }

    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> items) {
        // Only the first item counts, and only type 1 is handled; an invalid image returns early
        // without touching the preview or submit state.
        if (Kits.NonEmpty.isNotEmpty(items)) {
            MediaItem image = items.get(0);
            if (image.type == 1) {
                if (!ImageUtil.isValidImage(image.path)) {
                    return;
                }

                mPickedImagePath = image.path;
                mImageCv.setVisibility(View.VISIBLE);
                LoaderFactory.getLoader().loadImage(mImageIv, mPickedImagePath);
            }
        }
        updateSubmitState();
    }

    @Override
    public void detachSource(Bridge bridge) {

    }

    @Override
    protected void onDestroy() {
        // Focus is cleared before the keyboard provider closes, so the keyboard is hidden first.
        mCommentEt.clearFocus();
        mKeyboardProvider.close();
        super.onDestroy();
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge previewBridge, int position) {

    }

    @Override
    protected void onPause() {
        // Pausing clears focus, which hides the keyboard through the focus listener.
        mCommentEt.clearFocus();
        super.onPause();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Keys and types must match those written by launch; a missing fromComment extra defaults
        // to false.
        mContent = intent.getParcelableExtra(OXBaseActivity.extraKey);
        mOcInfo = intent.getParcelableExtra("ocInfo");
        mFromComment = intent.getBooleanExtra("fromComment", false);
    }
}
