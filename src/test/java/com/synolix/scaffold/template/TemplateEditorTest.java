package com.synolix.scaffold.template;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.WidgetConfig;
import com.synolix.scaffold.template.widget.SelectableView;
import com.synolix.scaffold.template.widget.TemplateEditView;
import com.synolix.scaffold.template.widget.TemplateImageView;
import com.synolix.scaffold.template.widget.TemplateTextView;
import com.synolix.scaffold.template.widget.sticker.BitmapStickerIcon;
import com.synolix.scaffold.template.widget.sticker.DrawableSticker;
import com.synolix.scaffold.template.widget.sticker.StickerView;
import com.synolix.scaffold.template.widget.sticker.ZoomIconEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The template editor's layers: widgets in template order under the selection frames of the
 * editable ones; stickers moved and zoomed on their own layer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TemplateEditorTest {

    private static WidgetConfig widget(String type, boolean editable, String con, float left, float top) {
        WidgetConfig w = new WidgetConfig();
        w.type = type;
        w.ableEdit = editable;
        w.con = con;
        w.left = left;
        w.top = top;
        w.width = 200;
        w.height = 80;
        w.fontSize = 20;
        w.color = "#000000";
        return w;
    }

    @Test
    public void editableWidgetsGetSelectionFramesOnTop() {
        TemplateEntity tpl = new TemplateEntity();
        tpl.tplId = 11;
        tpl.type = 1;
        tpl.width = 600;
        tpl.height = 800;
        tpl.content = new ArrayList<>(Arrays.asList(
                widget("image", false, "", 0, 0),
                widget("text", true, "nick", 50, 600),
                widget("text", false, "fixed", 50, 700)));
        HashMap<String, String> values = new HashMap<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class)
                .putExtra("template", tpl).putExtra("valueMap", values).putExtra("from", "test");
        Activity activity = Robolectric.buildActivity(TemplateEditActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        TemplateEditView editView = activity.findViewById(R.id.template_view);
        ViewGroup layer = (ViewGroup) editView.getChildAt(0);
        assertEquals(4, layer.getChildCount());
        assertTrue(layer.getChildAt(0) instanceof TemplateImageView);
        assertTrue(layer.getChildAt(1) instanceof TemplateTextView);
        assertTrue(layer.getChildAt(2) instanceof TemplateTextView);
        assertTrue(layer.getChildAt(3) instanceof SelectableView);
        assertEquals(tpl.content.get(1), layer.getChildAt(3).getTag());
        assertTrue(layer.getChildAt(1).isEnabled());
        assertTrue(!layer.getChildAt(2).isEnabled());

        // saving draws the picture without the frames
        editView.hideSelectionViews();
        assertEquals(View.GONE, layer.getChildAt(3).getVisibility());
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void aStickerIsDraggedAndZoomedByItsIcon() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        BitmapStickerIcon zoom = new BitmapStickerIcon(new ColorDrawable(Color.BLACK) {
            @Override
            public int getIntrinsicWidth() {
                return 40;
            }

            @Override
            public int getIntrinsicHeight() {
                return 40;
            }
        }, BitmapStickerIcon.RIGHT_BOTTOM);
        zoom.setIconEvent(new ZoomIconEvent());
        view.setIcons(Arrays.asList(zoom));
        view.setConstrained(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        DrawableSticker sticker = new DrawableSticker(new ColorDrawable(Color.RED) {
            @Override
            public int getIntrinsicWidth() {
                return 100;
            }

            @Override
            public int getIntrinsicHeight() {
                return 100;
            }
        });
        view.addSticker(sticker);
        // fitted to half the view and centred: 200x200 at (100,100)
        float[] c = sticker.getMappedCorners();
        assertEquals(100f, c[0], 0.01f);
        assertEquals(300f, c[6], 0.01f);
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)));

        // drag by (+50, -30)
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 170));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 250, 170));
        assertEquals(250f, sticker.getMappedCenter()[0], 0.01f);
        assertEquals(170f, sticker.getMappedCenter()[1], 0.01f);

        // dragging far away keeps the centre inside the view
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 250, 170));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 900, 170));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 900, 170));
        assertEquals(400f, sticker.getMappedCenter()[0], 0.01f);

        // the zoom icon sits on the bottom-right corner; pulling it twice as far from the centre
        // doubles the sticker
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)));
        float[] corners = sticker.getMappedCorners();
        float[] center = sticker.getMappedCenter();
        float cornerX = corners[6], cornerY = corners[7];
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, cornerX, cornerY));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2 * cornerX - center[0], 2 * cornerY - center[1]));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 2 * cornerX - center[0], 2 * cornerY - center[1]));
        float[] after = sticker.getMappedCorners();
        assertEquals(400f, after[2] - after[0], 0.5f);
    }
}
