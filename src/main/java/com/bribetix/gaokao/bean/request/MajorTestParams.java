/*
 * Carries answers to a test as a two-level structure. The ContentBean body holds userId, token and
 * a list of AnswerBean entries, and each AnswerBean pairs one question_id with a list of Integer
 * answers. The body goes into the cipher, content and noAes wrapper through setContent.
 */
package com.bribetix.gaokao.bean.request;

import java.util.List;

public class MajorTestParams {

    public int cipher;
    public ContentBean content;
    public int noAes;

    public int getCipher() {
        return cipher;
    }

    public ContentBean getContent() {
        return content;
    }

    public int getNoAes() {
        return noAes;
    }

    public void setCipher(int cipher) {
        this.cipher = cipher;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setNoAes(int noAes) {
        this.noAes = noAes;
    }

    public static class ContentBean extends Base2Params {

        public int userId;
        public String token;
        /**
         * setAnswer keeps the caller's list reference, so entries added to it afterwards are part
         * of this body.
         */
        public List<AnswerBean> answer;

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setAnswer(List<AnswerBean> answer) {
            this.answer = answer;
        }

        /**
         * Nested static inside ContentBean and extending nothing, so it adds no inherited fields.
         * It is created as new MajorTestParams.ContentBean.AnswerBean().
         */
        public static class AnswerBean {

            /**
             * The field keeps the underscore spelling, and so do its getter and setter,
             * getQuestion_id and setQuestion_id.
             */
            public int question_id;
            /**
             * A List rather than a single int, so one question can hold several values, for
             * example question_id 3 with answer [1, 4]. The list may also be empty or null.
             */
            public List<Integer> answer;

            public int getQuestion_id() {
                return question_id;
            }

            public List<Integer> getAnswer() {
                return answer;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public void setAnswer(List<Integer> answer) {
                this.answer = answer;
            }
        }
    }
}
