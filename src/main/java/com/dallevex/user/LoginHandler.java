package com.dallevex.user;

import android.content.Context;
import android.os.Looper;

import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.HYHandler;
import com.sydarel.handler.ProxyEventHandlerEx;

/**
 * Receives the account SDK's results once added to LoginProxy and sorts them: message 110004 with
 * result code 4 carries an AuthEvent, whose uiAction 0 means success. SMS, login and timeout
 * events go to the methods below; subclasses override the ones they handle.
 */
public abstract class LoginHandler extends HYHandler {
    protected final Context context;

    public LoginHandler(Context context, Looper looper) {
        super(looper);
        this.context = context;
    }

    @HYHandler.MessageHandler(message = 110004)
    public void onAuthMessageRes(LoginEvent.LoginResNGEvent event) {
        if (event.uSrvResCode != 4 || !(event instanceof ProxyEventHandlerEx.ProxyLoginResNGEvent)) {
            return;
        }
        AuthEvent.AuthBaseEvent authEvent = ((ProxyEventHandlerEx.ProxyLoginResNGEvent) event).event;
        if (authEvent instanceof AuthEvent.SendSmsEvent) {
            if (authEvent.uiAction == 0) {
                smsSendSuccess((AuthEvent.SendSmsEvent) authEvent);
            } else {
                smsSendFailed((AuthEvent.SendSmsEvent) authEvent);
            }
        } else if (authEvent instanceof AuthEvent.LoginEvent) {
            if (authEvent.uiAction == 0) {
                loginSuccess((AuthEvent.LoginEvent) authEvent);
            } else {
                loginFailed((AuthEvent.LoginEvent) authEvent);
            }
        } else if (authEvent instanceof AuthEvent.TimeoutEvent) {
            timeout((AuthEvent.TimeoutEvent) authEvent);
        }
    }

    public void smsSendSuccess(AuthEvent.SendSmsEvent event) {
    }

    public void smsSendFailed(AuthEvent.SendSmsEvent event) {
    }

    public abstract void loginSuccess(AuthEvent.LoginEvent event);

    public abstract void loginFailed(AuthEvent.LoginEvent event);

    public abstract void timeout(AuthEvent.TimeoutEvent event);
}
