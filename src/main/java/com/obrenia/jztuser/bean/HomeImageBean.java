package com.obrenia.jztuser.bean;

/**
 * A picture row of the home list; image is a drawable resource id.
 */
public class HomeImageBean {
    public int image;
}
