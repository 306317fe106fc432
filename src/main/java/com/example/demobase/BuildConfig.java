package com.example.demobase;

public final class BuildConfig {
}
