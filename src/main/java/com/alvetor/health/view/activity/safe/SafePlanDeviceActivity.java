/*
 * Lists the current family's devices as a checkable list and returns the checked ones to the
 * caller. initData asks SafeDevicePresenter for the devices of the current family's agId. The
 * presenter answers through the ISafeDevice callbacks, of which only getDeviceListSuccess acts: it
 * refills the list that backs the adapter. Row taps flip each DmDevice's checked flag, and
 * onAddPressed sends the checked devices back as the activity result.
 */
package com.alvetor.health.view.activity.safe;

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
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.presenter.SafeDevicePresenter;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.view.ISafeDevice;

import java.util.ArrayList;
import java.util.List;

public class SafePlanDeviceActivity extends BaseFragmentActivity implements BaseQuickAdapter.OnItemClickListener, ISafeDevice {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Backs both the adapter rows and the checked state: the adapter is built on this same list,
     * so positions in onItemClick index it directly.
     */
    private final List<DmDevice> mDmDeviceTypes = new ArrayList<>();

    @Override
    public int contentViewResID() {
        return R.layout.activity_health_device_add;
    }

    @Override
    public void initData() {
        setTitle("添加设备");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SafeDevicePresenter presenter = new SafeDevicePresenter(this, this);
        // The answer comes back through getDeviceListSuccess or getDeviceListFailed.
        presenter.getDeviceList(null, App.account().currentFamily().getAgId());

        InnerAdapter adapter = new InnerAdapter();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAddPressed() {
        super.onAddPressed();
        // Collects checked devices in list order; e.g. with three devices of which the first and
        // third are checked, the result holds those two. With none checked a toast is shown and
        // the screen stays open.
        ArrayList<DmDevice> dmDeviceTypes = new ArrayList<>();
        for (DmDevice dmDeviceType : mDmDeviceTypes) {
            if (dmDeviceType.isChecked()) {
                dmDeviceTypes.add(dmDeviceType);
            }
        }
        if (dmDeviceTypes.isEmpty()) {
            ToastUtils.showShortToast(this, "请选择设备");
        } else {
            Intent data = new Intent();
            // The list goes in as a Serializable extra under "extra_safe_device", which
            // SafePlanEditActivity reads back in onActivityResult.
            data.putExtra("extra_safe_device", dmDeviceTypes);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the model flag and redraws every row so convert picks up the new check drawable
        // and text colour.
        DmDevice deviceType = mDmDeviceTypes.get(position);
        deviceType.setChecked(!deviceType.isChecked());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDeviceTypeListSuccess(List<DmDeviceType> dmDeviceTypeVOList) {
    }

    @Override
    public void getDeviceTypeListFailed(String error) {

    }

    @Override
    public void getDeviceListSuccess(List<DmDevice> dmDeviceVOList) {
        // Cleared and refilled in place rather than replaced, because the adapter was constructed
        // on this very list object.
        mDmDeviceTypes.clear();
        mDmDeviceTypes.addAll(dmDeviceVOList);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getDeviceListFailed(String error) {

    }

    @Override
    public void getSaveEquipmentListSuccess(List<DmDeviceUser> dmDeviceUserVoList) {

    }

    @Override
    public void getSaveEquipmentListFailed(String error) {

    }

    @Override
    public void addEquipmentSuccess(String msg) {

    }

    @Override
    public void addEquipmentFailed(String error) {

    }

    @Override
    public void scanEquipmentSuccess(Integer data) {

    }

    @Override
    public void scanEquipmentFailed(String error) {

    }

    private class InnerAdapter extends BaseQuickAdapter<DmDevice, BaseViewHolder> {
        public InnerAdapter() {
            // Hands the activity's list itself to the adapter, which is what lets
            // getDeviceListSuccess update the rows by refilling that list.
            super(R.layout.item_health_device_item, mDmDeviceTypes);
        }

        @Override
        protected void convert(BaseViewHolder helper, DmDevice item) {
            TextView name = helper.getView(R.id.name);
            ImageView avatar = helper.getView(R.id.avatar);
            ImageView check = helper.getView(R.id.check);
            check.setVisibility(View.VISIBLE);


            name.setText(item.getName());
            // Cleared first so a reused row whose device has no logo does not keep the image it
            // showed before.
            avatar.setImageDrawable(null);
            if (item.getLogo() != null) {
                Glide.with(avatar.getContext())
                        .load(item.getLogo())
                        .into(avatar);
            }
            // Checked rows use the add_safe_device_choice drawable and the primary text colour,
            // unchecked rows add_safe_choice_no and device_select.
            check.setSelected(item.isChecked());
            if (item.isChecked()) {
                check.setBackgroundResource(R.drawable.add_safe_device_choice);
                name.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                check.setBackgroundResource(R.drawable.add_safe_choice_no);
                name.setTextColor(getResources().getColor(R.color.device_select));
            }
            // Flips the check view's look at touch time from the item's current flag, as immediate
            // feedback; it does not change the flag itself, and returning false leaves the touch
            // unconsumed so normal handling continues.
            check.setOnTouchListener(((v, event) -> {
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
            }));


        }
    }
}
