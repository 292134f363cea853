/*
 * Exercises the health report screens end to end under Robolectric: the report list and its
 * search, one report's preview page with share, export and delete, and importing photos through
 * the picker into a new report. Reports are seeded by posting multipart bodies straight to
 * App.server(). Screens are opened from the main page's health tab with the inherited helpers.
 * Each screen's result is handed back by hand with receiveResult, and only then is the list screen
 * expected to reload. The PageWebView shadow, registered for the whole class, replaces every
 * WebView's capturePicture with a fixed white page.
 */
package com.alvetor.health.view.activity.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

import me.iwf.photopicker.PhotoPickerActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** J34-J36: the report list, one report's page and importing report photos. */
@Config(shadows = HealthReportJobsTest.PageWebView.class)
public class HealthReportJobsTest extends HealthScreenCase {

    /** Robolectric's WebView renders nothing; here its picture of the page is a plain 200x300 page. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        /**
         * Each call records a new picture, so callers that draw it get a fixed, non-zero 200x300
         * size.
         */
        @Implementation
        protected Picture capturePicture() {
            Picture picture = new Picture();
            // beginRecording returns the canvas that drawColor fills completely; endRecording must
            // run before the picture is returned.
            picture.beginRecording(200, 300).drawColor(Color.WHITE);
            picture.endRecording();
            return picture;
        }
    }

    /** Imports a one-photo report for the current user as the import screen sends it. */
    private static void addReport(String name, int healthInd) {
        // Two form parts: "files" carries three bytes named page.png, and "json-data" carries the
        // current user's aId, the report name and healthInd.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", "page.png", RequestBody.create(MediaType.parse("application/octet-stream"), new byte[]{1, 2, 3}))
                .addFormDataPart("json-data", "{\"haId\":" + App.account().currentUser().getaId() + ",\"name\":\"" + name
                        + "\",\"healthInd\":" + healthInd + "}").build();
        // toBlocking().single() waits for the one response; any code other than 0 fails the test
        // before a screen is opened.
        assertEquals(0, (int) App.server().reportImport(body).toBlocking().single().getCode());
    }

    /**
     * execute() is synchronous and body().string() reads the whole body, so the caller gets the
     * complete page text.
     */
    private static String page(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /**
     * The later import, "胸部CT" with healthInd 2, is expected at row 0 and shows "不正常"; healthInd 1
     * shows "正常".
     */
    @Test
    public void reportListShowsAndSearchesReports() throws Exception {
        newMember();
        MainActivity main = startApp();
        addReport("血常规", 1);
        addReport("胸部CT", 2);
        HealthReportActivity reports = open(main, HealthReportActivity.class);
        RecyclerView list = reports.findViewById(R.id.recycler);
        // The list fills asynchronously; two laid-out children means both seeded reports have
        // arrived.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("胸部CT", text(row(list, 0), R.id.name));
        assertEquals("不正常", text(row(list, 0), R.id.state));
        assertEquals("正常", text(row(list, 1), R.id.state));

        EditText search = reports.findViewById(R.id.search_view);
        search.setText("血常");
        // The search is triggered with the IME search action; "血常" matches only one of the two
        // names, so exactly one item must remain.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("血常规", text(row(list, 0), R.id.name));
        // tap leaves the started intent queued; extra_name must carry the tapped report's name.
        Intent preview = tap(reports, list, 0);
        assertEquals(HealthReportPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("血常规", preview.getStringExtra("extra_name"));
    }

    @Test
    public void reportPageIsSharedExportedAndDeleted() throws Exception {
        newMember();
        MainActivity main = startApp();
        addReport("血常规", 1);
        HealthReportActivity reports = open(main, HealthReportActivity.class);
        // previewIntent is kept so the delete result can later be delivered against the same
        // request.
        Intent previewIntent = tapOnlyRow(reports);
        HealthReportPreviewActivity preview = next(reports, HealthReportPreviewActivity.class);
        String url = shadowOf((WebView) preview.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page address is built from server and the report id passed in extra_id.
        assertEquals(server + "h5/hm-report-app-show?id=" + previewIntent.getStringExtra("extra_id"), url);
        String html = page(url);
        // html is also the failure message, so a mismatch prints the whole served page.
        assertTrue(html, html.contains("血常规") && html.contains("<img"));

        // Export lists a directory under external storage, so storage is marked mounted before
        // share and export run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        preview.findViewById(R.id.share_report).performClick();
        // With no package installed for this target, the click only shows the toast "请先安装微信".
        share(preview, R.id.weixin_friend);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo qzone = new PackageInfo();
        qzone.packageName = "com.qzone";
        // Installing com.qzone through the shadow package manager makes the qq_zone target start
        // an ACTION_SEND addressed to that package.
        shadowOf(preview.getPackageManager()).installPackage(qzone);
        preview.findViewById(R.id.share_report).performClick();
        share(preview, R.id.qq_zone);
        Intent sent = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.qzone", sent.getPackage());
        // EXTRA_STREAM holds a file Uri; a non-empty file at its path shows the page image was
        // written before sending.
        assertTrue(new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

        preview.findViewById(R.id.export_report).performClick();
        // Idling the main looper runs the export's posted work before the directory is read.
        shadowOf(Looper.getMainLooper()).idle();
        // list() returns null if the directory was never created, so a failed export ends in an
        // exception here rather than a count mismatch.
        String[] exported = new File(Environment.getExternalStorageDirectory(), "健康档案文件").list();
        assertEquals(1, exported.length);
        assertTrue(exported[0], exported[0].startsWith("血常规-") && exported[0].endsWith(".jpeg"));

        // Delete asks first; clicking the latest AlertDialog's positive button confirms it.
        preview.findViewById(R.id.delete_report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(preview::isFinishing);
        // Robolectric does not deliver results on its own; the list screen only sees the preview's
        // result code once it is passed here.
        shadowOf(reports).receiveResult(previewIntent, shadowOf(preview).getResultCode(), null);
        RecyclerView list = reports.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // After deletion the same address serves a page containing "报告不存在".
        assertTrue(page(url).contains("报告不存在"));
    }

    /**
     * The first idle lets the "SHARE" fragment be added and shown; the second runs work posted by
     * the click. A missing fragment ends in a NullPointerException.
     */
    private static void share(HealthReportPreviewActivity preview, int target) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("SHARE");
        dialog.getDialog().findViewById(target).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void importedPhotosBecomeAReport() throws Exception {
        newMember();
        MainActivity main = startApp();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public Pictures directory may not exist yet in Robolectric's storage; a false return
        // when it already exists is ignored.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "liver.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        HealthReportActivity reports = open(main, HealthReportActivity.class);
        reports.findViewById(R.id.upload_report).performClick();
        // peekNextStartedActivity leaves the intent queued for next(); importIntent is kept for
        // the final receiveResult.
        Intent importIntent = shadowOf(reports).peekNextStartedActivity();
        ImportHealthReportActivity importer = next(reports, ImportHealthReportActivity.class);
        RecyclerView form = importer.findViewById(R.id.recycler);
        // Row 3 of the form holds the photo container; clicking its first child starts the picker.
        ViewGroup photos = (ViewGroup) row(form, 3).findViewById(R.id.image_container);
        photos.getChildAt(0).performClick();
        Intent pickerIntent = shadowOf(importer).peekNextStartedActivity();
        PhotoPickerActivity picker = next(importer, PhotoPickerActivity.class);
        // The picker's root view holds the grid as child 0 and the confirm control as child 1;
        // item 0 selects the first picture.
        ViewGroup pickerPage = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) pickerPage.getChildAt(0)).performItemClick(null, 0, 0);
        pickerPage.getChildAt(1).performClick();
        shadowOf(importer).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The container is looked up again because the row may have been rebound when the result
        // arrived; one picture makes two children.
        photos = (ViewGroup) row(form, 3).findViewById(R.id.image_container);
        assertEquals(2, photos.getChildCount());
        photos.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a photo is added, tapping the first child opens a "PREVIEW" fragment instead of
        // the picker.
        assertNotNull(importer.getSupportFragmentManager().findFragmentByTag("PREVIEW"));

        importer.findViewById(R.id.toolbar_upload).performClick();
        // Uploading without a name is refused with the toast "请输入报告名称" and the screen stays open.
        assertEquals("请输入报告名称", ShadowToast.getTextOfLatestToast());
        ((EditText) row(form, 0).findViewById(R.id.content)).setText("肝功能");
        // Form row 0 holds the name field and row 5 the state choice; "healthy" is expected to
        // show as "正常" in the list.
        row(form, 5).findViewById(R.id.healthy).performClick();
        importer.findViewById(R.id.toolbar_upload).performClick();
        waitUntil(importer::isFinishing);
        shadowOf(reports).receiveResult(importIntent, shadowOf(importer).getResultCode(), null);
        RecyclerView list = reports.findViewById(R.id.recycler);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("肝功能", text(row(list, 0), R.id.name));
        assertEquals("正常", text(row(list, 0), R.id.state));
    }
}
