/*
 * Loads pages of measurement history for an account and device type and reports them to an
 * IHealthMeasureHistory view. The isLoadingData flag guards getMeasureHistory: a call made while a
 * request is running returns without doing anything, and the flag is cleared in the success and
 * failure callbacks. The login record is read from LoginDBHelper once, in the constructor. The
 * five-argument overload passes null for both date bounds.
 */
package com.alvetor.health.presenter;

import com.google.gson.Gson;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.HmMeasureResultHistory;
import com.alvetor.health.util.Logs;
import com.alvetor.health.view.view.IHealthMeasureHistory;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 类说明：测量历史记录
 */
public class HealthMeasureHistoryPresenter {
    private static final String TAG = "HealthMeasureHistoryPre";
    /**
     * Holds the most recent request and is replaced on each accepted call.
     */
    private RequestFunc requestFunc;
    /**
     * True from the moment a request is built until its success or failure callback runs. While it
     * is true, new calls are dropped rather than queued.
     */
    private boolean isLoadingData = false;
    private IHealthMeasureHistory iHealthMeasureHistory;
    private RxAppCompatActivity rxAppCompatActivity;
    private Login login;

    public HealthMeasureHistoryPresenter(IHealthMeasureHistory iHealthMeasureHistory, RxAppCompatActivity rxAppCompatActivity) {
        this.iHealthMeasureHistory = iHealthMeasureHistory;
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.login = LoginDBHelper.getInstance().queryLoginInfo();
    }

    public void getMeasureHistory(Integer aId, Integer ddtId, Integer timeInd, Integer stateInd, Integer pageIndex) {
        getMeasureHistory(aId, ddtId, timeInd, stateInd, pageIndex, null, null);
    }

    /**
     * 获取测量历史记录，正在加载时忽略新的请求
     *
     * @param aId       用户的账户ID
     * @param ddtId     测量设备的类型ID
     * @param timeInd
     * @param stateInd
     * @param pageIndex 加载第几页，第1页时显示进度
     * @param startDtStr
     * @param endDtStr
     */
    public void getMeasureHistory(final Integer aId, final Integer ddtId, final Integer timeInd, final Integer stateInd, final Integer pageIndex, final String startDtStr, final String endDtStr) {
        // A dropped call does not notify the view.
        if (!isLoadingData) {
            isLoadingData = true;
            requestFunc = new RequestFunc<HmMeasureResultHistory>(new RequestListener<HmMeasureResultHistory>() {
                @Override
                public void onRequestSuccess(HmMeasureResultHistory data) {
                    // A null body is not passed to the view and produces no failure callback, but
                    // it still frees the flag for the next request.
                    if (data != null) {
                        iHealthMeasureHistory.getMeasureHistorySuccess(data);
                    }
                    isLoadingData = false;
                }

                @Override
                public void onRequestFailure(String error) {
                    iHealthMeasureHistory.getMeasureHistoryFailed(error);
                    isLoadingData = false;
                }

                @Override
                public void onRequestCancel() {

                }
            }, rxAppCompatActivity) {
                @Override
                public Observable getObservable(IRequestServer requestServer) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("aId", aId);
                    map.put("pageIndex", pageIndex);
                    map.put("ddtId", ddtId);
                    map.put("timeInd", timeInd);
                    map.put("stateInd", stateInd);
                    // The date bounds are sent even when null, which is what the five-argument
                    // overload passes.
                    map.put("startDtStr", startDtStr);
                    map.put("endDtStr", endDtStr);
                    Logs.i(TAG,new Gson().toJson(map));
                    return requestServer.healthMeasureHistory(map);
                }

            };
            requestFunc.setCancelableProgress(false);
            // Only the first page shows progress: for pageIndex 1 progress is shown, and for 2 and
            // later it is hidden. pageIndex must be non-null here, because comparing the Integer
            // with 1 unboxes it.
            if (pageIndex == 1) {
                requestFunc.setShowProgress(true);
            } else {
                requestFunc.setShowProgress(false);
            }
            RequestServer.getInstance().request(requestFunc);
        }
    }
}
