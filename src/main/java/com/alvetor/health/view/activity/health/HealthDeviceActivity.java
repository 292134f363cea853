/*
 * Lets the user pick health devices from the current user's server list and returns the checked
 * ones to the caller. initData reads the ids the caller preselected, asks the presenter for the
 * list and attaches an adapter that shares mDmDeviceTypes. getHealthDeviceListSuccess fills that
 * list and checks the entries whose id was preselected. Row clicks flip an entry's checked flag.
 * onAddPressed returns every checked entry with RESULT_OK, or shows a toast and stays open when
 * none is checked.
 */
package com.alvetor.health.view.activity.health;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.presenter.HealthDeviceListPresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.IHealthDeviceList;

import java.util.ArrayList;
import java.util.List;

public class HealthDeviceActivity extends BaseFragmentActivity implements IHealthDeviceList, BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent extra key under which the caller passes the ids of the devices already chosen, as an
     * Integer ArrayList.
     */
    public static final String KEY_SELECTED_ITEMS = "selected_items";
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * This is the adapter's own data list, passed to InnerAdapter's constructor, so changes made
     * here show after notifyDataSetChanged.
     */
    private final List<DmDeviceType> mDmDeviceTypes = new ArrayList<>();
    /**
     * Holds device ids, not positions: getHealthDeviceListSuccess tests each type's getId against
     * it.
     */
    private ArrayList<Integer> mSelectedIndex = new ArrayList<>();

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_device_add;
    }

    @Override
    public void initData() {
        setTitle("健康设备列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<Integer> selectedIndex = getIntent().getIntegerArrayListExtra(KEY_SELECTED_ITEMS);
        mSelectedIndex.addAll(selectedIndex);

        // The result arrives in getHealthDeviceListSuccess or getHealthDeviceListFailed.
        new HealthDeviceListPresenter(this, this).getDeviceList(App.account().currentUser().getaId());

        InnerAdapter adapter = new InnerAdapter();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAddPressed() {
        super.onAddPressed();
        ArrayList<DmDeviceType> dmDeviceTypes = new ArrayList<>();

        for (DmDeviceType dmDeviceType : mDmDeviceTypes) {
            if (dmDeviceType.isChecked()) {
                dmDeviceTypes.add(dmDeviceType);
            }
        }

        if (dmDeviceTypes.isEmpty()) {
            ToastUtils.showShortToast(HealthDeviceActivity.this, "请选择设备");
        } else {
            Intent intent = new Intent();
            // An ArrayList resolves to the Serializable overload of putExtra; the caller reads the
            // chosen entries back under this key.
            intent.putExtra("extra_health_device", dmDeviceTypes);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void getHealthDeviceListSuccess(List<DmDeviceType> dmDeviceVOList) {
        // Each success call adds to what is already in the list. Entries whose id is in
        // mSelectedIndex start checked; for example, preselected ids [3, 7] check only the devices
        // with ids 3 and 7.
        mDmDeviceTypes.addAll(dmDeviceVOList);
        for (DmDeviceType type : mDmDeviceTypes) {
            type.setChecked(mSelectedIndex.contains(type.getId()));
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getHealthDeviceListFailed(String error) {
        ToastUtils.showShortToast(HealthDeviceActivity.this, error);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mDmDeviceTypes directly, which works because it is the adapter's
        // data list.
        DmDeviceType d = mDmDeviceTypes.get(position);
        d.setChecked(!d.isChecked());
        adapter.notifyDataSetChanged();
    }

    private class InnerAdapter extends BaseQuickAdapter<DmDeviceType, BaseViewHolder> {
        public InnerAdapter() {
            super(R.layout.item_health_device_item, mDmDeviceTypes);
        }

        @Override
        protected void convert(BaseViewHolder helper, DmDeviceType item) {
            TextView name = helper.getView(R.id.name);
            ImageView avatar = helper.getView(R.id.avatar);
            ImageView check = helper.getView(R.id.check);

            name.setText(item.getName());
            check.setVisibility(View.VISIBLE);

            // Cleared first so that a recycled row never shows the previous device's picture while
            // Glide loads, or when this device has no image.
            avatar.setImageDrawable(null);
            if (item.getImg() != null) {
                Glide.with(avatar.getContext()).load(item.getImg()).into(avatar);
            }

            check.setSelected(item.isChecked());
            if (item.isChecked()) {
                check.setBackgroundResource(R.drawable.add_safe_device_choice);
                name.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                check.setBackgroundResource(R.drawable.add_safe_choice_no);
                name.setTextColor(getResources().getColor(R.color.device_select));
            }

            // Only previews the opposite of the model's checked state and leaves the model as it
            // is. Returning false leaves the touch unconsumed, so normal click handling goes on;
            // the real toggle happens in onItemClick, whose refresh rebinds the row from the flag.
            check.setOnTouchListener((v, event) -> {
                if (item.isChecked()) {
                    check.setSelected(false);
                    check.setBackgroundResource(R.drawable.add_safe_choice_no);
                    name.setTextColor(getResources().getColor(R.color.device_select));
                } else {
                    check.setSelected(true);
                    check.setBackgroundResource(R.drawable.add_safe_device_choice);
                    name.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                return false;
            });
        }
    }
}
