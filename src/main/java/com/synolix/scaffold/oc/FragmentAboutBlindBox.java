/*
 * Shows one of four fixed text resources in a single TextView, picked by an int argument.
 */
package com.synolix.scaffold.oc;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class FragmentAboutBlindBox extends OXBaseFragment {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_blindbox;
    }

    @Override
    public void initView(View view) {
        // Arguments must be set, with the int under extraKey; 0 to 3 pick about_3022, about_rule,
        // about_pattern and about_oc_declare in that order, and any other value leaves the
        // layout's text untouched.
        type = getArguments().getInt(extraKey);
        switch (type) {
            case 0:
                mTvContent.setText(Kits.Res.getString(R.string.about_3022));
                break;

            case 1:
                mTvContent.setText(Kits.Res.getString(R.string.about_rule));
                break;

            case 2:
                mTvContent.setText(Kits.Res.getString(R.string.about_pattern));
                break;

            case 3:
                mTvContent.setText(Kits.Res.getString(R.string.about_oc_declare));
                break;
            default:
                break;
        }
    }
}
