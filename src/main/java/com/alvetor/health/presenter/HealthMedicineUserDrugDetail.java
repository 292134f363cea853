/*
 * Fetches the detail of one medication entry for a screen and hands the result or the error text
 * to an IHealthMedicineDetail view. The single method wraps a typed listener and the activity in a
 * RequestFunc. Its getObservable calls getUserMedicinedrugdetail with a prepared map, and the
 * RequestFunc is submitted to the RequestServer singleton.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.UserDrugPlan;
import com.alvetor.health.view.view.IHealthMedicineDetail;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HealthMedicineUserDrugDetail {

    private IHealthMedicineDetail iHealthMedicineDetail;
    private RxAppCompatActivity rxAppCompatActivity;


    public HealthMedicineUserDrugDetail(IHealthMedicineDetail iHealthMedicineDetail, RxAppCompatActivity rxAppCompatActivity) {
        this.iHealthMedicineDetail = iHealthMedicineDetail;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void getUserMedicineDetail(final Integer aId) {
        // The argument named aId is sent under the key id; a null value is stored as a null map
        // entry.
        final Map<String, Object> map = new HashMap<>();
        map.put("id", aId);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<UserDrugPlan>() {
            @Override
            public void onRequestSuccess(UserDrugPlan data) {
                iHealthMedicineDetail.searchMedicineDetailSucces(data);
            }

            @Override
            public void onRequestFailure(String err) {
                iHealthMedicineDetail.searchMedicineDetailFailed(err);
            }

            // Cancellation reaches the view as neither success nor failure.
            @Override
            public void onRequestCancel() {
            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer requestServer) {
                return requestServer.getUserMedicinedrugdetail(map);
            }
        };
        // Only the cancelable-progress flag is set here; the show-progress flag is not touched.
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
