/*
 * Runs the personal-center screen. It shows the avatar, nickname and phone from the stored user,
 * and the first asset balance from the server. Taps go to web pages, activities, nickname editing
 * and the logout or logoff dialogs. An avatar change starts in an options dialog and goes through
 * the camera or a gallery picker. The chosen image goes to a crop screen started on the host
 * activity, which hands the crop back through uploadAvatar. The upload reports through
 * UploadCallback into handleUploadResult, which updates the server, the saved user and the image.
 * The upgrade tip follows UpgradeHelper and is refreshed on EventBus events.
 */
package com.synolix.scaffold.personalcenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.AssetsBalance;
import com.duowan.oclive.GetAssetsRsp;
import com.duowan.oclive.UserRsp;
import com.synolix.ox.OXConstant;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.ui.ConfirmDialog;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.ui.FragmentOptionsDialog;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.CircleImageView;
import com.synolix.ox.ui.widget.OXWebActivity;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.feedback.FeedBackActivity;
import com.synolix.scaffold.gallery.PickManager;
import com.synolix.scaffold.gallery.entity.PickEntity;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.setting.AboutActivity;
import com.synolix.scaffold.util.PhotoUtil;
import com.synolix.scaffold.util.UpgradeHelper;
import com.synolix.scaffold.util.UploadUtil;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentPersonalCenter
  extends OXBaseFragment
  implements View.OnClickListener, IPickSource
{
  @BindView(R.id.about)
  TextView aboutView;
  @BindView(R.id.carrot_value)
  TextView carrotNumTv;
  /**
   * Folder under external storage where the camera output is written.
   */
  String imageDir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.dallevex.oclive/files/";
  /**
   * Field initializers run in order, so imageDir is already set here; declared the other way
   * round, the parent would be null and the file would resolve to a bare relative name. The fixed
   * name means each capture overwrites the last one.
   */
  final File imageFile = new File(this.imageDir, "IMAGE_FILE_NAME.jpg");
  @BindView(R.id.help_feedback)
  TextView feedbackView;
  @BindView(R.id.head_iv)
  CircleImageView headIv;
  @BindView(R.id.title1)
  TextView headView;
  @BindView(R.id.join_us)
  TextView joinUsView;
  @BindView(R.id.logoff_btn)
  TextView logoffView;
  @BindView(R.id.login_out_btn)
  Button logoutView;
  @BindView(R.id.nick_name_value)
  TextView nickNameTv;
  @BindView(R.id.nick_name)
  TextView nickNameView;
  @BindView(R.id.phone_num_value)
  TextView phoneNumTv;
  @BindView(R.id.tv_phone_num)
  TextView phoneNumView;
  @BindView(R.id.private_agreement)
  TextView privateView;
  @BindView(R.id.upgrade_tip)
  TextView upgradeTip;
  @BindView(R.id.user_agreement)
  TextView userAgreementView;
  @BindView(R.id.version_agreement)
  TextView versionView;

  /**
   * Runs when the logoff dialog is confirmed. Unlike logout, the result comes to
   * handleLogoutResult, which first checks a success flag.
   */
  private void confirmLogout(ConfirmDialog dialog)
  {
    dialog.dismiss();
    RouteServiceManager.getLoginService().logoff(getContext(), event -> handleLogoutResult(event));
  }

  private void onLogoutEvent(OXEvent event)
  {
    // Only a LOGOUT event restarts MainActivity with the back stack cleared; other event types are
    // ignored.
    if (event.getType() == EventConstant.LOGOUT) {
      OXBaseActivity.startActivityClearTop(getContext(), MainActivity.class);
    }
  }

  private void handleLogoutResult(OXEvent event)
  {
    // The event data is expected to be a Boolean success flag. False shows the failure toast
    // whatever the event type is.
    if (!((Boolean)event.getData()).booleanValue()) {
      Kits.ToastUtil.showToast("注销失败");
    } else if (event.getType() == EventConstant.LOGOUT) {
      OXBaseActivity.startActivityClearTop(getContext(), MainActivity.class);
    }
  }

  private void launchCamera(Intent intent, Boolean granted)
  {
    if (granted.booleanValue())
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      {
        // "output" is the MediaStore extra that makes the camera write the full image to this URI
        // instead of returning a thumbnail.
        intent.putExtra("output", FileProvider.getUriForFile(getContext(), "com.dallevex.oclive.FileProvider", this.imageFile));
        // The read and write URI grant flags let the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
      else
      {
        intent.putExtra("output", Uri.fromFile(this.imageFile));
      }
      try
      {
        // Request 10021 is matched in onActivityResult, which then crops the file the camera
        // wrote.
        startActivityForResult(intent, 10021);
      }
      catch (ActivityNotFoundException e)
      {
        // With no camera app the failure is only logged and the user sees nothing.
        e.printStackTrace();
      }
    }
    else
    {
      // Shown when the permission callback reports false.
      Kits.ToastUtil.showToastRes(R.string.refuse_jurisdiction);
    }
  }

  private void logout(ConfirmDialog dialog)
  {
    dialog.dismiss();
    RouteServiceManager.getLoginService().logout(getContext(), event -> onLogoutEvent(event));
  }

  private void captureFromCamera(FragmentDialog dialog, String value)
  {
    // A camera-capture intent, prepared now and launched only after the permission callback
    // reports that access was granted.
    final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    ((OXBaseActivity)getActivity()).requestPermissions(new ACallbackP<Boolean>()
    {
      public void accept(Boolean granted)
      {
        FragmentPersonalCenter.this.launchCamera(intent, granted);
      }
    }, new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" });

    // The dialog closes right after the request is made, without waiting for the permission
    // answer.
    dialog.dismiss();
  }

  private void pickFromGallery(FragmentDialog dialog, String value)
  {
    PickBridge pickBridge = new PickBridge();
    // A max count of 1 allows a single pick. Setting this fragment as the source sends the
    // selection back through onSelectionChanged.
    pickBridge.setMode(3).setColumns(4).setSpacing(1).setMaxCount(1).setOriginal(false).setSource(this);

    pickBridge.launch(getContext());
    dialog.dismiss();
  }

  private void showLogoffDialog()
  {
    new ConfirmDialog(getContext()).setMessage("确定注销账号？")
      .setDescription("注销后所有资料会被清空且无法再用此账号登录")
      .addButton("取消", new ConfirmDialog.OnButtonClickListener()
      {
        public void onButtonClick(ConfirmDialog confirmDialog)
        {
          confirmDialog.dismiss();
        }
      }).addButton("注销", new ConfirmDialog.OnButtonClickListener()
      {
        public void onButtonClick(ConfirmDialog confirmDialog)
        {
          FragmentPersonalCenter.this.confirmLogout(confirmDialog);
        }
      }).show();
  }

  private void showAvatarOptions()
  {
    FragmentOptionsDialog optionsDialog = new FragmentOptionsDialog();
    optionsDialog.addOptionWithValue("拍照", "拍照", new FragmentDialog.OnOptionChosenListener()
    {
      public void onOptionChosen(FragmentDialog dialog, String value)
      {
        FragmentPersonalCenter.this.captureFromCamera(dialog, value);
      }
    });
    optionsDialog.addOptionWithValue("从相册选择", "从相册选择", new FragmentDialog.OnOptionChosenListener()
    {
      public void onOptionChosen(FragmentDialog dialog, String value)
      {
        FragmentPersonalCenter.this.pickFromGallery(dialog, value);
      }
    });

    optionsDialog.showDialog(getActivity());
  }

  /**
   * Reached only through dispatchUploadResult, which UploadCallback calls with the upload's event,
   * status, data and key.
   */
  private void handleUploadResult(Integer progress, Integer status, final String url, String key)
  {
    // 100 with a non-empty URL counts as success. The uploaded URL (handed as both values) is sent
    // to the server, stored locally and shown. -1 shows a failure toast; any other value is ignored.
    if (progress.intValue() == 100 && !TextUtils.isEmpty(url))
    {
      RxThreadUtil.autoDispose(OcLiveApi.updateFace2(key), getActivity()).subscribe(new ArkObserver<UserRsp>()
      {
        @Override
        public void handleError(int code, String msg)
        {
          super.handleError(code, msg);
          // super runs first; after that, code 999 ends silently and other codes show a failure
          // toast.
          if (code == 999) {
            return;
          }
          Kits.ToastUtil.showToast("失败：" + msg);
        }

        @Override
        public void onSuccess(final UserRsp userRsp)
        {
          final UserBean user = RouteServiceManager.getLoginService().getUser();
          // The stored user and the header image take the URL, while the server call above
          // received the key.
          user.setFaceUrl(url);

          LoaderFactory.getLoader().loadImage(FragmentPersonalCenter.this.headIv, url, R.drawable.ic_default_avatar_big);


          // Saving makes later screens and initView read the new avatar URL.
          RouteServiceManager.getLoginService().saveUser(user);
        }
      });
    }
    else if (progress.intValue() == -1)
    {
      Kits.ToastUtil.showToastRes(R.string.upload_fail);
    }
  }

  private void refreshUpgradeTip()
  {
    // Read on each call, so the tip matches UpgradeHelper's state at the time of the call.
    if (UpgradeHelper.getInstance().isUpdateAvailable) {
      this.upgradeTip.setVisibility(View.VISIBLE);
    } else {
      this.upgradeTip.setVisibility(View.GONE);
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    RxThreadUtil.autoDispose(OcLiveApi.getAssets2(10000L), getActivity()).subscribe(new ArkObserver<GetAssetsRsp>()
    {
      @Override
      public void onSuccess(@NotNull  GetAssetsRsp getAssetsRsp)
      {
        List<AssetsBalance> list=getAssetsRsp.getAssetsBalances();
          // Only the first balance entry is shown, and an empty list shows "0".
          FragmentPersonalCenter.this.carrotNumTv.setText(Kits.Empty.isEmptyList(list) ? "0" : "" + list.get(0).getBalance());
      }
    });
  }

  public void cropCapturedImage()
  {
    // Crops the fixed file the camera was told to write to in launchCamera.
    cropImage(this.imageFile);
  }

  public void cropImage(File imageFile)
  {
    // The same Android N split as launchCamera applies here. The crop is started on the host
    // activity, whose onActivityResult receives the UCrop result and calls uploadAvatar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      PhotoUtil.startCropActivity(FileProvider.getUriForFile(getActivity(), "com.dallevex.oclive.FileProvider", imageFile), 0, 0, getActivity());
    } else {
      PhotoUtil.startCropActivity(Uri.fromFile(imageFile), 0, 0, getActivity());
    }
  }

  @Override
  public void detachSource(Bridge bridge) {}

  @Override
  public int getLayoutId() {
    return R.layout.fragment_personal_center;
  }

  @Override
  public void initView(View view)
  {
    UserBean bean = RouteServiceManager.getLoginService().getUser();
    // The default avatar drawable is used as the fallback image for the saved face URL.
    LoaderFactory.getLoader().loadImage(this.headIv, bean.getFaceUrl(), R.drawable.ic_default_avatar_big);

    this.nickNameTv.setText(bean.getUserName());
    this.phoneNumTv.setText(bean.getPhoneNumber());
    // All these views share onClick, which branches on the view id; headView (title1) opens the
    // avatar options.
    this.headView.setOnClickListener(this);
    this.nickNameView.setOnClickListener(this);
    this.phoneNumView.setOnClickListener(this);
    this.feedbackView.setOnClickListener(this);
    this.userAgreementView.setOnClickListener(this);
    this.privateView.setOnClickListener(this);
    this.aboutView.setOnClickListener(this);
    this.logoutView.setOnClickListener(this);
    this.logoffView.setOnClickListener(this);
    this.joinUsView.setOnClickListener(this);
    this.versionView.setOnClickListener(this);
    // Sets the starting state of the tip; later changes arrive through onEvent.
    refreshUpgradeTip();
  }

  @Override
  public boolean needsEventBus()
  {
    // Registers this fragment with EventBus so onEvent receives upgrade status changes.
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 11 carries a picked entity to crop, 10 is the nickname editor and 10021 is the
    // camera. Unknown request codes fall to default and do nothing.
    switch (requestCode)
    {
      default: 
        break;
      case 11: 
        if (resultCode == Activity.RESULT_OK)
        {
          PickEntity pickEntity = PickManager.getPickEntityFromIntent(data);
          if (pickEntity != null) {
            cropImage(new File(pickEntity.mPath));
          }
        }
        break;
      case 10: 
        // 88 is set by EditNickNameActivity only after a save succeeds, so cancelling leaves the
        // shown name unchanged.
        if (resultCode == 88) {
          this.nickNameTv.setText(RouteServiceManager.getLoginService().getUser().getUserName());
        }
        break;
      case 10021: 
        if (resultCode == Activity.RESULT_OK) {
          cropCapturedImage();
        }
    }
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.user_agreement:
          String siteBaseUrl = OXConstant.siteBaseUrl;
          // Each web page's URL is OXConstant.siteBaseUrl plus a page file name, opened in
          // OXWebActivity with a title.
          OXWebActivity.open(getContext(), siteBaseUrl + "ocAgreement.html", this.getString(R.string.user_agreement));
          break;

      case R.id.help_feedback:
        OXBaseActivity.launch(getContext(), FeedBackActivity.class);
        break;
      case R.id.nick_name:
        Intent intent = new Intent(getContext(), EditNickNameActivity.class);
        // Request 10 pairs with the result code 88 check in onActivityResult.
        startActivityForResult(intent, 10);
        break;
      case R.id.join_us:
        String siteBaseUrl11 = OXConstant.siteBaseUrl;
        OXWebActivity.open(getContext(), siteBaseUrl11 + "ocJoin.html", "加入我们");
        break;
      case R.id.private_agreement:
        String siteBaseUrl2 = OXConstant.siteBaseUrl;
        OXWebActivity.open(getContext(), siteBaseUrl2 + "ocPrivacy.html", getString(R.string.private_agreement));
        break;
      case R.id.version_agreement:
        String siteBaseUrl1 = OXConstant.siteBaseUrl;
        OXWebActivity.open(getContext(), siteBaseUrl1 + "complaint.html", this.getString(R.string.version_agreement));
        break;
      case R.id.about:
        OXBaseActivity.launch(getContext(), AboutActivity.class);
        break;
      case R.id.title1:
        showAvatarOptions();
        break;
      case R.id.login_out_btn:
        // Cancel only dismisses the dialog; confirm goes through logout, which dismisses it and
        // calls the login service.
        new ConfirmDialog(this.getContext()).setMessage("是否退出登录").addButton("取消", new ConfirmDialog.OnButtonClickListener() {
          @Override
          public void onButtonClick(ConfirmDialog confirmDialog) {
            confirmDialog.dismiss();
          }
        }).addButton("确定", new ConfirmDialog.OnButtonClickListener() {
          @Override
          public void onButtonClick(ConfirmDialog confirmDialog) {
            logout(confirmDialog);
          }
        }).show();
        break;
      case R.id.logoff_btn:
            showLogoffDialog();
        break;
    }
  }

  /**
   * Delivered on the main thread, so the tip view can be changed directly.
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onEvent(OXEvent event) {
    if (event.getType() == EventConstant.UPGRADE_STATUS_CHANGED) {
      refreshUpgradeTip();
    }
  }

  /**
   * Static entry point that UploadCallback uses to reach the private handleUploadResult; event is
   * the progress value it tests.
   */
  public static void dispatchUploadResult(FragmentPersonalCenter center, Integer event, Integer status, String url, String key) {
    center.handleUploadResult(event, status, url, key);
  }

  @Override
  public void onPreviewPositionChanged(PreviewBridge bridge, int position) {}

  @Override
  public void onSelectionChanged(PickBridge pickBridge, List<MediaItem> list)
  {
    // Only the first item is used, and only when its type is 1 and ImageUtil accepts its path; any
    // other selection is ignored.
    if (Kits.NonEmpty.isNonEmptyList(list))
    {
      MediaItem item = list.get(0);
      if (item.type == 1)
      {
          if (!ImageUtil.isValidImage(item.path)) {
              return;
          }
          cropImage( new File(item.path));
      }
    }
  }

  public void uploadAvatar(String path)
  {
    // A null path is ignored. Otherwise one file is uploaded and the result comes back through a
    // new UploadCallback bound to this fragment.
    if (path == null) {
      return;
    }
    UploadUtil.uploadBatchWithCallback(path, 1,new UploadCallback(this));
  }
}
