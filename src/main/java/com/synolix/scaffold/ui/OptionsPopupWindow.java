/*
 * Shows a wrap-content popup whose body is a vertical list of tappable text options. The
 * constructor inflates the layout and binds mOptionsLl from it. Each addOption call creates a
 * styled TextView, attaches the caller's listener and appends it to that container. It returns the
 * same window, so calls can be chained before the popup is shown.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

public class OptionsPopupWindow extends PopupWindow {

    @BindView(R.id.options_ll)
    LinearLayout mOptionsLl;

    public OptionsPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_big_popup_window, null);
        // A non-null background lets the popup react to outside touches, so together with
        // setOutsideTouchable a tap outside dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must come after the layout is inflated and set; mOptionsLl stays null until
        // here, and createItemView reads its context.
        ButterKnife.bind(this, contentView);
    }

    private TextView createItemView() {
        TextView tv = new TextView(mOptionsLl.getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setIncludeFontPadding(false);
        tv.setTextColor(Color.BLACK);
        tv.setMinWidth(Kits.Dimens.dpToPx(80.0F));
        return tv;
    }

    public OptionsPopupWindow addOption(String text, View.OnClickListener listener) {
        TextView tv = createItemView();
        tv.setText(text);
        tv.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Kits.Dimens.dpToPx(24.0F));
        // Only the first option has no gap: with three options the top margins are 0, 4dp and 4dp.
        params.topMargin = mOptionsLl.getChildCount() > 0 ? Kits.Dimens.dpToPx(4.0F) : 0;
        mOptionsLl.addView(tv, params);
        return this;
    }

}
