/*
 * Supplies a retryWhen policy for RxJava 1 that retries only on connection and timeout errors.
 * Each incoming error is numbered 1 to count+1 by zipping it with a range. A retryable error
 * numbered up to count becomes a timer, and the timer's emission triggers a resubscription. Any
 * other error, or one past the limit, is re-emitted as an error and ends the sequence. The wait
 * grows linearly from delay by increaseDelay on each attempt.
 */
package com.alvetor.health.model.server.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 自定义的网络异常时重试策略
 */

public class RequestExceptionRetry implements Func1<Observable<? extends Throwable>, Observable<?>> {

    //重试次数
    private int count = 1;
    //延迟
    private long delay = 3000;
    //叠加延迟
    private long increaseDelay = 3000;

    public RequestExceptionRetry() {
    }

    /**
     * This form keeps increaseDelay at its default of 3000 ms.
     */
    public RequestExceptionRetry(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }

    public RequestExceptionRetry(int count, long delay, long increaseDelay) {

        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }


    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        // Each error is paired with retry numbers 1..count+1, and a negative count makes range
        // throw. The error after the last retry is delivered downstream.
        return observable.zipWith(Observable.range(1, count + 1), new Func2<Throwable, Integer, TryInfo>() {
            @Override
            public TryInfo call(Throwable throwable, Integer integer) {
                return new TryInfo(throwable, integer);
            }
        }).flatMap(new Func1<TryInfo, Observable<?>>() {
            // With the defaults (count 1, delay 3000, increaseDelay 3000), a first timeout waits
            // 3000 ms, and a second one gets index 2, which exceeds 1, so it is rethrown. With
            // count 3 the waits are 3000, 6000 and 9000 ms.
            @Override
            public Observable<?> call(TryInfo tryInfo) {
                //当且仅当发生如下错误时重试，否则重试无效
                if ((tryInfo.throwable instanceof ConnectException
                        || tryInfo.throwable instanceof SocketTimeoutException
                        || tryInfo.throwable instanceof TimeoutException)
                        && tryInfo.index <= count) {
                    //重试延迟 = 延迟 + (重试序号 - 1) * 叠加延迟
                    return Observable.timer(delay + (tryInfo.index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                }
                return Observable.error(tryInfo.throwable);
            }
        });
    }


    /**
     * Pairs an error with the 1-based attempt number it received from the zip.
     */
    private class TryInfo {
        private int index;
        private Throwable throwable;

        public TryInfo(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}
