/*
 * Runs the two network requests of the report screen for ReportFragment. Each one wraps an
 * OcLiveApi observable in RxThreadUtil.autoDispose tied to the activity and subscribes with an
 * ArkObserver. The presenter forwards success or error to the fragment through getView().
 */
package com.synolix.scaffold.report;

import androidx.fragment.app.FragmentActivity;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.InformOptionsRsp;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;

/**
 * Description: 举报
 */
public class ReportPresent extends OXPresent<ReportFragment> {
    /**
     * Passed to autoDispose as the lifecycle owner for both requests.
     */
    private final FragmentActivity activity;

    public ReportPresent(FragmentActivity activity) {
        this.activity = activity;
    }

    public void loadInformOptions() {
        RxThreadUtil.autoDispose(OcLiveApi.informOptions2(), activity)
                .subscribe(new ArkObserver<InformOptionsRsp>() {
                    @Override
                    public void handleError(int code, String msg) {
                        // The base error handling runs first, then the fragment shows its own
                        // message.
                        super.handleError(code, msg);
                        getView().showOptionsLoadError();
                    }

                    @Override
                    public void onSuccess(InformOptionsRsp rsp) {
                        getView().showOptions(rsp.options);
                    }
                });
    }

    /**
     * type and id come from the fragment (10 with publishLogId, or 7 with the tie id). contentType
     * is the chosen reasonType, and contentImage is the uploaded URL or "".
     */
    public void submitReport(int type, long id, int contentType, String userInputContent, String contentImage) {
        RxThreadUtil.autoDispose(OcLiveApi.inform2(type, id, contentType, userInputContent, contentImage), activity)
                .subscribe(new ArkObserver<BaseRsp>() {
                    @Override
                    public void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        getView().onSubmitFailed(msg);
                    }

                    @Override
                    public void onSuccess(BaseRsp rsp) {
                        getView().onSubmitSuccess();
                    }
                });
    }
}
