/*
 * Holds one purchasable item for a listing: title text, two prices, an expiry string and several
 * int codes, each behind a plain getter and setter with no checks.
 */
package com.bribetix.gaokao.bean.response;

public class VipListBean {

    public String title;
    public String subTitle;
    public int recommend;
    public int goodsType;
    /**
     * The expiry is kept as preformatted text; nothing here parses it into a date.
     */
    public String expDateStr;
    /**
     * Both prices are doubles, so amounts such as 0.1 are held only approximately; round them when
     * formatting for display.
     */
    public double orgPrice;
    public double disPrice;
    public int newsId;
    public int id;
    /**
     * sort is a plain int value; this class does not order anything by it.
     */
    public int sort;

    public double getDisPrice() {
        return disPrice;
    }

    public String getExpDateStr() {
        return expDateStr;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getId() {
        return id;
    }

    public int getNewsId() {
        return newsId;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getSort() {
        return sort;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setDisPrice(double disPrice) {
        this.disPrice = disPrice;
    }

    public void setExpDateStr(String expDateStr) {
        this.expDateStr = expDateStr;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setOrgPrice(double orgPrice) {
        this.orgPrice = orgPrice;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
