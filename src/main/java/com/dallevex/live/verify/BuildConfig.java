package com.dallevex.live.verify;

public final class BuildConfig {
}
