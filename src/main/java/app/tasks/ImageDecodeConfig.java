/*
 * Static helpers that apply fixed settings to an image decoder, an animated drawable or window
 * layout params, each changing the passed object in place.
 */
package app.tasks;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.view.WindowManager;

public abstract class ImageDecodeConfig {

    public static void setDecodeMemoryPolicy(ImageDecoder decoder) {
        // Low-RAM policy lets the decoder trade quality for memory, such as a smaller pixel
        // format.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    // A repeat count of 0 plays the animation once.
    public static void setPlayOnce(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(0);
    }

    public static void setAllocatorHardware(ImageDecoder decoder) {
        // Hardware bitmaps sit in graphics memory, so their pixels cannot be read or edited
        // directly.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setAllocatorSoftware(ImageDecoder decoder) {
        // Software allocation keeps pixels in ordinary memory, where they can be read or modified.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
