/*
 * Drives the template editor under Robolectric and checks what each kind of layer ends up holding.
 * Most tests build a TemplateEntity from WidgetConfig rows and open TemplateEditActivity with it
 * in the intent. They then read the TemplateEditView's first child as the widget layer, indexed in
 * content order. One test works a StickerView directly with hand-built touch events. Server
 * requests are read back through the base class's recorded calls. waitUntil runs the main looper
 * until asynchronous results show up in the views.
 */
package com.synolix.scaffold.template;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.MiniProgramQRCodeReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.gallery.CustomCropActivity;
import com.synolix.scaffold.oc.ShareJobTest;
import com.synolix.scaffold.pick.PickActivity2;
import com.synolix.scaffold.pick.PickerTest;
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
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The template editor's layers: widgets in template order under the selection frames of the
 * editable ones; stickers moved and zoomed on their own layer; an image layer replaced by a picked,
 * cropped photo; the filter dialog on a sticker; the QR code from the server; watermark, progress
 * and tiled watermark layers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class TemplateEditorTest extends SocialTestBase {

    /**
     * Builds one template widget row. Every row made here is 200x80 with font size 20 and black
     * text, so tests vary only the type, whether it can be edited, its content and its top-left
     * position.
     */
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

    /**
     * Three widgets, of which only the text at (50,600) is editable. The layer is expected to hold
     * the three widget views in content order and then one SelectableView, 3 + 1 = 4 children. The
     * non-editable image gets no frame, and each view's enabled state follows its row's ableEdit.
     */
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
        // The extras carry the template, an empty value map and a source tag, as the template
        // screens pass them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class)
                .putExtra("template", tpl).putExtra("valueMap", values).putExtra("from", "test");
        Activity activity = Robolectric.buildActivity(TemplateEditActivity.class, intent).setup().visible().get();
        // Runs what setup posted to the main looper before the layer's children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        TemplateEditView editView = activity.findViewById(R.id.template_view);
        ViewGroup layer = (ViewGroup) editView.getChildAt(0);
        assertEquals(4, layer.getChildCount());
        assertTrue(layer.getChildAt(0) instanceof TemplateImageView);
        assertTrue(layer.getChildAt(1) instanceof TemplateTextView);
        assertTrue(layer.getChildAt(2) instanceof TemplateTextView);
        assertTrue(layer.getChildAt(3) instanceof SelectableView);
        // The frame's tag equals the WidgetConfig at content index 1, which ties the frame to the
        // widget it edits.
        assertEquals(tpl.content.get(1), layer.getChildAt(3).getTag());
        assertTrue(layer.getChildAt(1).isEnabled());
        assertTrue(!layer.getChildAt(2).isEnabled());

        // saving draws the picture without the frames
        editView.hideSelectionViews();
        // The hidden frame is still the child at index 3, now GONE, so the widget indexes stay as
        // they were.
        assertEquals(View.GONE, layer.getChildAt(3).getVisibility());
    }

    /**
     * One-pointer event at (x, y) with down time equal to event time and no meta state. Each
     * gesture step builds its own event with the current uptime.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * Worked on a 400x400 view: the 100x100 sticker is fitted to 200x200 and centred, so its
     * corners run from (100,100) to (300,300) with the centre at (200,200). A drag of (+50,-30)
     * moves the centre to (250,170). A drag to x=900 stops with the centre at x=400, the right
     * edge. Pulling the bottom-right corner to twice its distance from the centre takes the width
     * from 200 to 400.
     */
    @Test
    public void aStickerIsDraggedAndZoomedByItsIcon() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        // A 40x40 icon: a ColorDrawable reports -1 as its intrinsic size, so the overrides give it
        // one.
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
        // Keeps the sticker's centre inside the view, as the drag to x=900 checks.
        view.setConstrained(true);
        // Measured and laid out by hand because the view is in no window; the sticker is fitted to
        // these 400x400 bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        // A 100x100 red sticker, its size set the same way as the icon's.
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
        // Expected 400, not 900: the constraint clamps the centre to the right edge.
        assertEquals(400f, sticker.getMappedCenter()[0], 0.01f);

        // the zoom icon sits on the bottom-right corner; pulling it twice as far from the centre
        // doubles the sticker
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)));
        float[] corners = sticker.getMappedCorners();
        float[] center = sticker.getMappedCenter();
        // With the centre at (400,170) and a 200x200 sticker, the corner is (500,270).
        float cornerX = corners[6], cornerY = corners[7];
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, cornerX, cornerY));
        // 2*corner - centre lies on the ray from the centre through the corner, twice as far out:
        // (600,370).
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 2 * cornerX - center[0], 2 * cornerY - center[1]));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 2 * cornerX - center[0], 2 * cornerY - center[1]));
        float[] after = sticker.getMappedCorners();
        // Width is top-right x minus top-left x; 0.5 allows floating-point drift.
        assertEquals(400f, after[2] - after[0], 0.5f);
    }

    /** The editor opened on the template for the OC, as the template screens launch it. */
    private static TemplateEditActivity open(TemplateEntity tpl, OrganicCharacterInfo oc, String image) throws Exception {
        // The cast picks the Parcelable putExtra overload, so a null oc still compiles. The image
        // is passed as defaultImg, a file path or null.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class)
                .putExtra("EXTRA_OBJECT", (android.os.Parcelable) oc).putExtra("template", tpl)
                .putExtra("valueMap", new HashMap<String, String>()).putExtra("defaultImg", image).putExtra("from", "test");
        TemplateEditActivity page = Robolectric.buildActivity(TemplateEditActivity.class, intent).setup().visible().get();
        // The layer may still be empty right after setup, so this returns only once it holds at
        // least one child.
        waitUntil(() -> layer(page) != null && layer(page).getChildCount() > 0);
        return page;
    }

    /**
     * The widget layer is the TemplateEditView's first child; every test reads widgets and frames
     * from it by index.
     */
    private static ViewGroup layer(TemplateEditActivity page) {
        return (ViewGroup) ((TemplateEditView) page.findViewById(R.id.template_view)).getChildAt(0);
    }

    /**
     * Fixed id 13 and a 600x800 canvas. The caller gives the type and the widgets, kept in the
     * given order.
     */
    private static TemplateEntity template(int type, WidgetConfig... widgets) {
        TemplateEntity tpl = new TemplateEntity();
        tpl.tplId = 13;
        tpl.type = type;
        tpl.width = 600;
        tpl.height = 800;
        tpl.content = new ArrayList<>(Arrays.asList(widgets));
        return tpl;
    }

    /**
     * Writes a solid-colour PNG of w by h into the app's external files folder and returns the
     * file. PNG is lossless and ignores the quality value, so pixels read back equal color. A
     * second call with the same name overwrites the file.
     */
    private static File png(String name, int w, int h, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Tapping the editable image layer opens PickActivity2, where one photo is picked and
     * confirmed. The editor then starts CustomCropActivity for a result, and that result is handed
     * back. The widget's con must become the path of an existing .png, and the layer must show a
     * square bitmap in the photo's green.
     */
    @Test
    public void aPickedPhotoIsCroppedIntoTheTappedImageLayer() throws Exception {
        // The picker's queries go to this in-memory store, registered under the real media
        // authority.
        Robolectric.setupContentProvider(PickerTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        File photo = png("me.png", 300, 400, Color.GREEN);
        ContentValues v = new ContentValues();
        // The row names the file, one bucket and the PNG's mime type and size, so the picker lists
        // exactly one image.
        v.put("_id", 1);
        v.put("_data", photo.getPath());
        v.put("bucket_id", 1);
        v.put("bucket_display_name", "Camera");
        v.put("mime_type", "image/png");
        v.put("_size", photo.length());
        v.put("date_added", 1);
        v.put("date_modified", 1);
        PickerTest.FakeMediaStore.db.insert("images", null, v);
        // Granted up front so the picker's storage permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WidgetConfig img = widget("image", true, "", 0, 0);
        TemplateEditActivity page = open(template(1, img), null, null);
        layer(page).getChildAt(0).performClick();

        PickActivity2 picker = started(PickActivity2.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // Measured and laid out by hand so that row 0 has a view for findViewByPosition to return.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.cover).performClick();
        // Waits out the gap between selecting the cover and Confirm becoming enabled.
        waitUntil(() -> picker.findViewById(R.id.confirm).isEnabled());
        picker.findViewById(R.id.confirm).performClick();

        // cropped (a plain layer's crop is square) and shown in the layer
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CustomCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Only create() is run, and the cropper's result is read right after it. It is passed back
        // with the request's own intent.
        Activity cropper = Robolectric.buildActivity(CustomCropActivity.class, crop.intent).create().get();
        shadowOf(page).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The assertion message is con itself, so a failure shows the path the editor stored.
        assertTrue(img.con, img.con.endsWith(".png") && new File(img.con).exists());
        ImageView shown = layer(page).getChildAt(0).findViewById(R.id.iv_bg);
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The source photo is 300x400, so equal sides show it was cropped square.
        assertEquals(bitmap.getWidth(), bitmap.getHeight());
        assertEquals(Color.GREEN, bitmap.getPixel(0, 0));
    }

    /**
     * The white 60x80 photo is the background and the red 20x20 watermark lies over it. The test
     * waits until the captured pixel at (30,40), the photo's centre, is red. It then sets the
     * filter dialog's alpha slider to 0 and expects that pixel to be white.
     */
    @Test
    public void theFilterEditedInItsDialogIsAppliedToTheStickerLayer() throws Exception {
        File photo = png("bg.png", 60, 80, Color.WHITE);
        WidgetConfig mark = widget("watermark", true, png("mark.png", 20, 20, Color.RED).getPath(), 0, 0);
        TemplateEditActivity page = open(template(3, mark), null, photo.getPath());
        TemplateEditView editView = page.findViewById(R.id.template_view);
        waitUntil(() -> editView.captureBitmap().getPixel(30, 40) == Color.RED);

        // the alpha slider taken to 0 clears the sticker off the photo
        page.findViewById(R.id.iv_filter).performClick();
        // The slider exists only once the dialog opened by the filter button is shown, hence the
        // wait.
        waitUntil(() -> page.findViewById(R.id.seekBar_alpha) != null);
        ((SeekBar) page.findViewById(R.id.seekBar_alpha)).setProgress(0);
        // Read without waiting: the slider's change must reach captureBitmap at once.
        assertEquals(Color.WHITE, editView.captureBitmap().getPixel(30, 40));
    }

    /**
     * Signs in as account 907 with its OC Qin and opens a type 1 template holding one non-editable
     * 400x400 QR widget at (100,100).
     */
    @Test
    public void theQrLayerShowsTheServersCodeForTheOc() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(907, "Qin");
        // a square layer large enough for the code's modules to be told apart
        WidgetConfig qr = widget("qrcode", false, "", 100, 100);
        qr.width = qr.height = 400;
        TemplateEditActivity page = open(template(1, qr), oc, null);

        // Waits for the recorded getMiniProgramQRCode request. Its info must end with this OC's
        // id, and the shown picture must decode to exactly that info.
        MiniProgramQRCodeReq req = request("getMiniProgramQRCode");
        assertTrue(req.info, req.info.endsWith("ocId=" + oc.id));
        // The QR layer's view is itself the ImageView, at index 0.
        ImageView shown = (ImageView) layer(page).getChildAt(0);
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertEquals(req.info, ShareJobTest.qrText(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }

    /**
     * Index 0 is the watermark's ImageView and index 1 the progress SeekBar, in content order. The
     * con "65" must become progress 65.
     */
    @Test
    public void watermarkAndProgressLayersShowTheirContent() throws Exception {
        WidgetConfig mark = widget("watermark", false, png("logo.png", 20, 20, Color.BLUE).getPath(), 0, 0);
        WidgetConfig bar = widget("progress", false, "65", 0, 300);
        TemplateEditActivity page = open(template(1, mark, bar), null, null);

        ImageView logo = (ImageView) layer(page).getChildAt(0);
        waitUntil(() -> logo.getDrawable() instanceof BitmapDrawable);
        // (10,10) is the middle of the 20x20 blue logo.
        assertEquals(Color.BLUE, ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(10, 10));
        assertEquals(65, ((SeekBar) layer(page).getChildAt(1)).getProgress());
    }

    /**
     * Over a white 60x80 photo with a red 20x20 tile, the points (5,5) and (55,75) lie 50 and 70
     * pixels apart. That is more than one 20-pixel tile spans, so both being red means the tile
     * repeats.
     */
    @Test
    public void aRepeatWatermarkIsTiledOverThePhoto() throws Exception {
        File photo = png("bg.png", 60, 80, Color.WHITE);
        WidgetConfig mark = widget("watermark", true, png("tile.png", 20, 20, Color.RED).getPath(), 0, 0);
        TemplateEditActivity page = open(template(4, mark), null, photo.getPath());
        TemplateEditView editView = page.findViewById(R.id.template_view);
        waitUntil(() -> editView.captureBitmap().getPixel(5, 5) == Color.RED);
        assertEquals(Color.RED, editView.captureBitmap().getPixel(55, 75));
    }
}
