package com.dallevex.mtp.furion.core.message

import com.dallevex.mtp.furion.core.pojo.performance.InitializationInfo

/**
 * Posted once every wrapper of the graph has run: wrapper string to its init record.
 */
class WrapperFinishMessage(val map: Map<String, InitializationInfo>)
