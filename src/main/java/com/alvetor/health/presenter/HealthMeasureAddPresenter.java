/*
 * Uploads health measurement results, stores any failed upload locally, and later sends the stored
 * backlog in one request. addMeasure wraps the values in a MeasureData, posts it with
 * healthMeasureAdd and reports to an IHealthMeasureAdd view; on failure, saveOfflineData stamps
 * the record and stores it through MeasureLocalDataUtils. addOfflineMeasureData sends the whole
 * stored list with healthMeasureListAdd and, on success, clears the store while keeping entries
 * added during the upload.
 */
package com.alvetor.health.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.model.server.vo.MeasureData;
import com.alvetor.health.util.DateUtils;
import com.alvetor.health.util.MeasureLocalDataUtils;
import com.alvetor.health.view.view.IHealthMeasureAdd;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 类说明：上传健康测量数据
 */
public class HealthMeasureAddPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * Set only by the two-argument constructor; both addMeasure callbacks call it.
     */
    private IHealthMeasureAdd iHealthMeasureOperate;// 用来通知view

    public HealthMeasureAddPresenter(RxAppCompatActivity rxAppCompatActivity) {
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public HealthMeasureAddPresenter(IHealthMeasureAdd iHealthMeasureOperate, RxAppCompatActivity rxAppCompatActivity) {
        this.iHealthMeasureOperate = iHealthMeasureOperate;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * resultValues may be null, which is what the three-argument overload passes. The same
     * MeasureData object is sent to the server and, if the request fails, saved offline.
     */
    public void addMeasure(Integer aId, Integer ddtId, List<Object> measureValueList, List<Object> resultValues) {
        final MeasureData measureDataVO = new MeasureData();
        measureDataVO.setaId(aId);
        measureDataVO.setDdtId(ddtId);
        measureDataVO.setMeasureValues1(measureValueList);
        measureDataVO.setResultValues(resultValues);

        RequestFunc requestFunc = new RequestFunc<HmDeviceMeasureResult>(new RequestListener<HmDeviceMeasureResult>() {
            @Override
            public void onRequestSuccess(HmDeviceMeasureResult data) {
                iHealthMeasureOperate.addMeasureSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                // The view is told first, then the record is stored locally so
                // addOfflineMeasureData can resend it later.
                iHealthMeasureOperate.addMeasureFailed(error);
                // 失败了，就把数据存储到本地
                saveOfflineData(measureDataVO);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthMeasureAdd(measureDataVO);
            }
        };
        // Shows progress for a single upload, whereas the offline batch upload runs with progress
        // hidden.
        requestFunc.setShowProgress(true);
        RequestServer.getInstance().request(requestFunc);
    }

    public void addMeasure(Integer aId, Integer ddtId, List<Object> measureValueList) {
        addMeasure(aId, ddtId, measureValueList, null);
    }

    /**
     * 上传离线保存的测量数据
     */
    public void addOfflineMeasureData() {
        // Read once here. This same list is what gets sent, and its size later marks how many
        // stored entries were uploaded. Nothing is sent when the store returns null or an empty
        // list.
        final List<MeasureData> measureDataVOList = MeasureLocalDataUtils.getOfflineData();
        if (measureDataVOList != null && measureDataVOList.size() > 0) {
            RequestFunc requestFunc = new RequestFunc<HmDeviceMeasureResult>(new RequestListener<HmDeviceMeasureResult>() {
                @Override
                public void onRequestSuccess(HmDeviceMeasureResult data) {
                    // Re-reads the store because entries may have been added while the request was
                    // in flight. The loop relies on the uploaded entries occupying the first
                    // positions of currentList: with 3 sent and 5 now stored, all 5 are deleted
                    // and the entries at index 3 and 4 are saved back.
                    List<MeasureData> currentList = MeasureLocalDataUtils.getOfflineData();
                    MeasureLocalDataUtils.deleteOfflineData();// 删除本地数据
                    // 保留上传期间新存入的数据
                    for (int i = measureDataVOList.size(); i < currentList.size(); i++) {
                        MeasureLocalDataUtils.saveOfflineData(currentList.get(i));
                    }
                    ToastUtils.showLongToast(rxAppCompatActivity, "本地测量数据上传成功");
                }

                @Override
                public void onRequestFailure(String error) {
                    ToastUtils.showLongToast(rxAppCompatActivity, "本地测量数据上传失败了");
                }

                @Override
                public void onRequestCancel() {

                }
            }, rxAppCompatActivity) {
                @Override
                public Observable getObservable(IRequestServer requestServer) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("hmDeviceMeasureResultVoList", measureDataVOList);
                    return requestServer.healthMeasureListAdd(map);
                }
            };
            requestFunc.setShowProgress(false);
            RequestServer.getInstance().request(requestFunc);
        }
    }

    /**
     * 保存数据到本地
     * @param measureDataVO
     */
    private void saveOfflineData(MeasureData measureDataVO) {
        // Stamps the record with the current time, formatted by DateUtils.toYMDHMStr, and copies
        // aId into auId before storing. These two fields are set only on this offline path.
        measureDataVO.setCreatedDtStr(DateUtils.toYMDHMStr(new Date()));
        measureDataVO.setAuId(measureDataVO.getaId());
        MeasureLocalDataUtils.saveOfflineData(measureDataVO);
    }

}
