/*
 * Drives the family album screens under Robolectric against the same server the app talks to, so
 * each UI step is checked again against what the server keeps. openAlbum makes a member, starts
 * the app and seeds one album through albumWithPhotos before it opens the album grid, then taps
 * the new album to reach its photo list. serverAlbums and serverPhotos read albums and photos back
 * with blocking calls on App.server(), and picture writes small PNG files to the public pictures
 * directory for uploads and picker results. item gives a list an exact size before looking up a
 * row; popup and confirm act on the latest popup window or dialog, so each must be called right
 * after the tap that opens it.
 */
package com.alvetor.health.view.activity.efamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetor.health.AppTestCase;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.Album;
import com.alvetor.health.model.server.vo.AlbumPhone;
import com.alvetor.health.model.server.vo.AlbumPhoneGroup;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.view.activity.ViewPagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The family album (J52-J55): albums, an album's photos, upload, the full-screen viewer. */
public class FamilyAlbumTest extends AppTestCase {

    @Test
    public void familyAlbumsAreAddedOpenedAndDeleted() throws Exception {
        newMember();
        startApp();
        EFamilyPhotoActivity albums = Robolectric.buildActivity(EFamilyPhotoActivity.class).setup().get();
        // A fresh family's grid already has one tile, the one that opens the name popup, so albums
        // start at position 1.
        waitUntil(() -> items(albums.albumRV) == 1);

        click(albums.albumRV, 0);
        View popup = popup();
        ((EditText) popup.findViewById(R.id.nameET)).setText("旅行");
        popup.findViewById(R.id.completeBtn).performClick();
        waitUntil(() -> items(albums.albumRV) == 2);
        // Position 1 is the new album, right after the fixed first tile.
        assertEquals("旅行", ((TextView) item(albums.albumRV, 1).findViewById(R.id.albumNameTV)).getText().toString());
        // The my_album marker shows that the current member created this album.
        assertEquals(View.VISIBLE, item(albums.albumRV, 1).findViewById(R.id.my_album).getVisibility());

        click(albums.albumRV, 1);
        EFamilyPhotoListActivity photos = next(albums, EFamilyPhotoListActivity.class);
        assertEquals("旅行", ((TextView) photos.findViewById(R.id.titleTV)).getText().toString());

        // A long press asks for confirmation first; confirm presses that dialog's positive button.
        item(albums.albumRV, 1).performLongClick();
        confirm();
        waitUntil(() -> items(albums.albumRV) == 1);
        // The server keeps no album after the delete, so the first tile was never an album.
        assertEquals(0, serverAlbums().size());
    }

    @Test
    public void albumPhotosAreGroupedByDateRenamedAndDeleted() throws Exception {
        EFamilyPhotoListActivity photos = openAlbum("家人", 2);
        // Both photos were uploaded in the same run, so they fall into one date group holding two
        // photos.
        waitUntil(() -> items(photos.photoListRV) == 1);
        AlbumPhoneGroup group = (AlbumPhoneGroup) ((BaseQuickAdapter) photos.photoListRV.getAdapter()).getData().get(0);
        assertEquals(2, group.getAlbumPhoneVoList().size());
        // The group header shows the upload day as yyyy-MM-dd, which here is the current date.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                ((TextView) item(photos.photoListRV, 0).findViewById(R.id.dateTV)).getText().toString());

        photos.findViewById(R.id.editIV).performClick();
        // Runs the main looper's pending tasks so the rename popup exists before popup() reads the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = popup();
        ((EditText) popup.findViewById(R.id.nameET)).setText("全家福");
        popup.findViewById(R.id.completeBtn).performClick();
        waitUntil(() -> "全家福".equals(((TextView) photos.findViewById(R.id.titleTV)).getText().toString()));
        assertEquals("全家福", serverAlbums().get(0).getName());

        // Each date-group row holds its own grid of photos, and position 0 of that grid is the
        // first photo of the day.
        RecyclerView grid = item(photos.photoListRV, 0).findViewById(R.id.recyclerView);
        item(grid, 0).performLongClick();
        confirm();
        // photoCount sums photos over all groups, so two minus the deleted one gives 1.
        waitUntil(() -> photoCount(photos) == 1);
        assertEquals(1, serverPhotos().size());
    }

    @Test
    public void chosenPhotosAreUploadedAndShowInTheAlbum() throws Exception {
        EFamilyPhotoListActivity photos = openAlbum("出游", 0);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("a.png").getPath());
        chosen.add(picture("b.png").getPath());
        // An empty album shows the no-data view, which is the sign that its first load has
        // finished.
        waitUntil(() -> photos.findViewById(R.id.noDataTV).getVisibility() == View.VISIBLE);

        photos.findViewById(R.id.rightTV).performClick();
        // The request intent is peeked before next takes it, because receiveResult later needs
        // that intent to match the request.
        Intent addIntent = shadowOf(photos).peekNextStartedActivityForResult().intent;
        EFamilyPhotoAddActivity add = next(photos, EFamilyPhotoAddActivity.class);
        // Position 0 of the upload grid is the add tile, which opens the photo picker.
        click(add.photoListAddRV, 0);
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("me.iwf.photopicker.PhotoPickerActivity", picker.getComponent().getClassName());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        // The two chosen paths plus the add tile make three items.
        assertEquals(3, items(add.photoListAddRV));

        add.findViewById(R.id.rightTV).performClick();
        waitUntil(add::isFinishing);
        // The upload screen ends with result code 2 rather than RESULT_OK, and the list screen is
        // handed that same code and intent so it reloads.
        assertEquals(2, shadowOf(add).getResultCode());
        shadowOf(photos).receiveResult(addIntent, 2, shadowOf(add).getResultIntent());
        waitUntil(() -> photoCount(photos) == 2);

        // Fetches the first stored photo's image URL to check the server really holds a non-empty
        // file.
        Request request = new Request.Builder().url(serverPhotos().get(0).getImg()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().bytes().length > 0);
        }
    }

    @Test
    public void photoPickerKeepsTheUploadAtNinePhotos() throws Exception {
        EFamilyPhotoListActivity photos = openAlbum("生日", 0);
        waitUntil(() -> photos.findViewById(R.id.noDataTV).getVisibility() == View.VISIBLE);
        photos.findViewById(R.id.rightTV).performClick();
        EFamilyPhotoAddActivity add = next(photos, EFamilyPhotoAddActivity.class);
        ArrayList<String> chosen = new ArrayList<>();
        for (int k = 0; k < 9; k++) {
            chosen.add(picture("n" + k + ".png").getPath());
        }

        click(add.photoListAddRV, 0);
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // With no photos chosen yet the picker may return all 9.
        assertEquals(9, picker.getIntExtra("MAX_COUNT", 0));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(chosen.subList(0, 2))));
        // After two photos the add tile sits at position 2, and the picker may now return 9 - 2 =
        // 7.
        click(add.photoListAddRV, 2);
        picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(7, picker.getIntExtra("MAX_COUNT", 0));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(chosen.subList(2, 9))));

        // Nine photos fill the limit, so the grid shows them without an add tile.
        assertEquals(9, items(add.photoListAddRV));
        // Each earlier picker request was already taken off the queue, so this peek records the
        // queue before the tap and the click must leave it unchanged.
        Object started = shadowOf(add).peekNextStartedActivityForResult();
        click(add.photoListAddRV, 8);
        // Position 8 is now the ninth photo, not an add tile.
        assertSame("no picker without the add tile", started, shadowOf(add).peekNextStartedActivityForResult());
    }

    @Test
    public void viewerPagesThroughTheAlbumsPhotos() throws Exception {
        EFamilyPhotoListActivity photos = openAlbum("花园", 3);
        waitUntil(() -> photoCount(photos) == 3);

        RecyclerView grid = item(photos.photoListRV, 0).findViewById(R.id.recyclerView);
        click(grid, 1);
        ViewPagerActivity viewer = next(photos, ViewPagerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Tapping the second photo of three opens the viewer on page index 1.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // Tapping a page of the viewer is expected to close it.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertTrue(viewer.isFinishing());
    }

    /** A new member whose family has one album with that many photos, opened from the album grid. */
    private static EFamilyPhotoListActivity openAlbum(String name, int count) throws Exception {
        newMember();
        startApp();
        albumWithPhotos(name, count);
        EFamilyPhotoActivity albums = Robolectric.buildActivity(EFamilyPhotoActivity.class).setup().get();
        // The fixed first tile plus the seeded album make two items, so position 1 is the seeded
        // album.
        waitUntil(() -> items(albums.albumRV) == 2);
        click(albums.albumRV, 1);
        return next(albums, EFamilyPhotoListActivity.class);
    }

    /** Adds an album to the current family and uploads pictures into it, through the app's server interface. */
    private static void albumWithPhotos(String name, int count) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("aId", LoginDBHelper.getInstance().queryLoginInfo().getAId());
        params.put("agId", App.account().currentFamily().getAgId());
        params.put("name", name);
        // toBlocking().single() waits for the one result the server call emits; code 0 is taken as
        // success throughout.
        RequestResult added = App.server().addAlbum(params).toBlocking().single();
        assertEquals(0, (int) added.getCode());
        // With no photos wanted, the upload request is skipped altogether.
        if (count == 0) {
            return;
        }
        // The upload is a multipart form with one "files" part per picture and a "json-data" part
        // naming the user and the album.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int k = 0; k < count; k++) {
            File file = picture("p" + k + ".png");
            body.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        params.clear();
        params.put("aId", LoginDBHelper.getInstance().queryLoginInfo().getAId());
        // The member's family has only the album just added, so index 0 is that album.
        params.put("eaId", serverAlbums().get(0).getId());
        body.addFormDataPart("json-data", new Gson().toJson(params));
        assertEquals(0, (int) App.server().loadupPhotos(body.build()).toBlocking().single().getCode());
    }

    private static List<Album> serverAlbums() {
        Map<String, Object> params = new HashMap<>();
        params.put("aId", LoginDBHelper.getInstance().queryLoginInfo().getAId());
        params.put("agId", App.account().currentFamily().getAgId());
        return App.server().albumList(params).toBlocking().single().getData();
    }

    private static List<AlbumPhone> serverPhotos() {
        Map<String, Object> params = new HashMap<>();
        params.put("aId", LoginDBHelper.getInstance().queryLoginInfo().getAId());
        params.put("eaId", serverAlbums().get(0).getId());
        // Photos are read for the first album the server lists, which in these tests is the only
        // one.
        return App.server().photoList(params).toBlocking().single().getData();
    }

    /** A small PNG in the pictures directory, where the photo picker looks. */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory may not exist yet in the test file system, and writing the file would fail
        // without it.
        dir.mkdirs();
        File file = new File(dir, name);
        // An 8x8 image in one solid colour is enough for a valid PNG; the quality argument is
        // ignored for the lossless PNG format.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The number of photos the album screen shows in all its date groups. */
    private static int photoCount(EFamilyPhotoListActivity photos) {
        int n = 0;
        // While the list is hidden the adapter may still hold old groups, so only a visible list
        // counts; otherwise the result is 0.
        if (photos.photoListRV.getVisibility() == View.VISIBLE) {
            for (Object group : ((BaseQuickAdapter) photos.photoListRV.getAdapter()).getData()) {
                n += ((AlbumPhoneGroup) group).getAlbumPhoneVoList().size();
            }
        }
        return n;
    }

    private static int items(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static View item(RecyclerView list, int position) {
        // Exact 1080x1920 specs give the list room to bind its rows; a position that is not bound
        // gives a null view holder and the itemView lookup fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        item(list, position).performClick();
    }

    /** The content of the popup the screen shows last. */
    private static View popup() {
        // Reads the popup window last shown anywhere in the application, so it must follow the tap
        // that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Presses the confirm button of the dialog the screen shows last. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
