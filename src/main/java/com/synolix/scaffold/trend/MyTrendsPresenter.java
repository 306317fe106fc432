/*
 * Loads a user's trends page by page for FragmentMyTrends' list. Each request sends the user id, a
 * time cursor and the page number. Every returned object is wrapped as a DataWrapper of type 0 and
 * handed to the list listener. The presenter also records whether that user is the currently
 * selected one.
 */
package com.synolix.scaffold.trend;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetUserTrendsRsp;
import com.duowan.oclive.ObjectContent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MyTrendsPresenter extends OXPresent<FragmentMyTrends> implements IDataLoader {

    /**
     * The time cursor sent with every page after the first; it stays 0 until a page-1 request
     * succeeds.
     */
    private long lastTime = 0;
    private boolean self;
    private long userId;

    public MyTrendsPresenter(long userId) {
        this.userId = userId;
        // Computed here and again in setUserId.
        self = userId == OcManager.getInstance().getSelectedId();
    }



    @Override
    public void loadData(final int page, final RecyclerViewHelper.IDataLoadedListener listener) {
        // Page 1 always sends 0, so a refresh ignores any earlier cursor.
        long lastTime = page == 1 ? 0 : this.lastTime;
        // autoDispose ties the request's lifetime to the view.
        RxThreadUtil.autoDispose(OcLiveApi.getUserTrends2(userId, lastTime, page), getView())
          .subscribe(new ArkObserver<GetUserTrendsRsp>() {
            @Override
            public void onSuccess(@NonNull GetUserTrendsRsp rsp) {
              // Only a page-1 response replaces the cursor with rsp.nextTime. Responses for later
              // pages leave it unchanged.
              MyTrendsPresenter.this.lastTime = page == 1 ? rsp.nextTime : MyTrendsPresenter.this.lastTime;
              List<DataWrapper> rst = new ArrayList<>();
              // When objList fails Kits.NonEmpty.check, the page is reported with an empty list,
              // not null.
              if (Kits.NonEmpty.check(rsp.objList)) {
                for (ObjectContent objectContent : rsp.objList) {
                  rst.add(new DataWrapper(0, objectContent));
                }
              }
              listener.onDataChanged(page, rst);
            }

            @Override
            public void handleError(int code, String msg) {
              Kits.ToastUtil.show(msg);
              // After a toast of the server message, an error reports null for the page instead of
              // a list.
              listener.onDataChanged(page, null);
            }
          });
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Does not reload; the next loadData call uses the new id.
     */
    public void setUserId(long userId) {
        this.userId = userId;
        self = userId == OcManager.getInstance().getSelectedId();
    }
}
