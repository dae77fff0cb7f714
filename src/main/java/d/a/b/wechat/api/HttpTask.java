/*
 * Runnable that performs one blocking GET of a fixed URL and passes the response body to a
 * callback. run calls fetch, logs the body, and then calls the callback if one is set. fetch
 * returns null on any failure, including a non-200 status, so callbacks must accept a null result.
 */
package d.a.b.wechat.api;

import app.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTask implements Runnable {
    public HttpCallback callback;
    public String url;

    public HttpTask(String url, HttpCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * Reads the whole response into memory in 128-byte chunks. The exception thrown for a non-200
     * status is caught below, so the caller only ever sees null rather than an exception.
     */
    public final String fetch(String address) {
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        try {
            URL url = new URL(address);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(5000);
            // 设置请求方式为GET
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("accept", "*/*");
            urlConnection.setRequestProperty("connection", "Keep-Alive");
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException(" responseCode is not 200 ... ");
            }
            is = urlConnection.getInputStream();
            baos = new ByteArrayOutputStream();
            int len = 0;
            byte[] buf = new byte[128];

            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            baos.flush();
            // ByteArrayOutputStream.toString decodes with the platform default charset.
            return baos.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (baos != null)
                    baos.close();
            } catch (IOException e) {
            }
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return null;
    }

    @Override
    public void run() {
        try {
            String result = fetch(url);
            LogUtils.printError("WxMgr", "-> WxHttpTask ," + "result = " + result);
            if (callback != null) {
                callback.onResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives the body text, or null when fetch failed.
     */
    public interface HttpCallback {
        void onResult(String result);

    }
}
