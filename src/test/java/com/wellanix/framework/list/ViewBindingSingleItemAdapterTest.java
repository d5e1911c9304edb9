package com.wellanix.framework.list;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.adapter.SeeMeAdapter;
import com.pelsalio.data.account.bean.LookMeListBean;
import com.wellanix.quickdevframework.databinding.SeeMeItemLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The list rules every screen's adapter rests on, through the "who viewed me" list: a refresh
 * replaces the rows, a next page appends, a removed item takes its row away and later rows move
 * up, and each row shows the item at its position.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingSingleItemAdapterTest {

    private RecyclerView recyclerView;
    private SeeMeAdapter adapter;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, changes land at the next layout and no leaving holders linger
        // beside the rows.
        recyclerView.setItemAnimator(null);
        adapter = new SeeMeAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Records each notification so the test can tell a range update from a full refresh.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("all");
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("removed " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start + "+" + count);
            }
        });
    }

    @Test
    public void refreshPageRemoveAndRows() {
        List<LookMeListBean> firstPage = new ArrayList<>(Arrays.asList(visitor("甲"), visitor("乙")));
        adapter.setDataSource(firstPage);
        // The adapter keeps its own copy of a page.
        firstPage.clear();
        adapter.addToDataSource(Arrays.asList(visitor("丙")));
        // A null page is ignored: no row and no event.
        adapter.addToDataSource(null);
        assertEquals(3, adapter.getItemCount());
        // Setting a page notifies a full change; appending reports only the new range, 1 row at
        // position 2.
        assertEquals(Arrays.asList("all", "inserted 2+1"), events);
        assertEquals(Arrays.asList("甲", "乙", "丙"), shownNames());

        // Deleting an item the way the feed does: out of the data source, then notify.
        events.clear();
        adapter.getDataSource().remove(0);
        // notifyDataRemoved only notifies; the caller must remove the item first. Removing row 0
        // of 3 reports "removed 0+1", then rebinds the 2 rows left from 0, so they show their new
        // positions.
        adapter.notifyDataRemoved(0);
        assertEquals(Arrays.asList("removed 0+1", "changed 0+2"), events);
        assertEquals(Arrays.asList("乙", "丙"), shownNames());

        events.clear();
        adapter.getDataSource().get(1).setNickName("丁");
        // A changed item rebinds its row alone.
        adapter.notifyDataChanged(1);
        assertEquals(Arrays.asList("changed 1+1"), events);
        assertEquals(Arrays.asList("乙", "丁"), shownNames());

        // A pull-to-refresh clears, then sets the new first page.
        adapter.removeAll();
        assertEquals(0, adapter.getItemCount());
        adapter.setDataSource(Arrays.asList(visitor("戊")));
        assertEquals(Arrays.asList("戊"), shownNames());
    }

    private static LookMeListBean visitor(String name) {
        LookMeListBean bean = new LookMeListBean();
        bean.setNickName(name);
        bean.setLookTime("2024-05-01 10:00");
        return bean;
    }

    /** Lays the list out and reads the name shown in each row, by position. */
    @SuppressWarnings("unchecked")
    private List<String> shownNames() {
        // A fixed 1080x1920 size makes every row lay out, so each position has a holder to read.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewBindingRecyclerHolder<SeeMeItemLayoutBinding> holder =
                    (ViewBindingRecyclerHolder<SeeMeItemLayoutBinding>) recyclerView.findViewHolderForAdapterPosition(position);
            names.add(holder.getViewBinding().nickname.getText().toString());
        }
        return names;
    }
}
