/*
 * Reuses the identity card for a prop entry: it has its own layout, a fixed light card color, no
 * selection tip, and grey hint text. Because "#f6f7fb" is not a key in colorMap, setCardColor
 * changes only the card background and logs the missing tip color.
 */
package com.synolix.scaffold.worldview.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.scaffold.R;

public class WorldPropView extends WorldIDView {


    public WorldPropView(@NonNull Context context) {
        super(context);
    }

    public WorldPropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WorldPropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public int getLayoutId() {
        return R.layout.view_world_prop;
    }

    @Override
    public void bind(final ZoneAttachInfo info, final ZoneInfo zoneInfo) {
        super.bind(info, zoneInfo);
        setCardColor("#f6f7fb");
        // These lines run after super.bind, so they override the tip visibility that bind chose
        // from name and description.
        idAddTip.setVisibility(GONE);
        tipBg.setVisibility(GONE);
        idNameTv.setHintTextColor(getResources().getColor(R.color.color_b0b3bf));
        idDescTv.setHintTextColor(getResources().getColor(R.color.color_b0b3bf));
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        idAddTip.setVisibility(GONE);
    }
}
