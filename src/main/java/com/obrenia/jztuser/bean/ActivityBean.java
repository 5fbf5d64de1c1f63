package com.obrenia.jztuser.bean;

/**
 * A community activity as the legacy activity lists read it; status is the text "1" while sign-up is open.
 */
public class ActivityBean {
    private String img;
    private String name;
    private String status;
    private String isFinsh;
    private String gameStartTime;
    private String gameEndTime;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getIsFinsh() {
        return isFinsh;
    }

    public String getGameStartTime() {
        return gameStartTime;
    }

    public String getGameEndTime() {
        return gameEndTime;
    }
}
