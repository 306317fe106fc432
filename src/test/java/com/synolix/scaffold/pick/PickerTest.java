/*
 * Tests the picker over the device media store, with no server. FakeMediaStore is registered under
 * MediaStore.AUTHORITY, so BucketLoader and PickActivity2 query its in-memory SQLite tables. setUp
 * seeds three images: a.jpg and b.png in bucket 10 (dates 300 and 200) and c.gif in bucket 20
 * (date 100). The tests count buckets, pick one photo end to end, and read recent picks from the
 * PickManager singleton.
 */
package com.synolix.scaffold.pick;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.gallery.PickManager;
import com.synolix.scaffold.gallery.entity.PickEntity;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.BucketLoader;
import com.synolix.scaffold.pick.loader.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker over the device's media store: albums counted per bucket, and one photo picked in
 * PickActivity2 coming back to the screen that opened it; the gallery's recent picks of the
 * builder's material type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PickerTest {

    /** The media store: images and videos in SQLite, queried the way the platform's provider does. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static and reassigned on each onCreate, which setUp triggers before every test, so the
         * tests insert rows straight into it and rows do not carry between tests.
         */
        public static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) makes a memory-only database.
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"images", "video"}) {
                // The images and video tables share one schema, so the same query code serves
                // both.
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                        + " bucket_display_name TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER,"
                        + " date_modified INTEGER, title TEXT, _display_name TEXT)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Any URI whose path holds "/video/" reads the video table; every other URI reads
            // images.
            String table = uri.getPath().contains("/video/") ? "video" : "images";
            String last = uri.getLastPathSegment();
            // A numeric last segment marks a single-item URI: for …/media/3 the selection becomes
            // "_id=3" and any given selection is replaced.
            if (last != null && last.matches("\\d+")) {
                selection = "_id=" + last;
            }
            // A non-null selection is wrapped in parentheses and passed with its args; the uri's
            // other parts are ignored.
            return db.query(table, projection, selection == null ? null : "(" + selection + ")", args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            // The writing methods are stubs: insert returns null, delete and update return 0, and
            // the tests write to db directly.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Paths of the seeded files, compared with the paths the loader and picker return.
     */
    private String camera1, camera2, shot;

    /**
     * Writes a 4-byte file, matching the _size of 4 stored in the row, and returns its path.
     */
    private String addImage(long id, long bucket, String bucketName, String name, String mime, long date) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("_data", file.getPath());
        v.put("bucket_id", bucket);
        v.put("bucket_display_name", bucketName);
        v.put("mime_type", mime);
        v.put("_size", 4);
        v.put("date_added", date);
        v.put("date_modified", date);
        v.put("title", name);
        v.put("_display_name", name);
        FakeMediaStore.db.insert("images", null, v);
        return file.getPath();
    }

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // The dates decide "newest": a.jpg (300) before b.png (200) before c.gif (100).
        camera1 = addImage(1, 10, "Camera", "a.jpg", "image/jpeg", 300);
        camera2 = addImage(2, 10, "Camera", "b.png", "image/png", 200);
        shot = addImage(3, 20, "Shots", "c.gif", "image/gif", 100);
    }

    /**
     * Index 0, the all bucket, is skipped, and the rest are gathered by their "Name(count)" text
     * into a set, so bucket order is not checked.
     */
    private static Set<String> names(List<PhotoBucket> buckets) {
        Set<String> set = new HashSet<>();
        for (PhotoBucket b : buckets.subList(1, buckets.size())) {
            set.add(b.toString());
        }
        return set;
    }

    @Test
    public void albumsAreCountedPerBucketWithTheNewestFirst() {
        // With 3, all three images count; the all bucket's path is a.jpg, the newest.
        List<PhotoBucket> all = BucketLoader.loadBuckets(3);
        assertTrue(all.get(0).isAllBucket());
        assertEquals(3, all.get(0).count);
        assertEquals(camera1, all.get(0).path);
        assertEquals(new HashSet<>(java.util.Arrays.asList("Camera(2)", "Shots(1)")), names(all));

        // With 2, only c.gif is counted, so only Shots appears.
        List<PhotoBucket> gifs = BucketLoader.loadBuckets(2);
        assertEquals(1, gifs.get(0).count);
        assertEquals(shot, gifs.get(0).path);
        assertEquals(new HashSet<>(java.util.Arrays.asList("Shots(1)")), names(gifs));

        // With 5, the two Camera images count and the gif does not.
        List<PhotoBucket> stills = BucketLoader.loadBuckets(5);
        assertEquals(2, stills.get(0).count);
        assertEquals(new HashSet<>(java.util.Arrays.asList("Camera(2)")), names(stills));
    }

    @Test
    public void videosAreCountedBesideTheImages() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "d.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ContentValues v = new ContentValues();
        v.put("_id", 4);
        v.put("_data", file.getPath());
        v.put("bucket_id", 30);
        v.put("bucket_display_name", "Movies");
        v.put("mime_type", "video/mp4");
        // 60 × 1024 = 61440 bytes.
        v.put("_size", 60 * 1024);
        v.put("date_added", 400);
        v.put("date_modified", 400);
        FakeMediaStore.db.insert("video", null, v);

        // With 0, the all bucket still counts the 3 images, and the video forms its own bucket at
        // index 1.
        List<PhotoBucket> all = BucketLoader.loadBuckets(0);
        assertEquals(3, all.get(0).count);
        assertTrue(all.get(1).isVideoBucket());
        assertEquals(1, all.get(1).count);
        assertEquals(file.getPath(), all.get(1).path);
    }

    private static void idle() throws InterruptedException {
        // 50 rounds of idling the main looper and sleeping 10 ms, about half a second of real
        // time, so results from other threads get posted and run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aPickedPhotoGoesBackToItsSource() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final List<MediaItem> picked = new ArrayList<>();
        IPickSource source = new IPickSource() {
            @Override
            public void onSelectionChanged(PickBridge bridge, List<MediaItem> selected) {
                picked.addAll(selected);
            }

            @Override
            public void onPreviewPositionChanged(PreviewBridge bridge, int position) {
            }

            @Override
            public void detachSource(Bridge bridge) {
            }
        };
        PickBridge bridge = new PickBridge();
        bridge.setMode(3).setColumns(4).setSpacing(1).setMaxCount(1).setSource(source);
        // A plain Activity serves as host; launch() queues the PickActivity2 intent on it, and
        // that intent is built next.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        bridge.launch(host);

        PickActivity2 activity = Robolectric.buildActivity(PickActivity2.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The grid shows all three images.
        assertEquals(3, grid.getAdapter().getItemCount());
        // newest first: a.jpg
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        View first = grid.getLayoutManager().findViewByPosition(0);
        first.findViewById(R.id.cover).performClick();
        idle();
        // Confirming hands the one picked item to the source and finishes the picker.
        activity.findViewById(R.id.confirm).performClick();
        idle();

        assertEquals(1, picked.size());
        assertEquals(camera1, picked.get(0).path);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBuildersMaterialTypeKeepsTheRecentPicks() throws Exception {
        // The builder's material type "avatar" matches the entity's, which the picked list below
        // depends on.
        PickManager.PickBuilder builder = new PickManager.PickBuilder();
        builder.materialType = "avatar";
        PickManager.getInstance().setBuilder(builder);
        PickEntity picked = new PickEntity();
        picked.mMaterialTypeId = "avatar";
        picked.mPath = camera1;
        PickManager.getInstance().addRecentEntity(picked);
        assertEquals(List.of(picked), PickManager.getInstance().getPickedEntities());
        // PickManager is a singleton shared by every test, so the builder is cleared after the
        // check.
        PickManager.getInstance().setBuilder(null);
    }
}
