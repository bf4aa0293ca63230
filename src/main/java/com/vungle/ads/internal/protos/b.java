package com.vungle.ads.internal.protos;

import com.google.protobuf.Internal;

public final class b implements Internal.EnumLiteMap<Sdk.SDKError.Reason> {
  @Override
  public Sdk.SDKError.Reason findValueByNumber(int number) {
    return Sdk.SDKError.Reason.forNumber(number);
  }
}
