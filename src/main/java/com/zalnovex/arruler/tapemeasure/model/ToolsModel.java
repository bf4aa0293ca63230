/*
 * Describes one tool entry: a fixed id, name and two icon resources, plus mutable flags for free
 * use, ad display and selection, and a try counter.
 */
package com.zalnovex.arruler.tapemeasure.model;

/** One measuring tool (id = RenderConfig mode 0..8). Bean getters are getX(), so Kotlin reads .free / .showAd. */
public class ToolsModel {
    private final int id;
    private final String name;
    private final int iconWhiteRes;
    private final int iconRes;
    /**
     * Mutable, so the tool's free status can change after construction.
     */
    private boolean free;
    private boolean showAd;
    private boolean selected;
    /**
     * Starts at 0, because the constructor does not set it.
     */
    private int tryTime;

    public ToolsModel(int id, String name, int iconWhiteRes, int iconRes, boolean free) {
        this.id = id;
        this.name = name;
        this.iconWhiteRes = iconWhiteRes;
        this.iconRes = iconRes;
        this.free = free;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getIconWhiteRes() { return iconWhiteRes; }
    public int getIconRes() { return iconRes; }
    public boolean getFree() { return free; }
    public void setFree(boolean free) { this.free = free; }
    public boolean getShowAd() { return showAd; }
    public void setShowAd(boolean showAd) { this.showAd = showAd; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getTryTime() { return tryTime; }
    public void setTryTime(int tryTime) { this.tryTime = tryTime; }
}
