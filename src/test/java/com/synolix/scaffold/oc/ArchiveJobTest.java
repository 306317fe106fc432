package com.synolix.scaffold.oc;

import android.content.Intent;
import android.widget.EditText;

import com.duowan.oclive.ArchiveAttributeInfo;
import com.duowan.oclive.ArchiveGroupInfo;
import com.duowan.oclive.GetArchivesByOCRsp;
import com.duowan.oclive.UpdateArchivesByOCReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.archives.FillArchiveTemplateActivity;
import com.synolix.scaffold.trend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * Archives: the form lists the OC's archive fields by group, and a typed value is saved to the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ArchiveJobTest extends SocialTestBase {

    @Test
    public void aTypedArchiveFieldIsSaved() throws Exception {
        signInWithOc(905, "Rue");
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillArchiveTemplateActivity.class);
        FillArchiveTemplateActivity page = Robolectric.buildActivity(FillArchiveTemplateActivity.class, intent).setup().get();
        waitUntil(() -> page.findViewById(R.id.input) != null);
        ((EditText) page.findViewById(R.id.input)).setText("Never give up");
        page.findViewById(R.id.action_tv).performClick();

        UpdateArchivesByOCReq req = request("updateArchivesByOC");
        assertEquals(905, req.ocId);
        assertEquals("Never give up", req.attributes.get("motto"));
        waitUntil(page::isFinishing);
    }
}
