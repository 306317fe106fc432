/*
 * Opens the worldview editor for an existing world. launch first fetches the zone info for the
 * given world and character through OcLiveApi. Only on success does it start this activity,
 * passing the zone info and the character id as extras; on failure it shows the server's error
 * message instead. handleIntent reads those extras back, and initView passes them to a
 * FragmentEditWorldview that it adds to the container.
 */
package com.synolix.scaffold.worldview.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.GetZoneInfoRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;

/**
 * 编辑世界观
 */
public class EditWorldviewActivity extends OXBaseActivity {

    FragmentEditWorldview fragment;

    ZoneInfo zoneInfo;
    long ocId;

    /**
     * 跳转方法
     */
    @SuppressLint("AutoDispose")
    public static void launch(Context context, long worldId, OrganicCharacterInfo ocInfo) {
        // Nothing is started until the fetch returns, and ocInfo must be non-null because its id
        // is read here and again in onSuccess.
        OcLiveApi.getZoneInfo2(worldId, ocInfo.id).subscribe(new ArkObserver<GetZoneInfoRsp>() {
            @Override
            public void handleError(int errCode, String errMsg) {
                super.handleError(errCode, errMsg);
                Kits.ToastUtil.showToastText(errMsg);
            }

            @Override
            public void onSuccess(GetZoneInfoRsp result) {

                Intent intent = new Intent(context, EditWorldviewActivity.class);
                intent.putExtra("zoneInfo", (Parcelable) result.zoneInfo);
                // The key is "ocInfo" but the value is the id as a long, which handleIntent reads
                // with getLongExtra.
                intent.putExtra("ocInfo", ocInfo.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void initView(View view) {

        fragment = OXBaseFragment.createFragment(FragmentEditWorldview.class);
        fragment.setZoneInfo(zoneInfo, ocId);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();

        ImmersiveUtil.applyImmersiveView(this, findViewById(R.id.immersiveView));
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);

        zoneInfo = intent.getParcelableExtra("zoneInfo");
        // A missing extra yields 0.
        ocId = intent.getLongExtra("ocInfo", 0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_worldview;
    }
}
