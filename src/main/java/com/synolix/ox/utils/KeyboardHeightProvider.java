/*
 * Measures the soft keyboard height with an invisible popup that has zero width and full height,
 * whose window resizes when the keyboard opens. On each global layout of the popup's view, the
 * code reads the visible display frame and keeps the tallest height seen as the height with no
 * keyboard. When the difference from that height changes, it reports the new value to the
 * observer. Measuring starts only after show, which waits for the activity content to attach to a
 * window if needed. close drops the observer and dismisses the popup.
 */
package com.synolix.ox.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View contentView;
    private KeyboardHeightObserver heightObserver;
    private final View attachedView;
    /**
     * The largest visible frame height seen since construction, taken as the height with no
     * keyboard. It only ever grows.
     */
    private int maxWindowHeight;
    /**
     * The last reported height. It starts at 0, so a first layout with no keyboard reports
     * nothing.
     */
    private int keyboardHeight;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        //配置contentView
        this.contentView = new View(activity);
        setContentView(contentView);
        // ADJUST_RESIZE makes the popup window shrink above the keyboard, and the visible frame
        // measured below shows that shrink.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        //配置attachedView，让PopupWindow attach到Window上面
        this.attachedView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering anything, while the MATCH_PARENT height lets
        // its frame span the full height that the keyboard reduces.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);

        //监听contentView测量变化，contentView变化时一般为键盘的变化引起的
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (contentView != null) {
                    checkKeyboardHeight();
                }
            }
        });
    }

    private int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void checkKeyboardHeight() {
        Rect rect = new Rect();
        //计算出可见屏幕的高度
        contentView.getWindowVisibleDisplayFrame(rect);
        //记录可见区域出现过的最大高度，作为没有键盘时的高度
        if (maxWindowHeight == 0 || maxWindowHeight < rect.height()) {
            maxWindowHeight = rect.height();
        }
        int orientation = getOrientation();
        //计算出键盘的高度
        int keyboardHeight = Math.max(maxWindowHeight - rect.height(), 0);
        // Example: the tallest frame is 1920px and the open keyboard leaves 1100px, so 820 is
        // reported. When the keyboard closes the frame returns to 1920 and 0 is reported.
        // Orientations other than portrait and landscape are never reported.
        if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //如果两次高度不一致
            if (this.keyboardHeight != keyboardHeight) {
                this.keyboardHeight = keyboardHeight;
                //将键盘的变化通知观察者
                notifyKeyboardHeightChanged(keyboardHeight, orientation);
            }
        }
    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (heightObserver != null) {
            heightObserver.onKeyboardHeightChanged(height, orientation);
        }
    }

    /**
     * 当一个activity即将结束时，必须把监听者设为null和使PopupWindow消失
     */
    public void close() {
        // The observer is cleared first, so any later layout callback finds no observer to notify.
        this.heightObserver = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.heightObserver = observer;
    }

    /**
     * PopupWindow展示出来的唯一入口，当要展示出来的时候，必须调用此方法
     */
    public void show() {
        // A second show while the popup is visible does nothing.
        if (isShowing()) {
            return;
        }
        //当Window还不可用时，等attachedView attach到Window后再显示
        if (attachedView.getWindowToken() == null) {
            // Without a window token the popup cannot be shown, so showing waits for attachment.
            // The listener removes itself so it runs only once. If show is called twice before
            // attachment, two listeners are registered, and the isShowing check lets only the
            // first one show the popup.
            attachedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    attachedView.removeOnAttachStateChangeListener(this);
                    if (!isShowing()) {
                        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        showAtLocation(attachedView, Gravity.NO_GRAVITY, 0, 0);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
        } else {
            // A transparent background is set just before showing, so the popup draws nothing
            // visible.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            showAtLocation(attachedView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
