package com.vungle.ads.internal.protos;

import com.google.protobuf.Internal;

public final class e_2 implements Internal.EnumVerifier {
  static final Internal.EnumVerifier INSTANCE =
      new e_2();

  private e_2() { }

  @Override
  public boolean isInRange(int number) {
    return Sdk.SDKMetric.SDKMetricType.forNumber(number) != null;
  }
}
