/*
 * Edits the name and description of a ZoneAttachInfo passed in as the "attachInfo" extra and
 * returns the edited object under the same key. handleIntent also reads optional hint texts and a
 * screen title. initView prefills the fields and installs watchers that write each trimmed edit
 * straight back into attachInfo, so the save action only has to validate the object and return it.
 * The name is limited to 10 characters, with a counter beside it.
 */
package com.synolix.scaffold.worldview.create;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.oclive.ZoneAttachInfo;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXToolbar;
import com.synolix.ox.ui.widget.OXDefaultTextWatcher;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

/**
 * 世界观 身份设定
 */
public class EditWorldIDDescActivity extends OXBaseActivity {

    @BindView(R.id.desc_et)
    EditText descEt;

    @BindView(R.id.word_num)
    TextView wordNum;

    @BindView(R.id.title_et)
    EditText titleEt;

    @BindView(R.id.toolbar)
    OXToolbar toolbar;
    private ZoneAttachInfo attachInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_world_id_desc;
    }

    private String nameHint;
    private String descHint;
    private String title;

    @Override
    protected String getMiddleTitle() {
        // Falls back to the default title when no "title" extra was supplied.
        return Kits.NonEmpty.isNotEmptyString(title) ? title : "身份设定";
    }

    @Override
    public void initView(View view) {

        if (attachInfo == null) {
            finish();
        }

        // Prefills the fields and the counter from the incoming object; the description is fully
        // selected so that typing replaces it.
        if (Kits.NonEmpty.isNonNull(attachInfo)) {

            titleEt.setText(attachInfo.name);
            wordNum.setText(titleEt.getText().length() + "/10");

            descEt.setText(attachInfo.description);
            descEt.selectAll();
        }

        // Hints replace the layout defaults only when the caller passed non-empty ones.
        if (Kits.NonEmpty.isNotEmptyString(nameHint)) {
            titleEt.setHint(nameHint);
        }

        if (Kits.NonEmpty.isNotEmptyString(descHint)) {
            descEt.setHint(descHint);
        }

        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A name over 10 characters is cut back to its first 10, e.g. pasting a
                // 14-character name keeps characters 0 to 9. The counter is hidden while the field
                // is empty.
                if (titleEt.getText().length() > 10) {
                    titleEt.setText(titleEt.getText().toString()
                            .substring(0, 10));
                } else if (titleEt.getText().length() <= 0) {
                    wordNum.setVisibility(View.INVISIBLE);
                } else {
                    wordNum.setVisibility(View.VISIBLE);
                }
                wordNum.setText(titleEt.getText().length() + "/" + 10);

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The name is stored trimmed, so a name of only spaces becomes empty and fails the
                // check in onActionClick.
                String title = titleEt.getText().toString().trim();
                attachInfo.name = title;
            }
        });


        descEt.addTextChangedListener(new OXDefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String desc = descEt.getText().toString().trim();
                attachInfo.description = desc;
            }
        });

    }

    @Override
    protected void onActionClick() {
        super.onActionClick();

        // Both checks read attachInfo, which the watchers keep in sync, rather than the EditTexts;
        // a prefilled value that was never edited still passes because the watchers were added
        // after the prefill.
        if (Kits.Empty.isEmpty(attachInfo.name)) {
            Kits.ToastUtil.showToastText("请填写名称");
            return;
        }

        if (Kits.Empty.isEmpty(attachInfo.description)) {
            Kits.ToastUtil.showToastText("请填写描述");
            return;
        }

        Kits.KeyBoard.hideSoftInput(descEt);
        descEt.clearFocus();

        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("attachInfo", (Parcelable) attachInfo);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

        attachInfo = intent.getParcelableExtra("attachInfo");

        nameHint = intent.getStringExtra("nameHint");
        descHint = intent.getStringExtra("descHint");
        title = intent.getStringExtra("title");

    }

    @Override
    protected String getActionText() {
        return "保存";
    }
}
