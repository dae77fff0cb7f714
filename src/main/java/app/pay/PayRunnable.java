/*
 * Carries out one payment on an executor thread: the stored activity and order string go to the
 * SDK's PayTask.payV2, and the returned map is logged, wrapped in a PayResult and posted on the
 * default EventBus for subscribers to pick up.
 */
package app.pay;

import android.app.Activity;
import android.util.Log;

import app.pay.result.PayResult;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayRunnable implements Runnable {

    public static final String TAG = PayRunnable.class.getSimpleName();

    public Activity activity;

    public String orderInfo;
    public PayRunnable(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {

        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.d(TAG, result.toString());
        PayResult payResult = new PayResult(result);

        // 分发支付结果
        org.greenrobot.eventbus.EventBus.getDefault().post(payResult);

    }
}
