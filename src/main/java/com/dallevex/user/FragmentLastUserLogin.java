/*
 * Shows the last signed-in user's avatar and nickname with a one-tap login button and a link to
 * phone-number login. initView reads the last user and binds the views, and initData then fills
 * them, so initData depends on initView having run first. Both actions reach the host activity
 * only when it implements ILoginHost.
 */
package com.dallevex.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synolix.ox.bean.UserBean;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.widget.CircleImageView;

public class FragmentLastUserLogin extends BaseLoginFragment implements View.OnClickListener {
    private CircleImageView avatarView;
    private TextView nickView;
    TextView loginButton;
    private UserBean userBean;
    private View otherLoginView;

    private void switchToPhoneLogin() {
        if (getActivity() instanceof ILoginHost) {
            ((ILoginHost) getActivity()).openFragment(FragmentPhoneNumInput.class, null);
        }
    }

    @Override
    public boolean isThirdLoginVisible() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LoaderFactory.getLoader().loadImage(avatarView, userBean.getFaceUrl());
        nickView.setText(userBean.getUserName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_last_user_login;
    }

    @Override
    public void initView(View root) {
        super.initView(root);

        userBean = RouteServiceManager.getUserService().getLastUser();
        otherLoginView = root.findViewById(R.id.tv_other_login);
        otherLoginView.setOnClickListener(this);
        avatarView = (CircleImageView) root.findViewById(R.id.iv_user_avatar);
        nickView = (TextView) root.findViewById(R.id.tv_nick);
        loginButton = (TextView) root.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_other_login) {
            switchToPhoneLogin();
        } else if (v.getId() == R.id.btn_login) {
            // The login button only leaves this screen through the host's goBack, and only when
            // canLogin allows it.
            if (getActivity() instanceof ILoginHost && canLogin()) {
                ((ILoginHost) getActivity()).goBack();
            }
        }
    }
}
