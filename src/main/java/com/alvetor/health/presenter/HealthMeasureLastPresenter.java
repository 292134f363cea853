/*
 * Asks the server for the most recent measurement for a given haId and ddtId, and hands the
 * HmDeviceMeasureResult or the error text back to the IHealthMeasureLast view. The account id
 * comes from the login record read once in the constructor. getLastMeasure builds a RequestFunc
 * whose getObservable supplies the server call, then passes it to the RequestServer singleton.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.view.view.IHealthMeasureLast;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HealthMeasureLastPresenter {
    private IHealthMeasureLast iHealthMeasureLast;
    private RxAppCompatActivity rxAppCompatActivity;
    private Login login;

    public HealthMeasureLastPresenter(IHealthMeasureLast iHealthMeasureLast, RxAppCompatActivity rxAppCompatActivity) {
        this.iHealthMeasureLast = iHealthMeasureLast;
        this.rxAppCompatActivity = rxAppCompatActivity;
        // Read once here, so every later request sends the aId of the login stored when the
        // presenter was created.
        login = LoginDBHelper.getInstance().queryLoginInfo();
    }

    public void getLastMeasure(final Integer haId, final Integer ddtId) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<HmDeviceMeasureResult>() {
            @Override
            public void onRequestSuccess(HmDeviceMeasureResult data) {
                iHealthMeasureLast.getLastMeasureSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthMeasureLast.getLastMeasureFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("aId", login.getAId());
                map.put("haId", haId);
                map.put("ddtId", ddtId);
                return iRequestServer.healthGetLastMeasure(map);
            }
        };
        // The progress indicator is switched off for this request, whereas the other presenters
        // here only make theirs non-cancelable.
        requestFunc.setShowProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
