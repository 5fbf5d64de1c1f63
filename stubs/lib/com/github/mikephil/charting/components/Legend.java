// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.Legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * Only NONE; the library has more forms.
     */
    public enum LegendForm { NONE }

    private LegendForm form;

    public void setForm(LegendForm form) { this.form = form; }
}
