/*
 * Shows a name label and a value line, and refreshes the value from a static map shared by all
 * instances. The constructor takes the name, an optional display name, the initial value and the
 * line limit from XML. When the share-update event arrives, each registered view looks up its name
 * in the map and shows the result. setValue sets the shown text directly.
 */
package com.synolix.scaffold.ui.archive;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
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

public class ArchivesTextView extends RelativeLayout {

    private TextView valueView;
    private TextView nameView;
    private String name;
    /**
     * Static and keyed by the name attribute; setTextValues replaces it as a whole.
     */
    private static Map<String, String> textValues = new HashMap<>();

    public ArchivesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArchivesTextView);

        name = typedArray.getString(0);
        String showName = typedArray.getString(2);
        String value = typedArray.getString(3);
        // Defaults to one line when attribute 1 is absent.
        int maxLines = typedArray.getInt(1, 1);
        typedArray.recycle();

        View textItem = LayoutInflater.from(getContext()).inflate(R.layout.archives_text_item_layout, this, true);
        valueView = (TextView) textItem.findViewById(R.id.tv_value);
        valueView.setText(value);
        valueView.setMaxLines(maxLines);

        nameView = (TextView) textItem.findViewById(R.id.tv_name);
        // Shows showName when it is set and falls back to name otherwise; name stays the lookup
        // key in both cases.
        nameView.setText(Kits.Empty.isEmpty(showName) ? name : showName);

        BusFactory.getBus().register(this);
    }

    public static void setTextValues(Map<String, String> values) {
        // A null argument empties the map. Views change only when the next share-update event
        // arrives, since no event is posted here.
        textValues.clear();
        if(null != values) {
            textValues.putAll(values);
        }
    }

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
            // A name not found in the map gives null, which clears the shown value.
            String value = textValues.get(name);
            setValue(value);
        }
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    /**
     * Forwards to setTextValues and, like it, posts no event.
     */
    public static void setInputTextMap(Map<String, String> values) {
        setTextValues(values);
    }
}
