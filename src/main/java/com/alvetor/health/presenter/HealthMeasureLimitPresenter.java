/*
 * Sends a new minimum and maximum for one measurement parameter, identified by haId, ddtId and
 * ddtParamId, to the server for the logged-in account, and reports the outcome to the
 * IHealthMeasureLimitModify view. modifyLimit wraps the call in a RequestFunc and submits it
 * through the RequestServer singleton. The login record used by every call is read once in the
 * constructor.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.IHealthMeasureLimitModify;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 修改我的体征、指标标准
 */

public class HealthMeasureLimitPresenter {
    private IHealthMeasureLimitModify iHealthMeasureOperate;
    private RxAppCompatActivity rxAppCompatActivity;
    private Login login;

    public HealthMeasureLimitPresenter(IHealthMeasureLimitModify iHealthMeasureOperate, RxAppCompatActivity rxAppCompatActivity) {
        this.iHealthMeasureOperate = iHealthMeasureOperate;
        this.rxAppCompatActivity = rxAppCompatActivity;
        login = LoginDBHelper.getInstance().queryLoginInfo();
    }

    public void modifyLimit(final Integer haId, final Integer ddtId, final Integer ddtParamId, final float minValue, final float maxValue) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                // The response body is ignored; the view receives the minValue and maxValue that
                // this call sent.
                iHealthMeasureOperate.modifyLimitSuccess(minValue, maxValue);
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthMeasureOperate.modifyLimitFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The map is built inside getObservable, so login.getAId() is read when the
                // request is assembled. The float limits go in as boxed Float values, so 3.5f is
                // sent as 3.5.
                Map<String, Object> map = new HashMap<>();
                map.put("aId", login.getAId());
                map.put("haId", haId);
                map.put("ddtId", ddtId);
                map.put("ddtParamId", ddtParamId);
                map.put("minValue", minValue);
                map.put("maxValue", maxValue);
                return iRequestServer.healthMeasureLimitModify(map);
            }
        };
        // The progress shown for the request is made non-cancelable.
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
