package com.alvetor.health.view.activity.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.view.activity.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Helpers of the health-screen tests: opening a screen from the main page and reading list rows. */
@Config(qualifiers = "h2000dp")
public abstract class HealthScreenCase extends AppTestCase {

    /** ButterKnife ignores clicks until a posted runnable runs; one lost with an earlier test's looper would block them. */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Opens a health screen from the main page. */
    protected static <T extends Activity> T open(MainActivity main, Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(main, screen)).setup().get();
    }

    /** The row at the position once pending layout has run. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
