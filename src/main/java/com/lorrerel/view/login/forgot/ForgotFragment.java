/*
 * Shows the forgot-credentials screen and sends its two button presses, with the login and email
 * field text, to a ForgotPresenter. The presenter is looked up lazily in the Koin scope of the
 * host activity the first time it is needed. View lookups go through a per-fragment id-to-view
 * cache that is built on demand and emptied in onDestroyView. That way a recreated view is
 * searched afresh.
 */
package com.lorrerel.view.login.forgot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.mvp.BaseMvpFragment;
import com.lorrerel.mvp.BaseMvpPresenter;
import com.lorrerel.utils.extensions.ButtonKt;
import com.lorrerel.view.customViews.CustomLoginField;

import java.util.HashMap;

public final class ForgotFragment extends BaseMvpFragment implements ForgotView {
  public static final Companion  Companion = new Companion(null);
  static final /* synthetic */ KProperty[] delegatedProperties;
  private final Lazy presenterLazy = LazyKt.lazy(new PresenterInitializer());
  
  public ForgotFragment() {}

  /**
   * Looks a view up by id in the cache, and otherwise in the root view, storing the result. It
   * returns null without caching while the fragment has no root view. A null lookup result is
   * stored but retried on the next call, since a null from the map counts as a miss.
   */
  @Override
  public View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(Integer.valueOf(i));
    if (view == null) {
      View rootView = this.getView();
      if (rootView == null) 
        return null;
      
      view = rootView.findViewById(i);
      this.viewCache.put(i, view);
    }
    return view;
  }
  
  @Override
  public BaseMvpPresenter getPresenter(){
    return (BaseMvpPresenter) getForgotPresenter();
  }

  @Override
  public void backPress() {
    this.getForgotPresenter().backPress();
  }

  @Override
  public void clearViewCache() {
    if (viewCache != null)
      viewCache.clear();
  }

  /**
   * The first call runs PresenterInitializer through the lazy holder, and later calls return that
   * same presenter instance.
   */
  protected ForgotPresenter getForgotPresenter() {
    Lazy lazy = presenterLazy;
    KProperty property = delegatedProperties[0];
    return (ForgotPresenter)lazy.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
    return layoutInflater.inflate(R.layout.fragment_forgot, viewGroup, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, bundle);
    this.getForgotPresenter().setupToolbar();
    ((Button)findCachedView(ViewIds.recoverBtn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        getForgotPresenter().recoverPress(((CustomLoginField)findCachedView(ViewIds.edLogin)).getText(), ((CustomLoginField)findCachedView(ViewIds.edEmail)).getText());
      }
    });
    Button button = (Button)findCachedView(ViewIds.alreadyHaveTxtBtn);
    // Throws if the layout has no view with this id, before underline would be applied to a null
    // button.
    Intrinsics.checkExpressionValueIsNotNull(button, "alreadyHaveTxtBtn");
    ButtonKt.underline(button);
    ((Button)findCachedView(ViewIds.alreadyHaveTxtBtn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        getForgotPresenter().alreadyHaveBtnPress(((CustomLoginField)findCachedView(ViewIds.edLogin)).getText());
      }
    });
  }

  static {
    // Holds one property reference named "presenter", and the presenter getter reads index 0 from
    // it.
    delegatedProperties = new KProperty[] {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ForgotFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/login/forgot/ForgotPresenter;"))};
  }
  
  public static final class Companion {
    private Companion() {}
    
    public final ForgotFragment newInstance() {
      return new ForgotFragment();
    }
    
    /**
     * Overload that takes the marker argument, used by the static Companion field, which passes
     * null.
     */
    public Companion(DefaultConstructorMarker marker){this();}
  }
  
  /**
   * Supplies the lazy presenter value when invoke is first called through the Lazy holder.
   */
  final class PresenterInitializer extends Lambda implements Function0 {
    PresenterInitializer() {
      super(0);
    }
    
    public final ForgotPresenter create() {
      // Resolves from the current activity's scope, so the activity must be attached when the
      // presenter is first read.
      org.koin.core.scope.Scope scope = org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner)getCurrentActivity());
      org.koin.core.qualifier.Qualifier qualifier = null;
      Function0 parameters = null;
      return (ForgotPresenter)scope.get(Reflection.getOrCreateKotlinClass(ForgotPresenter.class), qualifier, parameters);
    }
    
    @Override
    public Object invoke() {
      return this.create();
    }
  }

  private HashMap viewCache;
}
