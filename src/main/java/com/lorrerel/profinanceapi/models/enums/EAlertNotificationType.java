package com.lorrerel.profinanceapi.models.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ways a fired alert reaches the user. Ids are single bits, so a set of them fits one int. */
public enum EAlertNotificationType {
    POPUP(1),
    SOUND(2),
    EMAIL(4),
    PUSH(8);

    private final int id;

    EAlertNotificationType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public static final EAlertNotificationTypeCompanion Companion = new EAlertNotificationTypeCompanion();

    public static final class EAlertNotificationTypeCompanion {
        private EAlertNotificationTypeCompanion() {
        }

        public final List<EAlertNotificationType> getAll() {
            return new ArrayList<>(Arrays.asList(values()));
        }

        /** The types whose ids are in the given list, in declaration order; unknown ids are skipped. */
        public final List<EAlertNotificationType> fromIds(List<Integer> ids) {
            List<EAlertNotificationType> result = new ArrayList<>();
            for (EAlertNotificationType item : values()) {
                if (ids != null && ids.contains(item.id)) {
                    result.add(item);
                }
            }
            return result;
        }

        public final List<Integer> toIds(List<? extends EAlertNotificationType> types) {
            List<Integer> result = new ArrayList<>();
            for (EAlertNotificationType item : types) {
                result.add(item.id);
            }
            return result;
        }

        /** True when a notification mask asks for a popup or a sound, the ways shown on the device. */
        public final boolean shouldNotify(int mask) {
            return (mask & (POPUP.id | SOUND.id)) != 0;
        }
    }
}
