package com.bribetix.gaokao.bean.response;

import java.io.Serializable;
import java.util.Map;

/**
 * Question of the major test. options maps option key ("1", "2", ...) to text; type "multi" marks
 * a multiple choice question.
 */
public class TestMajorBean implements Serializable {

    public int pid;
    public String title;
    public String type;
    public Map<String, String> options;

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getOptions() {
        return options;
    }
}
