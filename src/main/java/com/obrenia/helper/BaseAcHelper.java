package com.obrenia.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's older screens: navigation with an "id" extra, list layout, status bar and
 * keyboard helpers.
 */
public class BaseAcHelper extends AppCompatActivity {

    public void gotoOtherActivity(Class<?> mClass) {
        startActivity(new Intent(this, mClass));
    }

    public void gotoIdOtherActivity(Class<?> mClass, String id) {
        startActivity(new Intent(this, mClass).putExtra("id", id));
    }

    public void gotoIdOtherActivityForResult(Class<?> mClass, String id, int code) {
        startActivityForResult(new Intent(this, mClass).putExtra("id", id), code);
    }

    /**
     * type is a LinearLayoutManager orientation; with isScroller false the list does not scroll
     * itself and an enclosing scroll container moves it.
     */
    public void setLayoutManager(RecyclerView recyclerView, int type, boolean isScroller) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager;
        if (isScroller) {
            layoutManager = new LinearLayoutManager(this, type, false);
        } else {
            recyclerView.setNestedScrollingEnabled(false);
            layoutManager = new LinearLayoutManager(this, type, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Paints the status bar in color; darkText asks for dark icons on a light bar.
     */
    public void setBarColor(boolean darkText, int color) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
        if (darkText) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void CloseKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
