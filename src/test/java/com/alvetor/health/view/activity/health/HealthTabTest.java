/*
 * Checks the main page's health tab: the member's latest readings seeded through MeasureTest.seed,
 * the marking of abnormal cards, the screen each tile opens, and the refresh after returning from
 * the measuring screen with a new reading. text and marked read one view inside the tab fragment,
 * and marked reports that view's selected state.
 */
package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The health tab (J15): the member's latest readings, abnormal ones marked, and its tiles. */
public class HealthTabTest extends AppTestCase {

    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /**
     * A card counts as marked when its view is selected; the test expects the blood pressure card
     * selected and a 36.5 temperature card not.
     */
    private static boolean marked(Fragment tab, int id) {
        return tab.getView().findViewById(id).isSelected();
    }

    @Test
    public void healthTabShowsTheLatestReadingsOpensItsTilesAndRefreshesAfterMeasuring() throws Exception {
        String phone = newMember();
        MainActivity main = startApp();
        // From this device-1 reading the tab is expected to show 150 as systolic and 95 as
        // diastolic; device 3 gives the temperature 36.5.
        MeasureTest.seed(1, 95, 150, 80);
        MeasureTest.seed(3, 36.5);
        main.findViewById(R.id.tab_health).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("health") != null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("health");
        // Readings load asynchronously, so the test waits on one value before reading the others.
        waitUntil(() -> text(tab, R.id.systolic_pressure).equals("150"));
        assertEquals(phone, text(tab, R.id.user_name));
        assertEquals("95", text(tab, R.id.diastolic_pressure));
        assertEquals("36.5", text(tab, R.id.body_temp));
        // No blood sugar reading was seeded, so the field shows "-".
        assertEquals("-", text(tab, R.id.blood_sugar));
        assertTrue(marked(tab, R.id.card_blood_pressure));
        assertFalse(marked(tab, R.id.card_body_temp));
        // The marked blood pressure card also takes the orange card background.
        assertEquals(main.getResources().getColor(R.color.orange),
                ((CardView) tab.getView().findViewById(R.id.card_blood_pressure)).getCardBackgroundColor().getDefaultColor());

        ShadowActivity shadowMain = shadowOf(main);
        int[] tiles = {R.id.health_videos, R.id.report_view, R.id.medication_management, R.id.program_management, R.id.self_evaluation};
        Class<?>[] screens = {HealthVideoActivity.class, HealthReportActivity.class, HealthMedicineActivity.class,
                HealthPlanActivity.class, HealthTestActivity.class};
        // getNextStartedActivity consumes each intent, so every pass reads the screen its own tile
        // started, in the order of tiles and screens.
        for (int i = 0; i < tiles.length; i++) {
            tab.getView().findViewById(tiles[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowMain.getNextStartedActivity().getComponent().getClassName());
        }
        tab.getView().findViewById(R.id.consultation_registration).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The consultation tile starts nothing and only shows this toast.
        assertEquals("该功能正在开发中...", ShadowToast.getTextOfLatestToast());

        tab.getView().findViewById(R.id.measuring).performClick();
        ShadowActivity.IntentForResult measuring = shadowMain.getNextStartedActivityForResult();
        // The measuring tile starts for a result with request code 1000, which receiveResult later
        // answers.
        assertEquals(1000, measuring.requestCode);
        MeasureActivity measure = Robolectric.buildActivity(MeasureActivity.class, measuring.intent).setup().get();
        // A newer temperature is seeded while the measuring screen is open, so the refresh has
        // something new to show.
        MeasureTest.seed(3, 38.2);
        // Back (Robolectric's back press skips the screen's own finish()).
        measure.finish();
        // The tab only reloads once the measuring screen's RESULT_OK is delivered; then 38.2 shows
        // and the temperature card becomes marked.
        shadowMain.receiveResult(measuring.intent, shadowOf(measure).getResultCode(), shadowOf(measure).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(measure).getResultCode());
        waitUntil(() -> text(tab, R.id.body_temp).equals("38.2"));
        assertTrue(marked(tab, R.id.card_body_temp));
    }
}
