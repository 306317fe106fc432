package com.duowan.taf.jce.dynamic;

import java.util.ArrayDeque;

/**
 * The head of one Jce field: its wire type and its tag. Heads are reused through a small pool
 * (obtain and recycle), as every field read needs one.
 */
public final class HeadData {

    private static final int POOL_SIZE = 16;
    private static final ArrayDeque<HeadData> POOL = new ArrayDeque<>();

    public byte type;
    public int tag;

    public static HeadData obtain() {
        synchronized (POOL) {
            HeadData hd = POOL.poll();
            return hd != null ? hd : new HeadData();
        }
    }

    public static void recycle(HeadData hd) {
        hd.clear();
        synchronized (POOL) {
            if (POOL.size() < POOL_SIZE) {
                POOL.push(hd);
            }
        }
    }

    public void clear() {
        type = 0;
        tag = 0;
    }
}
