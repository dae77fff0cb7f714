package com.bribetix.gaokao.bean.response;

/**
 * Home banner. linkType 1 with link "vip" opens the VIP page, 2 opens link as a web page.
 */
public class BannerBean {

    public String img;
    public String name;
    public String link;
    public int linkType;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getLinkType() {
        return linkType;
    }
}
