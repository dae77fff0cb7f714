/*
 * Carries one record of sixteen values (three doubles, six ints and seven Strings) in public
 * fields, each also reached through a matching getter and setter. Neither route validates,
 * converts or copies anything, and nothing here ties one value to another.
 */
package com.bribetix.gaokao.bean.response;

public class GoodsInfo {
    public int sort;
    public String title;
    public String subTitle;
    public String link;
    public int linkType;
    /**
     * Prices are doubles, so values like 0.1 are held as binary approximations; sums and
     * comparisons can be off in the last digits, and display needs explicit rounding.
     */
    public double orgPrice;
    public String titleFlagUrl;
    public String imgUrl;
    public int recommend;
    public int payId;
    public double disPrice;
    public int id;
    /**
     * Stored apart from disPrice with no link between them, so setting one never changes the
     * other.
     */
    public double disPriceIos;// （IOS）
    /**
     * An int rather than a boolean, so any integer can be stored; this class gives no meaning to
     * particular values.
     */
    public int isUse;
    public String packageName;
    /**
     * goodsType is a String while linkType is an int, so comparisons on this one need equals, not
     * ==.
     */
    public String goodsType;
    /**
     * The no-arg constructor leaves every int and double at 0 and every String at null until set.
     */
    public GoodsInfo() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(double orgPrice) {
        this.orgPrice = orgPrice;
    }

    public String getTitleFlagUrl() {
        return titleFlagUrl;
    }

    public void setTitleFlagUrl(String titleFlagUrl) {
        this.titleFlagUrl = titleFlagUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public double getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(double disPrice) {
        this.disPrice = disPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getDisPriceIos() {
        return disPriceIos;
    }

    public void setDisPriceIos(double disPriceIos) {
        this.disPriceIos = disPriceIos;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
