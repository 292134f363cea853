// Stand-in for donglua PhotoPicker's picker screen: a grid of the device's pictures; returns the ticked paths.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        boolean showGif = intent.getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);
        // Scans only the public Pictures and DCIM folders on disk, whereas the library queries the
        // MediaStore for the device's images.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), showGif, 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), showGif, 0);
        ArrayList<String> original = intent.getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS);
        if (original != null) {
            for (String path : original) {
                if (photos.contains(path) && selected.size() < maxCount) selected.add(path);
            }
        }

        final GridView grid = new GridView(this);
        grid.setNumColumns(intent.getIntExtra(PhotoPicker.EXTRA_GRID_COLUMN, 3));
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = photos.get(position);
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < maxCount) {
                selected.add(path);
            } else {
                Toast.makeText(this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });

        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected));
            finish();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Adds the image files under dir (a few levels deep) in name order. */
    private void collect(File dir, boolean showGif, int depth) {
        // Only depths 0 through 3 are listed, so images more than four folder levels below
        // Pictures or DCIM never appear.
        File[] files = dir == null || depth > 3 ? null : dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.US);
            if (f.isDirectory()) {
                collect(f, showGif, depth + 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".bmp") || (showGif && name.endsWith(".gif"))) {
                photos.add(f.getAbsolutePath());
            }
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(PhotoPickerActivity.this);
            int size = parent.getWidth() / Math.max(1, ((GridView) parent).getNumColumns());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(size, 120)));
            String path = photos.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            // Each shown cell decodes its file at one-eighth size on the UI thread; the library
            // loads thumbnails through an image loader instead.
            Bitmap thumb = BitmapFactory.decodeFile(path, options);
            cell.setBackground(thumb == null ? null : new BitmapDrawable(getResources(), thumb));
            boolean checked = selected.contains(path);
            cell.setText((checked ? "✓ " : "") + new File(path).getName());
            cell.setAlpha(checked ? 0.5f : 1f);
            return cell;
        }
    }
}
