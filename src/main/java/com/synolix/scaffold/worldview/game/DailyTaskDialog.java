/*
 * Shows today's task summary in an overlay dialog, using the response passed to the constructor.
 * Once the content view exists, that response supplies the skill-use count, the reward text and
 * the status for three bound text views. The status value picks both the state label and its
 * background.
 */
package com.synolix.scaffold.worldview.game;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.duowan.oclive.CheckTodayTaskRsp;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.scaffold.R;

public class DailyTaskDialog extends FragmentDialog {

    @BindView(R.id.desc)
    TextView descTv;
    @BindView(R.id.task_reward)
    TextView taskRewardTv;
    @BindView(R.id.task_state)
    TextView taskStateTv;
    private CheckTodayTaskRsp taskRsp;

    public DailyTaskDialog(CheckTodayTaskRsp rsp) {
        taskRsp = rsp;
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.daily_task_dialog;
    }

    @Override
    protected void onContentViewCreated(@NonNull View contentView) {
        super.onContentViewCreated(contentView);
        descTv.setText("使用技能" + taskRsp.getSkillCount() + "次");
        taskRewardTv.setText("奖励：" + taskRsp.getRewardText());
        // Status 1 counts as completed; any other value, including 0, shows the not-completed
        // label and the other background.
        taskStateTv.setText(taskRsp.getStatus() == 1 ? "已完成" : "未完成");
        taskStateTv.setBackgroundResource(taskRsp.getStatus() == 1 ? R.drawable.bg_round_rect_corner_16_fill_ffa1ce : R.drawable.bg_round_rect_corner_29_fill_b0b3bf);
    }
}
