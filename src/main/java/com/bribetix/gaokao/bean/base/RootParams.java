/*
 * Holds a content string and two Integer flags, noAes and cipher, with plain accessors. toString
 * serialises the object to JSON with Gson.
 */
package com.bribetix.gaokao.bean.base;

import com.google.gson.Gson;

public class RootParams {

    public String content;
    public Integer noAes;
    public Integer cipher;

    public Integer getCipher() {
        return cipher;
    }

    public String getContent() {
        return content;
    }

    public Integer getNoAes() {
        return noAes;
    }

    public void setCipher(Integer cipher) {
        this.cipher = cipher;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoAes(Integer noAes) {
        this.noAes = noAes;
    }

    @Override
    public String toString() {
        // A default Gson skips null fields, so with only content set to "x" the result is
        // {"content":"x"}, and the unset flags are left out.
        return new Gson().toJson(this);
    }
}
