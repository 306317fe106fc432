package com.dallevex.mtp.utils.bind;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value that others can bind to: each observer gets the current value when it binds and every
 * new value after that.
 */
public class DependencyProperty<T> {

    public interface Observer<T> {
        void onPropChange(T value);
    }

    private volatile T mValue;
    private final CopyOnWriteArrayList<Observer<T>> mObservers = new CopyOnWriteArrayList<>();

    public DependencyProperty(T initValue) {
        mValue = initValue;
    }

    public T get() {
        return mValue;
    }

    /**
     * Observers are told only when the value changes.
     */
    public void set(T value) {
        T old = mValue;
        mValue = value;
        if (old == null ? value == null : old.equals(value)) {
            return;
        }
        for (Observer<T> observer : mObservers) {
            observer.onPropChange(value);
        }
    }

    public void bind(Observer<T> observer) {
        mObservers.addIfAbsent(observer);
        observer.onPropChange(mValue);
    }
}
