/*
 * A generic response envelope: status holds a result code, msg a message and data the typed
 * payload. Each is* helper compares status with one fixed code. getCode/setCode are aliases for
 * status and getInfo/setInfo for msg. toString serializes the object with Gson.
 */
package apache.rio.kluas_base.bean;

import com.google.gson.Gson;

/**
 * 网络通用返回数据封装
 */
public class BaseModel<T> {
    public int status;
    public String msg;
    public T data;

    /**
     * Returns this so that calls can be chained.
     */
    public BaseModel<T> setCode(int code) {
        this.status = code;
        return this;
    }

    public int getCode() {
        return status;
    }

    public boolean isNeedPay() {
        return status == 40105;
    }

    public boolean isVoluntorCountOver() {
        return status == 40107;
    }

    public boolean isNotLogin() {
        return status == 40101;
    }

    public boolean isProvinceLocked() {
        return status == 40102;
    }

    public boolean isLastVersion() {
        return status == 40018;
    }

    public boolean isVersionOverLine() {
        return status == 40019;
    }

    /**
     * Only a status of exactly 200 counts as success.
     */
    public boolean isSuccess() {
        return status == 200;
    }

    public String getInfo() {
        return msg;
    }

    public void setInfo(String info) {
        this.msg = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        Gson converter = new Gson();
        // The output format is whatever Gson produces for this object.
        return converter.toJson(this);
    }
}
