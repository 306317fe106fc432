/*
 * Screen for editing a zone's interactive game: a switch turns the game on or off on the server,
 * and a list shows the zone's identities, each of which opens an identity editor. start packs the
 * oc id and zone info into the intent, and handleIntent reads them back. initView and initData
 * both use these fields, so they must be set before the view is built. The list is filled from the
 * zone info already in memory, with load-more turned off. Only a successful switch change updates
 * the shared zoneInfo and broadcasts it on the EventBus.
 */
package com.synolix.scaffold.worldview.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.EventConstant;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditGameFirstActivity extends OXBaseActivity {

    @BindView(R.id.game_switch)
    SwitchCompat switchCompat;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private long ocId;
    private ZoneInfo zoneInfo;
    private RecyclerViewHelper<ZoneAttachInfo> helper;

    @Override
    protected String getMiddleTitle() {
        return "互动玩法编辑";
    }

    /**
     * Maps the tapped row to its identity through the helper's data list, then opens the identity
     * editor with this oc, this zone and that identity's id.
     */
    private void onItemClick(RecyclerView rv, View v, int position) {
        ZoneAttachInfo info = helper.getData().get(position);
        EditIdentityActivity.start(EditGameFirstActivity.this, ocId, zoneInfo.id, info.getId());
    }

    public static void start(Context context, long ocId, ZoneInfo zoneInfo) {
        Intent intent = new Intent();
        intent.setClass(context, EditGameFirstActivity.class);
        intent.putExtra("ocId", ocId);
        // The cast selects the Parcelable overload of putExtra, which handleIntent matches with
        // getParcelableExtra.
        intent.putExtra("zoneInfo", (Parcelable) zoneInfo);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs helper to have been built in initView first; otherwise this call hits a null
        // helper.
        helper.startRefresh();
    }

    @Override
    public void initView(View contentView) {
        // Set before the listener is attached below, so showing the saved state does not send a
        // server request.
        switchCompat.setChecked(zoneInfo.getGameSwitch() == 1);
        helper = new RecyclerViewHelper<ZoneAttachInfo>() {
            @Override
            public void fetchData(int page, final IDataLoadedListener listener) {
                // All identities are already in the zone info, so only the first page has data
                if (page == 1) {
                    List<ZoneAttachInfo> dataList = zoneInfo.getIdentityList();
                    listener.onDataChanged(page, dataList);
                } else {
                    // Later pages get an empty list instead of the identities again.
                    listener.onDataChanged(page, new ArrayList<ZoneAttachInfo>());
                }
            }

            @Override
            public void bindItem(OXBaseViewHolder helper, int position, List list) {
                ZoneAttachInfo model = getData().get(position);
                helper.setText(R.id.identity_name, model.getName());
                ImageView iv = (ImageView) helper.getView(R.id.identity_iv);
                // Requests the 72x72 resized variant of the identity image URL for the thumbnail.
                LoaderFactory.getLoader().loadImage(iv, OssImageUtil.buildResizeUrl(model.getImgInfo().getUrl(), OssImageUtil.Mode.MODE_72_72));
            }

            @NonNull
            @Override
            public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Inflated with no parent, which drops the layout root's own params; the params
                // set below give full width and a fixed height of 56dp.
                View itemView = inflater.inflate(R.layout.identity_item_layout, null, false);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(56.0F));
                itemView.setLayoutParams(params);
                return new OXBaseViewHolder(itemView);
            }
        };

        // Load-more is turned off because every identity arrives on page 1.
        helper.setRecyclerView(recyclerView)
                .setDisableLoadMore(true)
                .setKeepFooter(true)
                .setOnItemClickListener((rv, v, position) -> onItemClick(rv, v, position))
                .init();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        OffsetDecoration decoration = new OffsetDecoration();
        decoration.setSpacing(Kits.Dimens.dpToPx(12.0F), Kits.Dimens.dpToPx(16.0F));
        recyclerView.addItemDecoration(decoration);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends 1 for on and 0 for off; the request is tied to this activity's lifecycle
                // for disposal.
                RxThreadUtil.autoDispose(OcLiveApi.zoneGameSwitch2(ocId, zoneInfo.id, isChecked ? 1 : 0), EditGameFirstActivity.this).subscribe(new ArkObserver<BaseRsp>() {
                    @Override
                    public void onSuccess(@NonNull BaseRsp baseRsp) {
                        Kits.ToastUtil.showToast(isChecked ? "启动成功" : "关闭成功");
                        // The shared zoneInfo changes only after the server confirms, and is then
                        // broadcast under ZONE_GAME_SWITCH_CHANGED so that other listeners see the
                        // new value.
                        zoneInfo.gameSwitch = isChecked ? 1 : 0;
                        EventBus.getDefault().post(OXEvent.newBuilder().build(EventConstant.ZONE_GAME_SWITCH_CHANGED, zoneInfo));
                    }

                    @Override
                    public void handleError(int i, String message) {
                        super.handleError(i, message);
                        // After the base error handling, the server's message is shown as a toast.
                        Kits.ToastUtil.showToast(message);
                    }
                });
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing ocId extra yields 0.
        ocId = intent.getLongExtra("ocId", 0);
        zoneInfo = intent.getParcelableExtra("zoneInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_game_first;
    }
}
