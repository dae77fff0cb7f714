/*
 * Plain data holder whose fields are two lists of nested records and four string-to-string maps,
 * each public and also reached through a getter and setter that hand over the same reference
 * without copying or checking. AreaBean and TagsBean are the element types of the two lists and
 * follow the same pass-through pattern. toString is the only method with logic of its own, and it
 * turns the whole graph, nested records included, into JSON.
 */
package com.bribetix.gaokao.bean.response;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class FilterBean {

    /**
     * Getters return this list itself, so a caller that adds or removes entries changes this bean;
     * a null list stays null, with no empty-list default.
     */
    public List<AreaBean> area;
    /**
     * The four maps are typed HashMap rather than Map, so their setters accept only a HashMap, and
     * Gson reading into these fields builds a HashMap keyed by the JSON object's member names.
     */
    public HashMap<String, String> enrolment;
    public HashMap<String, String> level;
    public HashMap<String, String> major_level;
    public HashMap<String, String> state;
    public List<TagsBean> tags;

    public List<AreaBean> getArea() {
        return area;
    }

    public HashMap<String, String> getEnrolment() {
        return enrolment;
    }

    public HashMap<String, String> getLevel() {
        return level;
    }

    public HashMap<String, String> getMajor_level() {
        return major_level;
    }

    public HashMap<String, String> getState() {
        return state;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setArea(List<AreaBean> area) {
        this.area = area;
    }

    public void setEnrolment(HashMap<String, String> enrolment) {
        this.enrolment = enrolment;
    }

    public void setLevel(HashMap<String, String> level) {
        this.level = level;
    }

    public void setMajor_level(HashMap<String, String> major_level) {
        this.major_level = major_level;
    }

    public void setState(HashMap<String, String> state) {
        this.state = state;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Builds a new Gson on every call and returns toJson(this), so every field in this class goes into
     * the result.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public static class EnrolmentBean {


    }

    public static class LevelBean {


    }

    public static class MajorLevelBean {


    }

    public static class StateBean {


    }

    /**
     * Element type of tags. Its explicit no-arg constructor lets reflection-based tools such as
     * Gson create an instance before setting sid and text.
     */
    public static class TagsBean {

        public int sid;
        public String text;

        public TagsBean() {
        }

        public int getSid() {
            return sid;
        }

        public String getText() {
            return text;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Element type of area. The int fields start at 0 and the String fields at null, so an unset
     * int reads the same as an explicit 0, while an unset String can be told apart from an empty
     * one.
     */
    public static class AreaBean {

        public int id;
        public int search_type;
        public int level;
        public String name;
        public String short_name;
        public String alias_name;
        public String pinyin;
        public int region_code;
        public int parent_code;

        public AreaBean() {
        }

        public String getAlias_name() {
            return alias_name;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getParent_code() {
            return parent_code;
        }

        public String getPinyin() {
            return pinyin;
        }

        public int getRegion_code() {
            return region_code;
        }

        public int getSearch_type() {
            return search_type;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setAlias_name(String alias_name) {
            this.alias_name = alias_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParent_code(int parent_code) {
            this.parent_code = parent_code;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setRegion_code(int region_code) {
            this.region_code = region_code;
        }

        public void setSearch_type(int search_type) {
            this.search_type = search_type;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }
    }
}
