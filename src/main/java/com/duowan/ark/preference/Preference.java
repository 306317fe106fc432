package com.duowan.ark.preference;

/**
 * 获得Preference中的存储值
 */
public abstract class Preference<T> {

}
