/*
 * Lets the user edit their nickname. The text field is filled from the login service's stored
 * user, and the delete icon empties it. The toolbar action submits the trimmed text; empty text
 * only shows a toast. Otherwise the text is sent to the nickname update API. When the response's
 * base code is 200, the new name is written into the stored user and saved, the result is set to
 * 88 and the screen closes; FragmentPersonalCenter checks for 88 under request 10.
 */
package com.synolix.scaffold.personalcenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.UserRsp;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;

public class EditNickNameActivity extends OXBaseActivity {
    @BindView(R.id.nickname_et)
    EditText nickNameEt;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public void initView(View bundle) {
        // The starting text is the name the login service has saved, so saving without edits
        // resends the same name.
        nickNameEt.setText(RouteServiceManager.getLoginService().getUser().getUserName());
        View toolBar = findViewById(R.id.toolbar);
        if(toolBar != null){
            toolBar.setBackgroundColor(Color.WHITE);
        }
        // Clearing only empties the field; saving the empty field is then refused in
        // onActionClick.
        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nickNameEt.setText("");
            }
        });
        TextView actionTextView = findViewById(R.id.action_tv);
        if(actionTextView != null){
            actionTextView.setTextColor(0xffffa1ce);
        }
    }

    @Override
    protected void onActionClick() {
        // Trimming means a field holding only spaces counts as empty, and the trimmed value is
        // both sent and stored.
        final String nickNameText = nickNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nickNameText)) {
            Kits.ToastUtil.showToast("昵称不能为空");
        } else {
            RxThreadUtil.autoDispose(OcLiveApi.updateNickName2( nickNameText), this)
                    .subscribe(new ArkObserver<UserRsp>() {
                        @Override
                        public void handleError(int code,String msg) {
                            // An error code of 999 ends handling silently; any other code shows
                            // "失败：" followed by the message.
                            if(code==999){
                                return;
                            }
                            Kits.ToastUtil.showToast("失败："+msg);
                        }

                        @Override
                        public void onSuccess(UserRsp userRsp) {
                            // A call can succeed at the transport level and still carry a non-200
                            // base code; then the server's message is shown and the screen stays
                            // open for another try.
                            if (userRsp.getBaseRsp().getCode() == 200){
                                UserBean userBean = RouteServiceManager.getLoginService().getUser();
                                userBean.setUserName(nickNameText);
                                RouteServiceManager.getLoginService().saveUser(userBean);
                                // The fragment reloads the nickname from the saved user only when
                                // it sees this result code for its request 10.
                                setResult(88);
                                finish();
                            } else {
                                Kits.ToastUtil.showToast(userRsp.getBaseRsp().getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    protected String getActionText() {
        return "保存";
    }

    @Override
    protected String getMiddleTitle() {
        return "编辑昵称";
    }
}
