/*
 * Edits a worldview description of up to 3000 characters and hands it back to the caller.
 * handleIntent stores the starting text from the "desc" extra, and initView prefills from that
 * stored value, so the field is only prefilled if handleIntent has already run. The save action
 * trims the text, rejects an empty result, and returns the text under the same "desc" key with
 * RESULT_OK.
 */
package com.synolix.scaffold.worldview.create;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXToolbar;
import com.synolix.ox.ui.widget.OXDefaultTextWatcher;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

/**
 * 世界观简介编辑
 */

public class EditWorldDescActivity extends OXBaseActivity {

    @BindView(R.id.desc_et)
    EditText descEt;

    @BindView(R.id.word_num)
    TextView wordNum;

    String description;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_world_desc;
    }

    @BindView(R.id.toolbar)
    OXToolbar toolbar;

    @Override
    public void initView(View view) {
        if (Kits.NonEmpty.isNotEmptyString(description)) {
            descEt.setText(description);
            if (Kits.NonEmpty.isNotEmptyString(description)) {
                // Places the cursor after the prefilled text and shows its length in the counter,
                // e.g. a 120-character description shows 120/3000.
                descEt.setSelection(description.length());

                wordNum.setText(descEt.getText().length() + "/3000");
            }
        }
        descEt.requestFocus();

        descEt.addTextChangedListener(new OXDefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Longer input, such as a paste, is cut back to the first 3000 characters; that
                // setText fires this watcher again, which then takes the else branch and updates
                // the counter.
                if (descEt.getText().length() > 3000) {
                    descEt.setText(descEt.getText().toString()
                            .substring(0, 3000));

                } else if (descEt.getText().length() <= 0) {
                    wordNum.setVisibility(View.INVISIBLE);
                } else {
                    wordNum.setVisibility(View.VISIBLE);
                }
                wordNum.setText(descEt.getText().length() + "/3000");
            }
        });
    }

    @Override
    protected void onActionClick() {
        super.onActionClick();
        // Because the text is trimmed, whitespace-only input counts as empty and is rejected with
        // a toast.
        String descText = descEt.getText().toString().trim();
        if (Kits.Empty.isEmpty(descText)) {
            Kits.ToastUtil.showToastText("请填写世界观描述");
            return;
        }

        Kits.KeyBoard.hideSoftInput(descEt);
        descEt.clearFocus();

        Intent intent = new Intent();
        intent.putExtra("desc", descText);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        description = intent.getStringExtra("desc");

    }

    @Override
    protected String getActionText() {
        return "保存";
    }

    @Override
    protected String getMiddleTitle() {
        return "世界观简介";
    }
}
