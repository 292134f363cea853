/*
 * Shows each user drug as a single image loaded from its avatar address.
 */
package com.alvetor.health.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.UserDrug;

import java.util.List;

public class HealthImageViewAdapter extends BaseQuickAdapter<UserDrug, BaseViewHolder> {

    public HealthImageViewAdapter(List<UserDrug> userDrugVOList) {
        super(R.layout.item_imageview, userDrugVOList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDrug item) {
        ImageView iconIV = helper.getView(R.id.iconIV);

        // The placeholder shows while loading, and the medicine default replaces a failed load.
        if (item != null) {
            Glide.with(mContext).load(item.getAvatar())
                    .placeholder(R.drawable.heal_icon14)
                    .error(R.drawable.medicine_default)
                    .into(iconIV);
        }
    }
}
