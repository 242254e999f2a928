/*
 * Drives the detail screen for one trading signal: it looks the signal and its symbol up in the
 * server cache, shows the signal's fields with a live countdown to expiry, and builds an Order
 * from the signal that the user can place. loadTradingIdea must run first, because it fills
 * mTradingSignal, mTradingIdea and mSymbolInfo, which the display and order methods read without
 * null checks. Account, product type and quantity changes all end in the same chain: createOrder,
 * then setProfitLoss, then setOrderDetails. That chain replaces mOrder and refreshes the
 * profit/loss and validation text. subscribeEvents attaches a one-second ticker and event-bus
 * streams to mCompositeDisposable. unsubscribeEvents, a removal event or expiry clears it.
 */
package com.lorrerel.view.main.ideasdetails;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.core.content.FileProvider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.models.data.TradingIdea;
import com.lorrerel.core.models.data.TradingIdeaKt;
import com.lorrerel.core.download.FileDownloader;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.OrderManager;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.events2.QuoteEvent;
import com.lorrerel.profinanceapi.events2.SessionUpdateEvent;
import com.lorrerel.profinanceapi.events2.TradingIdeaRemoveSignalEvent;
import com.lorrerel.profinanceapi.events2.TradingIdeaRemoveSystemEvent;
import com.lorrerel.profinanceapi.events2.TradingIdeaRiskDisclosureChangeEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage;
import com.lorrerel.profinanceapi.utils.SequenceCounter;
import com.lorrerel.profinanceapi.utils.Utils;
import com.lorrerel.profinanceapi.utils.DateFormatter;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.profinanceapi.utils.LifeTime;
import com.lorrerel.profinanceapi.utils.sparse.SparseList;
import com.lorrerel.utils.ProductTypeFormatter;
import com.lorrerel.utils.StringCurrencyKt;
import com.lorrerel.utils.enums.MimeType;
import com.lorrerel.utils.enums.ProfitLossType;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.OrderMessagesKt;
import com.lorrerel.utils.extensions.OrderText;
import com.lorrerel.utils.extensions.TradingRulesKt;
import com.lorrerel.view.customViews.closequantity.DialogAlert;
import com.lorrerel.view.customViews.closequantity.DialogConfirmation;
import com.lorrerel.view.customViews.closequantity.DialogListSelect;
import com.lorrerel.view.customViews.closequantity.IDialog;
import com.lorrerel.view.main.MainRouter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Each view call re-reads getView() and skips the call when it is null, so work done after the
 * view detaches does not touch the screen.
 */
public final class IdeasDetailPresenter extends BaseMvpPresenterImpl<IdeasDetailView> {
    public static final Companion Companion = new Companion();
    /**
     * Built from mTradingSignal in loadTradingIdea. It supplies the title, description, avatar and
     * expiration date shown by updateView and updateLifeTime.
     */
    private TradingIdea mTradingIdea;
    /**
     * The cached signal this screen shows. It is the source of every field copied into mOrder and
     * of the attachment and screen URLs.
     */
    private TradingSignalMessage mTradingSignal;
    /**
     * Stays null until loadTradingIdea finds the symbol in the cache. subscribeEvents attaches
     * nothing while it is null.
     */
    private SymbolInfo mSymbolInfo;
    /**
     * Rebuilt from scratch by each createOrder call, so the order placed by sendOrder always
     * reflects the latest account, product type and quantity.
     */
    private Order mOrder;
    private final MainRouter router;
    private final Context context;

    /**
     * Only the accounts that are neither hidden nor disabled, sorted by name. The sorted order is
     * what the account picker lists and what its selected index refers to.
     */
    private final List<Account> accountList;

    /**
     * Refilled by loadProductTypes from the risk plans of the current account's asset, in
     * risk-plan order. It can be empty.
     */
    private final ArrayList<ProductType> mProductTypeList;
    /**
     * Starts at one and is set only through applyQuantity. updateQuantityText multiplies it by the
     * symbol's lot size coefficient for display.
     */
    private BigDecimal mQuantity;
    private ProductType mProductType;

    private Account mAccount;
    /**
     * Holds every subscription made by subscribeEvents. clear() disposes them but keeps the
     * container usable, so a later subscribeEvents can add to it again.
     */
    private final io.reactivex.disposables.CompositeDisposable mCompositeDisposable;

    /**
     * The fields are assigned in this order because selectDefaultAccount reads accountList, which
     * must already be sorted and filtered when it runs.
     */
    public IdeasDetailPresenter(MainRouter router, Context context) {
        super();
        this.router = router;
        this.context = context;

        // Reads all accounts once. Accounts added or hidden later are not reflected until a new
        // presenter is created.
        Iterable<Account> accounts = (Iterable<Account>) ServerApi.Companion.getRepositoryManager()
                .getAccountManager().getAccounts();
        List<Account> visibleAccounts = new ArrayList<>();

        for (Account account : accounts) {
            if (!account.isHidden()) {
                visibleAccounts.add(account);
            }
        }

        // Disabled accounts are dropped after hidden ones. An account in the list must therefore
        // pass both checks.
        List<Account> enabledAccounts = new ArrayList<>();

        for (Account account : visibleAccounts) {
            if (!account.isDisabled()) {
                enabledAccounts.add(account);
            }
        }

        // The result is copied into a mutable list. Index positions in the account picker map
        // straight onto it.
        this.accountList = CollectionsKt.toMutableList(CollectionsKt.sortedWith(enabledAccounts, new AccountComparator()));
        this.mProductTypeList = new ArrayList<>();
        this.mQuantity = BigDecimal.ONE;
        // Only a starting value. loadProductTypes replaces it with the signal's type or one
        // offered by the account's risk plans.
        this.mProductType = AppSession.Companion.getDefaultProductType();
        this.mAccount = selectDefaultAccount();
        this.mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Collects every validation message for mOrder into one list and always passes it to the view,
     * even when empty. An empty list means the order raised no errors.
     */
    private final void setOrderDetails() {
        ArrayList<String> validationOrder = new ArrayList<String>();
        String validationResult = OrderMessagesKt.getValidationOrderErrors(mOrder);

        if (validationResult != null) {
            validationOrder.add(validationResult);
        }

        // Take-profit and stop-loss are checked separately only when the order does not allow them
        // as offsets. Otherwise only the general order check runs.
        if (!OrderMessagesKt.isAllowSLTPInOffset(mOrder)) {
            validationResult = OrderMessagesKt.getValidationTakeProfit(mOrder);

            if (validationResult != null) {
                validationOrder.add(validationResult);
            }

            validationResult = OrderMessagesKt.getValidationStopLoss(mOrder);

            if (validationResult != null) {
                validationOrder.add(validationResult);
            }
        }

        IdeasDetailView view = getView();

        if (view != null) {
            view.showOrderDetails(validationOrder);
        }
    }

    /**
     * Empties the days, hours, minutes and seconds countdown fields and passes false for each, so
     * none of them stays showing stale time.
     */
    private final void clearPriceFields() {
        IdeasDetailView view = getView();

        if (view != null) {
            view.setDays("", false);
        }

        view = getView();

        if (view != null) {
            view.setHours("", false);
        }

        view = getView();

        if (view != null) {
            view.setMinutes("", false);
        }

        view = getView();

        if (view != null) {
            view.setSeconds("", false);
        }
    }

    /**
     * Runs when the shown idea is removed. It hides the whole view and then drops the ticker and
     * event streams, so no further updates reach it.
     */
    private final void disposeSubscriptions() {
        IdeasDetailView view = getView();

        if (view != null) {
            view.hideView();
        }

        mCompositeDisposable.clear();
    }

    /** The idea and its symbol are loaded, as subscribeEvents checks before it attaches. */
    final boolean isIdeaLoaded() {
        return mSymbolInfo != null;
    }

    /**
     * Hands the refresh off through CommonKt.isPhone. subscribeEvents and a risk disclosure change
     * both call it.
     */
    private final void refreshAsync() {
        CommonKt.isPhone(new Refresh(this));
    }

    /**
     * Builds the number followed by a space and the unit text. For example, time 5 with unit
     * "days" yields "5 days".
     */
    private final String formatTimeUnit(long time, String unit) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 1 is the bold style
        StyleSpan span = new StyleSpan(1);
        int spanStart = builder.length();
        builder.append((CharSequence) String.valueOf(time));
        // 17 marks the span as inclusive on both ends
        builder.setSpan(span, spanStart, builder.length(), 17);
        return builder.append((CharSequence) " ").append((CharSequence) unit).toString();
    }

    /**
     * Asks the user to confirm before switching from the current product type to the one at index
     * in mProductTypeList. The message names both types, formatted with the asset precision.
     */
    private final void changeProductType(final int index) {
        String formatToChange = context.getString(R.string.trading_ideas_change_product_type);
        Object[] originArgs = new Object[]{
                ProductTypeFormatter.Companion.format(mProductType, mSymbolInfo.getAsset().getPrecision()),
                ProductTypeFormatter.Companion.format(mProductTypeList.get(index), mSymbolInfo.getAsset().getPrecision())
        };
        final String message = String.format(formatToChange, Arrays.copyOf(originArgs, originArgs.length));

        DialogManager.INSTANCE.createConfirmation(new Function1() {
            @Override
            public Object invoke(Object dialog) {
                this.invoke((DialogConfirmation) dialog);
                return Unit.INSTANCE;
            }

            public final void invoke(DialogConfirmation dialog) {
                dialog.appendMessage(new Function1() {
                    @Override
                    public Object invoke(Object receiver) {
                        return this.invoke((IDialog) receiver);
                    }

                    public final String invoke(IDialog receiver) {
                        return message;
                    }
                });
                // The list is read again when OK is pressed, so the new type is whatever sits at
                // index at that moment.
                dialog.setOnOk(new Function0() {
                    @Override
                    public Object invoke() {
                        IdeasDetailPresenter.this.setMProductType(mProductTypeList.get(index));
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    /**
     * Every product type change rebuilds mOrder. The label visibility, profit/loss and validation
     * text then follow from the new order.
     */
    private final void setMProductType(ProductType value) {
        this.mProductType = value;
        updateProductTypeVisibility();
        createOrder();
        setProfitLoss();
        setOrderDetails();
    }

    /**
     * Switching accounts also writes the choice into the shared session, so it outlives this
     * screen.
     */
    private final void setMAccount(Account value) {
        this.mAccount = value;
        AppSession.Companion.getCurrent().setAccount(value);
        IdeasDetailView view = getView();

        if (view != null) {
            // The second argument lets the account name act as a selector only when there is more
            // than one account to choose from.
            view.setAccountSelected(value.getName(), this.accountList.size() > 1);
        }

        view = getView();

        if (view != null) {
            view.setAccount(this.mAccount);
        }

        // The risk plans depend on the account's asset, so product types must be reloaded.
        // loadProductTypes itself ends in setMProductType, which rebuilds the order before the
        // calls below run.
        this.loadProductTypes();
        this.createOrder();
        this.setProfitLoss();
        this.setOrderDetails();
    }

    /**
     * Takes a volume typed by the user, validates it against the symbol, asset and product type
     * using the session's rounding setting, then stores it in lots. For example, with a lot size
     * coefficient of 100, a validated 500 becomes a quantity of 5.
     */
    public final void setQuantityText(BigDecimal value) {
        BigDecimal validatedVolume = Utils.INSTANCE.validateVolume(value, mSymbolInfo, AppSession.Companion.isRoundingAllowed(), mAccount.getAssetID(), mProductType, false);
        applyQuantity(DoubleUtils.divide(validatedVolume, mSymbolInfo.getLotSizeCoefficient()));
    }

    /**
     * All quantity changes go through here, so mOrder, the profit/loss text and the validation
     * list never lag behind mQuantity.
     */
    private final void applyQuantity(BigDecimal quantity) {
        this.mQuantity = quantity;
        createOrder();
        setProfitLoss();
        setOrderDetails();
    }

    /**
     * Fills the whole screen from the loaded idea and signal. It needs loadTradingIdea's fields,
     * so it is called from there after loadProductTypes.
     */
    public final void updateView() {
        IdeasDetailView view = this.getView();

        if (view != null) {
            view.setAttachmentMimeType(CommonKt.single(null));
        }

        // Resets the quantity to the symbol's minimum volume for this asset and product type,
        // validated with rounding forced on. Any earlier user entry is lost on each updateView.
        BigDecimal minVolume = mSymbolInfo.getMinVolume(mAccount.getAssetID(), mProductType);
        applyQuantity(Utils.INSTANCE.validateVolume(minVolume, mSymbolInfo, true, mAccount.getAssetID(), mProductType, false));

        Bitmap bitmap = mTradingIdea.getAvatar();

        if (bitmap != null) {
            view = this.getView();

            if (view != null) {
                view.setChartImage(bitmap);
            }
        }

        view = this.getView();

        if (view != null) {
            view.setTitle(mTradingIdea.getTitle());
        }

        view = this.getView();

        if (view != null) {
            view.setDescription(mTradingIdea.getDescription());
        }

        view = this.getView();

        if (view != null) {
            // Filled from the idea first. setPrice below overwrites it with the signal's own
            // formatted price when the signal carries one.
            view.setEntryPrice(mTradingIdea.getEntryPrice());
        }

        view = this.getView();

        if (view != null) {
            // Overwritten later by updateQuantityText, which shows mQuantity scaled by the lot
            // size coefficient.
            view.setQuantity(mTradingIdea.getQuantity());
        }

        view = this.getView();

        if (view != null) {
            view.setPrice(mTradingIdea.getPrice());
        }

        view = this.getView();

        if (view != null) {
            // setStopLossPrice may replace this label with the stop-loss or stop-loss-and-limit
            // string when the signal has a stop-loss price.
            view.setStopLossLabel(mTradingIdea.getStopLossLabel());
        }

        view = this.getView();

        if (view != null) {
            view.setRiskLevel(mTradingIdea.getRiskLevel());
        }

        view = this.getView();

        if (view != null) {
            view.setSymbolName(mTradingIdea.getSymbolName());
        }

        view = this.getView();

        if (view != null) {
            view.setSymbolInfo(mSymbolInfo);
        }

        view = this.getView();

        if (view != null) {
            view.setAccount(mAccount);
        }

        view = this.getView();

        if (view != null) {
            view.showPriceSection();
        }

        view = this.getView();

        if (view != null) {
            view.showIdeaDetails();
        }

        // These run after the basic fields so their formatted values take precedence over the
        // plain ones set from mTradingIdea.
        this.updateQuantityText();
        this.updateLifeTime();
        this.setPrice();
        this.setStopLossPrice();
        this.setTakeProfitPrice();
        this.setAttachmentFile();
        this.setAttachmentScreen();
        this.updateSendOrderStyle();
        view = this.getView();

        if (view != null) {
            // The selector only makes sense with a choice. With a single account, or none, it
            // stays hidden.
            view.setAccountSelectorVisible(this.accountList.size() > 1);
        }

        view = this.getView();

        if (view != null) {
            view.setAccountSelected(mAccount.getName(), this.accountList.size() > 1);
        }

        view = this.getView();

        if (view != null) {
            view.setSymbolID(this.mSymbolInfo.getSymbolID());
        }
    }

    /**
     * Opens a list of account names in accountList order. Picking one goes straight to
     * setMAccount, with no confirmation step.
     */
    public final void pressAccount() {
        DialogManager.INSTANCE.createListSelect(new Function1() {
            @Override
            public Object invoke(Object dialog) {
                this.invoke((DialogListSelect) dialog);
                return Unit.INSTANCE;
            }

            public final void invoke(DialogListSelect dialog) {
                dialog.setItems(new Function1() {
                    @Override
                    public Object invoke(Object receiver) {
                        return this.invoke((IDialog) receiver);
                    }

                    public final List<String> invoke(IDialog receiver) {
                        // The list is presized from the account count; 10 is only the fallback
                        // size for collections of unknown size.
                        List<String> accountNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(IdeasDetailPresenter.this.accountList, 10));

                        for (Account account : IdeasDetailPresenter.this.accountList) {
                            accountNames.add(account.getName());
                        }

                        return accountNames;
                    }
                });
                dialog.setSelectedIndex(new Function1() {
                    @Override
                    public Object invoke(Object receiver) {
                        return this.invoke((IDialog) receiver);
                    }

                    public final int invoke(IDialog receiver) {
                        // Gives -1 when mAccount is not in the list. This happens, for instance,
                        // when accountList is empty and selectDefaultAccount kept the hidden or
                        // disabled session account.
                        return IdeasDetailPresenter.this.accountList.indexOf(IdeasDetailPresenter.this.mAccount);
                    }
                });
                dialog.setOnItemSelected(new Function1() {
                    @Override
                    public Object invoke(Object selected) {
                        this.invoke(((Number) selected).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(int index) {
                        IdeasDetailPresenter.this.setMAccount(IdeasDetailPresenter.this.accountList.get(index));
                    }
                });
            }
        });
    }

    /**
     * Lists the product types offered for the current account. Unlike an account pick, a choice
     * here is only applied after changeProductType's confirmation.
     */
    public final void pressProductType() {
        DialogManager.INSTANCE.createListSelect(new Function1() {
            @Override
            public Object invoke(Object dialog) {
                this.invoke((DialogListSelect) dialog);
                return Unit.INSTANCE;
            }

            public final void invoke(DialogListSelect dialog) {
                dialog.setItems(new Function1() {
                    @Override
                    public Object invoke(Object receiver) {
                        return this.invoke((IDialog) receiver);
                    }

                    public final List<String> invoke(IDialog receiver) {
                        List<String> productTypeNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(IdeasDetailPresenter.this.mProductTypeList, 10));

                        for (ProductType productType : IdeasDetailPresenter.this.mProductTypeList) {
                            productTypeNames.add(ProductTypeFormatter.Companion.format(productType, IdeasDetailPresenter.this.mSymbolInfo.getAsset().getPrecision()));
                        }

                        return productTypeNames;
                    }
                });
                dialog.setSelectedIndex(new Function1() {
                    @Override
                    public Object invoke(Object receiver) {
                        return this.invoke((IDialog) receiver);
                    }

                    public final int invoke(IDialog receiver) {
                        // Gives -1 when mProductType is not in the list, such as after the GENERAL
                        // fallback in loadProductTypes on an empty list.
                        return IdeasDetailPresenter.this.mProductTypeList.indexOf(IdeasDetailPresenter.this.mProductType);
                    }
                });
                dialog.setOnItemSelected(new Function1() {
                    @Override
                    public Object invoke(Object selected) {
                        this.invoke(((Number) selected).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(int index) {
                        IdeasDetailPresenter.this.changeProductType(index);
                    }
                });
            }
        });
    }

    /**
     * Places the current mOrder in one of three ways. When not connected, it only shows an alert
     * naming the account. When the session asks for confirmation, it shows a dialog first.
     * Otherwise it sends at once.
     */
    public final void pressSendOrder() {
        // 2 is the connected state
        if (ServerApi.Companion.getConnectionManager().getState() != 2) {
            DialogManager.INSTANCE.createAlertNotification(new Function1() {
                @Override
                public Object invoke(Object dialog) {
                    this.invoke((DialogAlert) dialog);
                    return Unit.INSTANCE;
                }

                public final void invoke(DialogAlert dialog) {
                    dialog.setAccount(new Function1() {
                        @Override
                        public Object invoke(Object receiver) {
                            return this.invoke((IDialog) receiver);
                        }

                        public final String invoke(IDialog receiver) {
                            return IdeasDetailPresenter.this.mAccount.getName();
                        }
                    });
                    dialog.appendMessage(new Function1() {
                        @Override
                        public Object invoke(Object receiver) {
                            return this.invoke((IDialog) receiver);
                        }

                        public final String invoke(IDialog receiver) {
                            return IdeasDetailPresenter.this.context.getString(R.string.main_internet_not_connected);
                        }
                    });
                }
            });
        } else if (AppSession.Companion.isConfirmationRequired()) {
            // The confirmation dialog places the order only if the user presses OK.
            this.confirmationSendOrder();
        } else {
            this.sendOrder();
        }

    }

    /**
     * Shows a progress indicator, downloads the attachment, and opens it on success. Download
     * errors go to AttachmentError, and the progress indicator is left to that path.
     */
    public final void pressAttachmentFile() {
        IdeasDetailView view = this.getView();

        if (view != null) {
            view.setAttachmentProgressVisible(true);
        }

        // A signal without an attachment URL starts no download.
        String url = mTradingSignal.getAttachmentUrl();
        if (url != null) {
            (new FileDownloader(url, context, new Function1() {
                @Override
                public Object invoke(Object file) {
                    this.invoke((File) file);
                    return Unit.INSTANCE;
                }

                public final void invoke(File file) {
                    // The download may finish after the view detaches. In that case the file is
                    // neither announced nor opened.
                    if (IdeasDetailPresenter.this.getView() != null) {
                        IdeasDetailView view = IdeasDetailPresenter.this.getView();
                        if (view != null) {
                            view.setAttachmentProgressVisible(false);
                        }

                        IdeasDetailPresenter.this.viewFile(file);
                    }

                }
            }, AttachmentError.INSTANCE)).start();
        }

    }

    /**
     * Same flow as pressAttachmentFile but for the signal's screen URL, with its own progress flag
     * and the ScreenError handler.
     */
    public final void pressScreenFile() {
        IdeasDetailView view = this.getView();

        if (view != null) {
            view.setScreenProgressVisible(true);
        }

        String url = mTradingSignal.getScreenUrl();
        if (url != null) {
            (new FileDownloader(url, context, new Function1() {
                @Override
                public Object invoke(Object file) {
                    this.invoke((File) file);
                    return Unit.INSTANCE;
                }

                public final void invoke(File file) {
                    // The result is dropped when the view is gone, as for attachments.
                    if (IdeasDetailPresenter.this.getView() != null) {
                        IdeasDetailView view = IdeasDetailPresenter.this.getView();
                        if (view != null) {
                            view.setScreenProgressVisible(false);
                        }

                        IdeasDetailPresenter.this.viewFile(file);
                    }

                }
            }, ScreenError.INSTANCE)).start();
        }

    }

    /** Opens a downloaded file (attachment or screen) in the app that views its type. */
    private void viewFile(File file) {
        // The file is exposed through the app's FileProvider under the package name plus
        // ".provider". That authority must match the provider the app declares, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // The MIME type comes from the content resolver for the provider URI, not from the URL the
        // file was downloaded from.
        String mimeType = context.getContentResolver().getType(uri);
        Intent share = new Intent("android.intent.action.VIEW");
        share.setDataAndType(uri, mimeType);
        // new task with read access to the shared uri
        share.setFlags(268435457);
        try {
            context.startActivity(share);
        } catch (ActivityNotFoundException e) {
            // No installed app shows this file's type; the idea stays shown
        }
    }

    /**
     * Routes the back step through CommonKt.isPhone, like refreshAsync, asking the router to go
     * back one step.
     */
    public final void backPress() {
        CommonKt.isPhone(new Function0() {
            @Override
            public Object invoke() {
                router.back(1, 0);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Must be paired with unsubscribeEvents. Calling it twice without clearing would attach every
     * stream twice, because each call adds new subscriptions to the same container.
     */
    public final void subscribeEvents() {
        // The refresh is requested even when the symbol is not loaded, although the streams below
        // are not attached in that case.
        this.refreshAsync();
        if (mSymbolInfo != null) {
            // Ticks once a second, starting one second after subscribing, on the io scheduler.
            // updateLifeTime runs on the main thread. When the idea expires, updateLifeTime clears
            // the container and so stops this ticker.
            this.mCompositeDisposable.add(io.reactivex.Observable.interval(1L, 1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
                @Override
                public final void accept(Long tick) {
                    IdeasDetailPresenter.this.updateLifeTime();
                }
            }));
            // Keeps only quotes for this screen's symbol. The 300 ms debounce means a burst of
            // quotes triggers one recalculation, about 300 ms after the last quote in the burst.
            this.mCompositeDisposable.add(EventBus.INSTANCE.observe(QuoteEvent.class).filter(new io.reactivex.functions.Predicate<QuoteEvent>() {
                @Override
                public final boolean test(QuoteEvent quoteEvent) {
                    return Objects.equals(quoteEvent.getQuote().getSymbolInfo(), mSymbolInfo);
                }
            }).debounce(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<QuoteEvent>() {
                @Override
                public final void accept(QuoteEvent quoteEvent) {
                    IdeasDetailPresenter.this.setOrderDetails();
                    IdeasDetailPresenter.this.setProfitLoss();
                }
            }));
            // System and signal removals both close the screen's updates the same way, through
            // disposeSubscriptions.
            this.mCompositeDisposable.add(EventBus.INSTANCE.observe(TradingIdeaRemoveSystemEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<TradingIdeaRemoveSystemEvent>() {
                @Override
                public final void accept(TradingIdeaRemoveSystemEvent event) {
                    IdeasDetailPresenter.this.disposeSubscriptions();
                }
            }));
            this.mCompositeDisposable.add(EventBus.INSTANCE.observe(TradingIdeaRemoveSignalEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<TradingIdeaRemoveSignalEvent>() {
                @Override
                public final void accept(TradingIdeaRemoveSignalEvent event) {
                    IdeasDetailPresenter.this.disposeSubscriptions();
                }
            }));
            // A changed risk disclosure refreshes through refreshAsync instead of redrawing in
            // place.
            this.mCompositeDisposable.add(EventBus.INSTANCE.observe(TradingIdeaRiskDisclosureChangeEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<TradingIdeaRiskDisclosureChangeEvent>() {
                @Override
                public final void accept(TradingIdeaRiskDisclosureChangeEvent event) {
                    IdeasDetailPresenter.this.refreshAsync();
                }
            }));
            // Session changes can alter validation rules, so only the validation list is rebuilt.
            // mOrder itself is kept.
            this.mCompositeDisposable.add(EventBus.INSTANCE.observe(SessionUpdateEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<SessionUpdateEvent>() {
                @Override
                public final void accept(SessionUpdateEvent event) {
                    IdeasDetailPresenter.this.setOrderDetails();
                }
            }));
        }
    }

    /**
     * Drops all streams but keeps the container reusable for the next subscribeEvents.
     */
    public final void unsubscribeEvents() {
        this.mCompositeDisposable.clear();
    }

    /**
     * Prefers the session's account. If it is hidden or disabled, the first account in the sorted
     * list is used instead. If the list is empty, the session account is kept anyway.
     */
    private final Account selectDefaultAccount() {
        Account account = AppSession.Companion.getCurrent().getAccount();

        // Both flags are always evaluated here, since the non-short-circuit operator is used.
        if (account.isHidden() | account.isDisabled()) {
            Account firstAccount = (Account) CollectionsKt.firstOrNull(this.accountList);

            if (firstAccount != null) {
                account = firstAccount;
            }
        } else {
            account = AppSession.Companion.getCurrent().getAccount();
        }

        return account;
    }

    /**
     * Rebuilds the product type list for the current account's asset, then picks one type and
     * applies it through setMProductType. That call also creates mOrder.
     */
    private final void loadProductTypes() {
        this.mProductTypeList.clear();
        SparseList<RiskPlanEntry> riskPlans = this.mSymbolInfo.getRiskPlans(this.mAccount.getAssetID());
        // A missing risk plan set is treated as empty. In that case the list stays empty and the
        // GENERAL fallback below applies.
        if (riskPlans == null) {
            riskPlans = new SparseList<>();
        }

        int riskPlanCount = riskPlans.size();

        // The list follows the risk plans' storage order, and duplicate product type ids would
        // appear more than once.
        for (int index = 0; index < riskPlanCount; ++index) {
            this.mProductTypeList.add(ProductType.Companion.fromValue(riskPlans.valueAt(index).getProductTypeId()));
        }

        // Preference goes first to the signal's own product type, then to the session default.
        ProductType productType = this.mTradingSignal.getProductType();
        if (productType == null) {
            productType = AppSession.Companion.getDefaultProductType();
        }

        // An unsupported preference falls back to the first offered type. Example: the signal asks
        // for a type that is absent, and the plans offer two types, so the first of those two is
        // chosen. With no plans at all, the fallback is GENERAL.
        if (!this.mProductTypeList.contains(productType)) {
            productType = (ProductType) CollectionsKt.firstOrNull((List) this.mProductTypeList);
            if (productType == null) {
                productType = ProductType.GENERAL;
            }
        }

        this.setMProductType(productType);
    }

    /**
     * There are three outcomes. With more than one type, the label is shown and selectable. With
     * exactly one type other than GENERAL, the label is shown but fixed. Otherwise, including an
     * empty list or a single GENERAL, the product type row is hidden.
     */
    private final void updateProductTypeVisibility() {
        IdeasDetailView view;
        if (this.mProductTypeList.size() > 1) {
            view = this.getView();
            if (view != null) {
                view.setProductTypeLabel(ProductTypeFormatter.Companion.format(this.mProductType, this.mSymbolInfo.getAsset().getPrecision()), true);
            }
        } else if (this.mProductTypeList.size() == 1 && this.mProductType != ProductType.GENERAL) {
            view = this.getView();
            if (view != null) {
                view.setProductTypeLabel(ProductTypeFormatter.Companion.format(this.mProductType, this.mSymbolInfo.getAsset().getPrecision()), false);
            }
        } else {
            view = this.getView();
            if (view != null) {
                view.setProductTypeVisible(false);
            }
        }

    }

    /**
     * A trade type of exactly 0 shows the active style. A null or any other value shows the
     * rejected style.
     */
    private final void updateSendOrderStyle() {
        Integer type = this.mTradingSignal.getTradeType();

        IdeasDetailView view = this.getView();

        if (type == null || type.intValue() != 0) {
            if (view != null) {
                view.showStatusRejected();
            }
        } else {
            if (view != null) {
                view.showStatusActive();
            }
        }

    }

    /**
     * The attachment row is shown only when the URL maps to a known MimeType. Its MIME text and
     * icon then come from that type. A null URL or an unknown type hides the row.
     */
    private final void setAttachmentFile() {
        String attachmentFileUrl = mTradingSignal.getAttachmentUrl();

        IdeasDetailView view;

        if (attachmentFileUrl != null) {
            // Only the URL itself is inspected here. No download happens until
            // pressAttachmentFile.
            Uri uri = Uri.parse(attachmentFileUrl);
            MimeType mimeType = MimeType.Companion.getMimeTypeFromUrl(this.context, uri);
            if (mimeType != null) {
                view = this.getView();
                if (view != null) {
                    view.setAttachmentVisible(true);
                }

                view = this.getView();
                if (view != null) {
                    view.setAttachmentMimeType(mimeType.getMimeType());
                }

                view = this.getView();
                if (view != null) {
                    view.setAttachmentIcon(mimeType.getImgResID());
                }

                return;
            }

            view = this.getView();
            if (view == null) {
                return;
            }
        } else {
            view = this.getView();
            if (view == null) {
                return;
            }
        }

        view.setAttachmentVisible(false);
    }

    /**
     * Mirrors setAttachmentFile for the screen URL and the screen row.
     */
    private final void setAttachmentScreen() {
        String attachmentFileUrl = mTradingSignal.getScreenUrl();

        IdeasDetailView view;

        if (attachmentFileUrl != null) {
            Uri uri = Uri.parse(attachmentFileUrl);
            MimeType mimeType = MimeType.Companion.getMimeTypeFromUrl(this.context, uri);
            if (mimeType != null) {
                view = this.getView();
                if (view != null) {
                    view.setScreenVisible(true);
                }

                view = this.getView();
                if (view != null) {
                    view.setScreenMimeType(mimeType.getMimeType());
                }

                view = this.getView();
                if (view != null) {
                    view.setScreenIcon(mimeType.getImgResID());
                }

                return;
            }

            view = this.getView();
            if (view == null) {
                return;
            }
        } else {
            view = this.getView();
            if (view == null) {
                return;
            }
        }

        view.setScreenVisible(false);
    }

    /**
     * Shows mQuantity converted back to volume. For example, quantity 5 with coefficient 100 is
     * validated and formatted as a volume of 500.
     */
    private final void updateQuantityText() {
        BigDecimal volume = mQuantity.multiply(mSymbolInfo.getLotSizeCoefficient());

        String volumeText = TradingRulesKt.validateVolumeToString(mSymbolInfo, volume,
                AppSession.Companion.isRoundingAllowed(), mAccount.getAssetID(), mProductType, false);

        IdeasDetailView view = getView();

        if (view != null) {
            view.setQuantity(volumeText);
        }
    }

    /**
     * Formats the signal's entry price for display. When the signal has no price value, the view
     * keeps whatever updateView set from the idea.
     */
    private final void setPrice() {
        Double tradingSignalPrice = mTradingSignal.getPriceValue();

        if (tradingSignalPrice != null) {
            // The double goes through its string form so the BigDecimal holds the decimal digits
            // shown for the double, rather than its exact binary value.
            BigDecimal priceValue = new BigDecimal(String.valueOf(tradingSignalPrice.doubleValue()));
            String priceText;
            int precision;

            // An offset price is converted to a price at symbol precision in lot-size mode.
            // Otherwise it is shown as a whole number with zero decimals.
            if (mTradingSignal.getPriceType() == PriceOffsetType.OFFSET) {
                if (AppSession.Companion.isLotSize()) {
                    priceText = DimensionUtils.formatDecimal(mSymbolInfo.toPrice(priceValue), mSymbolInfo.getPrecision(), null);
                } else {
                    precision = 0;
                    priceText = DimensionUtils.formatDecimal(priceValue, precision, null);
                }
            } else {
                // A plain price uses as many digits as the symbol reports for this value.
                precision = mSymbolInfo.getDigits(priceValue);
                priceText = DimensionUtils.formatDecimal(priceValue, precision, null);
            }

            IdeasDetailView view = getView();

            if (view != null) {
                view.setPrice(priceText);
            }

        }
    }

    /**
     * Formats the stop-loss, and its limit when present, using the same offset rules as setPrice.
     * An offset or trailing-offset stop is converted in lot-size mode and shown with zero decimals
     * otherwise. The label switches to the stop-loss-and-limit string when a limit exists.
     */
    private final void setStopLossPrice() {
        Double tradingSignalStopLoss = mTradingSignal.getStopLossPrice();

        if (tradingSignalStopLoss != null) {
            BigDecimal stopLossValue = new BigDecimal(String.valueOf(tradingSignalStopLoss.doubleValue()));
            String stopLossLimitText = null;
            String stopLossText;
            Double tradingSignalStopLossLimit;

            if (mTradingSignal.getStopLossType() == PriceOffsetType.OFFSET || mTradingSignal.getStopLossType() == PriceOffsetType.TR_OFFSET) {
                if (AppSession.Companion.isLotSize()) {
                    stopLossText = DimensionUtils.formatDecimal(mSymbolInfo.toPrice(stopLossValue), mSymbolInfo.getPrecision(), null);

                    // The limit is read in every branch. Its presence alone decides which label
                    // and text format are used below.
                    tradingSignalStopLossLimit = mTradingSignal.getLimitPrice();

                    if (tradingSignalStopLossLimit != null) {
                        BigDecimal stopLossLimitValue = new BigDecimal(String.valueOf(tradingSignalStopLossLimit.doubleValue()));

                        stopLossLimitText = DimensionUtils.formatDecimal(mSymbolInfo.toPrice(
                                stopLossLimitValue), mSymbolInfo.getPrecision(), null);
                    }
                } else {
                    stopLossText = DimensionUtils.formatDecimal(stopLossValue, 0, null);

                    tradingSignalStopLossLimit = mTradingSignal.getLimitPrice();

                    if (tradingSignalStopLossLimit != null) {
                        stopLossLimitText = DimensionUtils.formatDecimal(new BigDecimal(String.valueOf(tradingSignalStopLossLimit.doubleValue())), 0, null);
                    }
                }
            } else {
                stopLossText = DimensionUtils.formatDecimal(stopLossValue, mSymbolInfo.getDigits(stopLossValue), null);
                tradingSignalStopLossLimit = mTradingSignal.getLimitPrice();

                if (tradingSignalStopLossLimit != null) {
                    BigDecimal stopLossLimitValue = new BigDecimal(String.valueOf(tradingSignalStopLossLimit.doubleValue()));
                    stopLossLimitText = DimensionUtils.formatDecimal(stopLossLimitValue, mSymbolInfo.getDigits(stopLossLimitValue), null);
                }
            }


            // Without a limit, only the stop value is shown. With one, both values are combined
            // through the forward-slash placeholder, stop first and limit second.
            if (stopLossLimitText == null) {
                IdeasDetailView view = getView();

                if (view != null) {
                    view.setStopLossLabel(context.getString(R.string.trading_ideas_stop_loss));
                }

                view = getView();

                if (view != null) {
                    view.setStopLossText(stopLossText);
                }
            } else {
                IdeasDetailView view = getView();

                if (view != null) {
                    view.setStopLossLabel(context.getString(R.string.trading_ideas_stop_loss_and_limit));
                }

                view = getView();

                if (view != null) {
                    String formatStopLossAndLimitText = context.getString(R.string.placeholder_forward_slash);
                    Object[] originArgs = new Object[]{stopLossText, stopLossLimitText};

                    String stopLossAndLimitText = String.format(formatStopLossAndLimitText, Arrays.copyOf(originArgs, originArgs.length));

                    view.setStopLossText(stopLossAndLimitText);
                }
            }
        }
    }

    /**
     * Shows the take-profit price using the symbol's digits for that value. Unlike the stop-loss,
     * it is never converted from an offset here.
     */
    private final void setTakeProfitPrice() {
        Double tradingSignalTakeProfitPrice = mTradingSignal.getTakeProfitPrice();

        if (tradingSignalTakeProfitPrice != null) {
            double takeProfitValue = tradingSignalTakeProfitPrice.doubleValue();
            String takeProfitText = DimensionUtils.formatDecimalWithCallback(takeProfitValue, mSymbolInfo.getDoubleDigits(takeProfitValue), null);
            IdeasDetailView view = getView();

            if (view != null) {
                view.setTakeProfitText(takeProfitText);
            }
        }
    }

    /**
     * Shows the money outcome of hitting the stop-loss and the take-profit for mOrder, formatted
     * at the account's asset precision and tagged with the order's currency. It needs mOrder, so
     * createOrder must have run first.
     */
    private final void setProfitLoss() {
        Integer precision;

        AssetAccountGroup assetAccountGroup = mAccount.getAssetAccountGroup();

        if (assetAccountGroup != null) {
            precision = assetAccountGroup.getAssetPrecision();
        } else {
            precision = null;
        }

        // Without an asset account group or precision, nothing is updated and the previous
        // profit/loss text stays.
        if (precision == null) return;

        ProfitLossType profitLossType;

        // PRICE and OFFSET orders both use the plain SL calculation. Any other price type uses
        // TR_SL_OFFSET. For example, an OFFSET order maps to SL.
        if (mOrder.getPriceType() != PriceOffsetType.PRICE) {
            profitLossType = mOrder.getPriceType() != PriceOffsetType.OFFSET ? ProfitLossType.TR_SL_OFFSET : ProfitLossType.SL;
        } else {
            profitLossType = ProfitLossType.SL;
        }

        Double profitLoss = OrderText.getProfitLoss(mOrder, profitLossType);

        if (profitLoss != null) {
            // The callback, when DimensionUtils invokes it, writes a context-formatted value into
            // the stop-loss text. The returned string goes into the stop-loss profit field.
            String stopLossProfitText = DimensionUtils.formatDecimalWithCallback(profitLoss.doubleValue(), precision.intValue(), new Function1() {
                @Override
                public Object invoke(Object value) {
                    this.invoke(((Number) value).doubleValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(double value) {
                    IdeasDetailView view = IdeasDetailPresenter.this.getView();
                    if (view != null) {
                        view.setStopLossText(DimensionUtils.formatDecimalInContext(value, context));
                    }

                }
            });
            IdeasDetailView view = getView();

            if (view != null) {
                view.setStopLossProfit(StringCurrencyKt.addCurrency(stopLossProfitText, mOrder));
            }
        }


        // The take-profit figure is worked out independently. A null result leaves only that field
        // untouched.
        profitLoss = OrderText.getProfitLoss(mOrder, ProfitLossType.TP);

        if (profitLoss != null) {
            String takeProfitText
                    = DimensionUtils.formatDecimalWithCallback(profitLoss.doubleValue(), precision.intValue(), new Function1() {
                @Override
                public Object invoke(Object value) {
                    this.invoke(((Number) value).doubleValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(double value) {
                    IdeasDetailView view = IdeasDetailPresenter.this.getView();
                    if (view != null) {
                        view.setTakeProfitText(DimensionUtils.formatDecimalInContext(value, context));
                    }

                }
            });

            IdeasDetailView view = getView();

            if (view != null) {
                view.setTakeProfitProfit(StringCurrencyKt.addCurrency(takeProfitText, mOrder));
            }
        }
    }

    /**
     * Builds a fresh Order from the symbol, the chosen product type, account and quantity, and the
     * signal's parameters. It replaces mOrder, so callers must not keep an older reference.
     */
    private final void createOrder() {
        Order order = new Order(mSymbolInfo.getSymbolID());
        order.setProductType(mProductType);
        order.setSymbolInfo(mSymbolInfo);
        order.setOrderType(26);
        // Each rebuild takes the next SequenceCounter value as the comment, so two rebuilds never
        // share one.
        order.setComment(String.valueOf(SequenceCounter.nextValue()));
        Integer priority = mTradingSignal.getPriority();

        if (priority != null) {
            order.setPriority(priority.intValue());
        }

        Integer executionType = mTradingSignal.getExecutionType();
        if (executionType != null) {
            order.setExecutionType(executionType.intValue());
        }

        Long expireTime = mTradingSignal.getExpireTime();
        if (expireTime != null) {
            order.setExpireAtDate(new Date(expireTime.longValue()));
        }

        Integer tradeType = mTradingSignal.getTradeType();
        if (tradeType != null) {
            order.setTradeType(tradeType.intValue());
        }

        order.setVolume(mQuantity);
        order.setAccount(mAccount);
        order.setAssetID(mAccount.getAssetID());
        Double takeProfit = mTradingSignal.getTakeProfitPrice();

        if (takeProfit != null) {
            // A null take-profit leaves the order's take-profit unset. The stop-loss and its
            // limit, below, are set to null explicitly.
            order.setTakeProfitPrice(new BigDecimal(String.valueOf(takeProfit.doubleValue())));
        }

        Double stopLoss = mTradingSignal.getStopLossPrice();
        // As in setPrice, the doubles pass through String.valueOf so the BigDecimal carries the
        // printed decimal value.
        order.setStopLossPrice(stopLoss != null ? new BigDecimal(String.valueOf(stopLoss.doubleValue())) : null);
        Double stopLossLimit = mTradingSignal.getLimitPrice();
        order.setStopLossLimitPrice(stopLossLimit != null ? new BigDecimal(String.valueOf(stopLossLimit.doubleValue())) : null);
        order.setStopLossType(mTradingSignal.getStopLossType());
        Double price = mTradingSignal.getPriceValue();

        order.setPriceValue(price != null ? new BigDecimal(String.valueOf(price.doubleValue())) : null);
        order.setPriceType(mTradingSignal.getPriceType());
        order.setSignalID(mTradingSignal.getSignalID());
        // Assigned last, so the field only ever holds a fully populated order.
        mOrder = order;
    }

    /**
     * Recomputes the time left until the idea's expiration date. It runs from updateView and then
     * every second from the ticker.
     */
    private final void updateLifeTime() {
        LifeTime lifeTime = DateFormatter.between(mTradingIdea.getExpirationDate(), new Date());
        IdeasDetailView view;

        // A negative seconds value means the idea has expired. The streams are cleared so the
        // ticker stops, the expired state is shown, and the countdown is blanked.
        if (lifeTime.getSeconds() < 0L) {
            mCompositeDisposable.clear();
            view = getView();

            if (view != null) {
                view.showExpired();
            }

            this.clearPriceFields();
        } else {
            view = this.getView();

            if (view != null) {
                view.setLifetimeLabel(this.context.getString(R.string.trading_ideas_lifetime));
            }

            // Days, hours and minutes are flagged visible only when non-zero, while seconds always
            // are. For example, 0 days, 2 hours, 0 minutes, 30 seconds shows hours and seconds
            // only.
            boolean hasDays = lifeTime.getDays() != 0L;
            view = this.getView();

            if (view != null) {
                String daysText = this.context.getString(R.string.trading_ideas_days);

                view.setDays(this.formatTimeUnit(lifeTime.getDays(), daysText), hasDays);
            }

            boolean hasHours = lifeTime.getHours() != 0L;
            view = this.getView();

            if (view != null) {
                String hoursText = this.context.getString(R.string.trading_ideas_hours);

                view.setHours(this.formatTimeUnit(lifeTime.getHours(), hoursText), hasHours);
            }

            boolean hasMinutes = lifeTime.getMinutes() != 0L;
            view = this.getView();

            if (view != null) {
                String minutesText = this.context.getString(R.string.trading_ideas_minutes);

                view.setMinutes(this.formatTimeUnit(lifeTime.getMinutes(), minutesText), hasMinutes);
            }

            view = this.getView();

            if (view != null) {
                String secondsText = this.context.getString(R.string.trading_ideas_seconds);

                view.setSeconds(this.formatTimeUnit(lifeTime.getSeconds(), secondsText), true);
            }
        }
    }

    /**
     * The confirmation text is generated from mOrder when the dialog opens. sendOrder, however,
     * places whatever mOrder holds at the moment OK is pressed.
     */
    private final void confirmationSendOrder() {
        final String message = context.getString(R.string.oe_placing_order);

        final String content = OrderMessagesKt.getGenerateTradingConfirmation(mOrder);

        DialogManager.INSTANCE.createConfirmation(new Function1() {
            @Override
            public Object invoke(Object dialog) {
                this.invoke((DialogConfirmation) dialog);
                return Unit.INSTANCE;
            }

            public final void invoke(DialogConfirmation dialog) {
                dialog.setTitle(new Function1() {
                    @Override
                    public Object invoke(Object receiver) {
                        return this.invoke((IDialog) receiver);
                    }

                    public final String invoke(IDialog receiver) {
                        return message;
                    }
                });
                dialog.appendMessage(new Function1() {
                    @Override
                    public Object invoke(Object receiver) {
                        return this.invoke((IDialog) receiver);
                    }

                    public final String invoke(IDialog receiver) {
                        return content;
                    }
                });
                dialog.setOnOk(new Function0() {
                    @Override
                    public Object invoke() {
                        IdeasDetailPresenter.this.sendOrder();
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    /**
     * Hands the current mOrder to the order manager. No check is made here, so callers go through
     * pressSendOrder for the connection test.
     */
    private final void sendOrder() {
        OrderManager orderManager = ServerApi.Companion.getRepositoryManager().getOrderManager();

        orderManager.placeOrder(mOrder);
    }

    /**
     * A signalID of -1 only shows the loading state and blanks the countdown. Any other id must
     * resolve to a cached signal, a convertible idea and a cached symbol, or the router is asked
     * to open no idea.
     */
    public final void loadTradingIdea(long signalID) {
        if (signalID != -1L) {
            TradingSignalMessage tradingSignal = (TradingSignalMessage) ServerApi.Companion.getRepositoryManager().getCache().getTradingSignals().get(signalID);

            if (tradingSignal != null) {
                mTradingSignal = tradingSignal;
                // mTradingSignal is already replaced at this point, even if a later lookup fails
                // and the router navigates away.
                TradingIdea tradingIdea = TradingIdeaKt.toTradingIdea(mTradingSignal, context);
                if (tradingIdea != null) {
                    mTradingIdea = tradingIdea;
                    SymbolInfo symbolInfo = (SymbolInfo) ServerApi.Companion.getRepositoryManager().getCache().getSymbolInfos().get(mTradingSignal.getSymbolID());

                    if (symbolInfo != null) {
                        mSymbolInfo = symbolInfo;
                        Long tradingSignalId = mTradingSignal.getSignalID();

                        if (tradingSignalId != null) {
                            // Asks the server for this signal's updates only after everything
                            // needed to show it has been found.
                            ServerApi.Companion.getRepositoryManager().getSubscriptions().subscribe(tradingSignalId.longValue());
                        }

                        // loadProductTypes runs before updateView because it sets the product type
                        // and creates mOrder, which updateView's quantity and profit/loss steps
                        // rely on.
                        this.loadProductTypes();
                        this.updateView();
                        return;
                    }
                }
            }

            router.openIdea((Long) null);
            return;
        }

        IdeasDetailView view = this.getView();

        if (view != null) {
            view.showLoading(true);
        }

        this.clearPriceFields();
    }

    /**
     * Orders accounts by name. Names that are the same reference compare equal, a null name sorts
     * before any non-null one, and the rest use String.compareTo, so "Alpha" comes before "beta"
     * but "Zed" also comes before "alpha".
     */
    private static final class AccountComparator implements Comparator<Account> {
        @Override
        public int compare(Account first, Account second) {
            String firstName = first.getName();
            String secondName = second.getName();

            if (firstName == secondName) {
                return 0;
            }

            if (firstName == null) {
                return -1;
            }

            if (secondName == null) {
                return 1;
            }

            return firstName.compareTo(secondName);
        }
    }

    /**
     * Has no members. The static Companion field holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
