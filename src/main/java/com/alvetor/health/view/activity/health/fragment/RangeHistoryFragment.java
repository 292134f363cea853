/*
 * Fragment that loads one device's measurement history from the server and hands it to a pluggable
 * loader that fills a line chart. Callers configure it through chained setters for chart setup,
 * device id, extra request parameters, a result validator and the data loader. These must be set
 * before the view is created, because onViewCreated starts the first request. Each request shows a
 * progress dialog while subscribed. Results are posted through a handler, which either clears the
 * chart to a no-data message or gives the loader a freshly emptied chart.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.HmMeasureResultHistory;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.view.fragment.BaseUserFragment;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RangeHistoryFragment extends BaseUserFragment {

    private RangeHistoryConfiguration configuration;
    private int deviceId;
    private ParamCreator paramCreator;
    private RangeHistoryDataLoader dataLoader;
    private LineChart lineChart;
    private ResultValidator validator;
    private final LineData lineData = new LineData();

    /**
     * Bound to the looper of the thread that constructs the fragment. Dialog and chart changes are
     * all posted through it.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    private MaterialDialog mPG;
    /**
     * Builds the dialog once and reuses it. It shows the dialog only if the hosting activity is
     * the top activity of the most recent task.
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mPG == null) {
                mPG = new MaterialDialog.Builder(getActivity())
                        .progress(true, 0)
                        .content("请稍候")
                        .build();
                mPG.setCanceledOnTouchOutside(false);
            }
            if (RangeHistoryFragment.isForeground(getContext(), getActivity().getClass().getName())) {
                mPG.show();
            }
        }
    };
    private final Runnable mHideProgress = new Runnable() {
        @Override
        public void run() {
            // Dismisses only while the dialog is showing, so the extra post from the error path
            // does nothing once it is already hidden.
            if (mPG != null && mPG.isShowing()) {
                mPG.dismiss();
            }
        }
    };


    /**
     * Checks only the top activity of the single most recent running task. A null context or an
     * empty class name gives false.
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    public interface RangeHistoryConfiguration {

        /**
         * Invoked through a handler post, so it runs after onViewCreated has returned and after
         * the first request has been started.
         */
        void onConfigChart(LineChart lineChart);
    }

    public interface ParamCreator {


        String HISTORY_PARAM_START = "startDtStr";
        String HISTORY_PARAM_END = "endDtStr";
        String HISTORY_PARAM_TIME = "timeInd";
        String HISTORY_PARAM_STATE = "stateInd";

        /**
         * Runs after the base keys and onConfigurationParams have been put, so values written here
         * replace earlier ones under the same key.
         */
        void onCreateParam(@NonNull Map<String, Object> param);


    }

    public interface RangeHistoryDataLoader {
        /**
         * Receives a chart that has just been cleared and given an empty LineData. The loader is
         * responsible for adding the data sets.
         */
        void onLoadData(LineChart lineChart, HmMeasureResultHistory history);
    }

    public interface ResultValidator {
        /**
         * Data is drawn only when this returns true. If no validator is set, the chart always
         * shows the no-data message.
         */
        boolean onValidator(HmMeasureResultHistory history);
    }

    /**
     * Each setter returns this cast to the caller's chosen subtype. The cast is unchecked, so
     * naming the wrong subtype fails with a ClassCastException where the result is used.
     */
    public <T extends RangeHistoryFragment> T configuration(RangeHistoryConfiguration configuration) {
        this.configuration = configuration;
        return (T) this;
    }

    public <T extends RangeHistoryFragment> T deviceId(int deviceId) {
        this.deviceId = deviceId;
        return (T) this;
    }

    public <T extends RangeHistoryFragment> T dataLoader(RangeHistoryDataLoader dataLoader) {
        this.dataLoader = dataLoader;
        return (T) this;
    }

    public <T extends RangeHistoryFragment> T ParamCreator(ParamCreator paramCreator) {
        this.paramCreator = paramCreator;
        return (T) this;
    }

    public <T extends RangeHistoryFragment> T validator(ResultValidator validator) {
        this.validator = validator;
        return (T) this;
    }

    @Override
    public int viewResID() {
        return R.layout.fragment_range_history;
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public final void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart must be resolved before configuration, the subclass hook and reloadData use
        // it.
        lineChart = getLineChart(view);
        if (configuration != null) {
            mHandler.post(() -> configuration.onConfigChart(lineChart));
        }
        lineChart.invalidate();
        onViewCreated(view);
        reloadData();
    }


    protected void onViewCreated(View view) {

    }

    protected LineChart getLineChart(View view) {
        // The default expects the fragment's root view to be the chart itself. Layouts that nest
        // it must override this method.
        return (LineChart) view;
    }

    protected void reloadData() {
        // The request is cancelled at onStop. Progress is shown on subscribe and hidden on
        // unsubscribe, and the error path posts the hide again after a toast.
        App.server().healthMeasureHistory(createMeasureHistoryParam())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    mHandler.post(mShowProgress);
                })
                .doOnUnsubscribe(() -> {
                    mHandler.post(mHideProgress);
                })
                .subscribe(this::attachHistoryDataToUi, throwable -> {
                    ToastUtils.showShortToast(getActivity(), throwable.getMessage());
                    mHandler.post(mHideProgress);
                });
    }

    public final Map createMeasureHistoryParam() {
        // Starts with the current account id, page 1 and the device id, which stays 0 if deviceId
        // was never called. The subclass hook and then paramCreator may add keys or overwrite
        // these.
        final Map<String, Object> map = new HashMap<>();
        map.put("aId", App.account().currentUser().getaId());
        map.put("pageIndex", 1);
        map.put("ddtId", deviceId);
        onConfigurationParams(map);
        if (paramCreator != null) {
            paramCreator.onCreateParam(map);
        }
        return map;
    }

    protected void onConfigurationParams(Map<String, Object> params) {

    }


    private void attachHistoryDataToUi(RequestResult<HmMeasureResultHistory> history) {
        // Result code 22 returns the app to its main activity and blanks the chart. It is tested
        // before checkServerResult runs.
        if (history.getCode() == 22) {
            App.am().reBackMainActivity();
            if (dataLoader != null && lineChart != null) {
                mHandler.post(() -> {
                    lineChart.setNoDataText("暂无测量数据");
                    lineChart.setData(null);
                    lineChart.invalidate();
                });
            }
        } else if (App.shared().checkServerResult(history)) {
            if (dataLoader != null && lineChart != null) {
                mHandler.post(() -> {
                    // Both the result check and the drawing run inside the posted runnable, so
                    // they happen on the handler's looper.
                    final HmMeasureResultHistory hmMeasureResultHistory = history.getData();
                    if (hmMeasureResultHistory == null || validator == null || !validator.onValidator(hmMeasureResultHistory)) {
                        lineChart.setNoDataText("暂无测量数据");
                        lineChart.setData(null);
                        lineChart.invalidate();
                    } else {
                        // Clears any earlier data before the loader fills a new empty LineData, so
                        // reloads do not stack data sets.
                        lineChart.clear();
                        lineChart.setData(new LineData());
                        dataLoader.onLoadData(lineChart, hmMeasureResultHistory);
                    }

                });
            }
        }
    }

    @Override
    public void onUserChange() {
        super.onUserChange();
        // lineChart is set only in onViewCreated, so a user change before the view exists does not
        // start a request.
        if (lineChart != null) {
            reloadData();
        }

    }
}
