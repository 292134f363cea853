/*
 * Shows a security plan's devices as striped rows, like SafePlanDeviceAdapter, except that odd
 * rows use the background colour instead of white. Even positions get the theme colour with white
 * text and icon, and odd positions gray text and icon. With isCanDelete true, the delete icon
 * removes the device from the adapter's data list and redraws every row; otherwise it is hidden.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.DmDevice;

public class SafePlanDeviceGrayAdapter extends BaseQuickAdapter<DmDevice, BaseViewHolder> {

    private Context context;
    private Login loginInfo;
    private boolean isCanDelete;

    public SafePlanDeviceGrayAdapter(Context context, boolean isCanDelete) {
        super(R.layout.item_safe_plan_device);
        this.context = context;
        this.isCanDelete = isCanDelete;
        loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, final DmDevice item) {

        if (item != null) {
            helper.setText(R.id.nameTV, item.getName());
            TextView nameTV = (TextView) helper.getView(R.id.nameTV);
            ImageView deleteIV = (ImageView) helper.getView(R.id.deleteIV);

            // The stripe follows the position's parity, e.g. position 0 is themed and position 1
            // gets the background colour.
            if (helper.getAdapterPosition() % 2 == 0) {
                helper.getView(R.id.rootLL).setBackgroundColor(context.getResources().getColor(R.color.color_theme));
                nameTV.setTextColor(context.getResources().getColor(android.R.color.white));
                deleteIV.setImageResource(R.drawable.add_safe_del_white);
            } else {
                // This branch is the only one that differs from the white-striped device adapter.
                helper.getView(R.id.rootLL).setBackgroundColor(context.getResources().getColor(R.color.color_background));
                nameTV.setTextColor(context.getResources().getColor(R.color.gray));
                deleteIV.setImageResource(R.drawable.add_safe_del_gray);
            }

            if(isCanDelete){
                deleteIV.setVisibility(View.VISIBLE);
                deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing the first equal element shifts later rows, so the whole list is
                        // rebound to recompute their stripes.
                        getData().remove(item);
                        notifyDataSetChanged();
                    }
                });
            }else {
                deleteIV.setVisibility(View.INVISIBLE);
            }

        }
    }
}
