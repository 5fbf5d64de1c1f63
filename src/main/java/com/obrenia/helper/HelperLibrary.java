package com.obrenia.helper;

import android.graphics.Color;

/**
 * Settings the helper library shares with the app: the status bar colour of its screens.
 */
public class HelperLibrary {
    private static final HelperLibrary instance = new HelperLibrary();
    private int color = Color.WHITE;

    public static HelperLibrary getInstance() {
        return instance;
    }

    public int getColor() {
        return color;
    }
}
