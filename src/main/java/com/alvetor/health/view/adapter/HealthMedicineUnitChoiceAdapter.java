/*
 * Shows each category's label as a row of a choice list built from the list given at construction.
 * A null item skips setText, so the row keeps whatever text it already had.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Category;

import java.util.List;

public class HealthMedicineUnitChoiceAdapter extends BaseQuickAdapter<Category,BaseViewHolder> {
    private Context context;
    public HealthMedicineUnitChoiceAdapter(Context context, List<Category> categoryVOList) {
        super(R.layout.item_adapter_user_group_choice, categoryVOList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        if (item!=null)
        helper.setText(R.id.nameTV,item.getLabel());
    }
}
