/*
 * Lets the user edit the text of one template text widget, with a blurred snapshot of the screen
 * behind it. The widget config and scale come from the arguments and are bound to a preview
 * TemplateTextView, and each edit in the EditText is copied into that preview. Submit passes the
 * text to the callback set through setCallback, then dismisses. A KeyboardHeightProvider is
 * created in onAfterViewCreated and closed in onDestroy. It lifts the input container by the
 * keyboard height and dismisses the dialog when the keyboard height reports zero.
 */
package com.synolix.scaffold.template;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.KeyboardHeightObserver;
import com.synolix.ox.utils.KeyboardHeightProvider;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.entity.WidgetConfig;
import com.synolix.scaffold.template.widget.TemplateTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class TemplateTextEditDialog extends FragmentDialog implements KeyboardHeightObserver {
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.tv_template_txt)
    TemplateTextView mTemplateTv;
    @BindView(R.id.input_container)
    ConstraintLayout mInputContainer;
    /**
     * Preview scale from the "scale" argument, 1.0 when the key is absent; passed to the preview's
     * bindConfig.
     */
    private float scale;
    /**
     * Config from the "config" argument; its con text seeds the EditText and the preview.
     */
    private WidgetConfig widgetConfig;

    /**
     * Draws the decor view at its current size into an ARGB_8888 bitmap on the calling thread. It
     * passes that bitmap with 50 to ImageUtil.blur inside an Rx chain whose threading comes from
     * threadTransformer, and the result becomes the background of container. The empty error
     * consumer drops any failure, and autoDispose ties the subscription to this dialog.
     */
    private void blurScreenBackground() {
        Activity activity = this.activity;
        if (activity != null) {
          View view = activity.getWindow().getDecorView();
          Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bitmap);//以该图片为背景创建canvas
          view.draw(canvas);
          RxThreadUtil.autoDispose(
                  Observable.just(bitmap)
                          .map(new Function<Bitmap, Drawable>() {
                              @Override
                              public Drawable apply(Bitmap bitmap) throws Exception {
                                  Bitmap blurBitmap = ImageUtil.blur(bitmap, 50);
                                  return new BitmapDrawable(blurBitmap);
                              }
                          })
                          .compose(RxThreadUtil.threadTransformer()), this)
                  .subscribe(new Consumer<Drawable>() {
                      @Override
                      public void accept(Drawable drawable) throws Exception {
                       container.setBackground(drawable);
                      }
                  }, new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {

                      }
                  });

        }
    }
    @Override
    protected void onPreDismiss() {
        super.onPreDismiss();
        // Hides the keyboard before dismissal so it does not stay open over the activity.
        Kits.KeyBoard.hideSoftInput(mNameEt);
    }

    @Override
    protected void onContentViewCreated(View view) {
        // Runs first, so the snapshot is of the activity window.
        blurScreenBackground();
        super.onContentViewCreated(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            scale = bundle.getFloat("scale",1.0F);
            widgetConfig = (WidgetConfig) bundle.getSerializable("config");
        }
        // A tap on the root content view that no child consumes dismisses without submitting.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTemplateTv.setEnableRotate(false);
        mTemplateTv.bindConfig(widgetConfig,null,scale);
        // Set after bindConfig, so the preview is shown unrotated.
        mTemplateTv.setRotation(0);
        mNameEt.setHint("");
        // Filled before the watcher is added, so this initial text does not go through
        // afterTextChanged.
        mNameEt.setText(widgetConfig.con);
        mNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null check covers a text change after the binding has cleared the field.
                if (mTemplateTv != null) {
                    mTemplateTv.setContent(s.toString());
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_template_text_edit_dialog;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    KeyboardHeightProvider keyboardHeightProvider;

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A height of zero is taken as the keyboard closing, which ends the dialog; the
        // translation below still runs.
        if (height == 0) {
            dismiss();
        }
        // For example, a keyboard height of 800 gives a translationY of -800, which moves the
        // input container up above the keyboard.
        int y = -height;
        mInputContainer.setTranslationY(y);
    }

    @OnClick(R.id.submit_tv)
    void onClickSubmit(View v) {
        // Hands over the current text as typed, then closes.
        callback4.accept(mNameEt.getText().toString());
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Pairs with the provider created in onAfterViewCreated.
        keyboardHeightProvider.close();
        super.onDestroy();
    }

    @Override
    protected void onAfterViewCreated() {
        super.onAfterViewCreated();
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        keyboardHeightProvider.show();

        // Posted so that focus, cursor and keyboard are requested after the view is attached. The
        // cursor goes to the end, e.g. index 3 for "abc".
        mNameEt.post(new Runnable() {
            @Override
            public void run() {
                mNameEt.requestFocus();
                mNameEt.setSelection(mNameEt.length());
                Kits.KeyBoard.showSoftInput(mNameEt);
            }
        });
    }

    /**
     * Receives the submitted text; assigned by setCallback.
     */
    private ACallbackP<String> callback4;

    public void setCallback(ACallbackP<String> callback) {
        this.callback4 = callback;
    }
}
