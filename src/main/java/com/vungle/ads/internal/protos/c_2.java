package com.vungle.ads.internal.protos;

import com.google.protobuf.Internal;

public final class c_2 implements Internal.EnumVerifier {
  static final Internal.EnumVerifier INSTANCE =
      new c_2();

  private c_2() { }

  @Override
  public boolean isInRange(int number) {
    return Sdk.SDKError.Reason.forNumber(number) != null;
  }
}
