/*
 * Wraps a purchase request body with userId, goodsId, payType and token inside the cipher, content
 * and noAes wrapper. The body is filled through its setters and attached with setContent.
 */
package com.bribetix.gaokao.bean.request;

public class PayParams {

    public int cipher;
    public ContentBean content;
    public int noAes;

    public int getCipher() {
        return cipher;
    }

    public ContentBean getContent() {
        return content;
    }

    public int getNoAes() {
        return noAes;
    }

    public void setCipher(int cipher) {
        this.cipher = cipher;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setNoAes(int noAes) {
        this.noAes = noAes;
    }

    /**
     * Static nested body extending Base2Params. None of its setters checks a value.
     */
    public static class ContentBean extends Base2Params {

        public int userId;
        /**
         * goodsId and payType are plain ints, so leaving either unset sends 0. A caller cannot
         * leave one out; it can only set a value.
         */
        public int goodsId;
        public int payType;
        public String token;

        public int getUserId() {
            return userId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getPayType() {
            return payType;
        }

        public String getToken() {
            return token;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
