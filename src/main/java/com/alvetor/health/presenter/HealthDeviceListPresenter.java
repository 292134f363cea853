/*
 * Loads the list of measurement device types for an account and passes it to an IHealthDeviceList
 * view. getDeviceList packs the account id into a parameter map, wraps the healthGetDeviceList
 * call in a RequestFunc and hands it to the shared RequestServer. The listener forwards either the
 * result or the error message.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.view.view.IHealthDeviceList;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 类说明：测量设备列表
 */
public class HealthDeviceListPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthDeviceList iHealthDeviceList;


    public HealthDeviceListPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthDeviceList iHealthDeviceList) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthDeviceList = iHealthDeviceList;
    }

    public void getDeviceList(final Integer aId) {
        // Built before the request and declared final so the anonymous RequestFunc can read it
        // when getObservable runs. A null aId is stored as a null value under "aId".
        final Map<String, Object> map = new HashMap<>();
        map.put("aId", aId);

        RequestFunc requestFunc = new RequestFunc<List<DmDeviceType>>(new RequestListener<List<DmDeviceType>>() {
            @Override
            public void onRequestSuccess(List<DmDeviceType> data) {
                // The list goes to the view unchecked, so the view may receive null or an empty
                // list.
                iHealthDeviceList.getHealthDeviceListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthDeviceList.getHealthDeviceListFailed(error);
            }

            // Cancellation calls neither view method.
            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.healthGetDeviceList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
