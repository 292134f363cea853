/*
 * Loads the detail of one ECG measurement record and hands it to an IHealthMeasureECGHistory view.
 * getECGDetail sends the record id and haId through healthMeasureECGHistory inside a RequestFunc
 * with non-cancelable progress. It logs the request parameters as JSON before making the call, and
 * a null body is reported as a failure with a fixed message.
 */
package com.alvetor.health.presenter;

import com.google.gson.Gson;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.util.Logs;
import com.alvetor.health.view.view.IHealthMeasureECGHistory;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 类说明：测量心电的历史记录
 */
public class HealthMeasureECGHistoryDetailPresenter {
    /**
     * Has the same text as the tag in HealthMeasureHistoryPresenter, so log lines from both
     * presenters appear under one tag.
     */
    private static final String TAG = "HealthMeasureHistoryPre";
    private IHealthMeasureECGHistory iHealthMeasureHistory;
    private RxAppCompatActivity rxAppCompatActivity;

    public HealthMeasureECGHistoryDetailPresenter(IHealthMeasureECGHistory iHealthMeasureHistory, RxAppCompatActivity rxAppCompatActivity) {
        this.iHealthMeasureHistory = iHealthMeasureHistory;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * 获取心电的详情数据
     *
     * @param id
     * @param haId
     */
    public void getECGDetail(final Integer id, final Integer haId) {
        RequestFunc requestFunc = new RequestFunc<HmDeviceMeasureResult>(new RequestListener<HmDeviceMeasureResult>() {
            @Override
            public void onRequestSuccess(HmDeviceMeasureResult data) {
                // Non-null data goes to getECGDetailSuccess and null goes to getECGDetailFailed,
                // so the view never gets a null detail through the success path.
                if (data != null) {
                    iHealthMeasureHistory.getECGDetailSuccess(data);
                } else {
                    iHealthMeasureHistory.getECGDetailFailed("没有获取到心电的详细数据");
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthMeasureHistory.getECGDetailFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("haId", haId);
                // Logs the map that is sent, holding the requested record's id and haId,
                // serialized with Gson.
                Logs.i(TAG,new Gson().toJson(map));
                return requestServer.healthMeasureECGHistory(map);
            }

        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
