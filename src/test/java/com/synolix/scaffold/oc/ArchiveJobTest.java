package com.synolix.scaffold.oc;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.ArchiveCardInfo;
import com.duowan.oclive.ArchiveGroupInfo;
import com.duowan.oclive.GetArchivesByOCRsp;
import com.duowan.oclive.GetGoodsListRsp;
import com.duowan.oclive.GoodsInfo;
import com.duowan.oclive.ItemInfo;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostArchiveCardReq;
import com.duowan.oclive.TemplateInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.duowan.oclive.UpdateArchivesByOCReq;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.archives.ArchivePreviewActivity;
import com.synolix.scaffold.archives.ArchiveTemplateActivity;
import com.synolix.scaffold.archives.FillArchiveTemplateActivity;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Archives: a card template is picked, the form lists its archive fields by group, a typed value
 * is saved to the server, and the previewed card is uploaded, posted and listed in the OC's card tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class ArchiveJobTest extends SocialTestBase {

    @Test
    public void aPickedTemplateIsFilledAndItsCardPosted() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(905, "Rue");
        answer("getArchivesByOC", rsp -> {
            ArchiveGroupInfo group = new ArchiveGroupInfo();
            group.groupName = "Basics";
            ArchiveAttributeInfo attr = new ArchiveAttributeInfo();
            attr.fieldKey = "motto";
            attr.fieldName = "Motto";
            attr.styleType = "text";
            attr.maxData = 20;
            attr.groupInfo = group;
            ((GetArchivesByOCRsp) rsp).attributeInfos = new HashMap<>();
            ((GetArchivesByOCRsp) rsp).attributeInfos.put("motto", attr);
            ((GetArchivesByOCRsp) rsp).groupInfos = new ArrayList<>();
            ((GetArchivesByOCRsp) rsp).groupInfos.add(group);
        });
        answer("getRecomGoodsList", rsp -> ((GetGoodsListRsp) rsp).list = new ArrayList<>(Arrays.asList(template())));
        host().startActivity(new Intent(RuntimeEnvironment.getApplication(), ArchiveTemplateActivity.class));
        ArchiveTemplateActivity templates = started(ArchiveTemplateActivity.class);
        request("getRecomGoodsList");
        waitUntil(() -> {
            templates.findViewById(R.id.action_tv).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        FillArchiveTemplateActivity page = started(FillArchiveTemplateActivity.class);
        waitUntil(() -> page.findViewById(R.id.input) != null);
        ((EditText) page.findViewById(R.id.input)).setText("Never give up");
        page.findViewById(R.id.action_tv).performClick();

        UpdateArchivesByOCReq req = request("updateArchivesByOC");
        assertEquals(oc.id, req.ocId);
        assertEquals("Never give up", req.attributes.get("motto"));

        // the preview renders the card, uploads it and posts its URL after the post check
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ArchivePreviewActivity preview = started(ArchivePreviewActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preview.findViewById(R.id.action_tv).performClick();
        PostArchiveCardReq post = request("postArchiveCard");
        assertEquals(oc.id, post.ocId);
        assertEquals(31, post.templateId);
        assertTrue(post.imgUrl, post.imgUrl.startsWith("http://oc-upload."));
        // the card is in the OC's card tab
        RecyclerView grid = ArchiveShareJobTest.gridOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(post.imgUrl, ((ArchiveCardInfo) ((MultiStyleAdapter) grid.getAdapter()).getData().get(2).data).imgInfo.url);
    }

    /** A free archive card template with one field, as the goods list serves it. */
    private static UserGoodsInfo template() {
        UserGoodsInfo goods = new UserGoodsInfo();
        goods.goodsInfo = new GoodsInfo();
        goods.goodsInfo.id = 8;
        goods.goodsInfo.itemInfo = new ItemInfo();
        goods.goodsInfo.itemInfo.templateInfo = new TemplateInfo();
        goods.goodsInfo.itemInfo.templateInfo.id = 31;
        goods.goodsInfo.itemInfo.templateInfo.templateJson = "{\"tplId\":31,\"type\":1,\"width\":600,\"height\":800,"
                + "\"content\":[{\"type\":\"text\",\"key\":[\"motto\"],\"width\":300,\"height\":80,\"fontSize\":20,\"color\":\"#000000\"}]}";
        goods.goodsInfo.coverImgUrl = new MiniImageInfo();
        goods.goodsInfo.iconUrl = new MiniImageInfo();
        goods.goodsInfo.flagUrl = new MiniImageInfo();
        return goods;
    }
}
