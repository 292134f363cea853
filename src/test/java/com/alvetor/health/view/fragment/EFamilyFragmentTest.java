/*
 * Drives the main screen's family tab end to end under Robolectric. Each test first builds a
 * two-member family on the server through openFamilyTab, starts MainActivity on that tab and waits
 * for the contact list to hold two rows. The tests then push chat messages and call signals
 * through EMClient, click views, and check the chat adapter, the unread badge, the started intents
 * and the VideoActivity hint text. The fields main, tab, contacts and other are set by
 * openFamilyTab and read by the tests and by ring, so openFamilyTab must run first in every test.
 */
package com.alvetor.health.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.activity.efamily.VideoActivity;
import com.alvetor.health.view.adapter.EFamilyChatAdapter;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The family tab of the main page (J56) and the video calls it starts or MainActivity receives (J57). */
public class EFamilyFragmentTest extends AppTestCase {
    /** The joined member's chat id, as the server hands it out at login. */
    private String other;
    private MainActivity main;
    /**
     * Root view of the fragment tagged "family", not of the activity; the badge and toolbar title
     * are looked up on main instead.
     */
    private View tab;
    /**
     * Contact list; the tests treat row 0 as the group chat entry and row 1 as the joined member.
     */
    private RecyclerView contacts;

    /** A family of a master and a joined member; one of them opens the app on its family tab. */
    private void openFamilyTab(boolean asMaster) throws Exception {
        // The first family the server returns right after newMember is taken as the master's, and
        // its group number is what the second account joins.
        String master = newMember();
        String groupNo = App.server().getFamilyUserInfo().toBlocking().single().getData().get(0).getGroupNo();
        String member = newPhone();
        signUp(member);
        // Logging in as the member makes familyJoin below run as that member; other keeps the
        // member's chat id for messages and calls.
        other = logIn(member).getEasemobLoginId();
        Map<String, Object> join = new HashMap<>();
        join.put("groupNo", groupNo);
        // Any code other than 0 fails the test here, before the UI is touched.
        assertEquals(0, (int) App.server().familyJoin(join).toBlocking().single().getCode());
        // When asMaster is false the app starts as the joined member, the case
        // memberLeavesTheFamily uses and where the exit container is visible.
        if (asMaster) {
            logIn(master);
        }
        main = startApp();
        click(main.findViewById(R.id.tab_family));
        // The fragment is found by its tag, so this only works once the tab click has added it.
        tab = main.getSupportFragmentManager().findFragmentByTag("family").getView();
        contacts = tab.findViewById(R.id.contactRV);
        // Two rows, the group entry plus the joined member, show that the family list has loaded.
        waitUntil(() -> contacts.getAdapter().getItemCount() == 2);
    }

    /**
     * The SDK factory takes the text first and the recipient second.
     */
    private static EMMessage to(String id, String text) {
        return EMMessage.createTxtSendMessage(text, id);
    }

    @Test
    public void chatsWithTheGroupAndEachMember() throws Exception {
        openFamilyTab(true);
        EFamilyChatAdapter chat = (EFamilyChatAdapter) ((RecyclerView) tab.findViewById(R.id.chatRV)).getAdapter();
        EMChatManager chats = EMClient.getInstance().chatManager();
        String me = EMClient.getInstance().getCurrentUser();
        String group = App.account().currentFamily().getChatGroupId();
        // The exit container is hidden for the master; in memberLeavesTheFamily it is visible.
        assertEquals(View.GONE, tab.findViewById(R.id.container).getVisibility());

        // a private message counts as unread on the tab badge and on the member's row
        chats.deliverMessage(other, to(me, "hello"));
        // The badge sits on MainActivity's tab bar, outside the fragment view, and shows 1 for the
        // single delivered message.
        TextView badge = main.findViewById(R.id.unread_msg_number);
        waitUntil(() -> "1".equals(badge.getText().toString()));
        // Row 1 is the member who sent the message, and its red point carries the same
        // per-conversation count.
        View row = contacts.getChildAt(1);
        assertEquals("1", ((TextView) row.findViewById(R.id.redPointIV)).getText().toString());

        // an emoji and text to the group chat (selected first)
        TextView content = tab.findViewById(R.id.contentET);
        // Opens the emoji panel; item 0 of its first grid puts one emoji into the input before "
        // hi" is appended.
        click(tab.findViewById(R.id.biaoQingIV));
        ((GridView) ((LinearLayout) tab.findViewById(R.id.chatFaceContainer)).getChildAt(0)).performItemClick(null, 0, 0);
        content.append(" hi");
        // The whole input, emoji included, is what the group chat's first item must show.
        String sent = content.getText().toString();
        click(tab.findViewById(R.id.sendMsgBTN));
        // The group chat is selected when the tab opens, so the sent message lands in it as item
        // 0.
        waitUntil(() -> chat.getItemCount() == 1);
        assertEquals(sent, chat.getItem(0).getText());

        // opening the member's chat shows and reads the message
        click(row);
        // Opening the member's chat marks the message read, which hides the tab badge.
        waitUntil(() -> badge.getVisibility() == View.GONE);
        assertEquals("hello", chat.getItem(0).getText());
        // Only the member's one message shows, because the group message sent above is not in this
        // conversation.
        assertEquals(1, chat.getItemCount());

        // a gallery image, a camera photo and a recorded voice to the member
        File png = File.createTempFile("pic", ".png");
        // A 4x4 PNG written to a temp file serves as the picked gallery image.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(tab.findViewById(R.id.photoIV));
        // The photo button starts a pick activity for a result; feeding back the file URI makes
        // the fragment send it as item 1.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> chat.getItemCount() == 2);
        click(tab.findViewById(R.id.cameraIV));
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        // The camera result carries its bitmap in the "data" extra and becomes item 2.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> chat.getItemCount() == 3);
        // The audio permission is granted before switching to voice input with changeIV.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(tab.findViewById(R.id.changeIV));
        View record = tab.findViewById(R.id.speckBtn);
        long t = SystemClock.uptimeMillis();
        // Down, a 600 ms real-time wait, then up on the same button record one voice message; both
        // events reuse t as their times.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(600);
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        waitUntil(() -> chat.getItemCount() == 4);
        // Both images are typed image and the voice note radio, in send order.
        assertEquals("image image radio", chat.getItem(1).getFileType() + " " + chat.getItem(2).getFileType() + " " + chat.getItem(3).getFileType());
        // All four messages, the text plus three files, are stored in the member's conversation in
        // the SDK.
        assertEquals(4, chats.getConversation(other).getAllMsgCount());

        // back in the group chat its history loads, and the member's answer there shows
        click(contacts.getChildAt(0));
        // Switching back reloads the group history, so the first sent text is item 0 again.
        assertEquals(sent, chat.getItem(0).getText());
        EMMessage answer = to(group, "hello all");
        // Marked as a group chat message so it belongs to the group conversation that is open now.
        answer.setChatType(EMMessage.ChatType.GroupChat);
        chats.deliverMessage(other, answer);
        // The answer follows the earlier group message, giving two items.
        waitUntil(() -> chat.getItemCount() == 2);
        assertEquals("hello all", chat.getItem(1).getText());
    }

    @Test
    public void groupEntryOfAFamilyWithoutItsMemberListOpensTheGroupChat() throws Exception {
        openFamilyTab(true);
        EFamilyChatAdapter chat = (EFamilyChatAdapter) ((RecyclerView) tab.findViewById(R.id.chatRV)).getAdapter();
        // Seeds the group conversation with one message before the member list is replaced.
        EMMessage answer = to(App.account().currentFamily().getChatGroupId(), "hello all");
        answer.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().deliverMessage(other, answer);
        waitUntil(() -> chat.getItemCount() == 1);

        // the family list comes again, without its members
        List<Family> families = App.server().getFamilyUserInfo().toBlocking().single().getData();
        // With users emptied, the family has no member rows, so the contact list drops to the
        // group entry alone.
        families.get(0).setUsers(new ArrayList<>());
        ((EFamilyFragment) main.getSupportFragmentManager().findFragmentByTag("family")).getFamilyUserSuccess(families);
        // One contact row and an empty chat show that both lists were rebuilt from the new data.
        waitUntil(() -> contacts.getAdapter().getItemCount() == 1 && chat.getItemCount() == 0);
        // Clicking the only row still opens the group chat and loads the message delivered above.
        click(contacts.getChildAt(0));
        assertEquals("hello all", chat.getItem(0).getText());
    }

    @Test
    public void memberLeavesTheFamily() throws Exception {
        // Opened as the joined member, not the master.
        openFamilyTab(false);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.container).getVisibility());
        click(tab.findViewById(R.id.exit_family));
        // Confirms the leave dialog with its positive button.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> tab.findViewById(R.id.no_family_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.findViewById(R.id.familiy_layout).getVisibility());
        // With no family left, the toolbar title is empty.
        assertEquals("", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // The server also reports no family for this account afterwards.
        assertTrue(App.server().getFamilyUserInfo().toBlocking().single().getData().isEmpty());
    }

    @Test
    public void videoCallsOutAndIn() throws Exception {
        openFamilyTab(true);
        // With the group chat selected the call button starts nothing.
        click(tab.findViewById(R.id.callVideoIV));
        assertNull("no call with the group chat selected", shadowOf(main).getNextStartedActivity());
        // Selecting the member row makes the member the call target.
        click(contacts.getChildAt(1));
        click(tab.findViewById(R.id.callVideoIV));
        // The call intent names the callee in its uid extra; peek leaves the intent queued so next
        // can still take it.
        assertEquals(other, shadowOf(main).peekNextStartedActivity().getStringExtra("uid"));
        VideoActivity call = next(main, VideoActivity.class);
        // Idling the main looper runs the queued UI work so the hint shows its connecting text.
        shadowOf(Looper.getMainLooper()).idle();
        TextView hint = call.findViewById(R.id.tel_activity_hint);
        assertEquals("正在连接", hint.getText().toString());
        // The answered signal changes the hint to the in-call text.
        EMClient.getInstance().callManager().signalCallAnswered();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("通话中", hint.getText().toString());
        // Hanging up finishes the call screen.
        click(call.findViewById(R.id.tel_activity_handup));
        assertTrue(call.isFinishing());
        click(tab.findViewById(R.id.callVideoIV));
        call = next(main, VideoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // A rejected outgoing call shows a toast and finishes the screen.
        EMClient.getInstance().callManager().signalCallRejected();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("对方拒绝接听", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());

        // incoming calls ring (the device plays the ringtone), then are answered and ended, or rejected
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        EMClient.getInstance().callManager().signalIncomingCall(other, "video");
        // MainActivity answers the incoming call by starting VideoActivity; waiting with peek
        // leaves that intent queued for next.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        call = next(main, VideoActivity.class);
        // While ringing there is no hang-up button, only accept and reject.
        assertEquals(View.GONE, call.findViewById(R.id.tel_activity_handup).getVisibility());
        click(call.findViewById(R.id.tel_activity_accept));
        // Accepting shows the in-call hint and the hang-up button without a looper idle.
        assertEquals("通话中", ((TextView) call.findViewById(R.id.tel_activity_hint)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.tel_activity_handup).getVisibility());
        click(call.findViewById(R.id.tel_activity_handup));
        assertTrue(call.isFinishing());
        EMClient.getInstance().callManager().signalIncomingCall(other, "video");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        call = next(main, VideoActivity.class);
        // Rejecting a ringing call also finishes the screen.
        click(call.findViewById(R.id.tel_activity_disaccept));
        assertTrue(call.isFinishing());
    }

    @Test
    public void backEndsAnOngoingCallOrRejectsARingingOne() throws Exception {
        openFamilyTab(true);
        // Same ringtone setup as in videoCallsOutAndIn.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        VideoActivity call = ring();
        click(call.findViewById(R.id.tel_activity_accept));
        assertEquals("通话中", ((TextView) call.findViewById(R.id.tel_activity_hint)).getText().toString());
        // Back during an accepted call ends it and finishes the screen.
        call.onBackPressed();
        assertTrue(call.isFinishing());

        call = ring();
        // The visible accept button shows this call is still ringing when back is pressed.
        assertEquals(View.VISIBLE, call.findViewById(R.id.tel_activity_accept).getVisibility());
        call.onBackPressed();
        assertTrue(call.isFinishing());

        call = ring();
        // After two calls ended by back, a third still rings and can be rejected.
        click(call.findViewById(R.id.tel_activity_disaccept));
        assertTrue(call.isFinishing());
    }

    /** Another member calls in; returns the call screen MainActivity opens for it. */
    private VideoActivity ring() {
        // Signals a video call from the joined member, so openFamilyTab must already have set
        // other and main.
        EMClient.getInstance().callManager().signalIncomingCall(other, "video");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, VideoActivity.class);
    }
}
