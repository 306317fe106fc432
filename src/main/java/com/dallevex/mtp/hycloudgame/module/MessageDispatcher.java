/*
 * Decodes each incoming frame as a CloudGamePacket and maps its command to a body class through
 * CloudProtoMapper, then routes the body by that class. JceStruct subclasses are decoded and
 * passed to a single Jce listener, together with the command. UniPacket subclasses are decoded and
 * passed to the listener registered for the packet's request id, and that listener is then
 * removed. The Jce listener is read and written under mDispatchLock, while the per-request
 * listeners are held in a ConcurrentHashMap.
 */
package com.dallevex.mtp.hycloudgame.module;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.base.websocket.WupResponseListener;

import java.util.concurrent.ConcurrentHashMap;

public class MessageDispatcher implements IMessageDispatcher {

    private final static String TAG = "MessageDispatcher";

    private JceMsgListener mJceRspListener;
    private final Object mDispatchLock = new Object();
    private ConcurrentHashMap<Integer, WupResponseListener> mWupResponseListenerMap = new ConcurrentHashMap<>();

    /**
     * Returns null if creating or reading the object fails. The caller then drops the packet,
     * except for a command registered with JceStruct itself (heartbeat), which has no body class
     * and is passed on as null.
     */
    private Object parseJceResponse(byte[] data, Class clazz) {

        Object pb = null;
        try {
            JceInputStream jis = new JceInputStream(data);
            pb = clazz.newInstance();
            ((JceStruct) pb).readFrom(jis);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            // In the two reflection catches, newInstance threw before pb was assigned, so pb is
            // null on those paths too.
            pb = null;
        }

        return pb;

    }

    private Object parseWupResponse(byte[] data, Class clazz) {

        try {
            // The cast holds because dispatchMessage calls this method only for UniPacket
            // subclasses.
            UniPacket wupObj = (UniPacket) clazz.newInstance();
            wupObj.decode(data);

            int requestId = wupObj.getRequestId();
            // The listener is found by the id decoded from the packet, so a listener set with
            // setWupMessageListener(7, l) fires for a response carrying request id 7.
            WupResponseListener wupResponseListener = mWupResponseListenerMap.get(requestId);
            if (wupResponseListener != null) {
                wupResponseListener.onResponse(wupObj);
            }

            // The entry is removed after every response, whether or not a listener was found, so
            // each registered listener fires at most once. Only the two reflection exceptions are
            // caught here; anything else thrown skips this removal.
            clearMessage(requestId);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public void clear() {

        // Takes the same lock as Jce dispatch, so it waits for a Jce callback in progress to
        // return before dropping the listener.
        synchronized (mDispatchLock) {
            mJceRspListener = null;
            mWupResponseListenerMap.clear();
        }

    }

    public void clearMessage(int messageId) {
        mWupResponseListenerMap.remove(messageId);
    }

    @Override
    public void dispatchMessage(byte[] message) {

        JceInputStream jceInputStream = new JceInputStream(message);
        CloudGamePacket cloudGamePacket = new CloudGamePacket();
        // The outer frame is always read as a CloudGamePacket: sCommand selects the body class and
        // packetBytes holds the encoded body.
        cloudGamePacket.readFrom(jceInputStream);

        MTPApi.LOGGER.info(TAG, "Received command type:" + cloudGamePacket.sCommand);

        Class clazz = CloudProtoMapper.commandToClass(cloudGamePacket.sCommand);
        // Unregistered commands are dropped after the log line.
        if (clazz == null) {
            return;
        }

        if (JceStruct.class.isAssignableFrom(clazz)) {
            Object obj = parseJceResponse(cloudGamePacket.packetBytes, clazz);
            // For heartbeat, clazz is JceStruct itself, so a null body still reaches the listener.
            if (obj == null && clazz != JceStruct.class) {
                return;
            }
            // The callback runs while the lock is held, so set, remove and clear calls from other
            // threads wait until it returns.
            synchronized (mDispatchLock) {
                if (mJceRspListener != null) {
                    mJceRspListener.onResponse(cloudGamePacket.sCommand, (JceStruct)obj);
                }
            }
        } else if (UniPacket.class.isAssignableFrom(clazz)) {
            parseWupResponse(cloudGamePacket.packetBytes, clazz);
        }

    }

    public void removeJceRspListener() {
        synchronized (mDispatchLock) {
            mJceRspListener = null;
        }
    }

    public void setJceRspListener(JceMsgListener jceRspListener) {
        synchronized (mDispatchLock) {
            mJceRspListener = jceRspListener;
        }
    }

    /**
     * Replaces any listener already held for the same id.
     */
    public void setWupMessageListener(int requestId, WupResponseListener listener) {
        mWupResponseListenerMap.put(requestId, listener);
    }

}
