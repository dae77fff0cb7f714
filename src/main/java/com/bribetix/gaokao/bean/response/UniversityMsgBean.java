package com.bribetix.gaokao.bean.response;

import java.io.Serializable;

/**
 * University news item; content is HTML. Serializable because it is passed as an extra.
 */
public class UniversityMsgBean implements Serializable {

    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
