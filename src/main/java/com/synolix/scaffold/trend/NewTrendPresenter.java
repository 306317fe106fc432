/*
 * Drives the new-post screen: it loads the topic tags the user follows, and it publishes a post
 * with text, images and selected topic ids. publish() checks the view's input, shows a modal
 * loading dialog and starts uploadAndPublish. That method uploads local images one at a time,
 * calling itself again from each upload callback, then submits the post through one of two API
 * calls chosen by the view's zone style. On success it posts a TREND_PUBLISHED event carrying the
 * response content and closes the view. API errors show a toast and dismiss the dialog, as does an
 * upload failure.
 */
package com.synolix.scaffold.trend;

import android.app.Dialog;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetTrendsAttendsTopicsRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostUserTrendsRsp;
import com.duowan.oclive.TrendsTagInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.ACallbackOKP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewTrendPresenter extends OXPresent<NewTrendActivity> {
    /**
     * Static, so the last loaded topic list is shared by every presenter instance and outlives
     * this one; it stays null until a loadTopics call succeeds.
     */
    private static List<TrendsTagInfo> topicList;
    /**
     * Sent unchanged with both post API calls; clearSelectedIds empties it.
     */
    public ArrayList<Long> selectedIds = new ArrayList<>();

    public void clearSelectedIds() {
        selectedIds.clear();
    }

    public List<TrendsTagInfo> getTopicList() {
        return topicList;
    }


    public void loadTopics() {
        OcLiveApi.getTrendsAttendsTopics2().subscribe(new ArkObserver<GetTrendsAttendsTopicsRsp>(this){
            @Override
            public void handleError(int errorCode, String errorMsg) {
                super.handleError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(@NotNull GetTrendsAttendsTopicsRsp getTrendsAttendsTopicsRsp) {
                // The response list is cached in the static field and also pushed to the view for
                // display.
                topicList = getTrendsAttendsTopicsRsp.getTopics();
                getView().showTags(getTrendsAttendsTopicsRsp.getTopics());
            }
        });
    }

    void publish() {
        String text = getView().mContentEt.getText().toString();
        // A post needs body text or at least one image; it is refused with a toast only when both
        // are empty.
        if (text.length() == 0 && Kits.Empty.list(getView().imagePaths)) {
            Kits.ToastUtil.show("还没有填写正文，不能发动态哦");
            return;
        }
        OrganicCharacterInfo oc = getView().organicInfo;
        // Without a selected character there is no id to post under, so the method returns
        // silently before any dialog is shown.
        if (oc == null) {
            return;
        }
        Dialog pd = new MaterialLoadingDialog(getView(), true, "稍等...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // A copy is made because uploadAndPublish removes entries as it goes; working on the
        // view's own list would empty it.
        ArrayList<String> waitUploadImages = new ArrayList<>(getView().imagePaths);

        uploadAndPublish(oc.id, text, waitUploadImages, new ArrayList<>(), pd);
    }

    /**
     * Processes waitUploadImages front to back and appends each resulting URL to uploadedUrls, so
     * the URL order matches the image order. For example, with [an http URL, a local path], the
     * URL is appended directly, then the path is uploaded and its returned URL is appended second,
     * and then the post is sent.
     */
    private void uploadAndPublish(long ocId, String text, List<String> waitUploadImages, List<String> uploadedUrls, Dialog pd) {
        // Checked on every step, including the steps reached from upload callbacks, so no view
        // method is called after the view detaches.
        if (isViewDetached()) {
            return;
        }
        // 有图片没有上传完成
        if (Kits.NonEmpty.list(waitUploadImages)) {
            String imgPath = waitUploadImages.remove(0);
            if (Kits.Url.isUrl(imgPath)) {
                // 如果本身就是个 url，则直接采用
                uploadedUrls.add(imgPath);
                uploadAndPublish(ocId, text, waitUploadImages, uploadedUrls, pd);
            } else {
                UploadUtil.uploadBatchWithCallback(imgPath, 0, new ACallbackOKP<String>() {
                    @Override
                    public void onResult(int code, int errorCode, String caller, String result) {
                        // Code -1 ends the chain: the remaining images are not uploaded and
                        // nothing is posted. Only code 100 with a non-empty result continues to
                        // the next image; any other code takes no action here.
                        if (code == -1) {
                            Kits.ToastUtil.show("图片上传失败");
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                        } else if (code == 100 && Kits.NonEmpty.string(result)) {
                            uploadedUrls.add(result);
                            // 再递归取下一张图片
                            uploadAndPublish(ocId, text, waitUploadImages, uploadedUrls, pd);
                        }
                    }
                });

            }

        } else {
            // 图片上传完毕
            if (getView().isZoneStyle()) {
                // Zone style posts with the view's zone id and its global sync flag; the other
                // branch sends neither value.
                RxThreadUtil.autoDispose(OcLiveApi.postUserTrendsGlobal(ocId, getView().getZoneId(), text, uploadedUrls, getView().isSyncGlobal(), getView().isCopyRightChecked(), selectedIds), getView())
                        .subscribe(new ArkObserver<PostUserTrendsRsp>() {
                            @Override
                            public void handleError(int errorCode, String errorMsg) {
                                Kits.ToastUtil.show(errorMsg);
                                pd.dismiss();
                            }

                            @Override
                            public void onSuccess(@NotNull PostUserTrendsRsp postUserTrendsRsp) {
                                // The event is posted before finish(), and it carries the
                                // objectContent of the server's response.
                                BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.TREND_PUBLISHED, postUserTrendsRsp.objectContent));
                                pd.dismiss();
                                getView().finish();
                            }
                        });
            } else {
                // 所有图片上传完成，提交动态
                RxThreadUtil.autoDispose(OcLiveApi.postUserTrendsWithImages(ocId, text, uploadedUrls, getView().isCopyRightChecked(), selectedIds), getView())
                        .subscribe(new ArkObserver<PostUserTrendsRsp>() {
                            @Override
                            public void handleError(int errorCode, String errorMsg) {
                                Kits.ToastUtil.show(errorMsg);
                                pd.dismiss();
                            }

                            @Override
                            public void onSuccess(@NotNull PostUserTrendsRsp postUserTrendsRsp) {
                                BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.TREND_PUBLISHED, postUserTrendsRsp.objectContent));
                                pd.dismiss();
                                getView().finish();
                            }
                        });
            }
        }
    }
}
