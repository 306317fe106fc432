/*
 * Resolves a PickBridge from the intent token, then, once storage permission is present, builds
 * the pager and loads the bucket list off the main thread. The loaded list is only stored; the
 * folder popup is created from it on the first title tap, and choosing a row makes the first
 * page's PickFragment load that bucket. The title tab doubles as popup toggle and page switch,
 * while the pager listener keeps the tab headers in step with swipes. Pick callbacks refresh the
 * confirm button, and confirm hands the selection back through the bridge.
 */
package com.synolix.scaffold.pick;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.widget.FixedFragmentPagerAdapter;
import com.synolix.ox.ui.widget.OXNoScrollViewPager;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager screen. Page 0 shows allBucket with a folder popup; a second page exists only when
 * options2.original is set. Confirm commits through the bridge.
 */
public class PickActivity2 extends OXBaseActivity implements IPickTarget {

    @BindView(R.id.tv_oc_title)
    TextView mOcTitle;
    @BindView(R.id.confirm)
    TextView mTvConfirm;
    @BindView(R.id.pager)
    OXNoScrollViewPager mViewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.anchorView)
    RelativeLayout anchorView;

    /**
     * Puts the token that handleIntent reads back; a token with no registered bridge makes the
     * screen close itself.
     */
    public static void start(Context context, int token) {
        Intent intent = new Intent(context, PickActivity2.class);
        intent.putExtra("extra_bridge_token", token);
        context.startActivity(intent);
    }

    /**
     * For popup
     */
    private ListPopupWindow folderPopup;

    protected List<PhotoBucket> buckets;

    protected ArrayList<MediaItem> selectedItems = new ArrayList<>();
    /**
     * Starts at 0, the position treated as allBucket, so choosing the first popup row right after
     * loading only closes the popup.
     */
    protected int currentIndex = 0;

    /**
     * Pages for the adapter; rebuilt by setupPager with one or two entries.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * Created in initView before setupPager, which gives it to the first page.
     */
    private PhotoBucket allBucket;

    private PickFragment pickFragment;

    /**
     * currentIndex still holds the old bucket here; when that is 0, allBucket is passed to
     * cancelLoading as well.
     */
    private void refreshSelectedBucket() {
        if (currentIndex != -1) {
            PhotoBucket bucket = buckets.get(currentIndex);
            pickFragment.cancelLoading(bucket);
            if (currentIndex == 0) {
                /**
                 * 如果切换到全部相册，强刷下图片的状态
                 */
                pickFragment.cancelLoading(allBucket);
            }
        }
    }

    /**
     * Does nothing until the first showPopup creates folderPopup.
     */
    private void dismissPopup() {
        if (folderPopup != null) {
            folderPopup.dismiss();
        }
    }

    private PickBridge bridge;

    /**
     * Runs inside fromCallable; an exception only reaches printStackTrace.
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
        // The Disposable is not stored; the stream's end is left to bindLifecycle with this
        // activity.
        RxThreadUtil.bindLifecycle(Observable.fromCallable(this::queryBuckets)
                .compose(RxThreadUtil.ioToMain()), this)
                .subscribe(this::onBucketsLoaded, Throwable::printStackTrace);
    }

    /**
     * Only stores the list; the popup reads it when first built, and while it is empty a title tap
     * selects tab 0 instead.
     */
    @SuppressWarnings("unchecked")
    private void setBuckets(List<PhotoBucket> buckets) {
        this.buckets = buckets;
    }

    /**
     * Always closes the popup; an unchanged index stops there. Otherwise the old bucket is
     * refreshed before the first page's fragment loads the new one and the title takes its
     * bucketName.
     */
    private void selectBucket(int index) {
        dismissPopup();
        if (index == currentIndex) {
            return;
        }
        refreshSelectedBucket();

        currentIndex = index;
        pickFragment.loadBucket(buckets.get(currentIndex));
        title.setText(buckets.get(index).bucketName);
    }

    /**
     * Positions 0 and 1 mark their own header selected; any other position only moves the pager.
     */
    private void selectTab(int position) {
        if (position == 0) {
            title.setSelected(true);
            mOcTitle.setSelected(false);
        } else if (position == 1) {
            title.setSelected(false);
            mOcTitle.setSelected(true);
        }
        mViewPager.setCurrentItem(position);
    }

    /**
     * Reads options2.original again so the page count matches mOcTitle's visibility from initView;
     * e.g. with it false, fragments holds one page and getCount returns 1. Clearing first makes a
     * repeat call replace pages instead of appending.
     */
    private void setupPager() {

        boolean supportOc = bridge.options2.original;
        fragments.clear();
        /**
         * 用于展示所有的图片
         */
        pickFragment = PickFragment.newInstanceWithBucket(bridge.getId(), allBucket);
        fragments.add(pickFragment);

        /**
         * 如果需要展示右图 则添加右图
         */
        if (supportOc) {
            fragments.add(FragmentOcImgList.newInstance(bridge.getId()));
        }

        // With at most two pages, a limit of 1 keeps both pages alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCanScroll(true);

        mViewPager.setAdapter(new FixedFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // POSITION_NONE makes the pager treat every page as changed whenever the data set
            // changes.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return PagerAdapter.POSITION_NONE;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return null;
            }
        });

        // Swipes go through selectTab so the headers follow the visible page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectTab(0);
    }

    /**
     * 展示相册popup
     */
    private void showPopup() {
        if (folderPopup == null) {
            folderPopup = new ListPopupWindow(this);
            folderPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            folderPopup.setWidth(Kits.Dimens.getScreenWidth());
            folderPopup.setVerticalOffset(Math.round(getResources().getDimension(R.dimen.dp_half)));
            folderPopup.setAnchorView(anchorView);
            folderPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            folderPopup.setAdapter(new PickFolderAdapter(this, buckets));
            folderPopup.setOnItemClickListener((parent, view, pos, id) -> onPopupItemSelected(parent, view, pos, id));
        }
        folderPopup.setModal(true);
        folderPopup.show();
    }

    private void onPopupItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        selectBucket(pos);
    }

    /**
     * Same order as initView's granted branch: the pager first, so pickFragment exists before any
     * bucket selection, then confirm view, then load. Denial shows a toast and closes.
     */
    private void onPermissionResult(Boolean success) throws Exception {
        if (success) {
            setupPager();
            updateConfirmView();
            loadBuckets();
        } else {
            Kits.ToastUtil.show(R.string.permission_failed, Toast.LENGTH_SHORT);
            finish();
        }
    }

    /**
     * Grey and disabled at zero selections, black otherwise; with a max of 1 the label is plain
     * confirm, else publish_complete with counts, e.g. 3 and 9.
     */
    private void updateConfirmView() {
        if (bridge == null) {
            Kits.Debug.fail();
            return;
        }

        mTvConfirm.setEnabled(bridge.getSelectedCount() > 0);
        if (bridge.getSelectedCount() == 0) {
            mTvConfirm.setTextColor(getResources().getColor(R.color.color_777777));
        } else {
            mTvConfirm.setTextColor(getResources().getColor(R.color.black));
        }
        if (bridge.getMaxCount() == 1) {
            mTvConfirm.setText(Kits.Res.getString(R.string.confirm));
        } else {
            mTvConfirm.setText(
                    String.format(getResources().getString(R.string.publish_complete), bridge.getSelectedCount(), bridge.getMaxCount())
            );
        }
    }

    @Override
    public void onItemsSelected(PickBridge bridge, List<MediaItem> selection) {
        updateConfirmView();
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
     * Returns right after finish when no bridge exists, since every later step reads it; mOcTitle
     * shows only when the second page will be added.
     */
    @Override
    public void initView(View rootView) {

        if (bridge == null) {
            finish();
            return;
        }
        allBucket = PhotoBucket.mediaBucket(0, null);
        boolean supportOc = bridge.options2.original;
        mOcTitle.setVisibility(supportOc ? View.VISIBLE : View.GONE);
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setupPager();
            updateConfirmView();
            loadBuckets();
        } else {
            RxThreadUtil.bindLifecycle(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), this)
                    .subscribe(this::onPermissionResult);
        }

    }

    /**
     * A back press with the popup open only closes it; the next one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (folderPopup != null && folderPopup.isShowing()) {
            dismissPopup();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_new;
    }

    @OnClick(R.id.closeIV)
    void onClickClose() {
        finish();
    }

    /**
     * On page 0 the title tab closes an open popup, opens it once buckets are loaded, or else
     * reselects tab 0; on page 1 it returns to page 0. tv_oc_title goes to page 1.
     */
    @OnClick({R.id.title, R.id.tv_oc_title})
    public void onClickTab(View view) {
        if (view.getId() == R.id.title) {
            if (mViewPager.getCurrentItem() == 0) {
                if (folderPopup != null && folderPopup.isShowing()) {
                    dismissPopup();
                } else if (Kits.NonEmpty.isNotEmpty(buckets)) {
                    showPopup();
                } else {
                    selectTab(0);
                }
            } else {
                selectTab(0);
            }
        } else if (view.getId() == R.id.tv_oc_title) {
            selectTab(1);
        }
    }

    /**
     * Reports the final selection to the bridge and calls its detachTarget; finish is not called
     * here.
     */
    @OnClick(R.id.confirm)
    public void onConfirmClick() {
        if (bridge != null) {
            bridge.notifySelectionChanged();
            bridge.detachTarget(bridge);
        }
    }

    @Override
    public void detachTarget(Bridge bridge) {
        finish();
    }

    /**
     * A missing extra gives -1; any token without a bridge closes the screen, otherwise this
     * activity attaches as the bridge's target.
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
