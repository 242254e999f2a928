/*
 * Turns server alert messages into cached Alert records and bus events, and passes create, replace
 * and control requests to the request manager. Messages that arrive while the data handler is not
 * secure wait in tempAlerts until processTempAlerts replays them, oldest first, through
 * processAlert and empties the buffer. processAlert takes the cached alert by id or builds a new
 * one, overwrites its fields from the message, then lets the alert's event decide whether it is
 * stored or removed, which event is published, and whether the setting manager saves it.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.AlertCondition;
import com.lorrerel.profinanceapi.models.enums.AlertEvent;
import com.lorrerel.profinanceapi.models.enums.AlertOrderType;
import com.lorrerel.profinanceapi.models.enums.AlertPriceType;
import com.lorrerel.profinanceapi.models.enums.AlertType;
import com.lorrerel.profinanceapi.models.enums.EAlertAfterExecute;
import com.lorrerel.profinanceapi.models.enums.EAlertCommand;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;
import com.lorrerel.profinanceapi.events2.AlertAddEvent;
import com.lorrerel.profinanceapi.events2.AlertChangeEvent;
import com.lorrerel.profinanceapi.events2.AlertDeleteEvent;
import com.lorrerel.profinanceapi.events2.AlertExecuteEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.group.Instrument;
import com.lorrerel.profinanceapi.pfix.messages.PFixAlertMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * A class that helps to process the Alert messages working.
 */
public final class AlertBox {

    /**
     * Holds messages that arrived while the data handler was not secure, in arrival order, until
     * processTempAlerts runs.
     */
    private ArrayList<PFixAlertMessage> tempAlerts = new ArrayList<PFixAlertMessage>();

    /**
     * Applies an alert message to the cached alert and publishes the matching event.
     *
     * @param message is the alert message.
     */
    private void processAlert(PFixAlertMessage message) {
        // If there is no account or no rules, allowProducts stays true. Only an explicit false
        // from the account rules drops the message, and then nothing is cached, published or
        // saved.
        boolean allowProducts;
        AccountRules rules;
        Account account = ServerApi.Companion.getInstance().getCache().getAccount();
        if (account != null && (rules = account.getRules()) != null) {
            allowProducts = rules.getAllowProducts();
        } else {
            allowProducts = true;
        }
        if (allowProducts) {
            // One key serves both purposes: it builds a new Alert and it looks up symbol info in
            // the symbols map.
            SymbolID symbolID = new SymbolID(message.getRouteId(), message.getTradableId(), false, 0, 12, null);
            // The cache is keyed by the alert id cast to int. The same cast is used when setting
            // the id and in the removal handler, so all three agree on the key.
            Alert alert = ServerApi.Companion.getInstance().getCache().getAlerts().get((int) message.getAlertId());
            // Only a newly built alert gets the symbol and symbol info. An alert already in the
            // cache keeps the ones it was first given.
            if (alert == null) {
                alert = new Alert(symbolID);
                alert.setSymbolInfo(ServerApi.Companion.getInstance().getCache().getSymbolsMap().get(symbolID));
            }
            alert.setId((int) message.getAlertId());
            alert.setType(AlertType.Companion.getAlertTypeById(message.getType()));
            alert.setCondition(AlertCondition.Companion.getConditionById(message.getCondition()));
            alert.setPrice(message.getPrice());
            Long date = message.getDate();
            // A missing date in the message clears any date the cached alert already held, rather
            // than keeping it.
            alert.setDate(date != null ? new Date(date.longValue()) : null);
            alert.setAfterExecute(EAlertAfterExecute.Companion.fromId(message.getAfterExecute()));
            alert.setPriceType(AlertPriceType.Companion.fromValue(message.getPriceType()));
            alert.setMessage(message.getMessage());
            alert.setImportance(EAlertImportance.Companion.fromId(message.getImportance()));
            alert.setNotificationType(message.getNotificationType());
            alert.setAllowRepeat(message.getFlag());
            alert.setEvent(AlertEvent.Companion.getEventById(message.getEvent()));
            alert.setOrderType(AlertOrderType.Companion.fromValue(message.getOrderType()));
            // Only the first instrument entry supplies the order operation. An empty list sets the
            // operation to null.
            Instrument instrument = kotlin.collections.CollectionsKt.firstOrNull(message.getInstrumentKey());
            alert.setOperation(instrument != null ? instrument.getOrderOperation() : null);
            switch (alert.getEvent()) {
                // CREATED, MODIFIED and RESTARTED all put the alert into the cache. CREATED
                // publishes an add event, and the other two publish a change event.
                case CREATED:
                    ServerApi.Companion.getInstance().getCache().getAlerts().put(alert.getId(), alert);
                    ServerApi.Companion.getBusManager().publish(new AlertAddEvent(alert));
                    break;
                case MODIFIED:
                    ServerApi.Companion.getInstance().getCache().getAlerts().put(alert.getId(), alert);
                    ServerApi.Companion.getBusManager().publish(new AlertChangeEvent(alert));
                    break;
                case DELETED:
                    ServerApi.Companion.getInstance().getCache().getAlerts().remove(alert.getId());
                    ServerApi.Companion.getBusManager().publish(new AlertDeleteEvent(alert));
                    break;
                case RESTARTED:
                    ServerApi.Companion.getInstance().getCache().getAlerts().put(alert.getId(), alert);
                    ServerApi.Companion.getBusManager().publish(new AlertChangeEvent(alert));
                    break;
                // The execute event is published only when the notification type calls for it. The
                // alert is then removed either way, so listeners see the execute event (if any)
                // followed by a delete event.
                case EXECUTED:
                    if (EAlertNotificationType.Companion.shouldNotify(alert.getNotificationType())) {
                        ServerApi.Companion.getBusManager().publish(new AlertExecuteEvent(alert));
                    }
                    ServerApi.Companion.getInstance().getCache().getAlerts().remove(alert.getId());
                    ServerApi.Companion.getBusManager().publish(new AlertDeleteEvent(alert));
                    break;
                case EXPIRED:
                    ServerApi.Companion.getInstance().getCache().getAlerts().remove(alert.getId());
                    ServerApi.Companion.getBusManager().publish(new AlertDeleteEvent(alert));
                    break;
                // NOTHING refreshes the cached alert silently. It publishes no event, and the
                // check below also skips saving it.
                case NOTHING:
                    ServerApi.Companion.getInstance().getCache().getAlerts().put(alert.getId(), alert);
                    break;
                default:
            }
            // Every event except NOTHING is saved, including DELETED, EXECUTED and EXPIRED alerts
            // that were just removed from the cache.
            if (alert.getEvent() != AlertEvent.NOTHING) {
                ServerApi.Companion.getSettingManager().saveAlert(alert);
            }
        }
    }

    /**
     * Complete the processing of alert messages.
     */
    public final void processTempAlerts() {
        // processAlert never touches tempAlerts, so iterating the list while processing is fine.
        Iterator<PFixAlertMessage> it = tempAlerts.iterator();

        while (it.hasNext()) {
            processAlert(it.next());
        }
        // Clearing after the loop ensures each buffered message is applied once and is not
        // replayed on a later call.
        tempAlerts.clear();
    }

    /**
     * Sends a request to set the control command to the alert.
     *
     * @param alertID is the alert id.
     * @param alertCommand is the kind of alert command.
     */
    public final void sendControlCommandRequest(long alertID, EAlertCommand alertCommand) {
        ServerApi.Companion.getRequestManager().sendControlCommandAlertMessage(alertID, alertCommand);
    }

    /**
     * Sends a request to create an alert.
     *
     * @param alert is the alert object.
     */
    public final void createAlertRequest(Alert alert) {
        ServerApi.Companion.getRequestManager().sendCreateAlertMessage(alert);
    }

    /**
     * Alert processing messages.
     *
     * @param dataHandler is the data handler.
     * @param message is the alert message.
     */
    public final void alertMessageProcessing(PFixDataClientHandler dataHandler, PFixAlertMessage message) {
        // While the handler is not secure, the message is only queued and takes effect at the next
        // processTempAlerts call.
        if (dataHandler.isSecure()) {
            processAlert(message);
        } else {
            tempAlerts.add(message);
        }
    }

    /**
     * The method for sending request for alert replacing.
     *
     * @param alert is the alert object.
     */
    public final void replaceAlertRequest(Alert alert) {
        ServerApi.Companion.getRequestManager().sendReplaceAlertMessage$ProfinanceApi_release(alert);
    }

    /** An alert the server sent: stored and published. */
    public final void handle(PFixAlertMessage message) {
        // This path skips the secure check and the buffer, so the message is applied at once.
        processAlert(message);
    }

    /** The server removed an alert: it leaves the cache and AlertDeleteEvent goes out. */
    public final void handle(com.lorrerel.profinanceapi.pfix.messages.AlertRemoveMessage message) {
        // The id is removed with the same int cast used when storing. An id not in the cache
        // publishes nothing and is not passed to the setting manager.
        Alert alert = ServerApi.Companion.getInstance().getCache().getAlerts().remove((int) message.getAlertId());
        if (alert != null) {
            ServerApi.Companion.getBusManager().publish(new AlertDeleteEvent(alert));
        }
    }
}
