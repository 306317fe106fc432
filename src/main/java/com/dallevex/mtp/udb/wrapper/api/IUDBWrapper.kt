/*
 * Contract of the sign-in wrapper: ticket, uid, login state, and the login token with its type.
 */
package com.dallevex.mtp.udb.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.sydarel.bean.ResGetTicket

/**
 * 登录
 */
interface IUDBWrapper : ISDKWrapper {
    fun getTicket(): ResGetTicket?

    fun setUid(uid: Long)

    fun isLogin(): Boolean

    fun getLoginToken(): String

    fun getLoginTokenType(): Int
}
