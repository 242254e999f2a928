/*
 * Builds the map of read news ids to times that NewsBox loads lazily on first use. It reads the
 * stored ids from the settings manager and drops any entry dated a full day or more in the past.
 * It returns a mutable copy so that callers can add ids to it.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Loads the stored read news ids, keeping only those newer than one day
final class AlreadyReadLoader extends Lambda<Map<Long, Long>> implements Function0<Map<Long, Long>> {

    public static final AlreadyReadLoader INSTANCE = new AlreadyReadLoader();

    AlreadyReadLoader() {
        super(0);
    }

    @Override
    public final Map<Long, Long> invoke() {
        // 86400000 ms is 24 hours. An entry stamped Long.MAX_VALUE (an undated item) always passes
        // this check.
        long removeTime = new Date().getTime() - 86400000;
        Map<Long, Long> readIds = ServerApi.INSTANCE.getSettingManager().getNewsReadIds();
        Map<Long, Long> filtered = new LinkedHashMap<>();
        for (Map.Entry<Long, Long> entry : readIds.entrySet()) {
            if (((Number) entry.getValue()).longValue() > removeTime) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        // The copy must be mutable because processReadNews puts new ids into this same map.
        return MapsKt.toMutableMap(filtered);
    }
}
