/*
 * Covers the update path from MainActivity. When the stub server reports a higher version code,
 * the dialog's positive button downloads the package to AppConstant.getAPKFilePath() and starts an
 * install intent for it. When the package address answers an error, the failed-download toast
 * appears, no activity starts and no file remains.
 */
package com.alvetor.health.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.constant.AppConstant;
import com.alvetor.health.model.server.vo.Version;
import com.alvetor.health.stub.StubServer;
import com.alvetor.health.view.activity.MainActivity;
import com.blankj.utilcode.utils.AppUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

/** The version update (J68): the main page finds a newer version, downloads it and starts the install. */
public class VersionPresenterTest extends AppTestCase {

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        int mine = AppUtils.getAppVersionCode(App.shared());
        newMember();
        // One above the installed code makes the server report a newer version. The finally block
        // restores it so later tests see no update.
        StubServer.setLatestVersionCode(mine + 1);
        try {
            MainActivity main = startApp();
            // The version dialog appears only after the version check returns, so it is polled
            // for.
            waitUntil(() -> versionDialog() != null);
            versionDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        } finally {
            StubServer.setLatestVersionCode(mine);
        }
        Intent install = shadowOf(App.shared()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent names the downloaded file by path, so its path must equal the
        // configured package path.
        File apk = new File(install.getData().getPath());
        assertEquals(AppConstant.getAPKFilePath(), apk);
        // Opening the file as a zip with one entry shows the whole archive was written, not just
        // an empty file created.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals(1, zip.size());
        }
    }

    @Test
    public void packageAddressAnsweringAnErrorIsAFailedDownload() throws Exception {
        newMember();
        MainActivity main = startApp();
        File apk = AppConstant.getAPKFilePath();
        // Removes any package left by an earlier download, so exists() below reflects only this
        // attempt.
        apk.delete();
        // Calls needUpdate directly with a Version whose url points at a missing file on the test
        // server, skipping the version check.
        main.needUpdate(new Gson().fromJson("{\"hasNewVersion\":true,\"url\":\"" + server + "files/missing.apk\"}", Version.class));
        versionDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String failed = main.getString(R.string.version_download_failed);
        // Waits for either outcome, so a wrongly started install ends the wait and then fails the
        // assertion below instead of timing out.
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()) || shadowOf(main).peekNextStartedActivity() != null);
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
    }

    /**
     * Gives null unless the latest dialog is an AlertDialog that is showing, so waitUntil can poll
     * until one appears.
     */
    private static AlertDialog versionDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }
}
