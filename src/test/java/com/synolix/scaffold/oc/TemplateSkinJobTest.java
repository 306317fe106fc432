/*
 * Opens the template editor directly with a one-layer template built in the test. It edits the
 * text layer through the dialog the tap opens, then saves. Saving uploads the rendered picture and
 * posts its URL as the OC's skin. The request is checked for the OC and an upload URL, and no
 * shown toast may carry the failure text.
 */
package com.synolix.scaffold.oc;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.PostSkinReq;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.TemplateEditActivity;
import com.synolix.scaffold.template.TemplateTextEditDialog;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.WidgetConfig;
import com.synolix.scaffold.template.widget.TemplateEditView;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


/**
 * The template editor: a tapped text layer takes the text typed in its dialog, and the saved
 * picture is uploaded and posted as the OC's skin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class TemplateSkinJobTest extends SocialTestBase {

    @Test
    public void aTappedTextLayerTakesTypedTextAndIsSavedAsSkin() throws Exception {
        OrganicCharacterInfo oc = signInWithOc(906, "Ivy");
        // One editable text widget, 200 by 80, with font size 20 in black, so the editor makes a
        // single text layer.
        WidgetConfig text = new WidgetConfig();
        text.type = "text";
        text.ableEdit = true;
        text.con = "nick";
        text.width = 200;
        text.height = 80;
        text.fontSize = 20;
        text.color = "#000000";
        // A 600 by 800 template that holds only that widget.
        TemplateEntity tpl = new TemplateEntity();
        tpl.tplId = 12;
        tpl.type = 1;
        tpl.width = 600;
        tpl.height = 800;
        tpl.content = new ArrayList<>(Arrays.asList(text));
        // The editor reads the template, an empty value map and a from tag from its intent extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class)
                .putExtra("template", tpl).putExtra("valueMap", new HashMap<String, String>()).putExtra("from", "test");
        // visible() attaches the window, so the editor gets laid out and can render.
        TemplateEditActivity page = Robolectric.buildActivity(TemplateEditActivity.class, intent).setup().visible().get();
        waitUntil(() -> ((ViewGroup) ((TemplateEditView) page.findViewById(R.id.template_view)).getChildAt(0)).getChildCount() > 0);
        // The single widget is the first child of the editor's first child group, and it is a
        // TextView.
        TextView layer = (TextView) ((ViewGroup) ((TemplateEditView) page.findViewById(R.id.template_view)).getChildAt(0)).getChildAt(0);

        layer.performClick();
        waitUntil(() -> OcDetailJobTest.find(page.getSupportFragmentManager(), TemplateTextEditDialog.class) != null);
        TemplateTextEditDialog dialog = OcDetailJobTest.find(page.getSupportFragmentManager(), TemplateTextEditDialog.class);
        ((EditText) dialog.getView().findViewById(R.id.name_et)).setText("Hello");
        dialog.getView().findViewById(R.id.submit_tv).performClick();
        // The layer's text changes only once the dialog's submit is handled, so the new text is
        // awaited.
        waitUntil(() -> "Hello".equals(layer.getText().toString()));

        // saving uploads the picture (token from the server), then posts its URL as a skin
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.action_tv).performClick();
        PostSkinReq req = request("postSkin");
        assertEquals(oc.id, req.ocId);
        // The URL is the assert message, so a failing prefix shows what was posted.
        assertTrue(req.url, req.url.startsWith("http://oc-upload."));
        // the upload's progress is no failure: no error is shown on the way
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            assertNotEquals("处理失败", ((TextView) toast.getView()).getText().toString());
        }
    }
}
