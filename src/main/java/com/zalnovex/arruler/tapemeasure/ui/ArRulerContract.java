package com.zalnovex.arruler.tapemeasure.ui;

/** The AR ruler screen as its presenter sees it. */
public interface ArRulerContract {
    interface View {
        void showToast(String message);

        void showSnackBar(String title);
    }
}
