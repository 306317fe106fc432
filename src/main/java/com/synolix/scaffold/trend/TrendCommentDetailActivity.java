/*
 * Shows one comment and its replies in a refreshable list, with an input bar for replying with
 * text and at most one image. handleIntent reads the comment and an optional character from the
 * intent. initView wires the list delegates, keyboard tracking and the default reply target, and
 * initData starts the first refresh. setReplyTarget keeps at most one of replyToComment and
 * replyToReply set, and row click listeners change them. Deletes and new replies arrive as method
 * calls or bus events that edit the adapter's item list in place.
 */
package com.synolix.scaffold.trend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.duowan.oclive.CmtInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ReplyInfo;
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
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.util.LoginHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class TrendCommentDetailActivity extends OXBaseActivity<TrendCommentDetailPresenter>
        implements KeyboardHeightObserver, IPickSource {
	@BindView(R.id.oc_iv)
	ImageView mOcIv;
	@BindView(R.id.recycler_view)
	 RecyclerView recyclerView;
	@BindView(R.id.refresh_layout)
	SinkRefreshLayout sinkRefreshLayout;

	@BindView(R.id.input_container)
	ConstraintLayout mInputContainer;
	@BindView(R.id.comment_et)
	EditText mCommentEt;
	@BindView(R.id.image_cv)
	CardView mImageCv;
	@BindView(R.id.image_iv)
	ImageView mImageIv;
	@BindView(R.id.submit_tv)
	TextView mSubmitTv;

	private MultiStyleAdapter adapter;
	private KeyboardHeightProvider keyboardProvider;
	private CmtInfo commentInfo;
	/**
	 * Holds the path of the picked image; null means no image, and null together with empty text
	 * disables submit.
	 */
	String imagePath;
	/**
	 * Holds the comment being answered; setReplyTarget nulls it when a reply becomes the target.
	 */
	CmtInfo replyToComment;
	/**
	 * Holds the reply being answered; setReplyTarget nulls it when a comment becomes the target.
	 */
	ReplyInfo replyToReply;

	@OnClick(R.id.picker_iv)
	void clickPickImage(View view) {
		// Sets up the picker for a single item; this activity, as the IPickSource, receives the
		// result in onSelectionChanged.
		PickBridge bridge = new PickBridge();
		bridge.setMode(3)
				.setColumns(4)
				.setSpacing(1)
				.setMaxCount(1)
				.setSource(this);
		bridge.launch(this);
	}
	@OnClick(R.id.del_image_iv)
	void clickDelImage(View view) {
		clearImageSelection();
		updateSubmitEnabled();
	}

	@OnClick(R.id.submit_tv)
	void clickSubmit(View view) {
		// 如果有图片或者文本内容，则进行评论 ；
		mCommentEt.clearFocus();
		// The submit is rejected only when both are empty, so text alone, an image alone, or both
		// are accepted.
		if (imagePath == null && mCommentEt.length() == 0) {
			Kits.ToastUtil.show("评论内容不可以为空");
			return;
		}

		// The presenter submits only when the login check passes.
		if (LoginHelper.checkLogin(this, 11)) {
			presenter().submitComment();
		}
	}

	private void updateSubmitEnabled() {
		mSubmitTv.setEnabled(imagePath != null || mCommentEt.length() > 0);
	}


	private void focusAndShowKeyboard() {
		mCommentEt.requestFocus();
		Kits.KeyBoard.showKeyboard(mCommentEt);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_comment_detail;
	}

	@Override
	protected String getMiddleTitle() {
		return "评论详情";
	}

	@Override
	public void initView(View rootView) {
		// Any loss of focus hides the keyboard, so the clearFocus() calls elsewhere also hide it.
		mCommentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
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
				// Keeps the submit button's enabled state in step with every text edit.
				updateSubmitEnabled();
			}
		});

		// Key 0 renders comment rows and key 1 renders reply rows; each item in the list must
		// match one of them.
		adapter = new MultiStyleAdapter(this, presenter());
		adapter.registerDelegate(0, new CommentItemDelegate(this));
		adapter.registerDelegate(1, new ReplyItemDelegate(this));
		adapter.attachRecyclerView(recyclerView)
				.attachRefreshLayout(sinkRefreshLayout)
				.setRefreshEnabled(true)
				.setup();

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(mLayoutManager);

		// Keyboard height reports drive onKeyboardHeightChanged; the provider is closed in
		// onDestroy.
		keyboardProvider = new KeyboardHeightProvider(this);
		keyboardProvider.setKeyboardHeightObserver(this);
		keyboardProvider.show();

		// The default target is the opened comment itself, with its author's name in the hint and
		// no focus or keyboard.
		replyToComment = commentInfo;
		setReplyTarget(false, false);
		updateSubmitEnabled();
        ReportUtil.reportEvent("sys/pageshow/comment/world","展现/世界/动态详情页/评论详情页");
        loadOcAvatar();
	}

	private void loadOcAvatar() {
		OrganicCharacterInfo ocInfo = resolveOcInfo();
		if(ocInfo != null){
			// Picks the avatar by priority: the watermarked hd image if its URL is non-empty, else
			// the original hd image if present, else faceUrl, each resized with MODE_72_72.
			String thumb = OssImageUtil.buildResizeUrl(ocInfo.faceUrl, OssImageUtil.Mode.MODE_72_72);
			if(ocInfo.origImgInfo != null){
				thumb = OssImageUtil.buildResizeUrl(ocInfo.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
			}
			if(ocInfo.waterImgInfo != null && !Kits.Empty.check(ocInfo.waterImgInfo.hdUrl)){
				thumb = OssImageUtil.buildResizeUrl(ocInfo.waterImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72);
			}
			LoaderFactory.getLoader().loadImage(mOcIv, thumb);
		}else{
			// With no character at all, it falls back to the bundled default icon.
			mOcIv.setImageResource(R.drawable.icon_oc_default);
		}
	}

	@Override
	public TrendCommentDetailPresenter getPresenter() {
		// The presenter is built from commentInfo, which handleIntent fills; before that call,
		// commentInfo is null.
		return new TrendCommentDetailPresenter(commentInfo);
	}

	@Override
	public void onKeyboardHeightChanged(int height, int orientation) {
		// Lifts the input bar by the keyboard height; for example, a height of 800 gives
		// translationY -800, and 0 puts it back.
		mInputContainer.setTranslationY(-height);
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(OXEvent aliveEvent) {
		if (aliveEvent.getId() == EventConstant.REPLY_ADDED) {
			if (adapter != null) {
				// The cast assumes REPLY_ADDED events carry a ReplyInfo.
				DataWrapper replyData = new DataWrapper(1, (ReplyInfo) aliveEvent.getData());
				// 新回复插入到评论（第0项）之后
				adapter.getItems().add(1, replyData);
				// Example: a comment plus three replies grows to 5 items, and rows 2 to 4 (count 5
				// - 2 = 3) are rebound.
				adapter.notifyItemInserted(1);
				// Rows after the new one shifted down, so rebind them to refresh their positions.
				adapter.notifyItemRangeChanged(2, adapter.getItems().size() - 2);
			}
		}else if(aliveEvent.getId() == EventConstant.OC_CHANGED){
			// Reloads the avatar when the current character changes; an ocInfo from the intent
			// still wins in resolveOcInfo.
			loadOcAvatar();
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing focus hides the keyboard before the height provider is closed.
		mCommentEt.clearFocus();
		keyboardProvider.close();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mCommentEt.clearFocus();
		super.onPause();
	}

	@Override
	protected void handleIntent(Intent intent) {
		super.handleIntent(intent);
		// Reads the same keys that start() writes; ocInfo may be null, in which case resolveOcInfo
		// falls back to OcManager.
		commentInfo = intent.getParcelableExtra(extraKey);
		ocInfo = intent.getParcelableExtra("ocInfo");
	}

	public static void start(Context ctx, CmtInfo commentInfo, OrganicCharacterInfo ocInfo) {
		Intent intent = new Intent(ctx, TrendCommentDetailActivity.class);
		// The Parcelable casts pick the Parcelable overload of putExtra, matching
		// getParcelableExtra in handleIntent.
		intent.putExtra(extraKey, (Parcelable) commentInfo);
		intent.putExtra("ocInfo", (Parcelable) ocInfo);
		ctx.startActivity(intent);
	}

	public void deleteComment(CmtInfo commentInfo, int position) {
		// The event is posted for any comment, but the screen closes only when the deleted
		// comment's id equals the opened one's.
		BusFactory.getBus().post(OXEvent.create().of(EventConstant.COMMENT_DELETED, commentInfo));
		// 如果删除的为当前评论，则关闭；
		if (commentInfo.id == this.commentInfo.id) {
			finish();
		}
	}

	public void deleteReply(ReplyInfo replyInfo, int position) {
		// Removes the row at the position captured at bind time, then redraws all rows so every
		// listener is rebuilt with current positions.
		BusFactory.getBus().post(OXEvent.create().of(EventConstant.REPLY_DELETED, replyInfo));
		if (adapter != null) {
			adapter.getItems().remove(position);
			adapter.notifyDataSetChanged();
		}
	}

	void clearCommentInput() {
		mCommentEt.setText("");
	}

	void clearImageSelection() {
		mImageIv.setImageDrawable(null);
		mImageCv.setVisibility(View.GONE);
		imagePath = null;
	}

	/**
	 * When isReplyTrendComment is true, the target is replyToReply; when false, it is
	 * replyToComment. In both cases the text and image are cleared, the other target is nulled,
	 * and the hint becomes "回复:" plus the target author's nickname, or just "回复:" when the target
	 * is null.
	 */
	void setReplyTarget(boolean focus, boolean isReplyTrendComment) {
		clearCommentInput();
		clearImageSelection();
		if (isReplyTrendComment) {
			replyToComment = null;
			String nickName = replyToReply != null ? replyToReply.ocInfo.nickName : "";
			mCommentEt.setHint("回复:" + nickName);
		}else{
			replyToReply = null;
			String nickName = replyToComment != null ? replyToComment.ocInfo.nickName : "";
			mCommentEt.setHint("回复:" + nickName);
		}
		if (focus) {
			// Focus and the keyboard are requested 150 ms later on the main thread.
			OXBaseApplication.getMainHandler().postDelayed(
					()-> focusAndShowKeyboard(), 150
			);
		}
	}

	/**
	 * Holds the character from the intent; when set, it overrides OcManager's current character
	 * for ownership checks and the avatar.
	 */
	OrganicCharacterInfo ocInfo = null;
	OrganicCharacterInfo resolveOcInfo(){
		if(ocInfo != null){
			return ocInfo;
		}
		return OcManager.getInstance().getCurrentOc();
	}

	@Override
		public boolean needsEventBus() {
		return true;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// adapter is created in initView, so this must run after initView.
		adapter.refresh();
	}

	@Override
	public void detachSource(Bridge bridge) {

	}

	@Override
	public void onSelectionChanged(PickBridge bridge, List<MediaItem> selected) {
		// Only the first selected item is used; an empty selection leaves any earlier image in
		// place.
		if(Kits.NonEmpty.check(selected)){
			MediaItem item = selected.get(0);
			// Items of type 1 that fail ImageUtil.checkImage are dropped, and the early return
			// skips the submit-state update.
			if(item.type == 1){
				if(!ImageUtil.checkImage(item.path)){
					return;
				}
				mImageCv.setVisibility(View.VISIBLE);
				imagePath = item.path;
				LoaderFactory.getLoader().loadImage(mImageIv, imagePath);
			}
		}
		updateSubmitEnabled();
	}

	@Override
	public void onPreviewPositionChanged(PreviewBridge bridge, int position) {

	}
}
