/*
 * Sends family member permission changes and leave-family requests and reports the results to view
 * callbacks. Each method wraps one IRequestServer call in a RequestFunc and queues it on the
 * RequestServer singleton. setFamilyUserPermission and userExitFamily report to
 * IFamilyAboutUserOperate, while setUserToUserPermission reports to IUserAboutUserCallBack. Only
 * the three-argument constructor sets IUserAboutUserCallBack, so setUserToUserPermission needs a
 * presenter built that way.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.IFamilyAboutUserOperate;
import com.alvetor.health.view.view.IUserAboutUserCallBack;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FamilyAboutUserOperatePresenter {

    /**
     * Set by both constructors, so setFamilyUserPermission and userExitFamily work with either.
     */
    private IFamilyAboutUserOperate iFamilyAboutUserOperate;
    private RxAppCompatActivity rxAppCompatActivity;
    /**
     * Set only by the three-argument constructor; it stays null after the two-argument one.
     */
    private IUserAboutUserCallBack iUserAboutUserCallBack;


    public FamilyAboutUserOperatePresenter(IFamilyAboutUserOperate iFamilyAboutUserOperate, IUserAboutUserCallBack iUserAboutUserCallBack, RxAppCompatActivity rxAppCompatActivity) {
        this.iFamilyAboutUserOperate = iFamilyAboutUserOperate;
        this.rxAppCompatActivity = rxAppCompatActivity;
        this.iUserAboutUserCallBack = iUserAboutUserCallBack;
    }

    /**
     * Leaves iUserAboutUserCallBack null, so setUserToUserPermission must not be called on a
     * presenter built here.
     */
    public FamilyAboutUserOperatePresenter(IFamilyAboutUserOperate iFamilyAboutUserOperate, RxAppCompatActivity rxAppCompatActivity) {
        this.iFamilyAboutUserOperate = iFamilyAboutUserOperate;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * 设置家庭成员权限
     *
     * @param agId    用户的groupId
     * @param aId     userId
     * @param openInd 类型
     * @param perType 权限
     */
    public void setFamilyUserPermission(final Integer aId, final Integer agId, final Integer openInd, final Integer perType) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                // Returns openInd to the view instead of the response, so the view learns which
                // value was just applied; the server's data is ignored.
                iFamilyAboutUserOperate.setUserPermissionSuccess(openInd);
            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyAboutUserOperate.setUserPermissionFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                // All four values go out as separate keys, each under the name of its argument.
                map.put("agId", agId);
                map.put("aId", aId);
                map.put("openInd", openInd);
                map.put("perType", perType);
                return iRequestServer.setUserPermission(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * Sets one permission type for several users at once, given as an int array of their ids.
     */
    public void setUserToUserPermission(final Integer perType, final int[] aId) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                // Unlike the other methods, the raw response object is passed to the view as
                // received.
                iUserAboutUserCallBack.setUserToUserPermissionSuccess(data);
            }

            @Override
            public void onRequestFailure(String error) {
                iUserAboutUserCallBack.setUserToUserPermissionFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<>();
                // The whole int array goes under the single key "otherAids", so an array of ids 3
                // and 7 is sent as one list value, not as separate entries.
                map.put("otherAids", aId);
                map.put("perType", perType);
                return iRequestServer.setUserToUserPermission(map);

            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }


    public void userExitFamily(final Integer aId, final Integer agId) {
        // Built before the request and captured by getObservable; the same map is sent each time
        // getObservable is called for this request.
        final Map<String, Object> map = new HashMap<>();
        map.put("agId", agId);
        map.put("aId", aId);

        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                // Success carries no data, and the response is discarded.
                iFamilyAboutUserOperate.userExitFamilySuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyAboutUserOperate.userExitFamilyFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                return iRequestServer.userExitFamily(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
