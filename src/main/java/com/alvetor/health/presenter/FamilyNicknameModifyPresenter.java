/*
 * Renames a family group and tells an IFamilyNicknameModify view whether it worked. modifyNickname
 * wraps the rename call in a RequestFunc, sends the group id and new name, and queues it on the
 * RequestServer singleton.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.view.view.IFamilyNicknameModify;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FamilyNicknameModifyPresenter {


    private IFamilyNicknameModify iFamilyOperate;
    private RxAppCompatActivity rxAppCompatActivity;

    public FamilyNicknameModifyPresenter(IFamilyNicknameModify iFamilyOperate, RxAppCompatActivity rxAppCompatActivity) {
        this.iFamilyOperate = iFamilyOperate;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * 修改家庭昵称
     *
     * @param nickName
     */
    public void modifyNickname(final String nickName, final Integer agId) {
        RequestFunc requestFunc = new RequestFunc(new RequestListener() {
            @Override
            public void onRequestSuccess(Object familyCode) {
                // The response (its parameter is named familyCode) is ignored, and the view only
                // learns that the call succeeded.
                iFamilyOperate.modifyFamilyNickNameSuccess();

            }

            @Override
            public void onRequestFailure(String error) {
                iFamilyOperate.modifyFamilyNickNameFailed(error);
            }

            // Cancellation reaches the view through neither callback.
            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("agId", agId);
                // The nickname is sent under the key "groupName", the same key createFamily uses
                // for a new family's name.
                map.put("groupName", nickName);
                return iRequestServer.modifyFamilyNickName(map);
            }
        };
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }

}
