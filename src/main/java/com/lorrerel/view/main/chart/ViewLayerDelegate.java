/*
 * Contract a view layer delegates to: drawing on a canvas, handling taps, holding an account,
 * visibility, and starting, stopping or clearing its data listener.
 */
package com.lorrerel.view.main.chart;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lorrerel.profinanceapi.models.records.Account;

public abstract interface ViewLayerDelegate {
   void draw(ViewLayer layer, Canvas canvas);

   Account getAccount();

   void setAccount(Account account);

   boolean processTap(MotionEvent event);

   void setVisibleLayout(boolean isVisible);

   void startDataListener();

   void stopDataListener();

   void clearAllData();
}
