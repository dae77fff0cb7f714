package app.net;

import app.crypto.AesUtils;
import app.util.LogUtils;

import com.bribetix.gaokao.bean.base.RootParams;

import f.k.b.f_2;

import i.a0;
import i.e0;
import i.f0;
import i.l0.a;
import i.z;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

public class HttpInterceptors {
    private static Charset UTF8 = StandardCharsets.UTF_8;
    public static String logTag = "HTTPLogger";

    public static a loggingInterceptor() {
        a loggingInterceptor = new a(message -> LogUtils.printInfo(logTag, "LgInterceptor() called :" + message));
        loggingInterceptor.b(a.b.BASIC);
        return loggingInterceptor;
    }

    /**
     * Rewrites every request body. The JSON is extracted, AES-encrypted and wrapped in RootParams
     * with noAes 1. It is then serialised and sent with the original content type. A request body
     * is required, because requestBody and its content type are used without a null check.
     */
    public static z encryptionInterceptor() {
        return chain -> {
            e0 request = chain.request();
            LogUtils.printInfo("eeeeeee", "\n");
            LogUtils.printInfo("eeeeeee", "----------Start----------------");
            LogUtils.printInfo("eeeeeee", "| RequestHeaders:{" + request.l().toString() + "}");
            String method = request.h();
            LogUtils.printInfo("eeeeeee", "method = " + method);
            f0 requestBody = request.a();
            Buffer buffer = new Buffer();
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
            String aes = AesUtils.encrypt(msg, "YOUR_AES_KEY_16B");
            LogUtils.printInfo("eeeeeee", "aes = " + aes);
            params.setContent(aes);
            String newParams = new f_2().r(params);

            LogUtils.printInfo("eeeeeee", "newParams = " + newParams);
            a0 mediaType = request.a().contentType();
            LogUtils.printInfo("eeeeeee", "mediaType = " + mediaType.toString());
            // The replacement body keeps the original media type, so only the payload changes.
            f0 body = f0.create(newParams, mediaType);
            e0.a newBuilder = request.i();
            newBuilder.j(body);
            request = newBuilder.b();
            LogUtils.printInfo("eeeeeee", "----------End----------");
            LogUtils.printInfo("eeeeeee", "\n");
            return chain.a(request);
        };
    }

    /**
     * Drops the first and last character, then keeps the span from the first '{' to the last '}'.
     * For example, [{"a":1}] becomes {"a":1}. If there is no such span, the input is returned
     * unchanged. Input shorter than 2 characters throws.
     */
    public static String extractJsonBody(String str) {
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
