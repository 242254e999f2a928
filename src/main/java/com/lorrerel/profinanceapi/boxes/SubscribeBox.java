/*
 * Tracks which holder objects want which symbol at which subscribe level. It sends one subscribe
 * message when the first holder of a key appears, and resends that same stored message with flag 1
 * once the key's holder set is empty. Holder sets live in static WeakHashMaps keyed by
 * SubscriptionKey, so every instance shares them, and a holder that is garbage-collected drops out
 * by itself; a checkForUnsubscribInstrument scan must then run to send the unsubscribe. Each
 * request ID is mapped to its symbol in a per-instance map, and
 * subscribeInstrumentMessageProcessing uses that map to turn the server's reply into events and
 * stored statuses for the symbol's related routes.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.SubscribeLevel;
import com.lorrerel.profinanceapi.events2.SubscribeInstrumentResponseEvent;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.keys.SymbolSubscription;
import com.lorrerel.profinanceapi.models.records.SubscriptionInfo;
import com.lorrerel.profinanceapi.models.records.SubscriptionKey;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.messaging.MessageFactory;
import com.lorrerel.profinanceapi.group.SubscribeGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessage;
import com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessageResponce;
import com.lorrerel.profinanceapi.utils.SequenceCounter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

public final class SubscribeBox {

    /**
     * Most subscribe and unsubscribe calls first resolve the given ID through this cache and do
     * nothing when the symbol is unknown; unsubscribeDataSourceInstrument does not use it.
     */
    private final DataCache dataCache;

    /**
     * Returns the live static map itself, so a caller that changes it changes the state every
     * SubscribeBox sees.
     */
    public static final ConcurrentHashMap<SubscriptionKey, SubscribeInstrumentMessage> getSubscribedInstruments() {
        return subscribedInstruments;
    }

    public static final Set<Integer> getInstrumentSubscribeIds() {
        return instrumentSubscribeIds;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ConcurrentHashMap<SubscriptionKey, SubscribeInstrumentMessage> getSubscribedInstruments() {
            return SubscribeBox.getSubscribedInstruments();
        }

        public final Set<Integer> getInstrumentSubscribeIds() {
            return SubscribeBox.getInstrumentSubscribeIds();
        }
    }

    /*
     * Map: {SubscriptionKey : ObjectKey }
     */
    private static ConcurrentHashMap<SubscriptionKey, WeakHashMap<Object, Boolean>> subscribeCounter =
            new ConcurrentHashMap<>();
    /*
     * Map: {SubscriptionKey : SubscribeInstrumentMessage}
     */
    private static ConcurrentHashMap<SubscriptionKey, SubscribeInstrumentMessage> subscribedInstruments =
            new ConcurrentHashMap<>();
    /*
     * Map: {ReqID : SymbolID}
     */
    private ConcurrentHashMap<Integer, SymbolID> responseSymbolIDsDictionary;

    /**
     * Instrument IDs of every symbol passed to subscribeInstrument, in insertion order without
     * duplicates; unsubscribing never removes them, only clear() does.
     */
    private static final Set<Integer> instrumentSubscribeIds = new LinkedHashSet<Integer>();

    /**
     * The request ID map is per instance while the holder and message maps are static, so a reply
     * must be processed by the instance that sent its request.
     */
    public SubscribeBox(DataCache dataCache) {
        Intrinsics.checkParameterIsNotNull(dataCache, "dataCache");
        this.dataCache = dataCache;
        responseSymbolIDsDictionary = new ConcurrentHashMap<>();
    }

    /**
     * Forgets all shared holder sets, stored messages and instrument IDs without sending any
     * unsubscribe; the per-instance request ID map is kept, so replies to requests already sent
     * are still matched.
     */
    public final void clear() {
        subscribeCounter.clear();
        subscribedInstruments.clear();
        instrumentSubscribeIds.clear();
    }

    /**
     * Resolves symbolID through the cache to its canonical SymbolID and reports whether a
     * subscribe message is stored for that ID and level; an unknown symbol or one with no ID gives
     * false. A key counts as subscribed from the moment its message is sent until
     * checkForUnsubscribInstrument removes it, whatever the server replied.
     */
    public final boolean isSubscribedInstrument(SymbolID symbolID, SubscribeLevel subscribeLevel) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(subscribeLevel, "subscribeLevel");

        SymbolInfo symbolInfo = dataCache.getSymbolInfos().get(symbolID);
        if (symbolInfo != null) {
            SymbolID symbolId = symbolInfo.getSymbolID();
            if (symbolId != null) {
                // Every cache-resolving path builds the key this way (ID, level key, false), so
                // this lookup matches what subscribeInstrument stored.
                SubscriptionKey subscriptionKey = new SubscriptionKey(symbolId, subscribeLevel.getKey(), false, 4, null);
                return (subscribedInstruments.containsKey(subscriptionKey));
            }
        }
        return false;
    }

    /** Whether the symbol's level 1 quotes are subscribed (SymbolBox's name). */
    public final boolean isSubscribed(SymbolID symbolID) {
        // Checks QUOTE_LEVEL1 only, not the QUOTE_IDBM key that subscribeLevel1 also takes.
        return isSubscribeLevel1(symbolID);
    }

    public final boolean isSubscribeLevel1(SymbolID symbolID) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");

        return (isSubscribedInstrument(symbolID, SubscribeLevel.QUOTE_LEVEL1));
    }

    public final boolean isSubscribeLevel3(SymbolID symbolID) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");

        return (isSubscribedInstrument(symbolID, SubscribeLevel.QUOTE_LEVEL3));
    }

    /**
     * Bit 8 in i stands for the fourth argument: when set, num becomes null, so
     * subscribeInstrument draws its request ID from SequenceCounter; obj is not used.
     */
    public static void subscribeInstrument$default(SubscribeBox subscribeBox, Object objectKey, SymbolID symbolID, SubscribeLevel subscribeLevel, Integer num, int i, Object obj) {
        if ((i & 8) != 0) {
            num = null;
        }
        subscribeBox.subscribeInstrument(objectKey, symbolID, subscribeLevel, num);
    }

    /**
     * Registers objectKey as a holder of (symbol, level). Only a missing or empty holder set
     * triggers a request: the ID comes from reqId or SequenceCounter, is mapped to the symbol for
     * the reply, and the message is stored and sent with flag 0. Any later holder, or the same
     * holder again, only lands in the set. Example: A then B subscribe one symbol's level 1; A's
     * call sends one message, B's sends none, and the key is released once both are removed or
     * collected.
     */
    public final void subscribeInstrument(Object objectKey, SymbolID symbolID, SubscribeLevel subscribeLevel, Integer reqId) {
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(subscribeLevel, "subscribeLevel");

        SymbolInfo symbolInfo = dataCache.getSymbolInfos().get(symbolID);
        if (symbolInfo != null) {
            // Recorded on every call and before the ID check, even when the key is already held.
            instrumentSubscribeIds.add(symbolInfo.getInstrument().getInstrumentID());
            if (symbolInfo != null) {
                SymbolID symbolId = symbolInfo.getSymbolID();
                if (symbolId != null) {
                    SubscriptionKey subscriptionKey = new SubscriptionKey(symbolId, subscribeLevel.getKey(), false, 4, null);

                    WeakHashMap<Object, Boolean> weakHashMap = subscribeCounter.get(subscriptionKey);

                    // A set that exists but is empty (its holders removed or collected before a
                    // scan released it) counts as missing, so a fresh set replaces it and a new
                    // request is sent.
                    if (weakHashMap == null || weakHashMap.size() == 0) {
                        WeakHashMap<Object, Boolean> holders = new WeakHashMap<Object, Boolean>();
                        holders.put(objectKey, true);
                        subscribeCounter.put(subscriptionKey, holders);
                        // Example: reqId 42 sends request 42; a null reqId takes the next
                        // SequenceCounter value.
                        int requestID = reqId != null ? reqId.intValue() : SequenceCounter.nextValue();
                        // Mapped before sending so that subscribeInstrumentMessageProcessing can
                        // find the symbol for a reply carrying this request ID.
                        responseSymbolIDsDictionary.put(requestID, symbolId);

                        List<SubscribeGroupBean> subscribeGroupBeans = CollectionsKt.listOf(new SubscribeGroupBean(symbolId, subscribeLevel));

                        SubscribeInstrumentMessage subscribeInstrumentMessage = MessageFactory.INSTANCE.createSubscribeMessage(requestID, subscribeGroupBeans);
                        // Stored before sending; this same object is resent with flag 1 by
                        // checkForUnsubscribInstrument and filled into fresh messages by
                        // subscribeAllInstruments.
                        subscribedInstruments.put(subscriptionKey, subscribeInstrumentMessage);
                        ServerApi.INSTANCE.getRequestManager().send(subscribeInstrumentMessage, (byte) 0);

                    }
                    // Read back from the map so the holder is added whether this call created the
                    // set or found one; for a new set the put repeats an entry already made.
                    WeakHashMap<Object, Boolean > wHashMap = subscribeCounter.get(subscriptionKey);
                    if (wHashMap != null) {
                        wHashMap.put(objectKey, true);
                    }
                }
            }
        }
    }

    /**
     * Bit 4 sets objectKey to this box and bit 16 sets num to null; with i = 20 the box itself
     * holds the key under a SequenceCounter request ID.
     */
    public static void subscribeInstrumentDataSource$default(SubscribeBox subscribeBox, SymbolID originSymbolId, SymbolID dataSourceSymbolId, Object objectKey, SubscribeLevel subscribeLevel, Integer num, int i, Object obj) {
        if ((i & 4) != 0) {
            objectKey = subscribeBox;
        }
        if ((i & 16) != 0) {
            num = null;
        }
        subscribeBox.subscribeInstrumentDataSource(originSymbolId, dataSourceSymbolId, objectKey, subscribeLevel, num);
    }

    /**
     * Counts holders like subscribeInstrument, but the key and request use dataSourceSymbolId
     * exactly as given. originSymbolId only has to resolve in the cache, and it supplies the
     * tradable ID that the data-source bean targets. Release with unsubscribeDataSourceInstrument,
     * which builds the same key from the data source ID without the cache.
     */
    public final void subscribeInstrumentDataSource(SymbolID originSymbolId, SymbolID dataSourceSymbolId, Object objectKey, SubscribeLevel subscribeLevel, Integer reqId) {
        Intrinsics.checkParameterIsNotNull(originSymbolId, "originSymbolId");
        Intrinsics.checkParameterIsNotNull(dataSourceSymbolId, "dataSourceSymbolId");
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");
        Intrinsics.checkParameterIsNotNull(subscribeLevel, "subscribeLevel");

        SymbolInfo symbolInfo = dataCache.getSymbolInfos().get(originSymbolId);
        if (symbolInfo != null) {
            SymbolID symbolId = symbolInfo.getSymbolID();
            if (symbolId != null) {
                SubscriptionKey subscriptionKey = new SubscriptionKey(dataSourceSymbolId, subscribeLevel.getKey(), false, 4, null);
                WeakHashMap<Object, Boolean > weakHashMap = subscribeCounter.get(subscriptionKey);

                if (weakHashMap == null || weakHashMap.size() == 0) {
                    WeakHashMap<Object, Boolean> holders = new WeakHashMap<Object, Boolean>();
                    holders.put(objectKey, true);
                    subscribeCounter.put(subscriptionKey, holders);
                    int requestID = reqId != null ? reqId.intValue() : SequenceCounter.nextValue();
                    // The reply is matched to the data source ID, not to the origin symbol.
                    responseSymbolIDsDictionary.put(requestID, dataSourceSymbolId);


                    List<SubscribeGroupBean> subscribeGroupBeans = new ArrayList<>();
                    SubscribeGroupBean groupBean = new SubscribeGroupBean(dataSourceSymbolId, subscribeLevel);
                    groupBean.setDataSource(true);
                    groupBean.setTargetTradableId(symbolId.getTradableID());

                    subscribeGroupBeans.add(groupBean);

                    SubscribeInstrumentMessage message = MessageFactory.INSTANCE.createSubscribeMessage(requestID, subscribeGroupBeans);
                    subscribedInstruments.put(subscriptionKey, message);
                    ServerApi.INSTANCE.getRequestManager().send(message, (byte) 0);
                }

                WeakHashMap<Object, Boolean > wHashMap = subscribeCounter.get(subscriptionKey);
                if (wHashMap != null) {
                    wHashMap.put(objectKey, true);
                }
            }
        }
    }

    /**
     * Holds two keys for objectKey: QUOTE_IDBM under its own SequenceCounter ID, then QUOTE_LEVEL1
     * under reqId, so a caller's reqId reaches only the level 1 request. QUOTE_IDBM is one key per
     * symbol, shared with subscribeLevel2, and a holder sits in its set only once, so
     * unsubscribing either level removes it from QUOTE_IDBM.
     */
    public final void subscribeLevel1(SymbolID symbolID, Object objectKey, Integer reqId) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");

        subscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_IDBM, null);
        subscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_LEVEL1, reqId);
    }

    /**
     * Bit 2 sets objectKey to this box and bit 4 sets num to null; with i = 6 the box holds level
     * 1 under a sequence-drawn ID.
     */
    public static void subscribeLevel1$default(SubscribeBox subscribeBox, SymbolID symbolID, Object objectKey, Integer num, int i, Object obj) {
        if ((i & 2) != 0) {
            objectKey = subscribeBox;
        }
        if ((i & 4) != 0) {
            num = null;
        }
        subscribeBox.subscribeLevel1(symbolID, objectKey, num);
    }

    /**
     * Reverses subscribeLevel1's order: QUOTE_LEVEL2 goes first with reqId, then QUOTE_IDBM with a
     * SequenceCounter ID.
     */
    public final void subscribeLevel2(SymbolID symbolID, Object objectKey, Integer reqId) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");

        subscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_LEVEL2, reqId);
        subscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_IDBM, null);
    }

    public static void subscribeLevel2$default(SubscribeBox subscribeBox, SymbolID symbolID, Object objectKey, Integer num, int i, Object obj) {
        if ((i & 2) != 0) {
            objectKey = subscribeBox;
        }
        if ((i & 4) != 0) {
            num = null;
        }
        subscribeBox.subscribeLevel2(symbolID, objectKey, num);
    }

    /**
     * Removes objectKey from the QUOTE_LEVEL2 set and the shared QUOTE_IDBM set; each removal runs
     * a full scan.
     */
    public final void unsubscribeLevel2(SymbolID symbolID, Object objectKey) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");

        unsubscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_LEVEL2);
        unsubscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_IDBM);
    }

    /** The symbol's quotes and book (levels 1 and 2) for holder objectKey, as the market depth and alert screens take them. */
    public final void subscribeAllInstruments(SymbolID symbolID, Object objectKey) {
        // Level 1 runs first and requests QUOTE_IDBM, so the level 2 call sends only the level 2
        // request and re-adds the holder to the QUOTE_IDBM set.
        subscribeLevel1(symbolID, objectKey, null);
        subscribeLevel2(symbolID, objectKey, null);
    }

    public final void unsubscribeAllInstruments(SymbolID symbolID, Object objectKey) {
        // Removes the holder from QUOTE_IDBM, QUOTE_LEVEL1 and QUOTE_LEVEL2, with a scan after
        // each removal.
        unsubscribeLevel1(symbolID, objectKey);
        unsubscribeLevel2(symbolID, objectKey);
    }

    public final void subscribeLevel3(SymbolID symbolID, Object objectKey) {
        subscribeLevel3(symbolID, objectKey, null);
    }

    /** The symbol's level 1 quotes (subscribeLevel1) and its trades (subscribeLevel3), for holder objectKey. */
    public final void subscribeQuote(SymbolID symbolID, Object objectKey) {
        // Requests only level 1 and QUOTE_IDBM, through subscribeLevel1; trades go through
        // subscribeTrade.
        subscribeLevel1(symbolID, objectKey, null);
    }

    public final void subscribeTrade(SymbolID symbolID, Object objectKey) {
        subscribeLevel3(symbolID, objectKey, null);
    }

    public final void unsubscribeQuote(SymbolID symbolID, Object objectKey) {
        unsubscribeLevel1(symbolID, objectKey);
    }

    public final void unsubscribeTrade(SymbolID symbolID, Object objectKey) {
        unsubscribeLevel3(symbolID, objectKey);
    }

    /**
     * Level 3 is a single key, with no QUOTE_IDBM companion.
     */
    public final void subscribeLevel3(SymbolID symbolID, Object objectKey, Integer reqId) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");

        subscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_LEVEL3, reqId);
    }

    /**
     * Bit 2 sets objectKey to this box and bit 4 sets num to null before delegating.
     */
    public static void subscribeLevel3$default(SubscribeBox subscribeBox, SymbolID symbolID, Object objectKey, Integer num, int i, Object obj) {
        if ((i & 2) != 0) {
            objectKey = subscribeBox;
        }
        if ((i & 4) != 0) {
            num = null;
        }
        subscribeBox.subscribeLevel3(symbolID, objectKey, num);
    }

    public final void unsubscribeLevel3(SymbolID symbolID, Object objectKey) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");

        unsubscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_LEVEL3);
    }

    /**
     * Drops objectKey from the resolved key's holder set, then scans every key, not just this one,
     * so sets emptied earlier by garbage collection are released too. An unknown symbol returns
     * before the scan, and removing a holder that is not in the set changes nothing.
     */
    public final void unsubscribeInstrument(Object objectKey, SymbolID symbolID, SubscribeLevel subscribeLevel) {
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(subscribeLevel, "subscribeLevel");

        SymbolInfo symbolInfo = dataCache.getSymbolInfos().get(symbolID);
        if (symbolInfo != null) {
            SymbolID symbolId = symbolInfo.getSymbolID();
            if (symbolId != null) {
                SubscriptionKey subscriptionKey = new SubscriptionKey(symbolId, subscribeLevel.getKey(), false, 4, null);

                WeakHashMap<Object, Boolean> weakHashMap = subscribeCounter.get(subscriptionKey);
                if (weakHashMap != null) {
                    weakHashMap.remove(objectKey);
                }
                checkForUnsubscribInstrument();
            }
        }
    }

    /**
     * Builds the key straight from dataSourceSymbolID, as subscribeInstrumentDataSource does, and
     * always runs the scan, even when no holder set exists.
     */
    public final void unsubscribeDataSourceInstrument(Object objectKey, SymbolID dataSourceSymbolID, SubscribeLevel subscribeLevel) {
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");
        Intrinsics.checkParameterIsNotNull(dataSourceSymbolID, "dataSourceSymbolID");
        Intrinsics.checkParameterIsNotNull(subscribeLevel, "subscribeLevel");

        SubscriptionKey subscriptionKey = new SubscriptionKey(dataSourceSymbolID, subscribeLevel.getKey(), false, 4, null);

        WeakHashMap<Object, Boolean> weakHashMap = subscribeCounter.get(subscriptionKey);
        if (weakHashMap != null) {
            weakHashMap.remove(objectKey);
        }
        checkForUnsubscribInstrument();
    }

    /**
     * Removes QUOTE_IDBM first and QUOTE_LEVEL1 second, running one scan per removal.
     */
    public final void unsubscribeLevel1(SymbolID symbolID, Object objectKey) {
        Intrinsics.checkParameterIsNotNull(symbolID, "symbolID");
        Intrinsics.checkParameterIsNotNull(objectKey, "objectKey");

        unsubscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_IDBM);
        unsubscribeInstrument(objectKey, symbolID, SubscribeLevel.QUOTE_LEVEL1);
    }

    /**
     * Looks for keys whose holder set is empty and whose message is stored. For each, it resends
     * that message with flag 1 and then forgets both the message and the set, so a later subscribe
     * starts over with a new request. Empty sets with no stored message stay in the map.
     * ConcurrentHashMap iteration tolerates the removals made inside the loop; the lock is this
     * instance's monitor.
     */
    public final synchronized void checkForUnsubscribInstrument() {
        for(Map.Entry<SubscriptionKey, WeakHashMap<Object, Boolean>> entry: subscribeCounter.entrySet()) {
            WeakHashMap<Object, Boolean> weakHashMap = (WeakHashMap) entry.getValue();
            // WeakHashMap.size() first purges holders that have been garbage-collected, so a key
            // whose holders have all vanished counts as empty here.
            if (weakHashMap.size() == 0) {
                SubscribeInstrumentMessage subscribeInstrumentMessage = subscribedInstruments.get(entry.getKey());
                if (subscribeInstrumentMessage != null) {
                    ServerApi serverApi = ServerApi.INSTANCE;
                    serverApi.getRequestManager().send(subscribeInstrumentMessage, (byte) 1);
                    subscribedInstruments.remove(entry.getKey());
                    subscribeCounter.remove(entry.getKey());
                }
            }
        }
    }

    /**
     * Sends every stored subscribe message again with flag 0, each filled into a new
     * SubscribeInstrumentMessage; all of them are built before the first send. Holder sets, stored
     * messages and the request ID map are left unchanged.
     */
    public final void subscribeAllInstruments() {
        Collection<SubscribeInstrumentMessage> instruments = subscribedInstruments.values();
        Intrinsics.checkExpressionValueIsNotNull(instruments, "subscribedInstruments.values");

        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(instruments, 10));

        for (SubscribeInstrumentMessage subscribeInstrumentMessage : instruments) {
            SubscribeInstrumentMessage subscribeInstrumentMessageClone = new SubscribeInstrumentMessage();
            Intrinsics.checkExpressionValueIsNotNull(subscribeInstrumentMessage, "it");
            subscribeInstrumentMessageClone.fill(subscribeInstrumentMessage);
            arrayList.add(subscribeInstrumentMessageClone);
        }

        for(SubscribeInstrumentMessage msg: (List<SubscribeInstrumentMessage>) arrayList) {
            ServerApi serverApi = ServerApi.INSTANCE;
            serverApi.getRequestManager().send(msg, (byte) 0);

        }
    }

    /**
     * Sends the given messages with flag 0, each filled into a new message, without touching
     * holder sets, stored messages or request IDs, so isSubscribedInstrument does not report them.
     */
    public final void subscribeInstruments(List<SubscribeInstrumentMessage> instruments) {
        Intrinsics.checkParameterIsNotNull(instruments, "instruments");

        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(instruments, 10));

        for (SubscribeInstrumentMessage instrumentMessage : instruments) {
            SubscribeInstrumentMessage instrumentMessageClone = new SubscribeInstrumentMessage();
            instrumentMessageClone.fill(instrumentMessage);
            arrayList.add(instrumentMessageClone);
        }

        for(SubscribeInstrumentMessage msg: (List<SubscribeInstrumentMessage>) arrayList) {
            ServerApi serverApi = ServerApi.INSTANCE;
            serverApi.getRequestManager().send(msg, (byte) 0);
        }
    }

    /**
     * Sends the given messages with flag 1 without touching the maps, so any stored copies stay
     * and isSubscribedInstrument keeps reporting them.
     */
    public final void unsubscribeInstruments(List<SubscribeInstrumentMessage> instruments) {
        Intrinsics.checkParameterIsNotNull(instruments, "instruments");

        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(instruments, 10));

        for(SubscribeInstrumentMessage instrumentMessage: instruments) {
            SubscribeInstrumentMessage instrumentMessageClone = new SubscribeInstrumentMessage();
            instrumentMessageClone.fill(instrumentMessage);
            arrayList.add(instrumentMessageClone);
        }

        for(SubscribeInstrumentMessage msg: (List<SubscribeInstrumentMessage>) arrayList) {
            ServerApi serverApi = ServerApi.INSTANCE;
            serverApi.getRequestManager().send(msg, (byte) 1);
        }
    }

    /**
     * Matches a subscribe reply to its symbol by request ID. It builds IDs for each related route,
     * adds base-symbol IDs for those that resolve to active SymbolInfos, then publishes one event
     * per ID and stores the reply's status for each (ID, level).
     */
    public final void subscribeInstrumentMessageProcessing(SubscribeInstrumentMessageResponce message) {
        Intrinsics.checkParameterIsNotNull(message, "message");

        // An unknown request ID skips everything except the removal at the end.
        SymbolID symbolId = responseSymbolIDsDictionary.get(message.getRequestID());
        if (symbolId != null) {
            // A level key that fromKey does not recognise also skips the fan-out.
            SubscribeLevel subscribeLevel = SubscribeLevel.Companion.fromKey(message.getSubscribeLevelKey());
            if (subscribeLevel != null) {
                List<SymbolID> symbolIDs = new ArrayList<>();
                ServerApi serverApi = ServerApi.INSTANCE;
                // Route IDs related to the symbol's route; each becomes a SymbolID with the same
                // tradable ID, and the replied symbol's own route is included only if it is in
                // this set.
                HashSet hashSet = serverApi.getRepositoryManager().getRepository().getRelatedRouteIDs().get(symbolId.getRouteID());

                Collection<SymbolID> routeSymbolIDs;
                if (hashSet != null) {
                    ArrayList<SymbolID> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hashSet, 10));

                    for (Object symbolId2 : hashSet) {
                        arrayList.add(new SymbolID(((Number) symbolId2).intValue(), symbolId.getTradableID(), false, 0, 12, null));
                    }
                    routeSymbolIDs = arrayList;
                } else {
                    routeSymbolIDs = new ArrayList<>();
                }
                symbolIDs.addAll(routeSymbolIDs);

                // Adds the symbol IDs built from the active symbols among the collected IDs
                CollectionsKt.addAll(symbolIDs, SequencesKt.toList(SequencesKt.map(SequencesKt.filter(SequencesKt.mapNotNull(CollectionsKt.asSequence(symbolIDs), SymbolInfoGetter.INSTANCE), ActiveSymbolFilter.INSTANCE), SymbolIdMapper.INSTANCE)));

                // Example: route 5, tradable 100, related set {5, 7} gives (5,100) and (7,100); if
                // both resolve to active SymbolInfos, two base-symbol IDs are appended, giving
                // four subscriptions and four events, and equal subscriptions share one map entry.
                Collection<SymbolSubscription> subscriptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbolIDs, 10));

                for (SymbolID item : symbolIDs) {
                    subscriptions.add(new SymbolSubscription(item, subscribeLevel));
                }

                Map<SymbolSubscription, SubscriptionInfo> subscriptionInfos = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(subscriptions, 10)), 16));

                for (SymbolSubscription subscription : subscriptions) {
                    // Every subscription gets the same status, code and text taken from the reply.
                    SubscriptionInfo subscriptionInfo = new SubscriptionInfo(message.getStatus(), message.getStatusCode(), message.getStatusText());
                    // Events are published inside this loop, before the statuses reach the
                    // repository through the putAll below.
                    serverApi.getBusManager().publish(new SubscribeInstrumentResponseEvent(subscription.getSymbolID(), message));
                    subscriptionInfos.put(subscription, subscriptionInfo);
                }

                serverApi.getRepositoryManager().getRepository().getSubscribeStatuses().putAll(subscriptionInfos);
            }
        }
        // Removed in every case, matched or not, so a second reply with the same request ID finds
        // nothing.
        responseSymbolIDsDictionary.remove(Integer.valueOf(message.getRequestID()));
    }

    /**
     * Reads the status that subscribeInstrumentMessageProcessing stored for this exact ID and
     * level, or -1 when none was recorded; the ID is not resolved through the cache, so it must
     * match one of the IDs that method built.
     */
    public final short getSubscribeStatus(SymbolID symbolId, SubscribeLevel subscribeLevel) {
        Intrinsics.checkParameterIsNotNull(symbolId, "symbolId");
        Intrinsics.checkParameterIsNotNull(subscribeLevel, "subscribeLevel");

        SymbolSubscription symbolSubscription = new SymbolSubscription(symbolId, subscribeLevel);
        ServerApi serverApi = ServerApi.INSTANCE;
        SubscriptionInfo subscriptionInfo = serverApi.getRepositoryManager().getRepository().getSubscribeStatuses().get(symbolSubscription);


        return (subscriptionInfo != null ? subscriptionInfo.getStatus() : -1);
    }
}
