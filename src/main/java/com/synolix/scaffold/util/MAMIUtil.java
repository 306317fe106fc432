/*
 * Fetches the user's asset balances from OcLiveApi, stores the balance as the carrot count in
 * MemoryKV and posts ASSETS_BALANCE_UPDATED with the same value on the event bus.
 */
package com.synolix.scaffold.util;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AssetsBalance;
import com.duowan.oclive.GetAssetsRsp;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.scaffold.api.OcLiveApi;
import com.dallevex.EventConstant;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MAMIUtil {

    /**
     * 获取用户胡萝卜余额
     */
    public static void fetchAssetsBalance() {
        OcLiveApi.getAssets2(10000L).subscribe(new ArkObserver<GetAssetsRsp>() {
            @Override
            public void onSuccess(@NotNull GetAssetsRsp vo) {
                List<AssetsBalance> assetsBalances = vo.getAssetsBalances();
                // Only the first entry counts, so balances [5, 9] give 5; an empty list leaves 0,
                // which is still stored and posted.
                long balance = 0;
                if (!Kits.Empty.isEmptyList(assetsBalances)) {
                    balance = assetsBalances.get(0).getBalance();
                }
                MemoryKV.setCarrotNum(balance);
                BusFactory.getBus().post(OXEvent.create().setData(EventConstant.ASSETS_BALANCE_UPDATED, balance));
            }
        });
    }
}
