/*
 * Loads a user's trends page by page for the currently selected character. The loader contract
 * passes 1 for a fresh load and other values for later pages. A fresh load resets the nextTime
 * cursor and stores the one returned by the server; later pages send the stored cursor. Each
 * non-empty page is wrapped as type-0 items and delivered at once. The character ids are then
 * checked for follow state, and the view's adapter is refreshed once that check finishes and the
 * view is still attached.
 */
package com.synolix.scaffold.worldview;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetUserTrendsRsp;
import com.duowan.oclive.ObjectContent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.util.OcHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WorldTrendsPresenter extends OXPresent<FragmentWorldTrends> implements IDataLoader {

    private final long userId;
    /**
     * This is the paging cursor sent with later-page requests. 0 means start from the beginning.
     */
    private long nextTime = 0;

    public WorldTrendsPresenter(long userId) {
        this.userId = userId;
    }

    @Override
    public void loadData(int i, RecyclerViewHelper.IDataLoadedListener iDataLoadedListener) {

        // Every request uses whichever character is selected at the moment of the call.
        long ocId = OcManager.getInstance().getSelectedId();

        // A fresh load starts over, so the cursor is reset before the request.
        if(i == 1){
            nextTime = 0;
            OcLiveApi.getUserTrendsByZone(ocId, 0, userId, i).subscribe(new ArkObserver<GetUserTrendsRsp>(this){

                @Override
                public void handleError(int errCode, String errMsg) {
                    Kits.ToastUtil.show(errMsg);
                    iDataLoadedListener.onDataChanged(i,null);
                }

                @Override
                public void onSuccess(@NotNull GetUserTrendsRsp getUserTrendsRsp) {
                    // Saving the server's cursor here lets the next page continue where this one
                    // ended.
                    nextTime = getUserTrendsRsp.nextTime;
                    List<DataWrapper> list = new ArrayList<>();
                    // An empty or missing page still delivers an empty list, so the listener
                    // always hears back.
                    if (Kits.NonEmpty.check(getUserTrendsRsp.objList)) {
                        ArrayList<Long> ocIdList = new ArrayList<>();
                        for (ObjectContent content : getUserTrendsRsp.objList) {
                            ocIdList.add(content.getOcInfo().getId());
                            DataWrapper data = new DataWrapper(0,content);
                            list.add(data);
                        }
                        // The follow check runs after the items are built. Its callback checks
                        // that the view is still attached, because it may arrive after the
                        // fragment has gone.
                        OcHelper.checkFollowedForCurrentOc(ocIdList, () -> {
                            if (!WorldTrendsPresenter.this.isViewDetached())
                                WorldTrendsPresenter.this.getView().refreshAdapter();
                        });
                    }
                    // The list is delivered without waiting for the follow check, and the later
                    // adapter refresh updates the follow state on screen.
                    iDataLoadedListener.onDataChanged(i,list);
                }
            });
        }else{
            // Later pages send the cursor saved by an earlier load.
            OcLiveApi.getUserTrendsByZone(ocId, nextTime, userId, i).subscribe(new ArkObserver<GetUserTrendsRsp>(this){

                @Override
                public void handleError(int errCode, String errMsg) {
                    Kits.ToastUtil.show(errMsg);
                    // Passing null tells the listener that this page failed.
                    iDataLoadedListener.onDataChanged(i,null);
                }

                @Override
                public void onSuccess(@NotNull GetUserTrendsRsp getUserTrendsRsp) {
                    List<DataWrapper> list = new ArrayList<>();

                    if (Kits.NonEmpty.check(getUserTrendsRsp.objList)) {
                        ArrayList<Long> ocIdList = new ArrayList<>();
                        for (ObjectContent content : getUserTrendsRsp.objList) {
                            ocIdList.add(content.getOcInfo().getId());
                            DataWrapper data = new DataWrapper(0,content);
                            list.add(data);
                        }
                        OcHelper.checkFollowedForCurrentOc(ocIdList, () -> {
                            if (!WorldTrendsPresenter.this.isViewDetached())
                                WorldTrendsPresenter.this.getView().refreshAdapter();
                        });
                    }

                    iDataLoadedListener.onDataChanged(i,list);
                }
            });
        }



    }
}
