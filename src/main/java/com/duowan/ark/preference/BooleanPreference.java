package com.duowan.ark.preference;

/**
 * BooleanPreference的存储.
 */
public class BooleanPreference extends Preference<Boolean> {
}
