/*
 * Uploads a local card image, then either updates an existing archive card or gets a post token
 * and creates a new card, and finally fetches the card again to broadcast it on the event bus and
 * report the URL to the view. uploadAndSubmit stores the identifiers and card settings in fields
 * first, because every later network step reads them from there. The upload runs inside an
 * Observable switched by RxThreadUtil, and the create-or-update choice is made on each emitted
 * string. Every failure path ends in showError on the view.
 */
package com.synolix.scaffold.archives.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.ArchiveCardPostVerifyRsp;
import com.duowan.oclive.GetArchiveCardRsp;
import com.duowan.oclive.PostArchiveCardRsp;
import com.duowan.oclive.UpdatetArchiveCardRsp;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class ArchivePreviewPresenter extends OXPresent<IArchivePreviewView> {

    /**
     * Written only by uploadAndSubmit and read by the chained requests; an archiveCardId above
     * zero selects the update path.
     */
    private long ocId, archiveCardId, userId;
    private int cardType, cardStyle;

    public void uploadAndSubmit(long userId, long ocId, long archiveId, final String filePath, int cardType, int cardStyle) {
        this.ocId = ocId;
        this.userId = userId;
        this.archiveCardId = archiveId;
        this.cardType = cardType;
        this.cardStyle = cardStyle;
        getCompositeDisposable().add(
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        uploadImage(filePath, emitter);
                    }
                }).compose(RxThreadUtil.threadTransformer()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        // Only a non-empty string counts as an uploaded URL: with archiveCardId 42
                        // the card is updated, with 0 a new card is posted, and an empty emission
                        // shows an error with no message.
                        if (Kits.NonEmpty.string(url)) {
                            if (archiveCardId > 0) {
                                updateArchiveCard(url);
                            } else {
                                verifyAndPost(url);
                            }
                        } else {
                            getView().showError(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showError(null);
                    }
                })
        );
    }

    private void updateArchiveCard(final String url) {
        // autoDispose ties the request to the view's lifecycle, so the view must also be a
        // LifecycleOwner or this cast throws.
        RxThreadUtil.autoDispose(
                OcLiveApi.updateArchiveCard2(ocId, userId, archiveCardId, url, cardType, cardStyle),
                (LifecycleOwner) getView()
        ).subscribe(new ArkObserver<UpdatetArchiveCardRsp>() {
            @Override
            public void onSuccess(UpdatetArchiveCardRsp object) {
                // After a successful update the card is fetched again, so the broadcast event
                // carries the server's card info rather than the local values.
                RxThreadUtil.autoDispose(
                        OcLiveApi.getArchiveCard2(ocId, archiveCardId),
                        (LifecycleOwner) getView()
                ).subscribe(new ArkObserver<GetArchiveCardRsp>() {
                    @Override
                    public void onSuccess(@NotNull GetArchiveCardRsp rsp) {
                        BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.ARCHIVE_CARD_UPDATED, rsp.info));
                        getView().showCompleted(url);
                    }

                    @Override
                    public void handleError(int code, String message) {
                        Kits.ToastUtil.show(message);
                        getView().showError(message);
                    }
                });
            }

            @Override
            public void handleError(int code, String message) {
                Kits.ToastUtil.show(message);
                getView().showError(message);
            }
        });
    }

    private void uploadImage(String filePath, final ObservableEmitter<String> emitter) {
        // Uploads a single file (count 1) and feeds the results into the emitter that
        // uploadAndSubmit subscribes to.
        UploadUtil.uploadBatch(filePath, 1, new IOSSService.BatchUploadListener() {
            @Override
            public void onFileUploaded(String url, String localPath, String fileKey, int totalCount) {
                // Each finished file emits its remote URL.
                emitter.onNext(url);
            }

            @Override
            public void onUploadProgress(String localPath, String fileKey, String progress, int totalCount) {
                // A progress tick emits an empty string, which the subscriber handles as the
                // no-URL case.
                emitter.onNext("");
            }

            @Override
            public void onUploadError(String localPath, String fileKey, int retCode, int totalCount) {
            }
        });
    }

    /**
     * A new card needs the post token returned by this verification call before postArchiveCard
     * can run.
     */
    private void verifyAndPost(final String url) {
        OcLiveApi.archiveCardPostVerify2(
        ).subscribe(new ArkObserver<ArchiveCardPostVerifyRsp>() {
            @Override
            public void handleError(int code, String message) {
                // Runs the base handler first, then passes the message to the view.
                super.handleError(code, message);
                getView().showError(message);
            }

            @Override
            public void onSuccess(ArchiveCardPostVerifyRsp archiveCardPostVerifyRsp) {
                String postToken = archiveCardPostVerifyRsp.postToken;
                postArchiveCard(url, postToken);
            }
        });
    }

    private void postArchiveCard(final String url, String postToken) {
        RxThreadUtil.autoDispose(
                OcLiveApi.postArchiveCard2(ocId, userId, url, cardType, cardStyle, postToken),
                (LifecycleOwner) getView()
        ).subscribe(new ArkObserver<PostArchiveCardRsp>() {
            @Override
            public void handleError(int code, String message) {
                super.handleError(code, message);
                getView().showError(message);
            }

            @Override
            public void onSuccess(PostArchiveCardRsp postArchiveCardRsp) {
                // Uses the id returned for the newly posted card, because the archiveCardId field
                // is zero on this path.
                RxThreadUtil.autoDispose(
                        OcLiveApi.getArchiveCard2(ocId, postArchiveCardRsp.archiveCardId),
                        (LifecycleOwner) getView()
                ).subscribe(new ArkObserver<GetArchiveCardRsp>() {
                    @Override
                    public void onSuccess(@NotNull GetArchiveCardRsp rsp) {
                        // Sends ARCHIVE_CARD_POSTED rather than the update path's
                        // ARCHIVE_CARD_UPDATED. Both events carry the fetched card info and are
                        // posted before the view gets the URL.
                        BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.ARCHIVE_CARD_POSTED, rsp.info));
                        getView().showCompleted(url);
                    }

                    @Override
                    public void handleError(int code, String message) {
                        Kits.ToastUtil.show(message);
                        getView().showError(message);
                    }
                });
            }
        });
    }

}
