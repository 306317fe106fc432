/*
 * A list item that shows one zone's resized background image and title, with a select indicator
 * lit when the zone's id matches a stored current id.
 */
package com.synolix.scaffold.trend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.duowan.oclive.MixZoneInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.OXBaseConstraintView;
import com.synolix.ox.ui.OXPresent;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

public class ChooseWorldView extends OXBaseConstraintView<MixZoneInfo, OXPresent> {


    @BindView(R.id.image_iv)
    ShapeableImageView imageIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.select_iv)
    ImageView selectIv;
    /**
     * Id compared against each bound zone. It stays 0 until setCurrent is called, and setCurrent
     * alone does not repaint the indicator, so call it before bind.
     */
    private long currentId;

    public ChooseWorldView(@NonNull Context context) {
        super(context);
    }

    public void bind(MixZoneInfo mixZoneInfo) {
        super.setData(mixZoneInfo);
        // bind reads data.zoneInfo and its bgImgInfo with no null checks, so the bound zone must
        // carry both.
        LoaderFactory.getLoader()
                .load(imageIv, OssImageUtil.buildResizeUrl(data.zoneInfo.bgImgInfo.url, OssImageUtil.Mode.MODE_240));
        contentTv.setText(data.zoneInfo.title);
        if (currentId == data.zoneInfo.id) {
            selectIv.setSelected(true);
        } else {
            selectIv.setSelected(false);
        }
    }


    /**
     * Flips the indicator without changing currentId, so the next bind sets it back to match
     * currentId.
     */
    public void toggleSelected() {
        selectIv.setSelected(!selectIv.isSelected());
    }

    public void setCurrent(long id) {
        this.currentId = id;
    }

    public ChooseWorldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseWorldView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_worldview_item_view;
    }
}
