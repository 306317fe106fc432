/*
 * Shows a dialog for publishing a first post as the currently selected character, with a greeting,
 * a text box, a publish button and a close button. onContentViewCreated must run first: it finds
 * the text box, wires both buttons and starts the keyboard height provider, which then calls
 * onKeyboardHeightChanged to lift the root layout above the keyboard. Publishing reports a click
 * event, shows a loading dialog and sends the typed text (or a default text) with the character's
 * hdUrl as the single image. On success it posts POST_PUBLISHED on the event bus and closes both
 * dialogs. onDestroy closes the keyboard provider.
 */
package com.synolix.scaffold.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostUserTrendsRsp;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.KeyboardHeightProvider;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PostGuideDialog extends FragmentDialog implements KeyboardHeightObserver {
    /**
     * Filled from R.id.root by PostGuideDialog_ViewBinding rather than by findViewById; it is the
     * view shifted up for the keyboard.
     */
    @BindView(R.id.root)
    ConstraintLayout rootview;
    /**
     * Null until onContentViewCreated assigns it, so publishPost relies on the content view having
     * been created.
     */
    private EditText editTv;
    /**
     * Created and started in onContentViewCreated and closed in onDestroy.
     */
    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    protected int getContentLayoutId() {
        return R.layout.post_guide_dialog;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    private void onPublishClick(View v) {
        publishPost();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Reports the click before anything else, so the event is counted even when no character is
     * selected and the dialog just closes.
     */
    private void publishPost() {
        ReportUtil.reportEvent("usr/click/post/newreports", "点击/新人报道弹窗/发送帖子");
        OrganicCharacterInfo info = OcManager.getInstance().getSelectedOc();
        if (info == null) {
            dismiss();
            return;
        }
        // Shown before the request starts and dismissed in both the error and the success
        // callback.
        final MaterialLoadingDialog loadingDialog = new MaterialLoadingDialog(getActivity(), true, "稍等...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Trimming makes whitespace-only input count as empty, so it also gets the default text.
        String content = editTv.getText().toString().trim();
        // Fall back to a default greeting when nothing was typed
        if (Kits.Empty.check(content)) {
            content = "第一次来OCLive，想问问大家对我的第一印象是怎么样的？";
        }

        // The post carries exactly one image, the selected character's hdUrl.
        List<String> idList = new ArrayList<>();
        idList.add(info.hdUrl);

        // autoDispose ties the subscription to the activity returned by getActivity().
        RxThreadUtil.autoDispose(OcLiveApi.postUserTrendsGlobal(info.id, 0L, content, idList, true, true, new ArrayList<>()),
                getActivity()).subscribe(new ArkObserver<PostUserTrendsRsp>() {
            @Override
            public void handleError(int errCode, String msg) {
                // On failure only the loading dialog closes, so the guide dialog stays open with
                // the typed text for another attempt.
                loadingDialog.dismiss();
                Kits.ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(@NotNull PostUserTrendsRsp rsp) {
                // The event is posted before either dialog closes, carrying the response's
                // objectContent under POST_PUBLISHED.
                BusFactory.getBus().post(OXEvent.newEvent().put(EventConstant.POST_PUBLISHED, rsp.objectContent));
                loadingDialog.dismiss();
                PostGuideDialog.this.dismiss();
            }
        });
    }

    @Override
    protected boolean isDismissOnTouchOutside() {
        // Returning false keeps outside taps from closing the dialog; the close button or a
        // successful publish dismisses it.
        return false;
    }

    @Override
    protected void onContentViewCreated(View v) {
        editTv = v.findViewById(R.id.edit_tv);
        v.findViewById(R.id.publish_tv).setOnClickListener(view -> onPublishClick(view));
        v.findViewById(R.id.close_iv).setOnClickListener(view -> onCloseClick(view));
        OrganicCharacterInfo info = OcManager.getInstance().getSelectedOc();
        final TextView tip1Tv = v.findViewById(R.id.tip_tv_1);
        // With no selected character the greeting falls back to the fixed text without a nickname.
        tip1Tv.setText(info != null ? "你好，" + info.getNickName() : "你好");

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        // From here on, keyboard height changes are delivered to onKeyboardHeightChanged on this
        // dialog.
        keyboardHeightProvider.show();
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A negative translation moves the root up by the keyboard height, e.g. a height of 800 px
        // gives translationY -800. A height of 0 returns it to its laid-out position.
        rootview.setTranslationY(-height);
    }

    @Override
    public void onDestroy() {
        // The provider is closed before the superclass tears the dialog down, so no further height
        // callbacks reach this dialog.
        keyboardHeightProvider.close();
        super.onDestroy();
    }
}
