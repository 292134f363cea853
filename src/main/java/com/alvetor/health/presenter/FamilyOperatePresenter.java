/*
 * Creates a family or joins an existing one and reports each result to an IFamilyOperate view.
 * Both methods wrap one server call in a RequestFunc and queue it on the RequestServer singleton.
 * createFamily checks that the response holds a family code before calling it a success, while
 * joinFamily takes any success as final.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.view.IFamilyOperate;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FamilyOperatePresenter {


    private IFamilyOperate iFamilyOperate;
    private RxAppCompatActivity rxAppCompatActivity;

    public FamilyOperatePresenter(IFamilyOperate iFamilyOperate, RxAppCompatActivity rxAppCompatActivity) {
        this.iFamilyOperate = iFamilyOperate;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * 创建家庭
     *
     * @param nickName
     */
    public void createFamily(final String nickName) {
        // Typed as String because a successful create returns the new family's code, which is what
        // the view receives.
        RequestFunc requestFunc = new RequestFunc<String>(new RequestListener<String>() {
            @Override
            public void onRequestSuccess(String familyCode) {
                // A successful call that returns a blank code, as judged by StringUtils.isBlank,
                // is reported as a failure with a fixed message, so createFamilySuccess always
                // receives a non-blank code.
                if (StringUtils.isBlank(familyCode)) {
                    iFamilyOperate.createFamilyFailed("请检查网络，创建家庭失败了");
                } else {
                    iFamilyOperate.createFamilySuccess(familyCode);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyOperate.createFamilyFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<String, Object>();
                // The chosen name is sent under "groupName"; no code is sent, since the code comes
                // back in the response.
                map.put("groupName", nickName);
                return iRequestServer.familyCreate(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

    /**
     * 加入家庭
     *
     * @param familyCode
     */
    public void joinFamily(final String familyCode) {
        // Raw RequestFunc: the join response is not read, and success carries no data to the view.
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object data) {
                iFamilyOperate.joinFamilySuccess();
            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyOperate.joinFamilyFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<String, Object>();
                // The family code is sent under the key "groupNo", so the code obtained from
                // createFamily is what another user enters here to join.
                map.put("groupNo", familyCode);
                return iRequestServer.familyJoin(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
