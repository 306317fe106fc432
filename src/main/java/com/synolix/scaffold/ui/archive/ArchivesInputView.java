/*
 * A horizontal row with an optional title and a text field whose content is mirrored into a static
 * map shared by all instances and keyed by the view's key. Each edit updates the map.
 * setInputTextMap replaces the map and posts the input-update event, and each registered view then
 * copies its entry back into its field. Settings come from XML attributes or from configure, which
 * discards and rebuilds the children.
 */
package com.synolix.scaffold.ui.archive;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

public class ArchivesInputView extends LinearLayout {

    private EditText editText;
    /**
     * Static, so entries persist across instances until the map is replaced.
     */
    private static HashMap<String, String> inputTextValues = new HashMap<>();

    private String title;
    /**
     * From XML it is replaced by attribute 0, which may be null.
     */
    private String hint = "";
    private String initialText;
    /**
     * The XML path reads attribute 2 with -1 as the default; any value of 0 or less means no
     * length limit.
     */
    private int maxLength = 15;
    private String key;
    private boolean showTitle;

    /**
     * Builds no children and leaves editText null, so configure must run before getInputText or
     * any event arrives.
     */
    public ArchivesInputView(Context context) {
        super(context);
    }

    public ArchivesInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArchivesInputView);
        title = typedArray.getString(3);
        // The title also serves as the map key.
        key = title;
        hint = typedArray.getString(0);
        // The title is shown unless attribute 4 is false.
        showTitle = typedArray.getBoolean(4, true);
        maxLength = typedArray.getInt(2, -1);
        typedArray.recycle();

        setupViews();
    }

    private void setupViews() {
        View editTextItem = LayoutInflater.from(getContext()).inflate(R.layout.archives_input_item_layout, this, true);
        TextView nameTextView = (TextView) editTextItem.findViewById(R.id.name);

        if (showTitle) {
            nameTextView.setText(title);
            nameTextView.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so no old title stays in the gone view.
            nameTextView.setVisibility(View.GONE);
            nameTextView.setText("");
        }

        //EditText
        editText = (EditText) editTextItem.findViewById(R.id.input);
        editText.setHintTextColor(Kits.Res.getColor(R.color.color_b0b3bf));
        editText.setHint(hint);
        if(maxLength>0) {
            // With maxLength 15, typing or pasting past 15 characters is cut off. This call
            // replaces any filters the layout set.
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }

        // With no key, nothing is recorded and the field never writes to the map.
        if (!TextUtils.isEmpty(key)) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit, including setText from the initial text and from bus
                    // updates, so the entry tracks the field's latest text.
                    inputTextValues.put(key, editable.toString());
                }
            });
        }

        // Only configure sets initialText; on the XML path it stays null and the field starts
        // empty.
        if(initialText!=null) {
            editText.setText(initialText);
        }

        setBackgroundResource(R.drawable.bg_archive_input);

        BusFactory.getBus().register(this);
    }

    /**
     * Returns the shared map itself, not a copy.
     */
    public static HashMap<String, String> getInputTextMap() {
        return inputTextValues;
    }

    /**
     * A null argument empties the map; the event is posted after the map is filled, so every view
     * reads the new entries.
     */
    public static void setInputTextMap(HashMap<String, String> inputTextMap) {
        inputTextValues.clear();
        if(null != inputTextMap) {
            inputTextValues.putAll(inputTextMap);
        }
        //notify
        BusFactory.getBus().post(OXEvent.create().set(EventConstant.EVENT_ARCHIVE_INPUT_UPDATE, null));
    }

    /**
     * Replaces the XML values and rebuilds the views in place of any the XML constructor built;
     * a maxLength of 0 or less leaves input unlimited.
     */
    public void configure(String key, String title,String defValue, String hint,int maxLength, boolean showTitle) {
        // For example, maxLength 0 removes the length filter, and showTitle false hides the label.
        this.key = key;
        this.title = title;
        this.initialText = defValue;
        this.hint = hint;
        this.showTitle = showTitle;
        this.maxLength = maxLength;
        removeAllViews();
        setupViews();
    }

    /**
     * Reads the field's current text; it needs setupViews to have run, or editText is null.
     */
    public String getInputText() {
        return editText.getText().toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusFactory.getBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.EVENT_ARCHIVE_INPUT_UPDATE) {
            // A key missing from the map gives null, which the EditText shows as empty text.
            editText.setText(inputTextValues.get(key));
        }
    }

}
