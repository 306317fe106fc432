/*
 * Shows one comment with its replies and lets the user reply with text and at most one image.
 * initView builds a list with the comment style under key 0 and the reply style under key 1, both
 * fed by the presenter through MultiStyleAdapter. It also sets the input to reply to the page's
 * comment. Row clicks either change replyTo and reset the input, or open delete menus that go to
 * the presenter, after which removeComment updates the list. New replies arrive as
 * TIE_COMMENT_REPLIED events and are inserted under the first row. The comment itself comes from
 * an intent extra that is carried across recreation through the saved state.
 */
package com.synolix.scaffold.iask;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.TieCmtInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.KeyboardHeightProvider;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class PostCommentDetailActivity extends OXBaseActivity<PostCommentDetailPresenter> implements KeyboardHeightObserver, IPickSource {

    @BindView(R.id.input_container)
    ConstraintLayout mInputContainer;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SinkRefreshLayout sinkRefreshLayout;

    @BindView(R.id.image_cv)
    CardView mImageCv;

    @BindView(R.id.image_iv)
    ImageView mImageIv;

    @BindView(R.id.submit_tv)
    TextView mSubmitTv;

    @BindView(R.id.comment_et)
    EditText mCommentEt;

    /**
     * The comment this page shows. It is read from the intent in handleIntent and handed to the
     * presenter in getPresenter, and removeComment compares ids against it.
     */
    private TieCmtInfo comment;

    /**
     * Target of the next reply; the row listeners set it, and resetInput uses its nickname for the
     * input hint.
     */
    TieCmtInfo replyTo;

    /**
     * Local path of the picked image, or null when none is picked; together with the text it
     * decides whether submitting is allowed.
     */
    String imagePath;
    private MultiStyleAdapter adapter;


    @Override
    protected String getMiddleTitle() {
        return "评论详情";
    }

    @Override
    public void initView(View parentView) {
        // Losing focus hides the keyboard; clickSubmit, onPause, onDestroy and the reply row
        // listener all clear focus to trigger this.
        mCommentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Kits.KeyBoard.hide(mCommentEt);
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
                // Re-checked after every edit so the submit button follows the text.
                updateSubmitEnabled();
            }
        });
        // Delegates are registered under keys 0 and 1; the wrapper built in onEvent also uses 1.
        adapter = new MultiStyleAdapter(this, presenter());
        adapter.addDelegate(0, new PostCommentItemDelegate(this));
        adapter.addDelegate(1, new CommentDetailDelegate(this));
        adapter.bindRecyclerView(this.recyclerView).bindRefreshLayout(sinkRefreshLayout).setup();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The provider reports keyboard height to onKeyboardHeightChanged and is closed again in
        // onDestroy.
        keyboardProvider = new KeyboardHeightProvider(this);
        keyboardProvider.setKeyboardHeightObserver(this);
        keyboardProvider.show();


        // Replies default to the page's own comment; resetInput(false) sets the hint without
        // taking focus or opening the keyboard.
        replyTo = comment;
        resetInput(false);
        updateSubmitEnabled();


        ReportUtil.reportEvent("sys/pageshow/comment/iask", "展现/iasktab/帖子详情页/评论详情页");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_comment_detail;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the comment under extraKey lets restoreState put it back into the intent after
        // recreation.
        super.onSaveInstanceState(outState);
        // 持久化记录
        outState.putSerializable(extraKey, comment);

    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        comment = (TieCmtInfo) intent.getSerializableExtra(extraKey);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Copies the saved comment back into the intent under the same key, so the intent carries
        // it again after recreation.
        super.restoreState(savedInstanceState);
        // 还原数据
        this.getIntent().putExtra(extraKey, savedInstanceState.getSerializable(extraKey));
    }

    @Override
    public void initData(Bundle bundle) {
        // Loads the list through the adapter, which initView bound to the presenter.
        adapter.refresh();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public PostCommentDetailPresenter getPresenter() {
        // The presenter receives comment as it stands at this call; if comment is still null, the
        // presenter gets null.
        return new PostCommentDetailPresenter(comment);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Shifts the input bar up by the keyboard height; a height of 0 puts it back in place.
        mInputContainer.setTranslationY(-height);
    }

    KeyboardHeightProvider keyboardProvider;

    private void updateSubmitEnabled() {
        // Enabled by text or an image; e.g. a picked image with empty text still enables the
        // button.
        mSubmitTv.setEnabled(imagePath != null || mCommentEt.length() > 0);
    }

    @OnClick(R.id.submit_tv)
    void clickSubmit(View v) {
        // Clearing focus first lets the focus listener hide the keyboard, even when the check
        // below fails.
        mCommentEt.clearFocus();
        if (imagePath == null && mCommentEt.length() == 0) {
            Kits.ToastUtil.show("评论内容不可以为空");
            return;
        }
        // presenter().submit() runs only when checkLogin returns true.
        if (LoginHelper.checkLogin(this, 11)) {
            presenter().submit();
        }
    }

    @OnClick(R.id.comment_del_iv)
    void clickDelImage(View v) {
        clearImage();
        updateSubmitEnabled();
    }

    @OnClick(R.id.comment_pick_image_iv)
    void clickPickImage(View v) {
        // A single pick: the max count is 1, and onSelectionChanged reads only the first item
        // anyway.
        PickBridge bridge = new PickBridge();
        bridge.setMode(3)
                .setColumns(4)
                .setSpacing(1)
                .setMaxCount(1)
                .setSource(this);
        bridge.launch(this);
    }

    void resetInput(boolean focus) {
        // Text and image are cleared first. The hint is then "回复:" ("Reply:") plus replyTo's
        // nickname, or the bare prefix when replyTo is null.
        clearCommentText();
        clearImage();
        String name = replyTo != null ? replyTo.user.nickName : "";
        mCommentEt.setHint("回复:" + name);
        if (focus) {
            // Focus and the keyboard are requested on the main handler 150 ms later rather than at
            // once.
            OXBaseApplication.getMainHandler().postDelayed(() -> {
                focusAndShowKeyboard();
            }, 150);
        }
    }

    private void focusAndShowKeyboard() {
        mCommentEt.requestFocus();
        Kits.KeyBoard.show(mCommentEt);
    }

    void clearImage() {
        mImageIv.setImageDrawable(null);
        mImageCv.setVisibility(View.GONE);
        imagePath = null;
    }

    void clearCommentText() {
        mCommentEt.setText("");
    }


    @Override
    public void detachSource(Bridge bridge) {
    }

    //如果有选择图片，只允许单选
    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> items) {
        // A type 1 item with an invalid path returns early, leaving the image and button as they
        // were. An item of another type keeps the current image but still refreshes the button,
        // and so does an empty list.
        if (Kits.NonEmpty.collection(items)) {
            MediaItem item = items.get(0);
            if (item.type == 1) {
                if (!ImageUtil.isValidImage(item.path)) {
                    return;
                }
                mImageCv.setVisibility(View.VISIBLE);
                imagePath = item.path;
                LoaderFactory.getLoader().load(
                        mImageIv,
                        imagePath
                );
            }
        }
        updateSubmitEnabled();
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {

    }

    @Override
    protected void onDestroy() {
        mCommentEt.clearFocus();
        // Closes the keyboard provider opened in initView.
        keyboardProvider.close();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mCommentEt.clearFocus();
        super.onPause();
    }

    /**
     * TIE_COMMENT_DELETED is posted first. If the deleted item is this page's own comment the page
     * closes; otherwise the row holding that comment is removed. position, captured when the row
     * was bound, is not used: a reply inserted at row 1 since then has moved the rows below it.
     */
    public void removeComment(TieCmtInfo id, int position) {
        OXEvent event = OXEvent.obtain().set(EventConstant.TIE_COMMENT_DELETED, id);
        BusFactory.getBus().post(event);
        if (id.id == comment.id) {
            finish();
        } else {
            if (adapter != null) {
                // Matches by id and removes only the first hit; with no match the list is
                // unchanged but is still redrawn.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (((TieCmtInfo) adapter.getData().get(i).data).id == id.id) {
                        adapter.getData().remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getType() == EventConstant.TIE_COMMENT_REPLIED) {
            if (adapter != null) {
                // The reply is wrapped under key 1, the same key the reply delegate was registered
                // with.
                DataWrapper dataWrapper = new DataWrapper(1, (TieCmtInfo) event.getData());
                //回复成功后永远插入到第一行
                adapter.getData().add(1, dataWrapper);
                // add(1, …) needs at least one row already in the list, the comment at index 0; on
                // an empty list it throws IndexOutOfBoundsException.
                adapter.notifyItemInserted(1);
            }
        }
    }
}
