package com.bribetix.gaokao.bean.response;

import apache.rio.kluas_base.bean.BaseModel;

/**
 * Bare {status, msg, data} envelope; data is the plan help text.
 */
public class PlanDescBean extends BaseModel<String> {
}
