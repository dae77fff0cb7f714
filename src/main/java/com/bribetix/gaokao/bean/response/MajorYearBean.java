package com.bribetix.gaokao.bean.response;

import apache.rio.kluas_base.bean.BaseModel;

/**
 * Bare {status, msg, data} envelope; data is the latest data year.
 */
public class MajorYearBean extends BaseModel<Integer> {
}
