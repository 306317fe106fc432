/*
 * Decodes raw socket bytes into WebSocketCommand objects on a dedicated dispatch thread. It hands
 * each result, or any failure, to a single FspJceMsgListener. The listener is read and replaced
 * under mDispatchLock, so clear or removeJceRspListener cannot interleave with a delivery in
 * progress. A concurrent map holds WupResponseListener entries that callers add and remove by task
 * id. clear empties that map, quits the thread and nulls it, after which incoming data is only
 * logged.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.websocket.WupResponseListener;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FspMessageDispatcher implements IMessageDispatcher {

    private static final String TAG = "NetService-FspMessageDispatcher";
    private final Object mDispatchLock = new Object();

    private ConcurrentHashMap<Integer, WupResponseListener> mWupResponseListenerMap = new ConcurrentHashMap<>();

    private FspJceMsgListener mJceRspListener;

    private FspThreadWrapper mDispatchThread = new FspThreadWrapper("-Dispatch");

    AtomicInteger count = new AtomicInteger();

    /**
     * A later call with the same task id replaces the earlier listener; ConcurrentHashMap rejects
     * a null listener with a NullPointerException.
     */
    public void setWupMessageListener(int taskId, WupResponseListener listener) {
        mWupResponseListenerMap.put(taskId, listener);
    }

    public void clear() {
        synchronized (mDispatchLock) {
            mJceRspListener = null;
            mWupResponseListenerMap.clear();
            // The thread is quit before the field is nulled, so dispatchMessage either sees null
            // and returns or posts to a handler whose looper no longer runs.
            mDispatchThread.quit();
            mDispatchThread = null;
        }
    }

    public void clearMessage(int taskId) {
        mWupResponseListenerMap.remove(taskId);
    }

    @Override
    public void dispatchMessage(final byte[] data) {
        //数据异常
        if (data == null) {
            MTPApi.LOGGER.info(TAG, "dispatchMessage data is null");
            return;
        }
        // The field is read once into a local, so a clear that nulls it between the check and the
        // post cannot cause a null dereference.
        FspThreadWrapper dispatchThread = mDispatchThread;
        if(dispatchThread == null) {
            MTPApi.LOGGER.info(TAG, "mDispatchThread is null");
            return;
        }
        try {
            // post returns at once; decoding and delivery run later on the dispatch thread, in the
            // order the data arrived.
            dispatchThread.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    WebSocketCommand cmd = new WebSocketCommand();
                    // Decoding runs on the dispatch thread. Its exceptions do not reach the catch
                    // below, so they are handled here.
                    try {
                        cmd.readFrom(new JceInputStream(data));
                    } catch (Exception e) {
                        MTPApi.LOGGER.error(TAG, e);
                        // The listener is read under the lock, so one removed by clear or
                        // removeJceRspListener in the meantime is not called.
                        synchronized (mDispatchLock) {
                            if (mJceRspListener != null) {
                                mJceRspListener.onError(e);
                            }
                        }
                        // Returning here keeps a partly decoded command from reaching onResponse.
                        return;
                    }

                    // A command with no payload logs a length of 0.
                    MTPApi.LOGGER.debug(TAG, "receive taskID:%d, cmdType:%d, data length: %d", cmd.lRequestId, cmd.iCmdType, (cmd.vData != null ? cmd.vData.length: 0));
                    synchronized (mDispatchLock) {
                        if (mJceRspListener != null) {
                            mJceRspListener.onResponse(cmd);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // This path runs without the lock, so the field is copied to a local to make the null
            // check and the call use the same listener.
            FspJceMsgListener jceRspListener = mJceRspListener;
            if (jceRspListener != null) {
                jceRspListener.onError(e);
            }
            MTPApi.LOGGER.error(TAG, e);
        }
    }

    public void removeJceRspListener() {
        synchronized (mDispatchLock) {
            mJceRspListener = null;
        }
    }

    /**
     * Only one listener is held; a new one replaces the previous, and null has the same effect as
     * removeJceRspListener.
     */
    public void setJceRspListener(final FspJceMsgListener jceRspListener) {
        synchronized (mDispatchLock) {
            this.mJceRspListener = jceRspListener;
        }
    }
}
