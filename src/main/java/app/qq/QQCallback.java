/*
 * Result listener for share and login, where subclasses must implement onError while onSuccess and
 * onMessage do nothing by default.
 */
package app.qq;

import apache.rio.kluas_third.qq.bean.QQUserInfo;

public abstract class QQCallback {

    public void onSuccess(QQUserInfo qqUserInfo, String token) {
    }

    public void onMessage(String message) {
    }

    public abstract void onError(Exception e);

}
