/*
 * Queries the adjust medicine-box endpoint for a page of the user's medicines, filtered by account
 * id and name. It forwards the UserDrug list or the error text to the IHealthMedicineBox view. The
 * request map is filled before the RequestFunc is built and handed to the RequestServer singleton.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.UserDrug;
import com.alvetor.health.view.view.IHealthMedicineBox;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HealthMedicineBoxPresenterAdjust {
    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthMedicineBox iHealthMedicineBox;

    public HealthMedicineBoxPresenterAdjust(RxAppCompatActivity rxAppCompatActivity, IHealthMedicineBox iHealthMedicineBox) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthMedicineBox = iHealthMedicineBox;
    }

    public void getUserMedicineBoxList_adjust(final Integer pageIndex, final Integer aId, final String name) {
        final Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("aId", aId);
        map.put("name", name);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<UserDrug>>() {
            @Override
            public void onRequestSuccess(List<UserDrug> data) {
                // Unlike getUserMedicineBoxList_adjust in HealthMedicineBoxPresenter, a null or
                // empty list is passed on as a success rather than turned into a not-found
                // failure.
                iHealthMedicineBox.searchMedicineNameSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iHealthMedicineBox.searchMedicineNameFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.getUserMedicineBoxList_adjust(map);
            }
        };
        // Progress for this search is made non-cancelable.
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
