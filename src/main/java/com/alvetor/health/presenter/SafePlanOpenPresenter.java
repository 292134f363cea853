/*
 * Sends a request to turn a safety plan on and tells the ISafePlanOpen view whether it worked.
 * turnSafePlan fills the parameter map before building the RequestFunc. The RequestFunc's
 * getObservable passes that map to safePlanOpen, and the request is then queued through the shared
 * RequestServer instance.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.ISafePlanOpen;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SafePlanOpenPresenter {
    private ISafePlanOpen iSafePlan;
    private RxAppCompatActivity rxAppCompatActivity;

    public SafePlanOpenPresenter(ISafePlanOpen iSafePlan , RxAppCompatActivity rxAppCompatActivity) {
        this.iSafePlan = iSafePlan;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void turnSafePlan(final Integer id, final Integer aId, final Integer agId) {
        // The map is built once and captured by the anonymous RequestFunc, so every getObservable
        // call sends the same four entries. It is final so the inner class can read it.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("aId", aId);
        map.put("agId", agId);
        // hgId is always sent as the fixed value 111111, whatever the caller passes.
        map.put("hgId",111111);

        RequestFunc requestFunc = new RequestFunc(new RequestListener(){

            @Override
            public void onRequestSuccess(Object data) {
                    iSafePlan.turnSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iSafePlan.turnFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.safePlanOpen(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
