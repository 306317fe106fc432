/*
 * Abstract share dialog: subclasses supply button ids and share text, and it wires those buttons
 * to clipboard copy, Umeng web-link sharing, or media sharing to Instagram, Facebook, WhatsApp or
 * a system chooser. onClick maps the pressed button to a platform and checks through UMShareAPI
 * that the client is installed. It then asks for storage permission and branches on the mode taken
 * from the fragment arguments: download a video, let the user pick local media, or share the link
 * with a thumbnail. The chosen platform is kept in selectedMedia and the media in videoUri, so the
 * download callback or onActivityResult can finish the share in shareToPlatform. Umeng reports
 * link-share outcomes back through this class's UMShareListener methods.
 */
package com.synolix.scaffold.share;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.FileDownloader;
import com.synolix.ox.utils.FileUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.PathUtil;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.dallevex.umeng.ShareUtils;
import com.dallevex.user.LoginUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

import java.io.File;

import timber.log.Timber;

abstract class BaseShareDialog extends FragmentDialog implements View.OnClickListener, UMShareListener {
    /**
     * Share behaviour chosen from the arguments. Its default equals Mode.CUSTOM, so a dialog
     * created without arguments lets the user pick local media. Values other than the two Mode
     * constants fall through to a link share.
     */
    protected int mode = Integer.MAX_VALUE;

    @IdRes
    protected abstract int getCopyButtonId();

    @IdRes
    protected abstract int getFacebookButtonId();

    @IdRes
    protected abstract int getInstagramButtonId();

    @IdRes
    protected abstract int getWhatsAppButtonId(); //WhatsApp

    @IdRes
    protected abstract int getPickButtonId(); // 本地选择

    /**
     * Base link for copying and web shares. For logged-in users the share number is appended as
     * &shareNO=<number>, with no '?' added.
     */
    protected abstract String getShareLink();

    protected abstract String getShareContent();

    protected abstract String getShareTitle();

    /**
     * Source of the file downloaded in Mode.SHARE_VIDEO; only shareVideoFile reads it.
     */
    protected abstract String getVideoUrl();

    /**
     * The single value emitted by getShareNoObservable, and so the share number appended to links
     * for logged-in users.
     */
    private String fallbackNo = "123";
    /**
     * Media handed to the target app. It is set either from the picker result in onActivityResult
     * or as a FileProvider uri after the video download, and each of the four share methods reads
     * it.
     */
    private Uri videoUri;
    /**
     * Platform chosen before leaving for the picker. onActivityResult only receives the uri, so it
     * reads this field to route the share. Null means the pick button, which ends in the system
     * chooser.
     */
    SHARE_MEDIA selectedMedia;

    /**
     * One fixed file under PathUtil's Video directory, shared by every instance of every subclass.
     */
    protected static final String VIDEO_PATH = PathUtil.getPath("Video", true) + "/shareVideo.mp4";

    /**
     * Only a completed share closes the dialog. Errors leave it open so the user can try another
     * platform.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Kits.ToastUtil.show("分享成功");
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Kits.ToastUtil.show("分享失败");
        // String.valueOf makes a throwable without a message log the text null.
        Log.e("share_test", String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Intent.EXTRA_TEXT is reused as the argument key and holds an int mode. A missing key
            // keeps the CUSTOM default.
            mode = getArguments()
                    .getInt(Intent.EXTRA_TEXT, Integer.MAX_VALUE);
        }
    }

    @Override
    public void onContentViewCreated(@NonNull View view) {
        // All five buttons route to onClick, which tells them apart by view id. A layout that
        // lacks one of the ids simply gets no listener for it, because findViewById returns null.
        View v = view.findViewById(getCopyButtonId());
        if (v != null) {
            v.setOnClickListener(this);
        }

        v = view.findViewById(getPickButtonId());
        if (v != null) {
            v.setOnClickListener(this);
        }

        v = view.findViewById(getFacebookButtonId());
        if (v != null) {
            v.setOnClickListener(this);
        }

        v = view.findViewById(getInstagramButtonId());
        if (v != null) {
            v.setOnClickListener(this);
        }

        v = view.findViewById(getWhatsAppButtonId());
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning result is toasted with its request and result codes before any
        // filtering.
        Kits.ToastUtil.show("requestCode:" + requestCode + "resultCode: " + resultCode);

        // Request code 10 is the one showSourcePicker uses for both the video and the image pick.
        // The picked uri is then shared to the platform remembered in selectedMedia.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            videoUri = data.getData();
            shareToPlatform(selectedMedia);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive after the dialog has detached from its activity are ignored.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        int id = view.getId();

        // Copy needs no platform and no permission, so it returns before the platform logic.
        if (id == getCopyButtonId()) {
            String s = getShareLink();
            // Logged in, the link gets the share number. A link ending ?id=7 with number 88 is
            // copied as ...?id=7&shareNO=88. If fetching the number fails, the bare link is copied
            // instead.
            if (LoginUtil.isLoggedIn(getContext())) {
                RxThreadUtil.autoDispose(getShareNoObservable(), getActivity())
                        .subscribe(
                                shareNo -> copyShareLink(s, shareNo),
                                throwable -> copyLinkOnError(s, throwable)

                        );
            } else {
                // Logged-out users get the bare link without a share-number lookup.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText(null, s));
                Kits.ToastUtil.show("已复制到剪切板");
                dismiss();
            }
            return;
        }

        // Maps the pressed button to a Umeng platform; the pick button leaves it null.
        SHARE_MEDIA shareMedia = null;
        if (id == getPickButtonId()) {
            shareMedia = null;
        } else if (id == getFacebookButtonId()) {
            shareMedia = SHARE_MEDIA.FACEBOOK;
        } else if (id == getInstagramButtonId()) {
            shareMedia = SHARE_MEDIA.INSTAGRAM;

        } else if (id == getWhatsAppButtonId()) { //WhatsApp
            shareMedia = SHARE_MEDIA.WHATSAPP;
        }

        // The pick button is handled before isInstall because it has no platform to check.
        if (id == getPickButtonId()) {
            selectedMedia = null;
            showSourcePicker();
        } else if (UMShareAPI.get(activity).isInstall(getActivity(), shareMedia)) {
            // Copied into a final local for the permission callback. selectedMedia changes only
            // once permission is granted, so a denial does nothing and keeps the previous
            // platform.
            final SHARE_MEDIA finalShareMedia = shareMedia;
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new ACallbackP<Boolean>() {
                @Override
                public void accept(Boolean isGranted) {
                    if (isGranted) {
                        selectedMedia = finalShareMedia;
                        // SHARE_VIDEO downloads getVideoUrl first. CUSTOM sends the user to the
                        // picker and finishes in onActivityResult. Any other mode shares the link
                        // as a web page with the launcher logo as thumbnail.
                        if (mode == Mode.SHARE_VIDEO) {
                            shareVideoFile(finalShareMedia);
                        } else if (mode == Mode.CUSTOM) {
                            showSourcePicker();
                        } else {
                            shareAfterLoginCheck(finalShareMedia, R.drawable.ic_launcher_logo, BaseShareDialog.this);
                        }
                    }
                }
            });
        } else if (shareMedia == SHARE_MEDIA.INSTAGRAM) {
            // Not installed: a platform-specific install prompt, or a generic one for anything
            // else.
            Kits.ToastUtil.show("请先安装INS");
        } else if (shareMedia == SHARE_MEDIA.FACEBOOK) {
            Kits.ToastUtil.show("请先安装FB");
        } else if (shareMedia == SHARE_MEDIA.WHATSAPP) { //WhatsApp
            Kits.ToastUtil.show("请先安装WHATSAPP");
        } else {
            Kits.ToastUtil.show("请先安装对应客户端");
        }
    }

    /**
     * An empty share number leaves the link unchanged; otherwise the number is joined as
     * &shareNO=. The dialog is dismissed after copying.
     */
    private void copyShareLink(String s, String shareNo) throws Exception {
        s = s + (Kits.Empty.check(shareNo) ? "" : ("&shareNO=" + shareNo));
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, s));
        Kits.ToastUtil.show("已复制到剪切板");
        dismiss();
    }

    /**
     * The lookup error is dropped and the plain link copied, so copying still works when the
     * number cannot be fetched.
     */
    private void copyLinkOnError(String s, Throwable throwable) throws Exception {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, s));
        Kits.ToastUtil.show("已复制到剪切板");
        dismiss();
    }

    /**
     * shareData picks the thumbnail kind: a String is a thumbnail URL and an Integer a drawable
     * resource; any other type shares nothing. Logged-in users get the share number appended
     * first, falling back to the bare link on failure, the same as copying.
     */
    private void shareAfterLoginCheck(SHARE_MEDIA platform, Object shareData, UMShareListener listener) {
        String s = getShareLink();
        if (LoginUtil.isLoggedIn(getContext())) {
            RxThreadUtil.autoDispose(getShareNoObservable(), getActivity())
                    .subscribe(
                            shareNo -> shareWithNo(s, shareData, platform, listener, shareNo),
                            throwable -> shareWithoutNo(shareData, platform, s, listener, throwable)
                    );
        } else {
            if (shareData instanceof String) {
                ShareUtils.shareWebWithThumbUrl(getActivity(), platform, getShareTitle(), s, getShareContent(), shareData.toString(), listener);
            } else if (shareData instanceof Integer) {
                ShareUtils.shareWebWithThumbResource(getActivity(), platform, getShareTitle(), s, getShareContent(), (Integer) shareData, listener);
            }
        }
    }

    /**
     * Appends the number only when it is non-empty, then shares exactly as the logged-out path
     * does.
     */
    private void shareWithNo(String s, Object shareData, SHARE_MEDIA platform, UMShareListener listener, String shareNo) throws Exception {
        if (Kits.NonEmpty.check(shareNo)) {
            s = s + "&shareNO=" + shareNo;
        }
        if (shareData instanceof String) {
            ShareUtils.shareWebWithThumbUrl(getActivity(), platform, getShareTitle(), s, getShareContent(), shareData.toString(), listener);
        } else if (shareData instanceof Integer) {
            ShareUtils.shareWebWithThumbResource(getActivity(), platform, getShareTitle(), s, getShareContent(), (Integer) shareData, listener);
        }
    }

    /**
     * Logs the failure under its own tag and shares the unmodified link.
     */
    private void shareWithoutNo(Object shareData, SHARE_MEDIA platform, String s, UMShareListener listener, Throwable throwable) throws Exception {
        Timber.tag("FragmentShareDialog").e("load share no failed :" + throwable);
        if (shareData instanceof String) {
            ShareUtils.shareWebWithThumbUrl(getActivity(), platform, getShareTitle(), s, getShareContent(), shareData.toString(), listener);
        } else if (shareData instanceof Integer) {
            ShareUtils.shareWebWithThumbResource(getActivity(), platform, getShareTitle(), s, getShareContent(), (Integer) shareData, listener);
        }
    }

    /**
     * Emits fallbackNo as one item, so logged-in shares carry that value unless Kits counts it as
     * empty.
     */
    private Observable<String> getShareNoObservable() {
        return Observable.just(fallbackNo);
    }

    /**
     * Reads the whole file through FileUtil; protected so subclasses can override it.
     */
    protected byte[] readBytes(String imagePath) {
        return FileUtil.readBytes(imagePath);
    }


    /**
     * Both values sit at the top of the int range. CUSTOM equals mode's default, so absent
     * arguments select it.
     */
    interface Mode {
        int SHARE_VIDEO = Integer.MAX_VALUE - 1;
        int CUSTOM = Integer.MAX_VALUE;
    }


    /**
     * Downloads into VIDEO_PATH, replacing any earlier file, then shares that file through the
     * app's FileProvider the way a picked video is shared. A detached dialog drops the result
     * silently.
     */
    private void shareVideoFile(final SHARE_MEDIA share_media) {
        FileDownloader.download(getVideoUrl(), new File(VIDEO_PATH),
                null, new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(Object o, int i) {

                    }

                    @Override
                    public void onResult(Object from, boolean isSuccess) {
                        if (getActivity() == null) {
                        } else if (isSuccess) {
                            // The authority string must match a FileProvider declared in the
                            // manifest, or getUriForFile throws. The content uri lets target apps
                            // read the private file through FLAG_GRANT_READ_URI_PERMISSION.
                            videoUri = FileProvider.getUriForFile(getActivity(), "com.dallevex.oclive.FileProvider", new File(VIDEO_PATH));
                            shareToPlatform(share_media);
                        } else {
                            Kits.ToastUtil.show("图片分享失败");
                        }
                    }
                });
    }


    //让用户从本地选择要分享的视频或图片
    private void showSourcePicker() {
        // Two-button dialog: the negative button opens the gallery for videos, the positive one
        // for images. Both use request code 10, so onActivityResult handles them alike.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage("选择分享的资源")
                .setNegativeButton("video", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("video/*");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        // Started from the fragment, so the result returns to this dialog's
                        // onActivityResult.
                        startActivityForResult(intent, 10);
                    }
                })
                .setPositiveButton("img", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivityForResult(intent, 10);
                    }
                });
        builder.create().show();
    }

    /**
     * A null or unlisted platform ends in the system chooser.
     */
    private void shareToPlatform(SHARE_MEDIA shareMedia) { //快速分享视频: INS／FB／WhatsApp

        if (shareMedia == SHARE_MEDIA.INSTAGRAM) {
            shareToInstagramStory();
        } else if (shareMedia == SHARE_MEDIA.FACEBOOK) {
            shareToFacebookStory();
        } else if (shareMedia == SHARE_MEDIA.WHATSAPP) {
            shareToWhatsApp();

        } else {
            shareGeneric();
        }


    }

    public void shareToFacebookStory() {
        // Both story shares send videoUri with a fixed video/mp4 type.
        Uri backgroundAssetUri = videoUri;

        // Instantiate implicit intent with ADD_TO_STORY action and background asset
        Intent intent = new Intent("com.facebook.stories.ADD_TO_STORY");
        intent.setDataAndType(backgroundAssetUri, "video/mp4");
        // Grants the receiving app read access to the content uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", "YOUR_FACEBOOK_APP_ID");

        Activity activity = getActivity();
        // Instantiate activity and verify it will resolve implicit intent
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            // Launched from the activity rather than the fragment, so its result goes to the
            // activity and never reaches this dialog's onActivityResult. An intent that cannot be
            // resolved is skipped with no message.
            activity.startActivityForResult(intent, 0);
        }

    }

    public void shareToInstagramStory() {
        Uri backgroundAssetUri = videoUri;

        // Instantiate implicit intent with ADD_TO_STORY action and background asset
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        intent.setDataAndType(backgroundAssetUri, "video/mp4");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Activity activity = getActivity();
        // Instantiate activity and verify it will resolve implicit intent
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            // Request code 123 is used only here. As with Facebook, the result goes to the
            // activity.
            activity.startActivityForResult(intent, 123);
        }


    }

    public void shareGeneric() {
        // setAction replaces the action passed to the constructor, so this is a plain ACTION_SEND
        // of a video stream, shown in a chooser titled Share to.
        Intent intent = new Intent("com.bytedance.*");
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Activity activity = getActivity();
        // Instantiate activity and verify it will resolve implicit intent
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            activity.startActivity(Intent.createChooser(intent, "Share to"));
        }


    }

    public void shareToWhatsApp() {
        // The constructor's action is replaced by ACTION_SEND and no package is set, so the system
        // resolver decides which app receives the video. Unlike shareGeneric, no chooser is
        // wrapped around it.
        Intent intent = new Intent("com.whatsapp");

        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");

        intent.putExtra(Intent.EXTRA_STREAM, videoUri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Activity activity = getActivity();
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            activity.startActivityForResult(intent, 1);
        }


    }


}
