/*
 * Shows a fragment as a dialog drawn inside the activity, by adding it to the activity's
 * android.R.id.content view rather than opening a window. The show methods set animType and call
 * attachToActivity, which posts addFragment to the main looper. dismiss plays the exit animation
 * and then posts removeFromActivity. The flags attached, dismissing and pendingShow coordinate
 * these posted steps, so a show that arrives during a dismiss is replayed once removal finishes.
 * onCreateView wraps the subclass content layout in a FrameLayout over a full-size background view
 * that turns taps into dismiss, and the lifecycle steps post shown and dismissed bus events unless
 * isEventDisabled returns true.
 */
package com.synolix.ox.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.dallevex.EventConstant;
import com.ox.R;

public class FragmentDialog<P extends IPresent> extends OXBaseFragment<P> {
    private boolean bound2;
    protected FragmentActivity activity;
    protected FrameLayout container;
    private View backgroundView;
    private View contentView;
    // 1: from top, 2: from bottom, 3: from right, 4: center
    private int animType = 2;
    private int contentLayoutId;
    /**
     * Integer.MIN_VALUE means no gravity has been chosen yet. onCreateView derives it from
     * animType only while it holds this value, so the first creation fixes it for later shows of
     * the same instance.
     */
    private int gravity = Integer.MIN_VALUE;
    private Unbinder unbinder2;
    /**
     * Static and bound to the main looper, so every posted add and remove, across all instances,
     * runs on the UI thread in post order.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DismissCallback dismissCallback;
    private GestureDetector gestureDetector;
    private boolean dismissing = false;
    private boolean attached = false;
    private boolean pendingShow = false;
    private boolean dismissOnTouchOutside = true;
    private boolean outsideTouchable = true;
    private ACallback callback;

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    /**
     * animType 2 slides in from the bottom. It must be set before the view is created, because
     * both the enter animation and the default gravity read it.
     */
    public void showDialog(FragmentActivity activity) {
        animType = 2;
        attachToActivity(activity);
    }

    public void show(FragmentActivity activity) {
        showDialog(activity);
    }

    public void showDialogFromTop(FragmentActivity activity) {
        animType = 1;
        attachToActivity(activity);
    }

    public void showDialogCenter(FragmentActivity activity) {
        animType = 4;
        attachToActivity(activity);
    }

    /**
     * Falls back to getActivity when the stored activity is null. animType picks the resource,
     * e.g. 2 gives ox_out_bottom, and 4 or any value other than 1 to 3 gives the fade-out.
     */
    private Animation createExitAnimation() {
        FragmentActivity a = activity == null ? getActivity() : activity;
        return AnimationUtils.loadAnimation(a, animType == 1 ? R.anim.ox_out_top :
                (animType == 2 ? R.anim.ox_out_bottom :
                        (animType == 3 ? R.anim.ox_out_right : R.anim.ox_alpha_out)));
    }

    /**
     * Removes synchronously so the fragment is gone before the flags reset. A show that was
     * deferred while dismissing is then replayed through attachToActivity with the same activity.
     */
    private void removeFromActivity() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
        }
        dismissing = false;
        attached = false;
        if (pendingShow) {
            pendingShow = false;
            attachToActivity(activity);
        }
    }

    /**
     * attached turns true here, before the posted add actually runs, so a repeat show while the
     * dialog is attached and not dismissing is ignored.
     */
    private void attachToActivity(FragmentActivity activity) {
        if (attached && !dismissing) return;
        this.activity = activity;
        attached = true;
        mainHandler.post(this::addFragment);
    }

    /**
     * Runs as a posted task. If a dismiss is still in progress, the show is only recorded in
     * pendingShow and is completed later by removeFromActivity.
     */
    private void addFragment() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (dismissing && attached) {
                pendingShow = true;
                return;
            }
            // Each add uses the current time in milliseconds, as decimal text, for its tag, so
            // adds at different instants get distinct tags.
            String tag = System.currentTimeMillis() + "";
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            transaction.add(android.R.id.content, this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Final so subclasses supply their layout through getContentLayoutId, which onCreateView
     * inflates into its own container.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initView(View view) {
        // The content view is built in onCreateView and handed to onContentViewCreated.
    }

    protected View getContentView() {
        return contentView;
    }

    protected Animation createEnterAnimation() {
        FragmentActivity a = activity == null ? getActivity() : activity;
        return AnimationUtils.loadAnimation(a, animType == 1 ? R.anim.ox_in_top :
                (animType == 2 ? R.anim.ox_in_bottom :
                        (animType == 3 ? R.anim.ox_in_right : R.anim.ox_alpha_in)));
    }

    /**
     * Off by default: the background stays transparent and no fade runs. Subclasses return true to
     * get getBackgroundColor and the alpha fade.
     */
    protected boolean hasOverlay() {
        return false;
    }

    /**
     * When clickable, the background consumes the down event and so receives the rest of the
     * gesture, including the tap-up that dismisses. When it is not clickable, touches pass through
     * to the activity below.
     */
    protected boolean isBackgroundClickable() {
        return true;
    }

    protected int getBackgroundColor() {
        return Color.parseColor("#b3000000");
    }

    protected boolean isDismissOnTouchOutside() {
        return dismissOnTouchOutside;
    }

    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * Ignored while the activity is gone or a dismiss is already running, so repeated calls play
     * the exit animation only once. Removal happens after the animation ends, or is posted at once
     * when there is no content view.
     */
    public void dismiss() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (dismissing) return;
        dismissing = true;
        onPreDismiss();
        Animation animation = createExitAnimation();
        if (animation != null) {
            animation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    removeDialogDelayed();
                }
            });
        } else {
            removeDialogDelayed();
        }
        if (contentView == null) {
            removeDialogDelayed();
        } else {
            contentView.startAnimation(animation);
        }
        // The overlay fade uses the exit animation's duration so both finish together.
        if (hasOverlay()) {
            ObjectAnimator alphaAni = ObjectAnimator.ofFloat(backgroundView, "alpha", 1.0f, .0f);
            alphaAni.setDuration(animation.getDuration());
            alphaAni.start();
        }
    }

    protected void onPreDismiss() {

    }

    /**
     * Posting instead of removing inline keeps the fragment transaction out of the animation
     * callback. Subclasses may override this to change when removal happens.
     */
    protected void removeDialogDelayed() {
        mainHandler.post(this::removeFromActivity);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Returns null, leaving the fragment without a view, when it is not attached to an
        // activity.
        if (getActivity() != null) {
            this.container = new FrameLayout(getActivity());

            gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (isDismissOnTouchOutside()) {
                        dismiss();
                    }
                    return true;
                }
            });

            backgroundView = new View(getActivity());
            backgroundView.setClickable(isBackgroundClickable());
            backgroundView.setBackgroundColor(hasOverlay() ? getBackgroundColor() : Color.TRANSPARENT);

            backgroundView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector != null) {
                        return gestureDetector.onTouchEvent(event);
                    }
                    return false;
                }
            });
            this.container.addView(backgroundView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // A non-zero getContentLayoutId takes precedence over the stored contentLayoutId.
            if (getContentLayoutId() != 0) {
                contentLayoutId = getContentLayoutId();
            }
            if (contentLayoutId != 0) {
                // Inflating against the container without attaching yields layout params from the
                // XML root, whose width and height are copied into the FrameLayout params below.
                contentView = LayoutInflater.from(getContext()).inflate(contentLayoutId, this.container, false);
            }
            unbinder2 = ButterKnife.bind(this, contentView);
            bound2 = true;
            // Clickable so taps on the content are consumed there and never reach the background's
            // dismiss-on-tap handling.
            contentView.setClickable(true);
            ViewCompat.setElevation(contentView, Kits.Dimens.dpToPx(16.0f));

            // The default gravity follows animType: 1 is top centre, 2 is bottom centre, 3 is
            // right and 4 is centre.
            if (gravity == Integer.MIN_VALUE) {
                if (animType == 1) {
                    gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                } else if (animType == 2) {
                    gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else if (animType == 3) {
                    gravity = Gravity.RIGHT;
                } else if (animType == 4) {
                    gravity = Gravity.CENTER;
                }
            }
            // WRAP_CONTENT is used only when the inflated view has no layout params.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (contentView.getLayoutParams() != null) {
                width = contentView.getLayoutParams().width;
                height = contentView.getLayoutParams().height;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = gravity;

            this.container.addView(contentView, params);
            return this.container;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder2 != null) {
            unbinder2.unbind();
            bound2 = false;
        }
    }

    /**
     * Final so the dismiss callback and the DIALOG_DISMISSED event fire on every view teardown.
     * Subclasses hook in through onPreDestroyView, which runs first.
     */
    @Override
    public final void onDestroyView() {
        onPreDestroyView();

        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        //事件通知结束
        if (!isEventDisabled()) {
            BusFactory.getBus().post(OXEvent.obtain().put(EventConstant.DIALOG_DISMISSED, activity));
        }
        super.onDestroyView();
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected void onAfterViewCreated() {
    }

    protected void onContentViewCreated(View contentView) {
    }

    protected void onPreDestroyView() {
    }

    protected boolean isEventDisabled() {
        return false;
    }

    /**
     * Order: the content hook, then the enter animation with a matching linear overlay fade, then
     * onAfterViewCreated, then the optional callback, then DIALOG_SHOWN.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onContentViewCreated(contentView);
        Animation animation = createEnterAnimation();
        if (animation != null) {
            animation.setInterpolator(new FastOutSlowInInterpolator());
            contentView.startAnimation(animation);
            if (hasOverlay()) {
                ObjectAnimator alphaAni = ObjectAnimator.ofFloat(backgroundView, "alpha", 0, 1.0f);
                alphaAni.setInterpolator(new LinearInterpolator());
                alphaAni.setDuration(animation.getDuration());
                alphaAni.start();
            }
        }

        onAfterViewCreated();
        if (callback != null) callback.call();

        if (!isEventDisabled()) {
            BusFactory.getBus().post(OXEvent.obtain().put(EventConstant.DIALOG_SHOWN, activity));
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Listener of an option whose value is its text.
     */
    public interface OnOptionChosenListener extends OptionSelectListener<String> {
        void onOptionChosen(FragmentDialog dialog, String value);

        @Override
        default void onOptionSelected(FragmentDialog dialog, String value) {
            onOptionChosen(dialog, value);
        }
    }
}
