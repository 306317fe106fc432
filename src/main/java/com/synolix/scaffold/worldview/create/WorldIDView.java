/*
 * Shows one worldview identity card bound to a ZoneAttachInfo: its name, description, image, and a
 * selectable tip mark. The card color comes from info.color, and colorMap maps that color to a
 * matching tip background color. Taps on the image, delete icon, or text are passed to an
 * IEditAction host along with this view. Tapping the tip toggles info.selected, subject to a guard
 * that keeps at least one identity chosen.
 */
package com.synolix.scaffold.worldview.create;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseConstraintView;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WorldIDView extends OXBaseConstraintView {
    /**
     * Maps a card color to its tip background; for example, a card of "#8388FF" gets a tip of
     * "#7878FF".
     */
    protected static Map<String, String>colorMap;
    @BindView(R.id.id_name_tv)
    TextView idNameTv;
    @BindView(R.id.id_desc_tv)
    TextView idDescTv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.id_add_tip)
    @Nullable
    ImageView idAddTip;
    @BindView(R.id.del_iv)
    ImageView delIv;
    @BindView(R.id.root_cv)
    CardView root;
    @BindView(R.id.id_add_tip_bg)
    @Nullable
    ShapeableImageView tipBg;

    protected ZoneAttachInfo info;
    protected IEditAction editCallback;
    /**
     * 0 is the default type checked by isDefaultType; other values are only stored.
     */
    private int viewType = 0;
    private ZoneInfo zoneInfo;

    public void setDelVisible(boolean visible) {
        delIv.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_world_id;
    }

    public boolean isDefaultType() {
        return viewType == 0;
    }

    public WorldIDView(@NonNull Context context) {
        super(context);
    }

    public WorldIDView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WorldIDView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * info may be null; in that case the text and image are left as they were, and only the tip
     * and its background are hidden.
     */
    public void bind(final ZoneAttachInfo info, final ZoneInfo zoneInfo) {
        this.info = info;
        this.zoneInfo = zoneInfo;
        if (Kits.NonEmpty.isNotNull(info) && Kits.NonEmpty.isNotEmpty(info.color)) {
            setCardColor(info.color);
        }
        if (this.info != null) {
            idNameTv.setText(info.name);
            idDescTv.setText(this.info.description);
            if (Kits.NonEmpty.isNotNull(this.info.imgInfo)) {
                if (Kits.NonEmpty.isNotEmpty(this.info.imgInfo.url)) {
                    // The image URL is rewritten to a 360-size variant before loading; the 0
                    // argument is passed to the loader unchanged.
                    String resizedUrl = OssImageUtil.buildResizeUrl(this.info.imgInfo.url, OssImageUtil.Mode.MODE_360);
                    LoaderFactory.getLoader().load(addIv,
                            resizedUrl, 0);
                }
            }
            // The tip's selected state mirrors info.selected, where 1 means chosen.
            idAddTip.setSelected(info.selected == 1);
            // The tip appears only when both name and description are filled in, for example a
            // card with a name but an empty description hides it.
            if (Kits.NonEmpty.isNotEmpty(info.name) && Kits.NonEmpty.isNotEmpty(info.description)) {
                idAddTip.setVisibility(VISIBLE);
                tipBg.setVisibility(VISIBLE);
            } else {
                idAddTip.setVisibility(GONE);
                tipBg.setVisibility(GONE);
            }

        } else {
            idAddTip.setVisibility(GONE);
            tipBg.setVisibility(GONE);
        }

    }

    public ZoneAttachInfo getInfo() {
        return info;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        idAddTip.setVisibility(GONE);
    }

    @OnClick({R.id.add_iv, R.id.del_iv, R.id.id_add_tip, R.id.id_name_tv, R.id.id_desc_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_iv:
                if (editCallback != null) {
                    editCallback.onAddClick(this);
                }
                break;
            case R.id.del_iv:
                if (editCallback != null) {
                    editCallback.onDelete(this);
                }
                break;
            case R.id.id_add_tip:
                // Because of && over || precedence, the toggle is refused when the zone has
                // exactly one identity or when this card is already selected, so a tap can only
                // move selected from 0 to 1.
                if (zoneInfo != null && zoneInfo.identityList != null && zoneInfo.identityList.size() == 1 || info.selected == 1) {
                    Kits.ToastUtil.show("至少要选择一个身份");
                    return;
                }

                idAddTip.setSelected(!idAddTip.isSelected());
                info.selected = idAddTip.isSelected() ? 1 : 0;
                // The host is notified only when the card becomes selected.
                if (editCallback != null && info.selected == 1) {
                    editCallback.onSelectChanged(this);
                }
                break;
            case R.id.id_name_tv:
            case R.id.id_desc_tv:
                if (editCallback != null) {
                    editCallback.onTextClick(this);
                }
                break;
        }
    }

    /**
     * The card background is set first. If the color is not a key in colorMap, get returns null,
     * parsing that throws, and the exception is caught and logged, so only the card changes. An
     * invalid color string fails on the first parse and changes nothing.
     */
    public void setCardColor(String color) {
        try {
            root.setCardBackgroundColor(Color.parseColor(color));
            int clr = Color.parseColor(colorMap.get(color));
            tipBg.setBackgroundColor(clr);
        } catch (Exception e) {
            Timber.tag("WorldIDView").d("color invalid , %s", color);
        }
    }

    /**
     * Sets the selection directly, with no one-identity guard and no callback.
     */
    public void setChosen(boolean chosen) {
        idAddTip.setSelected(chosen);
        info.selected = idAddTip.isSelected() ? 1 : 0;
    }

    public void setOnEditCallback(IEditAction callback) {
        this.editCallback = callback;
    }

    public void setViewType(int type) {
        viewType = type;
    }

    /**
     * Each callback receives the card itself so the host can read getInfo() or update it.
     */
    public interface IEditAction {
        void onTextClick(WorldIDView view);

        void onAddClick(WorldIDView view);

        void onDelete(WorldIDView view);

        void onSelectChanged(WorldIDView view);
    }

    static {
        colorMap = new HashMap<>();
        colorMap = new HashMap<>();
        colorMap.put("#8388FF", "#7878FF");
        colorMap.put("#FF96C7", "#FF82BD");
        colorMap.put("#9D8DFF", "#9180FF");
        colorMap.put("#FF8170", "#FF7461");
        colorMap.put("#60DFE8", "#3ECCD6");
        colorMap.put("#FFC961", "#FFBE43");
        colorMap.put("#77C0FF", "#61B6FF");
        colorMap.put("#FFA25F", "#FF9345");
    }
}
