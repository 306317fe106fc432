package com.synolix.ox.imageloader;

/**
 * Hands out the app's one image loader (Glide, through ILoader's methods).
 */
public class LoaderFactory {
    private static final ILoader LOADER = new ILoader() {
    };

    public static ILoader getLoader() {
        return LOADER;
    }

    public static ILoader get() {
        return getLoader();
    }

    public static ILoader getInstance() {
        return getLoader();
    }
}
