package com.unity3d.scar.adapter.common;

import android.app.Activity;

public final class a_2 implements Runnable {
  public final Activity b;

  public final ScarAdapterBase c;

  public a_2(ScarAdapterBase adapterBase, Activity activity) {
    this.c = adapterBase;

    this.b = activity;
  }

  @Override
  public final void run() {
    this.c._currentAdReference.show(this.b);
  }
}
