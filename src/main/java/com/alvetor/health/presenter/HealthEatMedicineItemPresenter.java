/*
 * Marks a medicine item as taken on the server and tells an IHealthEatMedicineItem view whether it
 * worked. eatMedicine puts the item id under "id" and sends it through the server's eatMedicine
 * call, using an untyped RequestFunc with non-cancelable progress.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.IHealthEatMedicineItem;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HealthEatMedicineItemPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthEatMedicineItem iHealthEatMedicineItem;

    public HealthEatMedicineItemPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthEatMedicineItem iHealthEatMedicineItem) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthEatMedicineItem = iHealthEatMedicineItem;
    }

    public void eatMedicine(Integer id) {
        final Map<String, Object> tMap = new HashMap<>();
        // The map is final and captured by getObservable, so its contents are what the server call
        // receives.
        tMap.put("id", id);

        // Raw types are used because the response body is never read: success only triggers
        // eatMedicineSuccess, whatever data holds.
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                iHealthEatMedicineItem.eatMedicineSuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthEatMedicineItem.eatMedicineFailed(error);
            }

            // A cancelled request calls neither view method.
            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.eatMedicine(tMap);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
