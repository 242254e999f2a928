/*
 * Returns a blurred, reduced copy of a bitmap. The input is shrunk to 40% of its size and run
 * through the RenderScript Gaussian blur intrinsic, and the result stays at that reduced size.
 * Every RenderScript object is released before the method returns.
 */
package com.lorrerel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

public final class BlurUtil {
   public static final BlurUtil.Companion Companion = new BlurUtil.Companion(null);

   public static final class Companion {
      /**
       * Sizes round to the nearest pixel, so a 1000x500 input yields 400x200. An edge of 1 pixel
       * rounds to 0, which createScaledBitmap rejects.
       */
      public final Bitmap blur(Context context, Bitmap image) {
         // Downscale to 40% before blurring
         image = Bitmap.createScaledBitmap(image, MathKt.roundToInt(image.getWidth() * 0.4F), MathKt.roundToInt(image.getHeight() * 0.4F), false);
         Bitmap outputBitmap = Bitmap.createBitmap(image);
         RenderScript rs = RenderScript.create(context);
         Element element = Element.U8_4(rs);
         ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, element);
         Allocation inAlloc = Allocation.createFromBitmap(rs, image);
         Allocation outAlloc = Allocation.createFromBitmap(rs, outputBitmap);
         // The radius is measured in pixels of the reduced bitmap, so on the original's scale it
         // spans about 12 / 0.4 = 30 pixels.
         blurScript.setRadius(12.0F);
         blurScript.setInput(inAlloc);
         blurScript.forEach(outAlloc);
         outAlloc.copyTo(outputBitmap);
         inAlloc.destroy();
         outAlloc.destroy();
         blurScript.destroy();
         rs.destroy();
         return outputBitmap;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
