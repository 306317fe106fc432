/*
 * Callback a bridge's targets receive when that bridge closes.
 */
package com.synolix.scaffold.pick.bridge;

/**
 * 桥的目标关闭
 * */
public interface ITarget {
    void detachTarget(Bridge bridge);
}
