package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's UiError (QQ sign-in/share stand-in; the SDK is not served on
 * Maven Central).
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
