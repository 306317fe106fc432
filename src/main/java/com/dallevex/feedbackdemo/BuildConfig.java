package com.dallevex.feedbackdemo;

public final class BuildConfig {
}
