/*
 * Tests the buttons of the OC avatar page. Before each test, a loopback HttpServer is started that
 * answers every path with the same eight bytes and records only the paths requested by OkHttp,
 * which is the save's downloader. After each test the server is stopped. avatar opens
 * MainActivity, waits for the avatar fragment and grants storage, so a button can then be clicked.
 * The save tests compare the gallery row count and the image folder before and after a click. The
 * template test answers the goods list with two owned templates and checks that each save fetches
 * its own cover.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.GetGoodsListRsp;
import com.duowan.oclive.GetUserTrendsReq;
import com.duowan.oclive.GoodsInfo;
import com.duowan.oclive.ItemInfo;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.TemplateInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.sun.net.httpserver.HttpServer;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.ox.utils.PathUtil;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.imagebook.FragmentOcTemplateList;
import com.synolix.scaffold.imagebook.OcTemplateDialog;
import com.synolix.scaffold.trend.OcTrendActivity;
import com.synolix.scaffold.trend.SocialTestBase;
import com.synolix.scaffold.worldview.MyWorldViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The avatar page's buttons: save downloads the OC's image into the app's image folder and the
 * gallery, decorate opens the template sheet (where each template saves its own original), trend
 * and world view open their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AvatarJobTest extends SocialTestBase {
    /**
     * Eight bytes sent as every response body; a complete save writes exactly this many bytes.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
    private HttpServer images;
    /**
     * The server thread adds paths while the test thread reads them, so a copy-on-write list is
     * used.
     */
    private final List<String> fetched = new CopyOnWriteArrayList<>();

    @Before
    public void startImages() throws Exception {
        // Port 0 lets the system pick a free loopback port, which image() reads back.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", ex -> {
            // the save's downloader (OkHttp); the page shows its images through Glide
            if (String.valueOf(ex.getRequestHeaders().getFirst("User-Agent")).startsWith("okhttp")) {
                fetched.add(ex.getRequestURI().getPath());
            }
            // "/broken" promises more bytes than it sends
            ex.sendResponseHeaders(200, ex.getRequestURI().getPath().startsWith("/broken") ? 100 : PNG.length);
            ex.getResponseBody().write(PNG);
            // Closing ends the exchange after the eight bytes.
            ex.close();
        });
        images.start();
    }

    @After
    public void stopImages() {
        images.stop(0);
    }

    private String image(String name) {
        return "http://127.0.0.1:" + images.getAddress().getPort() + name;
    }

    private FragmentOCAvatar avatar(OrganicCharacterInfo oc) throws InterruptedException {
        // A new MainActivity is built for each call, and the avatar fragment is looked up inside
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class) != null);
        // Storage is granted before any button is clicked, since the save writes to a folder and
        // to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return OcDetailJobTest.find(main.getSupportFragmentManager(), FragmentOCAvatar.class);
    }

    @Test
    public void saveKeepsTheWatermarkedImageInTheImageFolderAndGallery() throws Exception {
        // The OC is given both an original and a watermarked image, and the save must fetch only
        // the watermarked one.
        OrganicCharacterInfo oc = withImages(signInWithOc(921, "Wen"), image("/orig.png"), image("/water.png"));
        FragmentOCAvatar avatar = avatar(oc);
        // Gallery rows are counted before the click, so that a new row can be detected.
        int rows = galleryRows();

        avatar.getView().findViewById(R.id.btn_save).performClick();
        // The latest dialog is the loading dialog that the click opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> galleryRows() > rows);
        // The loading dialog stays up until the gallery row has been written.
        waitUntil(() -> !loading.isShowing());
        assertEquals(List.of("/water.png"), fetched);
        // PathUtil's "Image" folder must hold exactly one .png, and it must be whole: its length
        // equals the served bytes.
        File[] saved = new File(PathUtil.getPath("Image", false)).listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, saved.length);
        assertEquals(PNG.length, saved[0].length());
    }

    @Test
    public void withoutAWatermarkTheOriginalIsFetchedAndAFailedDownloadClosesTheDialog() throws Exception {
        // With an empty watermark URL the original is fetched, and it points at the truncated
        // path.
        OrganicCharacterInfo oc = withImages(signInWithOc(922, "Ro"), image("/broken.png"), "");
        FragmentOCAvatar avatar = avatar(oc);
        int rows = galleryRows();

        avatar.getView().findViewById(R.id.btn_save).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The failed download must still close the loading dialog.
        waitUntil(() -> !loading.isShowing());
        assertEquals(List.of("/broken.png"), fetched);
        // A failed download adds no gallery row.
        assertEquals(rows, galleryRows());
    }

    @Test
    public void decorateOpensTheTemplateSheet() throws Exception {
        FragmentOCAvatar avatar = avatar(signInWithOc(923, "Dee"));
        // the goods categories are the server's (its data file): one of OC templates
        avatar.getView().findViewById(R.id.decorate).performClick();
        waitUntil(() -> OcDetailJobTest.find(avatar.getActivity().getSupportFragmentManager(), OcTemplateDialog.class) != null);
        OcTemplateDialog sheet = OcDetailJobTest.find(avatar.getActivity().getSupportFragmentManager(), OcTemplateDialog.class);
        XTabLayout tabs = sheet.getView().findViewById(R.id.tab_layout);
        // The server's goods categories produce three tabs.
        waitUntil(() -> tabs.getTabCount() == 3);
        // 精选 → 已拥有 → 精选: the category's page beside the picks comes back
        for (int tab : new int[]{0, 1}) {
            tabs.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Two list fragments with views must remain after the switches, so the category page
        // beside the picks is restored.
        assertEquals(2, sheet.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentOcTemplateList && f.getView() != null).count());
    }

    @Test
    public void eachTemplatesSaveKeepsItsOwnOriginal() throws Exception {
        // Every category answer is replaced by two owned goods (hasOwned 1) of itemType 4, whose
        // covers point at the local server.
        answer("getGoodsListByCategory", rsp -> {
            ((GetGoodsListRsp) rsp).list = new ArrayList<>();
            for (String name : new String[]{"/first.png", "/second.png"}) {
                UserGoodsInfo goods = new UserGoodsInfo();
                goods.hasOwned = 1;
                goods.goodsInfo = new GoodsInfo();
                goods.goodsInfo.flagUrl = new MiniImageInfo();
                goods.goodsInfo.itemInfo = new ItemInfo();
                goods.goodsInfo.itemInfo.itemType = 4;
                goods.goodsInfo.itemInfo.templateInfo = new TemplateInfo();
                goods.goodsInfo.itemInfo.templateInfo.coverImgUrl = new MiniImageInfo(image(name), 1, 1);
                ((GetGoodsListRsp) rsp).list.add(goods);
            }
        });
        FragmentOCAvatar avatar = avatar(signInWithOc(926, "Vi"));
        // The list is added directly over the activity content, so its rows can be tapped without
        // opening the sheet.
        FragmentOcTemplateList templates = new FragmentOcTemplateList(5, "test");
        avatar.getActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, templates).commitNow();
        RecyclerView list = templates.getView().findViewById(R.id.recycler_view);
        // Position 1 being bound means both template rows exist.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // the first template's original, then the second's
        for (int i = 0; i < 2; i++) {
            // The row count is re-read on each pass, so each save must add its own gallery row.
            int rows = galleryRows();
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_use).performClick();
            waitUntil(() -> galleryRows() > rows);
        }
        // The covers were fetched in tap order, one per template, with no repeats.
        assertEquals(List.of("/first.png", "/second.png"), fetched);
    }

    @Test
    public void trendAndWorldViewOpenTheirPages() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(924, "Tam");
        FragmentOCAvatar avatar = avatar(oc);

        avatar.getView().findViewById(R.id.trend).performClick();
        started(OcTrendActivity.class);
        // The trend page requests the trends of this OC.
        GetUserTrendsReq req = request("getUserTrends");
        assertEquals(oc.id, req.ocId);

        avatar.getView().findViewById(R.id.world_view).performClick();
        started(MyWorldViewActivity.class);
    }
}
