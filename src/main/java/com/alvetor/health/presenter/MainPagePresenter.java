/*
 * Loads the home page data in one request and hands it to a view that implements IMainPageInfoGet.
 * A null response body is treated as a failure carrying a network hint message, so this listener
 * only ever passes a non-null IndexPage to the success callback. A progress display is shown and
 * marked not cancelable while the request runs.
 */
package com.alvetor.health.presenter;

import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.request.IRequestServer;
import com.alvetor.health.model.server.request.RequestFunc;
import com.alvetor.health.model.server.request.RequestServer;
import com.alvetor.health.model.server.vo.IndexPage;
import com.alvetor.health.view.view.IMainPageInfoGet;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

public class MainPagePresenter {

    private IMainPageInfoGet iMainPageInfoGet;
    private RxAppCompatActivity rxAppCompatActivity;

    public MainPagePresenter(IMainPageInfoGet iMainPageInfoGet, RxAppCompatActivity rxAppCompatActivity) {
        this.iMainPageInfoGet = iMainPageInfoGet;
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    public void getMainPageInfo() {
        RequestFunc requestFunc = new RequestFunc<IndexPage>(new RequestListener<IndexPage>() {
            @Override
            public void onRequestSuccess(IndexPage data) {
                // Receiving a success callback with no body is reported the same way as a network
                // failure, so the view handles both cases in one place.
                if (data == null) {
                    iMainPageInfoGet.getMainPageInfoFailed("请求失败，请检查网络");
                } else {
                    iMainPageInfoGet.getMainPageInfoSuccess(data);
                }
            }

            @Override
            public void onRequestFailure(String error) {
                iMainPageInfoGet.getMainPageInfoFailed(error);
            }

            @Override
            public void onRequestCancel() {

            }
        }, rxAppCompatActivity) {
            @Override
            public Observable getObservable(IRequestServer iRequestServer) {
                // No parameter map is built, because getHomePageInfo takes no arguments.
                return iRequestServer.getHomePageInfo();
            }
        };
        // Progress is switched on explicitly here, whereas several other presenters turn it off.
        requestFunc.setShowProgress(true);
        requestFunc.setCancelableProgress(false);
        RequestServer.getInstance().request(requestFunc);
    }
}
