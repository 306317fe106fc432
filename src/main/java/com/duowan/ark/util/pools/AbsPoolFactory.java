/*
 * Abstract base in which every instance builds its own ten-slot synchronized object pool.
 */
package com.duowan.ark.util.pools;

public abstract class AbsPoolFactory<T> {
    private BorrowPools.IPool pool = new BorrowPools.SynchronizedObjectPool<T>(10);
}
