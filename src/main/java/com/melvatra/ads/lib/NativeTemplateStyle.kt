// Stand-in for the native-ad template style holder (the ad service is not rebuilt): TemplateNativeView only declares a field of it.
package com.melvatra.ads.lib

class NativeTemplateStyle
