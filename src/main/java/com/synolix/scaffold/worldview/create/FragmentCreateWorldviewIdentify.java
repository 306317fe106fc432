/*
 * Runs the identity-and-setting step of creating a world view around one ZoneInfo. Its
 * identityList and attachList line up index by index with the rows in idLl and propLl, because
 * rows are added and removed in both places together. Row events arrive through the
 * WorldIDView.IEditAction methods. Edit and image results come back via onActivityResult to
 * whichever row selectedView holds. The next button is enabled only while some identity row has a
 * non-empty name and nonzero selected; pressing it verifies and then creates the zone.
 */
package com.synolix.scaffold.worldview.create;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkResult;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.PostZoneReq;
import com.duowan.oclive.PostZoneRsp;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXSelectTextView;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.FileUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.PhotoUtil;
import com.synolix.scaffold.util.UploadUtil;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Registers itself as the edit callback of every row it builds, so identity and setting rows both
 * report to the IEditAction methods below.
 */
public class FragmentCreateWorldviewIdentify extends OXBaseFragment implements WorldIDView.IEditAction {
    @BindView(R.id.new_id_iv)
    ImageView newIdIv;
    @BindView(R.id.id_ll)
    LinearLayout idLl;
    @BindView(R.id.new_prop_iv)
    ImageView newPropIv;
    @BindView(R.id.prop_ll)
    LinearLayout propLl;
    @BindView(R.id.next_tv)
    OXSelectTextView nextTv;
    @BindView(R.id.scroll_view)
    ScrollView mRoot;

    /**
     * Shared model: as long as rows change only through this class, identityList index i belongs
     * to idLl child i and attachList index i to propLl child i. It stays null until setZoneInfo or
     * initView creates it.
     */
    private ZoneInfo zoneInfo;
    /**
     * Read only inside initView, so hideNext takes effect only if called before the view is built
     * or before setZoneInfo re-runs initView.
     */
    private boolean nextHidden;

    /**
     * Row the last text, image or select callback came from; edit, crop and upload results are all
     * written into this row when they return.
     */
    private WorldIDView selectedView = null;

    /**
     * Palette for new identity rows: each row created from null info gets one entry chosen by
     * Kits.ListUtil.pickItem, while setting rows get no color.
     */
    public List<String> colors = Arrays.asList("#8388FF","#FF96C7","#9D8DFF","#FF8170","#60DFE8","#FFC961","#77C0FF","#FFA25F");

    /**
     * 更新下一步按钮状态
     */
    private void updateNextButton(){
        // Derived from the row views rather than from zoneInfo, so it must be re-run after any
        // change to names, selection or row count.
        if (hasSelectedIdentity()) {
            setNextEnabled(true);
        } else {
            setNextEnabled(false);
        }
    }

    @OnClick({R.id.new_id_iv, R.id.new_prop_iv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_id_iv:
                // createIdentityView with addToList true also appends the new info to
                // zoneInfo.identityList, keeping list and layout aligned; afterwards
                // setDelVisible(false) is applied to every identity row.
                idLl.addView(createIdentityView(null, true));
                for (int i = 0; i < idLl.getChildCount(); i++) {
                    WorldIDView child = (WorldIDView) idLl.getChildAt(i);
                    child.setDelVisible(false);
                }
                // Scrolls down by 192 dp after the append.
                mRoot.scrollBy(0, Kits.Dimens.dpToPx(192));
                break;
            case R.id.new_prop_iv:
                // Setting rows are appended to attachList and propLl the same way, with no pass
                // over the other rows.
                propLl.addView(createPropView(null, true));
                mRoot.scrollBy(0, Kits.Dimens.dpToPx(192));
                break;
            case R.id.next_tv:
                submit();
                break;
        }
    }

    /**
     * 提交世界观信息
     */
    private void submit(){
        ReportUtil.report("usr/click/found","点击/世界观创建页/确认创建按钮"); // 点击
        // Disabled before the request so further taps cannot send it again; onCreateSuccess and
        // onCreateError both re-enable it.
        setNextEnabled(false);

        PostZoneReq postZoneReq = new PostZoneReq();
        postZoneReq.description = zoneInfo.description;
        postZoneReq.title = zoneInfo.title;
        // zoneInfo.creator must already be set, since its id is read here and also used later when
        // opening the detail screen.
        postZoneReq.creatorOcId = zoneInfo.creator.id;
        postZoneReq.joinType = zoneInfo.joinType;
        postZoneReq.identityList = new ArrayList<>();
        // Rows with an empty name are left out of the request, e.g. identities named "hero" and ""
        // send only "hero"; the same filter applies to attachList below.
        for (int i = 0; i < zoneInfo.identityList.size(); i++) {
            if(Kits.NonEmpty.checkString(zoneInfo.identityList.get(i).name))
                postZoneReq.identityList.add(zoneInfo.identityList.get(i));
        }
        postZoneReq.attachList = new ArrayList<>();
        for (int i = 0; i < zoneInfo.attachList.size(); i++) {
            if(Kits.NonEmpty.checkString(zoneInfo.attachList.get(i).name))
                postZoneReq.attachList.add(zoneInfo.attachList.get(i));
        }

        // Two calls in sequence: postZoneVerify2 checks creator and title, and only an ok
        // ArkResult passes its postToken to postZone2. A failed verify throws with the server
        // message, which ends the chain in onCreateError.
        RxThreadUtil.autoDispose(OcLiveApi.postZoneVerify2(postZoneReq.creatorOcId,postZoneReq.title)
                .flatMap(verifyRsp -> {
                    if(ArkResult.create(verifyRsp).isOk()){
                        return OcLiveApi.postZone2(verifyRsp.postToken,postZoneReq);
                    }else{
                        throw new IllegalStateException(verifyRsp.baseRsp.message);
                    }
                }),getActivity())
                .subscribe(this::onCreateSuccess, this::onCreateError);
    }

    /**
     * 裁剪图片
     *
     * @param filepath 原图片路径
     */
    private void cropPhoto(String filepath) {
        File photofile = new File(filepath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.dallevex.oclive.FileProvider", photofile);
            PhotoUtil.startCropFromFragment(uri, 9, 16, this, true);
        } else {
            Uri uri = Uri.fromFile(photofile);
            PhotoUtil.startCropFromFragment(uri, 9, 16, this, true);
        }
    }


    /**
     * *******************************************表现设置******************************************************
     */

    /**
     * 设置下一步按钮是否可用
     */
    private void setNextEnabled(boolean nextEnabled) {
        // Look (choosed flag and background) and real clickability change together, so the button
        // never looks enabled while it ignores taps.
        nextTv.setChoosed(nextEnabled);
        nextTv.setBackground(getResources().getDrawable(nextEnabled ? R.drawable.bg_round_rect_corner_20_fill_ffa1ce : R.drawable.bg_round_rect_corner_20_fill_f6f7fb,null));
        nextTv.setEnabled(nextEnabled);
    }

    /**
     * 刷新身份列表
     */
    private void refreshIdentityViews() {
        // Rows are rebuilt from identityList with addToList false so entries are not appended a
        // second time; exactly one identity gets setDelVisible(true).
        idLl.removeAllViews();
        if (Kits.NonEmpty.checkList(zoneInfo.identityList)) {
            for (ZoneAttachInfo attachInfo : zoneInfo.identityList) {
                WorldIDView worldIDView = createIdentityView(attachInfo, false);
                idLl.addView(worldIDView);
            }
            if (zoneInfo.identityList.size() == 1) {
                ((WorldIDView)idLl.getChildAt(0)).setDelVisible(true);
            }
        } else {
            // Empty list: one new colored row is added to identityList and marked chosen, e.g.
            // when setZoneInfo received a ZoneInfo with no identities.
            WorldIDView worldIDView = createIdentityView(null, true);
            worldIDView.setChosen(true);
            worldIDView.setDelVisible(true);
            idLl.addView(worldIDView);
        }
    }

    /**
     * 刷新设定列表
     */
    private void refreshPropViews() {
        propLl.removeAllViews();
        // An empty settings list leaves propLl empty; unlike identities, no placeholder row is
        // created.
        if (Kits.NonEmpty.checkList(zoneInfo.attachList)) {
            for (ZoneAttachInfo attachInfo : zoneInfo.attachList) {
                WorldPropView worldPropView = createPropView(attachInfo, false);
                propLl.addView(worldPropView);
            }
        }
    }

    /**
     * 身份列表中是否有已选中的身份
     */
    private boolean hasSelectedIdentity(){
        // A row counts only when its info has a non-empty name and selected is nonzero, so a
        // chosen row whose name is still "" does not enable next.
        if (idLl.getChildCount() <= 0) {
            return false;
        }
        for (int i = 0; i < idLl.getChildCount(); i++) {
            WorldIDView worldIDView = (WorldIDView) idLl.getChildAt(i);
            ZoneAttachInfo attachInfo = worldIDView.getInfo();
            if(Kits.NonEmpty.checkString(attachInfo.name)){
                if(attachInfo.selected != 0){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * *******************************************raw事件******************************************************
     */

    /**
     * 创建成功
     */
    private void onCreateSuccess(PostZoneRsp rsp) throws Exception {
        // The create response is checked again with ArkResult, because a failing result code
        // arrives here as a normal emission, not through onCreateError.
        if (ArkResult.create(rsp).isOk()) {
            //吐司提示
            Kits.ToastUtil.showToast("创建成功");
            //触发创建成功的回调
            BusFactory.getBus().post(OXEvent.obtain().withData(EventConstant.ZONE_CREATED, rsp.zoneInfo));

            // The new zone id comes from the server response, but the creator comes from the local
            // zoneInfo.
            WorldViewDetailActivity.launchWithOcInfo(getContext(), rsp.zoneInfo.id, zoneInfo.creator,"创建完成后");
            //关闭创建页面
            getActivity().finish();
        } else {
            Kits.ToastUtil.showToast(rsp.baseRsp.message);
        }
        // Runs on both branches, so a rejected create lets the user try again.
        setNextEnabled(true);
    }

    /**
     * 创建失败
     */
    private void onCreateError(Throwable throwable) throws Exception {
        // For a failed verify this message is the server text thrown in submit.
        Kits.ToastUtil.showToast(throwable.getMessage());

        setNextEnabled(true);
    }

    /**
     * 图片上传成功
     */
    private void onImageUploaded(Pair<String, String> pair) throws Exception {
        // Only pair.first is written into the row: imgInfo is created when the row had none, its
        // url set, and the row re-bound to show it; with no selectedView nothing changes.
        String img = pair.first;
        String icon = pair.second;
        if (selectedView != null) {
            ZoneAttachInfo attachInfo = selectedView.getInfo();
            if (attachInfo.imgInfo == null) {
                attachInfo.imgInfo = new MiniImageInfo();
            }
            attachInfo.imgInfo.url = img;
            selectedView.bind(attachInfo,zoneInfo);
        }
    }

    /**
     * *******************************************私有方法******************************************************
     */

    /**
     * 移除指定位置的身份
     */
    private void removeIdentityAt(int index, ZoneAttachInfo attachInfo, CommonConfirmDialog confirmDialog) {
        // The list entry and the view are removed at the same index so they stay aligned. onDelete
        // refuses to remove the last identity, so at least one row remains and child 0 exists when
        // the deleted identity had selected == 1.
        zoneInfo.identityList.remove(index);
        idLl.removeViewAt(index);
        if (attachInfo.selected == 1) {
            ((WorldIDView)idLl.getChildAt(0)).setChosen(true);
        }
        // A single remaining row gets setDelVisible(true), matching refreshIdentityViews.
        if (idLl.getChildCount() == 1) {
            ((WorldIDView)idLl.getChildAt(0)).setDelVisible(true);
        }
        // Re-checked because the removed row may have been the only named, selected identity.
        updateNextButton();
        confirmDialog.dismiss();
    }

    /**
     * 移除指定位置的设定
     */
    private void removeAttachAt(int index, CommonConfirmDialog confirmDialog) {
        // Same index for list and layout as in removeIdentityAt; there is no minimum count for
        // settings.
        zoneInfo.attachList.remove(index);
        propLl.removeViewAt(index);
        confirmDialog.dismiss();
    }

    /**
     * 创建身份view
     */
    private WorldIDView createIdentityView(ZoneAttachInfo attachInfo, boolean addToList) {
        WorldIDView worldIDView = new WorldIDView(getContext());
        // Identity rows use view type 0, setting rows type 1.
        worldIDView.setViewType(0);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.topMargin = Kits.Dimens.dpToPx(16);
        worldIDView.setLayoutParams(llp);
        // New rows start from an empty ZoneAttachInfo with a random palette color.
        if (attachInfo == null) {
            attachInfo = new ZoneAttachInfo();
            attachInfo.color = Kits.ListUtil.pickItem(colors);
        }
        // True only for rows whose info is not yet in identityList; refreshIdentityViews passes
        // false because its info already comes from that list.
        if (addToList) {
            zoneInfo.identityList.add(attachInfo);
        }
        // Each row is bound with the shared zoneInfo and gets this fragment as its edit callback.
        worldIDView.bind(attachInfo,zoneInfo);
        worldIDView.setOnEditCallback(this);
        return worldIDView;
    }

    /**
     * 创建设定view
     */
    private WorldPropView createPropView(ZoneAttachInfo attachInfo, boolean addToList) {
        WorldPropView wpv = new WorldPropView(getContext());
        wpv.setViewType(1);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.topMargin = Kits.Dimens.dpToPx(16);
        wpv.setLayoutParams(llp);

        // New setting info gets no color, unlike new identities.
        if (attachInfo == null) {
            attachInfo = new ZoneAttachInfo();
        }
        if (addToList) {
            zoneInfo.attachList.add(attachInfo);
        }
        wpv.bind(attachInfo,zoneInfo);
        wpv.setOnEditCallback(this);
        return wpv;
    }

    /**
     * *******************************************外部方法******************************************************
     */

    /**
     * 隐藏下一步按钮
     */
    public void hideNext() {
        // Only records the flag; the button is hidden the next time initView runs.
        nextHidden = true;
    }

    @Override
    public void onDelete(WorldIDView view) {
        ZoneAttachInfo attachInfo = view.getInfo();
        // Identities that already have members are refused with a toast before any lookup or
        // dialog.
        if (attachInfo.memberCount > 0) {
            Kits.ToastUtil.showToast("当前身份已经有OC在使用，无法删除");
            return;
        }
        // isDefaultType decides which container is searched; the index is found by comparing view
        // references, and the removal helpers use it for both list and layout.
        boolean isTypeIdentity = view.isDefaultType();
        int index = -1;
        if (isTypeIdentity) {
            //身份类型
            for (int i = 0; i < idLl.getChildCount(); i++) {
                if (idLl.getChildAt(i) == view) {
                    index = i;
                    break;
                }
            }
        } else {
            //设定类型
            for (int i = 0; i < propLl.getChildCount(); i++) {
                if (propLl.getChildAt(i) == view) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            Timber.tag("wwid").d("find view to del index: %d",index);
            // Copied into an effectively final local so the dialog lambdas can capture it.
            int targetIndex = index;
            if (isTypeIdentity) {
                //删除身份
                if (idLl.getChildCount() == 1) {
                    Kits.ToastUtil.showToast("至少要保留一个身份");
                } else {
                    CommonConfirmDialog ccd = new CommonConfirmDialog();
                    ccd.setConfirmCallback(() -> {
                        removeIdentityAt(targetIndex,attachInfo,ccd);
                    }).setCancelCallback(() -> {
                        ccd.dismiss();
                    });
                    ccd.setContent("确定删除这个身份？");
                    ccd.showDialogCenter(getActivity());
                }
            } else {
                //删除设定
                CommonConfirmDialog ccd = new CommonConfirmDialog();
                ccd.setConfirmCallback(() -> {
                    removeAttachAt(targetIndex,ccd);
                }).setCancelCallback(() -> {
                    ccd.dismiss();
                });
                ccd.setContent("确定删除这个设定？");
                ccd.showDialogCenter(getActivity());
            }
        } else {
            // A view not found in its container is only logged.
            Timber.tag("wwid").e("view to del does not exist");
        }
    }

    @Override
    public void onTextClick(WorldIDView view) {
        // Stored so the 1001 result in onActivityResult updates this row. Setting rows also pass
        // their own hints and title; identity rows send only the info.
        selectedView = view;
        //打开编辑身份名字和描述的界面
        Intent intent = new Intent(getActivity(), EditWorldIDDescActivity.class);
        intent.putExtra("attachInfo", (Parcelable) view.getInfo());
        if (!view.isDefaultType()) {
            intent.putExtra("nameHint","请填写其他设定的名字，不超过10个字");
            intent.putExtra("descHint","向其他崽崽们介绍你的设定吧");
            intent.putExtra("title","其他设定");
        }
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onAddClick(WorldIDView view) {
        // Stored before the permission request because the image flow continues through the picker
        // (1002), the crop and the upload before onImageUploaded writes into this row; if
        // permission is denied nothing follows.
        selectedView = view;
        //申请读写权限
        requestPermissions(new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1002);
                }
            }
        }, true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onSelectChanged(WorldIDView view) {
        selectedView = view;
        //单选
        for (int i = 0; i < idLl.getChildCount(); i++) {
            WorldIDView worldIDView = (WorldIDView) idLl.getChildAt(i);
            worldIDView.setChosen(false);
        }
        view.setChosen(true);
        updateNextButton();
    }

    /**
     * *******************************************继承 & 重写******************************************************
     */

    @Override
    public void initView(View view) {
        // With a zoneInfo set beforehand, the rows are rebuilt from it. Otherwise an empty
        // ZoneInfo is created and one blank, bound row is shown.
        if (zoneInfo != null) {
            //刷新身份列表
            refreshIdentityViews();
            //刷新设定列表
            refreshPropViews();
        } else {
            // Lists are created first because createIdentityView appends to identityList.
            zoneInfo = new ZoneInfo();
            zoneInfo.identityList = new ArrayList<>();
            zoneInfo.attachList = new ArrayList<>();
            WorldIDView worldIDView = createIdentityView(null, true);
            worldIDView.setDelVisible(true);
            worldIDView.setChosen(true);
            idLl.addView(worldIDView);
        }
        // With nextHidden set the button is removed and its state is never computed.
        if (nextHidden) {
            nextTv.setVisibility(View.GONE);
        } else {
            updateNextButton();
        }
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        ReportUtil.report("sys/pageshow/identityinfo","展现/世界观创建页/身份设定信息填写页面");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_worldview_identify;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatched by request code; 1001 and 1002 act on data alone, and only the crop case
        // checks RESULT_OK.
        switch (requestCode) {
            case 1001:
                //编辑身份和设定信息的回调
                if (data != null) {
                    ZoneAttachInfo attachInfo = data.getParcelableExtra("attachInfo");
                    if (attachInfo != null) {
                        //更新数据
                        selectedView.getInfo().description = attachInfo.description;
                        selectedView.getInfo().name = attachInfo.name;
                        selectedView.bind(selectedView.getInfo(),zoneInfo);
                    }
                    // Re-checked whenever data came back, even if it held no info.
                    updateNextButton();
                }
                break;
            case 1002:
                //相册选择图片的回调
                if (data == null || data.getData() == null) {
                    return;
                }
                // FileUtil turns the picked Uri into a file path; an empty path ends the flow
                // without a message.
                String photoPath = FileUtil.getPath(getActivity(), data.getData());
                if (Kits.NonEmpty.checkString(photoPath)) {
                    cropPhoto(photoPath);
                }
                break;
            case UCrop.REQUEST_CROP:
                //裁剪结果的回调
                if (resultCode == Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        String crop_path = resultUri.getPath();
                        // Upload starts only when the cropped file exists; success goes to
                        // onImageUploaded for selectedView, failure shows a toast.
                        if (Kits.NonEmpty.checkString(crop_path) && new File(crop_path).exists()) {
                            RxThreadUtil.autoDispose(UploadUtil.uploadAsObservable(crop_path)
                                            .compose(RxThreadUtil.threadTransformer())
                                    , this)
                                    .subscribe(this::onImageUploaded, t -> {
                                        Kits.ToastUtil.showToast("上传图片失败");
                                    });

                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * *******************************************外部使用的方法******************************************************
     */
    public void setZoneInfo(ZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;
        // A null argument becomes a new ZoneInfo, and lists that Kits.Empty.checkList reports
        // empty are replaced with new ArrayLists so rows can be appended.
        if (this.zoneInfo == null) {
            this.zoneInfo = new ZoneInfo();
        }
        if (Kits.Empty.checkList(this.zoneInfo.identityList)) {
            this.zoneInfo.identityList = new ArrayList<>();
        }
        if (Kits.Empty.checkList(this.zoneInfo.attachList)) {
            this.zoneInfo.attachList = new ArrayList<>();
        }
        // With a built view, initView rebuilds the rows immediately; otherwise the rows are built
        // when the view is first set up.
        if (getRootView() != null) {
            initView(getRootView());
        }
    }
}
