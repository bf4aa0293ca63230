// Stand-in for Google Mobile Ads (not served here); no ad is ever loaded or shown.
package com.google.android.gms.ads;

public class AdError {
}
