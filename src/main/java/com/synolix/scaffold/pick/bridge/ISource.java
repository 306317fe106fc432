/*
 * Callback a bridge's source receives when that bridge closes.
 */
package com.synolix.scaffold.pick.bridge;

/**
 * 桥的源关闭
 * */
public interface ISource {
    void detachSource(Bridge bridge);
}
