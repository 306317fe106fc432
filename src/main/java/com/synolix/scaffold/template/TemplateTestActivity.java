/*
 * Manual test screen for the template edit fragment. initView adds a new fragment with no template
 * set, the switch button passes it a template parsed from an inline JSON document, and the export
 * button asks it to render and toasts the string it returns. Clicks reach the two handlers through
 * TemplateTestActivity_ViewBinding, and activity results are forwarded to the fragment.
 */
package com.synolix.scaffold.template;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.template.entity.TemplateEntity;
import com.synolix.scaffold.template.entity.WidgetConfig;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateTestActivity extends OXBaseActivity {

    @Override
    public void initData(Bundle inState) {

    }

    @Override
    public void initView(View rootView) {
        // A new fragment is created and added on every initView call, with no template until the
        // switch button is pressed.
        editFragment = OXBaseFragment.createFragment(FragmentTemplateEdit.class);
        getSupportFragmentManager().beginTransaction()
            .add(R.id.fragment_container, editFragment).commitAllowingStateLoss();
    }

    /**
     * Bound by the generated view binding, which wraps this handler in a debouncing click
     * listener.
     */
    @OnClick(R.id.tv_export)
    void onClickExport(View view){
        // Shows whatever string the fragment passes back; TemplateEditActivity treats an empty one
        // as a failed render.
        editFragment.requestSaveBitmap(new ACallbackP<String>() {
            @Override
            public void accept(String s) {
                Kits.ToastUtil.show(s);
            }
        });
    }

    @OnClick(R.id.tv_switch)
    void onClickSwitch(View view){
        TemplateEntity template = new TemplateEntity();
        template.tplId = 2000;
        template.width = 3600;
        template.height = 1000;
        template.bgImg = "https://cdn.example/image/test/sample.jpg?x-oss-process=image/resize,h_800,w_800/quality,Q_50/interlace,1";
        template.bgColor = "#74BCFF";
        template.opacity = 0.5f;

        List<WidgetConfig> configList = new ArrayList<>();
        WidgetConfig imageConfig = new WidgetConfig();
        imageConfig.type = "image";
        imageConfig.con = "https://cdn.example/image/test/sample.jpg?x-oss-process=image/resize,h_800,w_800/quality,Q_50/interlace,1";
        imageConfig.height = 400;
        imageConfig.width = 800;
        imageConfig.top = 100;
        imageConfig.left = 0;
        imageConfig.borderRadius = 100;
        imageConfig.bgColor = "#ffa1ce";
        imageConfig.isBokeh = true;
        imageConfig.ableEdit = true;

        WidgetConfig textConfig = new WidgetConfig();
        textConfig.type = "text";
        textConfig.con = "Text Test 2 Text Test 2 Text Test 2 Text Test 2 Text Test 2 Text Test 2 Text Test 2 Text Test 2 ";
        textConfig.fontSize = 30;
        textConfig.height = 100;
        textConfig.width = 400;
        textConfig.top = 400;
        textConfig.left = 1000;
        textConfig.fontBold = true;
        textConfig.color = "#ffa1ce";
        textConfig.ableEdit = true;

        WidgetConfig qrcodeConfig = new WidgetConfig();
        qrcodeConfig.type = "qrcode";
        qrcodeConfig.height = 400;
        qrcodeConfig.width = 400;
        qrcodeConfig.top = 300;
        qrcodeConfig.left = 200;
        qrcodeConfig.borderRadius = 40;
        qrcodeConfig.bgColor = "#ffa1ce";
        qrcodeConfig.ableEdit = false;

        configList.add(imageConfig);
        configList.add(textConfig);
        configList.add(qrcodeConfig);
        template.content = configList;

        // The parsed page is 375 by 812 and holds four components whose compIds match the elements
        // list; all fit inside the page, e.g. the QR code spans left 268 plus width 84, ending at
        // 352, and top 515 plus height 84, ending at 599.
        template = JsonUtils.parseJson("{\n" +
                "    \"elements\": [4, 1, 2, 3],\n" +
                "    \"pageIndex\": 1,\n" +
                "    \"width\": 375,\n" +
                "    \"height\": 812,\n" +
                "    \"bgColor\": \"\",\n" +
                "    \"bgImg\": \"https://res1.eqh5.com/Fil2lZliINU4b6Gdfpzy8HYjjkb6?imageMogr2/auto-orient\",\n" +
                "    \"opacity\": 1,\n" +
                "    \"tplId\": 12300,\n" +
                "    \"content\": [{\n" +
                "        \"compId\": 4,\n" +
                "        \"type\": \"text\",\n" +
                "        \"key\": [],\n" +
                "        \"ableEdit\": true,\n" +
                "        \"con\": \"默认文本12312313\",\n" +
                "        \"top\": 524,\n" +
                "        \"left\": 123,\n" +
                "        \"width\": 200,\n" +
                "        \"height\": 20,\n" +
                "        \"rotate\": 0,\n" +
                "        \"opacity\": 1,\n" +
                "        \"color\": \"#000000\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"borderRadius\": 0,\n" +
                "        \"borderStyle\": \"none\",\n" +
                "        \"borderColor\": \"\",\n" +
                "        \"borderWidth\": 0,\n" +
                "        \"boxShadow\": \"\",\n" +
                "        \"fontFamily\": \"\",\n" +
                "        \"fontSize\": 14,\n" +
                "        \"lineHeight\": 1.5,\n" +
                "        \"textAlign\": \"center\",\n" +
                "        \"textDecoration\": \"none\",\n" +
                "        \"fontBold\": false,\n" +
                "        \"fontStyle\": \"normal\"\n" +
                "    }, {\n" +
                "        \"compId\": 1,\n" +
                "        \"type\": \"text\",\n" +
                "        \"key\": [],\n" +
                "        \"ableEdit\": true,\n" +
                "        \"con\": \"模板测试1\",\n" +
                "        \"top\": 110,\n" +
                "        \"left\": 98,\n" +
                "        \"width\": 200,\n" +
                "        \"height\": 48,\n" +
                "        \"rotate\": 0,\n" +
                "        \"opacity\": 1,\n" +
                "        \"color\": \"#000000\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"borderRadius\": 0,\n" +
                "        \"borderStyle\": \"none\",\n" +
                "        \"borderColor\": \"\",\n" +
                "        \"borderWidth\": 0,\n" +
                "        \"boxShadow\": \"\",\n" +
                "        \"fontFamily\": \"\",\n" +
                "        \"fontSize\": 32,\n" +
                "        \"lineHeight\": 1.5,\n" +
                "        \"textAlign\": \"center\",\n" +
                "        \"textDecoration\": \"none\",\n" +
                "        \"fontBold\": false,\n" +
                "        \"fontStyle\": \"normal\"\n" +
                "    }, {\n" +
                "        \"compId\": 2,\n" +
                "        \"type\": \"text\",\n" +
                "        \"key\": [],\n" +
                "        \"ableEdit\": true,\n" +
                "        \"con\": \"测试测试测试\",\n" +
                "        \"top\": 239,\n" +
                "        \"left\": 58,\n" +
                "        \"width\": 200,\n" +
                "        \"height\": 20,\n" +
                "        \"rotate\": 0,\n" +
                "        \"opacity\": 1,\n" +
                "        \"color\": \"#000000\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"borderRadius\": 0,\n" +
                "        \"borderStyle\": \"none\",\n" +
                "        \"borderColor\": \"\",\n" +
                "        \"borderWidth\": 0,\n" +
                "        \"boxShadow\": \"\",\n" +
                "        \"fontFamily\": \"\",\n" +
                "        \"fontSize\": 14,\n" +
                "        \"lineHeight\": 1.5,\n" +
                "        \"textAlign\": \"center\",\n" +
                "        \"textDecoration\": \"none\",\n" +
                "        \"fontBold\": false,\n" +
                "        \"fontStyle\": \"normal\"\n" +
                "    }, {\n" +
                "        \"compId\": 3,\n" +
                "        \"type\": \"qrcode\",\n" +
                "        \"key\": [],\n" +
                "        \"ableEdit\": false,\n" +
                "        \"top\": 515,\n" +
                "        \"left\": 268,\n" +
                "        \"width\": 84,\n" +
                "        \"height\": 84,\n" +
                "        \"rotate\": 0,\n" +
                "        \"opacity\": 1,\n" +
                "        \"color\": \"\",\n" +
                "        \"bgColor\": \"\",\n" +
                "        \"borderRadius\": 0,\n" +
                "        \"borderStyle\": \"none\",\n" +
                "        \"borderColor\": \"\",\n" +
                "        \"borderWidth\": 0,\n" +
                "        \"boxShadow\": \"\"\n" +
                "    }]\n" +
                "}", TemplateEntity.class);
        // The JSON template is the one handed to the fragment.
        editFragment.setTemplate(template, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_test;
    }

    private FragmentTemplateEdit editFragment;

    /**
     * Results are passed to the fragment, which initView creates before any result can arrive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        editFragment.onActivityResult(requestCode,resultCode,data);
    }

}
