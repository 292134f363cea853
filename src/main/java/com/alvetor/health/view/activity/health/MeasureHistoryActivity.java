/*
 * Shows the history screen for one kind of measurement. The INDEX_ID extra, a string resource ID
 * naming the measurement, picks a fragment class from a static table. That class is created by
 * reflection, given the device's ID and first parameter, and placed in the container. The same
 * string resource, followed by a history suffix, becomes the title.
 */
package com.alvetor.health.view.activity.health;

import android.util.SparseArray;

import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.DmDeviceParam;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.view.activity.BaseFragmentActivity;
import com.alvetor.health.view.activity.health.fragment.BaseHistoryFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBloodOxygenHistoryFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBloodPressureHistoryFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBloodSugarHistoryFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBmiHistoryFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureBodyTemperatureHistoryFragment;
import com.alvetor.health.view.activity.health.fragment.MeasureEcgHistoryFragment;

public class MeasureHistoryActivity extends BaseFragmentActivity {
    /**
     * Keys are string resource IDs of measurement names, so INDEX_ID must be one of these six keys
     * to find a class to instantiate.
     */
    private static final SparseArray<Class> FRAGMENT_CLASSES = new SparseArray<>();
    private DmDeviceParam dmDeviceParam = null;

    static {
        FRAGMENT_CLASSES.append(R.string.blood_pressure, MeasureBloodPressureHistoryFragment.class);
        FRAGMENT_CLASSES.append(R.string.ecg, MeasureEcgHistoryFragment.class);
        FRAGMENT_CLASSES.append(R.string.body_temp, MeasureBodyTemperatureHistoryFragment.class);
        FRAGMENT_CLASSES.append(R.string.bmi_str, MeasureBmiHistoryFragment.class);
        FRAGMENT_CLASSES.append(R.string.blood_oxygen, MeasureBloodOxygenHistoryFragment.class);
        FRAGMENT_CLASSES.append(R.string.blood_sugar, MeasureBloodSugarHistoryFragment.class);
    }

    @Override
    public int contentViewResID() {
        return R.layout.activity_measure_history;
    }

    @Override
    public void initData() {
        // Falls back to blood pressure when the intent carries no INDEX_ID.
        int index_id = getIntent().getIntExtra("INDEX_ID", R.string.blood_pressure);
        DmDeviceType dmDeviceTypeInfo = (DmDeviceType) getIntent().getSerializableExtra("DEVICE_INFO");
        // Only the first entry of the device type's parameter list is passed to the fragment.
        dmDeviceParam = dmDeviceTypeInfo.getDmDeviceParamVoList().get(0);
        assert dmDeviceTypeInfo != null;
        try {
            // newInstance needs an accessible no-argument constructor. If it fails, the exception
            // is printed, no fragment is added, and the title below is still set.
            BaseHistoryFragment fragment = (BaseHistoryFragment) FRAGMENT_CLASSES.get(index_id).newInstance();
            fragment.setDeviceId(dmDeviceTypeInfo.getId());
            fragment.setDmDeviceParam(dmDeviceParam);
            // commitAllowingStateLoss lets the replace go through even if the activity's state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        setTitle(getString(index_id) + getString(R.string.history_data));
    }
}
