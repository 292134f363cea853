/*
 * Exercises the person-center screens under Robolectric against StubServer: the family list with
 * its permissions, creating, joining and renaming families, member profiles, profile editing,
 * password change, account records and charging, real-name authentication and the linked-account
 * popup. Most tests set up members and families through App.server() calls, open a screen from
 * MainActivity's person tab via open or center, then find views by id or text with the recursive
 * collect walk. They poll with waitUntil until asynchronous reloads are shown, and reloading hooks
 * an adapter observer so that a wait sees the reload its own click set off. The class-wide
 * qualifier gives a tall window so long lists lay out fully; some tests shrink it to force
 * scrolling and view recycling.
 */
package com.alvetor.health.view.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.stub.StubServer;
import com.alvetor.health.view.activity.AccountChargeActivity;
import com.alvetor.health.view.activity.BrowseUserInfoActivity;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.PersonPasswordActivity;
import com.alvetor.health.view.activity.UserInfoActivity;
import com.alvetor.health.view.widget.PopupWindowAuth;
import com.alvetor.health.view.widget.PopupWindowPersonAccountLink;
import com.blankj.utilcode.utils.EncryptUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The person center's screens (jobs J59-J66) against the server stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
public class PersonCenterTest extends AppTestCase {

    /** J59: own family first, its QR code, member switches, personal permissions, removing a member. */
    @Test
    public void aboutFamilyListsOwnFamilyFirstAndLetsItsCreatorManageMembers() throws Exception {
        // The value newMember returns appears below both as a member row and, through family(),
        // inside a family name.
        String a = newMember();
        String aNo = ownFamilyNo();
        // From here the current member is b, so ownFamilyNo and join act for b.
        String b = newMember();
        String bNo = ownFamilyNo();
        // b joins a's family, so b's list holds b's own family and a's.
        join(aNo);
        AboutFamilyActivity2 page = open("关于家庭", AboutFamilyActivity2.class);
        waitUntil(() -> texts(page, R.id.name).size() == 5);
        // The row order is the family header, b's own family first, then a's family with its
        // member a, then the personal header.
        assertEquals(Arrays.asList("家庭权限设置", family(b), family(a), a, "个人权限设置"), texts(page, R.id.name));
        // The first QR code image must decode to b's own group number.
        assertEquals(bNo, decode((ImageView) views(page, R.id.code).get(0)));
        click(views(page, R.id.code).get(0));
        assertNotNull(dialog(page, "Image"));
        // b sees no delete_member view at all on this list.
        assertTrue(views(page, R.id.delete_member).isEmpty());

        // a is the creator of a's family, so a gets the member switches and delete button.
        logIn(a);
        AboutFamilyActivity2 mine = open("关于家庭", AboutFamilyActivity2.class);
        // a's list has a's family with member b and no second family.
        waitUntil(() -> texts(mine, R.id.name).equals(Arrays.asList("家庭权限设置", family(a), b, "个人权限设置")));
        assertTrue(views(mine, R.id.receive_message).get(0).isSelected());
        // The click is wrapped in reloading so that the wait after it reads the reloaded row, not
        // the row shown before.
        reloading(mine, () -> click(views(mine, R.id.receive_message).get(0)));
        waitUntil(() -> !views(mine, R.id.receive_message).get(0).isSelected());
        reloading(mine, () -> click(views(mine, R.id.alter_safe_plan).get(0)));
        waitUntil(() -> views(mine, R.id.alter_safe_plan).get(0).isSelected());

        // personal rows: change my health plan, view my health data (granted on joining), drugs, messages
        List<View> chips = views(mine, R.id.user_name);
        // Four chips, one per personal row. After joining, only the second one is set.
        assertEquals(Arrays.asList(false, true, false, false), selected(chips));
        click(chips.get(0));
        // Saving after the chip click reloads the list; the wait then expects the first chip set
        // as well.
        reloading(mine, () -> click(views(mine, R.id.save_layout).get(0)));
        waitUntil(() -> selected(views(mine, R.id.user_name)).equals(Arrays.asList(true, true, false, false)));

        // Deleting asks for confirmation; the positive button sends the removal, and b's row then
        // drops out.
        click(views(mine, R.id.delete_member).get(0));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> texts(mine, R.id.name).equals(Arrays.asList("家庭权限设置", family(a), "个人权限设置")));
    }

    /** J59: on a short screen the personal rows keep their own members' choices after the list scrolls back up and down. */
    @Test
    @Config(qualifiers = "w360dp-h220dp")
    public void personalPermissionRowsKeepTheirChoicesWhenScrolled() throws Exception {
        // The second member stays logged in after joining, so the page is seen from the joiner's
        // side.
        newMember();
        String aNo = ownFamilyNo();
        newMember();
        join(aNo);
        AboutFamilyActivity2 page = open("关于家庭", AboutFamilyActivity2.class);
        RecyclerView list = page.findViewById(R.id.recycler);
        // Nine adapter items in all are expected before scrolling starts.
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
        // Down 800 px, back to the top, then down again, so rows are recycled and rebound before
        // the check.
        scroll(list, 40);
        list.scrollToPosition(0);
        scroll(list, 40);
        // In the short window only two personal rows are visible, and their labels must match the
        // rows they belong to.
        assertEquals(Arrays.asList("允许修改我的用药方案", "不让他接收我的消息"), texts(page, R.id.modify_name));
        // Neither visible row may have picked up a chip state from a recycled view.
        assertEquals(Arrays.asList(false, false), selected(views(page, R.id.user_name)));
    }

    /** J59: with more members than the list keeps spare chips for, a chip shown again after scrolling shows only its own member's choice. */
    @Test
    @Config(qualifiers = "w360dp-h300dp")
    public void memberChipsShownAgainAfterScrollingKeepTheirOwnChoice() throws Exception {
        String a = newMember();
        String aNo = ownFamilyNo();
        // Six more members each register and join a's family, giving six member chips per personal
        // row.
        for (int i = 0; i < 6; i++) {
            newMember();
            join(aNo);
        }
        // Logging back in as a shows the list from the creator's side, 13 items.
        logIn(a);
        AboutFamilyActivity2 page = open("关于家庭", AboutFamilyActivity2.class);
        RecyclerView list = page.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(9);
        // Idling the looper lays out the jump, so that row 9 has a view holder for chips() to
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Sets the second member's chip only.
        click(chips(list, 9).get(1));
        // Down 800 px then up 1600 px, pushing row 9 off screen so its views get reused.
        scroll(list, 40);
        scroll(list, -80);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // After the row is shown again, only the chip that was clicked may be set.
        assertEquals(Arrays.asList(false, true, false, false, false, false), selected(chips(list, 9)));
        click(chips(list, 9).get(0));
        // Clicking another chip adds to the choice rather than replacing it.
        assertEquals(Arrays.asList(true, true, false, false, false, false), selected(chips(list, 9)));
    }

    /** J59: when the personal permissions fail to load after the family rows were rebuilt, the family rows show and the error is told; when the family list fails, no stale row is left. */
    @Test
    public void familyRowsShowWhenThePersonalPermissionsFailToLoad() throws Exception {
        String a = newMember();
        String aNo = ownFamilyNo();
        String b = newMember();
        join(aNo);
        AboutFamilyActivity2 page = open("关于家庭", AboutFamilyActivity2.class);
        waitUntil(() -> texts(page, R.id.name).size() == 5);
        // The port is kept so that the server can be restarted where the app expects it.
        int port = Uri.parse(server).getPort();
        // The family list is fetched while the server still runs, to be fed back by hand after it
        // stops.
        List<Family> families = App.server().getUserFamilyInfo().toBlocking().single().getData();
        // The finally block restarts the server even if a wait fails, so later tests still reach
        // it.
        StubServer.stop();
        try {
            page.reloadInfo(); // as closing the QR code preview does; the family list fails, and no stale row stays
            waitUntil(() -> texts(page, R.id.name).isEmpty());
            page.onFamilyUsers(families); // the family list answers, then the permissions fail
            // The family rows show, but without the personal header, because the permission call
            // failed.
            waitUntil(() -> texts(page, R.id.name).equals(Arrays.asList("家庭权限设置", family(b), family(a), a)));
        } finally {
            StubServer.start(port);
        }
        // The network error toast is read after the restart; toasts are not cleared by it.
        assertEquals("网络中断，请检查您的网络状态", ShadowToast.getTextOfLatestToast());
    }

    /** J60: create a family, join one by its scanned key, rename my own. */
    @Test
    public void familiesAreCreatedJoinedByScannedKeyAndRenamed() throws Exception {
        String a = newMember();
        String aNo = ownFamilyNo();
        // b signs up but does not create a family, so only two name rows show at first.
        String b = newPhone();
        signUp(b);
        logIn(b);
        AboutFamilyActivity2 page = open("关于家庭", AboutFamilyActivity2.class);
        waitUntil(() -> texts(page, R.id.name).size() == 2);

        menu(page, "创建家庭");
        // The dialog helper returns null until the dialog's view exists; menu has already waited
        // for that.
        DialogFragment create = dialog(page, "创建家庭");
        ((TextView) create.getView().findViewById(R.id.inputET)).setText("新家");
        click(create.getView().findViewById(R.id.completeBtn));
        waitUntil(() -> texts(page, R.id.name).contains("新家"));

        menu(page, "加入家庭");
        DialogFragment join = dialog(page, "加入家庭");
        click(join.getView().findViewById(R.id.iv_scan));
        // The join dialog starts the scanner for a result, and the reply carries a's group number.
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", aNo));
        click(join.getView().findViewById(R.id.completeBtn));
        waitUntil(() -> texts(page, R.id.name).contains(family(a)));
        // The new family is listed as b's own ahead of the joined one.
        assertEquals(Arrays.asList("家庭权限设置", "新家", family(a), a, "个人权限设置"), texts(page, R.id.name));

        // The first name_layout belongs to the family created above; clicking it opens the rename
        // popup.
        click(views(page, R.id.name_layout).get(0));
        View rename = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) rename.findViewById(R.id.nameET)).setText("老家");
        click(rename.findViewById(R.id.completeBtn));
        // The renamed family keeps its place as the second name row.
        waitUntil(() -> texts(page, R.id.name).get(1).equals("老家"));
    }

    /** J60: the older family list offers a family's creator only joining. */
    @Test
    public void olderFamilyListOffersItsCreatorOnlyJoining() throws Exception {
        newMember();
        // startApp logs the member in; the older family list is then built directly.
        startApp();
        PersonFamilyActivity page = Robolectric.buildActivity(PersonFamilyActivity.class).setup().get();
        waitUntil(() -> true);
        click(page.findViewById(R.id.toolbar_add));
        waitUntil(() -> dialog(page, "选择菜单") != null);
        List<String> entries = new ArrayList<>();
        // Every visible TextView in the menu dialog counts as a menu entry.
        for (View v : views(dialog(page, "选择菜单").getView(), TextView.class)) {
            entries.add(((TextView) v).getText().toString());
        }
        // For the creator of a family, the single entry is the join option.
        assertEquals(Collections.singletonList("加入家庭"), entries);
    }

    /** J61: a member's avatar opens the member's profile. */
    @Test
    public void memberAvatarShowsTheMembersProfile() throws Exception {
        String a = newMember();
        String aNo = ownFamilyNo();
        newMember();
        join(aNo);
        AboutFamilyActivity2 page = open("关于家庭", AboutFamilyActivity2.class);
        waitUntil(() -> texts(page, R.id.name).contains(a));
        // The first avatar is a's, the only other member in b's view.
        click(views(page, R.id.avatar).get(0));
        BrowseUserInfoActivity profile = next(page, BrowseUserInfoActivity.class);
        // The profile loads asynchronously; the wait ends when the name field shows a.
        waitUntil(() -> a.equals(text(profile, R.id.nameET)));
        assertEquals(a, text(profile, R.id.accountET));
    }

    /** J62: name, birthday, sex, avatar from the picker and the region are saved. */
    @Test
    public void profileEditSavesNameBirthdaySexAvatarAndRegion() throws Exception {
        String me = newMember();
        MainActivity main = startApp();
        // The health tab is opened first; its fragment, tagged "health", is read at the end to
        // check the new name.
        click(main.findViewById(R.id.tab_health));
        UserInfoActivity info = next(center(main, "个人信息"), UserInfoActivity.class);
        Spinner district = info.findViewById(R.id.city2), street = info.findViewById(R.id.city3);
        // The test waits for both the profile name and the province spinner's adapter before
        // touching the address.
        waitUntil(() -> me.equals(text(info, R.id.nameET)) && ((Spinner) info.findViewById(R.id.province)).getAdapter() != null);
        // After the address field takes focus, the test waits for the district spinner to fill
        // with two entries.
        info.findViewById(R.id.addressET).requestFocus();
        waitUntil(() -> district.getAdapter() != null && district.getAdapter().getCount() == 2);
        // Choosing the second district is expected to fill the street spinner with one entry.
        district.setSelection(1);
        waitUntil(() -> street.getAdapter() != null && street.getAdapter().getCount() == 1);
        ((TextView) info.findViewById(R.id.addressET)).setText("1号");
        ((TextView) info.findViewById(R.id.nameET)).setText("王芳");

        click(info.findViewById(R.id.birthdayET));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) views(picker.getWindow().getDecorView(), DatePicker.class).get(0)).updateDate(1950, 4, 3);
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("1950-05-03", text(info, R.id.birthdayET));
        // Toggles the sex; the saved value is checked below.
        click(info.findViewById(R.id.sexIV));

        click(info.findViewById(R.id.photoRoundedIV));
        // The photo popup's button starts a picker for a result.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // An 8×8 PNG written to a temp file gives the upload a real image path.
        File photo = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's reply lists the chosen file paths under SELECTED_PHOTOS.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));

        click(info.findViewById(R.id.saveBtn));
        // A successful save closes the profile screen.
        waitUntil(info::isFinishing);
        // Answers the request MainActivity made when it opened the profile screen, as the screen's
        // closing would.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        View health = main.getSupportFragmentManager().findFragmentByTag("health").getView();
        waitUntil(() -> "王芳".equals(((TextView) health.findViewById(R.id.user_name)).getText().toString()));
        // The test reads the profile back from the server to check what was stored, not just what
        // is on screen.
        User saved = App.server().getUserInfo(new HashMap<>()).toBlocking().single().getData();
        assertEquals("王芳", saved.getName());
        assertEquals("1950-05-03", saved.getBirthDay());
        assertEquals(7, (int) saved.getSex());
        // The address joins province, city, district and street with the typed "1号".
        assertEquals("北京市北京市海淀区中关村街道1号", saved.getAddress());
        assertNotNull(saved.getAvatar());
    }

    /** J62: a save tapped before the profile has loaded leaves the screen open. */
    @Test
    public void profileSaveBeforeTheProfileLoadsKeepsTheScreen() throws Exception {
        newMember();
        startApp();
        // create() only, with no start or resume, so the save is tapped before any profile data
        // has arrived.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).create().get();
        click(info.findViewById(R.id.saveBtn));
        assertFalse(info.isFinishing());
    }

    /** J63: a wrong old password is refused; the right one changes it and logs out. */
    @Test
    public void passwordChangeNeedsTheOldPassword() throws Exception {
        String me = newMember();
        PersonPasswordActivity page = open("修改密码", PersonPasswordActivity.class);
        // fill types into all three fields and clicks save; the wrong old password is refused by
        // the server.
        fill(page, "wrong12", "secret2", "secret2");
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        fill(page, PASSWORD, "secret2", "secret2");
        waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> login = new HashMap<>();
        login.put("loginName", me);
        // Server login takes the lowercase hex SHA-1 of the password. Code 1 for the old password
        // and 0 for the new one show the change took effect.
        login.put("password", EncryptUtils.encryptSHA1ToString(PASSWORD).toLowerCase());
        assertEquals(1, (int) App.server().login(login).toBlocking().single().getCode());
        login.put("password", EncryptUtils.encryptSHA1ToString("secret2").toLowerCase());
        assertEquals(0, (int) App.server().login(login).toBlocking().single().getCode());
    }

    /** J64: the government and own records in their lists; charging does not go through. */
    @Test
    public void accountShowsBothRecordListsAndChargingIsNotPaid() throws Exception {
        String me = newMember();
        // One credit of type 1 and one of type 2, to land in the two record lists.
        StubServer.credit(me, 1, "50", "政府补贴");
        StubServer.credit(me, 2, "20.5", "充值");
        PersonAccountActivity page = open("账户管理", PersonAccountActivity.class);
        waitUntil(() -> texts(page, R.id.typeTV).size() == 2);
        assertEquals(Arrays.asList("政府补贴", "充值"), texts(page, R.id.typeTV));
        // Amounts show with one decimal, so the credit "50" reads as "50.0".
        assertEquals(Arrays.asList("50.0", "20.5"), texts(page, R.id.scoreTV));

        click(page.findViewById(R.id.chargeBtn));
        AccountChargeActivity charge = next(page, AccountChargeActivity.class);
        ((TextView) charge.findViewById(R.id.amountET)).setText("100");
        click(charge.findViewById(R.id.wechatPayRL));
        click(charge.findViewById(R.id.payBtn));
        // Paying with the chosen method ends with the not-completed message.
        waitUntil(() -> text(charge, R.id.msgTV).startsWith("支付未完成"));
    }

    /** J65: an uncertified user applies from the person center with the SMS code; a bad ID or wrong code is refused. */
    @Test
    public void realNameAuthenticationWithTheSmsCode() throws Exception {
        String me = newMember();
        MainActivity main = startApp();
        click(main.findViewById(R.id.tab_person));
        // The person tab offers authentication while the user is uncertified.
        assertEquals(View.VISIBLE, main.findViewById(R.id.authTV).getVisibility());
        click(main.findViewById(R.id.authTV));
        PopupWindow auth = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(auth instanceof PopupWindowAuth && auth.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // attaches the popup's views before a ButterKnife click
        View page = auth.getContentView();
        // Keeps the sign-up code so that a newly sent code can be told apart from it.
        String signUpCode = StubServer.lastSmsCode(me);
        ((TextView) page.findViewById(R.id.sfzET)).setText("11010519491331002X");
        click(page.findViewById(R.id.codeTV));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // A refused ID sends no code: the last code is still the sign-up one.
        assertEquals(signUpCode, StubServer.lastSmsCode(me));
        ((TextView) page.findViewById(R.id.sfzET)).setText("11010519491231002X");
        click(page.findViewById(R.id.codeTV));
        // A new code has gone out and the send button is disabled.
        waitUntil(() -> !signUpCode.equals(StubServer.lastSmsCode(me)) && !page.findViewById(R.id.codeTV).isEnabled());
        waitUntil(() -> ("验证码已发送到 " + me).equals(((TextView) page.findViewById(R.id.msgTV)).getText().toString()));
        ((TextView) page.findViewById(R.id.codeET)).setText("000000".equals(StubServer.lastSmsCode(me)) ? "111111" : "000000");
        click(page.findViewById(R.id.finishBtn));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) page.findViewById(R.id.codeET)).setText(StubServer.lastSmsCode(me));
        click(page.findViewById(R.id.finishBtn));
        waitUntil(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isShowing());
        // Once certified, the authentication entry is hidden.
        waitUntil(() -> main.findViewById(R.id.authTV).getVisibility() == View.GONE);
        User user = App.server().getUserInfo(new HashMap<>()).toBlocking().single().getData();
        assertEquals(1, (int) user.getCertifiedInd());
        assertEquals("11010519491231002X", user.getIdNo());
    }

    /** J66: the linked-account popup of a family's creator shows and closes. */
    @Test
    public void linkedAccountPopupShowsAndCloses() throws Exception {
        newMember();
        // center returns MainActivity; this test only needs the popup the entry opens.
        center(startApp(), "关联账户");
        PopupWindow link = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(link instanceof PopupWindowPersonAccountLink && link.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // attaches the popup's views before a ButterKnife click
        click(link.getContentView().findViewById(R.id.closeIV));
        assertFalse(link.isShowing());
    }

    // ---- helpers ----

    /** Opens the person-center tab of the main page and picks the entry. */
    private static MainActivity center(MainActivity main, String entry) {
        // Each call re-opens the person tab, so entries are looked up on the current page.
        click(main.findViewById(R.id.tab_person));
        waitUntil(() -> texts(main, R.id.nameTV).contains(entry));
        clickText(main.getWindow().getDecorView(), entry);
        return main;
    }

    /**
     * open starts a fresh MainActivity each time and returns the activity that the entry launches.
     */
    private static <T extends Activity> T open(String entry, Class<T> type) {
        return next(center(startApp(), entry), type);
    }

    /**
     * "家" followed by the phone from index 7 on, e.g. 10000000001 gives "家0001". A phone shorter
     * than 7 characters throws.
     */
    private static String family(String phone) {
        return "家" + phone.substring(7);
    }

    private static String ownFamilyNo() {
        // masterInd 1 marks a family the current user created. The first such family is returned,
        // and none at all fails the test.
        for (Family f : App.server().getUserFamilyInfo2().toBlocking().single().getData()) {
            if (f.getMasterInd() == 1) {
                return f.getGroupNo();
            }
        }
        throw new AssertionError("no own family");
    }

    private static void join(String groupNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupNo", groupNo);
        // Joins as whoever is logged in now; code 0 is success.
        assertEquals(0, (int) App.server().familyJoin(params).toBlocking().single().getCode());
    }

    /** Picks an entry of the toolbar "+" menu. */
    private static void menu(AppCompatActivity page, String entry) {
        // Opens the "+" menu, picks the entry, then waits for the dialog that entry opens, tagged
        // with the same text.
        click(page.findViewById(R.id.toolbar_add));
        waitUntil(() -> dialog(page, "选择菜单") != null);
        clickText(dialog(page, "选择菜单").getView(), entry);
        waitUntil(() -> dialog(page, entry) != null);
    }

    private static DialogFragment dialog(AppCompatActivity page, String tag) {
        DialogFragment f = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        // A dialog counts only once its view exists, so waits on a non-null result end when it is
        // shown.
        return f != null && f.getView() != null ? f : null;
    }

    /**
     * Old, new and repeated password go in that order, then save is clicked.
     */
    private static void fill(Activity page, String old, String changed, String again) {
        ((TextView) page.findViewById(R.id.oldPwdET)).setText(old);
        ((TextView) page.findViewById(R.id.newPwdET)).setText(changed);
        ((TextView) page.findViewById(R.id.surePwdET)).setText(again);
        click(page.findViewById(R.id.saveBtn));
    }

    /** Does what makes the page reload its rows, and waits until the reloaded rows are shown. */
    private static void reloading(AboutFamilyActivity2 page, Runnable action) {
        // A one-element array lets the anonymous observer change the count.
        final int[] changes = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only full data-set changes are counted; item-range notifications do not end the
                // wait.
                changes[0]++;
            }
        };
        RecyclerView.Adapter<?> adapter = page.adapter;
        // The observer is registered before the action, so a reload that happens inside the click
        // is not missed.
        adapter.registerAdapterDataObserver(observer);
        action.run();
        waitUntil(() -> changes[0] > 0);
        adapter.unregisterAdapterDataObserver(observer);
    }

    /** The member chips of the personal permission row at this position. */
    private static List<View> chips(RecyclerView list, int position) {
        List<View> found = new ArrayList<>();
        // findViewHolderForAdapterPosition is null for a row not laid out, so callers idle the
        // looper after scrolling to it.
        collect(list.findViewHolderForAdapterPosition(position).itemView, v -> v.getId() == R.id.user_name, found);
        return found;
    }

    /** Scrolls the list by 20 steps of dy pixels, as a finger drag does. */
    private static void scroll(RecyclerView list, int dy) {
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, dy);
            // Idling after each step lets layout and view recycling run between steps.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<View> views(Activity page, int id) {
        List<View> found = new ArrayList<>();
        // The search starts at the window's decor view, so views inside popups and dialogs are not
        // found.
        collect(page.getWindow().getDecorView(), v -> v.getId() == id, found);
        return found;
    }

    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        collect(root, type::isInstance, found);
        return found;
    }

    private static List<String> texts(Activity page, int id) {
        List<String> texts = new ArrayList<>();
        for (View v : views(page, id)) {
            // Assumes every view with the id is a TextView; any other type throws.
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static List<Boolean> selected(List<View> views) {
        List<Boolean> states = new ArrayList<>();
        for (View v : views) {
            states.add(v.isSelected());
        }
        return states;
    }

    /** Clicks the list row (or view) that shows the text. */
    private static void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        // The first match in tree order is used, and no match throws.
        collect(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), found);
        View row = found.get(0);
        // Climbs to the nearest ancestor with a click listener, so a label inside a row clicks the
        // row. It stops at the root.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** Clicks and lets the click's follow-ups run (ButterKnife takes clicks again only after that). */
    private static void collect(View v, java.util.function.Predicate<View> match, List<View> found) {
        // A row the list has already removed may stay attached while it animates out.
        if (v.getParent() instanceof RecyclerView && ((RecyclerView) v.getParent()).getChildAdapterPosition(v) == RecyclerView.NO_POSITION) {
            return;
        }
        // Only visible views match; invisible and gone views are skipped.
        if (v.getVisibility() == View.VISIBLE && match.test(v)) {
            found.add(v);
        }
        // Children of a hidden group are skipped as well, so a view inside a hidden parent never
        // matches.
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), match, found);
            }
        }
    }

    private static String decode(ImageView code) throws Exception {
        // Assumes the image is a BitmapDrawable. ZXing's reader throws when the pixels hold no
        // readable QR code.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
