/*
 * A card item view that loads a resized image of the card into its image view and sizes the image
 * to the card's own aspect ratio. As a result, the card's height follows the picture. The layout
 * is inflated in the constructor, and the image view is looked up through ButterKnife.
 */
package com.synolix.scaffold.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.oclive.ArchiveCardInfo;
import com.duowan.oclive.MiniImageInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.scaffold.R;
import com.synolix.scaffold.util.OssImageUtil;

import org.jetbrains.annotations.NotNull;

public class ArchiveCardItemView extends ConstraintLayout {
    @BindView(R.id.image_iv)
    ImageView mImageIv;

    public ArchiveCardItemView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public ArchiveCardItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArchiveCardItemView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view. The bind
     * call must come after inflation because it finds the image view among those children.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_item_archive_card, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Reads item.imgInfo directly, so both item and its imgInfo must be non-null.
     */
    public void bindItem(int position, final ArchiveCardInfo item) {
        MiniImageInfo avatarInfo = item.imgInfo;
        String avatarUrl = OssImageUtil.buildResizeUrl(avatarInfo.url, OssImageUtil.Mode.MODE_720);
        LoaderFactory.getLoader().loadImage(mImageIv, avatarUrl);
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) mImageIv.getLayoutParams();
        // A zero width or height would give an unusable ratio string, so a square 1:1 ratio is
        // used instead. For example, width 720 and height 1280 give "720:1280".
        if (avatarInfo.width == 0 || avatarInfo.height == 0) {
            layoutParams.dimensionRatio = "1:1";
        } else {
            layoutParams.dimensionRatio = avatarInfo.width + ":" + avatarInfo.height;
        }
        // Setting the same params object again is what makes the layout pick up the changed ratio.
        mImageIv.setLayoutParams(layoutParams);
    }
}
