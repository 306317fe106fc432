/*
 * Runs the edit screen for an existing worldview, with two tabs that host a basic-info page and an
 * identity page as child fragments. Both pages are handed the same ZoneInfo, which setZoneInfo
 * supplies before initData runs, or which is created empty if it was never supplied. Saving checks
 * that the title and description are not empty. It then sends the zone request and the attachment
 * request together and merges the two responses into a (success, message) pair. On success, the
 * ZoneInfo returned by the server replaces the local one and is handed back to both pages and
 * posted on the event bus.
 */
package com.synolix.scaffold.worldview.create;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.base.ArkResult;
import com.duowan.oclive.SaveAttachInfoReq;
import com.duowan.oclive.SaveAttachInfoRsp;
import com.duowan.oclive.SaveZoneInfoReq;
import com.duowan.oclive.SaveZoneInfoRsp;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.MaterialLoadingDialog;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.widget.OXSelectTextView;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.Api;
import com.dallevex.EventConstant;

import io.reactivex.Observable;

public class FragmentEditWorldview extends OXBaseFragment {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.basic_tv)
    OXSelectTextView basicTv;
    @BindView(R.id.identify_tv)
    OXSelectTextView identifyTv;
    @BindView(R.id.save_tv)
    OXSelectTextView saveTv;

    /**
     * save() reads this object to build both requests, and both child fragments receive it in
     * initData and again after each successful save.
     */
    ZoneInfo zoneInfo;
    long ocId;
    FragmentManager fragmentManager;
    FragmentCreateWorldviewIdentify identifyFragment;
    FragmentCreateWorldviewBasicInfo basicInfoFragment;
    /**
     * Hash of the ZoneInfo as last loaded through setZoneInfo or last saved; it is refreshed in
     * onSaveResult.
     */
    int zoneInfoHash;
    MaterialLoadingDialog loadingDialog;

    /**
     * Tracks which tab is showing; it starts true to match initView, which shows the basic page
     * first.
     */
    boolean basicSelected = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_worldview;
    }

    @Override
    public void initView(View rootView) {
        // Children go through the child manager so they live inside this fragment's R.id.child
        // container and follow its lifecycle.
        fragmentManager = getChildFragmentManager();
        basicInfoFragment = OXBaseFragment.createFragment(FragmentCreateWorldviewBasicInfo.class);
        identifyFragment = OXBaseFragment.createFragment(FragmentCreateWorldviewIdentify.class);
        // The basic page is added without a back stack entry so it is the base state;
        // commitAllowingStateLoss keeps the commit from throwing if state was already saved.
        fragmentManager.beginTransaction().add(R.id.child, basicInfoFragment).commitAllowingStateLoss();
        // Both child pages hide their own next buttons because this screen saves through saveTv
        // instead.
        basicInfoFragment.hideNextButton();

        identifyFragment.hideNext();
        basicTv.setChoosed(true);
        identifyTv.setChoosed(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to an empty ZoneInfo when setZoneInfo was not called first, so the children
        // never receive null.
        if (zoneInfo == null) {
            zoneInfo = new ZoneInfo();
        }
        // initData relies on both child fragments already existing from initView.
        basicInfoFragment.setZoneInfo(zoneInfo);
        identifyFragment.setZoneInfo(zoneInfo);
    }

    public void setZoneInfo(final ZoneInfo info, long ocId) {
        zoneInfo = info;
        this.ocId = ocId;
        zoneInfoHash = info.hashCode();

    }

    @OnClick({R.id.back_iv, R.id.basic_tv, R.id.identify_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Back finishes the whole host activity rather than popping the child back stack.
                getActivity().finish();
                break;
            case R.id.basic_tv:
                showBasicTab();
                break;
            case R.id.identify_tv:
                showIdentifyTab();
                break;
            case R.id.save_tv:
                save();
                break;
        }
    }

    private void showBasicTab() {
        basicSelected = true;
        basicTv.setChoosed(true);
        identifyTv.setChoosed(false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each tab tap pushes an unnamed back stack entry, so repeated taps build up entries that
        // a system back press pops one by one.
        transaction.replace(R.id.child, basicInfoFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void showIdentifyTab() {
        basicSelected = false;
        basicTv.setChoosed(false);
        identifyTv.setChoosed(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.child, identifyFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    private void save() {
        // Disables save so a second tap cannot start another request; every exit path (either
        // validation failure, result, error) re-enables it and dismisses the dialog.
        saveTv.setEnabled(false);
        loadingDialog = new MaterialLoadingDialog(getContext());
        loadingDialog.setMessage("保存中...");
        loadingDialog.show();
        SaveZoneInfoReq req = new SaveZoneInfoReq();
        req.description = zoneInfo.description;
        req.title = zoneInfo.title;
        // Sends an empty string instead of a URL when no background image is set.
        req.bgImgUrl = Kits.NonEmpty.isNotNull(zoneInfo.bgImgInfo) ? zoneInfo.bgImgInfo.url : "";
        req.joinType = zoneInfo.joinType;
        req.ocId = ocId;
        req.zoneId = zoneInfo.id;
        // Validation runs after the dialog is shown, so each failing branch has to undo both the
        // dialog and the disabled button itself.
        if (Kits.Empty.isEmpty(req.title)) {
            Kits.ToastUtil.show("标题不能为空");
            saveTv.setEnabled(true);
            loadingDialog.dismiss();
            return;
        }

        if (Kits.Empty.isEmpty(req.description)) {
            Kits.ToastUtil.show("描述不能为空");
            saveTv.setEnabled(true);
            loadingDialog.dismiss();
            return;
        }

        SaveAttachInfoReq attachReq = new SaveAttachInfoReq();
        attachReq.ocId = ocId;
        attachReq.zoneId = zoneInfo.id;
        attachReq.attachList = zoneInfo.attachList;
        attachReq.identityList = zoneInfo.identityList;
        // zip emits only once both requests have answered; if either one errors, onSaveError runs
        // instead. ioToMain moves the result handling to the main thread, and the subscription is
        // bound to the activity's lifecycle.
        RxThreadUtil.bindToLifecycle(Observable.zip(
                Api.saveZoneInfo(req),
                Api.saveAttachInfo(attachReq),
                (saveZoneInfoRsp, saveAttachInfoRsp) -> buildSaveResult(saveZoneInfoRsp, saveAttachInfoRsp))
                .compose(RxThreadUtil.ioToMain()),
                getActivity())
                .subscribe(
                        (pair) -> onSaveResult(pair),
                        e -> onSaveError(e)
                );
    }

    /**
     * pair.first is the Boolean success flag, and pair.second is the error message (empty on
     * success).
     */
    private void onSaveResult(Pair pair) throws Exception {
        if ((Boolean) pair.first) {
            // By this point buildSaveResult has already replaced zoneInfo with the server's copy,
            // so the new hash and the children both follow that copy.
            zoneInfoHash = zoneInfo.hashCode();
            basicInfoFragment.setZoneInfo(zoneInfo);
            identifyFragment.setZoneInfo(zoneInfo);
            BusFactory.getBus().post(OXEvent.obtain().with(EventConstant.WORLDVIEW_SAVED, zoneInfo));
            Kits.ToastUtil.show("保存成功");
        } else {
            Kits.ToastUtil.show((CharSequence) pair.second);
        }
        saveTv.setEnabled(true);
        loadingDialog.dismiss();
    }

    private void onSaveError(Throwable e) throws Exception {
        Kits.ToastUtil.show(e.getMessage());
        saveTv.setEnabled(true);
        loadingDialog.dismiss();
    }

    /**
     * Success requires both ArkResults to be ok. If both fail, the zone response's message wins:
     * for example, zone not ok and attach not ok gives zoneRsp.baseRsp.message.
     */
    private Pair buildSaveResult(SaveZoneInfoRsp zoneRsp, SaveAttachInfoRsp attachRsp) throws Exception {
        ArkResult result = ArkResult.create(zoneRsp);
        ArkResult result1 = ArkResult.create(attachRsp);
        if (result.isOk() && result1.isOk()) {
            // The ZoneInfo carried in the attachment response becomes the screen's working copy.
            zoneInfo = attachRsp.zoneInfo;
            return new Pair(true, "");
        } else {
            String msg = "";
            if (!result.isOk()) {
                msg = zoneRsp.baseRsp.message;
            } else if (!result1.isOk()) {
                msg = attachRsp.baseRsp.message;
            }

            return new Pair(false, msg);
        }

    }
}
