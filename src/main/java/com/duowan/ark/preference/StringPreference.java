package com.duowan.ark.preference;

/**
 * String存储.
 */
public class StringPreference extends Preference<String> {
}
