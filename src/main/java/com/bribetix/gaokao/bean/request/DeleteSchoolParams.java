/*
 * Carries cipher, noAes and a ContentBean of formId, schoolId and token, and renders the whole
 * wrapper as JSON in toString. ContentBean extends Base2Params and overrides each of its getters
 * and setters with bodies that read or write the same inherited fields, so behaviour matches the
 * parent versions. Gson serializes fields rather than calling these accessors. The JSON therefore
 * carries the app and device values set by Base2Params.init alongside formId, schoolId and token.
 */
package com.bribetix.gaokao.bean.request;

import com.google.gson.Gson;

public class DeleteSchoolParams {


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

    @Override
    public String toString() {
        // Builds a new Gson per call over the whole wrapper, including content.
        return new Gson().toJson(this);
    }

    public static class ContentBean extends Base2Params{



        public int formId;
        public int schoolId;
        public String token;

        /**
         * Returns the inherited channel field. ContentBean declares no channel of its own, so this
         * getter and the parent getter see the same value.
         */
        @Override
        public String getChannel() {
            return channel;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public int getDeviceType() {
            return deviceType;
        }

        public int getFormId() {
            return formId;
        }

        @Override
        public String getPackageName() {
            return packageName;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getToken() {
            return token;
        }

        @Override
        public String getVersion() {
            return version;
        }

        @Override
        public int getWithoutToken() {
            return withoutToken;
        }

        @Override
        public void setChannel(String channel) {
            this.channel = channel;
        }

        @Override
        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setFormId(int formId) {
            this.formId = formId;
        }

        @Override
        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Writes the inherited version field. init is not called again afterwards, so this value
         * stays until another setter call or an explicit init call.
         */
        @Override
        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public void setWithoutToken(int withoutToken) {
            this.withoutToken = withoutToken;
        }
    }
}
