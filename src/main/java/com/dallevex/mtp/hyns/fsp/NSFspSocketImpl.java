/*
 * Implements NSFspSocketApi by constructing a fresh FspSocketManager on every call. The init
 * parameters and Context are passed straight through to it.
 */
package com.dallevex.mtp.hyns.fsp;

import android.content.Context;

import com.dallevex.mtp.hyns.fsp.socket.FspSocketInitParam;
import com.dallevex.mtp.hyns.fsp.socket.FspSocketManager;
import com.dallevex.mtp.hyns.fsp.socket.IFspSocketManager;

public class NSFspSocketImpl implements NSFspSocketApi {
    @Override
    public IFspSocketManager newInstance(FspSocketInitParam initParam, Context context) {
        return new FspSocketManager(initParam, context);
    }
}
