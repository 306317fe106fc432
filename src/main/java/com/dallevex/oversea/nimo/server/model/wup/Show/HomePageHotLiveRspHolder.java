package com.dallevex.oversea.nimo.server.model.wup.Show;

/**
 * @Fields holder to HomePageHotLiveRsp
 */
public final class HomePageHotLiveRspHolder
{
    /**
     * Declares no fields, so an instance holds no HomePageHotLiveRsp.
     */
    public HomePageHotLiveRspHolder()
    {
    }
}
