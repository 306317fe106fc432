/*
 * Screen for creating or editing one story, switching between a read-only view panel and an edit
 * panel. A StoryInfo passed through start arrives in handleIntent and opens in view mode with its
 * text filled in; without one the screen opens in edit mode. Focusing either field switches to
 * edit mode, text changes keep save enabled only while some text exists, and saving goes to
 * NewStoryPresenter, which reads the fields and story directly. Back asks for confirmation while
 * the edit panel shows text.
 */
package com.synolix.scaffold.story;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.StoryInfo;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.ui.ExitEditDialog;

public class NewStoryActivity extends OXBaseActivity<NewStoryPresenter> {
    @BindView(R.id.view_fl)
    FrameLayout mViewFl;
    @BindView(R.id.edit_fl)
    FrameLayout mEditFl;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.title_et)
    EditText mTitleEt;
    @BindView(R.id.content_et)
    EditText mContentEt;

    /**
     * Null for a new story; set from the intent and replaced by NewStoryPresenter.loadStory after
     * each save, so a second save updates the same story instead of posting another.
     */
    StoryInfo story;

    private void updateSaveState() {
        mSaveTv.setEnabled(hasContent());
    }

    private void showEditMode() {
        mViewFl.setVisibility(View.GONE);
        mEditFl.setVisibility(View.VISIBLE);
    }

    private void showViewMode() {
        mViewFl.setVisibility(View.VISIBLE);
        mEditFl.setVisibility(View.GONE);
    }

    /**
     * The cast picks the Parcelable overload of putExtra; the key must be the same extraKey that
     * handleIntent reads.
     */
    public static void start(Context context, StoryInfo item) {
        Intent intent = new Intent(context, NewStoryActivity.class);
        intent.putExtra(extraKey, (Parcelable) item);
        context.startActivity(intent);
    }

    /**
     * True when either field has at least one character; whitespace counts as content.
     */
    private boolean hasContent() {
        return mTitleEt.length() > 0 || mContentEt.length() > 0;
    }

    @Override
    public NewStoryPresenter getPresenter() {
        return new NewStoryPresenter();
    }

    @Override
    public void initView(View view) {
        mTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveState();
            }
        });
        // Gaining focus switches to edit mode, which is how a loaded story becomes editable;
        // losing focus hides the keyboard for that field.
        mTitleEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Kits.KeyBoard.hideSoftInput(v);
                } else {
                    showEditMode();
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
                updateSaveState();
            }
        });
        mContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Kits.KeyBoard.hideSoftInput(v);
                } else {
                    showEditMode();
                }
            }
        });

        // The watchers are attached before setText, so filling in a story already updates the save
        // state; the explicit call afterwards covers the new-story case, where no text is set and
        // save starts disabled.
        if (story != null) {
            showViewMode();
            mTitleEt.setText(story.title);
            mContentEt.setText(story.content);
        } else {
            showEditMode();
        }
        updateSaveState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_story;
    }

    @Override
    public void onBackPressed() {
        // Open dialogs and back-stack fragments get the default back handling first, so they close
        // instead of prompting.
        if (isDialogShowing() || getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }

        // hasContent checks for any text, not for changes, so an untouched story still prompts
        // once its edit panel is open; confirming the ExitEditDialog finishes the activity.
        if (mEditFl.getVisibility() == View.VISIBLE && hasContent()) {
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

    @OnClick(R.id.cancel_tv)
    void onClickCancel(View view) {
        onBackPressed();
    }

    @OnClick(R.id.back_iv)
    void onClickBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.share_iv)
    void onClickShare(View view) {
        if (story != null) {
            ShareStoryActivity.loadAndOpen(this, story);
        }
    }

    @OnClick(R.id.save_tv)
    void onClickSave(View view) {
        // Clearing focus fires the focus listeners, which hide the keyboard before the presenter
        // shows its loading dialog.
        mTitleEt.clearFocus();
        mContentEt.clearFocus();
        getCurrentPresenter().save();
    }

    @Override
    protected void onDestroy() {
        mTitleEt.clearFocus();
        mContentEt.clearFocus();
        super.onDestroy();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        story = intent.getParcelableExtra(extraKey);
    }
}
