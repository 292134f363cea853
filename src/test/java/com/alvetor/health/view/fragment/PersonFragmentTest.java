/*
 * Exercises the person tab of MainActivity by item name rather than by position. items reads the
 * names from the adapter data, clickItem scrolls to a name's index, waits for its holder and
 * clicks it, and opened takes the class of the next started activity. The tests cover where each
 * item leads, that an account made by signUp alone lacks the linked account item, and that logging
 * out clears the stored password and the chat session.
 */
package com.alvetor.health.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.PersonOperate;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.PersonPasswordActivity;
import com.alvetor.health.view.activity.UserInfoActivity;
import com.alvetor.health.view.activity.WarningHistoryActivity;
import com.alvetor.health.view.activity.login.LoginActivity;
import com.alvetor.health.view.activity.person.AboutFamilyActivity2;
import com.alvetor.health.view.activity.person.PersonAccountActivity;
import com.alvetor.health.view.adapter.PersonOperateAdapter;
import com.alvetor.health.view.widget.PopupWindowPersonAccountLink;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonFragmentTest extends AppTestCase {

    /**
     * The always-true wait gives the tab's work a turn before the list is read.
     */
    private static MainActivity openPersonCenter() {
        MainActivity main = startApp();
        main.findViewById(R.id.tab_person).performClick();
        waitUntil(() -> true);
        return main;
    }

    /**
     * Names come from the adapter's data, not from the views, so items off screen count too.
     */
    private static List<String> items(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.personRecyclerView);
        for (PersonOperate operate : ((PersonOperateAdapter) list.getAdapter()).getData()) {
            names.add(operate.getName());
        }
        return names;
    }

    private static void clickItem(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.personRecyclerView);
        // A name missing from the list gives -1 from indexOf.
        int position = items(main).indexOf(name);
        list.scrollToPosition(position);
        // scrollToPosition binds the row only after layout, so the holder is waited for instead of
        // being read at once.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> true);
    }

    /**
     * getNextStartedActivity consumes the intent, so each call reads the next one in order.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachItemOpensItsScreen() throws Exception {
        newMember();
        MainActivity main = openPersonCenter();
        clickItem(main, "关于家庭");
        assertEquals(AboutFamilyActivity2.class.getName(), opened(main));
        clickItem(main, "账户管理");
        assertEquals(PersonAccountActivity.class.getName(), opened(main));
        clickItem(main, "历史告警");
        assertEquals(WarningHistoryActivity.class.getName(), opened(main));
        clickItem(main, "修改密码");
        assertEquals(PersonPasswordActivity.class.getName(), opened(main));
        clickItem(main, "个人信息");
        // The user info screen is started for a result with REQUEST_USER_INFO; peek leaves the
        // intent in place for opened.
        assertEquals(MainActivity.REQUEST_USER_INFO, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        assertEquals(UserInfoActivity.class.getName(), opened(main));

        clickItem(main, "关联账户");
        // This item shows a popup instead of starting an activity; the popup is dismissed before
        // the next item is clicked.
        assertTrue(shadowOf(App.shared()).getLatestPopupWindow() instanceof PopupWindowPersonAccountLink);
        shadowOf(App.shared()).getLatestPopupWindow().dismiss();

        // The installed version is older than the server's: the check offers the update.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        clickItem(main, "关于软件");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog's message must be the new-version string.
        assertEquals(main.getString(R.string.version_new), message.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        clickItem(main, "服务记录");
        // Service records switch MainActivity to its service fragment instead of starting an
        // activity.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("service").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("person").isVisible());
    }

    @Test
    public void linkedAccountIsOfferedOnlyToAFamilyMaster() throws Exception {
        // An account made by signUp and logIn alone, the case in which linked account is not
        // offered.
        String phone = newPhone();
        signUp(phone);
        logIn(phone);
        MainActivity main = openPersonCenter();
        assertFalse(items(main).contains("关联账户"));
        // Without that item, log out sits at index 7.
        assertEquals("退出登录", items(main).get(7));
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToLogin() throws Exception {
        newMember();
        // Read before logging out, for the server check at the end.
        int aId = App.account().loginInfo().getAId();
        MainActivity main = openPersonCenter();
        clickItem(main, "退出登录");
        // LoginActivity's intent is queued on the application object, not on main.
        waitUntil(() -> shadowOf(App.shared()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(App.shared()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The stored login row remains, but its password is cleared.
        assertNull(LoginDBHelper.getInstance().queryLoginInfo().getPassword());
        assertNull(EMClient.getInstance().getCurrentUser());
        Map<String, Object> self = new HashMap<>();
        self.put("aId", aId);
        // The wait repeats until the server answers this account's user info request with code
        // 1004.
        waitUntil(() -> App.server().getUserInfo(self).toBlocking().single().getCode() == 1004);
    }
}
