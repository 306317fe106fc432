/*
 * A dialog with four 0–255 sliders edits a FilterProgress object for hue rotation, saturation,
 * scale and alpha. onContentViewCreated fills the sliders from the given progress, or from
 * defaults, before attaching listeners. Each later slider move writes into that same object,
 * recomputes the float values in computeFilterValues, builds a ColorFilter through ImageUtil, and
 * hands the filter and progress to the callback. Flags record which sliders the user moved. When
 * the view is torn down, reportFilterUsage sends one usage event chosen by sourceType, so
 * setProgress and setSourceType need to be called before the view exists.
 */
package com.synolix.scaffold.template;

import android.graphics.ColorFilter;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackPQ;
import com.synolix.ox.utils.ImageUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.dallevex.feedback.ReportUtil;

import java.util.HashMap;
import java.util.Map;

public class DialogFilterEdit extends FragmentDialog implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seekBar_rotate)
    AppCompatSeekBar mRotateSeekBar;
    @BindView(R.id.seekBar_saturation)
    AppCompatSeekBar mSaturationSeekBar;
    @BindView(R.id.seekBar_scale)
    AppCompatSeekBar mScaleSeekBar;
    @BindView(R.id.seekBar_alpha)
    AppCompatSeekBar mAlphaSeekBar;

    /**
     * Receives each new filter and the updated progress; if it is null, slider moves still update
     * progress but nothing is delivered.
     */
    private ACallbackPQ<ColorFilter, FilterProgress> callback3;
    /**
     * Derived from progress by computeFilterValues and used only as inputs to
     * ImageUtil.createColorFilter.
     */
    private float rotation;
    private float saturation;
    private float scale;
    private float alpha;
    /**
     * Held by reference, not copied: slider moves write straight into the caller's object, so the
     * caller holds the latest values even without the callback.
     */
    private FilterProgress progress;

    /**
     * Chooses the event in reportFilterUsage: 1 or 16 gives one event, 17 or 256 another, and
     * anything else, including the default 0, the third.
     */
    private int sourceType;

    /**
     * Set only from onProgressChanged, which is attached after the initial slider values, so
     * opening the dialog alone never marks a slider as changed.
     */
    private boolean hueChanged = false;
    private boolean saturationChanged = false;
    private boolean scaleChanged = false;
    private boolean alphaChanged = false;
    //过滤上报
    private void reportFilterUsage() {
        // A key maps to "1" only for a slider that moved, with scale reported as "lightness" and
        // alpha as "transparency"; if nothing moved, the map stays empty and no event is sent.
        Map<String,String> args = new HashMap<>();
        if (hueChanged) {
            args.put("hue","1");
        }
        if (saturationChanged) {
            args.put("saturation","1");
        }
        if (scaleChanged) {
            args.put("lightness","1");
        }
        if (alphaChanged) {
            args.put("transparency","1");
        }
        if (Kits.NonEmpty.hasEntries(args)) {
            if (sourceType == 1 || sourceType == 16) {
                ReportUtil.reportEventWithProps("usr/click/revise/template",
                        "点击/选择模板/水印设置/水印调色修改",args);
            } else if (sourceType == 17 || sourceType == 256) {
                ReportUtil.reportEventWithProps("usr/click/revise/transmission",
                        "点击/相册/新增照片/传图/选择模板/水印调色修改",args);
            } else {
                ReportUtil.reportEventWithProps("usr/click/revise/template_watermark",
                        "点击/相册模板编辑器/水印调色修改",args);
            }
        }
    }
    // 取值 0-255
    private void computeFilterValues() {
        // Without a progress object, the previous derived values are kept. Worked example: rotate
        // 0 gives (0-128)/128*180 = -180, rotate 128 gives 0, and rotate 255 gives about 178.6, so
        // +180 is never reached; the defaults 128/128/128/255 map to rotation 0, saturation 1,
        // scale 1 and alpha 1.
        if (progress == null) {
            return;
        }
        //计算旋转角度（-180~180）
        this.rotation = (progress.rotate - 128) * 1.0f / 128 * 180;
        //饱和度[0,2), 1为正常
        this.saturation = progress.saturation / 128.0f;
        //缩放[0,2)
        this.scale = progress.scale / 128.0f ;
        //透明度[0,1]
        this.alpha = progress.alpha / 255.0f;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        // All four sliders span 0–255, matching the FilterProgress fields and the divisors in
        // computeFilterValues.
        mRotateSeekBar.setMax(255);
        mSaturationSeekBar.setMax(255);
        mScaleSeekBar.setMax(255);
        mAlphaSeekBar.setMax(255);
        // Falls back to defaults, because onProgressChanged ignores every move while progress is
        // null.
        if (progress == null) progress = new FilterProgress();
        mRotateSeekBar.setProgress(progress.rotate);
        mSaturationSeekBar.setProgress(progress.saturation);
        mScaleSeekBar.setProgress(progress.scale);
        mAlphaSeekBar.setProgress(progress.alpha);
        // Derived values are filled here, but no filter reaches the callback until the user moves
        // a slider.
        computeFilterValues();

        // Listeners are attached only after the initial setProgress calls, so those calls neither
        // fire the callback nor set the changed flags.
        mRotateSeekBar.setOnSeekBarChangeListener(this);
        mSaturationSeekBar.setOnSeekBarChangeListener(this);
        mScaleSeekBar.setOnSeekBarChangeListener(this);
        mAlphaSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onPreDestroyView() {
        super.onPreDestroyView();
        // Reporting here rather than in onClick means the event does not depend on the done button
        // being how the dialog closed.
        reportFilterUsage();
    }

    @Override
    protected boolean isDismissOnTouchOutside() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_template_filter_edit_dialog;
    }

    @OnClick(R.id.tv_done)
    public void onClick(View view) {
        // Only closes the dialog; the callback has already received every change as it happened.
        dismiss();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The int parameter progress shadows the field, so the field is reached through
        // this.progress, and each slider value is read back from its bound bar.
        if (this.progress == null) return;
        switch (seekBar.getId()) {
            case R.id.seekBar_alpha:
                this.progress.alpha = mAlphaSeekBar.getProgress();
                alphaChanged = true;
                break;
            case R.id.seekBar_rotate:
                this.progress.rotate = mRotateSeekBar.getProgress();
                hueChanged = true;
                break;
            case R.id.seekBar_saturation:
                this.progress.saturation = mSaturationSeekBar.getProgress();
                saturationChanged = true;
                break;
            case R.id.seekBar_scale:
                this.progress.scale = mScaleSeekBar.getProgress();
                scaleChanged = true;
                break;
            default:
                break;
        }
        computeFilterValues();
        // A fresh filter is built from all four values on every move, so the callback always gets
        // the combined state rather than just the changed slider.
        ColorFilter filter = ImageUtil.createColorFilter(rotation, saturation, scale, alpha);
        if (callback3 != null) {
            callback3.call(filter, this.progress);
        }
    }

    /**
     * Nothing to do at touch start or end, since every update is handled in onProgressChanged
     * while the slider moves.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setCallback(ACallbackPQ<ColorFilter, FilterProgress> callback){
        this.callback3 = callback;
    }

    public void setProgress(FilterProgress progress) {
        this.progress = progress;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Defaults sit at the slider midpoints, with alpha at its maximum; the public fields are
     * written directly by the dialog.
     */
    public static class FilterProgress {
        public int rotate = 128;
        public int scale = 128;
        public int saturation = 128;
        public int alpha = 255;
    }
}
