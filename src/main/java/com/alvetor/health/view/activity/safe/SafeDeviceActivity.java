/*
 * Lists the current family's safety devices, filtered by a device type picked from a second list.
 * initData sets up both recyclers and asks SafeDevicePresenter for the types and the unfiltered
 * devices. The presenter answers through the ISafeDevice callbacks, which fill mType and mDevices
 * and refresh the adapters. Tapping a type makes it the only checked one, records its name in
 * mCurrentTag and requests that type's devices. Replies are cached under mCurrentTag and copied
 * into mDevices. Returning from the scanner or the detail screen reloads the list for the checked
 * type.
 */
package com.alvetor.health.view.activity.safe;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.alvetor.health.view.activity.MainActivity;
import com.alvetor.health.view.view.ISafeDevice;
import com.alvetor.health.view.widget.BatteryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 安全设备
 */
public class SafeDeviceActivity extends BaseFragmentActivity implements ISafeDevice {
    /**
     * Request codes for the scanner and detail screens; onActivityResult does not tell them apart,
     * so either return causes the same reload.
     */
    private static final int REQUEST_SCANNER = 0xA001;
    private static final int REQUEST_INFO = 0xA002;

    private SafeDevicePresenter mSafeDevicePresenter;

    @BindView(R.id.type)
    RecyclerView mTypeRecycler;
    @BindView(R.id.equipment)
    RecyclerView mEquipmentRecycler;

    /**
     * Backing list of the type adapter. Once loaded, its first entry is the synthetic "全部" (all)
     * type added in getDeviceTypeListSuccess, and onClickType leaves only the tapped entry
     * checked.
     */
    private ArrayList<DmDeviceType> mType = new ArrayList<>();
    /**
     * Backing list of the equipment adapter, which was built with this list, so it is only cleared
     * and refilled, never reassigned.
     */
    private ArrayList<DmDeviceUser> mDevices = new ArrayList<>();

    /**
     * Last device list received for each type name, keyed like mCurrentTag; a later reply refills
     * the list already stored under its key.
     */
    private HashMap<String, ArrayList<DmDeviceUser>> mCache = new HashMap<>();
    /**
     * Starts as "全部" to match the entry getDeviceTypeListSuccess creates already checked, so the
     * first reply is filed under it.
     */
    private String mCurrentTag = "全部";

    @Override
    public int contentViewResID() {
        return R.layout.activity_safe_device;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent(SafeDeviceActivity.this,MainActivity.class);
        intent.putExtra("main","");
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void initData() {
        setTitle("安全设备");
        // The result is set before any loading, so the caller receives RESULT_OK with the "main"
        // extra however this screen is closed.
        Intent resultIntent = new Intent(SafeDeviceActivity.this, MainActivity.class);
        resultIntent.putExtra("main", "");
        setResult(RESULT_OK, resultIntent);

        mTypeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTypeRecycler.setAdapter(new InnerTypeAdapter());

        mEquipmentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        InnerEquipmentAdapter equipmentAdapter = new InnerEquipmentAdapter();
        mEquipmentRecycler.setAdapter(equipmentAdapter);

        mSafeDevicePresenter = new SafeDevicePresenter(this, this);

        mSafeDevicePresenter.getDeviceTypeList();

        // The last argument is the type id; null is what the code sends for the "全部" type, which
        // starts checked.
        mSafeDevicePresenter.getSafeDeviceList(1, 1000, App.account().currentFamily().getAgId(), null);
    }

    @Override
    protected void onAddPressed() {
        super.onAddPressed();
        Intent intent = new Intent(this, SafeDeviceScanner.class);
        startActivityForResult(intent, REQUEST_SCANNER);
    }

    /**
     * Re-requests devices for the first checked type with the same arguments onClickType uses. If
     * nothing is checked, for example while mType is still empty, no request is sent.
     */
    private void reloadData() {
        DmDeviceType type = null;
        for (DmDeviceType t : mType) {
            if (t.isChecked()) {
                type = t;
                break;
            }
        }
        if (type != null) {
            mSafeDevicePresenter.getSafeDeviceList(1, 1000, App.account().currentFamily().getAgId(), "全部".equals(type.getName()) ? null : type.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any child activity returns, whatever the request or result code, so
        // changes made in the scanner or detail screen show up.
        reloadData();
    }

    /**
     * 安全设备类型列表查看
     *
     * @param dmDeviceTypeVOList
     */
    @Override
    public void getDeviceTypeListSuccess(List<DmDeviceType> dmDeviceTypeVOList) {
        // The synthetic "全部" entry has no id and goes first, already checked; reloadData and
        // onClickType send a null type id whenever the checked entry has this name.
        DmDeviceType allType = new DmDeviceType();
        allType.setName("全部");
        allType.setChecked(true);
        mType.add(allType);

        if (dmDeviceTypeVOList != null) {
            mType.addAll(dmDeviceTypeVOList);
        }

        mTypeRecycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getDeviceTypeListFailed(String error) {

    }

    /**
     * 查询设备型号列表
     *
     * @param dmDeviceVOList
     */
    @Override
    public void getDeviceListSuccess(List<DmDevice> dmDeviceVOList) {

    }

    @Override
    public void getDeviceListFailed(String error) {

    }

    /**
     * 设备列表查看
     *
     * @param dmDeviceUserVoList
     */
    @Override
    public void getSaveEquipmentListSuccess(List<DmDeviceUser> dmDeviceUserVoList) {
        Log.v("msg", "====dmDeviceUserVoList==" + (dmDeviceUserVoList == null ? "没有数据" : dmDeviceUserVoList.size()));

        // The reply is filed under mCurrentTag, the name of the type last tapped. An existing
        // cached list is emptied and reused, so each key holds only the latest reply; a null reply
        // leaves it empty.
        ArrayList<DmDeviceUser> array = mCache.get(mCurrentTag);
        if (array == null) {
            array = new ArrayList<>();
            mCache.put(mCurrentTag, array);
        }
        array.clear();
        if (dmDeviceUserVoList != null) {
            array.addAll(dmDeviceUserVoList);
        }

        // The cached list is copied rather than assigned, so the adapter keeps its own list object
        // and later refills of mDevices do not alter the cache.
        mDevices.clear();
        mDevices.addAll(array);

        mEquipmentRecycler.getAdapter().notifyDataSetChanged();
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

    // =========================================================================================
    class InnerTypeAdapter extends BaseQuickAdapter<DmDeviceType, BaseViewHolder> {
        InnerTypeAdapter() {
            // The adapter is given mType itself, so adding to mType and calling
            // notifyDataSetChanged is how the type list refreshes.
            super(R.layout.item_safe_device_type, mType);
        }

        @Override
        protected void convert(BaseViewHolder helper, DmDeviceType item) {
            TextView text = helper.getView(R.id.name);
            text.setText(item.getName());

            // The item is stored on the row view so the shared onClickType handler can recover
            // which type was tapped; the selected look follows isChecked.
            helper.itemView.setTag(R.id.VIEW_TAG_KEY, item);
            helper.itemView.setSelected(item.isChecked());
            helper.itemView.setOnClickListener(v -> onClickType(v));
        }
    }

    // =========================================================================================
    private void onClickType(View view) {
        DmDeviceType type = (DmDeviceType) view.getTag(R.id.VIEW_TAG_KEY);
        // Tapping the already checked type returns early, so no duplicate request is sent.
        if (type.isChecked()) {
            return;
        }
        // Set before the request so the reply is cached under the new type's name.
        mCurrentTag = type.getName();
        //uncheck
        for (DmDeviceType t : mType) {
            // Reference comparison leaves only the tapped entry checked and unchecks every other
            // entry, including "全部".
            t.setChecked(t == type);
        }

        ArrayList<DmDeviceUser> list = mCache.get(type.getName());

        mSafeDevicePresenter.getSafeDeviceList(1, 1000, App.account().currentFamily().getAgId(), "全部".equals(type.getName()) ? null : type.getId());

        mTypeRecycler.getAdapter().notifyDataSetChanged();
    }

    // =========================================================================================
    class InnerEquipmentAdapter extends BaseQuickAdapter<DmDeviceUser, BaseViewHolder> {
        InnerEquipmentAdapter() {
            super(R.layout.item_safe_equipment, mDevices);
        }

        @Override
        protected void convert(BaseViewHolder helper, DmDeviceUser item) {
            helper.getView(R.id.state_layout).setClickable(true);
            helper.getView(R.id.state_layout).setFocusable(true);
            ImageView avatar = helper.getView(R.id.equipment_avatar);
            // Cleared before loading so a recycled row does not keep showing the previous device's
            // image; the placeholder covers the wait.
            avatar.setImageDrawable(null);
            Glide.with(SafeDeviceActivity.this)
                    .load(item.getDdLogo())
                    .placeholder(R.drawable.equipment_default)
                    .into(avatar);
            TextView text;

            text = helper.getView(R.id.name);
            text.setText(item.getAliasName());

            String fmt = getString(R.string.fmt_percent);
            //有序列号的Key类设备不显示电量
            TextView power = helper.getView(R.id.power);
            // INVISIBLE hides the battery icon and percentage text but keeps their space in the
            // row.
            power.setVisibility(item.getSerialNo() != null ? View.INVISIBLE : View.VISIBLE);
            BatteryView battery = helper.getView(R.id.battery);
            battery.setVisibility(item.getSerialNo() != null ? View.INVISIBLE : View.VISIBLE);

            // A missing power value is shown as full. Example: null gives 100 on the battery and
            // "100" through fmt_percent; 37 gives 37 and "37".
            if (item.getPowerConsumption() == null) {
                battery.setPower(100);
                power.setText(String.format(fmt, "100"));
            } else {
                battery.setPower(item.getPowerConsumption());
                power.setText(String.format(fmt, String.valueOf(item.getPowerConsumption())));
            }

            // The switch unboxes status, so it must not be null. 1 means enabled and runStatus
            // decides; 4 means disabled. Other values keep the text "正常" and the theme
            // background set below.
            Integer status = item.getStatus();
            String statue = "正常";
            helper.getView(R.id.state_layout).setBackgroundColor(mContext.getResources().getColor(R.color.color_theme));
            switch (status) {
                case 1: {
                    int runStatus = item.getRunStatus();//1正常、2离线、5报警
                    // runStatus values other than 1, 2 and 5 keep "正常" and the theme
                    // background.
                    switch (runStatus) {
                        case 1: {
                            statue = "正常";
                            helper.getView(R.id.state_layout).setBackgroundColor(mContext.getResources().getColor(R.color.color_theme));
                            break;
                        }
                        case 2: {
                            helper.getView(R.id.state_layout).setBackgroundColor(mContext.getResources().getColor(R.color.gray_light));
                            statue = "离线";
                            break;
                        }
                        case 5: {
                            helper.getView(R.id.state_layout).setBackgroundColor(mContext.getResources().getColor(R.color.color_red));
                            statue = "报警";
                            break;
                        }
                    }
                    break;
                }
                case 4: {//禁用
                    statue = "禁用";
                    helper.getView(R.id.state_layout).setBackgroundColor(mContext.getResources().getColor(R.color.gray_light));
                    break;
                }
            }
            text = helper.getView(R.id.state);
            text.setText(statue);

            View itemClick = helper.getView(R.id.item_click);
            itemClick.setTag(R.id.VIEW_TAG_KEY, item);
            itemClick.setOnClickListener(v -> onClickDmDeviceUser(v));
        }
    }

    // =========================================================================================
    private void onClickDmDeviceUser(View view) {
        // Passes the tapped device under "extra_device", the key SafeDeviceInfo reads with
        // getSerializableExtra; its result comes back through onActivityResult, which reloads the
        // list.
        DmDeviceUser device = (DmDeviceUser) view.getTag(R.id.VIEW_TAG_KEY);

        Intent intent = new Intent(this, SafeDeviceInfo.class);
        intent.putExtra("extra_device",device);
        startActivityForResult(intent,REQUEST_INFO);
    }
}
