/*
 * Activity for the medicine update layout; it loads nothing in initData and passes edit-mode
 * toggles unchanged to the base class.
 */
package com.alvetor.health.view.activity.health;

import com.alvetor.health.R;
import com.alvetor.health.view.activity.BaseFragmentActivity;

public class MedicineEditActivity extends BaseFragmentActivity {
    @Override
    public int contentViewResID() {
        return R.layout.activity_medicine_update;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onEditModeToggle(boolean edit) {
        super.onEditModeToggle(edit);
    }
}
