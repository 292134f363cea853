package com.alvetor.health.view.activity.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.view.activity.MainActivity;

import org.robolectric.annotation.Config;

/** Helpers of the health-screen tests: opening a screen from the health tab and reading list rows. */
@Config(qualifiers = "h2000dp")
public abstract class HealthScreenCase extends AppTestCase {

    /** Opens a health screen with its tile on the main page's health tab. */
    protected static <T extends Activity> T open(MainActivity main, Class<T> screen) {
        int tile = screen == HealthPlanActivity.class ? R.id.program_management : screen == HealthReportActivity.class ? R.id.report_view
                : screen == HealthVideoActivity.class ? R.id.health_videos : R.id.self_evaluation;
        main.findViewById(R.id.tab_health).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("health") != null);
        main.getSupportFragmentManager().findFragmentByTag("health").getView().findViewById(tile).performClick();
        return next(main, screen);
    }

    /** The row at the position once pending layout has run. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row and returns the intent of the screen it starts, left for next(). */
    protected static Intent tap(Activity from, RecyclerView list, int position) {
        row(list, position).performClick();
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Waits until the screen's list shows its one row, taps it and returns the intent of the screen it starts. */
    protected static Intent tapOnlyRow(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 1);
        return tap(screen, list, 0);
    }
}
