package com.synolix.scaffold.ui;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.synolix.ox.utils.ACallback;

/**
 * Text folded after a number of lines, ending in "…" when it does not fit; a tap on folded text
 * asks for the rest through the more callback.
 */
public class ShowMoreTextView extends AppCompatTextView {
    private ACallback onMoreClick;

    public ShowMoreTextView(@NonNull Context context) {
        this(context, null);
    }

    public ShowMoreTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (onMoreClick != null && isFolded()) {
                onMoreClick.call();
            }
        });
    }

    public void setFoldLine(int lines) {
        setMaxLines(lines);
    }

    public void setOnMoreClick(ACallback onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    private boolean isFolded() {
        Layout layout = getLayout();
        return layout != null && layout.getLineCount() > 0
                && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }
}
