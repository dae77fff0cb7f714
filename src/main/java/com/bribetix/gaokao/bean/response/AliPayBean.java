package com.bribetix.gaokao.bean.response;

import apache.rio.kluas_base.bean.BaseModel;

/**
 * Bare {status, msg, data} envelope; data is the signed Alipay order string.
 */
public class AliPayBean extends BaseModel<String> {
}
