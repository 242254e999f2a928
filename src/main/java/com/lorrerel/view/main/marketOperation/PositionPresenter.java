/*
 * Drives the modify-position form. initPositionModify looks up the symbol, wraps the Position in a
 * PositionOperation and switches to modify mode. The four closing-price field objects read and
 * write through getMarketOpr() and call refresh after each change, which invokes the view's update
 * listener so the form redraws from the operation. Until isInitialized is true, the fields show
 * empty text and stay unchecked and hidden. modifyPosition sends a new Position built from the
 * edited one to the trading service, after a confirmation dialog when the session asks for one.
 */
package com.lorrerel.view.main.marketOperation;

import android.content.Context;
import android.text.InputFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.session.AppSession.AccountSession;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.PositionTextKt;
import com.lorrerel.utils.filters.InputFilterNumber;
import com.lorrerel.view.customViews.closequantity.DialogConfirmation;
import com.lorrerel.view.customViews.closequantity.IDialog;

import java.util.Arrays;

public final class PositionPresenter extends MarketOperationPresenter {
    /**
     * Used to resolve string resources and to build DynamicMarketObjects.
     */
    private final Context context;

    /**
     * Invoked by refresh after every field change.
     */
    private Function0<Unit> onUpdateListener;
    private Function0<Unit> onCloseListener;
    /**
     * The field objects are built on the first getter call and then reused; their lambdas call
     * getMarketOpr() on each use, so they follow whichever operation is current.
     */
    private DynamicObject.InputPlusProfitObject stopLossObject;
    private DynamicObject.InputPlusProfitObject takeProfitObject;
    private DynamicObject.InputPlusProfitObject stopLossLimitObject;
    private DynamicObject.InputPlusProfitObject trailingStopObject;

    public PositionPresenter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Checks run in a fixed order and the first non-null message wins: general modify error, then
     * stop loss, then take profit; null means the modification may be sent.
     */
    public final String getValidationModifyPositionError() {

        String modifyError = getMarketOpr().getValidationModifyError();
        if (modifyError != null) {
            return modifyError;
        }

        String stopLossError = getMarketOpr().getValidationStopLoss();
        // The stop-loss error is ignored when isActivated reports the cached stop-loss order as an
        // autotrade order.
        if (stopLossError != null && !getMarketOpr().isActivated()) {
                return stopLossError;

        }

        String takeProfitError = getMarketOpr().getValidationTakeProfit();
        if (takeProfitError != null) {
            return takeProfitError;
        }

        return null;
    }

    public final boolean initPositionModify(Position position, int panelID) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        // If the symbol is not in the cache, the method returns false and changes no state.
        SymbolInfo symbolInfo = (SymbolInfo) ServerApi.getInstance().getDataCache().getSymbols().get(position.getSymbolID());
        if (symbolInfo != null) {
            setSymbolInfo(symbolInfo);
            // Each successful call builds a new DynamicMarketObjects and operation, discarding any
            // earlier unsaved edits.
            setDynamicMarketObjects(new DynamicMarketObjects(this.context));
            setMarketOpr((MarketOpr) new PositionOperation(position, false));
            if (getMarketOpr().isTrOffsetPrice()) {
                position.setSlTrailingOffset(position.getSLTrailingOffset());
            }
            getMarketOpr().setPanelID(panelID);
            setCreateMode(false);
            setModifyMode(true);
            return true;
        }
        return false;
    }

    private void showConfirmation(final Position position) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.context.getString(R.string.pe_confirm_modify_position));
        Object[] objArr = {position.getPositionID()};
        // The title is the confirmation string resource formatted with the position ID; the
        // message text comes from PositionTextKt.
        final String format = String.format(sb.toString(), Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        final String formatModifyConfirmation = PositionTextKt.getGenerateTradingConfirmation(position);
        // The builder callback sets the title, message and OK action; only OK sends the
        // modification.
        DialogManager.INSTANCE.createConfirmation(new Function1<DialogConfirmation, Unit>() {
            public Unit invoke(DialogConfirmation confirmationDialog) {
                Intrinsics.checkParameterIsNotNull(confirmationDialog, "$receiver");

                confirmationDialog.setTitle(new Function1<IDialog, String>() {
                    public String invoke(IDialog iDialog) {
                        Intrinsics.checkParameterIsNotNull(iDialog, "$receiver");

                        return format;
                    }
                });
                confirmationDialog.setMessage(new Function1<IDialog, String>() {
                    public String invoke(IDialog iDialog) {
                        Intrinsics.checkParameterIsNotNull(iDialog, "$receiver");

                        return formatModifyConfirmation;
                    }
                });
                confirmationDialog.setOnOk((Function0<Unit>) new Function0<Unit>() {
                    public Unit invoke() {
                        modifyPosition(position);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
           }

        );
    }

    private void modifyPosition(Position position) {
        // onComplete, if set, runs as soon as the request call returns.
        ServerApi.getInstance().getTradingService().modifyPosition(position);

        Function0<Unit> onComplete = getOnComplete();
        if (onComplete != null) {
            onComplete.invoke();
        }
    }

    public final void modifyPosition() {
        // Any operation that is not a Position is ignored silently.
        MarketOperation marketOperation = getMarketOperation();
        if (!(marketOperation instanceof Position)) {
            marketOperation = null;
        }
        Position position = (Position) marketOperation;
        if (position != null) {
            // The request and the confirmation use a new Position constructed from the edited one,
            // not the edited instance itself.
            Position positionCopy = new Position(position);
            // The session setting decides whether the user confirms first or the request goes
            // straight out.
            if (AppSession.INSTANCE.getConfirmPositionModify()) {
                showConfirmation(positionCopy);
            } else {
                modifyPosition(positionCopy);
            }
        }
    }

    public final void setOnUpdateListener(Function0<Unit> listener) {
        this.onUpdateListener = listener;
    }

    public final void setOnCloseListener(Function0<Unit> listener) {
        this.onCloseListener = listener;
    }

    /** The form shows the position's values again. */
    public final void refresh() {
        if (onUpdateListener != null) {
            onUpdateListener.invoke();
        }
    }

    /**
     * A closing price field of the position form, switched on while the position has that price; a
     * tap on its title switches it on at the price it shows (the last or a calculated one) or off.
     */
    private DynamicObject.InputPlusProfitObject closingPriceObject(int title, int viewId, Function0<String> text, Function0<Boolean> checked,
                                                                  Function0<Boolean> shown, Function1<String, Unit> onChange, Function1<Boolean, Unit> onCheck) {
        // The input filter uses the symbol's price precision, or 2 decimals when no symbol is set,
        // with a range of 0 to Double.MAX_VALUE.
        DynamicObject.InputPlusProfitObject object = new DynamicObject.InputPlusProfitObject(() -> context.getString(title), viewId,
                () -> isInitialized() ? text.invoke() : "", () -> null, null, () -> isInitialized() && checked.invoke(), 0,
                () -> new InputFilter[]{new InputFilterNumber(true, false, 0.0, Double.MAX_VALUE, getSymbolInfo() != null ? getSymbolInfo().getPricePrecision() : 2)},
                () -> isInitialized() && shown.invoke(), false);
        // Typed values are written only after initialization, and the form is then refreshed.
        object.setOnValueChanged(value -> {
            if (isInitialized()) {
                onChange.invoke(value);
                refresh();
            }
            return Unit.INSTANCE;
        });
        object.setOnCheckedChange(on -> {
            if (isInitialized()) {
                // Switching on writes the currently shown text back as the price. Example: a stop
                // loss cleared earlier saved its price as the last value, so turning it on writes
                // that price again. Switching off calls onCheck(false).
                if (on) onChange.invoke(text.invoke()); else onCheck.invoke(false);
                refresh();
            }
            return Unit.INSTANCE;
        });
        return object;
    }

    public final DynamicObject.InputPlusProfitObject getStopLossObject() {
        if (stopLossObject == null) {
            stopLossObject = closingPriceObject(R.string.oe_stop_loss_price, R.id.id_market_operation_stop_loss_price,
                    () -> getMarketOpr().getStopLossPrice(), () -> getMarketOpr().isStopLoss(), () -> getMarketOpr().isVisibleStopLoss(),
                    value -> { getMarketOpr().setStopLossPrice(value); return Unit.INSTANCE; },
                    on -> { getMarketOpr().setStopLoss(on); return Unit.INSTANCE; });
        }
        return stopLossObject;
    }

    public final DynamicObject.InputPlusProfitObject getTakeProfitObject() {
        if (takeProfitObject == null) {
            takeProfitObject = closingPriceObject(R.string.oe_take_profit_price, R.id.id_market_operation_take_profit_price,
                    () -> getMarketOpr().getTakeProfitPrice(), () -> getMarketOpr().isTakeProfit(), () -> getMarketOpr().isVisibleTakeProfit(),
                    value -> { getMarketOpr().setTakeProfitPrice(value); return Unit.INSTANCE; },
                    on -> { getMarketOpr().setTakeProfit(on); return Unit.INSTANCE; });
        }
        return takeProfitObject;
    }

    public final DynamicObject.InputPlusProfitObject getStopLossLimitObject() {
        if (stopLossLimitObject == null) {
            stopLossLimitObject = closingPriceObject(R.string.oe_stop_loss_limit_price, R.id.id_market_operation_stop_loss_limit_price,
                    () -> getMarketOpr().getStopLossLimitPrice(), () -> getMarketOpr().isStopLossLimit(), () -> getMarketOpr().isVisibleStopLossLimit(),
                    value -> { getMarketOpr().setStopLossLimitPrice(value); return Unit.INSTANCE; },
                    on -> { getMarketOpr().setStopLoss(on); return Unit.INSTANCE; });
        }
        return stopLossLimitObject;
    }

    public final DynamicObject.InputPlusProfitObject getTrailingStopObject() {
        if (trailingStopObject == null) {
            trailingStopObject = closingPriceObject(R.string.oe_tr_sl_offset, R.id.id_market_operation_tr_stop_loss_price,
                    () -> getMarketOpr().getTrOffsetPrice(), () -> getMarketOpr().isTrOffsetPrice(), () -> getMarketOpr().isVisibleTrOffset(),
                    value -> { getMarketOpr().setTrOffsetPrice(value); return Unit.INSTANCE; },
                    on -> { getMarketOpr().setTrOffsetPrice(on); return Unit.INSTANCE; });
        }
        return trailingStopObject;
    }
}
