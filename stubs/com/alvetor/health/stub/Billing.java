// Stand-in for the payment service (WeChat Pay) behind the account charge: it never completes a payment.
package com.alvetor.health.stub;

import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;

public final class Billing {

    /** The answer of the payment service. */
    public interface PayCallback {
        void onPayResult(boolean paid, String msg);
    }

    private Billing() {
    }

    /** Asks the service to pay amount (yuan) the chosen way; it answers unpaid on the main thread. */
    public static void pay(String way, BigDecimal amount, PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onPayResult(false, "支付服务不可用"));
    }
}
