/*
 * Binds the views of MeasureBmiFragment's inflated layout to its fields and clears them again on
 * unbind. Each view is looked up by id, and the text views are cast to TextView. The constructor
 * must run on the UI thread after the layout exists, and a missing id makes the lookup fail when
 * binding rather than leaving a null field. unbind can be called only once, because it clears the
 * stored target and a second call throws.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.alvetor.health.R;

public class MeasureBmiFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MeasureBmiFragment target;

  @UiThread
  public MeasureBmiFragment_ViewBinding(MeasureBmiFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, so the layout ids and these
    // fields must stay in step.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    target.mBodyWeight = Utils.findRequiredViewAsType(source, R.id.body_weight_value, "field 'mBodyWeight'", TextView.class);
    target.mBodyWeightLayout = Utils.findRequiredView(source, R.id.body_weight_layout, "field 'mBodyWeightLayout'");
    target.mBmi = Utils.findRequiredViewAsType(source, R.id.bmi_value, "", TextView.class);
    target.mBmiLayout = Utils.findRequiredView(source, R.id.bmi_layout, "field 'mBmiLayout'");
    target.ti_lei_fat_title = Utils.findRequiredViewAsType(source, R.id.ti_lei_fat_title, "", TextView.class);
    target.ji_chu_daixie_title = Utils.findRequiredViewAsType(source, R.id.ji_chu_daixie_title, "field 'ji_chu_daixie_title'", TextView.class);
    target.ren_ti_zhifang_title = Utils.findRequiredViewAsType(source, R.id.ren_ti_zhifang_title, "field 'ren_ti_zhifang_title'", TextView.class);
    target.gu_ge_hanliang_title = Utils.findRequiredViewAsType(source, R.id.gu_ge_hanliang_title, "field 'gu_ge_hanliang_title'", TextView.class);
    target.jirou_hanliang_title = Utils.findRequiredViewAsType(source, R.id.jirou_hanliang_title, "field 'jirou_hanliang_title'", TextView.class);
    target.water_hanliang_title = Utils.findRequiredViewAsType(source, R.id.water_hanliang_title, "field 'water_hanliang_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureBmiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment even if a later
    // step fails.
    this.target = null;

    target.mBarChart = null;
    target.mBodyWeight = null;
    target.mBodyWeightLayout = null;
    target.mBmi = null;
    target.mBmiLayout = null;
    target.ti_lei_fat_title = null;
    target.ji_chu_daixie_title = null;
    target.ren_ti_zhifang_title = null;
    target.gu_ge_hanliang_title = null;
    target.jirou_hanliang_title = null;
    target.water_hanliang_title = null;
  }
}
