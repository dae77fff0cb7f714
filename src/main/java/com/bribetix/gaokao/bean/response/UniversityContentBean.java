package com.bribetix.gaokao.bean.response;

/**
 * University introduction as HTML.
 */
public class UniversityContentBean {

    public String content;

    public String getContent() {
        return content;
    }
}
