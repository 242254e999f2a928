/*
 * Shows broker information through an MVP split, where a presenter resolved lazily from the
 * current activity's Koin scope loads the info and calls back into setBrokerInfo to fill the text
 * view. Views are found through a HashMap cache keyed by id, and onDestroyView empties it so a
 * later view hierarchy does not reuse stale references. onCreate sets the dialog style,
 * onCreateView adjusts the window and inflates the layout, onStart sizes the dialog, and
 * onViewCreated starts loading and wires the back button to dismiss.
 */
package com.lorrerel.view.main.brokerInfo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lorrerel.colmex.R;
import com.lorrerel.mvp.BaseMvpDialogFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.utils.extensions.DialogKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class BrokerInfoFragment extends BaseMvpDialogFragment implements BrokerInfoView {
   /**
    * Created on the first lookup and cleared, not dropped, when the view is destroyed.
    */
   private HashMap viewCache;
   /**
    * Kotlin Lazy, so the presenter is resolved on the first getPresenter call and reused after
    * that.
    */
   private final Lazy presenterDelegate;
   public static final BrokerInfoFragment.BrokerInfoFragmentCompanion companion = new BrokerInfoFragment.BrokerInfoFragmentCompanion();

   public BrokerInfoFragment() {
      this.presenterDelegate = LazyKt.lazy(new PresenterProvider());
   }

   @Override
   public View findCachedViewById(int viewId) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      // A cached null counts as a miss, so the lookup retries until a view is found.
      if(view == null) {
         View rootView = this.getView();
         // getView is null before the view is created or after it is gone, and then nothing is
         // cached.
         if(rootView == null) {
            return null;
         }

         view = rootView.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public BaseMvpPresenter getBasePresenter() {
      return this.getPresenter();
   }

   @Override
   public void setBrokerInfo(String info) {
      // Must run while the view exists, since the lookup result is used without a null check.
      TextView txtBrokerInfo = (TextView)this.findCachedViewById(com.lorrerel.R.id.txtBrokerInfo);
      txtBrokerInfo.setText(info);
   }

   @Override
   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   protected BrokerInfoPresenter getPresenter() {
      return (BrokerInfoPresenter)this.presenterDelegate.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 1 is the platform's STYLE_NO_TITLE, and it has to be set here, before the dialog is
      // built.
      this.setStyle(1, R.style.DialogFragment);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // getDialog is null when the fragment is embedded instead of shown as a dialog, and then
      // window setup is skipped.
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            // 32 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard opens.
            window.setSoftInputMode(32);
         }
      }

      // attachToRoot is false because the fragment system adds the view to the container itself.
      return inflater.inflate(R.layout.fragment_broker_info, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super so that references into the destroyed hierarchy do not survive into the
      // next onCreateView.
      this.clearViewCache();
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         // Sized in onStart, once the dialog window exists, passing whether the device counts as a
         // tablet.
         DialogKt.setDefaultDialogHeightAndWidth(dialog, CommonKt.isTablet$default(null, 1, null));
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The view exists by now, so the presenter's later setBrokerInfo callback can find its text
      // view.
      this.getPresenter().loadBrokerInfo();
      ImageButton btnBack = (ImageButton)this.findCachedViewById(com.lorrerel.R.id.btnBack);
      // The back button is only shown when the fragment runs as a dialog
      btnBack.setVisibility(this.getDialog() != null?0:8);
      ((ImageButton)this.findCachedViewById(com.lorrerel.R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            BrokerInfoFragment.this.dismiss();
         }
      });
   }

   public static final class BrokerInfoFragmentCompanion {
      private BrokerInfoFragmentCompanion() {
      }

      /**
       * Takes no arguments, so no bundle is attached.
       */
      public BrokerInfoFragment newInstance() {
         return new BrokerInfoFragment();
      }
   }

   // Resolves the presenter from the Koin scope of the current activity
   private final class PresenterProvider implements Function0<BrokerInfoPresenter> {
      PresenterProvider() {
      }

      @Override
      public final BrokerInfoPresenter invoke() {
         // Needs the fragment attached, since the scope comes from the current activity.
         org.koin.core.scope.Scope scope = org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner)BrokerInfoFragment.this.getCurrentActivity());
         // No qualifier or parameters are given, so Koin returns the scope's plain
         // BrokerInfoPresenter definition.
         return (BrokerInfoPresenter)scope.get(Reflection.getOrCreateKotlinClass(BrokerInfoPresenter.class), (org.koin.core.qualifier.Qualifier)null, (Function0)null);
      }
   }
}
