/*
 * Lets the user pick a zone member as the target of a skill. The fragment hosted in
 * FragmentWorldMemberCollection runs in choose mode and reports the picked member back through
 * call(). That opens a DialogUsePower for the chosen member and skill level. When the dialog
 * reports a SkillAttackRsp, the activity returns it as RESULT_OK under "attackresult" and
 * finishes. The zone, character id and skill arrive as intent extras under the keys read in
 * handleIntent.
 */
package com.synolix.scaffold.worldview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.duowan.oclive.SkillAttackRsp;
import com.duowan.oclive.SkillExtraInfo;
import com.duowan.oclive.ZoneInfo;
import com.duowan.oclive.ZoneMemberInfo;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallbackListT;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.scaffold.R;

import java.io.Serializable;

public class SelectPowerUserActivity extends OXBaseActivity implements ACallbackListT<JceStruct> {
    private ZoneInfo zoneInfo;
    private long ocId;
    private SkillExtraInfo skillInfo;

    private FragmentWorldMemberCollection memberFragment;

    @Override
    protected String getMiddleTitle() {
        return "选择对象";
    }

    /**
     * The keys written here must match the ones handleIntent reads. The caller gets the result
     * back under requestCode.
     */
    public static void start(Activity activity, int requestCode, ZoneInfo zoneInfo, long ocId, SkillExtraInfo skillInfo) {
        Intent intent = new Intent();
        intent.setClass(activity,SelectPowerUserActivity.class);
        intent.putExtra("ocId",ocId);
        intent.putExtra("zoneInfo",(Parcelable) zoneInfo);
        intent.putExtra("skillInfo",(Parcelable) skillInfo);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * The fragment passes the picked member as the first argument. Any other argument type would
     * fail at this cast.
     */
    @Override
    public void call(JceStruct... t) {
        ZoneMemberInfo info = (ZoneMemberInfo) t[0];
        // The dialog needs the skill level and the zone id, so skillInfo and zoneInfo must have
        // been read from the intent first.
        DialogUsePower dialog = new DialogUsePower(info,ocId,zoneInfo.id,skillInfo.level);

        dialog.setResultCallback(new ACallbackP<SkillAttackRsp>() {
            @Override
            public void accept(SkillAttackRsp skillAttackRsp) {
                // The dialog is dismissed before the activity finishes. The response is returned
                // as a Serializable so the caller can read it from the result intent.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("attackresult",(Serializable) skillAttackRsp);
                setResult(RESULT_OK,intent);
                SelectPowerUserActivity.this.finish();
            }
        });

        dialog.showDialogCenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.applyToolbarImmersive(this);
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ox_ic_back_72x72;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_power_user;
    }

    @Override
    public void initView(View view) {

        // If the fragment already exists it is reused, so its arguments and callback are only set
        // once.
        if (memberFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("zoneInfo",zoneInfo);
            bundle.putLong("ocId",ocId);
            // isChoose makes the member list report a selection through the callback instead of
            // its default behaviour.
            bundle.putBoolean("isChoose",true);
            memberFragment = OXBaseFragment.createFragmentWithArgs(FragmentWorldMemberCollection.class,bundle);
            memberFragment.setCallback(this);
        }

        // commitAllowingStateLoss lets the transaction go through even if the state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,memberFragment).
                commitAllowingStateLoss();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

        // If the id extra is missing, ocId defaults to 0.
        ocId = intent.getLongExtra("ocId",0);
        zoneInfo = intent.getParcelableExtra("zoneInfo");
        skillInfo = intent.getParcelableExtra("skillInfo");
    }
}
