/*
 * Hosts a HeartView inflated from layout_linechart and sizes it to the data before handing the
 * data over. The view's measured width is split into 900 equal steps. Up to 900 points fit within
 * this view's width, while a longer list widens the HeartView by one step per point, so setValues
 * needs to run after this view has been measured.
 */
package com.alvetor.health.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvetor.health.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：折线图
 */

public class LineChartView extends LinearLayout {
    private float paceItem;
    private HeartView heartView;
    private List<Object> datas;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_linechart, this, true);
        heartView = (HeartView) findViewById(R.id.heartView);
    }

    public void setValues(List<Object> datas) {
        if (datas == null) {
            heartView.showValues(new ArrayList<Object>());
        } else {
            // Each point gets one step: with a measured width of 1800 px a step is 2 px. Before
            // measurement getMeasuredWidth() is 0, so both the step and the width come out 0.
            paceItem = getMeasuredWidth() / 900f;

            if (datas.size() <= 900) {
                // The cast requires heartView's parent in layout_linechart to be a LinearLayout.
                // Writing the width back through setLayoutParams triggers a new layout.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) heartView.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = (int) (paceItem * 900);// 控件的宽强制设成
                heartView.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) heartView.getLayoutParams(); //取控件当前的布局参数
                // Example: 1200 points at 2 px per step give a 2400 px wide HeartView, wider than
                // this view.
                linearParams.width = (int) (paceItem * datas.size());// 控件的宽强制设成
                heartView.setLayoutParams(linearParams);
            }

            this.datas = datas;
            // The step is passed on so HeartView can space its points the same way the width was
            // computed.
            heartView.setPaceItem(paceItem);
            heartView.showValues(datas);
        }
    }
}
