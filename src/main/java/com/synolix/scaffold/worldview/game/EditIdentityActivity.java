/*
 * Edits the game settings of one identity in a zone, across three tabs: a capability name with
 * titles per level, titles per skill level, and achievement titles. initData asks the presenter to
 * load settings, and showSettings fills the capability and skill tabs with GradeItemView rows and
 * the achievement tab through a RecyclerViewHelper. The presenter's three level maps are the
 * shared state. Row creation, row deletion, dialog edits and achievement text watchers write into
 * them directly. The save action only adds the trimmed capability name before the presenter posts
 * everything. The ids read in handleIntent are copied into the presenter by getPresenter, so they
 * must be set by then.
 */
package com.synolix.scaffold.worldview.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.oclive.AchievementLevelInfo;
import com.duowan.oclive.CapabilityLevelInfo;
import com.duowan.oclive.GetZoneGameSettingRsp;
import com.duowan.oclive.SkillLevelInfo;
import com.synolix.ox.ui.OXBaseActivity;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;

import java.util.List;
import java.util.Map;

public class EditIdentityActivity extends OXBaseActivity<EditIdentityPresenter> implements View.OnClickListener {

    @BindView(R.id.ability_layout)
    ScrollView abilityLayout;
    @BindView(R.id.skill_layout)
    ScrollView skillLayout;
    @BindView(R.id.achievement_layout)
    ConstraintLayout achievementLayout;
    @BindView(R.id.ability_name)
    EditText abilityNameEt;
    @BindView(R.id.name_num)
    TextView nameNumTv;
    @BindView(R.id.skill_tab)
    TextView skillTab;
    @BindView(R.id.achievement_tab)
    TextView achievementTab;
    @BindView(R.id.ability_tab)
    TextView abilityTab;
    @BindView(R.id.add_ability)
    TextView addAbilityTv;
    @BindView(R.id.grade_layout)
    LinearLayout abilityGradeLayout;
    @BindView(R.id.grade_skill_layout)
    LinearLayout gradeSkillLayout;
    @BindView(R.id.add_skill)
    TextView addSkillTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Holds the achievement rows pushed in by showSettings; the item decoration reads its size to
     * find the last row.
     */
    private RecyclerViewHelper<AchievementLevelInfo> achievementHelper;

    /**
     * The three ids come from the intent extras and are 0 when an extra is absent.
     */
    private long ocId;
    private long zoneId;
    private long identityId;

    /**
     * Builds an explicit intent whose extra keys must match the ones handleIntent reads back.
     */
    public static void start(Context context, long ocId, long zoneId, long identityId) {
        Intent intent = new Intent();
        intent.setClass(context, EditIdentityActivity.class);
        intent.putExtra("ocId", ocId);
        intent.putExtra("zoneId", zoneId);
        intent.putExtra("identityId", identityId);
        context.startActivity(intent);
    }

    /**
     * Index 0 is the ability tab, 1 the skill tab and 2 the achievement tab; any other index
     * deselects and hides all three. Panels use INVISIBLE, not GONE, so they keep their layout
     * space. The keyboard is hidden first so an EditText in a panel being hidden does not keep it
     * open.
     */
    private void selectTab(int idx) {
        Kits.KeyBoard.hideSoftInput(this);
        abilityTab.setSelected(idx == 0);
        skillTab.setSelected(idx == 1);
        achievementTab.setSelected(idx == 2);

        abilityLayout.setVisibility(idx == 0 ? View.VISIBLE : View.INVISIBLE);
        skillLayout.setVisibility(idx == 1 ? View.VISIBLE : View.INVISIBLE);
        achievementLayout.setVisibility(idx == 2 ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public EditIdentityPresenter getPresenter() {
        // Builds a new presenter from whatever ids are current at the time of the call.
        return new EditIdentityPresenter(ocId, zoneId, identityId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_identity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loading is asynchronous; showSettings runs only on a successful response.
        presenter().loadSettings();
    }

    /**
     * Rows are appended to the layouts. Each addGradeItem call also puts level to name into the
     * matching presenter map, so both maps start as a copy of the server data. The achievement
     * list is handed to the helper as page 1.
     */
    public void showSettings(GetZoneGameSettingRsp rsp) {
        abilityNameEt.setText(rsp.getCapabilityName());
        for (CapabilityLevelInfo info : rsp.getCapabilityLevels()) {
            addGradeItem(0, info.getLevel(), info.name, abilityGradeLayout, presenter().getCapabilityLevels());
        }
        for (SkillLevelInfo info : rsp.getSkillLevels()) {
            addGradeItem(1, info.level, info.name, gradeSkillLayout, presenter().getSkillLevels());
        }
        achievementHelper.setData(1, rsp.getAchievementLevels());
    }

    @Override
    public void initView(View view) {
        skillTab.setOnClickListener(this);
        abilityTab.setOnClickListener(this);
        achievementTab.setOnClickListener(this);
        addAbilityTv.setOnClickListener(this);
        addSkillTv.setOnClickListener(this);
        // The ability tab is shown first, before the achievement list is set up.
        selectTab(0);
        (achievementHelper = new RecyclerViewHelper<AchievementLevelInfo>() {
            @Override
            public void fetchData(int page, IDataLoadedListener<AchievementLevelInfo> l) {
            }

            @Override
            public void bindItem(OXBaseViewHolder holder, int position, List<Object> payloads) {
                AchievementLevelInfo achievement = getData().get(position);
                holder.setText(R.id.achievement_desc, "成就" + (position + 1) +
                        "：角色在世界观内使用技能" + achievement.getCount() + "次");
                EditText editText = (EditText) holder.findView(R.id.achievement_et);
                // Recycled holders keep the watcher from their previous position, stored as a tag
                // keyed by the EditText's id. Removing it stops old watchers from writing text
                // under another row's level.
                Object oldWatcher = editText.getTag(R.id.achievement_et);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The map is keyed by the achievement's level and stores trimmed text,
                        // while the counter shows the untrimmed length. For example, " ab " stores
                        // "ab" but shows 4/4.
                        EditIdentityActivity.this.presenter().getAchievementLevels()
                                .put(achievement.level, s.toString().trim());
                        holder.setText(R.id.achievement_content_num, s.toString().length() + "/4");
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.achievement_et, watcher);
                // The watcher is attached before the name is set, so if holder.setText sets the
                // EditText's text, the initial name is also recorded in the map.
                holder.setText(R.id.achievement_et, achievement.getName());
            }

            @NonNull
            @Override
            public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
                // With a null parent the inflated root gets no layout params, so full-width,
                // wrap-height params are set explicitly.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.achievement_item_layout, null, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new OXBaseViewHolder(view);
            }

        }).setRecyclerView(recyclerView).setKeepFooter(true)
                .setDisableLoadMore(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Views that are being removed or animated have no adapter position and get the
                // default offsets.
                if (pos == RecyclerView.NO_POSITION) {
                    super.getItemOffsets(outRect, view, parent, state);
                    return;
                }
                // extra bottom space below the last item
                if (pos == achievementHelper.getDataSize() - 1) {
                    outRect.set(0, 0, 0, Kits.Dimens.dpToPx(270.0F));
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });

        // Keeps a live "n/4" counter for the capability name; the count is the raw length and
        // nothing here caps it.
        abilityNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameNumTv.setText(s.toString().length() + "/4");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Tab ids switch panels. The two add buttons open the dialog in add mode with an empty
        // grade and name, using type 0 for capability and 1 for skill.
        switch (view.getId()) {
            case R.id.skill_tab:
                selectTab(1);
                break;
            case R.id.achievement_tab:
                selectTab(2);
                break;
            case R.id.ability_tab:
                selectTab(0);
                break;
            case R.id.add_ability:
                Kits.KeyBoard.hideSoftInput(this);
                showAddDialog(0, true, "", "");
                break;
            case R.id.add_skill:
                Kits.KeyBoard.hideSoftInput(this);
                showAddDialog(1, true, "", "");
                break;
        }
    }

    /**
     * The delete listener removes the clicked view's parent from that parent's own parent. It also
     * drops the level captured when this row was created, so the row and its map entry leave
     * together. The map entry is put after the view is added, and an existing level is
     * overwritten.
     */
    private void addGradeItem(int type, int level, String name, LinearLayout layout,
                              Map<Integer, String> levels) {
        GradeItemView itemView = new GradeItemView(this, (editView) ->
                {
                    LinearLayout ll = (LinearLayout) editView.getParent().getParent();
                    ll.removeView((View) editView.getParent());
                    levels.remove(level);
                }
        );
        itemView.setEditListener((editView) ->
                onGradeItemEdit(type, itemView, editView));
        itemView.bind(level, name);
        layout.addView(itemView);
        levels.put(level, name);
    }

    /**
     * Opens the dialog in edit mode, prefilled with the row's current grade as a string and its
     * name; that grade string later becomes oldGrade.
     */
    private void onGradeItemEdit(int type, GradeItemView itemView, View editView) {
        Kits.KeyBoard.hideSoftInput(this);
        showAddDialog(type, false, String.valueOf(itemView.getGrade()), itemView.getName());
    }

    /**
     * Handles three cases. (1) The level is already used and differs from oldGrade: a toast is
     * shown and the dialog stays open. For example, adding level 3 when LV3 exists is rejected
     * because oldGrade "" is not "3". (2) The level is used and equals oldGrade: the row is
     * renamed in place. (3) The level is new: in edit mode the old row and its map entry are
     * removed, then a new row is appended.
     */
    private void applyGradeChange(int type, String oldGrade, DialogAddSkill dialog,
                                  LinearLayout layout, boolean isAdd, Integer level, String name) {
        EditIdentityPresenter presenter = presenter();
        Map<Integer, String> levels = type == 0 ? presenter.getCapabilityLevels() :
                presenter.getSkillLevels();
        if (levels.containsKey(level) && !oldGrade.equals("" + level)) {
            Kits.ToastUtil.show("一个等级只能配置一个称号哦");
            return;
        }
        if (levels.containsKey(level)) {
            dialog.dismiss();
            // Every child is cast to GradeItemView, so these layouts must hold only grade rows.
            for (int i = 0; i < layout.getChildCount(); i++) {
                GradeItemView itemView = (GradeItemView) layout.getChildAt(i);
                if (level == itemView.getGrade()) {
                    itemView.bind(level, name);
                    levels.put(level, name);
                    break;
                }
            }
            return;
        }
        dialog.dismiss();
        if (!isAdd) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                GradeItemView itemView = (GradeItemView) layout.getChildAt(i);
                // Editing LV3 to level 5 when 5 is free removes the LV3 row and map key 3 here.
                if (oldGrade.equals("" + itemView.getGrade())) {
                    layout.removeView(itemView);
                    // oldGrade always parses in edit mode because it was built by String.valueOf
                    // from an int grade.
                    levels.remove(Integer.parseInt(oldGrade));
                    break;
                }
            }
        }
        // The new row is appended at the end, so an edited row whose level changed moves to the
        // bottom of the list.
        addGradeItem(type, level, name, layout, levels);
    }


    /**
     * The callback captures the type, the original grade, the mode and the target layout, and it
     * gets the level and text entered in the dialog.
     */
    private void showAddDialog(int type, boolean isAdd, String grade, String name) {
        DialogAddSkill dialog = new DialogAddSkill(type, isAdd);
        dialog.setGradeText(grade);
        dialog.setNameText(name);
        final LinearLayout layout = type == 0 ? abilityGradeLayout : gradeSkillLayout;
        dialog.setCallback((level, content) -> {
            applyGradeChange(type, grade, dialog, layout, isAdd, level, content);
        });
        dialog.showDialog(this);
    }

    @Override
    protected void onActionClick() {
        // The level maps are already up to date from live edits, so saving only needs the trimmed
        // name; an empty name shows a toast and nothing is sent.
        String capabilityName = abilityNameEt.getText().toString().trim();
        if (Kits.Empty.isEmpty(capabilityName)) {
            Kits.ToastUtil.show("能力名称不能为空");
            return;
        }
        presenter().setCapabilityName(capabilityName);
        presenter().saveSettings();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        ocId = intent.getLongExtra("ocId", 0);
        zoneId = intent.getLongExtra("zoneId", 0);
        identityId = intent.getLongExtra("identityId", 0);
    }

    @Override
    protected String getActionText() {
        return "保存";
    }

    @Override
    protected String getMiddleTitle() {
        return "身份设定";
    }
}
