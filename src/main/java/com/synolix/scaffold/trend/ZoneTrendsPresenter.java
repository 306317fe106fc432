/*
 * Loads the zone trends feed page by page for the current oc, mixing trend items (type 0), a
 * marker row with no data (type 1) and recommended zones (type 2). With no current oc (id <= 0),
 * page 1 shows only recommended zones and later pages send no request. Otherwise page 1 fetches
 * trends and recommendations together and stores the nextTime cursor, which each later page sends
 * along with its page number. The follow state of loaded trend authors is checked afterwards, and
 * the adapter is refreshed when that finishes if the view is still attached.
 */
package com.synolix.scaffold.trend;

import com.duowan.base.ArkListObserver;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetRecomZoneListRsp;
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
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZoneTrendsPresenter extends OXPresent<FragmentZoneTrends> implements IDataLoader {
    /**
     * Cursor shared between calls: reset and set on page 1 and read by the later-page request.
     */
    private long nextTime = 0;

    @Override
    public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener loadedListener) {
        long ocId = OcManager.getInstance().getCurrentOcId();
        if (page == 1) {
            if (ocId <= 0) {
                // No current oc: only recommendations are fetched, and the post button is hidden.
                OcLiveApi.getRecomZoneList2(ocId, 1, 3).subscribe(new ArkObserver<GetRecomZoneListRsp>(this) {
                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        loadedListener.onDataChanged(page, null);
                    }

                    @Override
                    public void onSuccess(GetRecomZoneListRsp getRecomZoneListRsp) {
                        List<DataWrapper> dl = new ArrayList<>();
                        ZoneTrendsPresenter.this.getView().setPostButtonVisible(false);
                        if (Kits.NonEmpty.list(getRecomZoneListRsp.zoneList)) {
                            // The marker row comes right before the zone list and is added only
                            // when there are zones; otherwise the page is empty.
                            dl.add(new DataWrapper(1, null));
                            dl.add(new DataWrapper(2, getRecomZoneListRsp.zoneList));
                        }
                        loadedListener.onDataChanged(page, dl);
                    }
                });
            } else {
                // Reset before the request so page 1 always starts from the beginning.
                nextTime = 0;
                Observable.zip(OcLiveApi.getUserTrendsByType(ocId, nextTime, page), OcLiveApi.getRecomZoneList2(ocId, 1, 3), new BiFunction<GetUserTrendsRsp, GetRecomZoneListRsp, List<JceStruct>>() {
                    @NotNull
                    @Override
                    public List<JceStruct> apply(@NotNull GetUserTrendsRsp getUserTrendsRsp, @NotNull GetRecomZoneListRsp getRecomZoneListRsp) throws Exception {
                        return Arrays.asList(getUserTrendsRsp, getRecomZoneListRsp);
                    }
                }).subscribe(new ArkListObserver<List<JceStruct>>(this) {
                    @Override
                    public void onSuccess(@NotNull List<JceStruct> jceStructs) {
                        GetUserTrendsRsp getUserTrendsRsp = (GetUserTrendsRsp) jceStructs.get(0);
                        GetRecomZoneListRsp getRecomZoneListRsp = (GetRecomZoneListRsp) jceStructs.get(1);
                        nextTime = getUserTrendsRsp.nextTime;
                        List<DataWrapper> dl = new ArrayList<>();
                        // No trends gives the same layout as the no-oc case: hidden post button,
                        // marker row plus zones.
                        if (Kits.Empty.list(getUserTrendsRsp.objList)) {
                            ZoneTrendsPresenter.this.getView().setPostButtonVisible(false);
                            if (Kits.NonEmpty.list(getRecomZoneListRsp.zoneList)) {
                                dl.add(new DataWrapper(1, null));
                                dl.add(new DataWrapper(2, getRecomZoneListRsp.zoneList));
                            }

                        } else {
                            ZoneTrendsPresenter.this.getView().setPostButtonVisible(true);
                            ArrayList<Long> ocIdList = new ArrayList<>();
                            for (ObjectContent objectContent : getUserTrendsRsp.objList) {
                                // Collects each trend's author oc id for the follow check below.
                                ocIdList.add(objectContent.getOcInfo().getId());
                                dl.add(new DataWrapper(0, objectContent));
                            }
                            // The check runs asynchronously; the detached test stops a refresh on
                            // a view that is gone.
                            OcHelper.checkFollowedForCurrentOc(ocIdList, () -> {
                                if (!ZoneTrendsPresenter.this.isViewDetached())
                                    ZoneTrendsPresenter.this.getView().refreshAdapter();
                            });
                            // Only the first recommended zone is shown, at index 2 when possible.
                            // Example: with 5 trends the zone row sits between the second and
                            // third trend; with 1 trend it is appended after it.
                            if (Kits.NonEmpty.list(getRecomZoneListRsp.zoneList)) {
                                List<Object> recomZoneList = new ArrayList<>();
                                if (Kits.NonEmpty.list(getRecomZoneListRsp.zoneList))
                                    recomZoneList.add(getRecomZoneListRsp.zoneList.get(0));
                                if (Kits.Size.of(dl) >= 2)
                                    dl.add(2, new DataWrapper(2, recomZoneList));
                                else
                                    dl.add(new DataWrapper(2, recomZoneList));
                            }
                        }
                        loadedListener.onDataChanged(page, dl);
                    }

                    @Override
                    public void handleError(int code, String msg) {
                        Kits.ToastUtil.show(msg);
                        loadedListener.onDataChanged(page, null);
                    }
                });
            }
        } else {
            if (ocId <= 0) {
                // Returns without a request and without calling the listener for this page.
                return;
            }
            OcLiveApi.getUserTrendsByType(ocId, nextTime, page).subscribe(new ArkObserver<GetUserTrendsRsp>(this) {
                @Override
                public void handleError(int code, String msg) {
                    Kits.ToastUtil.show(msg);
                    loadedListener.onDataChanged(page, null);
                }

                @Override
                public void onSuccess(@NotNull GetUserTrendsRsp getUserTrendsRsp) {
                    List<DataWrapper> dl = new ArrayList<>();
                    ArrayList<Long> ocIdList = new ArrayList<>();
                    for (ObjectContent objectContent : getUserTrendsRsp.objList) {
                        ocIdList.add(objectContent.getOcInfo().getId());
                        dl.add(new DataWrapper(0, objectContent));
                    }
                    // The page is delivered below before this check ends; the later refresh shows
                    // the updated follow state.
                    OcHelper.checkFollowedForCurrentOc(ocIdList, () -> {
                        if (!ZoneTrendsPresenter.this.isViewDetached())
                            ZoneTrendsPresenter.this.getView().refreshAdapter();
                    });
                    loadedListener.onDataChanged(page, dl);
                }
            });
        }
    }
}
