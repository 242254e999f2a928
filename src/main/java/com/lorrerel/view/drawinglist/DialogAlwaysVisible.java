/*
 * A stateless one-argument Kotlin function, shared through INSTANCE, that ignores its IDialog
 * receiver and always answers true.
 */
package com.lorrerel.view.drawinglist;

import com.lorrerel.view.customViews.closequantity.IDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DialogAlwaysVisible
  extends Lambda
  implements Function1
{
  public static final DialogAlwaysVisible INSTANCE = new DialogAlwaysVisible();

  DialogAlwaysVisible()
  {
    super(1);
  }

  public final boolean accept(IDialog receiver) {
    return true;
  }

  @Override
  public Object invoke(Object obj) {
    // Boxes the boolean because the raw Function1 invoke must return an Object.
    return Boolean.valueOf(accept((IDialog)obj));
  }
}
