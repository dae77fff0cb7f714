/*
 * Provides two OkHttp interceptors: a logger at BASIC level routed through LogUtils, and a
 * rewriter for request bodies. The rewriter reads each request body as UTF-8 text and cuts out the
 * JSON object nested inside it with extractJsonBody. It AES-encrypts that JSON, wraps the result
 * in a RootParams envelope serialized by Gson, and sends the request on as a POST with the
 * envelope as its body.
 */
package app.net;

import app.crypto.AesUtils;
import app.util.LogUtils;

import com.bribetix.gaokao.bean.base.RootParams;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

public class HttpInterceptors {
    private static Charset UTF8 = StandardCharsets.UTF_8;
    public static String logTag = "HTTPLogger";

    public static HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> LogUtils.printInfo(logTag, "LgInterceptor() called :" + message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    public static Interceptor encryptionInterceptor() {
        return chain -> {
            Request request = chain.request();
            LogUtils.printInfo("eeeeeee", "\n");
            LogUtils.printInfo("eeeeeee", "----------Start----------------");
            LogUtils.printInfo("eeeeeee", "| RequestHeaders:{" + request.url().toString() + "}");
            String method = request.method();
            LogUtils.printInfo("eeeeeee", "method = " + method);
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            // The whole body is read into memory, so this assumes every request carries a body.
            requestBody.writeTo(buffer);
            String parameterStr = buffer.readUtf8();
            LogUtils.printInfo("eeeeeee", "parameterStr = " + parameterStr);
            // 解析{}
            String msg = extractJsonBody(parameterStr);
            LogUtils.printInfo("eeeeeee", "msg = " + msg);

            // 使用aes加密json
            RootParams params = new RootParams();
            params.setCipher(null);
            params.setNoAes(1);
            // The encrypted text becomes the content field of the envelope, which Gson then turns
            // into the new body.
            String aes = AesUtils.encrypt(msg, "YOUR_AES_KEY_16B");
            LogUtils.printInfo("eeeeeee", "aes = " + aes);
            params.setContent(aes);
            String newParams = new Gson().toJson(params);

            LogUtils.printInfo("eeeeeee", "newParams = " + newParams);
            MediaType mediaType = request.body().contentType();
            LogUtils.printInfo("eeeeeee", "mediaType = " + mediaType.toString());
            // The envelope keeps the original content type, which must be non-null since toString
            // was already called on it.
            RequestBody body = RequestBody.create(newParams, mediaType);
            Request.Builder newBuilder = request.newBuilder();
            // post makes the rewritten request a POST whatever its original method was.
            newBuilder.post(body);
            request = newBuilder.build();
            LogUtils.printInfo("eeeeeee", "----------End----------");
            LogUtils.printInfo("eeeeeee", "\n");
            return chain.proceed(request);
        };
    }

    public static String extractJsonBody(String str) {
        // Drops the first and last characters, then keeps the span from the first '{' to the last
        // '}'; e.g. {"data":{"a":1}} gives "data":{"a":1}, braces at 7 and 13, result {"a":1}.
        // With no inner braces the input comes back unchanged, and input under two characters
        // throws.
        String sub = str.substring(1, str.length() - 1);
        LogUtils.printInfo("eeeeeee", "tmp = " + sub);
        int idx1 = sub.indexOf("{");
        int idx2 = sub.lastIndexOf("}");
        if (idx1 > -1 && idx2 > idx1) {
            str = sub.substring(idx1, idx2 + 1);
            LogUtils.printInfo("eeeeeee", "sub = " + str);
        }
        return str;
    }
}
