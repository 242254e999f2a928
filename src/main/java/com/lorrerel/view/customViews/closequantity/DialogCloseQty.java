/*
 * Shows a confirmation dialog for closing a trading position, either in full or, when partial
 * close is enabled, with an editable quantity that is checked as the user types. Callers configure
 * the instance through the init function and the with… methods, then call showDialog. showDialog
 * resolves the context, position and symbol data, computes the starting amount and builds the
 * views. Each edit parses the text into rightCalculatedAmount and checks it against the risk
 * plan's minimum, maximum and step. It then either shows an error and disables OK, or rebuilds the
 * title with the new amount. Pressing OK passes the amount, converted back to lots where needed,
 * to the end-text callback and then cancels the dialog, so the cancel callback runs after it too.
 */
package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.sound.SoundManager;
import com.lorrerel.profinanceapi.events2.ESoundEvent;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TradePosition;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.utils.ProductTypeFormatter;
import com.lorrerel.utils.extensions.EditTextUtils;
import com.lorrerel.utils.extensions.StringExtensionsKt;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.customViews.NumberInputText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Holds state shared by showDialog, the text watcher and the button listeners; symbolInfo and
 * dialog stay null until showDialog gets past its early returns.
 */
public final class DialogCloseQty implements IDialog {
    private Dialog dialog;
    private Context context;

    private SymbolInfo symbolInfo;

    private boolean isPartialClose;
    private TradePosition position;

    private boolean quantityInLots;

    /**
     * Amount shown in the title and returned on OK. showDialog sets it from the position, then
     * checkInputText overwrites it with each non-empty parsed input, even when that input then
     * fails validation. Empty input leaves the last value in place.
     */
    private BigDecimal rightCalculatedAmount;

    /**
     * Receives the result of getResultInputString when OK is pressed; the no-op default lets the
     * OK listener call it without a null check.
     */
    private Function1<? super String, Unit> onEndTextChange = text -> Unit.INSTANCE;


    /**
     * Runs from the dialog's cancel listener, which fires for the Cancel and OK buttons, outside
     * touches, the back key and closeDialog; defaults to a no-op.
     */
    private Function0<Unit> onCancel = () -> Unit.INSTANCE;

    {
        // Captured once from the session when the instance is created; the starting amount and
        // validateVolume use this copy, while generateConfirmation and getResultInputString read
        // the session again at call time.
        quantityInLots = AppSession.instance.isQtyInLots();
    }


    /**
     * Runs the init function against the new instance, so the caller can apply the with…
     * configuration inside it before showDialog is called.
     */
    public DialogCloseQty(Function1<? super DialogCloseQty, Unit> init) {
        init.invoke(this);
    }

    private DialogCloseQty() {
    }

    /**
     * These static helpers take the instance explicitly and forward to private members or fields;
     * the text watcher and the listeners built in showDialog reach the dialog's state through
     * them.
     */
    static String checkInputTextOf(DialogCloseQty $this, String endTextInput) {
        return $this.checkInputText(endTextInput);
    }

    static String resultInputStringOf(DialogCloseQty $this) {
        return $this.getResultInputString();
    }

    static Function1 getOnEndTextChange(DialogCloseQty $this) {
        return $this.onEndTextChange;
    }

    static Function0 getOnCancel(DialogCloseQty $this) {
        return $this.onCancel;
    }

    static Dialog getDialog(DialogCloseQty $this) {
        return $this.dialog;
    }

    static void hideErrorOf(DialogCloseQty $this) {
        $this.hideError();
    }

    static void showErrorOf(DialogCloseQty $this) {
        $this.showError();
    }

    static String titleWithAddedTextOf(DialogCloseQty $this) {
        return $this.titleWithAddedText();
    }


    /**
     * Stores the flag that the function returns. When it is true, showDialog shows and watches the
     * quantity field. Otherwise the field is hidden and OK confirms the starting amount unchanged.
     */
    public final DialogCloseQty withPartialClose(Function1<? super IDialog, Boolean> init) {
        isPartialClose = init.invoke(this);
        return this;
    }

    /**
     * Stores the position to close; a null result makes showDialog return without building a
     * dialog.
     */
    public final DialogCloseQty withPosition(Function1<? super IDialog, TradePosition> init) {
        position = init.invoke(this);
        return this;
    }

    /**
     * Replaces the OK callback; it receives the converted string from getResultInputString, not
     * the raw field text.
     */
    public final DialogCloseQty withEndTextChangeListener(Function1<? super String, Unit> init) {
        onEndTextChange = init;
        return this;
    }

    /**
     * Only onTextChanged does real work; it runs checkInputText, which also stores the parsed
     * value, so a valid edit shows up in the title straight away.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            Intrinsics.checkParameterIsNotNull(s, "s");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkParameterIsNotNull(s, "s");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            // Null means the text passed every check; any other value is the message to display.
            String error = checkInputTextOf(DialogCloseQty.this, s.toString());
            if (error != null) {
                TextView txtError;
                Dialog dialog = DialogCloseQty.getDialog(DialogCloseQty.this);
                if (dialog != null && (txtError = (TextView) dialog.findViewById(ViewIds.Id.txtError)) != null) {
                    txtError.setText(error);
                }
                showErrorOf(DialogCloseQty.this);
            } else {
                // The title is rebuilt from rightCalculatedAmount, which checkInputText has just
                // set to the typed value.
                hideErrorOf(DialogCloseQty.this);
                TextView txtTitle;
                Dialog dialog = DialogCloseQty.getDialog(DialogCloseQty.this);
                if (dialog != null && (txtTitle = (TextView) dialog.findViewById(ViewIds.Id.txtTitle)) != null) {
                    txtTitle.setText(titleWithAddedTextOf(DialogCloseQty.this));
                }
            }
        }
    };


    /**
     * Cancelling, rather than dismissing, also triggers the cancel listener, so onCancel runs;
     * before showDialog has built a dialog nothing happens.
     */
    @Override
    public void closeDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }

    /**
     * Returns silently if the context has been collected, no position was set, or the position has
     * no symbol info; in each case no new dialog is built.
     */
    @Override
    public void showDialog(final WeakReference<Context> weakContext) {
        Intrinsics.checkParameterIsNotNull(weakContext, "weakContext");
        Context context = (Context) weakContext.get();
        if (context == null) {
            return;
        }
        this.context = context;
        if (position == null) {
            return;
        }
        if (position == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPosition");
        }
        SymbolInfo symbolInfo = position.getSymbolInfo();
        if (symbolInfo == null) {
            return;

        }
        this.symbolInfo = symbolInfo;
        // Starting amount in the unit the user works in. In lots it is the position amount
        // unchanged; otherwise it is scaled, e.g. an amount of 2 with a lot size coefficient of
        // 100 gives 200.
        if (this.quantityInLots) {
            if (position == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPosition");
            }
            rightCalculatedAmount = position.getAmount();
        } else {
            if (position == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPosition");
            }
            BigDecimal amount = position.getAmount();
            if (symbolInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
            }
            rightCalculatedAmount = amount.multiply(symbolInfo.getLotSizeCoefficient());
            Intrinsics.checkExpressionValueIsNotNull(rightCalculatedAmount, "mPosition.amount.multipl…lInfo.lotSizeCoefficient)");
        }

        Context dialogContext = this.context;
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        Dialog newDialog = new Dialog(dialogContext, R.style.AlertDialogStyle);
        Dialog dialog = newDialog;
        // Outside touches and the back key cancel the dialog, so they run onCancel just as the
        // Cancel button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_close_qty);
        NumberInputText edText = (NumberInputText) dialog.findViewById(ViewIds.Id.edText);
        Intrinsics.checkExpressionValueIsNotNull(edText, "this.edText");
        // Only a partial close shows the quantity field; a full close keeps the starting amount.
        edText.setVisibility(this.isPartialClose ? View.VISIBLE : View.GONE);
        // The field is filled before the watcher is attached, so the starting text is neither
        // validated nor parsed into rightCalculatedAmount. getEditText supplies the position
        // amount times the lot size coefficient.
        if (this.isPartialClose) {
            ((NumberInputText) dialog.findViewById(ViewIds.Id.edText)).setText(getEditText());
            NumberInputText watchedText = (NumberInputText) dialog.findViewById(ViewIds.Id.edText);
            if (watchedText != null) {
                watchedText.addTextChangedListener((TextWatcher) this.textWatcher);
            }
            NumberInputText cursorText = (NumberInputText) dialog.findViewById(ViewIds.Id.edText);
            Intrinsics.checkExpressionValueIsNotNull(cursorText, "this.edText");
            // Placing the cursor after the prefilled text lets typing and deleting work from its
            // end.
            EditTextUtils.setCursorToEnd((EditText) cursorText);
        }
        TextView txtTitle = (TextView) dialog.findViewById(ViewIds.Id.txtTitle);
        if (txtTitle != null) {
            txtTitle.setText(titleWithAddedText());
        }
        Button btnOk = (Button) dialog.findViewById(ViewIds.Id.btnOk);
        if (btnOk != null) {
            // OK calls the callback before cancelling, so onEndTextChange always runs before
            // onCancel. While an error is shown, showError has made OK non-clickable.
            btnOk.setOnClickListener(view -> {
                getOnEndTextChange(this).invoke(resultInputStringOf(this));
                dialog.cancel();
            });
        }
        Button btnCancel = (Button) dialog.findViewById(ViewIds.Id.btnCancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(view -> dialog.cancel());
        }

        // Every cancel path ends here, including the one started by OK.
        dialog.setOnCancelListener((DialogInterface.OnCancelListener) (new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                DialogCloseQty.getOnCancel(DialogCloseQty.this).invoke();
            }
        }));

        // Stored before showing because the watcher, showError and hideError look up views through
        // this field.
        this.dialog = dialog;
        SoundManager.INSTANCE.playSound(ESoundEvent.CONFIRMATION_ALERT);
        Dialog shownDialog = this.dialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    /**
     * False until showDialog has built a dialog.
     */
    @Override
    public boolean isShowing() {
        Dialog currentDialog = this.dialog;
        return currentDialog != null ? currentDialog.isShowing() : false;
    }


    /**
     * Empty text yields the empty-amount message and leaves rightCalculatedAmount untouched.
     * Otherwise the text is parsed, stored and validated in one step, so the stored amount changes
     * even if validation then fails.
     */
    private final String checkInputText(String inputText) {
        String error;
        if (inputText.length() > 0) {
            error = validateVolume((rightCalculatedAmount = StringExtensionsKt.getBigDecimal(inputText)));
        } else {
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            error = context.getString(R.string.partial_closing_amount_is_empty);
        }

        return error;
    }

    /**
     * Returns null when the quantity is acceptable, or when the symbol has no risk plan or no
     * minimum quantity. Otherwise it returns a localized message, and the first failing check wins
     * in the order minimum, maximum, step.
     */
    private final String validateVolume(BigDecimal quantity) {
        BigDecimal lotSize = symbolInfo.getLotSizeBD();
        // Trailing zeros are stripped, e.g. 0.0100 becomes 0.01, which shortens the step as it
        // appears in the not-a-multiple message.
        BigDecimal minChange = symbolInfo.getMinChange().stripTrailingZeros();
        RiskPlanEntry minRiskPlan = symbolInfo.getRiskPlan();
        if (minRiskPlan == null) {
            return null;
        }
        BigDecimal min = minRiskPlan.getMinQuantity(symbolInfo);
        if (min == null) {
            return null;
        }

        // The minimum is never below one step, e.g. a plan minimum of 0.001 with a step of 0.01
        // becomes 0.01.
        if (min.compareTo(symbolInfo.getMinChange()) < 0) {
            min = symbolInfo.getMinChange();
        }

        RiskPlanEntry maxRiskPlan = symbolInfo.getRiskPlan();
        BigDecimal max;
        if (maxRiskPlan != null) {
            max = maxRiskPlan.getMaxQuantity(symbolInfo);
        } else {
            max = null;
        }

        // Without a usable maximum (missing, above the position amount or -1) the position amount is the limit
        if (max == null || max.compareTo(position.getAmount()) > 0 || Intrinsics.areEqual(max, BigDecimal.ONE.negate())) {
            max = position.getAmount();
        }


        // When quantities are entered in units rather than lots, the step and limits are scaled by
        // the lot size to match. For example, with a lot size of 100, a position of 5 caps max at
        // 500 and a step of 0.01 becomes 1.
        if (!this.quantityInLots) {
            minChange = minChange.multiply(lotSize);
            if (min == null) {
                return null;
            }

            min = min.multiply(lotSize);
            if (min == null) {
                return null;
            }

            max = max.multiply(lotSize);
            Intrinsics.checkExpressionValueIsNotNull(max, "maxLot.multiply(lotSize)");
        }


        String format;
        Object[] formatArgs;
        String msg;
        // Below the minimum: the message shows the minimum in the same unit as the input.
        if (quantity.compareTo(min) < 0) {
            StringCompanionObject lessCompanion = StringCompanionObject.INSTANCE;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            format = context.getString(R.string.alert_value_is_less);
            Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.string.alert_value_is_less)");
            formatArgs = new Object[]{String.valueOf(min)};
            msg = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(msg, "java.lang.String.format(format, *args)");
            return msg;
        } else if (quantity.compareTo(max) > 0 && max.compareTo(BigDecimal.ZERO) > 0) {
            StringCompanionObject greaterCompanion = StringCompanionObject.INSTANCE;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            format = context.getString(R.string.alert_value_is_greater);
            Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.string.alert_value_is_greater)");
            formatArgs = new Object[]{max.toString()};
            msg = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(msg, "java.lang.String.format(format, *args)");
            return msg;
        } else {
            String multipleError;
            // The quantity must be a whole number of steps: with a step of 1, 150 passes and 150.5
            // leaves a remainder of 0.5 and fails. The step must be non-zero, since
            // BigDecimal.divideAndRemainder throws ArithmeticException for a zero divisor.
            if (quantity.divideAndRemainder(minChange)[1].compareTo(BigDecimal.ZERO) == 0) {
                multipleError = null;
            } else {
                StringCompanionObject multipleCompanion = StringCompanionObject.INSTANCE;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                }
                String multipleFormat = context.getString(R.string.value_is_not_multiple_to_min_change);
                Intrinsics.checkExpressionValueIsNotNull(multipleFormat, "context.getString(R.stri…t_multiple_to_min_change)");
                formatArgs = new Object[]{minChange.toString()};
                multipleError = String.format(multipleFormat, Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkExpressionValueIsNotNull(multipleError, "java.lang.String.format(format, *args)");
            }

            return multipleError;
        }
    }

    /**
     * Builds the title from the close label, then the formatted rightCalculatedAmount, then the
     * lot word when the session counts in lots. The formatted product type and the symbol code
     * follow. The product name in parentheses comes next when present, then the long or short
     * confirmation text and a question mark.
     */
    private final String generateConfirmation(TradePosition position, SymbolInfo symbolInfo) {
        String confirmationAcesses;
        String confirmationExpression;
        if (position.isLong()) {
            if (this.context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            confirmationAcesses = this.context.getString(R.string.pl_long_confirmation);
            confirmationExpression = "context.getString(R.string.pl_long_confirmation)";
        } else {
            if (this.context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            confirmationAcesses = this.context.getString(R.string.pl_short_confirmation);
            confirmationExpression = "context.getString(R.string.pl_short_confirmation)";
        }

        Intrinsics.checkExpressionValueIsNotNull(confirmationAcesses, confirmationExpression);
        String onlyLotText;
        // Reads the session setting at call time rather than the quantityInLots copy taken at
        // construction.
        if (AppSession.instance.isQtyInLots()) {
            StringBuilder lotBuilder = new StringBuilder();
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            onlyLotText = lotBuilder.append(context.getString(R.string.confirmation_lot)).append(" ").toString();
        } else {
            onlyLotText = "";
        }

        String productType;
        if (symbolInfo.isProductEmpty()) {
            productType = "";
        } else {
            productType = "(" + symbolInfo.getProductType().getName() + ") ";
        }

        StringBuilder titleBuilder = new StringBuilder();
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        CharSequence title = titleBuilder.append(context.getString(R.string.pl_close)).append(' ').append(NumberFormatter.formatForAccount(rightCalculatedAmount, symbolInfo)).append(' ').append(onlyLotText).append(ProductTypeFormatter.INSTANCE.formatType(symbolInfo.getProductType().getType())).append(' ').append(symbolInfo.getSymbolCode()).append(' ').append(productType).append(confirmationAcesses).append('?');
        return title.toString();
    }

    /**
     * Used for the first title and after each valid edit; both read rightCalculatedAmount, so the
     * title follows the latest parsed input.
     */
    private final String titleWithAddedText() {
        TradePosition tradePosition = position;
        if (tradePosition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPosition");
        }
        SymbolInfo symbolInfo = this.symbolInfo;
        if (symbolInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        return generateConfirmation(tradePosition, symbolInfo);
    }

    /**
     * Text prefilled into the quantity field: the position amount times the lot size coefficient,
     * formatted with the symbol's account formatting.
     */
    private final String getEditText() {
        TradePosition tradePosition = position;
        if (tradePosition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPosition");
        }
        BigDecimal amount = tradePosition.getAmount();
        SymbolInfo symbolInfo = this.symbolInfo;
        if (symbolInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        BigDecimal amountScaled = amount.multiply(symbolInfo.getLotSizeCoefficient());
        symbolInfo = this.symbolInfo;
        if (symbolInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSymbolInfo");
        }
        String formatted = NumberFormatter.formatForAccount(amountScaled, symbolInfo);
        Intrinsics.checkExpressionValueIsNotNull(formatted, "FormatUtil.formatQuantit…oefficient), mSymbolInfo)");
        return formatted;
    }

    /**
     * Shows the error line, stops OK from reacting to clicks and greys its text with the disabled
     * theme colour; hideError reverses all three, so the two must stay in step.
     */
    private final void showError() {
        TextView txtError;
        Button btnOk;
        Dialog currentDialog = dialog;
        if (currentDialog != null && (txtError = (TextView) currentDialog.findViewById(ViewIds.Id.txtError)) != null) {
            ViewKt.setVisible((View) txtError, true);
        }

        currentDialog = dialog;
        if (currentDialog != null && (btnOk = (Button) currentDialog.findViewById(ViewIds.Id.btnOk)) != null) {
            btnOk.setClickable(false);
        }

        currentDialog = dialog;
        if (currentDialog != null && (btnOk = (Button) currentDialog.findViewById(ViewIds.Id.btnOk)) != null) {
            Context themeContext = context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            btnOk.setTextColor(ThemeUtils.getThemeColor(themeContext, R.attr.color_dialog_alert_disabled_button_dark_text, null, false, 6, null));
        }


    }

    /**
     * View.GONE (8) hides the error line and also frees its layout space; OK becomes clickable
     * again with the normal button text colour.
     */
    private final void hideError() {
        TextView txtError;
        Button btnOk;
        Dialog currentDialog = dialog;
        if (currentDialog != null && (txtError = (TextView) currentDialog.findViewById(ViewIds.Id.txtError)) != null) {
            txtError.setVisibility(8);
        }

        currentDialog = dialog;
        if (currentDialog != null && (btnOk = (Button) currentDialog.findViewById(ViewIds.Id.btnOk)) != null) {
            btnOk.setClickable(true);
        }

        currentDialog = dialog;
        if (currentDialog != null && (btnOk = (Button) currentDialog.findViewById(ViewIds.Id.btnOk)) != null) {
            Context themeContext = context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            btnOk.setTextColor(ThemeUtils.getThemeColor(themeContext, R.attr.color_dialog_alert_button_text, null, false, 6, null));
        }


    }

    /**
     * Converts the stored amount into the value the callback receives. When the session counts in
     * units and the symbol is lot based, it divides by the lot size, e.g. 200 with a lot size of
     * 100 gives "2". Otherwise the amount is returned unchanged.
     */
    private final String getResultInputString() {
        BigDecimal amount = rightCalculatedAmount;
        if (amount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRightCalculatedAmount");
        }
        BigDecimal result;
        if (!AppSession.instance.isQtyInLots() && symbolInfo.isLotBased()) {
            amount = rightCalculatedAmount;
            if (amount == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRightCalculatedAmount");
            }

            BigDecimal lotSize = symbolInfo.getLotSizeBD();
            // The quotient must be exact, because BigDecimal.divide without a MathContext throws
            // ArithmeticException otherwise, e.g. 1 divided by 3.
            result = amount.divide(lotSize);
            Intrinsics.checkExpressionValueIsNotNull(result, "mRightCalculatedAmount.d…de(mSymbolInfo.lotSizeBD)");
        } else {
            result = amount;
        }

        return result.toString();
    }
}
