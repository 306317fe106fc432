/*
 * Loads the combined trends feed page by page for the list adapter, which calls loadData through
 * the data loader interface. Page 1 zips the ad request with the first trends request and builds
 * these rows in order: an optional banner row, a fixed order-bar row, then one row per trend.
 * Later pages add trend rows only. A time cursor kept between calls is sent with each trends
 * request, together with the view's current order choice. When a page has trends, a follow check
 * on their OC ids runs, and when it completes the list is redrawn if the view is still attached.
 */
package com.synolix.scaffold.trend;

import com.duowan.base.ArkListObserver;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.GetUserTrendsRsp;
import com.duowan.oclive.ObjectContent;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.util.OcHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AllTrendsPresenter extends OXPresent<FragmentAllTrends> implements IDataLoader {

    /**
     * Paging cursor sent with every trends request. Page 1 resets it to 0 before building its
     * request and stores the response's nextTime on success; later pages send whatever value it
     * holds.
     */
    private long nextTime = 0;

    @Override
    public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
        final long currentOcId = OcManager.getInstance().getSelectedId();
        //第一页同时请求广告
        if (page == 1) {
            nextTime = 0;
            // zip emits only after both requests succeed, so the banner and the first trends
            // arrive together. The combiner packs them into a two-element list with the ads
            // response at index 0 and the trends at index 1, which is the order onSuccess casts
            // by.
            Observable.zip(
                    OcLiveApi.getAdsList2(7),
                    OcLiveApi.getUserTrendsAll2(currentOcId, nextTime, page, getView().isOrderEnabled()),
                    (adsRsp, getUserTrendsRsp) -> Arrays.asList(new JceStruct[]{adsRsp, getUserTrendsRsp}))
                    .subscribe(new ArkListObserver<List<JceStruct>>(this) {

                        private void notifyIfAttached() {
                            if (!isViewDetached())
                                getView().notifyDataChanged();
                        }

                        @Override
                        public void handleError(int errorCode, String errorMsg) {
                            Kits.ToastUtil.show(errorMsg);
                            // A failed page is reported with null in place of a row list.
                            listener.onDataChanged(page, null);
                        }

                        @Override
                        public void onSuccess(@NotNull List<JceStruct> list) {
                            List<DataWrapper> result = new ArrayList<>();
                            //处理广告数据
                            AdsRsp adsRsp = (AdsRsp) list.get(0);
                            GetUserTrendsRsp rsp = (GetUserTrendsRsp) list.get(1);
                            nextTime = rsp.nextTime;
                            if (Kits.NonEmpty.isNotEmpty(adsRsp.adsList)) {
                                // The fragment's scroll listener reads hasAds to decide where the
                                // order bar sits, so it is set on both branches before the rows
                                // are delivered.
                                getView().hasAds = true;
                                getView().refreshBanner();
                                // Row types are the delegate keys registered in FragmentAllTrends:
                                // Integer.MIN_VALUE is the banner, 1 the order bar and 0 a trend.
                                // With ads and 3 trends, page 1 yields 5 rows: banner, order bar
                                // and three trends. Without ads it yields 4 rows, with the order
                                // bar first.
                                result.add(new DataWrapper(Integer.MIN_VALUE, adsRsp.adsList));
                            } else {
                                getView().hasAds = false;
                            }
                            result.add(new DataWrapper(1, null));

                            if (Kits.NonEmpty.isNotEmpty(rsp.objList)) {
                                ArrayList<Long> idList = new ArrayList<>();
                                for (ObjectContent oc : rsp.objList) {
                                    idList.add(oc.getOcInfo().getId());
                                    result.add(new DataWrapper(0, oc));
                                }
                                // The follow check receives every id on the page. Its callback
                                // redraws the whole adapter, and notifyIfAttached skips that once
                                // the view is detached.
                                OcHelper.checkFollowedForCurrentOc(idList, this::notifyIfAttached);
                            }
                            listener.onDataChanged(page, result);
                        }
                    });
        } else {
            OcLiveApi.getUserTrendsAll2(currentOcId, nextTime, page, getView().isOrderEnabled()).subscribe(new ArkObserver<GetUserTrendsRsp>(this) {
                private void notifyIfAttached() {
                    if (!isViewDetached()) {
                        getView().notifyDataChanged();
                    }
                }

                @Override
                public void handleError(int errorCode, String errorMsg) {
                    Kits.ToastUtil.show(errorMsg);
                    listener.onDataChanged(page, null);
                }

                @Override
                public void onSuccess(@NotNull GetUserTrendsRsp rsp) {
                    List<DataWrapper> result = new ArrayList<>();
                    // An empty or absent objList gives an empty row list, unlike page 1, which
                    // always returns at least the order-bar row.
                    if (Kits.NonEmpty.isNotEmpty(rsp.objList)) {
                        ArrayList<Long> idList = new ArrayList<>();
                        for (ObjectContent oc : rsp.objList) {
                            idList.add(oc.getOcInfo().getId());
                            result.add(new DataWrapper(0, oc));
                        }
                        OcHelper.checkFollowedForCurrentOc(idList, this::notifyIfAttached);
                    }
                    listener.onDataChanged(page, result);
                }
            });
        }
    }
}
