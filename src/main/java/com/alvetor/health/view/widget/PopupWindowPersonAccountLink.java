/*
 * Defines a popup with a name field and a complete button, shown with an alpha animation and
 * dismissed by tapping either the close icon or the bottom view.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvetor.health.R;

/**
 * 用户账户详情连接
 *
 */

public class PopupWindowPersonAccountLink extends BasePopupWindow {
    @BindView(R.id.nameET)
    EditText nameET;
    @BindView(R.id.completeBtn)
    Button completeBtn;

    /**
     * Applies the alpha fade animation style right after the base popup is built.
     */
    public PopupWindowPersonAccountLink(Context context) {
        super(context);

        setAnimationStyle(R.style.popup_window_animation_alpha);
    }

    /**
     * Both the close icon and the bottom view route here, and either one just dismisses the popup.
     */
    @OnClick({R.id.closeIV,R.id.bottomView})
    void leftView(View v) {
        dismiss();
    }
    @Override
    protected int contentViewResId() {
        return R.layout.popup_person_account_link;
    }
}
