/*
 * Tests the picker's OC-image tab. A PickBridge carrying the OC's id in limitSize starts
 * PickActivity2 from the host. The test switches to the second tab, checks the skins request, taps
 * the first cover and confirms. The pick comes back through the IPickSource callback into
 * `picked`.
 */
package com.synolix.scaffold.pick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.GetSkinsByOcIdReq;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.bridge.Bridge;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PickActivity2's second tab: the OC's own images from the server, one picked and confirmed back
 * to the source.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PickOcImagesJobTest extends SocialTestBase {

    /**
     * JUnit makes a new instance for each test, so this list starts empty each time and fills only
     * from onSelectionChanged.
     */
    private final List<MediaItem> picked = new ArrayList<>();

    /**
     * Of the three callbacks, only onSelectionChanged records anything.
     */
    private final IPickSource source = new IPickSource() {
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

    @Before
    public void grant() {
        // Runs before each test so the picker may read media.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The activity of that class that the app asked to start, wherever it is in the queue. */
    private static <T extends Activity> T startedOf(Class<T> cls) {
        // Each getNextStartedActivity removes one intent from the queue, so intents for other
        // classes are dropped while searching; an AssertionError follows if none matches.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return Robolectric.buildActivity(cls, i).setup().get();
            }
        }
        throw new AssertionError("not started: " + cls);
    }

    @Test
    public void anOcImageIsPickedFromTheSecondTab() throws Exception {
        // the OC's image is its main skin
        OrganicCharacterInfo oc = withImages(signInWithOc(1401, "Mia"), servedImage("skin7.png"), "");
        PickBridge bridge = new PickBridge();
        // the OC goes as limitSize, as the template pages pass it
        bridge.setMode(3).setColumns(4).setSpacing(1).setMaxCount(1).setOriginal(true).setLimitSize(oc.id).setSource(source);
        bridge.launch(host());
        PickActivity2 activity = startedOf(PickActivity2.class);

        activity.findViewById(R.id.tv_oc_title).performClick();
        GetSkinsByOcIdReq req = request("getSkinsByOcId");
        assertEquals(oc.id, req.ocId);
        // The fragment at index 1 is cast to the OC image list, so this relies on the tab order.
        RecyclerView grid = ((FragmentOcImgList) activity.getSupportFragmentManager().getFragments().get(1)).mRecyclerView;
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        // The grid is measured and laid out by hand at 1080×1920 so that findViewByPosition(0)
        // returns a view and not null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.cover).performClick();
        // The main looper is idled so that the tap's selection is handled before confirm is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.confirm).performClick();

        assertEquals(1, picked.size());
        assertEquals(servedImage("skin7.png"), picked.get(0).url);
        assertTrue(activity.isFinishing());
    }
}
