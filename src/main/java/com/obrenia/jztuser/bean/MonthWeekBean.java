package com.obrenia.jztuser.bean;

/**
 * A meal booking period: a day (day, time) or a week or month (start, end), and whether it is
 * chosen.
 */
public class MonthWeekBean {
    public String day;
    public String time;
    public String start;
    public String end;
    public boolean isSelect;
}
