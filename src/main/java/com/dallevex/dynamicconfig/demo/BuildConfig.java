package com.dallevex.dynamicconfig.demo;

public final class BuildConfig {
}
