package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Job
import com.sydarel.handler.HYHandler
import com.sydarel.inter.IHuyaAuthLogCallback
import com.sydarel.inter.IRegTrustCallBack

/**
 * The sign-in wrapper's job and the settings UDBWrapper hands to the sign-in SDK.
 */
object UDB : Job("com.dallevex.mtp.udb.wrapper.api.IUDBWrapper") {
    var trustInfoCallback: IRegTrustCallBack? = null
    var forbidLog: Boolean? = null
    var handler: HYHandler? = null
    var logCallback: IHuyaAuthLogCallback? = null
}
