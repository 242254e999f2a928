package com.lorrerel.view.main.alerts2;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.events.EventBus;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.cache.DialogManager;
import com.lorrerel.core.models.data.ChangeInactivityPeriodSetting;
import com.lorrerel.core.models.data.ChangeSettings;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.events2.ConnectionState;
import com.lorrerel.profinanceapi.events2.SessionEvent;
import com.lorrerel.profinanceapi.models.messages.NotificationHolder;
import com.lorrerel.view.customViews.closequantity.DialogConfirmation;

import java.util.Date;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004\u00a8\u0006\u0005"}, d2 = {"<anonymous>", "", "it", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/OtherSettings$DISABLE_INACTIVITY_PERIOD$3$2"})
final class InactivityPeriodListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> {
    final /* synthetic */ com.lorrerel.view.main.alerts2.OtherSettings this$0;
    final /* synthetic */ com.lorrerel.core.dynobject.DynamicObject.CheckObject $receiver;
    
    InactivityPeriodListener(com.lorrerel.core.dynobject.DynamicObject.CheckObject checkObject, com.lorrerel.view.main.alerts2.OtherSettings owner) {
        super(1);
        this.$receiver = checkObject;
        this.this$0 = owner;
    }
    
    public final void onInactivityToggled(boolean it) {
        final Ref.ObjectRef<String> message = new Ref.ObjectRef<>();
        final Ref.ObjectRef<String> json = new Ref.ObjectRef<>();
        EventBus bus;
        Object event;
        // The setting can only be changed while the item's enabled condition holds
        if ($receiver.getEnabledCondition().invoke()) {
            if (it) {
                if (it) {
                    // Turning the setting on needs the user's confirmation first
                    @Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003\u00a8\u0006\u0004"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/DialogConfirmation;", "invoke", "com/lorrerel/view/main/settings/settingsObject/OtherSettings$DISABLE_INACTIVITY_PERIOD$3$2$1"})
                    final class ConfirmationSetup extends Lambda<Unit> implements Function1<DialogConfirmation, Unit> {
                        ConfirmationSetup() {
                            super(1);
                        }

                        public final void setUp(DialogConfirmation dialog) {
                            dialog.setMessage(RiskDisclosureMessage.INSTANCE);
                            @Metadata(mv = {1, 1, 15}, d1 = {"\0\n\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003"}, d2 = {"<anonymous>", "", "invoke", "com/lorrerel/view/main/settings/settingsObject/OtherSettings$DISABLE_INACTIVITY_PERIOD$3$2$1$2"})
                            final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
                                ConfirmAction() {
                                    super(0);
                                }

                                public final void enableSetting() {
                                    AppSession.INSTANCE.setInactivityPeriodDisabled(true);
                                    EventBus.INSTANCE.post(new ChangeInactivityPeriodSetting(true));
                                    message.element = "Inactivity period setting was activated";
                                    json.element = OtherSettings.access$createJsonMessage(InactivityPeriodListener.this.this$0, "info", message.element);
                                    ServerApi.INSTANCE.getClientLogger()
                                            .send("info", new String[]{json.element}, new Date().getTime());
                                    EventBus.INSTANCE.post(new ChangeSettings());
                                }

                                @Override
                                public Unit invoke() {
                                    enableSetting();
                                    return Unit.INSTANCE;
                                }
                            }
                            dialog.setOnConfirm(new ConfirmAction());
                            dialog.setOnCancel(DisableInactivityAction.INSTANCE);
                        }

                        @Override
                        public Unit invoke(DialogConfirmation dialog) {
                            setUp(dialog);
                            return Unit.INSTANCE;
                        }
                    }
                    DialogManager.INSTANCE.createConfirmation(new ConfirmationSetup());
                }
                return;
            }
            message.element = "Inactivity period setting was disabled";
            json.element = OtherSettings.access$createJsonMessage(this$0, "info", message.element);
            ServerApi.INSTANCE.getClientLogger().send("info", new String[]{json.element}, new Date().getTime());
            AppSession.INSTANCE.setInactivityPeriodDisabled(false);
            EventBus.INSTANCE.post(new ChangeInactivityPeriodSetting(false));
            bus = EventBus.INSTANCE;
            event = new ChangeSettings();
        } else {
            bus = EventBus.INSTANCE;
            event = new SessionEvent(ConnectionState.NOTIFICATION,
                    new NotificationHolder("",
                    StringManager.INSTANCE.getString(R.string.message_disable_inactivity_period_disconnected_mode)));
        }
        bus.post(event);
    }

    @Override
    public Unit invoke(Boolean it) {
        onInactivityToggled(it);
        return Unit.INSTANCE;
    }
}
