/*
 * Shows the local album and returns one picked image to its caller as a PickEntity. Album taps
 * arrive through the GalleryHost callbacks; each builds a PickEntity with the current material
 * type and a file path, optionally routes it through the crop screen, and ends in
 * finishWithResult. Results from other screens, under request codes 1, 2 or UCrop's crop code,
 * come back through onActivityResult, and pendingEntity carries the entity across the crop round
 * trip. finishWithResult records the pick in PickManager's recent list, puts a clone in the result
 * intent and closes the activity.
 */
package com.synolix.scaffold.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.camera.ImageCaptureActivity;
import com.synolix.scaffold.gallery.entity.Item;
import com.synolix.scaffold.gallery.entity.PickEntity;
import com.synolix.scaffold.gallery.ui.FragmentLocalAlbum;
import com.synolix.scaffold.gallery.util.PathUtils;
import com.synolix.scaffold.util.PhotoUtil;
import com.yalantis.ucrop.UCrop;

public class GalleryActivity extends OXBaseActivity implements GalleryHost {

    private FragmentLocalAlbum albumFragment;
    /**
     * Kept as a field because a crop finishes in a later onActivityResult, where onCropResult
     * fills in the cropped path.
     */
    private PickEntity pendingEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initView(View view) {
        // commitAllowingStateLoss does not throw if the activity state was already saved.
        albumFragment = OXBaseFragment.createFragment(FragmentLocalAlbum.class);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, albumFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_close;
    }

    @Override
    protected String getMiddleTitle() {
        return Kits.Res.getString(R.string.gallery_title);
    }


    @Override
    public void onItemSelected(Item item, int position) {
        PickEntity pickEntity = new PickEntity();
        pendingEntity = pickEntity;
        // Album picks store 256 in from; preview picks store 257 and picks under request codes 1
        // and 2 store 272.
        pickEntity.from = 256;
        pendingEntity.mMaterialTypeId = PickManager.getInstance().getMaterialType();
        pendingEntity.mPath = PathUtils.getPath(this, item.uri);
        // With crop on, the entity is finished later in onCropResult, where its mPath is replaced
        // by the cropped file's path.
        if (PickManager.getInstance().isCropEnabled()) {
            // 跳转剪裁
            PhotoUtil.startCropActivity(item.getContentUri(), PickManager.getInstance().getCropAspectX(), PickManager.getInstance().getCropAspectY(), this);
        } else {
            onEntityPicked(pendingEntity);
        }

    }

    /**
     * Empty: deselection changes nothing in this activity.
     */
    @Override
    public void onPickDeselected(PickEntity pickEntity, int position) {

    }

    private void onEntityPicked(PickEntity pickEntity) {
        finishWithResult(pickEntity);
    }

    /**
     * If cloning fails no result is set, so the caller gets the default cancelled result; the
     * activity finishes either way.
     */
    private void finishWithResult(PickEntity pickEntity) {
        PickManager.getInstance().addRecentEntity(pickEntity);
        PickEntity result = null;
        try {
            result = (PickEntity) pickEntity.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (result != null) {
            Intent intent = new Intent();
            // Same key that PickManager.getPickEntityFromIntent reads back.
            intent.putExtra("EXTRA_RESULT_PICK_MEDIA", (Parcelable) result);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onPreviewPicked(PickEntity pickEntity, int position) {
        pickEntity.from = 257;
        onEntityPicked(pickEntity);
    }

    @Override
    public void openCamera() {
        if (PickManager.getInstance().isCameraEnabled()) {
            ImageCaptureActivity.startSquareCapture(this);
        } else {
            ImageCaptureActivity.startCapture(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Codes 1 and 2 are handled alike: the returned data URI is resolved to a file path
            // and returned at once, without cropping.
            case 1:
            case 2:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    PickEntity pickEntity = new PickEntity();
                    pendingEntity = pickEntity;
                    pickEntity.from = 272;
                    pendingEntity.mMaterialTypeId = PickManager.getInstance().getMaterialType();
                    pendingEntity.mPath = PathUtils.getPath(this, uri);
                    onEntityPicked(pendingEntity);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    onCropResult(data);
                }
                break;
        }
    }

    /**
     * Uses the crop output's own path rather than PathUtils, and does nothing if no album pick is
     * pending.
     */
    private void onCropResult(@NonNull Intent data) {
        Uri uri = UCrop.getOutput(data);
        if (uri == null) {
            Kits.ToastUtil.showToast("Cannot retrieve cropped image");
            return;
        }
        String path = uri.getPath();
        if (pendingEntity != null) {
            pendingEntity.mPath = path;
            onEntityPicked(pendingEntity);
        }
    }
}
