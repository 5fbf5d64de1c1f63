/*
 * Holds one waiter's name, head image, score and phone as Strings; getters replace null with ""
 * and setters return the instance for chaining, and it is Serializable so DataBean's waiter list
 * can be written with Java serialization.
 */
package com.zallalio.rxhttp.bean.myapp;

import java.io.Serializable;

public class WaiterBean implements Serializable
{

    private String name;
    private String headImg;
    private String score;
    private String phone;

    public String getName()
    {
        return name == null ? "" : name;
    }

    public WaiterBean setName(String name)
    {
        this.name = name;
        return this;
    }

    public String getHeadImg()
    {
        return headImg == null ? "" : headImg;
    }

    public WaiterBean setHeadImg(String headImg)
    {
        this.headImg = headImg;
        return this;
    }

    /**
     * score is text; an unset score reads "", not "0".
     */
    public String getScore()
    {
        return score == null ? "" : score;
    }

    public WaiterBean setScore(String score)
    {
        this.score = score;
        return this;
    }

    public String getPhone()
    {
        return phone == null ? "" : phone;
    }

    public WaiterBean setPhone(String phone)
    {
        this.phone = phone;
        return this;
    }
}
