/*
 * Starts a payment in the background: when order info is present it queues a PayRunnable on the
 * shared TaskExecutor and returns at once, and empty input queues nothing.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import app.core.third.task.TaskExecutor;

/**
 * 支付宝支付帮助类
 */
public class PayHelper {

    public static void pay(String orderInfo, Activity activity) {

        //检查参数
        if (TextUtils.isEmpty("YOUR_ALIPAY_APP_ID") || TextUtils.isEmpty(orderInfo)) {
            return;
        }

        PayRunnable payRunnable = new PayRunnable(activity, orderInfo);
        TaskExecutor.getInstance().getExecutor().execute(payRunnable);

    }

}
