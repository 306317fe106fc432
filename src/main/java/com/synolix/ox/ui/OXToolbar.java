/*
 * Toolbar container that inflates a fixed layout holding a back icon and left, middle and action
 * text views. Each is looked up once by id after inflation and kept in a field. Setters change
 * text, icon, click listeners, enabled state and visibility of those parts.
 */
package com.synolix.ox.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ox.R;

/**
 * @Description 自定义统一的Toolbar容器
 */
public class OXToolbar extends FrameLayout {
    private TextView leftTitle, actionTitle, middleTitle;
    private ImageView backIcon;

    public OXToolbar(@NonNull Context context) {
        this(context, null);
    }

    public OXToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OXToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ox_layout_toolbar, this, true);
        backIcon = findViewById(R.id.back_iv);
        leftTitle = findViewById(R.id.left_tv);
        middleTitle = findViewById(R.id.middle_tv);
        actionTitle = findViewById(R.id.action_tv);
    }


    /**
     * Hiding uses View.INVISIBLE, so the action keeps its space in the layout. If the layout has
     * no action view, the call does nothing.
     */
    public void setActionInvisible(boolean isInvisible) {
        if (actionTitle != null) actionTitle.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Inverse wrapper: setActionVisible(true) calls setActionInvisible(false), which sets VISIBLE.
     */
    public void setActionVisible(boolean visible) {
        setActionInvisible(!visible);
    }

    public void setBackVisible(boolean visible) {
        setBackInvisible(!visible);
    }

    public void setBackInvisible(boolean isInvisible) {
        if (backIcon != null) backIcon.setVisibility(isInvisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Unlike the two visibility setters, this setter and those below use the field without a null
     * check. They need the layout to contain the matching id.
     */
    public void setActionEnabled(boolean isEnable) {
        actionTitle.setEnabled(isEnable);
    }

    public void setActionIconClickListener(OnClickListener clickListener) {
        actionTitle.setOnClickListener(clickListener);
    }

    public void setActionTitle(@StringRes int resId) {
        actionTitle.setText(resId);
    }

    public void setActionTitle(String title) {
        actionTitle.setText(title);
    }

    public void setBackIcon(@DrawableRes int iconId) {
        backIcon.setImageResource(iconId);
    }

    public void setBackIconClickListener(OnClickListener clickListener) {
        backIcon.setOnClickListener(clickListener);
    }

    public void setLeftTitle(@StringRes int resId) {
        leftTitle.setText(resId);
    }

    public void setLeftTitle(String title) {
        leftTitle.setText(title);
    }

    public void setMiddleTitle(@StringRes int resId) {
        middleTitle.setText(resId);
    }

    public void setMiddleTitle(String title) {
        middleTitle.setText(title);
    }
}
