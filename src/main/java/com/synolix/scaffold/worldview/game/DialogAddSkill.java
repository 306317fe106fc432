/*
 * Dialog for adding or editing a title or a skill entry: the user types a name and a grade, which
 * are checked and handed to the caller's callback. The caller sets the callback and any prefill
 * texts before the content is built, because onContentViewCreated copies nameText and gradeText
 * into the fields. Mode 0 selects the title labels and a 6-character name limit; any other mode
 * selects the skill labels and a limit of 10. A keyboard-height provider started with the content
 * moves the view up while the keyboard shows, and onDestroy closes it.
 */
package com.synolix.scaffold.worldview.game;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackPQ;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.KeyboardHeightProvider;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class DialogAddSkill extends FragmentDialog implements KeyboardHeightObserver {

    @BindView(R.id.tv_done)
    TextView doneTv;
    @BindView(R.id.value1)
    EditText nameTv;
    @BindView(R.id.value2)
    EditText gradeTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.key1)
    TextView keyTv;
    @BindView(R.id.input_num1)
    TextView inputNumTv;
    private ACallbackPQ<Integer, String> callback10;
    private KeyboardHeightProvider keyboardProvider;
    private int mode;
    private String gradeText;
    private String nameText;
    private boolean isAdd;

    public DialogAddSkill(int mode, boolean isAdd) {
        this.mode = mode;
        this.isAdd = isAdd;
    }


    /**
     * Validates before forwarding: a callback must be set, both trimmed fields must be non-empty,
     * and the grade must parse to an int in 1..20. For example, "0", "21" or "abc" all show the
     * grade-range toast, while "5" with name "Mage" calls callback10.call(5, "Mage").
     */
    private void submit(View view) {
        String name = nameTv.getText().toString().trim();
        String groupStr = gradeTv.getText().toString().trim();
        if (callback10 != null && Kits.NonEmpty.isNotEmpty(name) && Kits.NonEmpty.isNotEmpty(groupStr)) {
            try {
                int gradeInt = Integer.parseInt(groupStr);
                if (gradeInt > 0 && gradeInt <= 20) {
                    callback10.call(gradeInt, name);
                } else {
                    Kits.ToastUtil.showToast("等级必须是1-20");
                }
            } catch (NumberFormatException e) {
                Kits.ToastUtil.showToast("等级必须是1-20");
            }

        } else {
            Kits.ToastUtil.showToast("内容不能为空");
        }
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_add_skill;
    }

    @Override
    protected void onContentViewCreated(@NonNull View contentView) {
        super.onContentViewCreated(contentView);
        titleTv.setText((isAdd ? "增加" : "编辑") + (mode == 0 ? "称号" : "技能内容"));
        keyTv.setText(mode == 0 ? "等级称号" : "行为名称");
        nameTv.setHint("");
        // The same limit feeds both the LengthFilter, which stops input past it, and the counter,
        // which starts at e.g. "0/6".
        final int lengthLimit = mode == 0 ? 6 : 10;
        inputNumTv.setText("0/" + lengthLimit);
        InputFilter lengthFilter = new InputFilter.LengthFilter(lengthLimit);
        nameTv.setFilters(new InputFilter[]{lengthFilter});
        nameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the chars of the current text, the same measure LengthFilter uses, so the
                // counter cannot pass the limit.
                inputNumTv.setText(s.toString().length() + "/" + lengthLimit);
            }
        });
        // Set after the watcher is attached so that prefilled text also updates the counter; a
        // null nameText leaves the field empty.
        nameTv.setText(nameText);
        gradeTv.setText(gradeText);
        keyboardProvider = new KeyboardHeightProvider(getActivity());
        keyboardProvider.setKeyboardHeightObserver(this);
        keyboardProvider.show();
        doneTv.setOnClickListener(view -> submit(view));
    }

    // Lift the dialog content above the soft keyboard
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        getContentView().setTranslationY(-height);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Kits.KeyBoard.hideSoftInput(getActivity());
        keyboardProvider.close();
    }

    public void setCallback(ACallbackPQ<Integer, String> callback) {
        callback10 = callback;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }
}
