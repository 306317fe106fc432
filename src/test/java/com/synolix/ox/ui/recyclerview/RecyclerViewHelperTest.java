package com.synolix.ox.ui.recyclerview;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synolix.ox.DebugOXApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = DebugOXApplication.class)
public class RecyclerViewHelperTest {

    /**
     * Pages of 20 rows; page 3 and later are empty (the end). A null page is a failed load.
     */
    static class Helper extends RecyclerViewHelper<String> {
        final List<Integer> requested = new ArrayList<>();
        boolean fail;

        @Override
        public void fetchData(int page, IDataLoadedListener<String> listener) {
            requested.add(page);
            List<String> rows = new ArrayList<>();
            for (int i = 0; page < 3 && i < 20; i++) {
                rows.add(page + "-" + i);
            }
            listener.onDataLoaded(page, fail ? null : rows);
        }

        @Override
        public void bindItem(OXBaseViewHolder holder, int position, List<Object> payloads) {
            ((TextView) holder.itemView).setText(getItem(position));
        }

        @NonNull
        @Override
        public OXBaseViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new OXBaseViewHolder(row);
        }
    }

    private RecyclerView recyclerView;

    private Helper newHelper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        parent.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setContentView(parent);
        Helper helper = new Helper();
        helper.setRecyclerView(recyclerView).init();
        return helper;
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUntilAnEmptyOne() {
        Helper helper = newHelper();
        helper.loadFirstPage();
        layout();
        assertEquals(20, helper.getDataCount());
        assertEquals(21, helper.getItemCount());

        recyclerView.scrollBy(0, 100_000);
        layout();
        assertEquals(Arrays.asList(1, 2), helper.requested);
        assertEquals(40, helper.getDataCount());
        assertEquals("2-19", helper.getItem(39));

        recyclerView.scrollBy(0, 100_000);
        layout();
        recyclerView.scrollBy(0, 100_000);
        layout();
        // Page 3 is empty: no more pages are asked for after it.
        assertEquals(Arrays.asList(1, 2, 3), helper.requested);
        assertEquals(40, helper.getDataCount());

        // A finished load lets the first page be loaded again, replacing the rows.
        helper.loadFirstPage();
        layout();
        assertEquals(Arrays.asList(1, 2, 3, 1), helper.requested);
        assertEquals(20, helper.getDataCount());
    }

    @Test
    public void failedFirstPageShowsTheErrorView() {
        Helper helper = newHelper();
        helper.fail = true;
        helper.loadFirstPage();
        layout();
        assertEquals(0, helper.getDataCount());
        assertEquals(View.VISIBLE, helper.getStateView(2).getVisibility());
    }
}
