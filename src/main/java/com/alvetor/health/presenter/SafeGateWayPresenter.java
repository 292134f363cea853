/*
 * Sends aId, agId, serialNo and serialId in one gateway binding request through a RequestFunc
 * queued on the RequestServer singleton. It then tells the ISafeGateWay view whether the binding
 * succeeded or passes on the failure text.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.ISafeGateWay;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SafeGateWayPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private ISafeGateWay iSafeGateWay;

    public SafeGateWayPresenter(RxAppCompatActivity rxAppCompatActivity, ISafeGateWay iSafeGateWay) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iSafeGateWay = iSafeGateWay;
    }

    public void bingingGateway(Integer aId, Integer agId, String serialNo, String serialId){
        // Every value is put in as given, so null arguments become null map values rather than
        // missing keys.
        Map<String ,Object> map = new HashMap<>();
        map.put("aId",aId);
        map.put("agId",agId);
        map.put("serialNo",serialNo);
        map.put("serialId",serialId);
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                // The response body is discarded, so the view is only told that the binding
                // succeeded.
                iSafeGateWay.bingingGateWaySuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iSafeGateWay.bingingGateWayFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        },rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.bingingGateWay(map);
            }
        };
        // Only cancelability is changed here, so the show-progress flag keeps RequestFunc's
        // default.
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
