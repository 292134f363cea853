/*
 * Tests the health video library: category tabs, sort tabs and search narrowing the list,
 * thumbnails and the video file being served with the right content types, and a played video
 * rising to the top of the "最热" sort. names collects every row's title and select picks a tab by
 * the label in its custom view, so both depend on rows and tabs already being laid out.
 */
package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Video;
import com.alvetor.health.view.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J37-J38: the health video library and playing one video. */
public class HealthVideoJobsTest extends HealthScreenCase {

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so every item
     * must fit on screen for this to work.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getItemCount(); k++) names.add(text(row(list, k), R.id.name));
        return names;
    }

    private static void select(TabLayout tabs, String label) {
        // Every tab whose label matches is selected; with no match the selection stays as it was.
        for (int k = 0; k < tabs.getTabCount(); k++) {
            if (label.equals(text(tabs.getTabAt(k).getCustomView(), R.id.name))) tabs.getTabAt(k).select();
        }
    }

    /** Fetches the address from the stand-in, as the image loader or the player does, and checks what comes back. */
    private static void assertServed(String address, String type) throws Exception {
        // try-with-resources closes the response; the Content-Type header must equal the type
        // exactly, and the body must be non-empty.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute()) {
            assertEquals(type, response.header("Content-Type"));
            assertTrue(response.body().bytes().length > 0);
        }
    }

    @Test
    public void libraryFiltersByCategorySortsAndSearches() throws Exception {
        newMember();
        HealthVideoActivity videos = open(startApp(), HealthVideoActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycler);
        TabLayout categories = videos.findViewById(R.id.category), sort = videos.findViewById(R.id.sort);
        // The unfiltered library holds three videos, four category tabs and two sort tabs, listed
        // in this name order.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(4, categories.getTabCount());
        assertEquals(2, sort.getTabCount());
        assertEquals(Arrays.asList("老年人居家锻炼", "糖尿病饮食要点", "高血压的日常管理"), names(list));

        // Choosing "饮食营养" leaves only one video.
        select(categories, "饮食营养");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("糖尿病饮食要点", names(list).get(0));

        select(categories, "全部");
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // "全部" restores all three, and switching to "最热" reorders them without dropping any.
        select(sort, "最热");
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        EditText search = videos.findViewById(R.id.search_view);
        search.setText("血压");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching "血压" leaves only the matching title.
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
        for (int k = 0; k < 3; k++) {
            ImageView thumbnail = row(list, k).findViewById(R.id.video_thumbnail);
            // Each thumbnail is loaded asynchronously, so the test waits for its drawable before
            // checking the image address.
            waitUntil(() -> thumbnail.getDrawable() != null);
            // The adapter is cast to BaseQuickAdapter to read each Video's image address.
            assertServed(((BaseQuickAdapter<Video, ?>) list.getAdapter()).getItem(k).getImg(), "image/png");
        }
        row(list, 1).performClick();
        HealthVideoWebViewActivity player = next(videos, HealthVideoWebViewActivity.class);
        // Row 1 opens a player titled with that video's name.
        assertEquals("糖尿病饮食要点", player.getTitle().toString());
        VideoView view = player.findViewById(R.id.VideoView);
        // The player's VideoView points at server + "media/video.mp4", which must be served as
        // video/mp4.
        assertEquals(server + "media/video.mp4", shadowOf(view).getVideoURIString());
        assertServed(shadowOf(view).getVideoURIString(), "video/mp4");

        // A freshly opened library sorted by "最热" shows the played video first, so that play was
        // counted as a view.
        HealthVideoActivity again = open(main, HealthVideoActivity.class);
        RecyclerView hot = again.findViewById(R.id.recycler);
        waitUntil(() -> hot.getAdapter().getItemCount() == 3);
        select(again.findViewById(R.id.sort), "最热");
        waitUntil(() -> hot.getAdapter().getItemCount() == 3);
        assertEquals("糖尿病饮食要点", names(hot).get(0));
    }
}
