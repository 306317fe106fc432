package com.example.demobase;

public final class R {
    private R() {
    }
}
