package com.lorrerel.view.main.withdrawal;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.utils.StringCurrencyKt;
import com.lorrerel.utils.extensions.DimensionUtils;

import java.math.BigDecimal;

import kotlin.Unit;

/**
 * The withdrawal dialog's presenter, one per press of the menu item: shows the current account's amount
 * available for withdrawal, refuses an empty or zero amount and one above it with the dialog's message,
 * and sends the others as the account operation request of the account and its asset, the basis as its comment.
 */
public final class WithdrawalPresenter extends BaseMvpPresenterImpl<BaseMvpView> {
    private final Context context;

    public WithdrawalPresenter(Context context) {
        this.context = context;
    }

    public void showDialog() {
        DialogManager.INSTANCE.createWithdrawal(dialog -> {
            dialog.setAvailable(it -> context.getString(R.string.account_field_withdrawal_available) + ": "
                    + available(AppSession.AccountSession.getInstance().activeAccount().getAssetGroup()));
            dialog.setOnOk(this::withdraw);
            return Unit.INSTANCE;
        });
    }

    /** Sends the withdrawal of the typed amount; null when it went, else the dialog's message. */
    public String withdraw(String amount, String basis) {
        Account account = AppSession.AccountSession.getInstance().activeAccount();
        AssetAccountGroup group = account.getAssetGroup();
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        if (value.signum() <= 0) {
            return context.getString(R.string.withdrawal_amount_empty);
        }
        if (group == null || value.doubleValue() > group.getWithdrawalAvailable()) {
            return context.getString(R.string.withdrawal_amount_above_available, available(group));
        }
        ServerApi.Companion.getRequestManager().sendAccountOperationRequestMessage(account.getAccountId(), group.getAssetID(), value, basis,
                account.isMultiAsset());
        return null;
    }

    /** As the account panel's row shows it. */
    private static String available(AssetAccountGroup group) {
        if (group == null) {
            return "0";
        }
        PFixAssetTypeMessage assetType = group.getAssetType();
        return StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(group.getWithdrawalAvailable(),
                assetType != null ? assetType.getPrecision() : 0), group);
    }
}
