/*
 * Bottom-anchored popup that lists Category items in a vertical RecyclerView and reports the
 * tapped one. The constructor relies on BasePopupWindow having already bound recyclerView. It
 * builds the adapter from the supplied list and attaches a tap handler that passes the item to the
 * optional ChoiceUserListener and then closes the popup. The listener is read only when a tap
 * happens, so it can be set at any time before one.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Category;
import com.alvetor.health.view.adapter.HealthMedicineUnitChoiceAdapter;

import java.util.List;

public class PopupWindowHealthMedicineUnitChoice extends BasePopupWindow {
    public interface ChoiceUserListener {
        void choiceUser(Category categoryVO);
    }


    @Override
    protected int contentViewResId() {
        return R.layout.popup_user_group_choice;
    }


    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private HealthMedicineUnitChoiceAdapter healthMedicineUnitChoiceAdapter;
    private ChoiceUserListener choiceUserListener;

    public void setChoiceUserListener(ChoiceUserListener choiceUserListener) {
        this.choiceUserListener = choiceUserListener;
    }

    public PopupWindowHealthMedicineUnitChoice(Context context, List<Category> categoryVOList) {
        super(context);

        healthMedicineUnitChoiceAdapter = new HealthMedicineUnitChoiceAdapter(context,categoryVOList);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(healthMedicineUnitChoiceAdapter);
        healthMedicineUnitChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getItem maps the adapter position back to the list given to the constructor;
                // with no listener set, a tap only closes the popup.
                Category categoryVO = healthMedicineUnitChoiceAdapter.getItem(position);
                if (choiceUserListener != null) choiceUserListener.choiceUser(categoryVO);
                dismiss();
            }
        });

    }

    @OnClick(2131296425)
    void leftView(View view){
        dismiss();
    }

    @Override
    public void show(View parent) {
        // Offsets of 0,0 pin the popup to the bottom edge of the parent's window, centred
        // horizontally.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


}
