/*
 * Unwraps a server RequestResult into its data payload as an RxJava map function, turning any
 * nonzero result code into a RequestException or, for an expired session, a logout. Subclasses
 * supply the request to run through getObservable. The progress, cancel, listener and activity
 * settings are only stored here for other code to read.
 */
package com.alvetor.health.model.server.request;

import android.util.Log;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.app.App;
import com.alvetor.health.model.listener.RequestListener;
import com.alvetor.health.model.server.exception.RequestException;
import com.alvetor.health.model.server.vo.RequestResult;
import com.alvetor.health.util.StringUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;

import rx.Observable;
import rx.functions.Func1;

/**
 * Function：网络请求基础方法，T为返回的泛型数据,对不同的返回data做分开处理。
 */

public abstract class RequestFunc<T> implements Func1<RequestResult<T>, T> {


    /**
     * 提示框
     */
    private boolean isShowProgress = true;
    private boolean isCancelableProgress = true;

    /**
     * 点击取消按钮是否显示监听器
     */
    private RequestListener requestListener;

    /**
     * Held through a SoftReference so a pending request does not by itself keep the activity
     * reachable; getRxAppCompatActivity returns null once it is cleared or when none was given.
     */
    private SoftReference<RxAppCompatActivity> rxAppCompatActivity;
    /**
     * 是否拦截过期判别code
     */
    private boolean isInterruptExpired = true;
    /**
     * TAG
     */
    private static final String TAG = "RequestFunc";

    public RequestFunc(RequestListener requestListener, RxAppCompatActivity rxAppCompatActivity) {
        setRequestListener(requestListener);
        setRxAppCompatActivity(rxAppCompatActivity);
    }

    public RequestFunc(RequestListener requestListener) {
        // With a null activity the setter leaves the reference unset, so getRxAppCompatActivity
        // returns null.
        this(requestListener, null);
    }


    public boolean isShowProgress() {
        return isShowProgress;
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }

    public void setCancelableProgress(boolean isCancelableProgress) { this.isCancelableProgress = isCancelableProgress; }

    public boolean isCancelableProgress() {
        return isCancelableProgress;
    }

    public RequestListener getRequestListener() {
        return requestListener;
    }

    public void setInterruptExpired(boolean interruptExpired) {
        isInterruptExpired = interruptExpired;
    }

    private void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    private void setRxAppCompatActivity(RxAppCompatActivity rxAppCompatActivity) {
        if (rxAppCompatActivity != null) {
            this.rxAppCompatActivity = new SoftReference<>(rxAppCompatActivity);
        }
    }

    public RxAppCompatActivity getRxAppCompatActivity() {
        return rxAppCompatActivity == null ? null : rxAppCompatActivity.get();
    }

    /**
     * 处理网络请求返回的data数据
     *
     * @param requestResult
     * @return
     */
    @Override
    public T call(RequestResult<T> requestResult) {
        Log.i("msg","=========Code========="+requestResult.getCode());
        // Code 0 means success. Every other code throws, except 1004 with interception on: there a
        // toast is shown, logout runs, and the method falls through to return getData().
        if (requestResult.getCode() != 0) {
            if (requestResult.getCode() == 1004) { //判断登录Token是否过期，已过期则去登录,拦截用户的下一步操作
                // When setInterruptExpired(false) was called, code 1004 skips the logout and
                // throws "SESSION_EXPIRED" so the caller decides what to do.
                if (isInterruptExpired) {
                    try {
                        ToastUtils.showLongToast(App.shared(), requestResult.getMsg());
                        App.shared().logout();
                    } catch (Exception e) {
                        // If the toast or logout throws, the server message is rethrown only when
                        // non-blank; a blank message still falls through to the return of data.
                        e.printStackTrace();
                        if (StringUtils.isNotBlank(requestResult.getMsg())) {
                            throw new RequestException(requestResult.getMsg());
                        }
                    }
                } else {
                    throw new RequestException("SESSION_EXPIRED");
                }
            } else if (requestResult.getCode() == 22) {
                // Code 22 keeps the number in the message, so code 22 with msg "x" yields "22,x".
                throw new RequestException(requestResult.getCode().toString() + "," + requestResult.getMsg());
            } else {
                if (StringUtils.isNotBlank(requestResult.getMsg())) {
                    throw new RequestException(requestResult.getMsg());
                } else {
                    // Used when the server sent an error code with a blank message.
                    throw new RequestException("请求错误，请检查网络后重试");
                }
            }
        }
        return requestResult.getData();
    }

    /**
     * 处理实际返回的data数据，可以是对象/数组对象
     *
     * @param iRequestServer
     * @return
     */
    public abstract Observable getObservable(IRequestServer iRequestServer);
}
