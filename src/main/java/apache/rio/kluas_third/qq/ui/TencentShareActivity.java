/*
 * Shares to QQ using the Bundle passed in the starting intent under "key_share_params", with
 * itself as the SDK listener. The result reaches it through the base class's onActivityResult
 * forwarding. Success goes to QQHelper.listener.onMessage, while failure and cancel both go to
 * onError.
 */
package apache.rio.kluas_third.qq.ui;

import android.os.Bundle;
import android.util.Log;

import app.qq.QQHelper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * @description: qq分享
 */
public class TencentShareActivity extends BaseTencentActivity implements IUiListener {
    public static final String TAG = TencentShareActivity.class.getSimpleName();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the base class finished for a missing listener; if the intent has no such
        // extra, a null Bundle is passed on.
        if (tencent != null) {
            Bundle extras = getIntent().getBundleExtra("key_share_params");
            tencent.shareToQQ(this, extras, this);
        }
    }

    @Override
    public void onComplete(Object o) {
        super.onComplete(o);
        // Success, failure and cancel all close the page. Only success goes to onMessage.
        QQHelper.listener.onMessage("qq分享成功！");
        finish();
    }

    @Override
    public void onError(UiError uiError) {
        Log.e(TAG,"qq分享失败，错误码："+uiError.errorCode+", msg："+uiError.errorMessage);
        QQHelper.listener.onError(new Exception("qq分享失败，错误码：" + uiError.errorCode+","+uiError.errorMessage));
        finish();
    }

    @Override
    public void onCancel() {
        // A cancelled share is reported as an error, not as a message.
        QQHelper.listener.onError(new Exception("qq分享取消！"));
        finish();
    }
}
