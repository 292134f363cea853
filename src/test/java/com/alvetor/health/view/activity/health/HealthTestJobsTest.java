/*
 * Tests the self-evaluation screen: its statistics chart and list after answers posted straight to
 * the submit endpoint, then opening a questionnaire in a WebView, answering it and coming back so
 * the list reloads. answer posts the same form the page would, and bar reads one bar from the
 * chart in list row 0.
 */
package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.view.activity.HealthQuestionnaireActivity;
import com.alvetor.health.view.activity.MainActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J39-J40: the self-evaluation statistics and list, and answering a questionnaire. */
public class HealthTestJobsTest extends HealthScreenCase {

    /** Posts the questionnaire page's form with the options chosen for its questions, as the page does. */
    private static String answer(int investigateId, int... options) throws Exception {
        // For example answer(1, 2, 2) posts id=1, the current aId, q0=2 and q1=2; option values
        // are posted as given.
        FormBody.Builder form = new FormBody.Builder().add("id", String.valueOf(investigateId))
                .add("aId", String.valueOf(App.account().currentUser().getaId()));
        for (int k = 0; k < options.length; k++) form.add("q" + k, String.valueOf(options[k]));
        Request request = new Request.Builder().url(server + "h5/investigate-app-submit").post(form.build()).build();
        // The response text is returned so a caller can check the result it names.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** The count of the result's bar in the statistics chart, -1 before the statistics arrive. */
    private static float bar(RecyclerView list, int index) {
        BarData bars = ((BarChart) row(list, 0).findViewById(R.id.bar_chart)).getBarData();
        // getBarData is null until the chart is filled, so -1 marks statistics that have not
        // arrived; index picks the entry in the first data set.
        return bars == null ? -1 : bars.getDataSetByIndex(0).getEntryForIndex(index).getY();
    }

    @Test
    public void selfEvaluationShowsStatisticsAndResults() throws Exception {
        newMember();
        MainActivity main = startApp();
        // Two answers to questionnaire 1 are expected to give counts 1, 0 and 1 at bars 0, 1 and
        // 3.
        answer(1, 2, 2);
        answer(1, 0, 0);
        HealthTestActivity tests = open(main, HealthTestActivity.class);
        RecyclerView list = tests.findViewById(R.id.recycler);
        // Waiting for both four rows and chart data avoids reading an empty chart.
        waitUntil(() -> list.getChildCount() == 4 && bar(list, 0) >= 0);
        assertEquals(1f, bar(list, 0), 0f);
        assertEquals(0f, bar(list, 1), 0f);
        assertEquals(1f, bar(list, 3), 0f);
        assertEquals("睡眠质量自评", text(row(list, 2), R.id.name));
        assertEquals("良好", text(row(list, 2), R.id.state));
        assertEquals("心理健康自评", text(row(list, 3), R.id.name));
        // Row 3 is questionnaire 2, which has no answers yet, so its state is empty.
        assertEquals("", text(row(list, 3), R.id.state));
    }

    @Test
    public void questionnaireIsAnsweredAndTheListReloads() throws Exception {
        newMember();
        HealthTestActivity tests = open(startApp(), HealthTestActivity.class);
        RecyclerView list = tests.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 4);
        // Tapping row 3 opens questionnaire 2 with the current user's aId in the address.
        Intent intent = tap(tests, list, 3);
        HealthQuestionnaireActivity questionnaire = next(tests, HealthQuestionnaireActivity.class);
        String url = shadowOf((WebView) questionnaire.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server + "h5/investigate-app-show?id=2&aId=" + App.account().currentUser().getaId(), url);
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The page's form posts to investigate-app-submit, the endpoint answer() uses.
        assertTrue(page, page.contains("心理健康自评") && page.contains("action=\"investigate-app-submit\""));
        // Answering questionnaire 2 with options 1 and 2 yields a result containing "较差".
        assertTrue(answer(2, 1, 2).contains("较差"));

        questionnaire.onBackPressed();
        assertTrue(questionnaire.isFinishing());
        // The result is RESULT_CANCELED, yet the list is still expected to reload.
        shadowOf(tests).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // Row 3 now shows "较差" and bar 2 counts the new answer.
        waitUntil(() -> "较差".equals(text(row(list, 3), R.id.state)) && bar(list, 2) == 1f);
    }
}
