package com.dallevex.mtp.furiongen

import com.example.kotlinfurion.init.InitApmMonitor
import com.example.kotlinfurion.init.InitApmStatistic
import com.example.kotlinfurion.init.InitCrash
import com.example.kotlinfurion.init.InitDid
import com.example.kotlinfurion.init.InitDynamic
import com.example.kotlinfurion.init.InitFeedBack
import com.example.kotlinfurion.init.InitLogger
import com.example.kotlinfurion.init.InitNS
import com.example.kotlinfurion.init.InitPush
import com.example.kotlinfurion.init.InitUDB
import com.dallevex.mtp.furiondsl.core.Description

class DescriptionHelper {
    val descriptions = ArrayList<Description>()

    /**
     * Each call makes new Init instances and appends; descriptions is never cleared here, so
     * repeated calls accumulate.
     */
    fun appendDescription() {
        descriptions.add(InitDynamic().prescript())
        descriptions.add(InitApmStatistic().prescript())
        descriptions.add(InitUDB().prescript())
        descriptions.add(InitNS().prescript())
        descriptions.add(InitLogger().prescript())
        descriptions.add(InitCrash().prescript())
        descriptions.add(InitFeedBack().prescript())
        descriptions.add(InitApmMonitor().prescript())
        descriptions.add(InitPush().prescript())
        descriptions.add(InitDid().prescript())
    }
}
