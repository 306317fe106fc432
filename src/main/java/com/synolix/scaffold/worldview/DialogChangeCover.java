/*
 * Offers two actions: album opens the media picker with this dialog as its selection source, and
 * cancel closes the dialog. The picker reports back through onSelectionChanged, which passes the
 * path of a valid image to the callback and then dismisses. The preview and detach hooks of
 * IPickSource do nothing here.
 */
package com.synolix.scaffold.worldview;

import android.view.View;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.IPickSource;
import com.synolix.scaffold.pick.PickBridge;
import com.synolix.scaffold.pick.PreviewBridge;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;

import java.util.List;

/**
 * Picks a new cover image of a world view from the album. The callback gets the picked image's
 * local path, and the dialog closes.
 */
public class DialogChangeCover extends FragmentDialog implements IPickSource {

    private ACallbackP<String> callback;

    public void setCallback(ACallbackP<String> callback) {
        this.callback = callback;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_change_cover;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        contentView.findViewById(R.id.tv_album).setOnClickListener(v -> {
            PickBridge bridge = new PickBridge();
            // setSource(this) routes the picker's selections to onSelectionChanged below. The max
            // count of 1 keeps the selection to a single item.
            bridge.setMode(3).setColumns(4).setSpacing(1).setMaxCount(1).setSource(this);
            bridge.launch(getActivity());
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onSelectionChanged(PickBridge bridge, List<MediaItem> selected) {
        // Only a valid image (type 1) is taken.
        if (selected != null && !selected.isEmpty()) {
            // Only the first item counts, which with a max count of 1 is the whole selection.
            MediaItem item = selected.get(0);
            if (item.type == 1 && ImageUtil.isValidImage(item.path)) {
                if (callback != null) {
                    callback.accept(item.path);
                }
                // A pick that fails the check leaves the dialog open and the callback uncalled.
                dismiss();
            }
        }
    }

    @Override
    public void onPreviewPositionChanged(PreviewBridge bridge, int position) {
    }

    @Override
    public void detachSource(Bridge bridge) {
    }
}
