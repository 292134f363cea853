package com.alvetor.health.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvetor.health.R;

/**
 * Bottom popup with the two avatar buttons btn_take_photo and btn_pick_photo. Both clicks go to
 * the listener the caller passes, which tells them apart by id and closes the popup.
 */
public class TakePhotoPopWin extends PopupWindow {

    public TakePhotoPopWin(Context context, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_take_photo, null);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(onClickListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A touch outside closes the popup without choosing.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.popup_window_animation_alpha);
    }
}
