/*
 * Options list built on FragmentDialog. The add methods queue DialogOption entries, and when the
 * content view is created each one becomes a single-line TextView tagged with its option and
 * stacked in optionsLayout. A tap reads the tag back in onClick and calls that option's listener
 * with this dialog and the option's value; the dialog stays open unless the listener dismisses it.
 * Options added after the view exists are not shown, since only onContentViewCreated renders them.
 */
package com.synolix.ox.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.synolix.ox.utils.Kits;
import com.ox.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentOptionsDialog extends FragmentDialog implements View.OnClickListener {

    LinearLayout optionsLayout;
    protected List<DialogOption> options = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.view_options_menu_dialog;
    }

    /**
     * Subclasses must call super, because this fills optionsLayout, which addOptionView adds to.
     */
    @CallSuper
    @Override
    public void onContentViewCreated(View contentView) {
        optionsLayout = contentView.findViewById(R.id.options_ll);
        ((TextView) contentView.findViewById(R.id.close)).setText(getCancelTextResId());
        contentView.findViewById(R.id.close).setOnClickListener(v -> dismiss());

        for (int i = 0; i < options.size(); i++) {
            DialogOption opt = options.get(i);
            TextView tv = createOptionView();
            tv.setTag(opt);
            tv.setTextColor(opt.textColor);
            bindOptionText(tv, opt.text);
            tv.setOnClickListener(this);
            addOptionView(tv);
        }
    }

    @Override
    public void onClick(View v) {
        DialogOption opt = (DialogOption) v.getTag();
        OptionSelectListener l = opt.listener;
        // Options without a listener do nothing when tapped. addOption and addColoredOption store
        // a null value.
        if (l != null) l.onOptionSelected(FragmentOptionsDialog.this, opt.value);
    }

    public FragmentOptionsDialog addColoredOption(String text, int color, OptionSelectListener listener) {
        options.add(new DialogOption(
                text, color, null, listener
        ));
        return this;
    }

    public FragmentOptionsDialog addOption(String text, OptionSelectListener listener) {
        options.add(new DialogOption(
                text, null, listener
        ));
        return this;
    }

    public <T> FragmentOptionsDialog addOptionWithValue(String text, T value, OptionSelectListener<T> listener) {
        options.add(new DialogOption(
                text, value, listener
        ));
        return this;
    }

    /**
     * A divider goes before every option except the first, e.g. three options give option,
     * divider, option, divider, option, with each option 48dp tall.
     */
    protected void addOptionView(View v) {
        if (optionsLayout.getChildCount() > 0) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Kits.ColorUtil.applyAlpha(Color.WHITE, 0.1f));
            optionsLayout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, Kits.Res.getDimensionPixelSize(R.dimen.dp_1));
        }
        optionsLayout.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, Kits.Res.getDimensionPixelSize(R.dimen.dp_48));
    }

    /**
     * The size is given in raw pixels taken from the dimension resource, so it already includes
     * density scaling.
     */
    protected TextView createOptionView() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Kits.Res.getDimensionPixelSize(R.dimen.dp_14));
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setMaxLines(1);
        return tv;
    }

    protected int getCancelTextResId() {
        return R.string.cancel;
    }

    /**
     * Override point for subclasses that want to format or style the label.
     */
    protected void bindOptionText(View v, String text) {
        ((TextView) v).setText(text);
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }
}
