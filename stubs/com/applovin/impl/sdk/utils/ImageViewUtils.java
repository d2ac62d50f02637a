// Stand-in for AppLovin's SDK class; only the members this app's dispatchers call.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) {}
}
