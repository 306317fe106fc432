package com.duowan.ark.preference;

/**
 * 可以存储Json的类型.
 */
public abstract class JsonPreference<T> extends Preference<T>{
}
