/*
 * Pairs a value of any type with its display text. toString returns only the text, so a picker
 * that renders items with toString shows des while data stays attached to the chosen item.
 */
package com.bribetix.gaokao.bean.other;

/**
 * <p>
 * Desc:用于 显示到pcker上的item
 * <p>
 */
public class PickerItem<T> {

    public T data;
    public String des;

    @Override
    public String toString() {
        // Returns des as stored, so an item built with a null description yields null here.
        return this.des;
    }

    public PickerItem(T data, String des) {
        this.data = data;
        this.des = des;
    }

    public T getData() {
        return data;
    }

    public String getDes() {
        return des;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
