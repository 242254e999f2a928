/*
 * A tab strip: a horizontal row of equally sized text labels, with a highlighted slider drawn on
 * top that the user taps or drags to pick a tab. setItems builds the labels. The selected index
 * comes from setSelected or from a touch release. The slider is placed by scrolling its content so
 * that its one-tab-wide label sits over the chosen tab. After each move, a background task waits
 * for the slider to reach that tab and then reports a changed selection to the OnSelectListener on
 * the main thread. The outer view and the slider classes share the item list, the selected index
 * and the last reported index, so setItems must run before setSelected.
 */
package com.lorrerel.view.customViews.sliderBox;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.SliderBoxElement;
import com.lorrerel.utils.extensions.ViewUtils;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.utils.extensions.DimensionUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class SliderBox extends FrameLayout {
   /**
    * These are the fallbacks initAttrs uses when an attribute is absent: one color resource for
    * both text colors, a text size of 14 pixels, and a default resource id for the slider
    * background.
    */
   private final int COLOR;
   private final float TEXT_SIZE;
   private final int SELECTED_TAB;
   private int mUnselectedTextColor;
   private int mSelectedTextColor;
   private float mTextSize;
   private int mActiveTabDrawable;
   private final LinearLayout mContainer;
   private List<SliderBoxElement> mItems;
   private SliderBox.OnSelectListener onSelectListener;
   private SliderBox.FingerSlider mFingerSlider;
   /**
    * Stays -1 until setSelected accepts an index. mLastSelected holds the index last treated as
    * reported, and the first accepted selection is copied into it.
    */
   private int mSelected;
   private int mLastSelected;
   public static final SliderBox.Companion Companion = new SliderBox.Companion();

   /**
    * Returns -1 until setSelected has accepted an index.
    */
   public final int getSelected() {
      return this.mSelected;
   }

   private final void initAttrs(Context context, AttributeSet attrs) {
      // Attributes are read by position in the styleable array: 2 is the text size, 1 the selected
      // color, 3 the unselected color and 0 the slider drawable. The colors and the drawable are
      // kept as resource ids and resolved later.
      TypedArray array = context.obtainStyledAttributes(attrs, ViewIds.StyleableAttrs.SliderBox);
      this.mTextSize = array.getDimension(2, this.TEXT_SIZE);
      this.mSelectedTextColor = array.getResourceId(1, this.COLOR);
      this.mUnselectedTextColor = array.getResourceId(3, this.COLOR);
      this.mActiveTabDrawable = array.getResourceId(0, this.SELECTED_TAB);
      array.recycle();
   }

   public final void setActiveTabDrawableRes(int activeTabDrawable) {
      // Repaints the current slider at once. A later setSelected replaces this background with the
      // chosen element's own drawable.
      this.mFingerSlider.setBackground(activeTabDrawable);
      this.mActiveTabDrawable = activeTabDrawable;
   }

   public final void setItems(List<SliderBoxElement> items) {
      // Old labels are dropped and one label is added per element in list order, so a label's
      // position in the row matches the index used by setSelected and the slider.
      this.mContainer.removeAllViewsInLayout();
      this.mItems = items;
      Iterator<SliderBoxElement> iterator = items.iterator();

      while(iterator.hasNext()) {
         SliderBoxElement element = iterator.next();
         String text = element.getTitle();
         int textViewId = element.getTabId();
         TextView tv = new TextView(this.getContext());
         tv.setText(text);
         tv.setId(textViewId);
         tv.setClickable(true);
         tv.setTextColor(ContextCompat.getColor(this.getContext(), this.mUnselectedTextColor));
         // Gravity 17 centers the text, and size unit 0 treats mTextSize as pixels.
         tv.setGravity(17);
         tv.setTextSize(0, this.mTextSize);
         tv.setEllipsize(TextUtils.TruncateAt.END);
         tv.setSingleLine(true);
         tv.setEms(3);
         tv.setMarqueeRepeatLimit(-1);
         // A nominal width of 1 with weight 1 splits the row equally at full height, in step with
         // the width / count share the slider uses.
         LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(1, -1);
         tvLayoutParams.weight = 1.0F;
         tv.setLayoutParams((ViewGroup.LayoutParams)tvLayoutParams);
         ViewUtils.setPaddingLeft((View)tv, (int)DimensionUtils.getDp(2));
         ViewUtils.setPaddingRight((View)tv, (int)DimensionUtils.getDp(2));
         this.mContainer.addView((View)tv);
      }

   }

   public final void setOnSelectListener(SliderBox.OnSelectListener onSelectListener) {
      this.onSelectListener = onSelectListener;
   }

   public final void setSelected(int selected) {
      List<SliderBoxElement> items = this.mItems;
      // An index at or past the item count is ignored. An accepted index updates the slider's
      // drawable and id but does not scroll it; scrolling happens on a touch release, or in
      // onMeasure when the size changes.
      if (items.size() > selected) {
         this.mSelected = selected;
         // Copying the first accepted selection into mLastSelected means the listener is never
         // told about it.
         if (this.mLastSelected == -1) {
            this.mLastSelected = selected;
         }

         this.mFingerSlider.setBackground(items.get(selected).getActiveTabDrawable());
         // FingerSlider overrides setId to hand this id to its inner label.
         this.mFingerSlider.setId(items.get(selected).getActiveTabId());
      }

   }

   public SliderBox(Context context) {
      this(context, (AttributeSet)null, 0);
   }

   public SliderBox(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public SliderBox(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.COLOR = R.color.default_color_neutral;
      this.TEXT_SIZE = 14.0F;
      this.SELECTED_TAB = 1;
      this.mSelected = -1;
      this.mLastSelected = -1;
      // Attributes are read after the defaults are set, because the defaults are their fallbacks.
      // They are read before the slider is built, because the slider classes read the text size,
      // selected color and drawable in their constructors.
      this.initAttrs(context, attrs);
      this.setPadding(0, 0, 0, 0);
      this.mContainer = new LinearLayout(context);
      // Orientation 0 is horizontal. Both children fill the box, and the slider, added second, is
      // drawn above the row and gets touches first.
      this.mContainer.setOrientation(0);
      this.addView((View)this.mContainer, -1, -1);
      this.mFingerSlider = new SliderBox.FingerSlider(context, (AttributeSet)null, 0);
      this.addView((View)this.mFingerSlider, -1, -1);
   }

   private final class FingerSlider extends FrameLayout {
      /**
       * mWidth is the measured width in pixels and elementSize the per-tab share, width / item
       * count. Both stay zero until a measure with items present.
       */
      private int mWidth;
      private int elementSize;
      /**
       * Volatile because the background poll reads it while the main thread sets it on detach.
       */
      private volatile boolean wasDeatached;
      private final GestureDetector horizontalGestureDetector;
      private final Scroller scrollerHorizontal;
      private final SliderBox.SliderText tv;

      // Moves the slider onto the selected tab, then waits in the background for the scroll to settle
      public final void scrollToPosition() {
         List<SliderBoxElement> items = SliderBox.this.mItems;
         // A negative scroll moves the content right. With width 900, three items and selection 2,
         // scrollX becomes 300 * 2 * -1 = -600, which puts the label on the third tab. The item
         // count must be nonzero here.
         this.scrollTo(this.mWidth / items.size() * SliderBox.this.mSelected * -1, this.getScrollY());
         (new SliderBox.FingerSlider.EndOfScrollDetector()).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR, new Unit[0]
         );
      }

      public final void setBackground(int res) {
         this.tv.setBackgroundResource(res);
      }

      public final void setText(String text) {
         this.tv.setText(text);
      }

      @Override
      protected void onDetachedFromWindow() {
         super.onDetachedFromWindow();
         this.wasDeatached = true;
      }

      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
         Collection items = SliderBox.this.mItems;
         // With no items or no known width there is no share to compute, so nothing changes.
         if (items != null && !items.isEmpty()) {
            if (measuredWidth != 0) {
               if (measuredWidth != this.mWidth || this.elementSize != measuredWidth / SliderBox.this.mItems.size()) {
                  this.mWidth = measuredWidth;
                  // This is an integer share of the width. It is recomputed only when the width
                  // or the item count changes, and the slider is then moved back onto the selected tab at the new
                  // size.
                  this.elementSize = measuredWidth / SliderBox.this.mItems.size();
                  this.scrollToPosition();
               }
            }
         }

      }

      @Override
      public boolean onTouchEvent(MotionEvent event) {
         switch(event.getAction()) {
         case 0:
            // Action 0 is a press. Asking parents not to intercept stops an enclosing scrolling
            // container from taking the drag.
            this.requestDisallowInterceptTouchEvent(true);
            break;
         // Action 1 is a release. The tab under the finger is found by integer division and then
         // clamped: x 650 with a share of 300 gives 2, and an x past the last tab gives count - 1.
         case 1:
            if (this.elementSize == 0 || SliderBox.this.mItems.isEmpty()) {
               break;
            }
            int slidePosition = (int)event.getX() / this.elementSize;
            if (slidePosition < 0) {
               slidePosition = 0;
            } else if (slidePosition >= SliderBox.this.mItems.size()) {
               slidePosition = SliderBox.this.mItems.size() - 1;
            }

            SliderBox.this.setSelected(slidePosition);
            this.scrollToPosition();
         }

         // Every event, the release included, also goes to the gesture detector for drags.
         // Returning true keeps this view receiving the rest of the gesture.
         this.horizontalGestureDetector.onTouchEvent(event);
         return true;
      }

      @Override
      public void setId(int id) {
         // The id goes to the highlighted label rather than this container, so a lookup by the
         // active tab id finds the label.
         this.tv.setId(id);
      }

      public FingerSlider(Context context, AttributeSet attrs, int defStyle) {
         super(context, attrs, defStyle);
         this.setPadding(0, 0, 0, 0);
         HorizontalGestureListener horizontalGestureListener = new HorizontalGestureListener();
         this.horizontalGestureDetector = new GestureDetector(context, (GestureDetector.OnGestureListener)horizontalGestureListener);
         this.scrollerHorizontal = new Scroller(context);
         Context viewContext = this.getContext();
         this.tv = new SliderText(viewContext, (AttributeSet)null, 0);
         // Uses the drawable read from attributes, which is why initAttrs runs before this object
         // is built.
         this.tv.setBackgroundResource(SliderBox.this.mActiveTabDrawable);
         this.addView((View)this.tv, -1, -1);
      }

      private final class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
         @Override
         public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only scroll while the slider stays within the bounds of the tab strip
            if (!(-1 * (FingerSlider.this.getScrollX() + distanceX) < 0.0F) && !(-1 * (FingerSlider.this.getScrollX() + distanceX) > (float)(FingerSlider.this.getWidth() - FingerSlider.this.elementSize))) {
               // The new left offset is -(scrollX + distanceX). With width 900, a share of 300,
               // scrollX -300 and distanceX -400, the offset would be 700, past the limit of 600,
               // so this drag step is refused.
               FingerSlider.this.scrollBy((int)distanceX, 0);
               return true;
            } else {
               return false;
            }
         }

         public HorizontalGestureListener() {
         }
      }

      public final class EndOfScrollDetector extends AsyncTask<Unit, Unit, Unit> {
         // Polls until the slider has reached the selected tab, the selection is unchanged or the view is detached
         protected void waitForScrollEnd(Unit... params) {
            // Runs on a worker thread and checks every 5 ms. An interrupt is printed and the loop
            // goes on.
            while (-1 * FingerSlider.this.getScrollX() != SliderBox.this.mSelected * FingerSlider.this.elementSize && SliderBox.this.mSelected != SliderBox.this.mLastSelected && !FingerSlider.this.wasDeatached) {
               try {
                  TimeUnit.MILLISECONDS.sleep(5L);
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }
            }

         }

         @Override
         public Unit doInBackground(Unit... params) {
            // Only waits here. AsyncTask runs onPostExecute, and so the listener call, on the main
            // thread.
            this.waitForScrollEnd(params);
            return Unit.INSTANCE;
         }

         @Override
         public void onPostExecute(Unit result) {
            super.onPostExecute(result);
            // Reports a selection only if it differs from the last reported one and the view is
            // still attached.
            if (SliderBox.this.onSelectListener != null) {
               if (SliderBox.this.mSelected != SliderBox.this.mLastSelected) {
                  if (!FingerSlider.this.wasDeatached) {
                     OnSelectListener listener = SliderBox.this.onSelectListener;
                     if (listener != null) {
                        listener.onSelect(SliderBox.this.mSelected);
                     }
                  }
               }
            }

            // Always records the selection as handled, so another task finishing later for the
            // same selection does not report it again.
            SliderBox.this.mLastSelected = SliderBox.this.mSelected;
         }

         public EndOfScrollDetector() {
         }
      }
   }

   private final class SliderText extends FrameLayout {
      private final TextView textView;

      public final void setText(String text) {
         this.textView.setText(text);
      }

      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         // Keeps the normally measured height but narrows the width to one share (900 / 3 = 300),
         // so the label covers exactly one tab. With no items or a zero width, the full width
         // stays.
         int height = this.getMeasuredHeight();
         int width = MeasureSpec.getSize(widthMeasureSpec);
         List<SliderBoxElement> items = SliderBox.this.mItems;
         if (width != 0) {
            if (items != null && items.size() > 0) {
               this.setMeasuredDimension(width / items.size(), height);
            }
         }

      }

      public SliderText(Context context, AttributeSet attrs, int defStyle) {
         super(context, attrs, defStyle);
         this.textView = new TextView(context);
         this.textView.setGravity(17);
         this.textView.setTextSize(0, SliderBox.this.mTextSize);
         // The style is fixed here from the selected text color and the text size read by
         // initAttrs.
         this.textView.setTextColor(ContextCompat.getColor(context, SliderBox.this.mSelectedTextColor));
         this.textView.setEllipsize(TextUtils.TruncateAt.END);
         this.textView.setEms(5);
         this.textView.setSingleLine(true);
         this.textView.setMarqueeRepeatLimit(-1);
         // Wrap-content params with gravity 17 center the text inside the one-tab-wide frame.
         LayoutParams tvLayoutParams = new LayoutParams(-2, -2);
         tvLayoutParams.gravity = 17;
         this.textView.setLayoutParams((ViewGroup.LayoutParams)tvLayoutParams);
         this.addView((View)this.textView);
      }
   }

   /**
    * Has no members and is reached only through the static Companion field.
    */
   public static final class Companion {
      private Companion() {
      }
   }

   public interface OnSelectListener {
      /**
       * Called on the main thread with the new index after the background wait ends.
       */
      void onSelect(int position);
   }
}
