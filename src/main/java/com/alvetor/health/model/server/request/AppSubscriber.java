/*
 * Adapts an RxJava 1 Subscriber to two optional callbacks. Each onNext value goes to OnSuccess. An
 * error is logged, turned into a user-facing message chosen by exception type, and passed to
 * OnError. Start and completion do nothing. If a callback is null, its event is dropped. Instances
 * come only from the static create methods.
 */
package com.alvetor.health.model.server.request;

import com.alvetor.health.model.server.exception.RequestException;
import com.alvetor.health.util.Logs;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class AppSubscriber<T> extends Subscriber<T> {

    public interface OnSuccess<T> {
        void onSuccess(T result);
    }

    public interface OnError {
        void error(String strErrorInfo);
    }

    private static final String TAG = AppSubscriber.class.getSimpleName();

    private OnSuccess mSuccess;
    private OnError mError;

    private AppSubscriber(OnSuccess<T> success) {
        this(success, null);
    }

    private AppSubscriber(OnSuccess<T> success, OnError error) {

        this.mSuccess = success;
        this.mError = error;
    }

    public static <T> AppSubscriber<T> create(OnSuccess<T> success, OnError error) {
        return new AppSubscriber<>(success, error);
    }

    public static <T> AppSubscriber<T> create(OnSuccess<T> success) {
        // Without an error callback, errors are still logged but reach no caller.
        return create(success, null);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(T t) {
        if (mSuccess != null) {
            mSuccess.onSuccess(t);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

        Logs.e(TAG, "主线程调用，onError请求错误-->" + e.getMessage());

        // Timeouts and connection failures get fixed network messages, a RequestException keeps
        // its own message, and any other error gets a generic retry message.
        String errorMessage;
        if (e instanceof SocketTimeoutException) {
            errorMessage = "请求超时，请检查您的网络";
        } else if (e instanceof ConnectException) {
            errorMessage = "网络中断，请检查您的网络状态";
        } else if (e instanceof RequestException) {
            errorMessage = e.getMessage();
        } else {
            errorMessage = "请求错误，请检查网络后重试";
        }

        if (mError != null) {
            mError.error(errorMessage);
        }
    }

}
