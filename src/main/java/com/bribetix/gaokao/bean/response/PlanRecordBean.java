package com.bribetix.gaokao.bean.response;

import apache.rio.kluas_base.bean.BaseModel;

/**
 * Bare {status, msg, data} envelope; data is the number of plans the user may still generate.
 */
public class PlanRecordBean extends BaseModel<Integer> {
}
