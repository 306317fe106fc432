/*
 * A grid cell that shows one MediaItem and its pick state, and follows the bridge as an
 * IPickTarget. bindItem loads the cover and sets the indicator, the checkbox order number, and the
 * disabled overlay. A tap on the cover toggles the pick through the bridge, and the broadcast
 * events from the bridge then refresh every attached cell. The cell attaches to the bridge when
 * first bound and each time its view is attached to the window, and detaches when the view leaves
 * it.
 */
package com.synolix.scaffold.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;

import java.io.File;
import java.util.List;

public class PickItemView extends OXBaseViewHolder implements IPickTarget {


    @BindView(R.id.container)
    View container;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.pick)
    View pick;
    @BindView(R.id.checkbox)
    TextView checkbox;
    @BindView(R.id.disabled)
    View disabled;

    private PickBridge bridge;
    private MediaItem item;

    @Override
    public void onBucketMediaLoaded(List<MediaItem> result, PhotoBucket bucket) {
        PickTargetHelper.onBucketMediaLoaded(this, result, bucket);
    }

    @Override
    public void onItemsSelected(final PickBridge bridge, final List<MediaItem> items) {
        // Only cells whose item is in the changed list refresh, so a change in the type lock or
        // limit updates just the affected cells.
        if (items.contains(item)) {
            updateCheckbox();
            updateState();
        }
    }

    @Override
    public void onItemPicked(PickBridge bridge, MediaItem item, boolean picked) {
        // Refreshes on any pick, not only its own, because removing one item shifts the order
        // numbers shown on the others.
        updateCheckbox();
        updateState();
    }

    @Override
    public void detachTarget(Bridge bridge) {

    }


    PickItemView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(final MediaItem item) {
        this.item = item;
        // Cover source in order of preference: local path, then thumbnailUrl, then url. If all
        // three are empty, no load starts.
        if (Kits.NonEmpty.check(item.path)) {
            Glide.with(itemView)
                    .load(new File(item.path))
                    .placeholder(R.drawable.ox_shape_placeholder)
                    .transform(new RoundedCorners(Kits.Dimens.dpToPx(3.0F)))
                    .into(cover);
        } else if (Kits.NonEmpty.check(item.thumbnailUrl)) {
            Glide.with(itemView)
                    .load(item.thumbnailUrl)
                    .placeholder(R.drawable.ox_shape_placeholder)
                    .transform(new RoundedCorners(Kits.Dimens.dpToPx(3.0F)))
                    .into(cover);
        } else if (Kits.NonEmpty.check(item.url)) {
            Glide.with(itemView)
                    .load(item.url)
                    .placeholder(R.drawable.ox_shape_placeholder)
                    .transform(new RoundedCorners(Kits.Dimens.dpToPx(3.0F)))
                    .into(cover);
        }
        indicator.setImageResource(item.getIndicator());
        updateCheckbox();
        updateState();
    }

    void releaseImage() {
        try {
            Glide.with(itemView).clear(cover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.cover)
    void onPickClick() {
        // isSelectable also returns true for selected items, so they can be unpicked. The new
        // state is the opposite of what the checkbox shows now.
        if (item != null && bridge.isSelectable(item)) {
            bridge.pick(item, !checkbox.isSelected());
        }
    }

    PickItemView bindBridge(PickBridge bridge) {
        this.bridge = bridge;
        this.bridge.attach(this);
        // Attach and detach follow the view's window state, so cells scrolled out of view stop
        // getting events until they come back.
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                PickItemView.this.bridge.attach(PickItemView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                PickItemView.this.bridge.detach(PickItemView.this);
            }
        });
        return this;
    }

    PickItemView setOnItemClickListener(RecyclerViewHelper.OnItemClickListener listener) {
        container.setOnClickListener(view -> onContainerClick(listener, view));
        return this;
    }

    private void onContainerClick(RecyclerViewHelper.OnItemClickListener listener, View view) {
        // Ignores taps on disabled items. The reported position is the item's index in
        // loadedItems, or -1 if it is not there.
        if (!item.pickDisabled) {
            int pos = this.bridge.options2.loadedItems.indexOf(item);
            listener.onItemClick(null, itemView, pos);
        }
    }

    protected void updateCheckbox() {
        if (item != null) {
            int selected = bridge.indexOfSelected(item);
            if (selected >= 0) {
                checkbox.setSelected(true);
                // Shows the pick order counting from 1, for example index 0 shows "1".
                checkbox.setText(String.valueOf(selected + 1));
            } else {
                checkbox.setSelected(false);
                checkbox.setText(null);
            }
        } else {
            checkbox.setSelected(false);
            checkbox.setText(null);
        }
    }

    private void updateState() {
        final boolean enabled = item != null && bridge.isSelectable(item);
        checkbox.setEnabled(enabled);
        cover.setEnabled(enabled);
        // INVISIBLE, not GONE, keeps the overlay's space in the layout when it is hidden.
        disabled.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
    }
}
