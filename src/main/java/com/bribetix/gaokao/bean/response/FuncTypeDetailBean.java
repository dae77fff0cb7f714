package com.bribetix.gaokao.bean.response;

/**
 * One article. content is HTML; picUrl is protocol-relative ("//host/path").
 */
public class FuncTypeDetailBean {

    public String title;
    public String createdAt;
    public String keywords;
    public String picUrl;
    public String content;
    /**
     * 0 free or already bought, 1 must be bought first.
     */
    public int needPay;
    public PayParamsBean payParams;

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getContent() {
        return content;
    }

    public int getNeedPay() {
        return needPay;
    }

    public PayParamsBean getPayParams() {
        return payParams;
    }

    /**
     * Goods to buy: the price shown and the goods id sent with the order. The pay params of
     * ReportDownloadBean, RangeBean and AdmitRateBean are this class.
     */
    public static class PayParamsBean {
        public double disPrice;
        public int goodId;

        public double getDisPrice() {
            return disPrice;
        }

        public int getGoodId() {
            return goodId;
        }
    }
}
