/*
 * Full-screen preview that lets the user mark or unmark the item on screen and then confirm the
 * selection. On create it looks up a PickBridge by the integer id passed in the launch intent and
 * attaches to it. If no bridge is found, the screen finishes at once. The bridge owns the current
 * item and the selection, and this screen only reflects them: it redraws the numbered check box
 * and the confirm button after each pick or selection callback and on page changes. The top and
 * bottom bars are inflated in addExtraChrome, and the views they hold stay null until then, so
 * both refresh methods check them first.
 */
package com.synolix.scaffold.pick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.pick.view.PreviewView;

import java.util.List;

public class PickPreviewActivity extends BasePreviewActivity implements IPickTarget {
    private PickBridge pickBridge;

    private TextView checkBox;
    private View confirmButton;

    @Override
    protected boolean shouldReleaseBridge() {
        return false;
    }

    private void readBridge() {

        // The key must match the one written by start and by PreviewBridge.startPreview.
        int id = getIntent().getIntExtra("extra_bridge_token", 0);
        // The cast requires the id to belong to a PickBridge; a bridge of another type throws
        // ClassCastException here.
        pickBridge = (PickBridge) Bridge.getBridge(id);
        if (pickBridge == null) {
            finish();
        } else {
            pickBridge.attach(this);
        }
    }

    private void onPickClick(View view) {
        togglePick();
    }

    private void onCloseClick(View view) {
        startDismiss();
    }

    /**
     * Launches without a transition and passes only the bridge id; all other state is read back
     * from the bridge.
     */
    public static void start(Context context, int bridgeId) {
        Intent intent = new Intent(context, PickPreviewActivity.class);
        intent.putExtra("extra_bridge_token", bridgeId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Shows the current item's 1-based place in the selection. For example, an item at selection
     * index 2 reads 3 and is marked selected, while an unselected item (index -1) gets no text.
     * Items flagged pickDisabled get a disabled check box.
     */
    private void updateCheckState() {
        if (checkBox == null || null == pickBridge) return;
        MediaItem item = pickBridge.getCurrentItem();
        int selectedIndex = pickBridge.indexOfSelected(item);
        checkBox.setEnabled(!item.pickDisabled);
        checkBox.setSelected(selectedIndex >= 0);
        checkBox.setText(selectedIndex >= 0 ? String.valueOf(selectedIndex + 1) : null);
    }

    private void updateConfirmButton() {
        if (null == pickBridge || null == confirmButton) return;
        // Confirm is enabled only while at least one item is selected.
        confirmButton.setEnabled(pickBridge.getSelectedCount() > 0);
    }

    @Override
    public void onLongTap(PreviewView previewView) {

    }

    @Override
    public void onBucketMediaLoaded(List buckets, PhotoBucket currentBucket) {
        PickTargetHelper.onBucketMediaLoaded(this, buckets, currentBucket);
    }

    @Override
    public void onItemsSelected(PickBridge pickBridge, List<MediaItem> items) {
        // Both bridge callbacks refresh the same two views, whatever items they report.
        updateCheckState();
        updateConfirmButton();
    }

    @Override
    public void onItemPicked(PickBridge pickBridge, MediaItem item, boolean picked) {
        updateCheckState();
        updateConfirmButton();
    }

    @Override
    protected void addExtraChrome(FrameLayout topContainer, FrameLayout bottomContainer) {
        // Inflating with attachToRoot true adds the bar to topContainer, so the ids are looked up
        // from that container.
        getLayoutInflater().inflate(R.layout.view_pick_preview_top_bar, topContainer, true);
        checkBox = topContainer.findViewById(R.id.checkbox);
        topContainer.findViewById(R.id.pick).setOnClickListener(view -> onPickClick(view));
        topContainer.findViewById(R.id.close).setOnClickListener(view -> onCloseClick(view));

        // Refreshes as soon as the views exist, so the first page is correct before any bridge
        // callback.
        updateCheckState();
        getLayoutInflater().inflate(R.layout.view_pick_preview_bottom_bar, bottomContainer, true);
        confirmButton = bottomContainer.findViewById(R.id.confirm);
        bottomContainer.findViewById(R.id.confirm).setOnClickListener(view -> onConfirmButtonClick(view));
        updateConfirmButton();
    }

    private void onConfirmButtonClick(View view) {
        onConfirmClick();
    }

    /**
     * When the bridge shows video, it is told the selection changed before anything else. If it
     * shows the camera, the bridge is asked to detach the target; otherwise the screen finishes
     * directly.
     */
    protected void onConfirmClick() {
        if (null == pickBridge) return;
        if (pickBridge.isShowVideo()) {
            pickBridge.notifySelectionChanged();
        }
        if (pickBridge.isShowCamera()) {
            pickBridge.detachTarget(bridge);
        } else {
            finish();
        }
    }

    /**
     * Uses the check box's selected flag as the current state and asks the bridge for the
     * opposite; disabled items are ignored. No view changes here; the check box updates when
     * onItemPicked runs.
     */
    void togglePick() {
        if (null == pickBridge) return;
        MediaItem item = pickBridge.getCurrentItem();
        if (item.pickDisabled) return;
        pickBridge.pick(item, !checkBox.isSelected());

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readBridge may call finish, but creation carries on; later callbacks guard against the
        // null bridge.
        readBridge();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guard needed because readBridge leaves the field null when the lookup fails.
        if (pickBridge != null) {
            pickBridge.detach(this);
        }
    }

    @Override
    void onPageChanged() {
        super.onPageChanged();
        if (pickBridge != null) {
            updateCheckState();
        }
    }

    @Override
    public void detachTarget(Bridge bridge) {
        finish();
    }
}
