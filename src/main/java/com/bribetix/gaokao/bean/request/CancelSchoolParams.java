/*
 * Bare request holder: Content adds schoolId, token and userId to the Base2Params fields, all
 * public with no accessors.
 */
package com.bribetix.gaokao.bean.request;

public class CancelSchoolParams {


    public int cipher;
    public Content content;
    public int noAes;

    public static class Content extends Base2Params{

        public int schoolId;
        public String token;
        public int userId;
    }
}
