// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.ComponentBase): the settings every chart part keeps.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset, yOffset, textSize = 10f;
    protected int textColor;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    /**
     * The library clamps the size to 6 through 24 and converts dp to pixels; this stub stores it
     * raw.
     */
    public void setTextSize(float size) { textSize = size; }
    public void setTextColor(int color) { textColor = color; }
}
