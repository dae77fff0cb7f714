/*
 * Bare request holder: Content adds majorId, token and userId to the Base2Params fields, with no
 * accessors.
 */
package com.bribetix.gaokao.bean.request;

public class CancelMajorParams {

    public int cipher;
    public Content content;
    public int noAes;

    public static class Content extends Base2Params{

        public int majorId;
        public String token;
        public int userId;
    }
}
