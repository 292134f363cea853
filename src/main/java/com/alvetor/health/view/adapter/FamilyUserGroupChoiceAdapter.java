/*
 * Lists families as rows showing each group's name, for choosing a user group.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Family;

import java.util.List;

/**
 * 描述：选择用户分组
 */

public class FamilyUserGroupChoiceAdapter extends BaseQuickAdapter<Family, BaseViewHolder> {

    private Context context;

    public FamilyUserGroupChoiceAdapter(Context context, List<Family> data) {
        super(R.layout.item_adapter_user_group_choice, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Family item) {
        // item is used without a null check, so the data list must not hold null entries.
        helper.setText(R.id.nameTV, item.getGroupName());
    }
}
