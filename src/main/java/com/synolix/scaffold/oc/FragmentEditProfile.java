/*
 * Edits a character's nickname and gender, starting from the KEY_NICK and KEY_SEX arguments.
 * Gender is kept in sex as 1, 2 or 3 for male, female or unknown, and the name is changed through
 * an InputNameDialog. The save button only signals the callback; the caller reads the result
 * through getSex and getNickName.
 */
package com.synolix.scaffold.oc;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.dallevex.feedback.ReportUtil;

public class FragmentEditProfile extends OXBaseFragment {

    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.male_rb)
    RadioButton mMaleRb;
    @BindView(R.id.female_rb)
    RadioButton mFemaleRb;
    @BindView(R.id.unknown_rb)
    RadioButton mUnknownRb;
    @BindView(R.id.rg_gender)
    RadioGroup mGenderRg;

    /**
     * Defaults to male when there are no arguments or no KEY_SEX value.
     */
    private int sex = 1;

    private String nickName;

    /**
     * Invoked with no arguments once save passes the empty-name check.
     */
    ACallback callback;

    public int getSex() {
        return sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCallback(ACallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            nickName = getArguments().getString("KEY_NICK");
            sex = bundle.getInt("KEY_SEX", 1);
        }
        mNameTv.setText(nickName);
        // Male is checked first so the group has a selection; the check below then moves it to the
        // stored value.
        mMaleRb.setChecked(true);
        // Set before the check below, so that check also normalises sex: a stored 0, for example,
        // checks unknown_rb, and the listener turns it into 3.
        mGenderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == R.id.male_rb) {
                    sex = 1;
                } else if (id == R.id.female_rb) {
                    sex = 2;
                } else {
                    sex = 3;
                }
            }
        });
        if (sex == 1) {
            mGenderRg.check(R.id.male_rb);
        } else if (sex == 2) {
            mGenderRg.check(R.id.female_rb);
        } else {
            mGenderRg.check(R.id.unknown_rb);
        }

        ReportUtil.reportEvent("sys/pageshow/identity/oc",
                "展现/OCtab/编辑OC/编辑身份信息");
    }

    @OnClick(R.id.name_tv)
    void onClickName(View view) {
        Bundle bundle = new Bundle();
        // The dialog gets the current name under "name"; a submitted name updates both the field
        // and the label.
        bundle.putString("name", mNameTv.getText().toString());
        InputNameDialog dialog = new InputNameDialog();
        dialog.setArguments(bundle);
        dialog.setSubmitCallback(new ACallbackP<String>() {
            @Override
            public void accept(String name) {
                nickName = name;
                mNameTv.setText(name);
            }
        });
        dialog.showDialog(getActivity());
    }

    @OnClick(R.id.save_tv)
    void onClickNext(View view) {
        // An empty nickname blocks the save with a toast and the callback is not called.
        if (Kits.Empty.check(nickName)) {
            Kits.ToastUtil.show("昵称不能为空");
            return;
        }
        if (callback != null) {
            callback.call();
        }
    }

}
