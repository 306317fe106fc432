/*
 * Empty service interface bound through NSApi to KiwiWupProtocol.
 */
package com.dallevex.interceptor;

import com.dallevex.mtp.hyns.NSApi;

@NSApi(KiwiWupProtocol.class)
public interface KiwiServant {
}
