/*
 * Binds the safety-settings device list: each row shows the alias name, a battery gauge with its
 * percentage, a status label and a logo. The run status, split further by status when it is 1,
 * picks the label text and one colour. That colour is applied to both the battery view and the
 * device panel, so the two always match.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.view.widget.BatteryView;

/**
 * 安全设置 - 设备列表界面列表
 */

public class SafeEquipmentListAdapter extends BaseQuickAdapter<DmDeviceUser, BaseViewHolder> {

    private Context context;

    public SafeEquipmentListAdapter(Context context) {
        super(R.layout.item_adapter_safe_equipment_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DmDeviceUser item) {

        View cellLL = helper.getView(R.id.cellLL);
        BatteryView cellIV = helper.getView(R.id.cellIV);
        View view = helper.getView(R.id.equipmentLL);
        ImageView iconIV = helper.getView(R.id.iconIV);

        if (item != null) {
            // The battery area is hidden when the device has a serial number and shown when it has
            // none.
            if(item.getSerialNo() != null){
                cellLL.setVisibility(View.INVISIBLE);
            }else {
                cellLL.setVisibility(View.VISIBLE);
            }

            // setPower is skipped when there is no power value, so the gauge keeps whatever level
            // it was last given.
            if(item.getPowerConsumption() != null){
                cellIV.setPower(item.getPowerConsumption());
            }

            helper.setText(R.id.equipmentNameTV, item.getAliasName());
            // The raw value is shown with a percent sign, e.g. 80 becomes "80%".
            helper.setText(R.id.cellNumTV, item.getPowerConsumption() + "%");

            // The label starts as the normal text, so the default branch, which sets only colours,
            // still shows it.
            String statue = "正常";
            // runStatus 1 splits on status: status 1 gets the theme colour, anything else gets the
            // disabled gray. Run status 2 is offline gray and 5 is alarm red. Other values keep
            // the default label and get the theme colour.
            switch (item.getRunStatus()) {
              case 1:
                  if(item.getStatus()!= null && item.getStatus().intValue() == 1){
                      statue = "正常";
                      cellIV.setBackgroundColor(mContext.getResources().getColor(R.color.color_theme));
                      view.setBackgroundColor(context.getResources().getColor(R.color.color_theme));
                  }else {
                      statue = "禁用";
                      cellIV.setBackgroundColor(mContext.getResources().getColor(R.color.gray_light));
                      view.setBackgroundColor(context.getResources().getColor(R.color.gray_light));
                  }
                  break;
              case 2:
                  cellIV.setBackgroundColor(mContext.getResources().getColor(R.color.gray_light));
                  view.setBackgroundColor(context.getResources().getColor(R.color.gray_light));
                  statue = "离线";
                  break;
              case 5:
                  cellIV.setBackgroundColor(mContext.getResources().getColor(R.color.color_red));
                  view.setBackgroundColor(context.getResources().getColor(R.color.color_red));
                  statue = "报警";
                  break;
              default:
                  cellIV.setBackgroundColor(mContext.getResources().getColor(R.color.color_theme));
                  view.setBackgroundColor(context.getResources().getColor(R.color.color_theme));
                  break;
          }

            // The label is set after the switch, so it shows whichever text the matching branch
            // chose.
            helper.setText(R.id.stateTV, statue);

            // Glide shows equipment_default while loading and again if the load fails.
            Glide.with(context).load(item.getDdLogo()).placeholder(R.drawable.equipment_default)
                    .error(R.drawable.equipment_default).into(iconIV);
        }
    }
}
