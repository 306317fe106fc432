/*
 * Lists the user's characters as selectable rows, leaving out any character whose id is in
 * excludedIds, and marks the currently selected one with a check. Callers set the selected
 * character, the exclusions, the listener and the title before the content view is built.
 * onContentViewCreated then builds one row per remaining character with buildItemView. A row click
 * moves the single selection to that row and hands its character, stored as the row's tag, to the
 * select listener.
 */
package com.synolix.scaffold.trend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.ui.FragmentDialog;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.util.OssImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OCSwitchDialogFragment extends FragmentDialog implements View.OnClickListener {
    private String title;

    @BindView(R.id.ocs_ll)
    LinearLayout mOCsLl;
    @BindView(R.id.title_tv)
    TextView mTitleTV;

    private ACallbackP<OrganicCharacterInfo> selectListener;

    /**
     * Must be set before the rows are built, since buildItemView reads its id for every row.
     */
    private OrganicCharacterInfo selectedOc;

    /**
     * May be null or empty, in which case no character is left out.
     */
    private List<Long> excludedIds;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_oc_switch_dialog;
    }

    /**
     * Row layout from start to end: a 28dp avatar card with 14dp corners, so it is drawn as a
     * circle; the bold single-line name; a weight-1 spacer that pushes the check icon to the end;
     * and the 18dp check icon.
     */
    private View buildItemView(Context context, OrganicCharacterInfo oc) {
        LinearLayout wrapper = new LinearLayout(getActivity());

        wrapper.setGravity(Gravity.CENTER_VERTICAL);
        wrapper.setOrientation(LinearLayout.HORIZONTAL);
        wrapper.setBackgroundResource(R.drawable.selector_oc_switch_container_bg);
        CardView cardView = new CardView(context);
        cardView.setCardElevation(0);
        cardView.setRadius(Kits.Dimens.dpToPx(14));
        ImageView avatarView = new ImageView(context);
        cardView.addView(avatarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LoaderFactory.getLoader().loadImage(avatarView, OssImageUtil.buildResizeUrl(oc.origImgInfo.hdUrl, OssImageUtil.Mode.MODE_72_72));
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(Kits.Dimens.dpToPx(28), Kits.Dimens.dpToPx(28));
        clp.setMarginStart(Kits.Dimens.dpToPx(6));
        wrapper.addView(cardView, clp);

        TextView nameView = new TextView(context);
        nameView.setText(oc.nickName);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.getPaint().setFakeBoldText(true);
        nameView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_selected_000000_default_b0b3bf));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMarginStart(Kits.Dimens.dpToPx(8));

        wrapper.addView(nameView, llp);

        View placeView = new View(context);
        LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        plp.weight = 1;
        wrapper.addView(placeView, plp);
        StateListDrawable checkDrawable = new StateListDrawable();
        checkDrawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(getContext(), R.drawable.ic_checked_54x54));
        // The empty state set matches every state, so it must come after the selected state. A
        // StateListDrawable uses the first matching entry, and reversing the order would hide the
        // check.
        checkDrawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        ImageView checkedView = new ImageView(context);
        checkedView.setImageDrawable(checkDrawable);
        LinearLayout.LayoutParams clp2 = new LinearLayout.LayoutParams(Kits.Dimens.dpToPx(18), Kits.Dimens.dpToPx(18));
        clp2.setMarginStart(Kits.Dimens.dpToPx(8));
        clp2.setMarginEnd(Kits.Dimens.dpToPx(16));
        wrapper.addView(checkedView, clp2);

        // Only the row of the character set through setSelectedOc starts selected; later changes
        // happen in onClick.
        if (selectedOc.id == oc.id) {
            wrapper.setSelected(true);
        }
        wrapper.setOnClickListener(this);
        // The tag carries the character, so onClick can pass it to the listener without a lookup.
        wrapper.setTag(oc);
        return wrapper;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        FragmentActivity ctx = getActivity();
        // Used as a set of excluded ids; each key and its value are the same id.
        Map<Long, Long> searchMap = new HashMap<>();
        if (Kits.NonEmpty.list(excludedIds)) {
            for (int i = 0; i < excludedIds.size(); i++) {
                searchMap.put(excludedIds.get(i), excludedIds.get(i));
            }
        }
        List<OrganicCharacterInfo> ocs = OcManager.getInstance().getOcList();
        int count = Kits.Size.of(ocs);
        int lastIndex = -1;
        // The first pass finds the index of the last character that is not excluded. With ids [1,
        // 2, 3] and 3 excluded, lastIndex is 1. If every id is excluded, it stays -1 and no rows
        // are added.
        for (int i = 0; i < count; i++) {
            if (!searchMap.containsKey(ocs.get(i).id)) {
                lastIndex = i;
            }
        }
        for (int i = 0; i < count; i++) {
            OrganicCharacterInfo oc = ocs.get(i);
            if (!searchMap.containsKey(oc.id)) {
                View itemView = buildItemView(ctx, oc);
                // Each row is 40dp tall with 16dp of space above it.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Kits.Dimens.dpToPx(40));
                llp.topMargin = Kits.Dimens.dpToPx(16);
                // The bottom margin goes on the last row actually added.
                if (i == lastIndex) {
                    llp.bottomMargin = Kits.Dimens.dpToPx(16);
                }
                mOCsLl.addView(itemView, llp);
            }
        }
        // An empty or null title keeps whatever text the layout gives the title view.
        if (Kits.NonEmpty.string(title)) {
            mTitleTV.setText(title);
        }
    }

    @Override
    protected boolean hasOverlay() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Selection is single: every row is updated, the clicked row is selected and the rest are
        // cleared. The listener fires even when the clicked row was already selected.
        for (int i = 0; i < mOCsLl.getChildCount(); i++) {
            View child = mOCsLl.getChildAt(i);
            if (child == v) {
                child.setSelected(true);
                if (selectListener != null) {
                    selectListener.accept((OrganicCharacterInfo) child.getTag());
                }
            } else {
                child.setSelected(false);
            }
        }
    }


    public void setSelectedOc(OrganicCharacterInfo selectedOc) {
        this.selectedOc = selectedOc;
    }

    public void setExcludedIds(List<Long> excludedIds) {
        this.excludedIds = excludedIds;
    }

    public void setSelectListener(ACallbackP<OrganicCharacterInfo> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * If the view is already bound, the text is applied now; otherwise onContentViewCreated
     * applies the stored title later.
     */
    public void setTitle(String title) {
        this.title = title;
        if (mTitleTV != null) {
            mTitleTV.setText(title);
        }
    }
}
