package com.alvetor.health.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvetor.health.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base activity for screens whose layout includes layout/title_bar. Subclasses supply the layout,
 * the title and initData(); the left side of the bar calls clickLeftListener().
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected TextView titleTV;
    protected TextView rightTV;
    protected TextView leftTV_text;
    protected ImageView leftTV_img;

    public abstract int contentViewResID();

    public abstract String setTitleName();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentViewResID());
        // Bound before setTitleName, because subclasses fill bound views there.
        ButterKnife.bind(this);
        titleTV = (TextView) findViewById(R.id.titleTV);
        rightTV = (TextView) findViewById(R.id.rightTV);
        leftTV_text = (TextView) findViewById(R.id.leftTV_text);
        leftTV_img = (ImageView) findViewById(R.id.leftTV_img);
        View.OnClickListener left = v -> clickLeftListener();
        if (leftTV_text != null) {
            leftTV_text.setOnClickListener(left);
        }
        if (leftTV_img != null) {
            leftTV_img.setOnClickListener(left);
        }
        // setTitleName runs before initData, which may read what it sets up.
        String title = setTitleName();
        if (titleTV != null) {
            titleTV.setText(title);
        }
        initData();
    }

    /**
     * The left side of the title bar closes the screen unless a subclass does more.
     */
    public void clickLeftListener() {
        finish();
    }
}
