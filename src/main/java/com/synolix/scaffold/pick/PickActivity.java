/*
 * Hosts a media picker that waits for both storage permissions, then adds a PickFragment and loads
 * photo buckets through the bridge found by the intent token. The loaded buckets fill a folder
 * popup under the title, and choosing one makes the fragment load that bucket. handleIntent sets
 * the bridge, and the permission, load and confirm steps read it; while it is null they stop at
 * Kits.Debug.fail(). Pick events arriving through IPickTarget update selectedItems and refresh the
 * confirm button from the bridge's counts.
 */
package com.synolix.scaffold.pick;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXPresent;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入Fragment后用于管理，已退异PickActivity2不建议使用
 */
@Deprecated
public class PickActivity<P extends OXPresent> extends OXBaseActivity<P> implements IPickTarget {
    /**
     * Created in addPickFragment only after permission is granted; selectBucket and
     * applySelectedBucket dereference it, so neither may run before that.
     */
    PickFragment pickFragment;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.anchorView)
    RelativeLayout anchorView;

    /**
     * Set by setBuckets; until then onShowPopUp ignores taps, so the popup is never opened before
     * it has an adapter.
     */
    private boolean loaded;

    /**
     * Kept so finish() can dispose the bucket query if it is still running.
     */
    Disposable loadSubscription;

    /**
     * For popup
     */
    ListPopupWindow folderPopup;
    /**
     * Drives the toggle in onShowPopUp and the indicator rotation.
     */
    private boolean popupShowing = false;

    /**
     * 成功加载完成的Status
     */
    protected List<PhotoBucket> buckets;

    /**
     * -1 means no bucket is applied yet; setBuckets resets it to -1 so the selectBucket(0) that
     * follows is not skipped as a repeat.
     */
    protected int currentBucketIndex = -1;

    /**
     * onItemPicked appends on select and removes the first equal item on unselect.
     */
    protected ArrayList<MediaItem> selectedItems = new ArrayList<>();

    /**
     * Hook run at the end of setBuckets with the loaded list; empty here.
     */
    protected void onBucketsSet(List<PhotoBucket> buckets) {

    }

    /**
     * Passes only the bridge id, so the fragment works against the same bridge; with no bridge
     * nothing is added.
     */
    private void addPickFragment() {
        if (bridge == null) {
            Kits.Debug.fail();
            return;
        }
        pickFragment = PickFragment.newInstance(bridge.getId());
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, pickFragment)
                .commit();
    }

    /**
     * Runs before a switch, while currentBucketIndex still holds the previous bucket; at -1 there
     * is none, so the fragment is not called.
     */
    private void applySelectedBucket() {
        if (currentBucketIndex != -1) {
            PhotoBucket bucket = buckets.get(currentBucketIndex);
            pickFragment.cancelLoading(bucket);
        }
    }

    private void onPopupItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        selectBucket(pos);
    }

    /**
     * Mirrors the granted branch of initView: confirm view, then fragment, then load, so
     * pickFragment exists before setBuckets selects bucket 0. Denial shows a toast and closes the
     * screen.
     */
    private void onPermissionResult(Boolean success) throws Exception {
        if (success) {
            updateConfirmView();
            addPickFragment();
            loadBuckets();
        } else {
            Kits.ToastUtil.show(R.string.permission_failed, Toast.LENGTH_SHORT);
            finish();
        }
    }

    private PickBridge bridge;

    /**
     * Runs inside fromCallable; an exception goes to the error consumer, which only prints it,
     * leaving loaded false.
     */
    private List queryBuckets() throws Exception {
        return bridge.loadBuckets();
    }

    private void onBucketsLoaded(List list) throws Exception {
        setBuckets(list);
    }

    private void loadBuckets() {
        if (bridge == null) {
            Kits.Debug.fail();
            return;
        }
        // ioToMain runs the query off the main thread and delivers the list on it, so setBuckets
        // can touch views.
        loadSubscription = RxThreadUtil.bindLifecycle(Observable.fromCallable(this::queryBuckets)
                .compose(RxThreadUtil.ioToMain()), this)
                .subscribe(this::onBucketsLoaded, Throwable::printStackTrace);
    }

    /**
     * Expects at least one bucket. Example: with [All, Camera] the popup lists both, the title
     * shows All's toString(), and selectBucket(0) loads All because the index was just reset to
     * -1.
     */
    @SuppressWarnings("unchecked")
    private void setBuckets(List<PhotoBucket> buckets) {
        this.buckets = buckets;
        loaded = true;
        currentBucketIndex = -1;

        folderPopup.setAdapter(new PickFolderAdapter(this, buckets));
        title.setText(buckets.get(0).toString());
        folderPopup.setSelection(0);
        selectBucket(0);

        onBucketsSet(buckets);
    }

    /**
     * Always closes the popup first; choosing the current index stops there. Otherwise the old
     * bucket goes to applySelectedBucket, then the fragment loads the new one and the title shows
     * its bucketName.
     */
    private void selectBucket(int index) {
        dismissPopup();
        if (index == currentBucketIndex) {
            return;
        }
        applySelectedBucket();

        currentBucketIndex = index;
        pickFragment.loadBucket(buckets.get(currentBucketIndex));
        title.setText(buckets.get(index).bucketName);
    }

    /**
     * Enabled with the pink color only at one or more selections, grey at zero; text formats
     * publish_complete with selected and max counts, e.g. 2 and 9.
     */
    private void updateConfirmView() {
        if (bridge == null) {
            Kits.Debug.fail();
            return;
        }

        confirm.setEnabled(bridge.getSelectedCount() > 0);
        if (bridge.getSelectedCount() == 0) {
            confirm.setTextColor(getResources().getColor(R.color.color_777777));
        } else {
            confirm.setTextColor(getResources().getColor(R.color.color_ffa1ce));
        }
        confirm.setText(
                String.format(getResources().getString(R.string.publish_complete), bridge.getSelectedCount(), bridge.getMaxCount())
        );
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onItemsSelected(PickBridge bridge, List<MediaItem> selection) {
        updateConfirmView();
    }

    /**
     * Leaves the indicator at 0 degrees; does nothing before initView creates the popup.
     */
    public void dismissPopup() {
        if (folderPopup != null) {
            folderPopup.dismiss();
            popupShowing = false;
            if (popupShowing) {
                indicator.setRotation(180);
            } else {
                indicator.setRotation(0);
            }
        }
    }

    /**
     * The confirm view reads the bridge's count, not selectedItems.
     */
    @Override
    public void onItemPicked(PickBridge bridge, MediaItem item, boolean select) {
        if (select) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
        updateConfirmView();
    }

    /**
     * Rotates the indicator to 180 degrees while the popup is open.
     */
    public void showPopup() {
        if (folderPopup != null) {
            folderPopup.show();
            popupShowing = true;
            if (popupShowing) {
                indicator.setRotation(180);
            } else {
                indicator.setRotation(0);
            }
        }
    }

    /**
     * Disposing here stops onBucketsLoaded from running on a closing screen.
     */
    @Override
    public void finish() {
        super.finish();

        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
    }

    /**
     * The popup is built before the permission branch so setBuckets can always set its adapter; it
     * spans the screen width and sits below anchorView, offset by dp_half.
     */
    @Override
    public void initView(View rootView) {
        folderPopup = new ListPopupWindow(this);
        folderPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        folderPopup.setWidth(Kits.Dimens.getScreenWidth());
        folderPopup.setVerticalOffset(Math.round(getResources().getDimension(R.dimen.dp_half)));
        folderPopup.setAnchorView(anchorView);
        folderPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        folderPopup.setOnItemClickListener(this::onPopupItemSelected);

        // Both permissions must already be granted to skip the request; otherwise the outcome
        // arrives in onPermissionResult.
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            updateConfirmView();
            addPickFragment();
            loadBuckets();
        } else {
            RxThreadUtil.bindLifecycle(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), this)
                    .subscribe(this::onPermissionResult);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick;
    }

    @OnClick(R.id.closeIV)
    void onClickClose() {
        finish();
    }

    /**
     * Reports the final selection to the bridge and calls its detachTarget; nothing here calls
     * finish directly.
     */
    @OnClick(R.id.confirm)
    public void onConfirmClick() {
        if (bridge != null) {
            bridge.notifySelectionChanged();
            bridge.detachTarget(bridge);
        }
    }

    /**
     * Unregisters from the bridge this activity attached to in handleIntent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bridge != null) {
            bridge.detach(this);
        }
    }

    /**
     * Taps before buckets load do nothing; afterwards each tap opens or closes the popup.
     */
    @OnClick(R.id.titleLL)
    void onShowPopUp() {
        if (!loaded) {
            return;
        }
        if (!popupShowing) {
            showPopup();
        } else {
            dismissPopup();
        }
    }

    @Override
    public void detachTarget(Bridge bridge) {
        finish();
    }

    /**
     * A missing extra gives -1; any token without a bridge closes the screen. Otherwise the
     * activity attaches as the bridge's target so pick callbacks reach it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        int token = getIntent().getIntExtra("extra_bridge_token", -1);
        bridge = (PickBridge) Bridge.getBridge(token);

        // fatal!
        if (bridge == null) {
            finish();
        } else {
            bridge.attach(this);
        }
    }

    /**
     * Hands the loaded media to PickTargetHelper with this activity as target.
     */
    @Override
    public void onBucketMediaLoaded(List result, PhotoBucket bucket) {
        PickTargetHelper.onBucketMediaLoaded(this, result, bucket);
    }
}
