/*
 * Sets the visibility, errors and labels of the close, modify, exercise and chart buttons on a
 * position row. Each action may appear as a swipe button, a plain button or both. updateVisibility
 * picks which buttons show from resource flags, the position's kind and its symbol's trading
 * rules. setButtonActions then applies trading-rule errors looked up from the server repositories,
 * and updateExerciseText switches the exercise label between exercise and cancel. Both of those
 * skip the exercise buttons unless one is visible, so updateVisibility must run first. Every
 * lookup tolerates a button id that is absent from the layout.
 */
package com.lorrerel.utils.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewKt;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.enums.InstrumentState;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TradePosition;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.utils.PFSHelper;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.utils.extensions.TradingRulesKt;
import com.lorrerel.view.customViews.CustomAlertButton;

import java.util.ArrayList;

/**
 * Holds no state; each call works only on the row view and position it is given.
 */
public class PositionButtons
{
  /**
   * Sets the visibility of each button present in the view on every call, so a recycled row view
   * keeps nothing from the position it showed before.
   */
  public final void updateVisibility(View view, TradePosition position)
  {
    boolean showModify;
    // A sub-position gets modify only when the resource flag allows it and its symbol permits both
    // intraday and delivery trading modes; a missing symbol hides it. Any other position follows
    // the flag alone.
    if (position.isSubPosition())
    {
      Context context = view.getContext();
      if (context.getResources().getBoolean(R.bool.show_position_modify_button))
      {
        SymbolInfo intradaySymbol = position.getSymbolInfo();
        if (intradaySymbol != null && TradingRulesKt.isAllowIntradayTradingMode(intradaySymbol))
        {
          SymbolInfo deliverySymbol = position.getSymbolInfo();
          if (deliverySymbol != null && TradingRulesKt.isAllowDeliveryTradingMode(deliverySymbol)) {
            showModify = true;
          } else {
            showModify = false;
          }
        }
        else
        {
          showModify = false;
        }
      }
      else
      {
        showModify = false;
      }
    }
    else
    {
      Context context = view.getContext();
      showModify = context.getResources().getBoolean(R.bool.show_position_modify_button);
    }
    CustomAlertButton chartButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeChart);
    // Stays null when the symbol or its instrument is missing, which makes the American check
    // below false and hides exercise.
    InstrumentState instrumentState = null;
    if (chartButton != null) {
      // The chart button is shown only for super positions, and only on a phone.
      ViewKt.setVisible(chartButton, CommonKt.isPhone$default(null, 1, null) && position.isSuperPosition());
    }
    CustomAlertButton swipeModifyButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeModify);
    if (swipeModifyButton != null) {
      ViewKt.setVisible(swipeModifyButton, showModify);
    }
    CustomAlertButton modifyButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnModify);
    if (modifyButton != null) {
      ViewKt.setVisible(modifyButton, showModify);
    }
    // Close buttons follow the resource flag alone, whatever kind of position this is.
    CustomAlertButton swipeCloseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeClose);
    if (swipeCloseButton != null)
    {
      Context context = view.getContext();
      ViewKt.setVisible(swipeCloseButton, context.getResources().getBoolean(R.bool.show_position_close_button));
    }
    CustomAlertButton closeButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnClose);
    if (closeButton != null)
    {
      Context context = view.getContext();
      ViewKt.setVisible(closeButton, context.getResources().getBoolean(R.bool.show_position_close_button));
    }
    SymbolInfo symbolInfo = position.getSymbolInfo();
    boolean isOption = symbolInfo != null && symbolInfo.isOption();
    SymbolInfo instrumentSymbol = position.getSymbolInfo();
    if (instrumentSymbol != null)
    {
      Instrument instrument = instrumentSymbol.getInstrument();
      if (instrument != null) {
        instrumentState = instrument.getState();
      }
    }
    // Exercise is only offered for American-style options
    boolean isAmericanOption = isOption & instrumentState == InstrumentState.AMERICAN;
    // Both exercise buttons show only for a super position on an American option. Every other case
    // hides them explicitly, so a reused row never keeps them visible.
    if (position.isSuperPosition() & isAmericanOption)
    {
      CustomAlertButton swipeExerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
      if (swipeExerciseButton != null) {
        ViewKt.setVisible(swipeExerciseButton, true);
      }
      CustomAlertButton exerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnExercise);
      if (exerciseButton != null) {
        ViewKt.setVisible(exerciseButton, true);
      }
    }
    else
    {
      CustomAlertButton swipeExerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
      if (swipeExerciseButton != null) {
        ViewKt.setVisible(swipeExerciseButton, false);
      }
      CustomAlertButton exerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnExercise);
      if (exerciseButton != null) {
        ViewKt.setVisible(exerciseButton, false);
      }
    }
  }

  /**
   * Applies the trading-rule errors for each button, with the account's exchange notice. Visibility is
   * not changed here.
   */
  public final void setButtonActions(View view, TradePosition position)
  {
    // The symbol comes from the shared symbol repository by id, not from position.getSymbolInfo().
    // If it or the account is missing, the method returns here and every button keeps the errors
    // it already had.
    SymbolInfo symbolInfo = (SymbolInfo)ServerApi.INSTANCE.getRepositoryManager().getSymbolRepository().getSymbolMap().get(position.getSymbolID());
    if (symbolInfo == null) {
      return;
    }
    Account account = ServerApi.INSTANCE.getRepositoryManager().getAccountRepository().getAccount(position.getAccountId());
    if (account == null) {
      return;
    }
    // One error list is computed per action and given to both its swipe and plain button, so the
    // two variants show the same state.
    ArrayList closeErrors = PFSHelper.getPositionCloseButtonErrors$default(PFSHelper.INSTANCE, (Position) position, symbolInfo, account, false, 8, null);
    CustomAlertButton swipeCloseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeClose);
    if (swipeCloseButton != null) {
      swipeCloseButton.setErrors(closeErrors, account.getExchangeInfo());
    }
    CustomAlertButton closeButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnClose);
    if (closeButton != null) {
      closeButton.setErrors(closeErrors, account.getExchangeInfo());
    }
    ArrayList modifyErrors = PFSHelper.getPositionModifyButtonErrors$default(PFSHelper.INSTANCE, (Position) position, symbolInfo, account, false, 8, null);
    CustomAlertButton swipeModifyButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeModify);
    if (swipeModifyButton != null) {
      swipeModifyButton.setErrors(modifyErrors, account.getExchangeInfo());
    }
    CustomAlertButton modifyButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnModify);
    if (modifyButton != null) {
      modifyButton.setErrors(modifyErrors, account.getExchangeInfo());
    }
    ArrayList<String> exerciseErrors = PFSHelper.INSTANCE.getQuickTradingErrors(symbolInfo, account, true);
    // Only update the exercise buttons when at least one of them is shown
    CustomAlertButton visibleSwipeExercise = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
    // This depends on updateVisibility having run already. When both exercise buttons are hidden
    // or absent, the method ends here with the close and modify errors already applied.
    if (visibleSwipeExercise == null || visibleSwipeExercise.getVisibility() != View.VISIBLE)
    {
      CustomAlertButton visibleExercise = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnExercise);
      if (visibleExercise == null || visibleExercise.getVisibility() != View.VISIBLE) {
        return;
      }
    }
    CustomAlertButton swipeExerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
    if (swipeExerciseButton != null) {
      swipeExerciseButton.setErrors(exerciseErrors, account.getExchangeInfo());
    }
    CustomAlertButton exerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnExercise);
    if (exerciseButton != null) {
      exerciseButton.setErrors(exerciseErrors, account.getExchangeInfo());
    }
  }

  /**
   * Labels the exercise action as cancel when an exercise is pending, and as exercise for any
   * other status, null included. Example: PENDING_EXERCISE gives the cancel icon and cancel text;
   * any other value gives the exercise icon and text.
   */
  public final void updateExerciseText(View view, TradePosition position)
  {
    // Nothing to update when neither exercise button is shown
    CustomAlertButton visibleSwipeExercise = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
    if (visibleSwipeExercise == null || visibleSwipeExercise.getVisibility() != View.VISIBLE)
    {
      CustomAlertButton visibleExercise = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnExercise);
      if (visibleExercise == null || visibleExercise.getVisibility() != View.VISIBLE) {
        return;
      }
    }
    CustomAlertButton exerciseButton;
    String text;
    if (position.getOptionExerciseStatus() == OptionExerciseStatus.PENDING_EXERCISE)
    {
      // Only the swipe variant carries an icon; the plain button gets text alone.
      CustomAlertButton iconButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
      if (iconButton != null) {
        iconButton.setIconResId(R.drawable.ic_cancel_exercise);
      }
      CustomAlertButton swipeExerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
      if (swipeExerciseButton != null) {
        swipeExerciseButton.setText(view.getContext().getString(R.string.list_btn_cancel_exercise));
      }
      exerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnExercise);
      // The swipe variant has already been updated at this point, so returning skips only the
      // plain button's text.
      if (exerciseButton == null) {
        return;
      }
      text = view.getContext().getString(R.string.list_btn_cancel_exercise);
    }
    else
    {
      CustomAlertButton iconButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
      if (iconButton != null) {
        iconButton.setIconResId(R.drawable.ic_exercise);
      }
      CustomAlertButton swipeExerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnSwipeExercise);
      if (swipeExerciseButton != null) {
        swipeExerciseButton.setText(view.getContext().getString(R.string.list_btn_exercise));
      }
      exerciseButton = (CustomAlertButton)view.findViewById(com.lorrerel.R.id.btnExercise);
      if (exerciseButton == null) {
        return;
      }
      text = view.getContext().getString(R.string.list_btn_exercise);
    }
    // Shared tail of both branches, reached only when btnExercise exists.
    exerciseButton.setText(text);
  }
}
