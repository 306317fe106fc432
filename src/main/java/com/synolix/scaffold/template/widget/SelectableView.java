/*
 * An image view that always has bg_template_selected as its background, set in the constructor
 * chain. As an ITemplateView it only applies the config's rotation. bindConfig stores the config
 * and passes it on without using the scale or calling the callback.
 */
package com.synolix.scaffold.template.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.synolix.scaffold.R;
import com.synolix.scaffold.template.IResourceLoadCallback;
import com.synolix.scaffold.template.entity.WidgetConfig;

public class SelectableView extends AppCompatImageView implements ITemplateView {

    /**
     * The shorter constructors chain to the three-argument one, so the background is set whichever
     * one is used.
     */
    public SelectableView(@NonNull Context context) {
        this(context,null);
    }

    public SelectableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySelectedBackground();
    }

    private void applySelectedBackground(){
        setBackgroundResource(R.drawable.bg_template_selected);
    }
    private WidgetConfig config;
    @Override
    public void bindConfig(WidgetConfig config, IResourceLoadCallback callback, float scale) {
        this.config = config;
        applyConfig(config,callback);
    }

    @Override
    public void applyConfig(WidgetConfig config, IResourceLoadCallback callback) {
        // A null config leaves the current rotation as it is.
        if (config != null) {
            setRotation(config.rotate);
        }
    }
}
