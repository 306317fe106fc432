package com.synolix.furion;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
