/*
 * Starts WeChat SDK requests for login, payment and webpage sharing. Each entry point creates and
 * registers an IWXAPI with a fixed app id. It reports onError when the WeChat client is not
 * installed, and otherwise sends the request. These methods report only local failures and never
 * the outcome of a request that was sent. Sharing reads its content from stored preferences and
 * downloads a thumbnail on a new thread, because that work does network I/O.
 */
package d.a.b.wechat.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import apache.rio.kluas_third.qq.bean.ShareBean;
import apache.rio.kluas_third.wx.bean.WxPayBean;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.UserStorage;
import app.core.third.AppConfig;
import d.a.b.wechat.WxCallback;
import app.lib.thirdparty.wechat.util.BitmapUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WxSdkHelper {
    public static volatile WxSdkHelper instance;

    public static WxSdkHelper getInstance() {
        if (instance == null) {
            synchronized (WxSdkHelper.class) {
                if (instance == null) {
                    instance = new WxSdkHelper();
                }
            }
        }
        return instance;
    }

    // Appends the current time to the tag to build a transaction id
    public final String withTimestamp(String tag) {
        // A null tag yields only the millisecond time. "webpage" yields "webpage" followed by
        // currentTimeMillis.
        if (tag == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return tag + System.currentTimeMillis();
        }
    }

    /**
     * Returns null for a malformed URL, an I/O failure, or a stream that BitmapFactory cannot
     * decode. It blocks on the network, so call it off the main thread.
     */
    public final Bitmap downloadBitmap(String path) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // The inner finally closes the stream even when decoding throws. The outer finally
            // still disconnects.
            try {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return bitmap;
    }

    /**
     * Asks the WeChat client for snsapi_userinfo authorization. The auth response that carries the
     * code is what handleResp turns into the token and profile chain.
     */
    public void sendAuthRequest(Context context, WxCallback callback) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";

        if (iwxapi != null) {
            if (!iwxapi.isWXAppInstalled()) {
                callback.onError(new Exception("操作失败，请安装微信客户端！"));
                return;
            }
            iwxapi.sendReq(req);
        }
    }

    /**
     * Copies the order fields from WxPayBean unchanged into a PayReq.
     */
    public void pay(Context context, WxPayBean data, WxCallback callback) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        if (iwxapi != null) {
            if (!iwxapi.isWXAppInstalled()) {
                callback.onError(new Exception("操作失败，请安装微信客户端！"));
                return;
            }

            PayReq request = new PayReq();
            request.appId = data.getAppid();
            request.partnerId = data.getMch_id();
            request.prepayId = data.getPrepay_id();
            request.packageValue = data.getPackageX();
            request.nonceStr = data.getNonce_str();
            request.timeStamp = data.getTimeStamp();
            request.sign = data.getSign();
            // A false return means the request was not handed to WeChat. A true return says
            // nothing about whether the payment succeeded.
            boolean result = iwxapi.sendReq(request);
            if (!result) {
                callback.onError(new Exception("微信支付请求失败！"));
            }
        }
    }

    /**
     * flag is passed through unchanged as the SDK scene of the share request.
     */
    public void shareWebpage(Context context, int flag, WxCallback callback) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        if (iwxapi != null) {
            if (!iwxapi.isWXAppInstalled()) {
                callback.onError(new Exception("操作失败，请安装微信客户端！"));
                return;
            }

            new Thread(() -> {
                // When no share_info is stored, the default is the text of new
                // ShareBean().toString(), which Gson then parses.
                String json = (String) UserStorage.getPref(AppConfig.context, "share_info", new ShareBean().toString());
                ShareBean data = new Gson().fromJson(json, ShareBean.class);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = data.getUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = data.getTitle();
                msg.description = data.getDescription();

                // The thumbnail is optional. If the download fails, the message is sent without
                // thumbData.
                Bitmap thumb = downloadBitmap(data.getIcon());
                if (thumb != null) {
                    // Scales the thumbnail to 150x150. The original is recycled only when
                    // createScaledBitmap returned a new object, since it can return the source
                    // itself when no scaling is needed.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                    if (thumbBmp != thumb) {
                        thumb.recycle();
                    }
                    msg.thumbData = BitmapUtil.toByteArray(thumbBmp, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = withTimestamp("webpage");
                req.message = msg;
                req.scene = flag;
                iwxapi.sendReq(req);
            }).start();
        }
    }
}
