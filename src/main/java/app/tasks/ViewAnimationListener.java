package app.tasks;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.N0;
import com.inmobi.media.s7;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final s7 owner;
    public final View view;
    public final int mode;

    public ViewAnimationListener(s7 owner, View view, int mode) {
        this.mode = mode;

        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (this.mode) {
            case 0:
                N0.b(owner, view, animator);
                break;
            default:
                N0.a(owner, view, animator);
        }

    }
}
