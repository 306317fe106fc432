/*
 * Runs the launch screen. On every start it either plays a launch ad, once consent has been given,
 * or shows a consent dialog. Agreeing to that dialog leads through a phone-state permission
 * request, then a storage permission request, then startAfterConsent and the ad. playAd asks
 * LaunchAdManager for an ad, shows it as an image or a muted video, and counts seconds down on the
 * skip view through self-reposting handler messages. The countdown ending, a click, a skip, a
 * video error or having no ad all lead to one call of onAdFinished. That call opens MainActivity,
 * tries fast login and clears the ad views a second later. Disagreeing to consent ends the
 * process, and the back key does nothing here.
 */
package com.synolix.scaffold.launch;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.bean.LaunchAdBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.DeviceUtil;
import com.synolix.ox.utils.MemoryKV;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.ox.utils.permission.PermissionUtil;
import com.synolix.scaffold.App;
import com.synolix.scaffold.ComplianceDialog;
import com.synolix.scaffold.ComplianceHelper;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.LoginCallbackResult;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import timber.log.Timber;

public class LauncherActivity extends OXBaseActivity {
    /**
     * Set to true in onCreate; this class never sets it back to false.
     */
    public static boolean launched = false;
    //最新的启动加载时间
    public static long lastLaunchTime = 0;
    String TAG = "LaunchActivity";
    /**
     * These view fields are assigned and cleared by LauncherActivity_ViewBinding, so they have to
     * stay non-private.
     */
    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.mask_view)
    View mMaskView;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.func_fl)
    FrameLayout mFuncFl;
    @BindView(R.id.click_view)
    View mClickView;
    @BindView(R.id.skip_view)
    TextView mSkipView;
    private ComplianceDialog complianceDialog;
    /**
     * The ad on screen, or null when there is none. Click and skip reporting and the stored launch
     * URL depend on it.
     */
    private LaunchAdBean currentAd;
    private boolean adClicked = false;
    private boolean adFinished = false;
    private boolean skipAd = false;
    /**
     * A message's arg1 holds the seconds left. Each message shows that count and posts count-1 one
     * second later, and a count of 0 ends the ad. For example, a start of 5 shows 5, 4, 3, 2, 1 at
     * one-second steps, then finishes at the fifth second.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int count = msg.arg1;
            if (count == 0) {
                onAdFinished();
            } else {
                mSkipView.setText(getString(R.string.skip, count));
                Message m = Message.obtain(null, 0, count - 1, 0);
                mHandler.sendMessageDelayed(m, 1000L);
            }
        }
    };

    /**
     * Reached from the timer, a click, skip, a video error, no ad, or a matching device that skips
     * the ad. A flag set on the first run stops another path from running this again until the
     * next playAd.
     */
    private void onAdFinished() {
        if (adFinished) {
            return;
        }
        adFinished = true;
        // Detaches the video listeners before moving on to MainActivity.
        mVideoView.setOnCompletionListener(null);
        mVideoView.setOnErrorListener(null);

        // Drops any pending countdown message, so the skip text stops updating once the ad has
        // ended.
        mHandler.removeCallbacksAndMessages(null);

        // The link URL is handed on only when the ad ended through a click, which is why onAdClick
        // sets adClicked before calling here.
        if (adClicked && currentAd != null) {
            MemoryKV.setLaunchUrl(currentAd.getLinkUrl());
        }
        startMainActivity();
        tryFastLogin();

        // Cleanup waits one second on the application's main handler, after MainActivity has
        // already been started.
        OXBaseApplication.getMainHandler().postDelayed(() -> resetAdViews(), 1000L);
    }

    /**
     * Does not reset adFinished; only playAd re-arms it.
     */
    private void resetAdViews() {
        try {
            // Any exception from stopping playback is printed and ignored, so the rest of the
            // reset still runs.
            mVideoView.stopPlayback();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        mImageView.setImageDrawable(null);
        mImageView.setVisibility(View.GONE);

        mFuncFl.setVisibility(View.GONE);
        currentAd = null;
        adClicked = false;
    }

    private void onAdClick(View view) {
        adClicked = true;
        if (currentAd != null) {
            ReportUtil.reportEventWithParam("usr/click/startup-page", "点击/启动页广告", "adid", "" + currentAd.getId());
        }
        onAdFinished();
    }

    private void onSkipClick(View view) {
        if (currentAd != null) {
            ReportUtil.reportEventWithParam("usr/click/skip/startup-page", "点击/跳过/启动页广告", "adid", "" + currentAd.getId());
        }
        onAdFinished();
    }

    /**
     * Forwards the "source" extra of the launching intent, when present, to MainActivity.
     */
    private void startMainActivity() {
        lastLaunchTime = System.currentTimeMillis();

        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent() != null && getIntent().hasExtra("source")) {
            intent.putExtra("source", getIntent().getStringExtra("source"));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.ox_no_anim, R.anim.ox_no_anim);
    }

    /**
     * Success and failure go straight to LoginCallbackResult. A fallback opens the normal login
     * route with the same handling, and any other event type is ignored.
     */
    private void onFastLoginResult(OXEvent oxEvent) {
        Timber.tag("xxxxxxxx").d("onFastLoginResult !!!!");
        if (oxEvent.getType() == EventConstant.FAST_LOGIN_SUCCESS ||
                oxEvent.getType() == EventConstant.FAST_LOGIN_FAIL) {
            LoginCallbackResult.handleLoginResult(LauncherActivity.this, oxEvent);
        } else if (oxEvent.getType() == EventConstant.FAST_LOGIN_FALLBACK) {
            RouteServiceManager.getInstance().login(LauncherActivity.this, new ACallbackP<OXEvent>() {
                @Override
                public void accept(OXEvent oxEvent) {
                    LoginCallbackResult.handleLoginResult(LauncherActivity.this, oxEvent);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void initView(View rootView) {
        // When this activity was started from the launcher icon on top of an existing task, it
        // closes instead of showing the launch flow a second time.
        if (!isTaskRoot() && getIntent() != null) {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {
                if (action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }

        String deviceNm = DeviceUtil.getDeviceName();
        // Matching devices skip the ad; consent and permissions still come first.
        if (null != deviceNm && deviceNm.toUpperCase().contains("TCL")) {
            skipAd = true;
        }

        // Ad views stay hidden until onAdReady chooses which one to show.
        mImageView.setVisibility(View.GONE);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        mVideoView.setVisibility(View.GONE);
        mFuncFl.setVisibility(View.GONE);
    }

    @Override
    protected boolean shouldAutoSize() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launched = true;
    }

    @Override
    protected void onDestroy() {
        // Removes pending countdown messages so that none runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (isDestroyed() || isFinishing()) {
            return;
        }

        // onStart runs each time the screen becomes visible, so with consent given, coming back
        // here plays an ad again.
        if (ComplianceHelper.isComplianceAccepted()) {
            playAd();
        } else {
            // The dialog is already showing from an earlier onStart, so no second one is created.
            if (null != complianceDialog) {
                return;
            }

            complianceDialog = new ComplianceDialog();
            complianceDialog.setAgreeCallback(new ACallback() {
                @Override
                public void call() {
                    // The consent is recorded and the dialog cleared before the permission chain
                    // starts. Nulling the field lets a later onStart show a new dialog if consent
                    // somehow remains unaccepted.
                    complianceDialog.setAgreeCallback(null);
                    ComplianceHelper.acceptCompliance();
                    ComplianceHelper.syncComplianceState();
                    complianceDialog.dismiss();
                    complianceDialog = null;
                    requestPhonePermission();
                }
            });
            complianceDialog.setDisagreeCallback(new ACallback() {
                @Override
                public void call() {
                    // Closes every activity of the task and then ends the process.
                    finishAffinity();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            complianceDialog.showDialogCenter(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    private void requestPhonePermission() {
        if (PermissionUtil.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            requestStoragePermission();
        } else {
            Bundle bd = new Bundle();
            bd.putString("title", "设备权限使用说明");
            bd.putString("desc", "用于识别设备，进行信息推送和安全保障等功能");

            RequestPermissionDialog dialog = new RequestPermissionDialog();
            dialog.setArguments(bd);
            dialog.showDialogFromTop(this);
            // The grant result is ignored, so the flow moves on to storage permission whether or
            // not phone state was allowed. The explanation dialog stays up only until the system
            // prompt answers.
            RxThreadUtil.autoDispose(rxPermissions.request(Manifest.permission.READ_PHONE_STATE), this).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    dialog.dismiss();
                    requestStoragePermission();
                }
            });
        }
    }

    private void requestStoragePermission() {
        // With both permissions held, startAfterConsent and playAd run at once. Otherwise they run
        // from the explanation dialog's dismiss callback, which the permission result triggers
        // whatever the user chose.
        if (PermissionUtil.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            ((App) OXBaseApplication.getApplication()).startAfterConsent();

            playAd();
        } else {
            Bundle bd = new Bundle();
            bd.putString("title", "读取文件权限使用说明");
            bd.putString("desc", "用于保存图鉴、存储服务日志等功能。如遇故障，也可通过服务日志协助应用排查");

            RequestPermissionDialog dialog = new RequestPermissionDialog();
            dialog.setArguments(bd);
            dialog.setDismissCallback(new FragmentDialog.DismissCallback() {
                @Override
                public void onDismiss() {
                    ((App) OXBaseApplication.getApplication()).startAfterConsent();
                    playAd();
                }
            });
            dialog.showDialogFromTop(this);

            RxThreadUtil.autoDispose(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), this)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            dialog.dismiss();
                        }
                    });
        }
    }

    private void playAd() {
        // Re-arms the one-shot guard in onAdFinished for this run. On matching devices the ad is
        // skipped and the flow finishes straight away.
        adFinished = false;
        if (skipAd) {
            onAdFinished();
            return;
        }

        final MediaPlayer.OnCompletionListener mediaPlaybackFinishedListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // currentAd is set before a video starts, so during a video ad the end of playback
                // does nothing and the countdown decides when to finish.
                if (currentAd == null) {
                    onAdFinished();
                }
            }
        };
        final MediaPlayer.OnErrorListener mediaPlaybackErrorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                onAdFinished();
                // Returning true marks the error as handled, and the ad ends at once.
                return true;
            }
        };
        final MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Volume 0 on both channels, so the video plays muted.
                player.setVolume(0, 0);
            }
        };

        LaunchAdManager.getInstance().loadLaunchAd(new LaunchAdManager.LoadLaunchCallback() {
            @Override
            public void onNoAd() {
                onAdFinished();
            }

            @Override
            public void onAdReady(LaunchAdBean data, File file) {
                ReportUtil.reportEventWithParam("sys/pageshow/startup-page", "展现/启动页广告", "adid", "" + data.getId());

                currentAd = data;
                // The show count is increased as soon as the ad is shown, before the user clicks
                // or skips.
                LaunchAdManager.getInstance().incrementShowCount(currentAd);

                // Type 0 shows an image and type 1 shows a video. Any other type shows nothing,
                // but the countdown still runs and ends the ad.
                if (currentAd.getType() == 0) {
                    mImageView.setVisibility(View.VISIBLE);
                    LoaderFactory.getLoader().loadFile(mImageView, file);

                } else if (currentAd.getType() == 1) {
                    mVideoView.setVisibility(View.VISIBLE);
                    mVideoView.setVideoURI(Uri.fromFile(file));
                    mVideoView.setOnCompletionListener(mediaPlaybackFinishedListener);
                    mVideoView.setOnErrorListener(mediaPlaybackErrorListener);
                    mVideoView.setOnPreparedListener(onPreparedListener);
                    mVideoView.start();
                }

                // The server duration is used in seconds only when it lies between 1 and 30;
                // otherwise the countdown is 5. For example, 10 gives 10, while 0 or 45 give 5.
                int time = 5;
                int duration = currentAd.getDuration();
                if (duration > 0 && duration <= 30) {
                    time = duration;
                }

                mFuncFl.setVisibility(View.VISIBLE);

                // The first message goes out with no delay, so the starting count appears at once.
                mHandler.sendMessage(Message.obtain(null, 0, time, 0));
            }
        });

        // The click handlers are set while the ad may still be loading; a click before any ad
        // exists reports nothing but still ends the flow.
        mClickView.setOnClickListener(v -> onAdClick(v));
        mSkipView.setOnClickListener(v -> onSkipClick(v));
    }



    /**
     * Fast login is attempted only when RouteServiceManager allows it, and its result arrives in
     * onFastLoginResult.
     */
    private void tryFastLogin() {
        if (RouteServiceManager.getInstance().canFastLogin(OXBaseApplication.getApplication())) {
            Timber.tag("xxxxxxxx").d("on fast login !!!!");
            RouteServiceManager.getInstance().fastLogin(LauncherActivity.this, oxEvent -> onFastLoginResult(oxEvent));
        }
    }

    @Override
    public boolean isImmersiveEnabled() {
        return true;
    }

}
