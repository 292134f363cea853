/*
 * Top-up screen. A tap on the WeChat row toggles its selection icon, and the pay button, debounced
 * by NoDoubleClickListener, checks the amount and the payment choice before handing both to
 * Billing.pay. The callback writes the outcome into msgTV unless the screen is finishing.
 */
package com.alvetor.health.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.stub.Billing;
import com.alvetor.health.util.NoDoubleClickListener;

import java.math.BigDecimal;

/**
 * 账户充值: an amount, the payment choice and the pay button; the result of the payment is shown
 * on the screen.
 */
public class AccountChargeActivity extends BaseFragmentActivity {

    private EditText amountET;
    private ImageView wechatSelect;
    private TextView msgTV;

    @Override
    public int contentViewResID() {
        return R.layout.activity_account_charge;
    }

    @Override
    public void initData() {
        setTitle("账户充值");
        amountET = getView(R.id.amountET);
        wechatSelect = getView(R.id.wechatPayRL_select);
        msgTV = getView(R.id.msgTV);
        getView(R.id.wechatPayRL).setOnClickListener(v -> {
            // The view's selected state doubles as the payment choice that pay() checks.
            wechatSelect.setSelected(!wechatSelect.isSelected());
            wechatSelect.setImageResource(wechatSelect.isSelected() ? R.drawable.choice_yes : R.drawable.choice_no);
        });
        getView(R.id.payBtn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                pay();
            }
        });
    }

    private void pay() {
        String amount = amountET.getText().toString().trim();
        // Accepts digits with at most two decimals and rejects zero: "12.5" passes, while "0.00",
        // "1.234", ".5" and "" fail. The regex runs first, so BigDecimal never parses malformed
        // text.
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(amount).signum() <= 0) {
            ToastUtils.showShortToast(this, "请输入充值金额");
        } else if (!wechatSelect.isSelected()) {
            ToastUtils.showShortToast(this, "请选择支付方式");
        } else {
            // Clears the previous result before a new attempt.
            msgTV.setText("");
            // "wechat" is the only method this screen passes to Billing.pay.
            Billing.pay("wechat", new BigDecimal(amount), (paid, msg) -> {
                if (!isFinishing()) {
                    msgTV.setText(paid ? "充值成功" : "支付未完成：" + msg);
                }
            });
        }
    }
}
