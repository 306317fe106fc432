/*
 * View base whose image loads carry this view's own priority. The two-argument loadImage,
 * loadRoundImage, loadCircleImage and loadGifImage call the factory loader with a priority built
 * from priorityLevel and priorityOrder. Every other ILoader method, including the overloads that
 * take an explicit priority, delegates to the interface default. It builds on OXBaseView with the
 * raw OXPresent type as its presenter.
 */
package com.synolix.ox.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synolix.ox.imageloader.ILoader;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.utils.PriorityUtil;

/**
 * @Description OXBaseView实现类，加载图片时带上自身的优先级
 */
public abstract class OXPriorityView<T>
        extends OXBaseView<T, OXPresent> implements ILoader {
    /**
     * Both start at 0 until a subclass assigns them. They are read on every two-argument load, so
     * a change affects only later loads.
     */
    protected int priorityLevel;
    protected int priorityOrder;

    /**
     * Returns the item stored in OXBaseView's data field.
     */
    public T getData() {
        return data;
    }

    public OXPriorityView(@NonNull Context context) {
        super(context);
    }

    public OXPriorityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OXPriorityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An explicit priority from the caller goes to ILoader's default unchanged. The view's own
     * level and order are not applied.
     */
    @Override
    public void loadCircleImage(ImageView iv, Object obj, PriorityUtil.OXPriority priority) {
        ILoader.super.loadCircleImage(iv, obj, priority);
    }

    @Override
    public void loadImage(ImageView iv, Object obj, PriorityUtil.OXPriority priority) {
        ILoader.super.loadImage(iv, obj, priority);
    }

    @Override
    public void loadImageWithError(ImageView iv, Object obj, int errorImg) {
        ILoader.super.loadImageWithError(iv, obj, errorImg);
    }

    @Override
    public void loadImage(ImageView iv, Object obj) {
        //注意这里要传入自定义的优先级重载方法
        LoaderFactory.getLoader().loadImage(iv, obj, PriorityUtil.getPriority(priorityLevel, priorityOrder));
    }

    @Override
    public void loadRoundImage(ImageView iv, Object obj, PriorityUtil.OXPriority priority) {
        ILoader.super.loadRoundImage(iv, obj, priority);
    }

    /**
     * Routed to the factory loader's priority overload, using PriorityUtil.getPriority with this
     * view's level and order.
     */
    @Override
    public void loadRoundImage(ImageView iv, Object obj) {
        LoaderFactory.getLoader().loadRoundImage(iv, obj, PriorityUtil.getPriority(priorityLevel, priorityOrder));
    }

    @Override
    public void loadImageWithPlaceholder(ImageView iv, Object obj, int placeHolderImg) {
        ILoader.super.loadImageWithPlaceholder(iv, obj, placeHolderImg);
    }

    /**
     * Declared abstract again, so each concrete view must supply its layout resource.
     */
    @Override
    public abstract int getLayoutId();

    @Override
    public void loadCircleImage(ImageView iv, Object obj) {
        LoaderFactory.getLoader().loadCircleImage(iv, obj, PriorityUtil.getPriority(priorityLevel, priorityOrder));
    }

    @Override
    public void loadImageWithDefault(ImageView iv, Object obj, int imgResId) {
        ILoader.super.loadImageWithDefault(iv, obj, imgResId);
    }

    /**
     * Blur loads get no view priority here and use the interface default.
     */
    @Override
    public void loadBlurImage(ImageView iv, Object obj) {
        ILoader.super.loadBlurImage(iv, obj);
    }

    @Override
    public void loadGifImage(ImageView iv, Object obj, PriorityUtil.OXPriority priority) {
        ILoader.super.loadGifImage(iv, obj, priority);
    }

    @Override
    public void loadGifImage(ImageView iv, Object obj) {
        LoaderFactory.getLoader().loadGifImage(iv, obj, PriorityUtil.getPriority(priorityLevel, priorityOrder));
    }

    @Override
    public void loadRoundImageWithDefault(ImageView iv, Object obj, int imgResId) {
        ILoader.super.loadRoundImageWithDefault(iv, obj, imgResId);
    }
}
