/*
 * Presenter for editing and deleting a single security equipment entry, relaying each outcome to
 * the ISafeEquipmentManager view. modifySaveEquipment builds its map up front, while
 * deleteEquipment builds its map inside getObservable. Both wrap the call in an anonymous
 * RequestFunc, turn off cancelability and queue it on the RequestServer singleton.
 */
package com.alvetor.health.presenter;

import android.util.Log;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.ISafeEquipmentManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SafeEquipmentManagerPresenter {

    private ISafeEquipmentManager iSafeEquipmentManager;
    private RxAppCompatActivity rxAppCompatActivity;

    public SafeEquipmentManagerPresenter(ISafeEquipmentManager iSafeEquipmentManager, RxAppCompatActivity rxAppCompatActivity) {
        this.iSafeEquipmentManager = iSafeEquipmentManager;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void modifySaveEquipment(Integer id, String serialNo, String serialId, String name, Integer status, Integer agId) {
        // name is sent under the key aliasName. status is added only when non-null, while id, name
        // and agId are put in even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("aliasName", name);
        if (status != null) {
            map.put("status", status);
        }
        map.put("agId", agId);

        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                // Success data is discarded and replaced by a fixed confirmation text for the
                // view.
                iSafeEquipmentManager.saveSuccess("修改成功");
            }

            @Override
            public void onRequestFailure(String error) {
                iSafeEquipmentManager.saveFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.modifySaveEquipment(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    public void deleteEquipment(final Integer id) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<String>() {
            @Override
            public void onRequestSuccess(String data) {
                iSafeEquipmentManager.deleteSuccess("删除成功");
            }

            @Override
            public void onRequestFailure(String error) {
                // The failure text is logged under the tag msg before it is passed on to the view.
                Log.i("msg", "删除失败信息：" + error);
                iSafeEquipmentManager.deleteFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The map is built in getObservable from the final id parameter, so each request
                // carries only the id given to this call.
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                return iRequestServer.deleteEquipment(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);

    }
}
