/*
 * Receives decoded socket commands, or the error from decoding or posting.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import com.dallevex.hysignal.jce.WebSocketCommand;

public interface FspJceMsgListener {

    void onResponse(WebSocketCommand response);

    void onError(Exception e);
}
