/*
 * Checks the chooser dialog fragment tagged "Chooser" that MainActivity shows from the health tab
 * avatar and from the family tab title. chooser waits for that fragment to be added. pick scans
 * the attached rows until it clicks one with the given text and a valid adapter position, then
 * waits for the chooser to go away. One test switches the current member and then the family; the
 * other taps the family title twice and expects one chooser listing one family.
 */
package com.alvetor.health.view.widget;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.fragment.EFamilyFragment;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Switching the current member (health tab avatar) and the current family (family tab title). */
public class PopupUserChooserTest extends AppTestCase {

    private static DialogFragment chooser(MainActivity main) {
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("Chooser") != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Chooser");
    }

    /** Clicks the chooser row whose text view (id) shows text. */
    private static void pick(DialogFragment chooser, int id, String text) {
        RecyclerView list = chooser.getDialog().findViewById(R.id.recycler);
        waitUntil(() -> {
            for (int k = 0; k < list.getChildCount(); k++) {
                TextView name = list.getChildAt(k).findViewById(id);
                // Rows with a negative adapter position are skipped, since RecyclerView reports -1
                // for views not bound to a current item.
                if (name != null && text.equals(name.getText().toString()) && list.getChildAdapterPosition(list.getChildAt(k)) >= 0) {
                    // Returning true right after the click ends the wait, so the row is clicked
                    // only once.
                    list.getChildAt(k).performClick();
                    return true;
                }
            }
            return false;
        });
        // Choosing a row dismisses the chooser; the wait holds until the fragment is no longer
        // added.
        waitUntil(() -> !chooser.isAdded());
    }

    @Test
    public void switchesTheCurrentMemberAndTheCurrentFamily() throws Exception {
        // The elder's family is the one the son joins later; its list is read while the elder is
        // still the current account.
        String elder = newMember();
        int elderId = App.account().loginInfo().getAId();
        List<Family> elderFamilies = App.server().getFamilyUserInfo().toBlocking().single().getData();
        // After the son is created, familyJoin runs as the son and puts him into the elder's
        // family.
        String son = newMember();
        Map<String, Object> join = new HashMap<>();
        join.put("groupNo", elderFamilies.get(0).getGroupNo());
        App.server().familyJoin(join).toBlocking().single();

        MainActivity main = startApp();
        main.findViewById(R.id.tab_health).performClick();
        waitUntil(() -> true);
        View health = main.getSupportFragmentManager().findFragmentByTag("health").getView();
        health.findViewById(R.id.avatar).performClick();
        DialogFragment members = chooser(main);
        ((EditText) members.getDialog().findViewById(R.id.search)).setText(elder.substring(5));
        // The search box holds the elder's name from index 5 on, and the row showing the full name
        // is picked.
        pick(members, R.id.nameTV, elder);
        assertEquals(elderId, (int) App.account().currentUser().getaId());
        assertEquals(elder, ((TextView) health.findViewById(R.id.user_name)).getText().toString());

        main.findViewById(R.id.tab_family).performClick();
        // The wait holds until the family tab sets this static field on EFamilyFragment.
        waitUntil(() -> EFamilyFragment.temUserGroupVO != null);
        // Choosing the elder also chose the family the elder was listed under.
        assertEquals(elderFamilies.get(0).getGroupName(), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // The son's own family is named 家 followed by his name from index 7; picking it makes it
        // current.
        String sonFamily = "家" + son.substring(7);
        main.findViewById(R.id.toolbar_title_layout).performClick();
        pick(chooser(main), R.id.name, sonFamily);
        assertEquals(sonFamily, App.account().currentFamily().getGroupName());
        assertEquals(sonFamily, ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void aSecondTapWhileTheFamiliesLoadOpensOneChooser() throws Exception {
        newMember();
        MainActivity main = startApp();
        main.findViewById(R.id.tab_family).performClick();
        waitUntil(() -> EFamilyFragment.temUserGroupVO != null);
        View title = main.findViewById(R.id.toolbar_title_layout);
        // Two taps come before the dialog shows, yet only one chooser fragment must result.
        title.performClick();
        title.performClick();
        DialogFragment families = chooser(main);
        waitUntil(() -> families.getDialog() != null && families.getDialog().isShowing());
        // One row, since the new account belongs only to its own family.
        assertEquals(1, ((RecyclerView) families.getDialog().findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
