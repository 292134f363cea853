/*
 * Sends a request to delete a safety-plan device record and reports the outcome to the
 * ISafePlanDeviceDel view. deleteDevice builds a RequestFunc that pairs a listener for the reply
 * with a getObservable override choosing the safePlanDelete endpoint, then queues it through the
 * shared RequestServer instance.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.ISafePlanDeviceDel;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SafePlanDeviceDelPresenter {
    private ISafePlanDeviceDel iSafePlan;
    private RxAppCompatActivity rxAppCompatActivity;

    public SafePlanDeviceDelPresenter(ISafePlanDeviceDel iSafePlan, RxAppCompatActivity rxAppCompatActivity) {
        this.iSafePlan = iSafePlan;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * HashMap accepts null, so a null id or aId is placed in the map as a null value. The reply
     * body is ignored, and any success counts as a deletion.
     */
    public void deleteDevice(final Integer id, final Integer aId) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener(){

            @Override
            public void onRequestSuccess(Object data) {
                iSafePlan.deleteDeviceSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iSafePlan.deleteDeviceFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The map is built inside getObservable, so a fresh one is made each time the
                // request asks for its observable.
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("aId", aId);
                return iRequestServer.safePlanDelete(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
