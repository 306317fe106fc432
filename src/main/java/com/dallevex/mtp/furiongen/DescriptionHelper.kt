/*
 * Collects the Description of each init step into one list, adding ten entries per call to
 * appendDescription. Nine of them come from passing a prescript object to prescription. The list
 * keeps the order of the add calls.
 */
package com.dallevex.mtp.furiongen

import com.example.kotlinfurion.init.InitApmMonitorPrescript
import com.example.kotlinfurion.init.InitApmStatisticPrescript
import com.example.kotlinfurion.init.InitCrashPrescript
import com.example.kotlinfurion.init.InitDidPrescript
import com.example.kotlinfurion.init.InitDynamicPrescript
import com.example.kotlinfurion.init.InitFeedBackPrescript
import com.example.kotlinfurion.init.InitLoggerPrescript
import com.example.kotlinfurion.init.InitNS
import com.example.kotlinfurion.init.InitPushPrescript
import com.example.kotlinfurion.init.InitUDBPrescript
import com.dallevex.mtp.furiondsl.core.Description
import com.dallevex.mtp.furiondsl.core.prescription

class DescriptionHelper {
    val descriptions = ArrayList<Description>()

    /**
     * Each call makes new descriptions and appends; descriptions is never cleared here, so
     * repeated calls accumulate.
     */
    fun appendDescription() {
        descriptions.add(prescription(InitDynamicPrescript))
        descriptions.add(prescription(InitApmStatisticPrescript))
        descriptions.add(prescription(InitUDBPrescript))
        // The one step built by creating an InitNS instance and calling its own prescript(),
        // rather than going through prescription.
        descriptions.add(InitNS().prescript())
        descriptions.add(prescription(InitLoggerPrescript))
        descriptions.add(prescription(InitCrashPrescript))
        descriptions.add(prescription(InitFeedBackPrescript))
        descriptions.add(prescription(InitApmMonitorPrescript))
        descriptions.add(prescription(InitPushPrescript))
        descriptions.add(prescription(InitDidPrescript))
    }
}
