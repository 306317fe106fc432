/*
 * Renders string tags as rounded, colored TextViews inside a FlowLayout and binds an alias name
 * onto a TextView. fillTags clears the layout and adds one view per tag, each built by
 * createTagView with a background color taken by cycling through TAG_COLORS. getTagColor exposes
 * the same cycling rule to callers that color tags themselves.
 */
package com.synolix.scaffold.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.oclive.ZoneAttachInfo;
import com.synolix.ox.ui.widget.FlowLayout;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

import java.util.List;

public class UIUtil {

    /**
     * Color resource IDs, not ARGB values; Kits.Res.getColor resolves them when a tag is drawn.
     * There are ten, so the eleventh tag reuses the first color.
     */
    public static final int[] TAG_COLORS = {R.color.color_FFB80, R.color.color_FF6960, R.color.color_8388FF, R.color.color_ffa1ce,
            R.color.color_ff4b96, R.color.color_80AAFF, R.color.color_41e2c8, R.color.color_c7ff2e, R.color.color_ff366e, R.color.color_ff82af,
    };

    private static TextView createTagView(Context context, String name, int color) {
        TextView tagView = new TextView(context);
        tagView.setGravity(Gravity.CENTER);
        tagView.setIncludeFontPadding(false);
        tagView.setTextColor(Color.WHITE);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        int cornersSize = Kits.Dimens.dpToPx(30);
        // The eight values are the x and y radii of the four corners, all 30dp.
        final float[] corners = {cornersSize, cornersSize, cornersSize, cornersSize, cornersSize, cornersSize, cornersSize, cornersSize};

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(corners, null, null));
        Paint tagPaint = shapeDrawable.getPaint();
        // color is a resource ID and is resolved to an actual color here.
        tagPaint.setColor(Kits.Res.getColor(color));
        tagView.setBackground(shapeDrawable);

        tagView.setText(name);
        tagView.setPadding(Kits.Dimens.dpToPx(8), 0, Kits.Dimens.dpToPx(8), 0);
        return tagView;
    }

    public static int getTagColor(int index) {
        // Wraps by modulo, e.g. index 12 gives the third color; a negative index gives a negative
        // remainder and an out-of-bounds access.
        return TAG_COLORS[index % TAG_COLORS.length];
    }

    public static void fillTags(Context context, FlowLayout pmTaglayout, List<String> tags) {
        // Clearing first makes a repeated call replace the previous tags rather than append to
        // them.
        pmTaglayout.removeAllViews();

        if (Kits.NonEmpty.collection(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                int color = TAG_COLORS[i % TAG_COLORS.length];
                View tagView = createTagView(context, tags.get(i), color);
                // Each tag gets wrap-content width and a fixed 18dp height.
                pmTaglayout.addView(tagView, ViewGroup.LayoutParams.WRAP_CONTENT, Kits.Dimens.dpToPx(18));
            }
        }
    }

    public static void bindAliasName(@NonNull TextView tvAliasName, @NonNull ZoneAttachInfo aliasInfo) {
        tvAliasName.setText(aliasInfo.aliasName);
    }
}
