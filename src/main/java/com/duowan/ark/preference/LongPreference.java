package com.duowan.ark.preference;

/**
 * Long存储.
 */
public class LongPreference extends Preference<Long> {
}
