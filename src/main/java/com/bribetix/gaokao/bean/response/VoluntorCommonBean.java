package com.bribetix.gaokao.bean.response;

import apache.rio.kluas_base.bean.BaseModel;

/**
 * Bare {status, msg, data} envelope of the form add calls.
 */
public class VoluntorCommonBean extends BaseModel<Object> {

    public String getMsg() {
        return msg;
    }
}
