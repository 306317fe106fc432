package com.synolix.ox.utils;

import androidx.annotation.Nullable;

import java.util.NoSuchElementException;

/**
 * a container which may or may not hold a non-null value.
 */
public class Optional<T> {

    @Nullable
    private final T value;

    public Optional(@Nullable T value) {
        this.value = value;
    }

    /**
     * Throws NoSuchElementException when empty, so check isEmpty first. A null passed to the
     * constructor makes an empty Optional.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
