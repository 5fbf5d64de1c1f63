/*
 * Collects a meal package order step by step through setters that each return this, e.g. new
 * MealPreviewBean().setType(1).setHasAm(true).setAmCount(2), and keeps the result as one
 * Serializable object that can travel as an intent extra. Each of the three meals has its own
 * flag, price text and count.
 */
package com.obrenia.jztuser.bean;

import java.io.Serializable;

/**
 * A meal package order as the order preview shows and commits it: the package type (0 day, 1 week,
 * 2 month), the chosen meals with their prices and counts, and the period as the server takes it.
 */
public class MealPreviewBean implements Serializable {
    /**
     * Nothing here checks that type is 0, 1 or 2; any int is stored as given.
     */
    private int type;
    private String name;
    private String image;
    private String time;
    /**
     * The three flags are false until set, independent of the prices and counts.
     */
    private boolean hasAm;
    private boolean hasPm;
    private boolean hasWm;
    /**
     * Prices are kept as text exactly as given, with no parsing or rounding here, so any sum must
     * parse them first.
     */
    private String amPrice;
    private String mpPrice;
    private String wpPrice;
    /**
     * The counts are boxed Integers and stay null until set, so unboxing an unset count into an
     * int throws NullPointerException.
     */
    private Integer amCount;
    private Integer pmCount;
    private Integer wmCount;
    /**
     * mealsType, toDayList, weekJson and monthJson are plain strings; this bean neither builds nor
     * checks their contents.
     */
    private String mealsType;
    private String toDayList;
    private String weekJson;
    private String monthJson;

    public int getType() {
        return type;
    }

    /**
     * Returning this lets the calls chain; the object is changed in place, not copied.
     */
    public MealPreviewBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name;
    }

    public MealPreviewBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public MealPreviewBean setImage(String image) {
        this.image = image;
        return this;
    }

    public String getTime() {
        return time;
    }

    public MealPreviewBean setTime(String time) {
        this.time = time;
        return this;
    }

    public boolean isHasAm() {
        return hasAm;
    }

    public MealPreviewBean setHasAm(boolean hasAm) {
        this.hasAm = hasAm;
        return this;
    }

    public boolean isHasPm() {
        return hasPm;
    }

    public MealPreviewBean setHasPm(boolean hasPm) {
        this.hasPm = hasPm;
        return this;
    }

    public boolean isHasWm() {
        return hasWm;
    }

    public MealPreviewBean setHasWm(boolean hasWm) {
        this.hasWm = hasWm;
        return this;
    }

    public String getAmPrice() {
        return amPrice;
    }

    public MealPreviewBean setAmPrice(String amPrice) {
        this.amPrice = amPrice;
        return this;
    }

    public String getMpPrice() {
        return mpPrice;
    }

    public MealPreviewBean setMpPrice(String mpPrice) {
        this.mpPrice = mpPrice;
        return this;
    }

    public String getWpPrice() {
        return wpPrice;
    }

    public MealPreviewBean setWpPrice(String wpPrice) {
        this.wpPrice = wpPrice;
        return this;
    }

    /**
     * Returns null, not 0, for a count that was never set.
     */
    public Integer getAmCount() {
        return amCount;
    }

    public MealPreviewBean setAmCount(Integer amCount) {
        this.amCount = amCount;
        return this;
    }

    public Integer getPmCount() {
        return pmCount;
    }

    public MealPreviewBean setPmCount(Integer pmCount) {
        this.pmCount = pmCount;
        return this;
    }

    public Integer getWmCount() {
        return wmCount;
    }

    public MealPreviewBean setWmCount(Integer wmCount) {
        this.wmCount = wmCount;
        return this;
    }

    public String getMealsType() {
        return mealsType;
    }

    public MealPreviewBean setMealsType(String mealsType) {
        this.mealsType = mealsType;
        return this;
    }

    public String getToDayList() {
        return toDayList;
    }

    public MealPreviewBean setToDayList(String toDayList) {
        this.toDayList = toDayList;
        return this;
    }

    public String getWeekJson() {
        return weekJson;
    }

    public MealPreviewBean setWeekJson(String weekJson) {
        this.weekJson = weekJson;
        return this;
    }

    public String getMonthJson() {
        return monthJson;
    }

    public MealPreviewBean setMonthJson(String monthJson) {
        this.monthJson = monthJson;
        return this;
    }
}
