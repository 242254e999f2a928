/*
 * Shows the password-recovery screen, where a key, a new password and its confirmation are sent to
 * a RecoverPresenter when the change button is pressed. The presenter is resolved lazily from the
 * host activity's Koin scope on first access. Views are found through an id-to-view cache that is
 * filled on demand and emptied when the view is destroyed. Before that, the three input fields are
 * cleared.
 */
package com.lorrerel.view.login.recover;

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
import com.lorrerel.view.customViews.CustomLoginField;

import java.util.HashMap;

public final class RecoverFragment extends BaseMvpFragment implements RecoverView {
  
  private final Lazy presenterLazy = LazyKt.lazy(new PresenterInitializer());
  static final /* synthetic */ KProperty[] delegatedProperties;
  public static final Companion  Companion = new Companion(null);
  private HashMap viewCache;
  
  public RecoverFragment() {}

  /**
   * Cached lookup by id. It falls back to the root view and stores what it finds, including null.
   * It returns null without storing anything when there is no root view yet.
   */
  @Override
  public View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(Integer.valueOf(i));
    if (view == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(i);
      this.viewCache.put(i, view);
    }
    return view;
  }
  
  @Override
  public BaseMvpPresenter getPresenter(){
    return (BaseMvpPresenter) getRecoverPresenter();
  }

  @Override
  public void backPress() {
    getRecoverPresenter().backPress();
  }

  @Override
  public void clearViewCache() {
    if (viewCache != null)
      viewCache.clear();
  }

  /**
   * The lazy holder calls PresenterInitializer once, and every later call returns that same
   * instance.
   */
  protected RecoverPresenter getRecoverPresenter() {
    Lazy lazy = presenterLazy;
    KProperty property = delegatedProperties[0];
    return (RecoverPresenter)lazy.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
    return layoutInflater.inflate(R.layout.fragment_recover, viewGroup, false);
  }

  @Override
  public void onDestroyView() {
    ((CustomLoginField)findCachedView(ViewIds.edKey)).clear();
    ((CustomLoginField)findCachedView(ViewIds.edNewPassword)).clear();
    ((CustomLoginField)findCachedView(ViewIds.edConfirmPassword)).clear();
    super.onDestroyView();
    // Without this step, a later view would get field instances from the destroyed hierarchy.
    clearViewCache();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, bundle);
    // The toolbar is set before the change button gets its listener, and the listener reads all
    // three fields when it is clicked.
    getRecoverPresenter().setupToolbar();
    ((Button)findCachedView(ViewIds.changeBtn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        getRecoverPresenter().recoverPress(((CustomLoginField)findCachedView(ViewIds.edKey)).getText(), ((CustomLoginField)findCachedView(ViewIds.edNewPassword)).getText(), ((CustomLoginField)findCachedView(ViewIds.edConfirmPassword)).getText());
      }
    });
  }

  static {
    // Holds a single reference for "presenter", and getRecoverPresenter reads index 0 from it.
    delegatedProperties = new KProperty[] {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RecoverFragment.class), "presenter", "getPresenter()Lcom/lorrerel/view/login/recover/RecoverPresenter;"))};
  }
  
  public static final class Companion {
    private Companion() {}
    
    public final RecoverFragment newInstance() {
      return new RecoverFragment();
    }
    
    /**
     * Marker-taking constructor used when the static Companion field is created with a null
     * argument.
     */
    public Companion(DefaultConstructorMarker marker){this();}
  }

  final class PresenterInitializer extends Lambda implements Function0 {
    PresenterInitializer() {
      super(0);
    }
    
    public final RecoverPresenter create() {
      // The current activity must be attached and must be a LifecycleOwner when the presenter is
      // first read, or this cast and scope lookup fail.
      org.koin.core.scope.Scope scope = org.koin.androidx.scope.LifecycleOwnerExtKt.getCurrentScope((LifecycleOwner)getCurrentActivity());
      org.koin.core.qualifier.Qualifier qualifier = null;
      Function0 parameters = null;
      return (RecoverPresenter)scope.get(Reflection.getOrCreateKotlinClass(RecoverPresenter.class), qualifier, parameters);
    }
    
    @Override
    public Object invoke() {
      return this.create();
    }
  }

  
}
