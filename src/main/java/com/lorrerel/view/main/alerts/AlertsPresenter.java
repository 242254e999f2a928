/*
 * Shows the alerts held in the server connection's data cache and turns the user's taps into alert
 * commands and router navigation. onResume rebuilds alertsList from the cache, updates the view
 * state, highlights the selected alert on tablets and subscribes to the add, change and delete
 * alert events, each of which repeats that refresh on the main thread. Start, stop and delete
 * requests go to the alert repository; the list changes only when the cache changes and an event
 * arrives. selectedPosition is shared by the tablet highlighting, list presses and the delete
 * handler.
 */
package com.lorrerel.view.main.alerts;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.models.data.ScreenSize;
import com.lorrerel.mvp.BaseMvpPresenterImpl;
import com.lorrerel.mvp.BaseRouter;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.DataCache;
import com.lorrerel.profinanceapi.models.enums.EAlertCommand;
import com.lorrerel.profinanceapi.models.enums.AlertOrderType;
import com.lorrerel.profinanceapi.events2.AlertAddEvent;
import com.lorrerel.profinanceapi.events2.AlertChangeEvent;
import com.lorrerel.profinanceapi.events2.AlertDeleteEvent;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.view.customViews.closequantity.DialogConfirmation;
import com.lorrerel.view.customViews.closequantity.IDialog;
import com.lorrerel.view.main.MainRouter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlertsPresenter extends BaseMvpPresenterImpl<AlertsView> {

    private final MainRouter router;
    private final Context context;
    private final DataCache dataCache;
    private final CompositeDisposable disposables;

    /**
     * Index into alertsList of the alert shown on the chart; set by list presses and reset to 0 by
     * delete events.
     */
    private int selectedPosition;
    /**
     * Snapshot of the cache values, rebuilt as a whole by initAlertList; view positions index into
     * it, and getAlertsList hands out this same instance.
     */
    private final List<Alert> alertsList;

    public AlertsPresenter(MainRouter router, Context context) {
        // The cache is taken once, from whatever connection is current when the presenter is
        // built.
        this.dataCache = ServerApi.INSTANCE.getConnection().getDataCache();
        this.disposables = new CompositeDisposable();
        this.alertsList = new ArrayList<>();
        this.router = router;
        this.context = context;
    }

    /**
     * Hides progress, then picks the empty or list state by whether the snapshot has entries;
     * every view call is guarded because the view may be detached.
     */
    private void updateScreen() {
        if (getView() != null)
            getView().hideProgress();

        if (alertsList.isEmpty()) {
            if (getView() != null)
                getView().showEmpty();
        } else {
            if (getView() != null)
                getView().showList();
        }
    }

    private void showSelectedAlert() {
        // Kotlin default-argument call: mask 1 leaves the parameter at its default
        if (CommonKt.isTablet$default(null, 1, null)
                && !alertsList.isEmpty()) {

            if (getView() != null)
                getView().highlightItem(selectedPosition);

            // Relies on selectedPosition being below the list size; a missing symbol info or
            // instrument falls back to a new Instrument, so the router always receives an object.
            SymbolInfo symbolInfo = alertsList.get(selectedPosition).getSymbolInfo();
            Instrument instrument;
            if (symbolInfo == null || (instrument = symbolInfo.getInstrument()) == null) {
                instrument = new Instrument();
            }
            router.showChart(instrument);
        }
    }

    private void initAlertList() {
        alertsList.clear();
        // Order follows the iteration order of the cache's alert map values.
        alertsList.addAll(dataCache.getAlerts().values());
    }

    private void refresh() {
        initAlertList();
        updateScreen();
    }

    /**
     * Reads the live cache entry by id, not the snapshot's state: only NOT_ACTIVE yields START,
     * while any other state or a missing entry yields STOP. For example, an alert whose cached
     * state is NOT_ACTIVE sends START.
     */
    public void onPlayStopClick(int position) {
        Alert alert = alertsList.get(position);
        Alert currentMapValue = dataCache.getAlerts().get(alert.getId());
        EAlertCommand command = currentMapValue != null && currentMapValue.getState() == AlertOrderType.NOT_ACTIVE
                ? EAlertCommand.START
                : EAlertCommand.STOP;

        long id = alert.getId();
        ServerApi.INSTANCE.getRepositoryManager().getAlertRepository().sendControlCommandRequest(id, command);
        // The view is redrawn at once, but alertsList itself is rebuilt only when an
        // AlertChangeEvent arrives.
        if (getView() != null)
            getView().refreshView();
    }

    /**
     * Inside the block given to CommonKt.isTablet, an alert equal to ScreenSize's selected one is
     * skipped; otherwise its index is stored and its chart opened.
     */
    public void pressListItem(Alert alert) {
        CommonKt.isTablet(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (!Intrinsics.areEqual(ScreenSize.INSTANCE.getSelected(), alert)) {
                    selectedPosition = alertsList.indexOf(alert);

                    SymbolInfo symbolInfo = alertsList.get(alertsList.indexOf(alert)).getSymbolInfo();
                    Instrument instrument;
                    if (symbolInfo == null || (instrument = symbolInfo.getInstrument()) == null) {
                        instrument = new Instrument();
                    }
                    router.showChart(instrument);
                }
                return Unit.INSTANCE;
            }
        });
        if (getView() != null)
            getView().refreshView();
    }

    public void goToCreateAlert(Integer alertID) {
        // Null opens creation with no id; any other value is widened to long.
        router.openCreateAlert(alertID == null ? null : alertID.longValue());
    }

    public void removeAlert(int position) {
        // The warning text is read before the dialog is built, so the message callback only
        // returns it.
        String warning = StringManager.instance.getString(R.string.alerts_remove_warning);
        Alert alert = alertsList.get(position);
        EAlertCommand command = EAlertCommand.DELETE;
        // With confirmation enabled, DELETE is sent only from onConfirm; otherwise it is sent at
        // once.
        if (AppSession.INSTANCE.getConfirmAlertClose()) {
            DialogManager.INSTANCE.createConfirmation(new Function1<DialogConfirmation, Unit>() {
                @Override
                public Unit invoke(DialogConfirmation confirmationDialog) {
                    confirmationDialog.setTitle(RemovingTitle.INSTANCE);
                    confirmationDialog.setIcon(new Function1<IDialog, Drawable>() {
                        @Override
                        public Drawable invoke(IDialog dialog) {
                            int iconRes = R.drawable.alert_yellow;
                            Context iconContext = context;
                            // HIGH maps to the red icon and LOW to the green one; any other
                            // importance keeps the yellow default.
                            switch (alert.getImportance()) {
                                case HIGH:
                                    iconContext = context;
                                    iconRes = R.drawable.alert_red;
                                    break;
                                case LOW:
                                    iconContext = context;
                                    iconRes = R.drawable.alert_green;
                                    break;
                            }
                            return ContextCompat.getDrawable(iconContext, iconRes);
                        }
                    });
                    confirmationDialog.setMessage(new Function1<IDialog, String>() {
                        @Override
                        public String invoke(IDialog dialog) {
                            return warning;
                        }
                    });
                    confirmationDialog.setOnConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            ServerApi.INSTANCE.getRepositoryManager().getAlertRepository().sendControlCommandRequest(alert.getId(), command);
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        } else {
            ServerApi.INSTANCE.getRepositoryManager().getAlertRepository().sendControlCommandRequest(alert.getId(), command);
        }
    }

    public List<Alert> getAlertsList() {
        return alertsList;
    }

    public void backPress() {
        CommonKt.isPhone(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Runs inside the block given to CommonKt.isPhone and calls back on the router
                // with its default arguments.
                BaseRouter.back$default(router, 1, 0, 2, null);
                return Unit.INSTANCE;
            }
        });
    }

    public void onResume() {
        // Clearing first keeps repeated resumes from stacking duplicate subscriptions.
        disposables.clear();
        refresh();
        showSelectedAlert();

        disposables.add(EventBus.instance.observe(AlertAddEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<AlertAddEvent>) event -> {
                    refresh();
                }));

        disposables.add(EventBus.instance.observe(AlertChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<AlertChangeEvent>) event -> {
                    refresh();
                }));

        disposables.add(EventBus.instance.observe(AlertDeleteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<AlertDeleteEvent>) event -> {
                    // After a deletion the selection moves to the first alert, an index that
                    // exists whenever the rebuilt list is non-empty.
                    selectedPosition = 0;
                    refresh();
                }));
    }
}
