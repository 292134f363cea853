/*
 * Drives the reminder dialog under Robolectric on three due reminders that open builds, where only
 * the first carries an audio URL. open registers media info for that URL and records every shadow
 * media player in creation order, so index 0 is the first player made. The first test checks that
 * audio plays first, that closing its row ends the player and hands the next reminder to
 * text-to-speech, and that rows can be closed one by one or all at once. The second checks that
 * closing a later row leaves the first one playing, and that the activity stays registered until
 * it is destroyed.
 */
package com.alvetor.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.dao.RemindMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The reminder dialog (J71): plays the audio or speaks the text of the first reminder, closes one or all. */
public class RemindDialogActivityTest extends AppTestCase {

    @Test
    public void dialogPlaysOrSpeaksTheFirstReminderAndClosesOneOrAll() {
        // Filled by the create listener in open, so players.get(0) is the player made for the
        // first reminder's audio.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        RemindDialogActivity dialog = open(players).get();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Row 1 is the second reminder, the only one whose last constructor argument is 2, and its
        // title is expected to differ from the others.
        assertEquals("【告警】", text(list, 1, R.id.titleTV));

        row(list, 0).findViewById(R.id.closeBtn).performClick();
        // Closing the playing row must release its player, which moves the shadow into END rather
        // than just pausing it.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // The text-to-speech engine is created only after the first row closes, so its instance is
        // polled for instead of read at once.
        waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // Fires the engine's init callback by hand with SUCCESS; only after it is the dialog
        // expected to speak the next reminder's text.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitUntil(() -> "门磁告警".equals(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
        // Three rows minus the closed one leaves two.
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 1).findViewById(R.id.closeBtn).performClick();
        // Closing row 1 of the two remaining removes the third reminder, so row 0 now holds the
        // second one.
        assertEquals("门磁告警", text(list, 0, R.id.infoTV));
        dialog.findViewById(R.id.closeIV).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void closingALaterReminderKeepsTheFirstOnePlayingUntilTheDialogCloses() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ActivityController<RemindDialogActivity> screen = open(players);
        RemindDialogActivity dialog = screen.get();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);

        // Here row 1 is the second reminder, so the playing first row must stay untouched.
        row(list, 1).findViewById(R.id.closeBtn).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        dialog.findViewById(R.id.closeIV).performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // isFinishing alone does not remove the dialog from the app's activity list; that happens
        // only once the lifecycle reaches destroy.
        assertTrue("the dialog stays a live activity until it is destroyed", App.am().getActivities().contains(dialog));
        screen.pause().stop().destroy();
        assertFalse(App.am().getActivities().contains(dialog));
    }

    /** Opens the dialog on three due reminders, the first with audio; players gets each media player made. */
    private ActivityController<RemindDialogActivity> open(List<ShadowMediaPlayer> players) {
        String audio = server + "files/remind.mp3";
        // Registers a 2000 ms duration with no preparation delay for this URL, so the shadow
        // player knows the source when the dialog sets it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ArrayList<RemindMessage> due = new ArrayList<>();
        due.add(new RemindMessage(1L, "2024-05-01 08:00:00", "u", true, audio, "该吃药了", false, 1));
        due.add(new RemindMessage(2L, "2024-05-01 08:00:00", "u", false, "", "门磁告警", false, 2));
        due.add(new RemindMessage(3L, "2024-05-01 08:00:00", "u", false, "", "该量血压了", false, 1));
        // setup takes the activity through create, start and resume, with the list handed over as
        // the "Remind" extra.
        return Robolectric.buildActivity(RemindDialogActivity.class, new Intent().putExtra("Remind", due)).setup();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out first makes the list bind its rows; without it
        // findViewHolderForAdapterPosition returns null and the caller fails on itemView.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
