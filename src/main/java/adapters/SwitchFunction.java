package adapters;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.f_2;
import androidx.core.view.g_2;
import androidx.databinding.CreateWeakListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.WeakListener;
import androidx.transition.s0_2;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.ub;

import java.lang.ref.ReferenceQueue;
import java.util.List;

public final class SwitchFunction implements DispatchTarget, DispatchMarker, Interpolator, g_2, f_2, CreateWeakListener, s0_2, Function, ub.b {

  public final int variant;

  public SwitchFunction(int variant) {
    this.variant = variant;
  }

  @Override
  public final void a(Object value) {
    tr.d((com.applovin.impl.adview.b) value);
  }

  @Override
  public final Object apply(Object value) {
    switch (this.variant) {
      case 17: {
        return WorkSpec.a((List) value);
      }
      case 18: {
        return PreferenceUtils.a((Long) value);
      }
      case 20: {
        return com.applovin.impl.sdk.ad.b.W((tl) value);
      }
      case 21: {
        return com.applovin.impl.sdk.ad.b.B((tl) value);
      }
      case 22: {
        return com.applovin.impl.sdk.ad.b.P((tl) value);
      }
      case 23: {
        return com.applovin.impl.sdk.ad.b.F((tl) value);
      }
      case 24: {
        return com.applovin.impl.sdk.ad.b.M((tl) value);
      }
      case 25: {
        return com.applovin.impl.sdk.ad.b.I((tl) value);
      }
      case 26: {
        return com.applovin.impl.sdk.ad.b.x((tl) value);
      }
      case 27: {
        return com.applovin.impl.sdk.ad.b.O((tl) value);
      }
      case 28: {
        return com.applovin.impl.sdk.ad.b.U((tl) value);
      }
      default: {
        return com.applovin.impl.sdk.ad.b.T((tl) value);
      }
    }
  }

  @Override
  public final float getInterpolation(float input) {
    switch (this.variant) {
      case 2: {
        return Transition.c(input);
      }
      case 3: {
        return Transition.d(input);
      }
      case 4: {
        return Transition.a(input);
      }
      case 5: {
        return Transition.b(input);
      }
      case 6: {
        return Transition.g(input);
      }
      case 7: {
        return Transition.h(input);
      }
      default: {
        return Transition.e(input);
      }
    }
  }

  @Override
  public final WeakListener create(ViewDataBinding binding, int localFieldId, ReferenceQueue referenceQueue) {
    return ViewDataBindingKtx.a(binding, localFieldId, referenceQueue);
  }
}
