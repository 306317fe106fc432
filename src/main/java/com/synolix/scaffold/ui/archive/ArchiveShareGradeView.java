/*
 * Shows a left and a right label around a seek bar, and sets the bar from a grade map shared by
 * all instances. When the share-update event arrives on the bus, each registered view reads its
 * own entry, keyed by its left label, and moves the bar to it. setValue sets the progress
 * directly, clamped to 0–100.
 */
package com.synolix.scaffold.ui.archive;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class ArchiveShareGradeView extends RelativeLayout {

    private SeekBar seekBar;

    /**
     * Static, so every instance sees the same entries; keys are left-label strings and values are
     * integer strings.
     */
    private static Map<String, String> gradeValues = new HashMap<>();

    public ArchiveShareGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indexes 0 and 1 of the ArchivesGradeView styleable supply the left and right names; the
        // left name also serves as the lookup key.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArchivesGradeView);

        String nameLeft = typedArray.getString(0);
        String nameRight = typedArray.getString(1);
        key = nameLeft;
        typedArray.recycle();

        // inflate item view
        View gradeItem = LayoutInflater.from(getContext()).inflate(R.layout.archives_share_grade_item_layout, this, true);
        TextView textView = (TextView) gradeItem.findViewById(R.id.tv_left);
        textView.setText(nameLeft);
        textView = (TextView) gradeItem.findViewById(R.id.tv_right);
        textView.setText(nameRight);

        // The search runs on this view, which now holds the inflated item, so the seek bar comes
        // from that layout.
        seekBar = (SeekBar) findViewById(R.id.grade_seekbar);

        BusFactory.getBus().register(this);
    }

    /**
     * Returns the shared map itself, so a caller's changes are seen by every instance.
     */
    public static Map<String, String> getGradeMap() {
        return gradeValues;
    }

    public static void setGradeMap(Map<String, String> gradeMap) {
        // A null argument just leaves the map empty.
        gradeValues.clear();
        if(null != gradeMap) {
            gradeValues.putAll(gradeMap);
        }
    }

    private String key;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusFactory.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusFactory.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.EVENT_ARCHIVE_SHARE_UPDATE) {
            // A missing or empty entry resets the bar to 0; a non-numeric entry makes parseInt
            // throw here.
            String value = gradeValues.get(key);
            if (Kits.Empty.isEmpty(value)) {
                seekBar.setProgress(0);
            } else {
                int curValue = Integer.parseInt(value);
                seekBar.setProgress(curValue);
            }
        }
    }

    public void setValue(String value) {

        int progress;
        try {
            // Empty text becomes "0", and text that parseInt rejects also falls back to 0. The
            // result is then clamped, so "150" gives 100 and "-3" gives 0.
            progress = Integer.parseInt(Kits.Str.isEmpty(value) ? "0" : value);
        } catch (Exception e) {
            progress = 0;
        }

        progress = Math.max(0, Math.min(100, progress));
        // findViewById gives null when the layout has no grade_seekbar, and in that case the
        // update is skipped.
        if (null != seekBar)
            seekBar.setProgress(progress);
    }

}
