/*
 * A row showing one level as "LV" followed by the grade, its title, and a delete icon; for
 * example, bind(3, name) shows LV3. The delete listener is wired at construction and the edit
 * listener later through setEditListener. bind stores the grade and name that the getters return,
 * which the activity uses to find rows by level.
 */
package com.synolix.scaffold.worldview.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synolix.scaffold.R;

public class GradeItemView extends LinearLayout {


    /**
     * These mirror the last bind call and are 0 and null before any bind.
     */
    private int grade;
    private String name;
    private TextView gradeText;
    private TextView nameEdit;
    private ImageView deleteIcon;
    private OnClickListener editListener;

    public GradeItemView(Context context, OnClickListener onClickListener) {
        super(context);
        init(onClickListener);
    }

    private void init(OnClickListener onClickListener) {
        // Inflates the row layout into this view itself, so the found child views are this row's
        // own.
        LayoutInflater.from(getContext()).inflate(R.layout.grade_item_layout, this, true);
        gradeText = findViewById(R.id.grade);
        nameEdit = findViewById(R.id.name_et);
        deleteIcon = findViewById(R.id.delete_iv);
        deleteIcon.setOnClickListener(onClickListener);
    }

    public void bind(int grade, String name) {
        this.grade = grade;
        this.name = name;
        gradeText.setText("LV" + grade);
        nameEdit.setText(name);
    }

    public int getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public void setEditListener(OnClickListener editListener) {
        this.editListener = editListener;
        // Editing is started by clicking the title view, which opens a dialog rather than typing
        // in place.
        nameEdit.setOnClickListener(editListener);
    }
}
