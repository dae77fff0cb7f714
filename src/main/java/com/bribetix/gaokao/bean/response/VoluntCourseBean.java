/*
 * Holds a course map and five lists of ScienceBean entries, each entry a type code with text
 * content. Plain getters and setters hand back the stored objects themselves.
 */
package com.bribetix.gaokao.bean.response;

import java.util.HashMap;
import java.util.List;

public class VoluntCourseBean {
    /**
     * Declared as HashMap rather than Map, so setCourse accepts only a HashMap or a subclass of
     * it, and the iteration order of its keys is unspecified.
     */
    public HashMap<String, String> course;

    public HashMap<String, String> getCourse() {
        return course;
    }

    public List<ScienceBean> getFirstSubject() {
        return firstSubject;
    }

    public List<ScienceBean> getFirstSubjectLevel() {
        return firstSubjectLevel;
    }

    public List<ScienceBean> getScience() {
        return science;
    }

    public List<ScienceBean> getSecondSubject() {
        return secondSubject;
    }

    public List<ScienceBean> getSecondSubjectLevel() {
        return secondSubjectLevel;
    }

    public void setCourse(HashMap<String, String> course) {
        this.course = course;
    }

    public void setFirstSubject(List<ScienceBean> firstSubject) {
        this.firstSubject = firstSubject;
    }

    public void setFirstSubjectLevel(List<ScienceBean> firstSubjectLevel) {
        this.firstSubjectLevel = firstSubjectLevel;
    }

    public void setScience(List<ScienceBean> science) {
        this.science = science;
    }

    public void setSecondSubject(List<ScienceBean> secondSubject) {
        this.secondSubject = secondSubject;
    }

    public void setSecondSubjectLevel(List<ScienceBean> secondSubjectLevel) {
        this.secondSubjectLevel = secondSubjectLevel;
    }

    /**
     * The five lists share one element type but are independent: filling firstSubject does not
     * fill firstSubjectLevel, and each list is null until set.
     */
    public List<ScienceBean> firstSubject;
    public List<ScienceBean> firstSubjectLevel;
    public List<ScienceBean> science;
    public List<ScienceBean> secondSubject;
    public List<ScienceBean> secondSubjectLevel;

    public static class ScienceBean {
        public int type;
        public String content;

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // For type 2 and content "abc" this returns ScienceBean{type=2, content='abc'}; a null
            // content prints as content='null'.
            return "ScienceBean{" +
                    "type=" + type +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

}
