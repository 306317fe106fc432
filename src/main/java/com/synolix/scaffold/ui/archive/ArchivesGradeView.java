/*
 * A labelled seek bar whose progress is mirrored into a static map shared by all instances and
 * keyed by the view's key. Moving the bar writes the new value into the map. setGradeMap replaces
 * the whole map and posts the grade-update event, and each registered view then reads its entry
 * back into its bar. Settings come either from XML attributes in the two-argument constructor or
 * from configure, which rebuilds the children.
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

public class ArchivesGradeView extends RelativeLayout {

    private SeekBar seekBar;
    /**
     * The map key: it starts as the XML title and configure replaces it. When it is empty, bar
     * changes are not recorded.
     */
    private String key;
    /**
     * Decimal text used as the initial progress; text that does not parse falls back to 0.
     */
    private String defaultValue;
    private String title;
    private String rightText;
    /**
     * The upper bound given to the seek bar; 100 unless configure passes another value.
     */
    private int max = 100;

    private static Map<String, String> gradeValues = new HashMap<>();

    /**
     * No attributes are read and setupViews is not run, so the view stays empty until configure is
     * called.
     */
    public ArchivesGradeView(Context context) {
        super(context);
    }

    public ArchivesGradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArchivesGradeView);
        title = typedArray.getString(0);
        rightText = typedArray.getString(1);

        // The title doubles as the map key, so two views with the same title share one entry.
        key = title;
        defaultValue = "0";
        typedArray.recycle();

        setupViews();
    }

    private void setupViews() {
        // inflate item view
        View gradeItem = LayoutInflater.from(getContext()).inflate(R.layout.archives_grade_item_layout, this, true);
        TextView textView = (TextView) gradeItem.findViewById(R.id.tv_left);
        textView.setText(this.title);
        textView = (TextView) gradeItem.findViewById(R.id.tv_right);
        textView.setText(this.rightText);

        // config seekbar
        seekBar = (SeekBar) findViewById(R.id.seekbar_grade);
        // Max is set before the initial progress, so the seek bar clamps the default against the
        // right bound.
        seekBar.setMax(max);
        // Fires for user drags and also for programmatic setProgress calls that change the value,
        // so bus updates are written back to the map too.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (!Kits.Empty.isEmpty(key)) {
                    // Stored as decimal text; for example, progress 42 becomes "42".
                    gradeValues.put(key, i + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        String defVal = defaultValue;
        // For example, configure with "abc" prints the exception and starts the bar at 0.
        try {
            int v = Integer.parseInt(defVal);
            seekBar.setProgress(v);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            seekBar.setProgress(0);
        }

        BusFactory.getBus().register(this);
    }

    public static Map<String, String> getGradeMap() {
        return gradeValues;
    }

    /**
     * A null argument clears the map. The event is posted after the map is filled, so every view
     * reads the new entries.
     */
    public static void setGradeMap(HashMap<String, String> gradeMap) {
        gradeValues.clear();
        if (null != gradeMap) {
            gradeValues.putAll(gradeMap);
        }
        //notify
        BusFactory.getBus().post(OXEvent.create().set(EventConstant.EVENT_ARCHIVE_GRADE_UPDATE, null));
    }

    /**
     * Overrides the XML-derived key, label, default and max, then rebuilds the views with them in
     * place of any the XML constructor built.
     */
    public void configure(String key, String value, String title, String right, int max) {
        this.key = key;
        this.defaultValue = value;
        this.title = title;
        this.rightText = right;
        this.max = max;
        // Discards the previous children before setupViews inflates new ones.
        removeAllViews();
        setupViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusFactory.getBus().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.EVENT_ARCHIVE_GRADE_UPDATE) {
            // A missing or empty value gives 0; any other value must parse as an integer, or
            // parseInt throws.
            String value = gradeValues.get(key);
            if (Kits.Empty.isEmpty(value)) {
                seekBar.setProgress(0);
            } else {
                int curValue = Integer.parseInt(value);
                seekBar.setProgress(curValue);
            }
        }
    }

}
