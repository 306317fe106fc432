/*
 * Holds the editable settings of one identity and exchanges them with OcLiveApi. The three level
 * maps are returned directly by their getters, so the activity edits these same instances, and
 * saveSettings puts them into the request as they are. loadSettings hands a successful response to
 * the view's showSettings. saveSettings shows a toast on success, posts an update event carrying
 * zoneId, and finishes the view. setCapabilityName must be called before saveSettings, or the name
 * sent is null.
 */
package com.synolix.scaffold.worldview.game;

import androidx.annotation.NonNull;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetZoneGameSettingRsp;
import com.duowan.oclive.PostZoneGameSettingRsp;
import com.duowan.oclive.ZoneGameSettingInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.dallevex.EventConstant;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class EditIdentityPresenter extends OXPresent<EditIdentityActivity> {

    /**
     * Level to title maps; they are the only store of edits made on screen, since the views write
     * into them as they change.
     */
    private Map<Integer, String> capabilityLevels = new HashMap<>();
    private Map<Integer, String> skillLevels = new HashMap<>();
    private Map<Integer, String> achievementLevels = new HashMap<>();
    /**
     * Fixed at construction and used for both the load and the save request.
     */
    private long ocId;
    private long zoneId;
    private long identityId;
    /**
     * Null until setCapabilityName is called.
     */
    private String capabilityName;

    public Map<Integer, String> getAchievementLevels() {
        return achievementLevels;
    }

    public Map<Integer, String> getCapabilityLevels() {
        return capabilityLevels;
    }

    public EditIdentityPresenter(long ocId, long zoneId, long identityId) {
        this.ocId = ocId;
        this.zoneId = zoneId;
        this.identityId = identityId;
    }

    public void loadSettings() {
        // Errors go to the observer's base handling first and are then shown to the user as a
        // toast.
        OcLiveApi.getZoneGameSetting2(ocId, zoneId, identityId).subscribe(new ArkObserver<GetZoneGameSettingRsp>(this) {
            @Override
            public void handleError(int rCode, String errMsg) {
                super.handleError(rCode, errMsg);
                Kits.ToastUtil.show(errMsg);
            }

            @Override
            public void onSuccess(@NonNull GetZoneGameSettingRsp something) {
                EditIdentityPresenter.this.getView().showSettings(something);
            }
        });
    }

    public Map<Integer, String> getSkillLevels() {
        return skillLevels;
    }

    public void saveSettings() {
        ZoneGameSettingInfo info = new ZoneGameSettingInfo();
        info.setCapabilityName(capabilityName);
        // The same map objects the activity has been editing are put into the request.
        info.setAchievementLevels(achievementLevels);
        info.setCapabilityLevels(capabilityLevels);
        info.setSkillLevels(skillLevels);
        OcLiveApi.postZoneGameSetting2(ocId, zoneId, identityId, info)
                .subscribe(new ArkObserver<PostZoneGameSettingRsp>(this) {
                    @Override
                    public void handleError(int rCode, String errMsg) {
                        super.handleError(rCode, errMsg);
                        Kits.ToastUtil.show(errMsg);
                    }

                    @Override
                    public void onSuccess(@NonNull PostZoneGameSettingRsp something) {
                        Kits.ToastUtil.show("保存成功");
                        // Listeners are told which zone's settings changed before the editing
                        // screen closes.
                        EventBus.getDefault().post(OXEvent.obtain().set(EventConstant.ZONE_GAME_SETTING_UPDATED, zoneId));
                        EditIdentityPresenter.this.getView().finish();
                    }
                });
    }

    public void setCapabilityName(String capabilityName) {
        this.capabilityName = capabilityName;
    }
}
