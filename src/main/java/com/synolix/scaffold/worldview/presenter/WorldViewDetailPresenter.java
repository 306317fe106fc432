/*
 * Drives WorldViewDetailActivity for one zone id fixed at construction. Each method first shows a
 * loading state on the view, then sends one OcLiveApi request whose ArkObserver reports back.
 * Error paths show the server message as a toast, and results reach the view only while it is
 * still attached. uploadCover chains the file upload into a save request. It relies on the
 * zoneInfo that a successful loadZoneDetail stored on the view, since the save copies the zone's
 * other fields from it.
 */
package com.synolix.scaffold.worldview.presenter;

import androidx.annotation.NonNull;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetZoneInfoRsp;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.SaveZoneInfoReq;
import com.duowan.oclive.SaveZoneInfoRsp;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.UploadUtil;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;
import com.dallevex.EventConstant;

/**
 * Loads one world view as seen by an OC (its join state and that OC's membership), quits it, and
 * changes its cover.
 */
public class WorldViewDetailPresenter extends OXPresent<WorldViewDetailActivity> {

    private final long zoneId;
    /**
     * The last cover URL put into a save request, starting empty. It is the fallback for the shown
     * cover when the save response lacks one.
     */
    private String savedCoverUrl = "";

    public WorldViewDetailPresenter(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * ocId 0 loads the world as a guest. The pager is built again from its first page.
     */
    public void loadZoneDetail(long ocId) {
        getView().showLoading();
        OcLiveApi.getZoneInfo2(zoneId, ocId).subscribe(new ArkObserver<GetZoneInfoRsp>(this) {
            @Override
            public void handleError(int code, String msg) {
                super.handleError(code, msg);
                // super.handleError runs before this check, whether or not the view is still
                // attached.
                if (isViewDetached()) {
                    return;
                }
                Kits.ToastUtil.show(msg);
                getView().showError();
            }

            @Override
            public void onSuccess(@NonNull GetZoneInfoRsp rsp) {
                if (isViewDetached()) {
                    return;
                }
                // A response without zoneInfo counts as an error, because the page has nothing to
                // show.
                if (rsp.zoneInfo == null) {
                    getView().showError();
                    return;
                }
                WorldViewDetailActivity view = getView();
                // Both fields are set on the view before showContent and setupViewPager(0) run.
                view.zoneInfo = rsp.zoneInfo;
                view.currentMember = rsp.memberInfo;
                view.showContent();
                view.setupViewPager(0);
            }
        });
    }

    /**
     * On success the ZONE_QUIT event carries the zone id.
     */
    public void quitZone(long ocId) {
        getView().showLoadingDialog("退出中...");
        OcLiveApi.quitMember2(zoneId, ocId).subscribe(new ArkObserver<BaseRsp>(this) {
            @Override
            public void handleError(int code, String msg) {
                super.handleError(code, msg);
                // The toast is shown even after the view is gone; only dismissing the dialog needs
                // the view.
                Kits.ToastUtil.show(msg);
                if (!isViewDetached()) {
                    getView().dismissLoadingDialog();
                }
            }

            @Override
            public void onSuccess(@NonNull BaseRsp rsp) {
                if (!isViewDetached()) {
                    getView().dismissLoadingDialog();
                }
                // The event is posted even when the view is detached, so listeners elsewhere still
                // learn of the quit.
                BusFactory.getBus().post(OXEvent.obtain().set(EventConstant.ZONE_QUIT, zoneId));
            }
        });
    }

    /**
     * Uploads the cropped image, then saves it as the world's background with the other fields
     * unchanged.
     */
    public void uploadCover(long ocId, String path) {
        getView().showLoadingDialog("上传中...");
        // Only the upload's first emission is used: take(1) ends the upload stream after it.
        // flatMap turns that element's first value, passed on as the cover URL, into the save
        // request whose response reaches the observer. A failure in either step lands in
        // handleError.
        UploadUtil.uploadAsObservable(path)
                .take(1)
                .flatMap(pair -> OcLiveApi.saveZoneInfo2(buildSaveReq(ocId, pair.first)))
                .subscribe(new ArkObserver<SaveZoneInfoRsp>(this) {
                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        Kits.ToastUtil.show(msg);
                        if (!isViewDetached()) {
                            getView().dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull SaveZoneInfoRsp rsp) {
                        if (isViewDetached()) {
                            return;
                        }
                        WorldViewDetailActivity view = getView();
                        view.dismissLoadingDialog();
                        // The shown cover follows the saved URL even when the server answers
                        // without the zone.
                        MiniImageInfo cover = rsp.zoneInfo != null && rsp.zoneInfo.bgImgInfo != null
                                ? rsp.zoneInfo.bgImgInfo : new MiniImageInfo(savedCoverUrl, 0, 0);
                        // Example: the response has no zoneInfo after a save with URL u. The cover
                        // then becomes MiniImageInfo(u, 0, 0), it is stored on the view's zone,
                        // and loadCover(u) shows it.
                        view.zoneInfo.bgImgInfo = cover;
                        view.loadCover(cover.url);
                    }
                });
    }

    private SaveZoneInfoReq buildSaveReq(long ocId, String coverUrl) {
        // Needs the view attached and its zoneInfo loaded. Title, description and joinType are
        // sent exactly as they are on the view.
        ZoneInfo zone = getView().zoneInfo;
        SaveZoneInfoReq req = new SaveZoneInfoReq();
        req.zoneId = zoneId;
        req.ocId = ocId;
        req.title = zone.title;
        req.description = zone.description;
        req.joinType = zone.joinType;
        req.bgImgUrl = coverUrl;
        // Recorded while the request is built, before it is sent, so onSuccess can fall back on
        // it.
        savedCoverUrl = coverUrl;
        return req;
    }
}
