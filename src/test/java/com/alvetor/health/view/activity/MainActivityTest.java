package com.alvetor.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void tabButtonsShowAndHideTheTabs() throws Exception {
        String phone = newMember();
        MainActivity main = startApp();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home.isVisible());

        main.findViewById(R.id.tab_health).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("health") != null);
        assertTrue(home.isHidden());
        assertEquals("健康", title(main));

        main.findViewById(R.id.tab_family).performClick();
        waitUntil(() -> true);
        assertEquals("家" + phone.substring(7), title(main));
        assertTrue(main.findViewById(R.id.toolbar_album).isShown());

        main.findViewById(R.id.tab_home).performClick();
        assertFalse(home.isHidden());
        assertFalse(main.findViewById(R.id.toolbar_album).isShown());
    }
}
