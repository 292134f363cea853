/*
 * Shows device types as rows, each with a name, a delete icon and a nested list of that type's
 * parameters, edited through HealthAddDeviceParamAdapter. Each bind gives the type's parameter
 * list to a new child adapter, then stores that adapter's list back on the device type. Min and
 * max edits made in the child rows therefore change the device type in place. The mode string from
 * setType is passed to each child adapter and decides whether the delete icon appears. Delete taps
 * are forwarded to DeleteDmDeviceVoListener.
 */
package com.alvetor.health.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.DmDeviceParam;
import com.alvetor.health.model.server.vo.DmDeviceType;

import java.util.List;

/**
 * 描述：设备列表
 */

public class HealthAddDeviceAdapter extends BaseQuickAdapter<DmDeviceType, BaseViewHolder> implements HealthAddDeviceParamAdapter.DeviceParamListener {

    /**
     * The last device type bound.
     */
    private DmDeviceType dmDeviceParamVO;
    private DeleteDmDeviceVoListener deleteDmDeviceVoListener;
    /**
     * Holds only the child adapter from the most recent bind; earlier rows keep their own.
     */
    private HealthAddDeviceParamAdapter healthAddDeviceParamAdapter;
    /**
     * Mode string. Set it before binding so this adapter and its children both see it.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setDeleteDmDeviceVoListener(DeleteDmDeviceVoListener deleteDmDeviceVoListener) {
        this.deleteDmDeviceVoListener = deleteDmDeviceVoListener;
    }

    public HealthAddDeviceAdapter() {
        super(R.layout.item_health_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, DmDeviceType item) {
        dmDeviceParamVO = item;

        ImageView deleteIV = helper.getView(R.id.deleteIV);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // Only the add mode shows the delete icon; in any other mode this method does not change
        // its visibility.
        if ("新增".equals(type)) {
            deleteIV.setVisibility(View.VISIBLE);
        }

        if (item != null) {
            helper.setText(R.id.planNameTV, item.getName());
            List<DmDeviceParam> dmDeviceParamVoList = item.getDmDeviceParamVoList();
            if (dmDeviceParamVoList != null && dmDeviceParamVoList.size() > 0) {
                healthAddDeviceParamAdapter = new HealthAddDeviceParamAdapter(dmDeviceParamVoList);
                healthAddDeviceParamAdapter.setType(type);
                healthAddDeviceParamAdapter.setDeviceParamListener(this);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(healthAddDeviceParamAdapter);
                // Points the device type at the list the child adapter holds, whose items the
                // parameter rows edit.
                item.setDmDeviceParamVoList(healthAddDeviceParamAdapter.getData());
            } else {
                // A type with no parameters clears any child list left on the recycled row by a
                // previous bind.
                recyclerView.setAdapter(null);
            }
        }

        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets the
                // event.
                if (deleteDmDeviceVoListener != null) {
                    deleteDmDeviceVoListener.notifyUI(item);
                }
            }
        });
    }


    /**
     * Called by the parameter rows after each edit. Nothing is copied: convert points each device
     * type at its own parameter adapter's list, so the edit is already on the right device.
     */
    @Override
    public void setDeviceParam(DmDeviceParam item) {
    }

    public interface DeleteDmDeviceVoListener {
        public void notifyUI(DmDeviceType item);
    }
}
