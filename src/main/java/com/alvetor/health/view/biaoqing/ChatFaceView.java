package com.alvetor.health.view.biaoqing;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel of the chat input, built as a grid inside the container it is given. A face is
 * inserted into the input at the cursor; the last cell deletes one character like the keyboard's
 * delete key. The panel starts closed.
 */
public class ChatFaceView {

    private static final String DELETE = "\u232B";
    private static final int COLUMNS = 8;

    private final LinearLayout container;
    private final EditText input;
    private final Activity activity;

    public ChatFaceView(LinearLayout container, EditText input, Activity activity) {
        this.container = container;
        this.input = input;
        this.activity = activity;
        final List<String> cells = new ArrayList<>(FaceUtils.getInstance(activity).getFaces());
        cells.add(DELETE);

        GridView grid = new GridView(activity);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, cells));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (position == cells.size() - 1) {
                input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                int start = Math.max(input.getSelectionStart(), 0);
                int end = Math.max(input.getSelectionEnd(), 0);
                input.getText().replace(Math.min(start, end), Math.max(start, end), cells.get(position));
            }
        });
        container.removeAllViews();
        container.addView(grid, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.GONE);
    }

    /**
     * Opens the panel (hiding the soft keyboard, which would cover it) or closes it when open.
     */
    public void openOrCloseChatView() {
        if (container.getVisibility() == View.VISIBLE) {
            closeChatView();
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
            container.setVisibility(View.VISIBLE);
        }
    }

    public void closeChatView() {
        container.setVisibility(View.GONE);
    }
}
