/*
 * Service interface tied by its annotation to NSFspSocketProtocol. Its one method builds a socket
 * manager from init parameters and an Android Context.
 */
package com.dallevex.mtp.hyns.fsp;

import android.content.Context;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.fsp.socket.FspSocketInitParam;
import com.dallevex.mtp.hyns.fsp.socket.IFspSocketManager;

@NSApi(NSFspSocketProtocol.class)
public interface NSFspSocketApi {

    IFspSocketManager newInstance(FspSocketInitParam initParam, Context context);

}
