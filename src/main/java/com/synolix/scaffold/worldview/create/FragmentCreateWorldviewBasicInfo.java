/*
 * Collects the title, description and join type for a new worldview and sends the title for
 * verification when the next button is pressed. A text watcher on the title enforces the length
 * limit and copies the trimmed text into the shared ZoneInfo. The description is edited in a
 * separate activity and returned through onActivityResult. Each edit reruns updateNextState, so
 * the next button is enabled only when both title and description are non-empty. The radio buttons
 * are kept exclusive by hand, and each maps to joinType 0, 1 or 2.
 */
package com.synolix.scaffold.worldview.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.PostZoneVerifyRsp;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXSelectTextView;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.dallevex.feedback.ReportUtil;

public class FragmentCreateWorldviewBasicInfo extends OXBaseFragment {
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.word_num)
    TextView wordNum;
    @BindView(R.id.desc_tv)
    TextView descTV;
    @BindView(R.id.radio_public_free)
    RadioButton radioPublicFree;
    @BindView(R.id.radio_public_check)
    RadioButton radioPublicCheck;
    @BindView(R.id.radio_private)
    RadioButton radioPrivate;
    @BindView(R.id.gender_radio)
    LinearLayout genderRadio;
    @BindView(R.id.next_tv)
    OXSelectTextView nextTv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Upper bound on title characters, used both to truncate the input and as the denominator of
     * the counter text.
     */
    private int maxTitleLength = 10;
    /**
     * Shared model that the watcher, the radio handlers and the description result all write into.
     * setZoneInfo can replace it.
     */
    private ZoneInfo zoneInfo = new ZoneInfo();
    private ACallbackP callback;
    /**
     * Read only in initView, so hideNextButton must be called before the view is built to have any
     * effect.
     */
    private boolean nextHidden;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_worldview_basic;
    }

    @Override
    public void initView(View root) {
      // Starts disabled because no title or description has been entered yet.
      setNextEnabled(false);
      titleEt.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
              //超出最大字数，自动截取
              if (titleEt.getText().length() > maxTitleLength) {
                  // setText re-enters this watcher with exactly maxTitleLength characters, and the
                  // nested call shows the counter. For example, pasting 13 characters keeps the
                  // first 10 and displays "10/10".
                  titleEt.setText(titleEt.getText().toString().substring(0, maxTitleLength));
              } else if (titleEt.getText().length() <= 0) {
                  wordNum.setVisibility(View.INVISIBLE);
              } else {
                  wordNum.setVisibility(View.VISIBLE);
              }
              wordNum.setText(titleEt.getText().length() + "/" + maxTitleLength);
          }

          @Override
          public void afterTextChanged(Editable s) {
              // Trimmed, so a title of only spaces stays empty and keeps the next button disabled.
              zoneInfo.title = titleEt.getText().toString().trim();
              updateNextState();
          }
      });
      descTV.setMovementMethod(new ScrollingMovementMethod());
      descTV.setOnClickListener(this::openDescEditor);
      if(nextHidden){
          nextTv.setVisibility(View.GONE);
      }
    }

    /**
     * 隐藏下一步按钮
     */
    public void hideNextButton(){
        this.nextHidden = true;
    }

    public void hideKeyboard(){
        if(titleEt.hasFocus()){
            Kits.KeyBoard.hideSoftInput(titleEt);
        }
    }

    public void setCallback(ACallbackP callback) {
        this.callback = callback;
    }

    /**
     * A null argument falls back to an empty ZoneInfo instead of storing null. The form is
     * refreshed only when a root view exists, because initData writes to bound views.
     */
    public void setZoneInfo(ZoneInfo zoneInfo) {
        if(zoneInfo == null){
            Kits.ToastUtil.showToast("参数错误");
            this.zoneInfo = new ZoneInfo();
        }else {
            this.zoneInfo = zoneInfo;
        }
        if(getRootView() != null){
            initData(null);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (zoneInfo != null) {
            // The description is set before the title because setting the title fires the
            // watcher's updateNextState, which needs the description already in place.
            descTV.setText(zoneInfo.description);
            titleEt.setText(zoneInfo.title);
            // Clears all three buttons first, so a joinType other than 0, 1 or 2 leaves none of
            // them checked.
            clearJoinTypeChecks();
            switch (zoneInfo.joinType) {
                case 0:
                    radioPublicFree.setChecked(true);
                    break;
                case 1:
                    radioPublicCheck.setChecked(true);
                    break;
                case 2:
                    radioPrivate.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used in openDescEditor. A result without data leaves
        // the description unchanged.
        if (requestCode == 100 && data != null) {
            zoneInfo.description = data.getStringExtra("desc");
            descTV.setText(zoneInfo.description);
            updateNextState();
        }
    }

    private void updateNextState(){
        // Both fields must be non-empty. For example, if the title is set but the description is
        // missing, the button stays disabled.
        boolean enable = Kits.NonEmpty.isNonEmpty(zoneInfo.description) && Kits.NonEmpty.isNonEmpty(zoneInfo.title);
        if(enable){
            setNextEnabled(true);
        }else{
            setNextEnabled(false);
        }
    }

    private void setNextEnabled(boolean b){
        nextTv.setChoosed(b);
        // Swaps between the two rounded backgrounds so the button's look follows its enabled
        // state.
        nextTv.setBackground(getResources().getDrawable(b ? R.drawable.bg_round_rect_corner_20_fill_ffa1ce : R.drawable.bg_round_rect_corner_20_fill_f6f7fb, null));
        nextTv.setEnabled(b);
    }

    private void openDescEditor(View v){
        Intent intent = new Intent(getContext(), EditWorldDescActivity.class);
        // Passes the current description under the same "desc" key that onActivityResult reads
        // back.
        intent.putExtra("desc", zoneInfo.description);
        startActivityForResult(intent, 100);

    }

    private void clearJoinTypeChecks() {
        radioPrivate.setChecked(false);
        radioPublicCheck.setChecked(false);
        radioPublicFree.setChecked(false);
    }

    private void submitZone() {
        // Without a creator (no OC selected) the parent's "请先创建OC" is shown and nothing is
        // sent. On success the callback gets null, and on error the server message is shown.
        if (zoneInfo.creator == null) {
            Kits.ToastUtil.showToast("请先创建OC");
            return;
        }
        // Only the creator id and title are sent. The request is bound to the host activity's
        // lifecycle.
        RxThreadUtil.bindToLifecycle(OcLiveApi.postZoneVerify2(zoneInfo.creator.id, zoneInfo.title), this.getActivity())
                .subscribe(new ArkObserver<PostZoneVerifyRsp>() {
                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        Kits.ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(PostZoneVerifyRsp response) {
                        if (callback != null) {
                            callback.accept(null);
                        }
                    }
                });
    }



    @OnClick({R.id.radio_public_free, R.id.radio_public_check, R.id.radio_private, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio_public_free:
                // RadioButtons outside a RadioGroup don't uncheck each other, so each branch
                // clears all three before checking its own.
                clearJoinTypeChecks();
                radioPublicFree.setChecked(true);
                // The values 0, 1 and 2 mirror the switch in initData, so a restored ZoneInfo
                // checks the same button again.
                zoneInfo.joinType = 0;
                break;
            case R.id.radio_public_check:
                clearJoinTypeChecks();
                radioPublicCheck.setChecked(true);
                zoneInfo.joinType = 1;
                break;
            case R.id.radio_private:
                clearJoinTypeChecks();
                radioPrivate.setChecked(true);
                zoneInfo.joinType = 2;
                break;
            case R.id.next_tv:
                ReportUtil.reportEvent("usr/click/next/basicinfo","点击/世界观创建页/基本信息步骤/下一步按钮");
                submitZone();
                break;
        }
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        ReportUtil.reportEvent("sys/pageshow/basicinfo","展现/世界观创建页/基本信息填写页面");
    }
}
