/*
 * Closes open positions and cancels pending orders for the UI, choosing one of three outcomes. If
 * the server connection is not in the connected state, it shows an alert. If the session asks for
 * confirmation, it shows a dialog. Otherwise it sends a signed request at once. closePosition and
 * closeOrder both store the caller's placeToClose on the record before branching, and position
 * confirmation is delegated to showCloseConfirmation, which needs the symbol, account and risk
 * plan before it offers a quantity dialog. Dialogs are built through DialogManager with builder
 * lambdas that read their text from the held Context, and each request is signed with
 * RequestSigner just before it goes to the repository operations.
 */
package com.lorrerel.utils;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.services.requests.RequestSigner;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.collections.IntSparseMap;
import com.lorrerel.utils.extensions.OrderMessagesKt;
import com.lorrerel.utils.extensions.OrderText;
import com.lorrerel.utils.extensions.StringExtensionsKt;
import com.lorrerel.view.customViews.closequantity.DialogAlert;
import com.lorrerel.view.customViews.closequantity.DialogCloseQty;
import com.lorrerel.view.customViews.closequantity.DialogConfirmation;
import com.lorrerel.view.customViews.closequantity.IDialog;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state besides the Context, which is used only to resolve string resources for dialog
 * text; all server access goes through the ServerApi singleton.
 */
public final class ClosePositionAndOrder {

    private final Context context;

    public ClosePositionAndOrder(Context context) {
        // Throws Kotlin's null-parameter exception at construction when context is null, so the
        // later getString calls inside dialog builders can rely on it.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Confirmation step for closing a position. It returns without showing anything when the
     * symbol is missing from the symbol cache or the account is not found. When no risk plan
     * matches the position's product type, it shows an alert and sends nothing. Otherwise it opens
     * the quantity dialog, which is where the close request is actually sent.
     */
    private final void showCloseConfirmation(Position position) {
        SymbolInfo symbolInfo = ServerApi.instance.getRepositoryManager()
                .getSymbolCache().getSymbolInfos().get(position.getSymbolID());
        if (symbolInfo == null) {
            return;
        }
        Account account = ServerApi.instance.getRepositoryManager().getAccountRepository()
                .getAccount(position.getAccountID());
        IntSparseMap<RiskPlanEntry> plans;
        RiskPlanEntry plan;
        if (account == null) {
            return;
        }
        plans = symbolInfo.getRiskPlans(account.getId());
        // Risk plans are keyed by the ordinal of the product type. A null plan map and a missing
        // entry both fall through to the alert branch below.
        plan = plans != null ? plans.get(position.getProductType().ordinal()) : null;
        if (plan == null) {
            DialogManager.INSTANCE.createAlert(new Function1() {
                public Object invoke(Object arg) {
                    this.invoke((DialogAlert) arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull DialogAlert $receiver) {
                    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                    $receiver.setAccount(new Function1() {
                        public Object invoke(Object arg) {
                            return this.invoke((IDialog) arg);
                        }

                        @NotNull
                        public final String invoke(@NotNull IDialog $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            return account.getName();
                        }
                    });
                    $receiver.appendMessage(new Function1() {
                        public Object invoke(Object arg) {
                            return this.invoke((IDialog) arg);
                        }

                        @NotNull
                        public final String invoke(@NotNull IDialog $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            // The format resource receives two arguments in this order: the
                            // account name, then the enum name of the symbol's instrument type.
                            // The string must accept exactly these.
                            String format = context.getString(R.string.position_incorrect_product_type);
                            Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…n_incorrect_product_type)");
                            String text = String.format(format, Arrays.copyOf(new Object[]{account.getName(), symbolInfo.getInstrumentType().name()}, 2));
                            Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
                            return text;
                        }
                    });
                }
            });
        } else {
            // The plan map is read a second time here. The partial-close comparison below takes
            // its minimum quantity from this lookup, not from the plan variable checked above.
            plans = symbolInfo.getRiskPlans(account.getId());
            if (plans != null) {
                // Quantity differs from the risk plan's volume while partial close is allowed
                final boolean isQtyChanged = account.getRules().getFunctionPartialClose()
                        && position.getQuantity().compareTo(plans.get(position.getProductType().ordinal()).getMinQuantity(symbolInfo)) != 0;
                // isQtyChanged uses compareTo rather than equals, so scale is ignored. For
                // example, a quantity of 1.00 against a minimum of 1.0 gives 0 and partial close
                // stays off, while 2 against 1 gives a non-zero result and, with the account rule
                // on, enables it.
                DialogManager.INSTANCE.createCloseQty(new Function1() {
                    public Object invoke(Object arg) {
                        this.invoke((DialogCloseQty) arg);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(@NotNull DialogCloseQty $receiver) {
                        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                        // The dialog pulls the position and the partial-close flag through these
                        // supplier lambdas instead of receiving plain values, so both are captured
                        // at build time.
                        $receiver.withPosition(new Function1() {
                            public Object invoke(Object arg) {
                                return this.invoke((IDialog) arg);
                            }

                            @NotNull
                            public final Position invoke(@NotNull IDialog $receiver) {
                                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                                return position;
                            }
                        });
                        $receiver.withPartialClose(new Function1() {
                            public Object invoke(Object arg) {
                                return this.invoke((IDialog) arg);
                            }

                            public final boolean invoke(@NotNull IDialog $receiver) {
                                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                                return isQtyChanged;
                            }
                        });
                        // Runs when the user finishes editing the quantity text. In the
                        // confirmation path, this listener is the only place a close request is
                        // sent.
                        $receiver.withEndTextChangeListener(new Function1() {
                            public Object invoke(Object arg) {
                                this.invoke((String) arg);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(@NotNull String it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                // The typed text overwrites the position's quantity before
                                // signing, so sign sees the chosen amount rather than the original
                                // one. The same text is parsed again for the quantity argument of
                                // closePosition.
                                position.setQuantity(StringExtensionsKt.getBigDecimal(it));
                                RequestSigner.instance.sign(position, 1);
                                ServerApi.instance.getRepositoryManager().getPositionOperations().closePosition(position, StringExtensionsKt.getBigDecimal(it));
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Entry point for closing a position. placeToClose is written to the position before any
     * check, so it remains set even when the offline alert shows and nothing is sent.
     */
    public final void closePosition(@NotNull Position position, final int placeToClose) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        position.setPlaceToClose(placeToClose);

        // Any state other than STATE_CONNECTED leads to the offline alert, and the position is
        // left unchanged apart from placeToClose.
        if (ServerApi.instance.getConnectionManager().getState() != ConnectionManager.STATE_CONNECTED) {
            DialogManager.INSTANCE.createAlert(new Function1() {
                public Object invoke(Object arg) {
                    this.invoke((DialogAlert) arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull DialogAlert $receiver) {
                    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                    $receiver.setAccount(new Function1() {
                        public Object invoke(Object arg) {
                            return this.invoke((IDialog) arg);
                        }

                        // Returns null when OrderText cannot resolve the position's account, which
                        // is why this supplier, unlike the message supplier, carries no NotNull
                        // annotation.
                        public final String invoke(@NotNull IDialog $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            Account account = OrderText.getAccount(position);
                            return account != null ? account.getName() : null;
                        }
                    });
                    $receiver.appendMessage(new Function1() {
                        public Object invoke(Object arg) {
                            return this.invoke((IDialog) arg);
                        }

                        @NotNull
                        public final String invoke(@NotNull IDialog $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            String message = context.getString(R.string.main_internet_not_connected);
                            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…n_internet_not_connected)");
                            return message;
                        }
                    });
                }
            });
        } else if (AppSession.AccountSession.isClosePositionConfirmationEnabled()) {
            // With close confirmation enabled, the risk-plan lookup and quantity dialog run, and
            // no request goes out until the dialog's text listener fires.
            this.showCloseConfirmation(position);
        } else {
            // Without confirmation, the entire current quantity is closed, using the same signing
            // arguments as the dialog listener.
            RequestSigner.instance.sign(position, 1);
            ServerApi.instance.getRepositoryManager().getPositionOperations().closePosition(position, position.getQuantity());
        }
    }

    /**
     * Cancels a pending order with the same three-way branching as closePosition. placeToClose is
     * recorded first, so the offline branch also keeps it.
     */
    public final void closeOrder(@NotNull Order order, final int placeToClose) {
        Intrinsics.checkParameterIsNotNull(order, "order");
        order.setPlaceToClose(placeToClose);

        // The connection check mirrors closePosition: any non-connected state shows an alert built
        // from the order's account name and the offline message.
        if (ServerApi.instance.getConnectionManager().getState() != ConnectionManager.STATE_CONNECTED) {
            DialogManager.INSTANCE.createAlert(new Function1() {
                public Object invoke(Object arg) {
                    this.invoke((DialogAlert) arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull DialogAlert $receiver) {
                    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                    $receiver.setAccount(new Function1() {
                        public Object invoke(Object arg) {
                            return this.invoke((IDialog) arg);
                        }

                        public final String invoke(@NotNull IDialog $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            // Yields null when no account can be found for the order, so the alert
                            // may show without an account name.
                            Account account = OrderText.getAccount(order);
                            return account != null ? account.getName() : null;
                        }
                    });
                    $receiver.appendMessage(new Function1() {
                        public Object invoke(Object arg) {
                            return this.invoke((IDialog) arg);
                        }

                        @NotNull
                        public final String invoke(@NotNull IDialog $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            String message = context.getString(R.string.main_internet_not_connected);
                            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…n_internet_not_connected)");
                            return message;
                        }
                    });
                }
            });
        } else if (AppSession.AccountSession.isCancelOrderConfirmationEnabled()) {
            // The title format takes one argument, the order ID turned into a string. For example,
            // an order ID of 42 fills the placeholder with "42".
            String format = context.getString(R.string.confirmation_cancel_order);
            Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.stri…onfirmation_cancel_order)");
            final String title = String.format(format, Arrays.copyOf(new Object[]{String.valueOf(order.getOrderID())}, 1));
            Intrinsics.checkExpressionValueIsNotNull(title, "java.lang.String.format(format, *args)");
            // Title and message are computed once, before the dialog is created, so the suppliers
            // below return fixed strings even if the order's fields change while the dialog is
            // open.
            final String message = OrderMessagesKt.getGenerateCancelConfirmation(order);
            DialogManager.INSTANCE.createConfirmation(new Function1() {
                public Object invoke(Object arg) {
                    this.invoke((DialogConfirmation) arg);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull DialogConfirmation $receiver) {
                    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                    $receiver.setTitle(new Function1() {
                        public Object invoke(Object arg) {
                            return this.invoke((IDialog) arg);
                        }

                        @NotNull
                        public final String invoke(@NotNull IDialog $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            return title;
                        }
                    });
                    $receiver.setMessage(new Function1() {
                        public Object invoke(Object arg) {
                            return this.invoke((IDialog) arg);
                        }

                        @NotNull
                        public final String invoke(@NotNull IDialog $receiver) {
                            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                            return message;
                        }
                    });
                    // In the confirmation branch, the cancel request is sent only from this OK
                    // callback; signing and the cancel call happen together inside it.
                    $receiver.setOnOk(new Function0() {
                        public Object invoke() {
                            this.cancel();
                            return Unit.INSTANCE;
                        }

                        public final void cancel() {
                            RequestSigner.instance.sign(order, null, 2);
                            ServerApi.instance.getRepositoryManager().getOrderOperations().cancelOrder(order, 73);
                        }
                    });
                }
            });
        } else {
            // Same signing call and cancelOrder arguments as the OK callback, run immediately when
            // cancel confirmation is turned off in the session.
            RequestSigner.instance.sign(order, null, 2);
            ServerApi.instance.getRepositoryManager().getOrderOperations().cancelOrder(order, 73);
        }
    }

    /**
     * Static accessor that returns the private context of the given instance, for callers that
     * hold a ClosePositionAndOrder and need its Context.
     */
    public static final Context getContext(ClosePositionAndOrder $this) {
        return $this.context;
    }
}
