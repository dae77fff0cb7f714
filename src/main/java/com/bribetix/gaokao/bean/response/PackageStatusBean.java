package com.bribetix.gaokao.bean.response;

import apache.rio.kluas_base.bean.BaseModel;

/**
 * Bare {status, msg, data} envelope; data is the review switch of this app version.
 */
public class PackageStatusBean extends BaseModel<Boolean> {

    public boolean isData() {
        return data != null && data;
    }
}
