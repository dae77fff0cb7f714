/*
 * Receives WeChat results: subclasses must handle onError, while onSuccess and onUserInfo do
 * nothing unless overridden.
 */
package d.a.b.wechat;

import apache.rio.kluas_third.wx.bean.WXUserInfo;

public abstract class WxCallback {

	public abstract void onError(Exception exc);

	public void onSuccess(String data) {
	}

	public void onUserInfo(WXUserInfo  userInfo){
	}
}
