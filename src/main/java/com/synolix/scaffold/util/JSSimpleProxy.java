/*
 * Bridges JavaScript in a WebView to native login, user data, upload credentials and sharing. Each
 * @JavascriptInterface method forwards its work to Kits.Exe.runOnMainThread, where
 * LoginHelper.requireLogin runs the real action at once or after a successful login. Results go
 * back to the page by loading a javascript:nativeCallback(...) URL whose argument is a Protocol
 * serialized to JSON. Image sharing either hands a path straight to ImageShareActivity or first
 * saves a base64 data URL to a file and uploads it through UploadUtil.
 */
package com.synolix.scaffold.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.moduleservice.IOSSService;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.PathUtil;
import com.synolix.scaffold.share.ImageShareActivity;
import com.synolix.scaffold.share.ShareDelegate;
import com.dallevex.EventConstant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import timber.log.Timber;

public class JSSimpleProxy {
    String tag = "JSSimpleProxy";
    /**
     * saveBase64Image builds file names by plain concatenation of this value, a millisecond
     * timestamp and .png.
     */
    protected static final String imageDir = PathUtil.getPath("Image", true);


    /**
     * 处理状态：此操作还没被正确处理
     */
    public static int STATUS_FAIL = 0;


    /**
     * 处理状态：取消指定的Action调用
     */
    public static int STATUS_CANCEL = 1;

    /**
     * 处理状态：可成功处理指定的Action调用
     */
    public static int STATUS_SUCCESS = 2;


    private final OXBaseActivity activity;
    private final WebView webView;


    public JSSimpleProxy(OXBaseActivity context, WebView webView) {
        this.activity = context;
        this.webView = webView;
    }

    /**
     * 获取图片上传凭证
     */
    @JavascriptInterface
    public void getToken() {
        Timber.tag(tag).d("getToken");
        // Android calls @JavascriptInterface methods on a WebView background thread, while
        // WebView.loadUrl must run on the UI thread, so each bridge entry point passes its work
        // through Kits.Exe.runOnMainThread.
        Kits.Exe.runOnMainThread(this::loginAndSendToken);
    }


    /**
     * [必] 登录用户相关信息
     */
    @JavascriptInterface
    public void getUser() {
        Timber.tag(tag).d("getUser");
        Kits.Exe.runOnMainThread(this::loginAndSendUser);
    }

    /**
     * 获取直播 token
     */
    @JavascriptInterface
    public void getOcLiveToken() {
        Timber.tag(tag).d("getOcLiveToken");
        Kits.Exe.runOnMainThread(this::loginAndSendOcLiveToken);
    }


    /**
     * 分享图片
     *
     * @param img 图片
     */
    @JavascriptInterface
    public void shareImage(final String img) {
        Timber.tag(tag).d("shareImage , %s", img);
        // For pages that pass only the image; score and ids become empty strings.
        shareImage(img, "", "");
    }


    /**
     * 分享图片
     *
     * @param img 图片
     */
    @JavascriptInterface
    public void shareImage(final String img, final String score, String ids) {
        if (img.startsWith("http://")) {
        } else if (img.startsWith("https://")) {
        }
        // Only data:image/ URLs take the save-and-upload path; any other string, http and https
        // URLs included, reaches ImageShareActivity unchanged.
        boolean isBase64OrLocalFile = img.startsWith("data:image/");
        Timber.tag(tag).d("shareImage , %s", img);
        // score arrives downstream as partner, and ids as welfareCouponIds.
        Kits.Exe.runOnMainThread(() -> loginAndShareImage(isBase64OrLocalFile, img, score, ids));
    }

    /**
     * 分享到qq
     *
     * @param param 参数，JSON 格式，含 content、link、icon、title
     */
    @JavascriptInterface
    public void shareQQ(final String param) {
        Kits.Exe.runOnMainThread(() -> loginAndShareQQ(param));
    }

    /**
     * 修改签到状态
     */
    @JavascriptInterface
    public void signSuccess(final String param) {
        Timber.tag(tag).d("signSuccess : %s", param);
        if (Kits.NonEmpty.isNotEmptyString(param)) {
            Protocol json = Kits.GsonUtil.fromJson(param, Protocol.class);
        }
        // The raw param string, even if empty or null, is posted on the bus under SIGN_SUCCESS;
        // nothing is sent back to the page.
        BusFactory.getBus().post(OXEvent.create().setData(EventConstant.SIGN_SUCCESS, param));
    }


    private Object loginAndSendToken() throws Exception {
        // If login ends with any event other than LOGIN_SUCCESS, the action never runs and the
        // page gets no nativeCallback.
        LoginHelper.requireLogin(activity, this::sendToken, 0);
        return true;
    }


    private Object loginAndSendUser() throws Exception {
        LoginHelper.requireLogin(activity, this::sendUserInfo, 0);
        return true;
    }

    private Object loginAndSendOcLiveToken() throws Exception {
        LoginHelper.requireLogin(activity, this::fetchOcLiveToken, 0);
        return true;
    }


    private Object loginAndShareImage(boolean isBase64orLocalFile, String path, String partner, String welfareCouponIds) throws Exception {
        LoginHelper.requireLogin(activity, () -> shareImageOrUpload(isBase64orLocalFile, path, partner, welfareCouponIds), 0);
        return true;
    }


    private Object loginAndShareQQ(String param) throws Exception {
        LoginHelper.requireLogin(activity, () -> shareToQQ(param), 0);
        return true;
    }

    private void shareToQQ(final String param) {
        try {
            Timber.tag(tag).d("shareQQ , %s", param);
            // An exception while parsing param or configuring the share lands in the catch below,
            // which shows a toast and sends nothing to the page.
            ShareQQParam vo = Kits.GsonUtil.fromJson(param, ShareQQParam.class);
            ShareDelegate shareHelper = new ShareDelegate();
            shareHelper.bindActivity(activity).setShareUrl(vo.link).setShareTitle(vo.title)
                    .setShareContent(vo.content).setShareData(vo.icon).setMode(2147483645)
                    .setOnShareListener(new ShareDelegate.OnShareListener() {
                        @Override
                        public void onSuccess(int platformId) {
                            // Each outcome echoes the original param string under event shareQQ
                            // with a success, fail or cancel status, so the page can match the
                            // reply to its request.
                            JSSimpleProxy.Protocol jsonWrapper = new JSSimpleProxy.Protocol();
                            jsonWrapper.event = "shareQQ";
                            jsonWrapper.param = param;
                            jsonWrapper.status = JSSimpleProxy.STATUS_SUCCESS;
                            Kits.Exe.runOnMainThread(() -> notifySuccess(jsonWrapper));
                        }

                        @Override
                        public void onFailure(int errCode) {
                            Protocol jsonWrapper = new Protocol();
                            jsonWrapper.event = "shareQQ";
                            jsonWrapper.param = param;
                            jsonWrapper.status = STATUS_FAIL;
                            Kits.Exe.runOnMainThread(() -> notifyFailure(jsonWrapper));
                        }

                        @Override
                        public void onCancel(int platformId) {
                            Protocol jsonWrapper = new Protocol();
                            jsonWrapper.event = "shareQQ";
                            jsonWrapper.param = param;
                            jsonWrapper.status = STATUS_CANCEL;
                            Kits.Exe.runOnMainThread(() -> notifyCancel(jsonWrapper));
                        }

                        private Object notifySuccess(Protocol jsonWrapper) throws Exception {
                            webView.loadUrl("javascript:nativeCallback(" + Kits.GsonUtil.toJson(jsonWrapper) + ")");
                            return true;
                        }

                        private Object notifyCancel(Protocol jsonWrapper) throws Exception {
                            webView.loadUrl("javascript:nativeCallback(" + Kits.GsonUtil.toJson(jsonWrapper) + ")");
                            return true;
                        }

                        private Object notifyFailure(Protocol jsonWrapper) throws Exception {
                            webView.loadUrl("javascript:nativeCallback(" + Kits.GsonUtil.toJson(jsonWrapper) + ")");
                            return true;
                        }
                    });
            shareHelper.setShareType(1);

        } catch (Exception e) {
            e.printStackTrace();
            Kits.ToastUtil.showToast("分享失败，参数异常");
        }
    }

    private void shareImageOrUpload(boolean isBase64orLocalFile, String path, String partner, String welfareCouponIds) {
        if (isBase64orLocalFile) {
            // saveBase64Image runs on an IO thread and its file path feeds
            // UploadUtil.uploadAsObservable; the result comes back on the main thread, where
            // pair.first is passed to the share screen as the image.
            Observable.fromCallable(() -> saveBase64Image(path))
                    .flatMap(UploadUtil::uploadAsObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pair -> {
                        ImageShareActivity.start(activity, pair.first, partner, welfareCouponIds);
                    }, throwable -> {
                        throwable.printStackTrace();
                        // A failure in decoding, saving or uploading ends here as a toast of the
                        // throwable's message.
                        Kits.ToastUtil.showToast(throwable.getMessage());
                    });
        } else {
            ImageShareActivity.start(activity, path, partner, welfareCouponIds);
        }
    }

    private String saveBase64Image(String base64Image) throws Exception {
        // The name is built before the empty check and always ends in .png; isPNG only picks the
        // encoding passed to ImageUtil.saveBitmap.
        String imgFile = imageDir + System.currentTimeMillis() + ".png";
        if (Kits.Empty.isEmptyString(base64Image)) {
            Kits.ToastUtil.showToast("图片为空");
            return null;
        }
        String[] split;
        boolean isPNG = false;
        // Only these four headers are stripped: for data:image/jpeg;base64,<payload> the header
        // lacks png, so isPNG is false and <payload> is decoded. Any other string, other
        // data:image/ types included, is decoded whole.
        if (base64Image.startsWith("data:image/png;base64,") || base64Image.startsWith("data:image/*;base64,") || base64Image.startsWith("data:image/jpg;base64,") || base64Image.startsWith("data:image/jpeg;base64,")) {
            split = base64Image.split(",");
            String s = split[0];
            base64Image = split[1];
            isPNG = s.contains("png");
        }

        byte[] bytes = Base64.decode(base64Image, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        ImageUtil.saveBitmap(bitmap, imgFile, isPNG);
        return imgFile;
    }

    /**
     * 发送token
     */
    private void sendToken() {
        // fetchToken blocks until the credential request answers and returns null on failure, in
        // which case the page receives a null param.
        IOSSService.OssTokenResult token = new OssTokenProvider().fetchToken(2);
        JSSimpleProxy.Protocol jsonWrapper = new JSSimpleProxy.Protocol();
        jsonWrapper.event = "getToken";
        jsonWrapper.param = token;
        Kits.Exe.runOnMainThread(() -> sendTokenCallback(jsonWrapper));
    }

    private Object sendTokenCallback(Protocol jsonWrapper) throws Exception {
        webView.loadUrl("javascript:nativeCallback(" + Kits.GsonUtil.toJson(jsonWrapper) + ")");
        return true;
    }

    private void sendUserInfo() {
        User user = new User();
        UserBean userInfo = RouteServiceManager.getInstance().getUserInfo();
        user.avatar = userInfo.getFaceUrl();
        user.nickName = userInfo.getUserName();
        user.userId = userInfo.getUserId();
        user.sex = userInfo.getSex();

        Protocol jsonWrapper = new Protocol();
        jsonWrapper.event = "getUser";
        // The user is serialized first, so param reaches the page as a string holding JSON, not as
        // a nested object.
        jsonWrapper.param = Kits.GsonUtil.toJson(user);
        Kits.Exe.runOnMainThread(() -> sendUserCallback(jsonWrapper));
    }

    private Object sendUserCallback(Protocol jsonWrapper) throws Exception {
        webView.loadUrl("javascript:nativeCallback(" + Kits.GsonUtil.toJson(jsonWrapper) + ")");
        return true;
    }

    private void fetchOcLiveToken() {
        // Read from the cached user info; no request is made.
        String token = RouteServiceManager.getInstance().getUserInfo().getServerIcetoken();
        Protocol jsonWrapper = new Protocol();
        jsonWrapper.event = "getOcLiveToken";
        jsonWrapper.param = token;
        Kits.Exe.runOnMainThread(() -> sendOcLiveTokenCallback(jsonWrapper));
    }

    private Object sendOcLiveTokenCallback(Protocol jsonWrapper) throws Exception {
        webView.loadUrl("javascript:nativeCallback(" + Kits.GsonUtil.toJson(jsonWrapper) + ")");
        return true;
    }

    /**
     * Envelope for every nativeCallback: event names the bridge call being answered, status holds
     * a STATUS constant, param carries the payload.
     */
    public static class Protocol implements Serializable {
        public String event;
        public int status = STATUS_FAIL;
        /**
         * Serializable so it can hold a plain string, the user JSON string or an OssTokenResult.
         */
        public Serializable param;
    }

    public static class User implements Serializable {
        public long userId;
        public int sex;
        public String nickName;
        public String avatar;
    }

    /**
     * Expected JSON shape for shareQQ; link, title, content and icon map onto ShareDelegate's URL,
     * title, content and data.
     */
    public static class ShareQQParam implements Serializable {
        public String link;
        public String content;
        public String icon;
        public String title;
    }
}
