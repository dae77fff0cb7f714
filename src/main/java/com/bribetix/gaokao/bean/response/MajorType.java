/*
 * Holds up to twelve String values keyed by numbers, each in a public field with a plain getter
 * and setter and no logic between them. The SerializedName annotations come from Gson and set the
 * JSON member name Gson reads and writes for each field, so the Java field names never appear in
 * the JSON.
 */
package com.bribetix.gaokao.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Each field carries a SerializedName annotation whose string matches the digits in its name, e.g. _$10
 * carries "10". Keep field, annotation, getter and setter together when adding or renaming one.
 * The numbers run 1 to 4 and 6 to 13, and no field is numbered 5.
 */
public class MajorType {

    /**
     * Gson matches JSON member names exactly, so a member "5" or "14" in the input has no field
     * here and is skipped, and "01" would not fill _$1.
     */
    @SerializedName("1")
    public String _$1;
    @SerializedName("2")
    public String _$2;
    @SerializedName("3")
    public String _$3;
    @SerializedName("4")
    public String _$4;
    @SerializedName("6")
    public String _$6;
    @SerializedName("7")
    public String _$7;
    @SerializedName("8")
    public String _$8;
    @SerializedName("9")
    public String _$9;
    @SerializedName("10")
    public String _$10;
    @SerializedName("11")
    public String _$11;
    @SerializedName("12")
    public String _$12;
    @SerializedName("13")
    public String _$13;

    /**
     * The no-arg constructor leaves every field null. Gson with default settings omits null fields
     * when writing, so a bean with only _$1 set serializes to just the member "1".
     */
    public MajorType() {
    }

    public String get_$1() {
        return _$1;
    }

    public String get_$10() {
        return _$10;
    }

    public String get_$11() {
        return _$11;
    }

    public String get_$12() {
        return _$12;
    }

    public String get_$13() {
        return _$13;
    }

    public String get_$2() {
        return _$2;
    }

    public String get_$3() {
        return _$3;
    }

    public String get_$4() {
        return _$4;
    }

    public String get_$6() {
        return _$6;
    }

    public String get_$7() {
        return _$7;
    }

    public String get_$8() {
        return _$8;
    }

    public String get_$9() {
        return _$9;
    }

    public void set_$1(String _$1) {
        this._$1 = _$1;
    }

    public void set_$10(String _$10) {
        this._$10 = _$10;
    }

    public void set_$11(String _$11) {
        this._$11 = _$11;
    }

    public void set_$12(String _$12) {
        this._$12 = _$12;
    }

    public void set_$13(String _$13) {
        this._$13 = _$13;
    }

    public void set_$2(String _$2) {
        this._$2 = _$2;
    }

    public void set_$3(String _$3) {
        this._$3 = _$3;
    }

    public void set_$4(String _$4) {
        this._$4 = _$4;
    }

    public void set_$6(String _$6) {
        this._$6 = _$6;
    }

    public void set_$7(String _$7) {
        this._$7 = _$7;
    }

    public void set_$8(String _$8) {
        this._$8 = _$8;
    }

    public void set_$9(String _$9) {
        this._$9 = _$9;
    }
}
