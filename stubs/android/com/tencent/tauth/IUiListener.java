package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's IUiListener (QQ sign-in/share stand-in; the SDK is not served
 * on Maven Central): the outcome of a login, profile or share call.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
