/*
 * Shows a preview bridge's media items in a swipeable full-screen pager and keeps the bridge's
 * position in step with it. handleIntent looks the bridge up by its token before initView runs.
 * initView closes the screen when no bridge is found; otherwise it builds one PreviewView per page
 * and hands the chrome containers to addExtraChrome. Each page change writes the pager position
 * back into the bridge and notifies it, and long taps read the bridge's current item for the save
 * menu. Attach in initView and detach in onDestroy both depend on shouldReleaseBridge, so a
 * subclass returning false neither registers nor unregisters.
 */
package com.synolix.scaffold.pick;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.bridge.ITarget;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.pick.view.PreviewView;

/**
 * Full-screen pager over the bridge's media items, opened at the bridge's position (intent extra
 * "extra_bridge_token" names the bridge). A single tap shows or hides the top and bottom bars that
 * subclasses add in addExtraChrome; a long tap offers saving when the bridge allows it. Page
 * changes go back to the bridge. Unless shouldReleaseBridge says no, leaving the screen releases
 * the bridge.
 */
public class BasePreviewActivity extends OXBaseActivity implements ITarget, PreviewView.OnSingleTapListener,
        PreviewView.OnLongTapListener, PreviewView.PreviewListener {

    View mRootView;
    FrameLayout mTopContainer;
    FrameLayout mBottomContainer;
    ViewPager mPager;
    ImageView mTargetImageView;

    /**
     * Null when the token found no bridge or found one that is not a PreviewBridge; onPageChanged,
     * onLongTap and onDestroy check for that.
     */
    protected PreviewBridge bridge;
    private PreviewMenu menu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public boolean isNeedSetImmersiveStatus() {
        return true;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra reads as token 0; whatever Bridge.getBridge returns, anything that is
        // not a PreviewBridge leaves bridge null.
        Bridge found = Bridge.getBridge(intent.getIntExtra("extra_bridge_token", 0));
        bridge = found instanceof PreviewBridge ? (PreviewBridge) found : null;
    }

    @Override
    public void initView(View view) {
        // Without a bridge there is nothing to page through, so the screen closes before any view
        // is set up.
        if (bridge == null) {
            finish();
            return;
        }
        // Registers this screen as the bridge's target, which lets the bridge close it through
        // detachTarget; the matching detach is in onDestroy under the same condition.
        if (shouldReleaseBridge()) {
            bridge.attach(this);
        }
        menu = new PreviewMenu(this);
        // The count and the items are read from bridge.options.items on every call rather than
        // copied.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bridge.options.items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PreviewView previewView = new PreviewView(container.getContext());
                previewView.setOnSingleTapListener(BasePreviewActivity.this);
                previewView.setOnLongTapListener(BasePreviewActivity.this);
                // -1 is MATCH_PARENT for both sides, so each page fills the pager.
                container.addView(previewView, new ViewGroup.LayoutParams(-1, -1));
                // The activity is the page's PreviewListener; its callbacks here do nothing, and
                // onPreviewIntercept returns false.
                previewView.startPreview(bridge.options.items.get(position), BasePreviewActivity.this);
                return previewView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                ((PreviewView) object).clearImages();
                // A page the ViewPager drops has its images cleared first and is then taken out of
                // the container.
                container.removeView((View) object);
            }
        });
        // Jumps without animation to the starting position; the page listener is added only after
        // this, so opening the screen does not report a position change.
        mPager.setCurrentItem(bridge.options.position, false);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged();
            }
        });
        // Hidden here; nothing in this class shows it again.
        mTargetImageView.setVisibility(View.GONE);
        addExtraChrome(mTopContainer, mBottomContainer);
    }

    /**
     * Subclasses inflate their bars into the two containers.
     */
    protected void addExtraChrome(FrameLayout topContainer, FrameLayout bottomContainer) {
    }

    /**
     * False when the bridge outlives this screen (its opener still uses it).
     */
    protected boolean shouldReleaseBridge() {
        return true;
    }

    /**
     * Writes the pager's current page into the bridge first, then tells the bridge (passing
     * itself), so listeners see the updated position.
     */
    void onPageChanged() {
        if (bridge == null) {
            return;
        }
        int position = mPager.getCurrentItem();
        bridge.setPosition(position);
        bridge.onPreviewPositionChanged(bridge, position);
    }

    protected void startDismiss() {
        finish();
        // Zero enter and exit animations make the screen vanish without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSingleTap(PreviewView view) {
        // Both bars follow the top bar's state; INVISIBLE keeps their place in the layout.
        int visibility = mTopContainer.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
    }

    @Override
    public void onLongTap(PreviewView view) {
        // Saving is offered only when the bridge's options allow it; the item is the bridge's
        // current one, kept in step by onPageChanged.
        if (bridge != null && bridge.options.saveEnabled) {
            MediaItem item = bridge.getCurrentItem();
            menu.show(item);
        }
    }

    @Override
    public boolean onPreviewIntercept(PreviewView view) {
        return false;
    }

    @Override
    public void onPreviewReady(PreviewView view) {
    }

    @Override
    public void onPreviewProgress(PreviewView view, int progress) {
    }

    @Override
    public void detachTarget(Bridge bridge) {
        // The bridge ends this screen; onDestroy then detaches it if shouldReleaseBridge is true.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the attach in initView: only a bridge this screen attached is detached.
        if (bridge != null && shouldReleaseBridge()) {
            bridge.detach(this);
        }
    }
}
