// Stand-in for the HY account SDK's proxy events (not served): the result message that carries an AuthEvent.
package com.sydarel.handler;

import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;

public class ProxyEventHandlerEx {

    /** uSrvResCode 4: the wrapped event is the outcome of an account request. */
    public static class ProxyLoginResNGEvent extends LoginEvent.LoginResNGEvent {
        public AuthEvent.AuthBaseEvent event;

        public ProxyLoginResNGEvent(AuthEvent.AuthBaseEvent event) {
            this.uSrvResCode = 4;
            this.event = event;
        }
    }
}
