/*
 * Presenter behind the security device screens: it loads device types, devices and paged equipment
 * lists, submits per-item status choices, and triggers an equipment scan, relaying each result to
 * the ISafeDevice view. Every method builds an anonymous RequestFunc whose getObservable selects
 * the IRequestServer call and whose listener maps success and failure onto view methods. It then
 * passes that RequestFunc to the RequestServer singleton. The shared state is the login record
 * read once in the constructor. The device type and device list calls read its aId only when their
 * observable is built.
 */
package com.alvetor.health.presenter;

import android.util.Log;

import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.DmDevice;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.DmDeviceUser;
import com.alvetor.health.view.view.ISafeDevice;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SafeDevicePresenter {
    private ISafeDevice iSafeDevice;
    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * Read once at construction and never refreshed, so a later login change is not seen. It must
     * be non-null before getDeviceTypeList or getDeviceList runs, because both call getAId on it.
     */
    private Login loginInfo;

    /**
     * Takes the view before the activity, which is the reverse of the PersonCenterAuth,
     * PersonHistoryWaring and SafeGateWay presenters.
     */
    public SafeDevicePresenter(ISafeDevice iSafeDevice, RxAppCompatActivity rxAppCompatActivity) {
        this.iSafeDevice = iSafeDevice;
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
    }

    public void getDeviceTypeList() {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<DmDeviceType>>() {
            @Override
            public void onRequestSuccess(List<DmDeviceType> data) {
                iSafeDevice.getDeviceTypeListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iSafeDevice.getDeviceTypeListFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // The map is created inside getObservable, so aId is read from loginInfo when
                // RequestFunc asks for the observable, not when getDeviceTypeList is called.
                Map<String, Object> map = new HashMap<>();
                map.put("aId", loginInfo.getAId());
                Log.i("msg", "========aId=======" + loginInfo.getAId());
                return iRequestServer.safeDeviceTypeList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * deviceType and agId are final so that the anonymous getObservable can read them later.
     */
    public void getDeviceList(final Integer deviceType, final Integer agId) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<DmDevice>>() {
            @Override
            public void onRequestSuccess(List<DmDevice> data) {
                iSafeDevice.getDeviceListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iSafeDevice.getDeviceListFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("aId", loginInfo.getAId());
                // agId is always sent, even when null, but type is added only for a non-null
                // deviceType. Passing null therefore leaves the type key out of the request
                // entirely.
                map.put("agId", agId);
                if (deviceType != null) {
                    map.put("type", deviceType);
                }
                return iRequestServer.safeDeviceList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }


    /**
     * Sends all four values, including id, to safeEquipmentList. Results go to the same
     * getSaveEquipmentList callbacks that getSafeAddDeviceList uses, so a view calling both cannot
     * tell the responses apart by callback.
     */
    public void getSafeDeviceList(final Integer pageIndex, final Integer pageSize, final Integer agId, final Integer id) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<DmDeviceUser>>() {
            @Override
            public void onRequestSuccess(List<DmDeviceUser> data) {
                iSafeDevice.getSaveEquipmentListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iSafeDevice.getSaveEquipmentListFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("pageIndex", pageIndex);
                map.put("pageSize", pageSize);
                map.put("agId", agId);
                map.put("id", id);
                return iRequestServer.safeEquipmentList(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Takes the same paging parameters as getSafeDeviceList without id, but queries
     * getSafeAddEquipmentList and also turns off the show-progress flag.
     */
    public void getSafeAddDeviceList(final Integer pageIndex, final Integer pageSize, final Integer agId) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener<List<DmDeviceUser>>() {
            @Override
            public void onRequestSuccess(List<DmDeviceUser> data) {
                iSafeDevice.getSaveEquipmentListSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iSafeDevice.getSaveEquipmentListFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                map.put("pageIndex", pageIndex);
                map.put("pageSize", pageSize);
                map.put("agId", agId);
                return iRequestServer.getSafeAddEquipmentList(map);
            }
        };
        requestFunc.setShowProgress(false);
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    public void addEquipment(Integer agId, List<DmDeviceUser> dmDeviceUserVoList) {
        Map<String, Object> map = new HashMap<>();
        // childMap is keyed by each item's id, with its status as the value. For items {id 3,
        // status 1} and {id 5, status 0} it becomes {3=1, 5=0}. A repeated id keeps the status of
        // its last occurrence.
        Map<Integer, Object> childMap = new HashMap<Integer, Object>();
        map.put("agId", agId);
        if (dmDeviceUserVoList != null && dmDeviceUserVoList.size() > 0) {
            for (int i = 0; i < dmDeviceUserVoList.size(); i++) {
                childMap.put(dmDeviceUserVoList.get(i).getId(), dmDeviceUserVoList.get(i).getStatus());
            }
        }
        // A null or empty list skips the loop, but the empty childMap is still sent under
        // optionIdStatus.
        map.put("optionIdStatus", childMap);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<String>() {
            @Override
            public void onRequestSuccess(String data) {
                // The returned string is ignored, and the view always receives the same fixed
                // success text.
                iSafeDevice.addEquipmentSuccess("添加成功");
            }

            @Override
            public void onRequestFailure(String error) {
                iSafeDevice.addEquipmentFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.addEquipment(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    public void scanEquipment(Integer agId) {
        Map<String, Object> map = new HashMap<>();
        map.put("agId", agId);
        RequestFunc requestFunc = new RequestFunc(new RequestListener<Integer>() {
            @Override
            public void onRequestSuccess(Integer data) {
                // The Integer returned by scanEquipment is passed to the view unchanged.
                iSafeDevice.scanEquipmentSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iSafeDevice.scanEquipmentFailed(error);
            }

            // As in every method of this presenter, a cancelled request produces no view callback.
            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.scanEquipment(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
