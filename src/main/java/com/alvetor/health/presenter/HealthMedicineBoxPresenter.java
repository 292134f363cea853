/*
 * Searches the user's medicine box by page, account id and name on two server endpoints and hands
 * the UserDrug list or an error to the IHealthMedicineBox view. Both methods fill the request map
 * before creating the RequestFunc, whose getObservable passes that map straight to the server
 * call, and both submit through the RequestServer singleton. They report to the same pair of view
 * callbacks but treat an empty answer differently.
 */
package com.alvetor.health.presenter;

import android.util.Log;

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

public class HealthMedicineBoxPresenter {
    private RxAppCompatActivity rxAppCompatActivity;
    private IHealthMedicineBox iHealthMedicineBox;

    public HealthMedicineBoxPresenter(RxAppCompatActivity rxAppCompatActivity, IHealthMedicineBox iHealthMedicineBox) {
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iHealthMedicineBox = iHealthMedicineBox;
    }

    public void getUserMedicineBoxList(final Integer pageIndex, final Integer aId, final String name) {
        // The map is built eagerly and captured by the anonymous RequestFunc, so its values are
        // fixed at call time; a null name or aId is stored as is.
        final Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("aId", aId);
        map.put("name", name);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<UserDrug>>() {
            @Override
            public void onRequestSuccess(List<UserDrug> data) {
                // A null or empty list is passed to the view as a success here.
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
                return iRequestServer.getUserMedicineBoxList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    public void getUserMedicineBoxList_adjust(final Integer pageIndex, final Integer aId, final String name) {
        // Logged at debug level under the tag msg on each call.
        Log.d("msg", "getUserMedicineBoxList_adjust: pageIndex" + pageIndex);
        final Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("aId", aId);
        map.put("name", name);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<UserDrug>>() {
            @Override
            public void onRequestSuccess(List<UserDrug> data) {
                // A null or empty list is turned into a failure with the fixed message 没有找到药品. The
                // view's failure path therefore handles both a server error and an empty result;
                // for example, an empty page yields that message instead of an empty success.
                if (data==null||(data != null && data.size() == 0)) {
                    iHealthMedicineBox.searchMedicineNameFailed("没有找到药品");
                } else {
                    iHealthMedicineBox.searchMedicineNameSuccess(data);
                }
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
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
