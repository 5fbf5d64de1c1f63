// Stand-in for noober background (com.noober.background.BackgroundLibrary). The library reads its own bl_*
// attributes from an activity's layouts; the layouts here carry none, so there is nothing to apply.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {
    public static void inject(Context context) {
    }
}
