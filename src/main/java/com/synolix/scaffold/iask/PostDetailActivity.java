/*
 * Shows one post and its comments in a RecyclerView, with an input bar for writing a comment or
 * reply and attaching at most one image. The post arrives as a parcelable TieInfo in the intent,
 * or is first fetched by id in startById. The presenter is created from its id and backs the
 * adapter, where type-0 rows draw the post and type-1 rows draw comments. Input state (text,
 * mImagePath, mReplyTo) gates the submit button. Event-bus OXEvents keep the list in step with
 * posted, replied and deleted comments, while keyboard height moves the input bar.
 */
package com.synolix.scaffold.iask;

import android.annotation.SuppressLint;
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
import com.duowan.oclive.GetTieRsp;
import com.duowan.oclive.TieCmtInfo;
import com.duowan.oclive.TieInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;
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
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.report.ReportActivity;
import com.synolix.scaffold.ui.OptionsPopupWindow;
import com.synolix.scaffold.ui.PostDetailView;
import com.synolix.scaffold.ui.ShareQQMiniActivity;
import com.synolix.scaffold.util.AppUtil;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子详情页面
 */
public class PostDetailActivity extends OXBaseActivity<PostDetailPresenter> implements KeyboardHeightObserver, IPickSource {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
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
     * Read from the intent in handleIntent; createPresenter and initView dereference it, so it
     * must be non-null by then.
     */
    TieInfo mTieInfo;
    private MultiStyleAdapter mAdapter;
    /**
     * Path of the attached image, or null when none is attached.
     */
    String mImagePath;
    /**
     * Non-null only while the input is in reply mode; resetCommentInput sets it back to null.
     */
    TieCmtInfo mReplyTo;
    private KeyboardHeightProvider mKeyboardProvider;

    /**
     * Submit is enabled when there is an image or any text. For example, empty text with no image
     * disables it, and one character enables it.
     */
    private void updateSubmitState() {
        mSubmitTv.setEnabled(mImagePath != null || mCommentEt.length() > 0);
    }

    private void reportPost(OptionsPopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        ReportActivity.startWithTieInfo(this, mTieInfo);
    }

    private void showOptionsMenu(View v) {
        OptionsPopupWindow popupWindow = new OptionsPopupWindow(this);
        popupWindow.addOption("举报", v1 -> reportPost(popupWindow, v1));
        popupWindow.showAsDropDown(mActionIv);
    }

    private void focusCommentInput() {
        mCommentEt.requestFocus();
        Kits.KeyBoard.showKeyboard(mCommentEt);
    }

    private void focusReplyInput() {
        mCommentEt.requestFocus();
        Kits.KeyBoard.showKeyboard(mCommentEt);
    }

    /**
     * Loads the post by id and opens the page only on success; on an error the server message is
     * shown as a toast and nothing opens.
     */
    @SuppressLint("AutoDispose")
    public static void startById(Context context, long tieId) {
        OcLiveApi.getTie2(tieId).subscribe(new ArkObserver<GetTieRsp>() {
            @Override
            public void onSuccess(@NotNull GetTieRsp rsp) {
                start(context, rsp.tieInfo);
            }

            @Override
            public void handleError(int code, String msg) {
                Kits.ToastUtil.showToast(msg);
            }
        });
    }

    public static void start(Context context, TieInfo tieInfo) {
        // A null post is ignored, so no page opens without data.
        if (tieInfo == null) return;
        Intent intent = new Intent(context, PostDetailActivity.class);
        // Stored under the same extraKey that handleIntent reads back.
        intent.putExtra(extraKey, (Parcelable) tieInfo);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        mTieInfo = intent.getParcelableExtra(extraKey);
    }

    @Override
    protected String getMiddleTitle() {
        return "帖子详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    public PostDetailPresenter createPresenter() {
        // The presenter is keyed on the post id, so mTieInfo must already be set when this runs.
        return new PostDetailPresenter(mTieInfo.id);
    }

    /**
     * Removes the comment row holding target. pos, captured when the row was bound, is not used: a
     * comment inserted at row 1 since then has moved the rows below it.
     */
    public void removeComment(TieCmtInfo target, int pos) {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getItems().size(); i++) {
                DataWrapper wrapper = mAdapter.getItems().get(i);
                if (wrapper.type == 1 && ((TieCmtInfo) wrapper.data).id == target.id) {
                    mAdapter.getItems().remove(i);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Setting the text fires the TextWatcher, which refreshes the submit state.
     */
    void clearCommentText() {
        mCommentEt.setText("");
    }

    void clearImage() {
        mImageIv.setImageDrawable(null);
        mImageCv.setVisibility(View.GONE);
        mImagePath = null;
        updateSubmitState();
    }

    public void bindActionButton() {
        mActionIv.setOnClickListener(v -> showOptionsMenu(v));
    }

    /**
     * Returns the input to top-level comment mode: text, image and reply target are cleared, and
     * the default hint comes back. With refocus, focus and the keyboard are requested 150 ms later
     * through the main handler.
     */
    void resetCommentInput(boolean refocus) {
        clearCommentText();
        clearImage();
        mReplyTo = null;
        mCommentEt.setHint("请输入评论");
        if (refocus) {
            OXBaseApplication.getMainHandler().postDelayed(() -> focusCommentInput(), 150);
        }
    }

    /**
     * Enters reply mode for the mReplyTo chosen by the caller, keeping that target and clearing
     * only text and image. The hint becomes the reply prefix plus the nickname, or just the prefix
     * when mReplyTo is null.
     */
    void setReplyTarget(boolean refocus) {
        clearCommentText();
        clearImage();
        String name = mReplyTo != null ? mReplyTo.user.nickName : "";
        mCommentEt.setHint("回复:" + name);
        if (refocus) {
            OXBaseApplication.getMainHandler().postDelayed(() -> focusReplyInput(), 150);
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Lifts the input bar by the keyboard height, for example 800 px gives a translation of
        // -800. A height of 0 puts it back; dispatchTouchEvent treats a non-zero translation as a
        // raised bar.
        mInputContainer.setTranslationY(-height);
    }

    @OnClick(R.id.del_image_iv)
    void clickDelImage(View v) {
        clearImage();
        updateSubmitState();
    }

    @OnClick(R.id.picker_iv)
    void clickPickImage(View v) {
        PickBridge bridge = new PickBridge();
        // setMaxCount(1) allows one image, which is why onSelectionChanged reads only the first
        // item.
        bridge.setMode(3) //
                .setColumns(4) //
                .setSpacing(1) //
                .setMaxCount(1) //
                .setSource(this);
        bridge.launch(this);
    }

    @OnClick(R.id.share_iv)
    void clickShare(View v) {
        ShareQQMiniActivity.startForTie(this, mTieInfo);
    }

    @OnClick(R.id.submit_tv)
    void clickSubmit(View v) {
        // Losing focus hides the keyboard through the focus listener set in initView.
        mCommentEt.clearFocus();
        // Submission only happens once the login check passes.
        if (LoginHelper.checkLogin(this, 11)) {
            presenter().submitComment();
        }
    }

    @Override
    public void detachSource(Bridge bridge) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // a touch outside the raised input bar drops the focus (and with it the keyboard)
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect rect = new Rect();
            mInputContainer.getGlobalVisibleRect(rect);
            // The bar's visible rect is in screen coordinates, matching the raw touch coordinates
            // it is tested against.
            if (mInputContainer.getTranslationY() != 0 && !rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                if (mCommentEt.isFocused()) {
                    mCommentEt.clearFocus();
                    // Consuming the touch means the tap only dismisses the keyboard and does not
                    // reach the view underneath.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView(View contentView) {
        final boolean isSelfOwn = mTieInfo.user.userId == RouteServiceManager.getInstance().getUserService().getUserId().longValue();
        // The report menu is hidden for the user's own post; INVISIBLE keeps its space in the
        // layout.
        mActionIv.setVisibility(isSelfOwn ? View.INVISIBLE : View.VISIBLE);
        bindActionButton();
        mCommentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every loss of focus (submit, pause, destroy, touch outside) hides the keyboard
                // here.
                if (!hasFocus) {
                    Kits.KeyBoard.hideKeyboard(mCommentEt);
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
        // Delegate keys 0 and 1 match the wrapper.type values checked in onEvent and
        // removeComment.
        mAdapter = new MultiStyleAdapter(this, presenter());
        mAdapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> items, int pos, @NonNull OXBaseViewHolder holder, @NonNull List<Object> payloads) {
                ((PostDetailView) holder.itemView).bindInfo((TieInfo) items.get(pos).data);
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                PostDetailView view = new PostDetailView(parent.getContext());
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                }
                return new OXBaseViewHolder(view);
            }
        });
        mAdapter.addDelegate(1, new CommentAdapterDelegate(this));
        mAdapter.attach(mRecyclerView).setPreloadCount(5).setLoadMoreEnabled(true).build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new OffsetDecoration().setSpacingWithEdge(Kits.Dimens.dpToPx(20.0F), Kits.Dimens.dpToPx(16.0F), Kits.Dimens.dpToPx(16.0F)));
        mRecyclerView.setAdapter(mAdapter);
        // Loads the first page of rows.
        mAdapter.refresh();
        // The provider is shown here and closed in onDestroy.
        mKeyboardProvider = new KeyboardHeightProvider(this);
        mKeyboardProvider.setKeyboardHeightObserver(this);
        mKeyboardProvider.show();
        // Sets the default hint without popping up the keyboard.
        resetCommentInput(false);
        updateSubmitState();

        AppUtil.setSecureFlag(this, !LoginHelper.isCurrentUser(this, mTieInfo.user.userId) && mTieInfo.copyrightProtect == 1);

        mShareIV.setVisibility(!LoginHelper.isCurrentUser(this, mTieInfo.user.userId) && mTieInfo.copyrightProtect == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> items) {
        // An empty selection leaves any current image untouched but still refreshes the submit
        // state.
        if (Kits.NonEmpty.isNotEmpty(items)) {
            MediaItem item = items.get(0);
            if (item.type == 1) {
                // An invalid image returns early, so the previous image and path stay as they
                // were.
                if (!ImageUtil.isImageValid(item.path)) {
                    return;
                }
                mImageCv.setVisibility(View.VISIBLE);
                mImagePath = item.path;
                LoaderFactory.getInstance().loadImage(mImageIv, mImagePath);
            }
        }
        updateSubmitState();
    }

    @Override
    protected void onDestroy() {
        // Focus is cleared and the keyboard provider closed before super.onDestroy tears the
        // activity down.
        mCommentEt.clearFocus();
        mKeyboardProvider.close();
        super.onDestroy();
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.COMMENT_INPUT_RESET) {
            resetCommentInput(true);
        } else if (event.getType() == EventConstant.TIE_CMT_POSTED || event.getType() == EventConstant.TIE_COMMENT_REPLIED) {
            if (mAdapter != null) {
                TieCmtInfo newComment = (TieCmtInfo) event.getData();
                // rootCmtId 0 marks a top-level comment, inserted at index 1, directly below the
                // first row.
                if (newComment.rootCmtId == 0) {
                    DataWrapper wrapper = new DataWrapper(1, newComment);
                    mAdapter.getItems().add(1, wrapper);
                    mAdapter.notifyItemInserted(1);
                } else {
                    // pos counts every row, not only comment rows, so it stays equal to the list
                    // index used in notifyItemChanged.
                    int pos = 0;
                    for (DataWrapper wrapper : mAdapter.getItems()) {
                        if (wrapper.type == 1) {
                            TieCmtInfo comment = (TieCmtInfo) wrapper.data;
                            if (comment.id == newComment.rootCmtId) {
                                // The reply is prepended to its root's list, and that root row is
                                // redrawn.
                                comment.getReplyList().add(0, (TieCmtInfo) event.getData());
                                mAdapter.notifyItemChanged(pos);
                                break;
                            }
                        }
                        pos++;
                    }
                }
            }
        } else if (event.getType() == EventConstant.TIE_COMMENT_DELETED) {
            // For TIE_COMMENT_DELETED, a matching top-level comment loses its whole row. A reply is
            // removed from its root's list and the root row is redrawn.
            if (mAdapter != null) {
                int pos = 0;
                TieCmtInfo deletedComment = (TieCmtInfo) event.getData();
                for (DataWrapper wrapper : mAdapter.getItems()) {
                    if (wrapper.type == 1) {
                        TieCmtInfo comment = (TieCmtInfo) wrapper.data;
                        if (deletedComment.id == comment.id) {
                            // Removing inside the enhanced for loop is only sound because of the
                            // break right after it; another iteration would throw
                            // ConcurrentModificationException.
                            mAdapter.getItems().remove(pos);
                            mAdapter.notifyItemRemoved(pos);
                            break;
                        } else if (comment.id == deletedComment.rootCmtId) {
                            for (TieCmtInfo innerComment : comment.getReplyList()) {
                                if (deletedComment.id == innerComment.id) {
                                    // The same break after removal keeps the reply-list iteration
                                    // from continuing over the changed list.
                                    comment.getReplyList().remove(innerComment);
                                    break;
                                }
                            }
                            mAdapter.notifyItemChanged(pos);
                            break;
                        }
                    }
                    ++pos;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Clearing focus on pause hides the keyboard through the focus listener.
        mCommentEt.clearFocus();
        super.onPause();
    }
}
