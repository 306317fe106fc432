package com.duowan.ark.preference;

/**
 * Integer的存储.
 */
public class IntegerPreference extends Preference<Integer> {
}
