/*
 * The calls IdeasDetailPresenter makes on its screen. They cover loading and expired states, the
 * signal's status and texts, and the order form with its account and product type selectors,
 * quantity, price, stop loss and take profit. The remaining calls drive a lifetime countdown split
 * into days, hours, minutes and seconds, and the attachment and screen files with type, icon and
 * download progress.
 */
package com.lorrerel.view.main.ideasdetails;

import android.graphics.Bitmap;

import com.lorrerel.core.models.data.Single;
import com.lorrerel.mvp.BaseMvpView;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.util.List;

/** A trading idea's details: the signal, its order form (account, product type, quantity) and its files. */
public interface IdeasDetailView extends BaseMvpView {
    /**
     * true hides the details in IdeasDetailFragment, false shows them.
     */
    void showLoading(boolean isLoading);

    void hideView();

    void showIdeaDetails();

    void showPriceSection();

    /**
     * Replaces the countdown with the expired label and hides the price section.
     */
    void showExpired();

    void showStatusActive();

    void showStatusRejected();

    /** The order's validation messages; empty when the order may be sent. */
    void showOrderDetails(List<String> messages);

    void setChartImage(Bitmap bitmap);

    void setDescription(String description);

    void setEntryPrice(String entryPrice);

    void setRiskLevel(String riskLevel);

    void setSymbolName(String symbolName);

    void setSymbolInfo(SymbolInfo symbolInfo);

    /**
     * IdeasDetailFragment ignores this; the symbol is shown through setSymbolName and
     * setSymbolInfo.
     */
    void setSymbolID(SymbolID symbolId);

    /**
     * Ignored by IdeasDetailFragment; the account name comes through setAccountSelected.
     */
    void setAccount(Account account);

    /**
     * isSelectable false leaves the name visible but disables the tap that opens account choice.
     */
    void setAccountSelected(String name, boolean isSelectable);

    void setAccountSelectorVisible(boolean isVisible);

    void setProductTypeLabel(String label, boolean isSelectable);

    void setProductTypeVisible(boolean isVisible);

    void setQuantity(String quantity);

    void setPrice(String price);

    void setStopLossLabel(String label);

    void setStopLossText(String text);

    void setStopLossProfit(String text);

    void setTakeProfitText(String text);

    void setTakeProfitProfit(String text);

    void setLifetimeLabel(String label);

    /**
     * Each countdown part carries its own visibility flag, set together with its text.
     */
    void setDays(String text, boolean isVisible);

    void setHours(String text, boolean isVisible);

    void setMinutes(String text, boolean isVisible);

    void setSeconds(String text, boolean isVisible);

    void setAttachmentVisible(boolean isVisible);

    void setAttachmentMimeType(String mimeType);

    /** No attachment type known yet (the value is null). */
    void setAttachmentMimeType(Single<String> mimeType);

    /**
     * -1 clears the icon in IdeasDetailFragment.
     */
    void setAttachmentIcon(int iconResId);

    void setAttachmentProgressVisible(boolean isVisible);

    void setScreenVisible(boolean isVisible);

    void setScreenMimeType(String mimeType);

    /**
     * -1 clears the icon, as for the attachment.
     */
    void setScreenIcon(int iconResId);

    void setScreenProgressVisible(boolean isVisible);
}
