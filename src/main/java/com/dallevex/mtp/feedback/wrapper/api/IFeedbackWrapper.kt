package com.dallevex.mtp.feedback.wrapper.api

import android.app.Activity

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

/**
 * 反馈SDK服务
 */
interface IFeedbackWrapper : ISDKWrapper {

    /**
     * 测试提交反馈
     */
    fun testSendFeedback(context: Activity, title: String, desc: String)
}
