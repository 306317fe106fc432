/*
 * Lets a lifecycle delegate ask its owner whether it is currently visible.
 */
package com.synolix.ox.ui;

/**
 * @Description 自定义生命周期监听接口
 */

public interface OXLifecycleOwner {
    boolean isVisibleToUser();
}
