/*
 * A centred popup for entering a nickname. The constructor inflates the layout, sizes the window
 * and wires the close and complete buttons. Complete rejects empty or whitespace-only input with a
 * toast; otherwise it passes the text, untrimmed, to ModifySuccessListener and does not close the
 * popup. The two-argument show dims the host activity's window to 60% alpha, and dismiss always
 * restores full opacity.
 */
package com.alvetor.health.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;

/**
 * 修改昵称的弹出窗口
 */
public class ModifyNamePopWindow extends PopupWindow {

    private Activity context;
    private View conentView;
    private Button completeBtn;
    private ImageView closeIV;
    private TextView titel_str;
    private TextView the_clues;
    private EditText nameET;
    /**
     * Must be set before the complete button is tapped, since it is called directly.
     */
    private ModifySuccessListener modifySuccessListener;

    @SuppressLint("InflateParams")
    public ModifyNamePopWindow(final Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_photo_album_add, null);
        // 获取屏幕的高度
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        this.setContentView(conentView);
        // 50 px narrower than the screen, e.g. 1030 on a 1080 px wide display.
        this.setWidth(w - 50);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focus is also what lets the name field receive keyboard input.
        this.setFocusable(true);// 设置弹出窗体可点击
        setOutsideTouchable(false);
        update();
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);

        this.setAnimationStyle(R.style.popup_window_animation_alpha);
        titel_str = (TextView) conentView.findViewById(R.id.titel_str);
        the_clues = (TextView) conentView.findViewById(R.id.the_clues);
        closeIV = (ImageView) conentView.findViewById(R.id.closeIV);
        nameET = (EditText) conentView.findViewById(R.id.nameET);
        completeBtn = (Button) conentView.findViewById(R.id.completeBtn);
        nameET.setHint("请输入昵称");

        closeIV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dismiss();
            }
        });
        completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = nameET.getText().toString();
                // An empty field and a whitespace-only field get different toasts. Input such as "
                // Tom " passes both checks and is handed over with its spaces.
                if (nickname.isEmpty()){
                    ToastUtils.showShortToast(context,"请输入昵称");
                }else if (nickname.trim().isEmpty()){
                    ToastUtils.showShortToast(context,"昵称不能为空");
                }else {
                    modifySuccessListener.newName(nickname);
                }
            }
        });
    }

    /**
     * These setters use views found in the constructor, so they work at any time after
     * construction.
     */
    public void setTitel(String titel){titel_str.setText(titel);}

    public void setClues(String clues){
        the_clues.setText(clues);
    }

    public void setNameET(String nickName){nameET.setText(nickName);}

    /**
     * Shows the popup without dimming the host window.
     */
    public void showPopupWindow(final View parent) {
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets alpha to 1 whether or not the window was dimmed when the popup was shown.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 1f;
        context.getWindow().setAttributes(params);
    }

    public void showPopupWindow(View parent, int flag) {
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams params = context.getWindow()
                .getAttributes();
        params.alpha = 0.6f;
        context.getWindow().setAttributes(params);
    }

    public void setModifySuccessListener(ModifySuccessListener modifySuccessListener) {
        this.modifySuccessListener = modifySuccessListener;
    }

    public interface ModifySuccessListener {
        void newName(String newName);
    }
}
