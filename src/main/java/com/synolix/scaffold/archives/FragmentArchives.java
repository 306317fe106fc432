/*
 * Shows and edits the archive of the character that OcManager reports as current. The archive is
 * split into five tabbed sections, and the field values live in ArchivesInputView and
 * ArchivesGradeView maps keyed by Chinese labels. loadArchiveInfo copies the character's top-level
 * fields and the JSON in extInfo into those maps and sets the gender radio group. saveArchive
 * reads the maps back and sends an update request with the extended fields re-serialized into
 * extInfo; on a 200 response it writes the same values into the cached character and posts
 * OC_ARCHIVE_UPDATED. Loads run when the fragment is shown, made visible or sent
 * OC_ARCHIVE_REFRESH, and saves run from the save button and silently on hide.
 */
package com.synolix.scaffold.archives;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UpdateOrganicCharacterReq;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.Api;
import com.synolix.scaffold.archives.entity.OcExtInfoEntity;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.ui.archive.ArchivesGradeView;
import com.synolix.scaffold.ui.archive.ArchivesInputView;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 档案界面
 */
public class FragmentArchives extends OXBaseFragment implements View.OnClickListener {
    /**
     * Tab labels of the menu; highlightTab restyles all five at once, and switchTab maps each one
     * to a single section layout by its id.
     */
    @BindView(R.id.tv_basic_info)
    TextView basicInfoTv;
    @BindView(R.id.tv_personal_experience)
    TextView personalExperienceTv;
    @BindView(R.id.tv_mental_world)
    TextView mentalWorldTv;
    @BindView(R.id.tv_physical_features)
    TextView physicalFeaturesTv;
    @BindView(R.id.tv_world_view)
    TextView worldViewTv;
    @BindView(R.id.menu)
    LinearLayout menuLayout;

    /**
     * Section containers; each switchTab case leaves exactly one of these five visible and the
     * other four gone.
     */
    @BindView(R.id.basic_layout)
    View basicLayout;
    @BindView(R.id.physical_features_layout)
    View physicalLayout;
    @BindView(R.id.personal_experience_layout)
    View personalLayout;
    @BindView(R.id.world_view_layout)
    View worldViewLayout;
    @BindView(R.id.mental_world_layout)
    View mentalWorldLayout;
    @BindView(R.id.btn_archive_share)
    View mBtnShare;
    @BindView(R.id.btn_archive_save)
    View mBtnSave;

    /**
     * The checked button and the gender field are kept in step both ways: the listener in initView
     * writes gender, and loadArchiveInfo checks the button matching gender.
     */
    @BindView(R.id.gender_radio)
    RadioGroup mGenderRadioGroup;
    @BindView(R.id.radio_male)
    RadioButton mMaleRadio;
    @BindView(R.id.radio_female)
    RadioButton mFemaleRadio;
    @BindView(R.id.radio_other)
    RadioButton mOtherRadio;

    // 0 未设置； 1男；2女； 3其他
    int gender;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_archives;
    }

    /**
     * Each show refills every field from the cached current character, so the screen matches what
     * the cache holds.
     */
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        loadArchiveInfo();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // When hidden, edits are saved without a success toast and the keyboard is closed. When
        // visible again, the fields are reloaded, so edits that were never saved are replaced.
        if (!isVisibleToUser) {
            saveArchive(false);
            Kits.KeyBoard.hideSoftInput(getActivity());
        } else {
            loadArchiveInfo();
        }
    }

    public boolean hasStatusBarPadding() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        basicInfoTv.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

        // One listener serves every child of menuLayout; switchTab picks the section by the
        // clicked view's id, and children whose id matches no tab do nothing.
        View.OnClickListener menuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(v);
            }
        };

        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            View child = menuLayout.getChildAt(i);
            child.setOnClickListener(menuClickListener);
        }

        // Only the tab styling is set here; section visibility is not touched, so the sections
        // start as the layout declares them.
        highlightTab(basicInfoTv);

        // The male button is checked before the listener is attached, so this first check leaves
        // gender at its default 0 until loadArchiveInfo assigns it.
        mGenderRadioGroup.check(R.id.radio_male);
        mGenderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than male or female, including the other button, maps to 3, so once
                // the listener has fired gender is never 0.
                if (checkedId == mMaleRadio.getId()) {
                    gender = 1;
                } else if (checkedId == mFemaleRadio.getId()) {
                    gender = 2;
                } else {
                    gender = 3;
                }
            }
        });
    }

    /**
     * Each case highlights one tab and shows its section while hiding the other four; the default
     * case changes neither styling nor visibility.
     */
    private void switchTab(View clickView) {
        switch (clickView.getId()) {
            case R.id.tv_basic_info:
                highlightTab(basicInfoTv);
                basicLayout.setVisibility(View.VISIBLE);
                physicalLayout.setVisibility(View.GONE);
                mentalWorldLayout.setVisibility(View.GONE);
                worldViewLayout.setVisibility(View.GONE);
                personalLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_mental_world:
                highlightTab(mentalWorldTv);
                basicLayout.setVisibility(View.GONE);
                physicalLayout.setVisibility(View.GONE);
                mentalWorldLayout.setVisibility(View.VISIBLE);
                personalLayout.setVisibility(View.GONE);
                worldViewLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_personal_experience:
                highlightTab(personalExperienceTv);
                basicLayout.setVisibility(View.GONE);
                physicalLayout.setVisibility(View.GONE);
                mentalWorldLayout.setVisibility(View.GONE);
                personalLayout.setVisibility(View.VISIBLE);
                worldViewLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_physical_features:
                highlightTab(physicalFeaturesTv);
                basicLayout.setVisibility(View.GONE);
                physicalLayout.setVisibility(View.VISIBLE);
                mentalWorldLayout.setVisibility(View.GONE);
                personalLayout.setVisibility(View.GONE);
                worldViewLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_world_view:
                highlightTab(worldViewTv);
                basicLayout.setVisibility(View.GONE);
                physicalLayout.setVisibility(View.GONE);
                mentalWorldLayout.setVisibility(View.GONE);
                personalLayout.setVisibility(View.GONE);
                worldViewLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the save and share buttons match no case and are ignored.
        switch (v.getId()) {
            case R.id.btn_archive_save:
                saveArchive(true);
                break;
            case R.id.btn_archive_share:
                // Adds the gender label under the same key that loadArchiveInfo uses, with any
                // value other than 1 or 2 labelled 其他, before opening the share screen for the
                // current character.
                Map<String, String> inputMap = ArchivesInputView.getInputTextMap();
                if (gender == 1) {
                    inputMap.put("性别", "男");
                } else if (gender == 2) {
                    inputMap.put("性别", "女");
                } else {
                    inputMap.put("性别", "其他");
                }
                OcArchiveShareActivity.start(getActivity(), OcManager.getInstance().getCurrentOc());
                break;
        }
    }

    /**
     * Leaves every field unchanged when there is no current character. Otherwise it builds two
     * fresh maps and hands them to the input and grade views, so the maps passed on hold only the
     * keys put here.
     */
    private void loadArchiveInfo() {
        OrganicCharacterInfo info = OcManager.getInstance().getCurrentOc();
        if (info == null) {
            return;
        }

        HashMap<String, String> inputMap = new HashMap<>();
        HashMap<String, String> gradeMap = new HashMap<>();

        inputMap.put("生日", info.birthday);
        inputMap.put("年龄", info.age);
        inputMap.put("身高", info.height);
        inputMap.put("姓名", info.nickName);
        inputMap.put("体重", info.weight);
        inputMap.put("婚姻", info.marriage);
        inputMap.put("身世经历", info.lifeExperience);
        inputMap.put("星座", info.constellation);
        inputMap.put("一句话简介", info.content);
        inputMap.put("性格特征", info.personality);
        inputMap.put("世界观", info.worldView);
        inputMap.put("风格", info.style);
        inputMap.put("性取向", info.sexual);
        // Taken from the character before the radio is updated below; 0 or any value outside 1 and
        // 2 gets the label 其他.
        gender = info.sex;
        if (gender == 1) {
            inputMap.put("性别", "男");
        } else if (gender == 2) {
            inputMap.put("性别", "女");
        } else {
            inputMap.put("性别", "其他");
        }

        // extInfo 中保存的扩展档案字段
        if (!Kits.Empty.isEmpty(info.extInfo)) {
            OcExtInfoEntity ext = Kits.GsonUtil.fromJson(info.extInfo, OcExtInfoEntity.class);
            if (ext != null) {
                inputMap.put("风格", ext.style);
                inputMap.put("星座", ext.constellation);
                inputMap.put("最大优点", ext.advantage);
                inputMap.put("经典语录", ext.classicQuotations);
                inputMap.put("种族", ext.race);
                inputMap.put("瞳色", ext.pupilColor);
                inputMap.put("肤色", ext.skinColour);
                inputMap.put("肤质", ext.skinType);
                inputMap.put("身材", ext.figure);
                inputMap.put("发色", ext.hairColor);
                inputMap.put("发长和发质", ext.hair);
                inputMap.put("其他特征", ext.otherFeatures);
                inputMap.put("需要", ext.need);
                inputMap.put("默认表情", ext.expression);
                inputMap.put("死亡时间", ext.deathTime);
                inputMap.put("死因", ext.deathReason);
                inputMap.put("妈咪姓名", ext.mommyName);
                inputMap.put("最喜欢的", ext.like);
                inputMap.put("最讨厌的", ext.hate);
                inputMap.put("最害怕的", ext.fear);
                inputMap.put("最担忧的", ext.worry);
                inputMap.put("最大缺点", ext.shortcoming);
                inputMap.put("病症", ext.disease);

                gradeMap.put("疯狂", ext.mentality);
                gradeMap.put("迟钝", ext.reaction);
                gradeMap.put("慵懒", ext.diligent);
                gradeMap.put("无趣", ext.humor);
                gradeMap.put("学渣", ext.learning);
                gradeMap.put("正经", ext.doubi);
                gradeMap.put("感性", ext.reason);
                gradeMap.put("谦虚", ext.arrogant);
                gradeMap.put("邪恶", ext.kindhearted);
                gradeMap.put("软弱", ext.firm);
                gradeMap.put("濒死", ext.healthy);
            }
        }

        ArchivesInputView.setInputTextMap(inputMap);
        ArchivesGradeView.setGradeMap(gradeMap);

        // Checking a button other than the current one fires the listener from initView, which
        // recomputes gender from the button; for an unset 0 this can turn gender into 3.
        if (gender == 1) {
            mGenderRadioGroup.check(R.id.radio_male);
        } else if(gender == 2) {
            mGenderRadioGroup.check(R.id.radio_female);
        } else {
            mGenderRadioGroup.check(R.id.radio_other);
        }
    }

    /**
     * needToast is false for the silent save on hide and true for the save button; it gates only
     * the success toast, as a failed save leaves the edits unsaved. Returns early
     * when there is no current character.
     */
    private void saveArchive(final boolean needToast) {
        // The character object is captured here so the success callback updates this same cached
        // instance in place.
        final OrganicCharacterInfo info = OcManager.getInstance().getCurrentOc();
        if (info == null) {
            return;
        }

        UpdateOrganicCharacterReq req = new UpdateOrganicCharacterReq();
        final Map<String, String> inputMap = ArchivesInputView.getInputTextMap();
        Map<String, String> gradeMap = ArchivesGradeView.getGradeMap();

        // Top-level fields come from the input map by the keys loadArchiveInfo fills; a key
        // missing from the map gives null in the request.
        req.birthday = inputMap.get("生日");
        req.age = inputMap.get("年龄");
        req.height = inputMap.get("身高");
        req.nickName = inputMap.get("姓名");
        req.weight = inputMap.get("体重");
        req.marriage = inputMap.get("婚姻");
        req.lifeExperience = inputMap.get("身世经历");
        req.constellation = inputMap.get("星座");
        req.content = inputMap.get("一句话简介");
        req.personality = inputMap.get("性格特征");
        req.worldView = inputMap.get("世界观");
        req.style = inputMap.get("风格");
        req.sexual = inputMap.get("性取向");
        req.sex = gender;

        OcExtInfoEntity extInfo = new OcExtInfoEntity();
        // Style and constellation go both into the request and into the extended entity, matching
        // loadArchiveInfo, which prefers the extended copies when extInfo parses.
        extInfo.style = inputMap.get("风格");
        extInfo.constellation = inputMap.get("星座");
        extInfo.advantage = inputMap.get("最大优点");
        extInfo.classicQuotations = inputMap.get("经典语录");
        extInfo.race = inputMap.get("种族");
        extInfo.pupilColor = inputMap.get("瞳色");
        extInfo.skinColour = inputMap.get("肤色");
        extInfo.skinType = inputMap.get("肤质");
        extInfo.figure = inputMap.get("身材");
        extInfo.hairColor = inputMap.get("发色");
        extInfo.hair = inputMap.get("发长和发质");
        extInfo.otherFeatures = inputMap.get("其他特征");
        extInfo.need = inputMap.get("需要");
        extInfo.expression = inputMap.get("默认表情");
        extInfo.deathTime = inputMap.get("死亡时间");
        extInfo.deathReason = inputMap.get("死因");
        extInfo.mommyName = inputMap.get("妈咪姓名");
        extInfo.like = inputMap.get("最喜欢的");
        extInfo.hate = inputMap.get("最讨厌的");
        extInfo.fear = inputMap.get("最害怕的");
        extInfo.worry = inputMap.get("最担忧的");
        extInfo.shortcoming = inputMap.get("最大缺点");
        extInfo.disease = inputMap.get("病症");

        // Grade values are read by the same keys loadArchiveInfo used to fill the grade map from
        // these extended fields.
        extInfo.mentality = gradeMap.get("疯狂");
        extInfo.reaction = gradeMap.get("迟钝");
        extInfo.diligent = gradeMap.get("慵懒");
        extInfo.humor = gradeMap.get("无趣");
        extInfo.learning = gradeMap.get("学渣");
        extInfo.doubi = gradeMap.get("正经");
        extInfo.reason = gradeMap.get("感性");
        extInfo.arrogant = gradeMap.get("谦虚");
        extInfo.kindhearted = gradeMap.get("邪恶");
        extInfo.firm = gradeMap.get("软弱");
        extInfo.healthy = gradeMap.get("濒死");

        // Serialized once: the same string is sent in the request and, on success, stored as the
        // cached extInfo, so a later load parses exactly what was sent.
        final String extInfoJson = req.extInfo = Kits.GsonUtil.toJson(extInfo);

        // The update targets the id OcManager reports at send time; applySchedulers wraps the call
        // together with this fragment, the first consumer handles any response and the second any
        // error.
        RxThreadUtil.applySchedulers(Api.updateOrganicCharacter(OcManager.getInstance().getCurrentOcId(), req), this).subscribe(new Consumer<BaseRsp>() {
            @Override
            public void accept(BaseRsp baseRsp) throws Exception {
                // The cached character is updated only on code 200. Any other code, and any error,
                // leaves it unchanged and shows that the save failed.
                if (baseRsp.code == 200) {
                    // Mirrors the request fields onto the cached character, reading the captured
                    // input map again rather than the request object.
                    info.extInfo = extInfoJson;
                    info.birthday = inputMap.get("生日");
                    info.age = inputMap.get("年龄");
                    info.height = inputMap.get("身高");
                    info.nickName = inputMap.get("姓名");
                    info.weight = inputMap.get("体重");
                    info.marriage = inputMap.get("婚姻");
                    info.lifeExperience = inputMap.get("身世经历");
                    info.constellation = inputMap.get("星座");
                    info.content = inputMap.get("一句话简介");
                    info.personality = inputMap.get("性格特征");
                    info.worldView = inputMap.get("世界观");
                    info.style = inputMap.get("风格");
                    info.sexual = inputMap.get("性取向");
                    info.sex = gender;
                    if (needToast) {
                        Kits.ToastUtil.showToast("保存成功");
                    }

                    // Posted after the cache update and carrying the character's id, so a
                    // subscriber that reads the cached character sees the new values.
                    BusFactory.getBus().post(OXEvent.builder().build(EventConstant.OC_ARCHIVE_UPDATED, info.id));
                } else {
                    Kits.ToastUtil.showToast("保存失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Kits.ToastUtil.showToast("保存失败");
            }
        });
    }

    /**
     * Resets all five tabs to the inactive background and text color, then styles only the given
     * view as active; passing a view that is not one of the five leaves none of them highlighted.
     */
    private void highlightTab(TextView tabTv) {
        basicInfoTv.setBackgroundResource(R.color.color_f6f7fb);
        basicInfoTv.setTextColor(Kits.Res.getColor(R.color.color_b0b3bf));

        personalExperienceTv.setBackgroundResource(R.color.color_f6f7fb);
        personalExperienceTv.setTextColor(Kits.Res.getColor(R.color.color_b0b3bf));

        mentalWorldTv.setBackgroundResource(R.color.color_f6f7fb);
        mentalWorldTv.setTextColor(Kits.Res.getColor(R.color.color_b0b3bf));

        physicalFeaturesTv.setBackgroundResource(R.color.color_f6f7fb);
        physicalFeaturesTv.setTextColor(Kits.Res.getColor(R.color.color_b0b3bf));

        worldViewTv.setBackgroundResource(R.color.color_f6f7fb);
        worldViewTv.setTextColor(Kits.Res.getColor(R.color.color_b0b3bf));

        tabTv.setBackgroundResource(R.color.white);
        tabTv.setTextColor(Kits.Res.getColor(R.color.black));
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly; every key other than
     * OC_ARCHIVE_REFRESH is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent oxEvent) {
        if (oxEvent.getKey() == EventConstant.OC_ARCHIVE_REFRESH) {
            loadArchiveInfo();
        }
    }
}
