/*
 * Checks the home tab of MainActivity after one medicine plan is saved on the server: clock,
 * month, weather fields, banner, reminder list and the two shortcut buttons. clickable finds the
 * banner's click target by a depth-first walk, because the slider view itself is not clicked
 * directly.
 */
package com.alvetor.health.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.AppRemind;
import com.alvetor.health.view.activity.MWebViewActivity;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.health.HealthMedicineActivity;
import com.alvetor.health.view.activity.health.MeasureActivity;
import com.alvetor.health.view.adapter.HomeFragmentAdapter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import okhttp3.MultipartBody;

public class HomeFragmentTest extends AppTestCase {

    /** The first view under root that answers clicks. */
    private static View clickable(View root) {
        // Depth-first in child order: a view with its own listener wins over its children, and
        // null comes back when nothing in the subtree has one.
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View found = clickable(((ViewGroup) root).getChildAt(k));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsClockAlmanacWeatherBannerAndReminders() throws Exception {
        newMember();
        // One plan with reminders on and a single 08:00 time; the first home reminder is built
        // from this drug's name.
        String plan = "{\"remindInd\":1,\"userDrugVO\":{\"name\":\"降压药\"},\"items\":[{\"time\":\"08:00\"}]}";
        App.server().healthAddUserMedicinePlan(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("json-data", plan).build()).toBlocking().single();
        MainActivity main = startApp();
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        RecyclerView reminders = home.findViewById(R.id.recyclerView_safe);
        // A non-empty list is taken as the home data having loaded.
        waitUntil(() -> reminders.getAdapter().getItemCount() > 0);

        assertTrue(text(home, R.id.timeTV).matches("\\d\\d:\\d\\d"));
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, hence the +1.
        assertEquals((today.get(Calendar.MONTH) + 1) + "月", text(home, R.id.monthTV));
        assertEquals("22°", text(home, R.id.tempTV));
        View info = home.findViewById(R.id.infoTV);
        assertEquals("北京\n\n晴转多云    15/26", text(home, R.id.infoTV));
        // infoTV's bottom must fit inside its parent's height, so none of its three lines is cut
        // off.
        assertTrue("the weather row cuts infoTV", info.getBottom() <= ((View) info.getParent()).getHeight());
        assertEquals("16/25", text(home, R.id.tomorrowTempTV));
        assertEquals(2, reminders.getAdapter().getItemCount());
        // Item 1 may not be bound yet; waiting for its holder lets its height be checked after
        // layout.
        waitUntil(() -> reminders.findViewHolderForAdapterPosition(1) != null);
        assertTrue(reminders.findViewHolderForAdapterPosition(1).itemView.getHeight() > 0);
        assertEquals("请按时服用降压药", ((AppRemind) ((HomeFragmentAdapter) reminders.getAdapter()).getData().get(0)).getContent());

        clickable(home.findViewById(R.id.slider)).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(MWebViewActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("社区健康讲座", banner.getStringExtra("title"));
        // server is the base URL inherited from AppTestCase; the banner links to the advertise
        // page with id 1.
        assertEquals(server + "h5/advertise?id=1", banner.getStringExtra("url"));

        home.findViewById(R.id.measuring).performClick();
        assertEquals(MeasureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The condition is already true, so this wait only lets queued work run before the next
        // click.
        waitUntil(() -> true);
        home.findViewById(R.id.medication_management).performClick();
        assertEquals(HealthMedicineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
