package com.dallevex.mtp.furiondsl

import com.dallevex.mtp.furiondsl.core.Description

/**
 * A class that declares a part of the start-up graph.
 */
interface PrescriptWrapper {
    fun prescript(): Description
}
