package com.lorrerel.profinanceapi;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "run"})
final class CheckSubscribeTask implements Runnable {
    public static final CheckSubscribeTask INSTANCE = new CheckSubscribeTask();

    CheckSubscribeTask() {
    }

    @Override
    public final void run() {
        if (ServerApi.INSTANCE.getConnectionManager().getState() == 2) {
            Scheduler.access$refreshAllPositions(Scheduler.INSTANCE);
            Scheduler.access$refreshAllTrades(Scheduler.INSTANCE);
        }
    }
}
