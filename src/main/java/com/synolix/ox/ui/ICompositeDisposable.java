/*
 * Gives access to a CompositeDisposable that collects RxJava subscriptions so they can be disposed
 * together.
 */
package com.synolix.ox.ui;

import io.reactivex.disposables.CompositeDisposable;

public interface ICompositeDisposable {
    CompositeDisposable getCompositeDisposable();
}
