package com.bribetix.gaokao.bean.response;

/**
 * Data of the delete-major call. The screen reads only the envelope's status.
 */
public class DeleteMajorBean {
}
