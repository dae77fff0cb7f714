package com.bribetix.gaokao.bean.response;

/**
 * Data of the customer service info call. Nothing reads its fields.
 */
public class ServerBean {
}
