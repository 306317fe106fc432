/*
 * Groups an empty pool interface, a fixed-capacity object pool and a subclass that adds a private
 * lock object.
 */
package com.duowan.ark.util.pools;

public class BorrowPools {
    private static final String tag = ObjectPool.class.getSimpleName();


    public interface IPool<T> {
    }


    public static class SynchronizedObjectPool<T> extends ObjectPool<T> {
        private Object lock = new Object();

        public SynchronizedObjectPool(int maxSize) {
            super(maxSize);
        }

    }

    public static class ObjectPool<T> implements IPool<T> {

        private final Object[] items;


        public ObjectPool(int maxSize) {
            // A zero or negative size throws, so the backing array always has at least one slot.
            if (maxSize <= 0) {
                throw new RuntimeException("The max pool size must be > 0");
            }
            items = new Object[maxSize];
        }


    }
}
