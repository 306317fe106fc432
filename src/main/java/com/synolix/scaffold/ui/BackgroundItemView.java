/*
 * A selectable background tile with an image, a check mark, a title and a "none" marker, each
 * toggled through chainable setters that return this. A tile can therefore be configured in one
 * expression. The checked state is not stored in a field; it is read back from whether the check
 * mark is visible, so isChecked reports what is on screen. setChecked, setNoneItem and
 * setLabelVisible simply delegate to the matching visibility setters.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.scaffold.R;

public class BackgroundItemView extends ConstraintLayout {
    @BindView(R.id.image_iv)
    ImageView mImageView;
    @BindView(R.id.checked_iv)
    ImageView mCheckedIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.none_iv)
    ImageView mNoneIv;

    public BackgroundItemView(@NonNull Context context) {
        this(context, null);
    }

    public BackgroundItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_background_item, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Any visibility other than VISIBLE, including INVISIBLE, counts as unchecked.
     */
    public boolean isChecked() {
        return mCheckedIv.getVisibility() == VISIBLE;
    }

    /**
     * GONE rather than INVISIBLE is used, so a hidden check mark releases its space in the layout.
     */
    public BackgroundItemView setCheckedVisible(boolean visible) {
        mCheckedIv.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * The url is passed to the loader as given, without the resize step the card and comment views
     * apply.
     */
    public BackgroundItemView setImage(String url) {
        LoaderFactory.getLoader().loadImage(mImageView, url);
        return this;
    }

    public BackgroundItemView setNoneVisible(boolean visible) {
        mNoneIv.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public BackgroundItemView setTitleVisible(boolean visible) {
        mTitleTv.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public BackgroundItemView setTitle(String title) {
        mTitleTv.setText(title);
        return this;
    }

    public BackgroundItemView setChecked(boolean checked) {
        return setCheckedVisible(checked);
    }

    public BackgroundItemView setNoneItem(boolean none) {
        return setNoneVisible(none);
    }

    public BackgroundItemView setLabelVisible(boolean visible) {
        return setTitleVisible(visible);
    }
}
