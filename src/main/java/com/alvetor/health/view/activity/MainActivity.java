package com.alvetor.health.view.activity;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * The app's main page with its tabs.
 */
public class MainActivity extends RxAppCompatActivity {

    public interface MeasureDataRefreshCallBack {
        void Refresh();
    }

    public interface SafeDataRefreshCallBack {
        void SafeRefresh();
    }

    private MeasureDataRefreshCallBack mMeasureDataRefreshCallBack;
    private SafeDataRefreshCallBack mSafeDataRefreshCallBack;

    public void setMeasureDataRefreshCallBack(MeasureDataRefreshCallBack callBack) {
        mMeasureDataRefreshCallBack = callBack;
    }

    public void setMeasureDataRefreshCallBack(SafeDataRefreshCallBack callBack) {
        mSafeDataRefreshCallBack = callBack;
    }
}
