/*
 * Runs the search screen: a text field on top and two fragments stacked in one container, an
 * initial page and a world-view results page, only one of them shown at a time. A text watcher
 * tracks keyword, turning whitespace-only input into empty, and keeps the hint state current.
 * Pressing Enter submits, which switches to the results page and sends the query to both
 * fragments. searchKey, read from the launching intent or from saved state, is shown as a hint and
 * used as the query when the field is empty.
 */
package com.synolix.scaffold.search;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.CompatEditText;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.dallevex.feedback.ReportUtil;

public class SearchActivity extends OXBaseActivity implements ISearchObserver, KeyboardHeightObserver {

    @BindView(R.id.content_fl)
    FrameLayout contentFl;
    @BindView(R.id.input_container)
    View mInputContainer;
    @BindView(R.id.search_et)
    CompatEditText mSearchEt;
    @BindView(R.id.close_iv)
    ImageView mCloseIv;
    @BindView(R.id.hint_tv)
    TextView mHintTv;
    @BindView(R.id.content_ll)
    View mContentLl;

    FragmentManager fragmentManager;
    FragmentSearchInitialBase initialFragment;
    FragmentSearchWorldView detailFragment;
    /**
     * Suggested query from the "searchKey" intent extra; it is saved and restored under the same
     * key.
     */
    private String searchKey;
    /**
     * Last field text, or empty when that text is only whitespace.
     */
    private String keyword;

    @Override
    protected String getActionText() {
        return getResources().getString(R.string.cancel);
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        searchKey = bundle.getString("searchKey");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//点击输入框以外的区域时清除输入框焦点
            Rect rect = new Rect();
            mSearchEt.getGlobalVisibleRect(rect);
            // Raw coordinates are screen-based, matching the global visible rect; losing focus
            // also hides the keyboard through the focus listener.
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                mSearchEt.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        // With no back stack entries the activity really finishes; otherwise the top entry is
        // popped and the activity stays open.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            if (mSearchEt != null)
                mSearchEt.clearFocus();
            super.finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(View rootView) {
        initialFragment = OXBaseFragment.createFragment(FragmentSearchInitial.class);
        initialFragment.setObserver(this);
        detailFragment = OXBaseFragment.createFragment(FragmentSearchWorldView.class);
        fragmentManager = getSupportFragmentManager();
        // Both fragments are added once and later toggled with hide and show, so each keeps its
        // state between switches.
        fragmentManager.beginTransaction().add(R.id.content_fl, initialFragment, "initial")
                .add(R.id.content_fl, detailFragment, "detail")
                .hide(detailFragment)
                .show(initialFragment)
                .commitAllowingStateLoss();
        mSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mSearchEt.setFocusable(true);
        mSearchEt.setFocusableInTouchMode(true);
        if (Kits.NonEmpty.check(searchKey)) {
            mSearchEt.setHint(searchKey);
        }

        mSearchEt.requestFocus();
        // requestFocus runs before the focus listener is installed, so that listener does not show
        // the keyboard here; the keyboard is requested 200 ms later instead.
        mSearchEt.postDelayed(() -> showKeyboard(), 200);
        mSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateHint();
                    Kits.KeyBoard.showSoftInput(mSearchEt);
                } else {
                    updateHint();
                    Kits.KeyBoard.hideSoftInput(mSearchEt);
                }
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mCloseIv.setVisibility(View.GONE);
                } else {
                    mCloseIv.setVisibility(View.VISIBLE);
                }
                keyword = s.toString();
                // matches tests the whole string, so "   " becomes empty and submitSearch treats
                // it as no input, while "a b" is kept.
                if (keyword.matches("^\\s+$")) {
                    keyword = "";
                }
                updateHint();
            }
        });
        mSearchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP submits once per key press instead of on both the down
                // and the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    submitSearch();
                    mSearchEt.clearFocus();
                    return true;
                }
                return false;
            }
        });
        ReportUtil.reportEvent("sys/pageshow/search", "搜索页展示");
    }

    private void submitSearch() {
        // Searches when either the typed keyword or searchKey is present; otherwise it returns to
        // the initial page.
        if (Kits.NonEmpty.check(keyword)|| Kits.NonEmpty.check(searchKey)) {
            if( !Kits.NonEmpty.check(keyword)){
                // setText runs the text watcher at once, so keyword becomes searchKey before the
                // report and the searches below. For example, an empty field with searchKey "cats"
                // searches "cats".
                mSearchEt.setText(searchKey);
            }
            ReportUtil.reportEventWithParam("usr/click/searchbtn/searchpage", "点击/搜索-关键词搜索", "keyword", keyword);
            showDetail();
            detailFragment.search(keyword);
            // The initial fragment gets the field text with true as its second argument, while the
            // results fragment gets keyword.
            initialFragment.search(mSearchEt.getText().toString(), true);

        } else {
            showInitial();
        }
    }

    @OnClick(R.id.close_iv)
    void onClickClose() {
        // Clearing the text also runs the watcher, which hides this close icon and empties
        // keyword.
        mSearchEt.setText("");
        mHintTv.setVisibility(View.VISIBLE);
        showInitial();
        if (!mSearchEt.isFocused()) {
            mSearchEt.requestFocus();
        }
    }

    private void showKeyboard() {
        Kits.KeyBoard.showSoftInput(mSearchEt);
    }

    /**
     * Swaps the field's own hint and the separate hint view so that only one shows while the field
     * has focus. With text, the hint view hides; without text, it shows and the field hint is
     * blank. When the field is unfocused, visibilities stay as they were.
     */
    private void updateHint() {
        if (Kits.NonEmpty.check(searchKey)) {
            mHintTv.setText(searchKey);
        }
        if (mSearchEt.hasFocus()) {
            if (Kits.NonEmpty.check(keyword)) {
                mSearchEt.setHint(searchKey);
                mHintTv.setVisibility(View.GONE);
            } else {
                mHintTv.setVisibility(View.VISIBLE);
                mSearchEt.setHint("");
            }
        }
        // Keeps the cursor at the end of the text after any hint change.
        mSearchEt.setSelection(mSearchEt.getText().toString().length());
    }

    @Override
    protected void onPause() {
        // Null-checked because unbinding sets the field to null; clearing focus hides the keyboard
        // through the focus listener.
        if (mSearchEt != null)
            mSearchEt.clearFocus();
        super.onPause();
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
    }

    private void showDetail() {

        // Commits only when a switch is needed, avoiding a redundant transaction on repeated
        // submits.
        if (detailFragment.isHidden()) {
            fragmentManager.beginTransaction().hide(initialFragment)
                    .show(detailFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void showInitial() {
        if (initialFragment.isHidden()) {
            fragmentManager.beginTransaction().hide(detailFragment)
                    .show(initialFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("searchKey",searchKey);
    }
    @Override
    protected void onActionClick() {
        super.onActionClick();
        // Goes through the overridden finish, so the action button pops a back stack entry first
        // if one exists.
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        searchKey = intent.getStringExtra("searchKey");
    }
}
