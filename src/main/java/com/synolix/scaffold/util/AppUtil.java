/*
 * Routes in-app links to a browser, a web page screen or app screens, and bundles a few app-wide
 * helpers: status bar icon mode, screenshot blocking, runtime permission requests, saving a
 * downloaded image to the gallery and mapping a hotness score to an icon. openLink and
 * openLinkWithSource both funnel into handleLink, which picks a target by URI scheme and, for app
 * links, by the objectType query value. downloadAndSaveImage chains requestPermissions, a file
 * download and saveImageToMediaStore, then reports the outcome through ISaveImageToMediaCallback
 * and a toast. getHotIconRes builds on getHotLevel. The class keeps no state of its own; only the
 * objectType 104 route writes shared values into MemoryKV.
 */
package com.synolix.scaffold.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.ui.ConfirmDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.FileDownloader;
import com.synolix.ox.utils.FileUtil;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.ox.utils.permission.PermissionUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.WebViewActivity;
import com.synolix.scaffold.archives.ArchiveTemplateActivity;
import com.synolix.scaffold.iask.PostDetailActivity;
import com.synolix.scaffold.imagebook.OcTemplateDetailActivity;
import com.synolix.scaffold.oc.MyRelationsActivity;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.oc.RandomNewActivity;
import com.synolix.scaffold.trend.TrendDetailActivity;
import com.synolix.scaffold.worldview.MyWorldViewActivity;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;
import com.synolix.scaffold.worldview.create.CreateWorldviewActivity;
import com.dallevex.feedback.ReportUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import timber.log.Timber;

public class AppUtil {

    /**
     * Uses the fixed source label 未知. In handleLink, only the objectType 106 branch reads the
     * source.
     */
    public static void openLink(Activity activity, String link) {
        handleLink(activity, link,"未知");
    }

    /**
     * Routes the same way as openLink. The caller's label is forwarded to the template detail
     * screen for objectType 106 and is ignored by every other route.
     */
    public static void openLinkWithSource(Activity activity, String link, String source) {
        handleLink(activity, link, source);
    }

    /**
     * Light (white) status bar icons over a picture header, dark ones over a plain page.
     */
    public static void setStatusBarMode(Activity activity, boolean lightIcons) {
        // ImmersiveUtil takes the opposite flag, so lightIcons true passes false, asking for
        // non-dark icons.
        ImmersiveUtil.setDarkStatusIcons(activity, !lightIcons);
    }

    /**
     * Steps run in a fixed order: strip a trailing msgOcId, parse, then dispatch on scheme
     * (http/https, then octp/octps, then anything starting with oc). Any other scheme falls
     * through and does nothing.
     */
    public static void handleLink(Activity activity, String link,String source) {
        Timber.d("[LicoUrl] = " + link);

        // A null or empty link returns silently, without the illegal-link toast.
        if (TextUtils.isEmpty(link)) return;

        String msgOcId = "";
        if (link.contains("&msgOcId=")) {
            String[] strs = link.split("&msgOcId=");
            if (strs != null && strs.length == 2) {
                link = strs[0];
                msgOcId = strs[1];
            }
        }

        Uri uri = null;
        String schema = null;
        // Parse failures are swallowed, so uri or schema stays null and the check below rejects
        // the link.
        try {
            uri = Uri.parse(link);
            schema = uri.getScheme();
        } catch (Exception e) {

        }

        // With no URI or no scheme, a toast is shown and nothing opens.
        if (uri == null || Kits.Empty.check(schema)) {
            Kits.ToastUtil.show("非法链接");
            return;
        }

        // The scheme match is case-insensitive, and the URI goes to whatever app answers
        // ACTION_VIEW.
        if (schema.equalsIgnoreCase("http") || schema.equalsIgnoreCase("https")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // 设备没有安装浏览器时处理
                Kits.ToastUtil.show("设备没有安装浏览器，无法打开");
            }
        } else if (schema.equalsIgnoreCase("octp") || schema.equalsIgnoreCase("octps")) {
            String webUrl = link.replaceFirst("octp", "http");
            webUrl = webUrl.replace("octps", "https");
            WebViewActivity.start(activity,  webUrl,"");
        } else if (schema.startsWith("oclive")
                || schema.startsWith("oc")) {

            // Reached only by schemes that start with oc (case-sensitive) and were not matched as
            // octp or octps. A missing or unknown objectType opens nothing.
            String objectType = uri.getQueryParameter("objectType");
            String objectId = uri.getQueryParameter("objectId");
            // uri is assigned twice above, so it is not effectively final; the lambda below
            // captures this copy instead.
            final Uri targetUri = uri;
            // Long.parseLong throws NumberFormatException on a missing (null) or non-numeric
            // objectId, or on a non-numeric msgOcId in branch 108. The exception is caught here,
            // so such links open nothing.
            try {
                if ("101".equals(objectType)) {
                    // 登录后随机创建oc
                    LoginHelper.requireLogin(activity, new Runnable() {
                        @Override
                        public void run() {
                            OXBaseActivity.launch(activity, RandomNewActivity.class);
                        }
                    }, 2);
                } else if ("102".equals(objectType)) {
                    // 动态详情
                    TrendDetailActivity.openTrendById(activity, Long.parseLong(objectId));
                } else if ("103".equals(objectType)) {
                    // 帖子详情
                    PostDetailActivity.startById(activity, Long.parseLong(objectId));
                } else if ("104".equals(objectType)) {
                    // 记录消息类型和id后回到首页
                    try {
                        // A bad msgType or objectId only skips the MemoryKV writes; the home
                        // screen still opens below. If msgType parses but objectId does not, the
                        // type is stored without an id.
                        MemoryKV.setPushMsgType(Integer.parseInt(uri.getQueryParameter("msgType")));
                        MemoryKV.setPushObjectId(Long.parseLong(objectId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OXBaseActivity.startActivityWithExtra(activity, MainActivity.class, 3);
                } else if("105".equals(objectType)) {
                    // 问答tab
                    ReportUtil.report("sys/pageshow/iask","展现/iasktab","from","2");
                    // The page-show report is sent before navigation.
                    OXBaseActivity.startActivityWithExtra(activity, MainActivity.class, 2);
                } else if ("106".equals(objectType)) {
                    // 模板详情
                    LoginHelper.requireLogin(activity,()->{
                        // The query is reread from targetUri when the login callback runs. That
                        // may happen after handleLink has returned and outside the outer catch, so
                        // parse errors are swallowed here.
                        String objectIdStr = targetUri.getQueryParameter("objectId");
                        try {
                            OcTemplateDetailActivity.launchById(activity, Long.parseLong(objectIdStr),source);
                        } catch (Exception e){

                        }
                    }, 0);
                } else if ("109".equals(objectType)) {
                    // 创建世界观
                    LoginHelper.requireOcInfo(activity, info -> OXBaseActivity.launch(activity, CreateWorldviewActivity.class), 12);
                } else if("107".equals(objectType)){
                    // 我的世界观
                    MyWorldViewActivity.launch(activity,1);
                } else if ("110".equals(objectType)) {
                    // 个人档案
                    OXBaseActivity.launch(activity, ArchiveTemplateActivity.class);
                }else if ("108".equals(objectType)) {
                    // 世界观详情
                    OrganicCharacterInfo ocInfo = null;
                    // msgOcId is matched against OcManager's list, and the first entry with that
                    // id wins. An empty msgOcId or a null list leaves ocInfo null.
                    if (Kits.NonEmpty.check(msgOcId)) {
                        long ocId = Long.parseLong(msgOcId);
                        if (null != OcManager.getInstance().getOcList()) {
                            for (OrganicCharacterInfo info : OcManager.getInstance().getOcList()) {
                                if (ocId == info.id) {
                                    ocInfo = info;
                                    break;
                                }
                            }
                        }
                    }
                    // Both launches pass the same fixed source string, not the source parameter.
                    // When an entry matched, the detail screen also receives that OC's info.
                    if (ocInfo != null){
                        WorldViewDetailActivity.launchWithOcInfo(activity, Long.parseLong(objectId), ocInfo,"app内广告banner");
                    }else{
                        WorldViewDetailActivity.launch(activity,Long.parseLong(objectId),"app内广告banner");
                    }
                }else if ("111".equals(objectType)) {
                    //进入关系管理页面
                    MyRelationsActivity.open(activity,Long.parseLong(objectId));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置防截屏
     */
    public static void setSecureFlag(final Activity activity, final boolean on) {
        final Window window = activity.getWindow();
        // Only this activity's window changes, and the flag stays set until it is cleared.
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * The download starts only when requestPermissions reports true. The callback may be null.
     * Every failure path calls onFail and shows a toast; success calls onSuccess.
     */
    public static void downloadAndSaveImage(Activity activity, final String url, final String path, final ISaveImageToMediaCallback callback) {
        requestPermissions(activity, new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    final File file = new File(path);
                    // Progress events are ignored; the file is written to path, and onResult
                    // reports whether that worked.
                    FileDownloader.download(url, file, null, new FileDownloader.DownloadListener() {
                        @Override
                        public void onResult(Object o, boolean success) {
                            if (success) {
                                // Subscribing here is what runs the save. The gallery copy uses
                                // the application context, and errors from the save reach the
                                // second Consumer.
                                saveImageToMediaStore(OXBaseApplication.getInstance(), file).subscribe(new Consumer<Uri>() {
                                    @Override
                                    public void accept(Uri uri) throws Exception {
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                        Kits.ToastUtil.show("保存成功");
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (callback != null) {
                                            callback.onFail();
                                        }
                                        Kits.ToastUtil.show("保存失败");
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.onFail();
                                }
                                Kits.ToastUtil.show("保存失败");
                            }
                        }

                        @Override
                        public void onProgress(Object o, int i) {

                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onFail();
                    }
                    Kits.ToastUtil.show("权限被拒绝，您需要手动开启权限");
                }
            }
        }, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @DrawableRes
    public static int getHotIconRes(int hot) {
        // Example: hot 150 gives level 2 and icon_hot_2. Hot below 15 gives level 0, and no case
        // matches.
        int hotLevel = getHotLevel(hot);
        int icon = 0;
        switch (hotLevel) {
            case 1:
                icon = R.drawable.icon_hot_1;
                break;
            case 2:
                icon = R.drawable.icon_hot_2;
                break;
            case 3:
                icon = R.drawable.icon_hot_3;
                break;
            case 4:
                icon = R.drawable.icon_hot_4;
                break;
            case 5:
                icon = R.drawable.icon_hot_5;
                break;
        }
        // Returns 0 for level 0, which is not a drawable id, so callers must treat it as no icon.
        return icon;
    }

    /**
     * 申请权限
     *
     * @param permission 权限
     */
    public static void requestPermissions(final Activity activity, @NonNull final ACallbackP<Boolean> callback, final boolean showNeverAskDialog, final String... permission) {
        // RxPermissions emits one Boolean, which is true only when every requested permission is
        // granted.
        new RxPermissions(activity)
                .request(permission)
                .subscribe(granted -> {
                    if (granted) {// 用户已经同意该权限
                        // Only the first permission is rechecked, so at least one permission must
                        // be passed.
                        if (PermissionUtil.hasPermission(activity, permission[0])) {
                            callback.accept(true);
                        } else {
                            // The callback is told first; the settings dialog opens afterwards,
                            // and only if showNeverAskDialog is set.
                            callback.accept(false);
                            if (showNeverAskDialog) {
                                showPermissionDeniedDialog(activity);
                            }
                        }
                    } else {
                        callback.accept(false);
                        if (showNeverAskDialog) {
                            showPermissionDeniedDialog(activity);
                        }
                    }
                });
    }

    public static void showPermissionDeniedDialog(final Activity activity) {
        new ConfirmDialog(activity)
                .setContent(Kits.Res.getString(R.string.permission_forbidden_tip))
                .addButton(Kits.Res.getString(R.string.confirm), dialog -> {
                    // Confirm opens the app's settings page and dismisses the dialog; cancel only
                    // closes it. Nothing reports back to the caller either way.
                    PermissionUtil.goToSettings(activity, 10033);
                    dialog.dismiss();
                })
                .addButton(Kits.Res.getString(R.string.cancel), dialog -> dialog.cancel())
                .show();
    }


    /**
     * Nothing runs until subscription. The file is then copied into the shared gallery under
     * DCIM/<app name>, and the new media URI is emitted, or an error if the copy fails.
     */
    public static Observable<Uri> saveImageToMediaStore(final Context context, final File file) {
        return Observable.just(file).compose(RxThreadUtil.<File>applySchedulers()).map(new Function<File, Uri>() {
            @Override
            public Uri apply(File file) throws Exception {
                // The name is a millisecond timestamp with .png, and the row is labelled PNG
                // whatever the source bytes are.
                String name = System.currentTimeMillis() + ".png";
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //android 10及以上走这里
                    ContentResolver resolver = context.getContentResolver();
                    //设置文件参数到ContentValues中
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    //保存到sd卡下的DCIM目录中
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + Kits.Res.getString(R.string.app_name));
                    //1: 这个文件正在处理，此时不用通知系统扫描
                    //0: 这个文件处理好了，通知系统扫描该文件
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);
                    // The row is inserted as pending before any bytes are written to it.
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // try-with-resources closes the descriptor and both streams on every path.
                    try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w");
                         FileOutputStream out = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                         FileInputStream in = new FileInputStream(file)) {
                        byte[] b = new byte[8192];
                        int bytes;
                        // read returns -1 at end of file, which ends the 8 KB copy loop.
                        while ((bytes = in.read(b)) > 0) {
                            out.write(b, 0, bytes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The half-written row is removed, then the exception is rethrown so the
                        // subscriber's error handler runs.
                        if (uri != null) {
                            resolver.delete(uri, null, null);
                        }
                        throw e;
                    }
                    // Clearing values makes the update change only IS_PENDING, not the name, type
                    // or path.
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);
                } else {
                    //android 9.0 及以下走这里
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + Kits.Res.getString(R.string.app_name) + File.separator + name;
                    //复制文件到相册目录
                    FileUtil.copyFile(file.getAbsolutePath(), path);
                    //设置要保存的图片参数
                    ContentValues values = new ContentValues();
                    // The row points DATA at the copied file, and width and height are left at 0.
                    values.put(MediaStore.Images.Media.TITLE, name);
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                    values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
                    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
                    values.put(MediaStore.Images.Media.DATA, path);
                    values.put(MediaStore.Images.Media.SIZE, file.length());
                    values.put(MediaStore.Images.Media.WIDTH, 0);
                    values.put(MediaStore.Images.Media.HEIGHT, 0);
                    // A failed insert is only logged, leaving uri null. RxJava 2 turns a null map
                    // result into a NullPointerException delivered to onError.
                    try {
                        uri = context.getApplicationContext()
                                .getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //最后通知图库更新
                OXBaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                // Both branches broadcast the scan request with this same uri before it is
                // emitted.
                return uri;
            }
        });
    }


    /**
     * 转换 hot到热度等级
     */
    public static int getHotLevel(int hot) {
        // Bands: below 15 (negatives included) gives 0, 15–99 gives 1, 100–199 gives 2, 200–299
        // gives 3, 300–499 gives 4, and 500 or more gives 5.
        if (hot < 15) {
            return 0;
        } else if (hot < 100) {
            return 1;
        } else if (hot < 200) {
            return 2;
        } else if (hot < 300) {
            return 3;
        } else if (hot < 500) {
            return 4;
        }
        return 5;
    }

    /**
     * downloadAndSaveImage calls onFail on a permission denial, a failed download or a failed
     * save, and calls onSuccess once the image is in the gallery.
     */
    public interface ISaveImageToMediaCallback {
        void onSuccess();

        void onFail();
    }
}
