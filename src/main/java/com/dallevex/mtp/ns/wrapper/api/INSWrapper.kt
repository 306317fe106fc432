/*
 * Service contract that adds getGUID, which exposes the GUID as a DependencyProperty.
 */
package com.dallevex.mtp.ns.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper
import com.dallevex.mtp.utils.bind.DependencyProperty

interface INSWrapper : ISDKWrapper {
    fun getGUID(): DependencyProperty<String>
}
