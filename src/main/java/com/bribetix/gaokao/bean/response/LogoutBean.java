package com.bribetix.gaokao.bean.response;

import apache.rio.kluas_base.bean.BaseModel;

/**
 * Bare {status, msg, data} envelope of the account cancel call.
 */
public class LogoutBean extends BaseModel<Object> {
}
