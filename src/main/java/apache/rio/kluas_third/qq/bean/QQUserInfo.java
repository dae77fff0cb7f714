/*
 * Plain data holder for one QQ profile, with public fields named after the JSON keys. Every field
 * has a setter, but only the nickname and figureurl_qq_1 have getters, so other values are read
 * straight from the public fields. Nothing here validates or converts values; each field keeps
 * exactly what was set.
 */
package apache.rio.kluas_third.qq.bean;

/**
 * QQ profile as filled by TencentLoginActivity from the QQ user info JSON.
 */
public class QQUserInfo {

    /**
     * ret and is_lost are the only int fields; if they are never set they stay at the Java default
     * of 0.
     */
    public int ret;
    public String msg;
    public int is_lost;
    public String nickname;
    public String gender;
    public String province;
    public String city;
    /**
     * The picture URLs are separate fields and are stored independently; setting one leaves the
     * others unchanged.
     */
    public String figureurl;
    public String figureurl_1;
    public String figureurl_2;
    public String figureurl_qq_1;
    public String figureurl_qq_2;
    /**
     * level and the VIP fields are held as strings rather than numbers or booleans, so callers
     * must compare them as text.
     */
    public String level;
    public String vip;
    public String is_yellow_vip;
    public String is_yellow_year_vip;
    public String yellow_vip_level;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIs_lost(int is_lost) {
        this.is_lost = is_lost;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public void setFigureurl_1(String figureurl_1) {
        this.figureurl_1 = figureurl_1;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }

    public void setFigureurl_qq_1(String figureurl_qq_1) {
        this.figureurl_qq_1 = figureurl_qq_1;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setIs_yellow_vip(String is_yellow_vip) {
        this.is_yellow_vip = is_yellow_vip;
    }

    public void setIs_yellow_year_vip(String is_yellow_year_vip) {
        this.is_yellow_year_vip = is_yellow_year_vip;
    }

    public void setYellow_vip_level(String yellow_vip_level) {
        this.yellow_vip_level = yellow_vip_level;
    }
}
