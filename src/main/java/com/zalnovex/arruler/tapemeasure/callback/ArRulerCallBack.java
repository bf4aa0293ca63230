package com.zalnovex.arruler.tapemeasure.callback;

/** What the AR ruler surface reports to its screen (called from the GL thread). */
public interface ArRulerCallBack {
    /** Shows the "find a surface" prompt while no plane is aimed at, the measuring controls otherwise. */
    void showPrompt(boolean show);

    void showPrompt(boolean show, String message);

    /** Shows or hides the unlock button when a tool has used up its free tries. */
    void showLocked(boolean show, int tool);
}
