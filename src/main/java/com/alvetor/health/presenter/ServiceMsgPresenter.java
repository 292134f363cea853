/*
 * Fetches the user's reminder message and hands it to the IServiceMsg view. getServiceMsg puts
 * only isForceRemind into the parameter map and builds a RequestFunc whose getObservable passes
 * that map to getServiceMsg on the server interface. The request is queued through the shared
 * RequestServer instance with progress display off.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.AppUserRemind;
import com.alvetor.health.view.view.IServiceMsg;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ServiceMsgPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private IServiceMsg iServiceMsg;

    public ServiceMsgPresenter(RxAppCompatActivity rxAppCompatActivity, IServiceMsg iServiceMsg) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iServiceMsg = iServiceMsg;
    }

    /**
     * Only isForceRemind is sent. The map is built once and captured, so repeated getObservable
     * calls send the same value.
     */
    public void getServiceMsg(String lastRemindDtStr, final Integer isForceRemind) {
        final Map<String, Object> map = new HashMap<>();
        map.put("isForceRemind", isForceRemind);

        RequestFunc requestFunc = new RequestFunc<AppUserRemind>(new RequestListener<AppUserRemind>() {

            @Override
            public void onRequestSuccess(AppUserRemind data) {
                // Unlike the safety-plan presenters, there is no null check here: a null
                // AppUserRemind goes straight to getServiceMsgSuccess, so the view must accept
                // null.
                iServiceMsg.getServiceMsgSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iServiceMsg.getServiceMsgFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {

            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.getServiceMsg(map);
            }
        };
        requestFunc.setShowProgress(false);
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
