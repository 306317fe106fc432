/*
 * Feeds pages of one user's fans or followed list into a recycler view through IDataLoader,
 * picking the request by the fans flag fixed at construction. Each request ends in a
 * listener.onDataLoaded call, with the page's list on success or null on error. The fans branch
 * also keeps a stored newest-fan time per uid and, after delivering a page, looks up follow states
 * for its OCs and refreshes the view if it is still attached. The follow branch saves the page's
 * OC ids through OcHelper before delivering.
 */
package com.synolix.scaffold.oc;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.FollowInfo;
import com.duowan.oclive.GetFansListRsp;
import com.duowan.oclive.GetFollowListRsp;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.OcHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RelationListPresenter extends OXPresent<FragmentRelationList> implements IDataLoader<FollowInfo> {
    private long uid;
    private boolean fans;
    /**
     * Stored newest-fan time, read when page 1 of the fans list is requested; stays 0 when nothing
     * is stored or the presenter shows follows.
     */
    private long fansUpdateTime;

    public RelationListPresenter(long uid, boolean fans) {
        this.uid = uid;
        this.fans = fans;
    }


    @Override
    public void loadData(int page, final RecyclerViewHelper.IDataLoadedListener<FollowInfo> listener) {
        if (fans) {
            if (page == 1) {
                // Read before the request is sent, so it holds the time saved by the previous
                // load, not the one written when this page arrives.
                fansUpdateTime = Kits.SP.getLong("myFansUpdateTime" + getUid(), 0L);
            }
            OcLiveApi.getFansList2(uid, page).subscribe(new ArkObserver<GetFansListRsp>(this) {

                @Override
                public void onSuccess(@NotNull GetFansListRsp rsp) {
                    // the first page starts with the newest fan; remember its time
                    if (page == 1 && Kits.NonEmpty.list(rsp.getList())) {
                        Kits.SP.putLong("myFansUpdateTime" + uid, rsp.getList().get(0).getCreateTime());
                    }
                    // The page is delivered before the follow-state lookup, so that lookup only
                    // triggers a later redraw and never delays the list.
                    listener.onDataLoaded(page, rsp.getList());
                    ArrayList<Long> ids = new ArrayList<>();
                    for (FollowInfo info : rsp.getList()) {
                        ids.add(info.getOcInfo().id);
                    }
                    // An empty page skips the lookup.
                    if (ids.size() > 0) {
                        OcHelper.queryFollowState(uid, ids, () -> notifyIfAttached());
                    }
                }

                private void notifyIfAttached() {
                    // The lookup callback may come after the view has detached, so the view is
                    // touched only while attached.
                    if (!RelationListPresenter.this.isViewDetached()) {
                        RelationListPresenter.this.getView().notifyListChanged();
                    }
                }

                @Override
                public void handleError(int retCode, String retMsg) {
                    super.handleError(retCode, retMsg);
                    // Null tells the listener this page failed, so a failed request still reports
                    // back.
                    listener.onDataLoaded(page, null);
                }
            });
        } else {
            OcLiveApi.getFollowList2(uid, page).subscribe(new ArkObserver<GetFollowListRsp>(this) {
                @Override
                public void handleError(int retCode, String retMsg) {
                    super.handleError(retCode, retMsg);
                    listener.onDataLoaded(page, null);
                }

                @Override
                public void onSuccess(@NotNull GetFollowListRsp rsp) {
                    ArrayList<Long> followOcIds = new ArrayList<>();
                    for (FollowInfo info : rsp.getList()) {
                        followOcIds.add(info.getOcInfo().id);
                    }
                    // Ids are saved before the listener sees the page.
                    OcHelper.saveFollowedOcIds(uid, followOcIds);
                    listener.onDataLoaded(page, rsp.getList());
                }
            });
        }
    }

    /**
     * Returns the value read at the last page-1 fans request, or 0 if none was made.
     */
    public long getFansUpdateTime() {
        return fansUpdateTime;
    }

    public long getUid() {
        return uid;
    }

    public boolean isFans() {
        return fans;
    }
}
