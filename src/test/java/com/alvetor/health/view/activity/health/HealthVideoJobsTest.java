package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.VideoView;

import com.alvetor.health.R;
import com.alvetor.health.view.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J37-J38: the health video library and playing one video. */
public class HealthVideoJobsTest extends HealthScreenCase {

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) names.add(text(row(list, k), R.id.name));
        return names;
    }

    private static void select(TabLayout tabs, String label) {
        for (int k = 0; k < tabs.getTabCount(); k++) {
            if (label.equals(text(tabs.getTabAt(k).getCustomView(), R.id.name))) tabs.getTabAt(k).select();
        }
    }

    @Test
    public void libraryFiltersByCategorySortsAndSearches() throws Exception {
        newMember();
        HealthVideoActivity videos = open(startApp(), HealthVideoActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycler);
        TabLayout categories = videos.findViewById(R.id.category), sort = videos.findViewById(R.id.sort);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(4, categories.getTabCount());
        assertEquals(2, sort.getTabCount());
        assertEquals(Arrays.asList("老年人居家锻炼", "糖尿病饮食要点", "高血压的日常管理"), names(list));

        select(categories, "饮食营养");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("糖尿病饮食要点", names(list).get(0));

        select(categories, "全部");
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        select(sort, "最热");
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        EditText search = videos.findViewById(R.id.search_view);
        search.setText("血压");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("高血压的日常管理", names(list).get(0));
    }

    @Test
    public void playingAVideoCountsAView() throws Exception {
        newMember();
        MainActivity main = startApp();
        HealthVideoActivity videos = open(main, HealthVideoActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        row(list, 1).performClick();
        HealthVideoWebViewActivity player = next(videos, HealthVideoWebViewActivity.class);
        assertEquals("糖尿病饮食要点", player.getTitle().toString());
        VideoView view = player.findViewById(R.id.VideoView);
        assertEquals(server + "media/video-2.mp4", shadowOf(view).getVideoURIString());

        HealthVideoActivity again = open(main, HealthVideoActivity.class);
        RecyclerView hot = again.findViewById(R.id.recycler);
        waitUntil(() -> hot.getAdapter().getItemCount() == 3);
        select(again.findViewById(R.id.sort), "最热");
        waitUntil(() -> hot.getAdapter().getItemCount() == 3);
        assertEquals("糖尿病饮食要点", names(hot).get(0));
    }
}
