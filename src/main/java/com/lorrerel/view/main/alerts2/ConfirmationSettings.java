/*
 * Builds the confirmation toggles for a settings screen from eight check items and one text
 * header. Each check item reads its checked state from AppSession through a query function and
 * writes changes back through an on-checked-change callback. Two items also carry visibility
 * conditions: the open-deal-ticket toggle depends on a boolean resource, and the alert-close
 * toggle depends on the current server account's rules. Both public lists are Kotlin lazy values,
 * so their visibility filtering runs once, on first access, and that snapshot is kept for the life
 * of the instance.
 */
package com.lorrerel.view.main.alerts2;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.accountrules.AccountRules;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmationSettings {
    /**
     * Kept as a field because the open-deal-ticket visibility condition reads resources through it
     * after construction, not only while the labels are loaded.
     */
    private final Context context;
    private final DynamicObject.CheckObject alertCloseSetting;
    private final DynamicObject.CheckObject openDealTicketSetting;
    private final DynamicObject.CheckObject orderCancelSetting;
    private final DynamicObject.CheckObject orderExecuteSetting;
    private final DynamicObject.CheckObject orderModifySetting;
    private final DynamicObject.CheckObject orderSendSetting;
    private final DynamicObject.CheckObject positionCloseSetting;
    private final DynamicObject.CheckObject positionModifySetting;
    private final DynamicObject.TextObject confirmationHeader;
    /**
     * Holds the visible-settings list; the value is computed on the first getSettingsList call and
     * cached from then on.
     */
    private final Lazy settingsList$delegate;
    private final Lazy settingsListWithHeader$delegate;

    /**
     * Returns the same cached list on every call. The visibility conditions are checked only the
     * first time, so a later account change or login does not add or remove items from this
     * instance's list.
     */
    public final List<DynamicObject> getSettingsList() {
        return (List) settingsList$delegate.getValue();
    }

    /**
     * Header first, then the visible settings. Calling this also forces getSettingsList, so both
     * lists share one visibility snapshot.
     */
    public final List<DynamicObject> getSettingsListWithHeader() {
        return (List) settingsListWithHeader$delegate.getValue();
    }

    /**
     * Every setting field is assigned before the lazy delegates are created. The delegates only
     * read those fields when a getter first runs, so every field is already set by then.
     */
    public ConfirmationSettings(Context context) {
        this.context = context;
        String sendLabel = this.context.getString(R.string.settings_label_order_sending);
        // The checked state is fetched from AppSession through this function, not stored in the
        // item, so it reflects the session value wherever CheckObject calls it.
        Function0<Boolean> sendQuery = new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                return AppSession.INSTANCE.getConfirmOrderSend();
            }
        };
        // Each item gets its own view id so the eight toggles and the header can be told apart.
        DynamicObject.CheckObject sendSetting = new DynamicObject.CheckObject(sendLabel, R.id.id_confirmations_settings_order_send, sendQuery);
        // Writes the toggled value straight back to the matching AppSession flag. The query and
        // callback pair must name the same flag, or the toggle would show one setting and change
        // another.
        sendSetting.setOnCheckedChange(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean value) {
                AppSession.INSTANCE.setConfirmOrderSend(value);
                return Unit.INSTANCE;
            }

        });
        this.orderSendSetting = sendSetting;
        String modifyLabel = this.context.getString(R.string.settings_label_order_modifying);
        Function0<Boolean> modifyQuery = new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                return AppSession.INSTANCE.getConfirmOrderModify();
            }
        };
        DynamicObject.CheckObject modifySetting = new DynamicObject.CheckObject(modifyLabel, R.id.id_confirmations_settings_order_modify, modifyQuery);
        modifySetting.setOnCheckedChange(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean value) {
                AppSession.INSTANCE.setConfirmOrderModify(value);
                return Unit.INSTANCE;
            }

        });
        this.orderModifySetting = modifySetting;
        String executeLabel = this.context.getString(R.string.settings_label_order_executing);
        Function0<Boolean> executeQuery = new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                return AppSession.INSTANCE.getConfirmOrderExecute();
            }
        };
        DynamicObject.CheckObject executeSetting = new DynamicObject.CheckObject(executeLabel, R.id.id_confirmations_settings_order_execut, executeQuery);
        executeSetting.setOnCheckedChange(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean value) {
                AppSession.INSTANCE.setConfirmOrderExecute(value);
                return Unit.INSTANCE;
            }

        });
        this.orderExecuteSetting = executeSetting;
        String cancelLabel = this.context.getString(R.string.settings_label_order_cancelling);
        Function0<Boolean> cancelQuery = new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                return AppSession.INSTANCE.getConfirmOrderCancel();
            }
        };
        DynamicObject.CheckObject cancelSetting = new DynamicObject.CheckObject(cancelLabel, R.id.id_confirmations_settings_order_cancel, cancelQuery);
        cancelSetting.setOnCheckedChange(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean value) {
                AppSession.INSTANCE.setConfirmOrderCancel(value);
                return Unit.INSTANCE;
            }

        });
        this.orderCancelSetting = cancelSetting;
        String positionModifyLabel = this.context.getString(R.string.settings_label_positions_modifying);
        Function0<Boolean> positionModifyQuery = new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                return AppSession.INSTANCE.getConfirmPositionModify();
            }
        };
        DynamicObject.CheckObject positionModifySettingLocal = new DynamicObject.CheckObject(positionModifyLabel, R.id.id_confirmations_settings_position_modify, positionModifyQuery);
        positionModifySettingLocal.setOnCheckedChange(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean value) {
                AppSession.INSTANCE.setConfirmPositionModify(value);
                return Unit.INSTANCE;
            }

        });
        this.positionModifySetting = positionModifySettingLocal;
        String positionCloseLabel = this.context.getString(R.string.settings_label_position_closing);
        Function0<Boolean> positionCloseQuery = new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                return AppSession.INSTANCE.getConfirmPositionClose();
            }
        };
        DynamicObject.CheckObject positionCloseSettingLocal = new DynamicObject.CheckObject(positionCloseLabel, R.id.id_confirmations_settings_position_close, positionCloseQuery);
        positionCloseSettingLocal.setOnCheckedChange(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean value) {
                AppSession.INSTANCE.setConfirmPositionClose(value);
                return Unit.INSTANCE;
            }

        });
        this.positionCloseSetting = positionCloseSettingLocal;
        String openDealTicketLabel = this.context.getString(R.string.settings_label_open_deal_tickets);
        Function0<Boolean> openDealTicketQuery = new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                return AppSession.INSTANCE.getConfirmOpenDealTicket();
            }
        };
        DynamicObject.CheckObject openDealTicketSettingLocal = new DynamicObject.CheckObject(openDealTicketLabel, R.id.id_confirmations_settings_open_deal_tickets, openDealTicketQuery);
        // Visible only when the show_open_deal_tickets boolean resource is true. The resource is
        // read through the context each time the condition is invoked.
        openDealTicketSettingLocal.setVisibilityCondition(new Function0<Boolean>() {

            @Override
            public Boolean invoke() {
                return ConfirmationSettings.this.context.getResources().getBoolean(R.bool.show_open_deal_tickets);
            }

        });
        openDealTicketSettingLocal.setOnCheckedChange(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean value) {
                AppSession.INSTANCE.setConfirmOpenDealTicket(value);
                return Unit.INSTANCE;
            }

        });
        this.openDealTicketSetting = openDealTicketSettingLocal;
        String alertCloseLabel = this.context.getString(R.string.settings_label_alert_closing);
        Function0<Boolean> alertCloseQuery = new Function0<Boolean>() {

            @Override
            public final Boolean invoke() {
                return AppSession.INSTANCE.getConfirmAlertClose();
            }
        };
        DynamicObject.CheckObject alertCloseSettingLocal = new DynamicObject.CheckObject(alertCloseLabel, R.id.id_confirmations_settings_alert_order_close, alertCloseQuery);
        alertCloseSettingLocal.setOnCheckedChange(new Function1<Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean value) {
                AppSession.INSTANCE.setConfirmAlertClose(value);
                return Unit.INSTANCE;
            }

        });
        // The account is fetched from the ServerApi singleton on every call. When account and
        // rules both exist, the item is visible exactly when getAllowProducts is true.
        alertCloseSettingLocal.setVisibilityCondition(new Function0<Boolean>() {

            // Hidden when no account or no account rules are available
            @Override
            public Boolean invoke() {
                Account account = ServerApi.Companion.getInstance().getSession().getAccount();
                if (account != null) {
                    AccountRules rules = account.getRules();
                    if (rules != null) {
                        return rules.getAllowProducts();
                    }
                }
                return false;
            }

        });
        this.alertCloseSetting = alertCloseSettingLocal;
        String headerLabel = this.context.getString(R.string.settings_caption_confirmations);
        // The header has no checked state and no visibility condition set here. It is never
        // filtered; it is only prepended in the with-header list.
        this.confirmationHeader = new DynamicObject.TextObject(headerLabel, R.id.id_confirmations_setting_header);
        // The lambda runs at most once, on the first getSettingsList call, because Kotlin's
        // default lazy caches its result.
        this.settingsList$delegate = LazyKt.lazy(new Function0<List<DynamicObject>>() {

            // Only the settings whose visibility condition currently holds
            @Override
            public List<DynamicObject> invoke() {
                // Insertion order is display order: order send, modify, execute and cancel, then
                // position modify and close, then open deal tickets and alert close.
                List<DynamicObject> list = new ArrayList<DynamicObject>();
                list.add(ConfirmationSettings.this.orderSendSetting);
                list.add(ConfirmationSettings.this.orderModifySetting);
                list.add(ConfirmationSettings.this.orderExecuteSetting);
                list.add(ConfirmationSettings.this.orderCancelSetting);
                list.add(ConfirmationSettings.this.positionModifySetting);
                list.add(ConfirmationSettings.this.positionCloseSetting);
                list.add(ConfirmationSettings.this.openDealTicketSetting);
                list.add(ConfirmationSettings.this.alertCloseSetting);
                Collection<DynamicObject> visibleSettings = new ArrayList<DynamicObject>();
                for (DynamicObject setting : list) {
                    // Items whose condition returns false are dropped. For example, if
                    // show_open_deal_tickets is false and the account has no rules, six of the
                    // eight items remain.
                    if (!((Boolean) setting.getVisibilityCondition().invoke()).booleanValue()) continue;
                    visibleSettings.add(setting);
                }
                // The filtered items are copied into a mutable list. Because the lazy caches it,
                // any caller that edits the returned list changes what later callers see.
                return CollectionsKt.toMutableList(visibleSettings);
            }
        });
        this.settingsListWithHeader$delegate = LazyKt.lazy(new Function0<List<DynamicObject>>() {

            @Override
            public List<DynamicObject> invoke() {
                // A fresh list is built here, not a view of the cached one. With the six-item
                // example above, it holds seven entries with the header at index 0.
                List<DynamicObject> list = new ArrayList<DynamicObject>();
                list.add(ConfirmationSettings.this.confirmationHeader);
                // Reuses or triggers the cached visible list, so both getters agree on which
                // toggles are shown.
                list.addAll(ConfirmationSettings.this.getSettingsList());
                return list;
            }
        });
    }
}
