package com.bribetix.gaokao.bean.response;

import java.util.Map;

/**
 * University filter vocabularies: level ids and two groups of tag ids, each id to name.
 */
public class TagBean {

    public Map<Integer, String> level;
    public Map<Integer, String> first;
    public Map<Integer, String> second;

    public Map<Integer, String> getLevel() {
        return level;
    }

    public Map<Integer, String> getFirst() {
        return first;
    }

    public Map<Integer, String> getSecond() {
        return second;
    }
}
