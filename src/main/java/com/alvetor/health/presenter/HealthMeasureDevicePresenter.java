/*
 * Fetches the measurement devices a user already has and reports them to an IHealthMeasureDevice
 * view. getDeviceInfo builds a RequestFunc whose getObservable puts aId and haId into a map for
 * healthMeasureDeviceInfo. It makes the progress not cancelable and submits the request to the
 * shared RequestServer.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.view.view.IHealthMeasureDevice;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 类说明：已有测量设备列表
 */
public class HealthMeasureDevicePresenter {
    private IHealthMeasureDevice iHealthMeasureDevice;
    private RxAppCompatActivity rxAppCompatActivity;

    public HealthMeasureDevicePresenter(IHealthMeasureDevice iHealthMeasureDevice, RxAppCompatActivity rxAppCompatActivity) {
        this.iHealthMeasureDevice = iHealthMeasureDevice;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * 获取用户已有的测量设备列表
     * @param aId
     * @param haId
     */
    public void getDeviceInfo(final Integer aId, final Integer haId) {
        RequestFunc requestFunc = new RequestFunc<List<DmDeviceType>>(new RequestListener<List<DmDeviceType>>() {
            @Override
            public void onRequestSuccess(List<DmDeviceType> data) {
                // Both a null and an empty list count as failure, so getMeasureDeviceSuccess is
                // only called with at least one device.
                if (data == null || data.size() == 0) {
                    iHealthMeasureDevice.getMeasureDeviceFailed("获取用户测量设备信息失败");
                } else {
                    iHealthMeasureDevice.getMeasureDeviceSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                // The server's error text is passed to the view unchanged.
                iHealthMeasureDevice.getMeasureDeviceFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                // A fresh map is built each time the observable is requested, from the final aId
                // and haId captured by the anonymous class.
                Map<String, Object> map = new HashMap<>();
                map.put("aId", aId);
                map.put("haId", haId);
                return requestServer.healthMeasureDeviceInfo(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
