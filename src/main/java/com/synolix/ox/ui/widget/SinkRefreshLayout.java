/*
 * Pull-to-refresh container that translates a separately assigned content view down instead of
 * scrolling it, with a Lottie spinner following above it. onInterceptTouchEvent takes over a
 * downward drag past the touch slop while the content view is at its top. onTouchEvent then maps
 * finger travel to an offset and, on release, either animates to refreshPosition and calls both
 * refresh listeners, or animates back and resets. The refreshing flag marks both a drag in
 * progress and the refreshing state. setSinkView must be called before refresh is enabled or
 * setRefreshing is used.
 */
package com.synolix.ox.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.ox.R;

/**
 * Implements NestedScrollingChild so each drag step can be offered to a nested-scrolling parent
 * through dispatchNestedPreScroll.
 */
public class SinkRefreshLayout extends FrameLayout implements NestedScrollingChild {

    /**
     * Called when the animation to the refresh position ends or is cancelled; the refreshing state
     * stays on until setRefreshing(false) or a tap.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Receives offset * 50 / minOffset while dragging, which is not clamped and can pass 100, and
     * 0 on reset.
     */
    public interface onRefreshProgressListener {
        void onProgress(int progress);
    }

    //当前 view
    private View sinkView;

    /**
     * Inserted as child 0 and kept on top. It scrubs the ballpull animation by drag progress while
     * pulling, and loops ballanim while refreshing.
     */
    private LottieAnimationView spinnerView;


    //回弹时的最小间距
    private int minOffset;

    //刷新位置
    private int refreshPosition;

    //开始刷新
    private boolean refreshing;

    //最大间距
    private int maxOffset;

    //按下位置
    private float downY, downX;

    //上一次移动位置
    private float lastY;

    /**
     * Set when a tap during refresh starts the reset animation; while true, moves are not
     * intercepted, until reset or a single-pointer up or cancel clears it.
     */
    private boolean animating;

    /**
     * Both this and extraRefreshListener are called, in this order, when a refresh starts.
     */
    private OnRefreshListener refreshListener;

    private OnRefreshListener extraRefreshListener;
    //刷新的 progress
    private onRefreshProgressListener refreshProgressListener;
    /**
     * The spinner rests this far above its layout position and always moves by the same
     * translation as the content view, so it stays this far above the view's top edge.
     */
    private int spinnerOffset;
    /**
     * Converts pixel distances into animation durations of 7 ms per density-independent pixel.
     */
    private float density;

    /**
     * Defaults to false, so no drag is intercepted until setEnableRefresh(true).
     */
    private boolean enableRefresh;

    /**
     * Reused buffers for dispatchNestedPreScroll, so no arrays are allocated on each move.
     */
    private final int[] offsetInWindow = new int[2];
    private final int[] consumed = new int[2];
    /**
     * Distance a finger must travel before a drag counts as horizontal or vertical.
     */
    private final int touchSlop;


    //水平拖动
    private boolean horizontalDrag;

    /**
     * A second switch: when false, interception is off just as when enableRefresh is false.
     */
    private boolean enableAtAllTime = true;

    public SinkRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // initSizes also adds the spinner, so it is in place before any children from the layout
        // are added.
        initSizes(context);
    }

    /**
     * Direction -1 asks whether the content can still scroll toward its top; a pull only starts
     * when it cannot. Without a content view this reports false, so a pull is allowed.
     */
    private boolean canChildScrollUp() {
        if (sinkView == null) {
            return false;
        }
        return sinkView.canScrollVertically(-1);
    }

    /**
     * Builds the spinner at its first frame, hidden, centered horizontally at a fixed square size.
     */
    private void addSpinner(Context context) {
        spinnerView = new LottieAnimationView(context);
        spinnerView.setVisibility(View.GONE);
        spinnerView.setAnimation(R.raw.ballpull);
        spinnerView.setProgress(0);
        int size = getResources().getDimensionPixelOffset(R.dimen.dp_44);
        LayoutParams spinnerParams =
                new LayoutParams(size, size);
        spinnerParams.gravity = Gravity.CENTER_HORIZONTAL;

        // Index 0 places it under later children, so the hierarchy listener raises it each time
        // any child is added, keeping it drawn above the content.
        addView(spinnerView, 0, spinnerParams);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                spinnerView.bringToFront();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    /**
     * Animates the content view back to 0 and the spinner back to -spinnerOffset together, then
     * calls reset on end or on cancel, so the state is cleared even if the animation is
     * interrupted.
     */
    private void animateReset() {
        float startY = sinkView.getTranslationY();
        if (startY != 0) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(sinkView, "TranslationY", startY, 0);
            anim.setInterpolator(new DecelerateInterpolator());
            // Duration scales with distance: startY 120 px at density 2 is 60 units, giving 420
            // ms.
            long duration = (long) (7f * startY / density);
            anim.setDuration(duration);

            float spinnerStartY = spinnerView.getTranslationY();
            ObjectAnimator spinnerAnim = ObjectAnimator.ofFloat(spinnerView, "TranslationY", spinnerStartY,
                    -spinnerOffset);
            spinnerAnim.setInterpolator(new DecelerateInterpolator());
            spinnerAnim.setDuration(duration);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(anim, spinnerAnim);
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    reset();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    reset();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animSet.start();
        } else {
            // Already at rest, so the state is cleared without animating.
            reset();
        }

    }


    private NestedScrollingChildHelper nestedScrollingHelper;

    /**
     * Created lazily with nested scrolling on. This is why every nested-scrolling call goes
     * through this getter rather than reading the field.
     */
    private NestedScrollingChildHelper getNestedScrollingChildHelper() {
        if (nestedScrollingHelper == null) {
            nestedScrollingHelper = new NestedScrollingChildHelper(this);
            nestedScrollingHelper.setNestedScrollingEnabled(true);
        }
        return nestedScrollingHelper;
    }

    /**
     * Places the content view and spinner for a drag offset in pixels. The spinner appears from
     * minOffset on, and its frame runs 0 to 1 across minOffset to refreshPosition.
     */
    private void moveSinkView(float offset) {
        sinkView.setTranslationY(offset);
        spinnerView.setVisibility(offset >= minOffset ? VISIBLE : GONE);
        spinnerView.setTranslationY(offset - spinnerOffset);
        // With minOffset 40 and refreshPosition 120, offset 80 gives (80 - 40) / 80 = 0.5; values
        // outside the range are clamped below.
        float angle = (offset - minOffset) / (refreshPosition - minOffset);
        if (angle < 0) {
            angle = 0;
        }
        if (angle > 1) {
            angle = 1;
        }
        if (refreshProgressListener != null) {
            // With minOffset 40, offset 80 reports 100; offset 0 reports 0.
            int progress = (int) (offset * 50 / minOffset);
            refreshProgressListener.onProgress(progress);
        }

        spinnerView.setProgress(angle);
    }

    /**
     * Starts the looping refresh animation and settles the content view at refreshPosition. It is
     * only called on release when the translation is at least refreshPosition, so the view moves
     * up or stays put.
     */
    private void animateToRefreshPosition() {
        spinnerView.setAnimation(R.raw.ballanim);
        spinnerView.setVisibility(VISIBLE);
        spinnerView.setRepeatCount(ValueAnimator.INFINITE);
        spinnerView.playAnimation();

        float startY = sinkView.getTranslationY();
        ObjectAnimator anim = ObjectAnimator.ofFloat(sinkView, "TranslationY", startY, refreshPosition);
        anim.setInterpolator(new DecelerateInterpolator());
        // Duration covers only the distance past refreshPosition: releasing at 200 px with
        // refreshPosition 120 at density 2 is 40 units, giving 280 ms.
        long duration = (long) (7f * (startY - refreshPosition) / density);
        anim.setDuration(duration);

        float spinnerStartY = spinnerView.getTranslationY();
        ObjectAnimator spinnerAnim = ObjectAnimator.ofFloat(spinnerView, "TranslationY", spinnerStartY,
                refreshPosition - spinnerOffset);
        spinnerAnim.setInterpolator(new DecelerateInterpolator());
        spinnerAnim.setDuration(duration);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim, spinnerAnim);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Listeners run on both end and cancel, so an interrupted settle still starts the
                // refresh.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                if (extraRefreshListener != null) {
                    extraRefreshListener.onRefresh();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                if (extraRefreshListener != null) {
                    extraRefreshListener.onRefresh();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }


    /**
     * All distances are read in pixels from dimension resources.
     */
    private void initSizes(Context context) {
        minOffset = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        spinnerOffset = getResources().getDimensionPixelOffset(R.dimen.dp_52);
        refreshPosition = getResources().getDimensionPixelOffset(R.dimen.dp_60);
        maxOffset = getResources().getDimensionPixelOffset(R.dimen.dp_100);
        density = getResources().getDisplayMetrics().density;

        addSpinner(context);
    }


    /**
     * Restores the resting state: refresh flags off, content at 0, spinner back on the first
     * ballpull frame, hidden, and the progress listener told 0.
     */
    private void reset() {
        refreshing = false;
        animating = false;
        sinkView.setTranslationY(0);
        spinnerView.setTranslationY(-spinnerOffset);
        spinnerView.cancelAnimation();
        spinnerView.setAnimation(R.raw.ballpull);
        spinnerView.setProgress(0);
        spinnerView.setVisibility(GONE);
        //reset progress
        if (refreshProgressListener != null) {
            refreshProgressListener.onProgress(0);
        }
    }

    /**
     * Jumps straight to the refreshing layout without animating and without calling the refresh
     * listeners.
     */
    private void showRefreshing() {
        sinkView.setTranslationY(refreshPosition);
        spinnerView.setVisibility(VISIBLE);
        spinnerView.setTranslationY(refreshPosition - spinnerOffset);
        spinnerView.setAnimation(R.raw.ballanim);
        spinnerView.setRepeatCount(ValueAnimator.INFINITE);
        spinnerView.playAnimation();
    }


    /**
     * The nested-scrolling calls below only delegate to the lazily created helper.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return getNestedScrollingChildHelper().dispatchNestedFling(velocityX, velocityY, consumed);
    }


    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return getNestedScrollingChildHelper().dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return getNestedScrollingChildHelper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return getNestedScrollingChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow);
    }

    /**
     * Returns the second listener that is notified when a refresh starts.
     */
    public OnRefreshListener getExtraRefreshListener() {
        return extraRefreshListener;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return getNestedScrollingChildHelper().hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return getNestedScrollingChildHelper().isNestedScrollingEnabled();
    }

    public boolean isRefreshing() {
        return refreshing;
    }


    /**
     * Decides whether this layout takes a gesture from its children. It keeps its own state even
     * when it lets an event pass.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableRefresh || !enableAtAllTime) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                lastY = downY;
                //单指按下且正在刷新时，收回刷新
                if (event.getPointerCount() == 1 && refreshing) {
                    animating = true;
                    animateReset();
                } else {

                    downY = event.getY();
                    downX = event.getX();
                    // Each new gesture starts with no horizontal lock, and vertical nested
                    // scrolling begins.
                    horizontalDrag = false;
                    //开始嵌套滑动
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only considered while no horizontal lock is set, no reset is running, and the
                // content view is at its top; otherwise the event goes to the children.
                if (!horizontalDrag && !animating && !canChildScrollUp()) {
                    float y = event.getY();
                    float xMov = Math.abs(event.getX() - downX);
                    float yMov = Math.abs(y - downY);
                    // Mostly sideways travel past the slop locks the gesture as horizontal until
                    // up or cancel, so a later vertical turn cannot start a pull.
                    if (xMov > touchSlop && xMov > yMov) {
                        horizontalDrag = true;
                        return false;
                    }
                    // Downward travel past the slop that outweighs sideways travel marks the drag
                    // with refreshing and steals the stream, so later moves reach onTouchEvent.
                    // downY is left at the down point, so the slop distance counts toward the
                    // offset.
                    if (yMov > touchSlop && yMov > xMov && y > downY) {
                        refreshing = true;
                        return true;
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //不是多点触控的时候，重置状态
                if (event.getPointerCount() == 1) {
                    animating = false;
                }
                horizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);

    }

    /**
     * Handles a drag only after onInterceptTouchEvent has set refreshing; every other event takes
     * the default path.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //没有刷新，直接走
        if (!refreshing || sinkView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Finger travel from the down point is divided by 2.5 for resistance: 250 px of
                // travel gives 100 px, held between 0 and maxOffset.
                float offset = (y - downY) / 2.5f;
                if (offset < 0) {
                    offset = 0;
                }
                if (offset > maxOffset) {
                    offset = maxOffset;
                }
                // Measured from the last move, and negative while pulling down.
                int dy = (int) (lastY - y);
                lastY = y;
                // The parent is offered each step; what it consumes does not change the offset
                // used below.
                dispatchNestedPreScroll(0, dy, consumed, offsetInWindow);
                moveSinkView(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //手指滑动结束
                stopNestedScroll();
                if (event.getPointerCount() == 1) {
                    animating = false;
                }
                // Releasing at or past refreshPosition starts a refresh. Anything shorter animates
                // back, and reset then turns refreshing off.
                if (sinkView.getTranslationY() >= refreshPosition) {
                    animateToRefreshPosition();
                } else {
                    animateReset();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Applies to interception only, so a drag already taken over still finishes.
     */
    public void setEnableAtAllTime(boolean enableAtAllTime) {
        this.enableAtAllTime = enableAtAllTime;
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    public void setExtraRefreshListener(OnRefreshListener extraRefreshListener) {
        this.extraRefreshListener = extraRefreshListener;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        getNestedScrollingChildHelper().setNestedScrollingEnabled(enabled);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }


    /**
     * 设置刷新 progress 的顶部偏移
     */
    public void setProgressOffset(int offset) {
        // Does nothing if the spinner has no layout params yet; otherwise only the top margin
        // changes.
        if (spinnerView == null || spinnerView.getLayoutParams() == null) {
            return;
        }
        LayoutParams spinnerParams = (LayoutParams) spinnerView.getLayoutParams();
        spinnerParams.topMargin = offset;
        spinnerView.setLayoutParams(spinnerParams);
    }

    public void setRefreshProgressListener(onRefreshProgressListener refreshProgressListener) {
        this.refreshProgressListener = refreshProgressListener;
    }

    /**
     * True jumps to the refresh layout without calling listeners. False animates back, and reset
     * clears the flags.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;

        if (!refreshing) {
            //取消 loading
            animateReset();
        } else {
            showRefreshing();
        }
    }

    /**
     * The content view that is translated and whose upward scrollability gates a pull.
     */
    public void setSinkView(View sinkView) {
        this.sinkView = sinkView;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return getNestedScrollingChildHelper().startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        getNestedScrollingChildHelper().stopNestedScroll();
    }
}
