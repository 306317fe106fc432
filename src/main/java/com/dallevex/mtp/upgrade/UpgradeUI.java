package com.dallevex.mtp.upgrade;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultRsp;

/**
 * The upgrade server: is a newer version out, and which version got installed.
 */
@NSApi(WupProtocol.class)
@WupServant("upgradeui")
public interface UpgradeUI {
    @WupRsp(classes = GetAppUpdateInfoRsp.class, keys = "tRsp")
    NSCall<GetAppUpdateInfoRsp> getAppUpdateInfo(@WupReq("tReq") GetAppUpdateInfoReq req);

    @WupRsp(classes = ReportAppUpdateResultRsp.class, keys = "tRsp")
    NSCall<ReportAppUpdateResultRsp> reportAppUpdateResult(@WupReq("tReq") ReportAppUpdateResultReq req);
}
