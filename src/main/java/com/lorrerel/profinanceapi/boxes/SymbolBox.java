/*
 * Turns instruments from the setup cache or from an instrument list reply into SymbolInfo entries,
 * one per usable route and, for derivatives, one per expiration, variant or option contract, and
 * indexes them in the shared setup data cache maps. The same class keeps the watch lists: user
 * lists, legacy favorites and time-and-sales favorites are stored through the setting manager as
 * strings built by DefaultInstrumentID from a SymbolID and an instrument id. Favorite and list
 * edits look the symbol up in the symbol map first, so saveSymbols must have filled that map or
 * those calls change nothing. The nonFixedInstrumentList flag is read by fillDerivativeDate to
 * decide whether updated favorite symbols get subscribed.
 */
package com.lorrerel.profinanceapi.boxes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.enums.LimitMeasure;
import com.lorrerel.profinanceapi.models.enums.OrderStatus;
import com.lorrerel.profinanceapi.models.keys.DefaultInstrumentID;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.keys.UserList;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.UnfixKey;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import com.lorrerel.profinanceapi.pfix.group.ExpirationDateGroupBean;
import com.lorrerel.profinanceapi.group.OptionContractGroup;
import com.lorrerel.profinanceapi.group.VariableTickGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentListResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.utils.PriceFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SymbolBox {

    /**
     * Holds no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Read in fillDerivativeDate: only while this is true does an updated symbol found in a user
     * list get a level 1 and level 3 subscription.
     */
    private boolean nonFixedInstrumentList;
    private final RepositoryManager repositoryManager;
    /**
     * Its time zone is set from the connection manager each time saveSymbols runs.
     */
    private final GregorianCalendar cal;

    /**
     * Resolves the data-source SymbolID from the instrument's own route and symbol, falling back
     * to the one already on the SymbolInfo, and records the reverse link from that data source to
     * the symbol.
     */
    public final SymbolID getDataSourceSymbolIdFromInstrument(SymbolInfo symbol, Instrument instrument) {
        // The null check below treats a null from create as the instrument having no usable
        // data-source pair.
        SymbolID dataSourceSymbolID = SymbolID.Companion.create(instrument.getDataSourceRoute(), instrument.getDataSourceSymbol());
        if (dataSourceSymbolID == null) {
            dataSourceSymbolID = symbol.getDataSourceSymbolID();
        }
        // Only an instrument that names both its own route and symbol is registered; a fallback ID
        // taken from the SymbolInfo is returned but not added to the map.
        if (instrument.getDataSourceRoute() != null && instrument.getDataSourceSymbol() != null) {
            // Get-or-create the set of symbols fed by this data source; the set is put back so a
            // newly created one is stored, and several symbols sharing one source end up in the
            // same set.
            Set<SymbolID> set = ServerApi.INSTANCE.getRepositoryManager().getSetupDataCache().getDataSourceSymbolMap().get(dataSourceSymbolID);
            if (set == null) {
                set = new LinkedHashSet<>();
            }
            set.add(symbol.getSymbolID());
            Map<SymbolID, Set<SymbolID>> dataSourceSymbolMap = ServerApi.INSTANCE.getRepositoryManager().getSetupDataCache().getDataSourceSymbolMap();
            dataSourceSymbolMap.put(dataSourceSymbolID, set);
        }
        return dataSourceSymbolID;
    }

    /**
     * Builds symbols for an unfixed instrument list reply and caches them under the key, replacing
     * any list already stored for it.
     */
    public final ArrayList<SymbolInfo> symbolInfosFromInstrumentListMessage(
            UnfixKey key,
            InstrumentListResponseMessage instrumentListResponseMessage) {
        DataCache dataCache = repositoryManager.getSetupDataCache();
        ArrayList<SymbolInfo> list = new ArrayList<>();

        for (Instrument instrument : ServerApi.INSTANCE.getRepositoryManager().getInstrumentProcessor().instrumentFromInstrumentListResponse(instrumentListResponseMessage)) {
            // Passing isDemoSymbol true keeps these symbols out of the symbol map and name
            // indexes, though they are still added to the per-tradable and per-trade-session
            // lists.
            list.addAll(addInstrument(instrument, false, true));
        }

        dataCache.getUnfixSymbolMap().put(key, list);
        return list;
    }

    /**
     * A null key or a key with nothing cached both give a new empty list; otherwise the list
     * stored by symbolInfosFromInstrumentListMessage is returned, the same object the map holds.
     */
    public final List<SymbolInfo> getUnfixSymbolMap(UnfixKey unfixKey) {
        List<SymbolInfo> symbolInfos;
        if (unfixKey != null) {
            symbolInfos = repositoryManager.getDataCache().getUnfixSymbolMap().get(unfixKey);
            if (symbolInfos == null) {
                return new ArrayList<>();
            }
        } else {
            symbolInfos = new ArrayList<>();
        }
        return symbolInfos;
    }

    /**
     * Links the instrument's base and quote assets, picks the usable routes, marks restricted
     * symbols, then builds one or more SymbolInfo per route and, unless isDemoSymbol, indexes them
     * by ID, name, short name and level 2 key.
     */
    public final List<SymbolInfo> addInstrument(Instrument instrument, boolean isUpdate, boolean isDemoSymbol) {
        DataCache dataCache = repositoryManager.getSetupDataCache();
        ArrayList<SymbolInfo> list = new ArrayList<>();
        instrument.setBaseAsset(dataCache.getAssets().get(instrument.getBaseAssetId()));
        instrument.setQuoteAsset(dataCache.getAssets().get(instrument.getQuoteAssetId()));
        Map<Object, RouteMessage> routeMap = new HashMap<>();
        Set<RouteMessage> validRoutes = new HashSet<>();
        // Route ids with no cached route are skipped; if none resolve, the loop below never runs
        // and an empty list is returned.
        for (Integer id : instrument.getRouteIds()) {
            RouteMessage route = dataCache.getRoutes().get(id);
            if (route != null) {
                // routeMap keeps one route per name, so the quote-route check below only walks
                // those, while validRoutes keeps every resolved route.
                routeMap.put(route.getName(), route);
                validRoutes.add(route);
            }
        }
        // quote routes of type 1 are not used as routes of their own
        for (RouteMessage route : routeMap.values()) {
            if (route.hasQuoteRoute()) {
                RouteMessage aRoute = dataCache.getRoutes().get(route.getQuoteRouteId());
                if (aRoute != null) {
                    if (aRoute.getRouteType() == 1) {
                        validRoutes.remove(aRoute);
                    }
                }
            }
        }

        // With more than one route left, each symbol's name gets the route's short name appended,
        // e.g. short name "AB" on route "R1" becomes "AB:R1", so names stay distinct per route.
        boolean hasOneMoreRoute = validRoutes.size() > 1;

        if (repositoryManager.getDataCache().getAccount() != null) {
            Account account = repositoryManager.getDataCache().getAccount();
            if (account != null) {
                AccountRules rules = account.getRules();
                // When the account's rules restrict the instrument's group, both its symbol name
                // and its type are recorded as restricted; the symbols are still built below.
                if (rules != null && rules.isRestricted(instrument.getGroupId())) {
                    String symbol = instrument.getSymbolName();
                    if (symbol != null) {
                        dataCache.getRestrictedSymbols().add(symbol);
                    }
                    dataCache.getRestrictedTypes().add(instrument.getPfixType());
                }
            }
        }
        boolean first = true;
        for (RouteMessage route : validRoutes) {
            // Types 3, 4 and 7 go through generateFuturesOptionSymbol and may yield several
            // symbols per route (expirations, variants, option contracts); every other type yields
            // exactly one symbol per route.
            switch (instrument.getPfixType()) {
                case 3:
                case 4:
                case 7: {
                    list.addAll(generateFuturesOptionSymbol(instrument, route, first, hasOneMoreRoute, isUpdate, isDemoSymbol));
                    break;
                }
                default:
                    list.add(generateCommonSymbol(instrument, route, first, hasOneMoreRoute, isUpdate, isDemoSymbol));
                    break;
            }
            first = false;
        }
        if (!isDemoSymbol) {
            for (SymbolInfo symbolInfo : list) {
                // putIfAbsent means the first SymbolInfo registered under an ID or a name stays; a
                // later symbol whose name or short name collides is not reachable through that
                // name.
                dataCache.getSymbolMap().putIfAbsent(symbolInfo.getSymbolID(), symbolInfo);
                dataCache.getSymbolsByName().putIfAbsent(symbolInfo.getName(), symbolInfo);
                dataCache.getSymbolsByName().putIfAbsent(symbolInfo.getShortName(), symbolInfo);
                // level 2 quotes name the symbol's quote route and tradable
                dataCache.getSymbolIdsByKey().computeIfAbsent(new SymbolID(symbolInfo.getTradeSymbolId().getRouteID(), symbolInfo.getSymbolID().getTradableID()), k -> new HashSet<>()).add(symbolInfo.getSymbolID().getId());
            }
        }
        return list;
    }

    /**
     * Rebuilds the union of all user list entries on each call, converts every entry to a SymbolID
     * and checks membership; the LinkedHashSet drops entries that appear in several lists.
     */
    private final boolean isInFavorites(SymbolID symbolID) {
        Set<String> set = new LinkedHashSet<>();
        Collection<UserList> values = repositoryManager.getSetupDataCache().getUserListsMap().values();
        Iterable<UserList> userLists = values;
        Collection<List<String>> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userLists, 10));
        for (UserList userList : userLists) {
            destination.add(userList.getSymbols());
        }
        for (List<String> symbols : destination) {
            set.addAll(symbols);
        }
        List<SymbolID> symbolIDs = new ArrayList<>();
        for (String element : set) {
            DefaultInstrumentID defaultInstrumentID = new DefaultInstrumentID(element);
            symbolIDs.add(defaultInstrumentID.getSymbolID());
        }

        return symbolIDs.contains(symbolID);
    }

    private final List<String> loadFavorites() {
        List<String> favorites = ServerApi.INSTANCE.getSettingManager().getFavorites();
        return favorites;
    }

    /**
     * An empty stored string gives an empty map; otherwise the JSON written by saveUserLists is
     * parsed back into a map keyed by list id.
     */
    private final Map<Integer, UserList> loadUserLists() {
        Map<Integer, UserList> userLists;
        String userListsJson = ServerApi.INSTANCE.getSettingManager().getUserListsJson();

        if (userListsJson.length() == 0) {
            userLists = new HashMap<>();
        } else {
            userLists = new Gson().fromJson(userListsJson, new TypeToken<HashMap<Integer, UserList>>() {
            }.getType());
        }
        return userLists;
    }

    /**
     * Builds and indexes symbols for every instrument in the pfix instrument map as real,
     * non-update symbols, which fills the symbol map that the favorite and list methods look
     * symbols up in.
     */
    public final void saveSymbols() {
        TimeZone timeZone = ServerApi.INSTANCE.getConnectionManager().getTimeZone();
        this.cal.setTimeZone(timeZone);
        for (Map.Entry<?, Instrument> entry : this.repositoryManager.getSetupDataCache().getPfixInstrumentMap().entrySet()) {
            Instrument instrument = entry.getValue();
            addInstrument(instrument, false, false);
        }
    }

    /**
     * Writes the whole user list map as JSON; loadUserLists reads the same shape back.
     */
    public final void saveUserLists() {
        String compatValue = new Gson().toJson(this.repositoryManager.getSetupDataCache().getUserListsMap());
        ServerApi.INSTANCE.getSettingManager().setUserListsJson(compatValue);
    }

    /**
     * Parses each stored time-and-sales entry into a SymbolID; if an entry cannot be parsed this
     * way, the stored list is emptied and every entry is re-read as a plain SymbolID and re-saved.
     */
    public final ArrayList<SymbolID> getTimeAndSalesFavorites() {
        List<String> strList = ServerApi.INSTANCE.getSettingManager().getTimeAndSalesFavorites();
        ArrayList<SymbolID> favorites = new ArrayList<>();

        try {
            for (String favorite : strList) {
                favorites.add(new DefaultInstrumentID(favorite).getSymbolID());
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // entries saved in the old format are plain symbol IDs
            ServerApi.INSTANCE.getSettingManager().setTimeAndSalesFavorites(CollectionsKt.<String>emptyList());

            for (String favorite : strList) {
                SymbolID symbolID = new SymbolID(favorite);
                // Re-saves the entry in the current format, but addToTimeAndSalesFavorites only
                // writes it if the symbol is already in the symbol map.
                addToTimeAndSalesFavorites(symbolID);
                favorites.add(symbolID);
            }
        }

        return favorites;
    }

    public final void setNonFixedInstrumentList(boolean value) {
        this.nonFixedInstrumentList = value;
    }

    public final boolean isNonFixedInstrumentList() {
        return this.nonFixedInstrumentList;
    }

    /**
     * Replaces the cached favorites with the stored ones and adds each one's instrument id to the
     * subscribe ids; the subscribe ids are not cleared first, so earlier ids stay.
     */
    public final void fillAllFavorites() {
        List<String> favorites = this.loadFavorites();
        repositoryManager.getSetupDataCache().getFavorites().clear();

        for (String element : favorites) {
            DefaultInstrumentID defaultInstrumentID = new DefaultInstrumentID(element);
            ServerApi.INSTANCE.getRepositoryManager().getSetupDataCache().getFavorites().add(defaultInstrumentID.getSymbolID());
            ServerApi.INSTANCE.getRepositoryManager().getSetupDataCache().getSubscribeIds().add(defaultInstrumentID.getInstrumentID());
        }
    }

    /**
     * Adds the instrument id of every distinct entry across all the given lists to the subscribe
     * ids, which later subscriptions draw on.
     */
    public final void fillSubscribeIds(ConcurrentHashMap<Integer, UserList> userLists) {
        Set<String> set = new LinkedHashSet<>();
        Collection<UserList> values = userLists.values();

        for (UserList userList : values) {
            set.addAll(userList.getSymbols());
        }

        for (String element : set) {
            DefaultInstrumentID defaultInstrumentID = new DefaultInstrumentID(element);
            this.repositoryManager.getSetupDataCache().getSubscribeIds().add(defaultInstrumentID.getInstrumentID());
        }
    }

    /**
     * Builds or refreshes the single symbol for a non-derivative instrument on one route; SymbolID
     * is made from route id, tradable id, a false flag and instrument id.
     */
    private final SymbolInfo generateCommonSymbol(Instrument instrument, RouteMessage route, boolean isFirst, boolean hasOneMoreRoute, boolean isUpdate, boolean isDemoSymbol) {
        SymbolInfo symbolInfo;
        String name;
        SymbolID symbolID = new SymbolID(route.getId(), instrument.getTradableId(), false, instrument.getId());
        DataCache dataCache = this.repositoryManager.getSetupDataCache();
        symbolInfo = dataCache.getSymbolMap().get(symbolID);
        // A cached symbol is reused and updated in place; only a newly created one is added to its
        // trade session list, which keeps that list free of repeats from later updates.
        if (symbolInfo == null) {
            symbolInfo = new SymbolInfo(route, instrument, symbolID);
            this.saveSymbolByTradeSession(symbolInfo);
        }
        symbolInfo.setStatus(instrument.getStatus());
        symbolInfo.setShortName(instrument.getShortName());
        symbolInfo.setDescription(instrument.getDescription());
        if (hasOneMoreRoute) {
            symbolInfo.setRouteName(route.getShortName());
            name = symbolInfo.getShortName() + ":" + symbolInfo.getRouteName();
        } else {
            name = symbolInfo.getShortName();
        }
        symbolInfo.setName(name);

        if (instrument.getSymbolGroup() != null) {
            symbolInfo.setSymbolGroup(instrument.getSymbolGroup());
        }
        symbolInfo.setLimitMeasure(instrument.getLimitMeasure());
        symbolInfo.setMaxLimit(instrument.getMaxLimit());
        symbolInfo.setMinLimit(instrument.getMinLimit());
        symbolInfo.setCalendarId(instrument.getCalendarId());
        // Contract details are copied only for instrument type 6.
        if (instrument.getPfixType() == 6) {
            symbolInfo.setContractDetails(instrument.getContractDetails());
        }
        symbolInfo.setInstrument(instrument);
        symbolInfo.setTickSize(instrument.getTickSize());
        symbolInfo.setPriceIncrement(instrument.getPriceIncrement());
        symbolInfo.setMaxPriceDigits(instrument.getMaxPriceDigits());
        symbolInfo.setPriceDigits(instrument.getPriceDigits());
        symbolInfo.setVolumeDigits(instrument.getVolumeDigits());
        symbolInfo.setLotSize(instrument.getLotSize());
        symbolInfo.setLotStep(instrument.getLotStep());
        // Called after the tick size, price increment, digit and lot values are set, so it works
        // from this instrument's values.
        symbolInfo.recalculate();
        symbolInfo.setDemo(isDemoSymbol);
        symbolInfo.getAttributes().addAll(instrument.getAttributes());
        // With no expiration or option group, the status and derivative date come from the
        // instrument itself.
        this.saveTradeSessionStatusId(null, null, symbolInfo);
        symbolInfo.setDataSourceSymbolID(this.getDataSourceSymbolIdFromInstrument(symbolInfo, instrument));
        return symbolInfo;
    }

    /**
     * Builds or refreshes the symbol for one option contract of one expiration; the SymbolID uses
     * the option group's tradable id, so each contract gets its own symbol.
     */
    private final SymbolInfo addFullOptions(
            RouteMessage route,
            Instrument instrument,
            ExpirationDateGroupBean expBean,
            OptionContractGroup optionGroup,
            boolean isFirst,
            boolean hasOneMoreRoute,
            boolean isUpdate,
            boolean isDemoSymbol
    ) {
        String name;
        SymbolID symbolID = new SymbolID(route.getId(), optionGroup.getTradableId(), false, instrument.getId());
        SymbolInfo symbolInfo = repositoryManager.getSetupDataCache().getSymbolMap().get(symbolID);
        if (symbolInfo == null) {
            symbolInfo = new SymbolInfo(route, instrument, symbolID);
            saveSymbolByTradeSession(symbolInfo);
            // The option style is set only when the symbol is first created and is not updated on
            // later calls.
            symbolInfo.setOptionStyle(optionGroup.getOptionStyle());
        }

        saveTradeSessionStatusId(expBean, optionGroup, symbolInfo);
        symbolInfo.setInstrument(instrument);
        symbolInfo.setRoute(route);
        if (hasOneMoreRoute) {
            symbolInfo.setRouteName(route.getShortName());
            name = optionGroup.getShortName() + ":" + route.getShortName();
        } else {
            name = optionGroup.getShortName();
        }
        symbolInfo.setName(name);
        symbolInfo.setShortName(optionGroup.getShortName());
        symbolInfo.setDescription(optionGroup.getDescription());
        symbolInfo.setExpirationGroup(expBean);
        Double strikePrice = optionGroup.getStrikePrice();
        // A missing strike price keeps whatever the symbol already had.
        symbolInfo.setStrikePrice(strikePrice != null ? strikePrice : symbolInfo.getStrikePrice());

        symbolInfo.setStatus(OrderStatus.Companion.fromValue(optionGroup.getStatus()));
        CharSequence tempSymbol = optionGroup.getSymbolGroup();
        boolean isEmptySymbol = tempSymbol == null || tempSymbol.length() == 0;
        if (!isEmptySymbol) {
            symbolInfo.setSymbolGroup(optionGroup.getSymbolGroup());
        }

        // Runs before the option group's own lot and limit values below, so any the option group
        // supplies override those taken from the expiration or instrument.
        this.fillDerivativeDate(symbolInfo, instrument, route, expBean, isDemoSymbol, isUpdate);
        Integer lotSize = optionGroup.getLotSize();
        if (lotSize != null) symbolInfo.setLotSize(lotSize);
        Double lotStep = optionGroup.getLotStep();
        if (lotStep != null) symbolInfo.setLotStep(lotStep);
        Double minLimit = optionGroup.getMinLimit();
        symbolInfo.setMinLimit(minLimit != null ? minLimit : symbolInfo.getMinLimit());
        Double maxLimit = optionGroup.getMaxLimit();
        symbolInfo.setMaxLimit(maxLimit != null ? maxLimit : symbolInfo.getMaxLimit());
        // A limit measure of zero or less leaves the one set by fillDerivativeDate.
        if (optionGroup.getLimitMeasure() > 0) {
            symbolInfo.setLimitMeasure(LimitMeasure.Companion.fromValue(optionGroup.getLimitMeasure()));
        }
        return symbolInfo;
    }

    /**
     * Does nothing unless the symbol is in the symbol map; then removes the first matching entry
     * from the list and saves all lists, even when the list id is not found.
     */
    public final void removeSymbolFromFavourites(int userListID, SymbolID symbolID) {
        DataCache dataCache = ServerApi.INSTANCE.getRepositoryManager().getDataCache();
        SymbolInfo symbolInfo = dataCache.getSymbolMap().get(symbolID);
        if (symbolInfo != null) {
            UserList userList = dataCache.getUserListsMap().get(userListID);
            if (userList != null) {
                List<String> symbols = userList.getSymbols();
                if (symbols != null) {
                    symbols.remove(new DefaultInstrumentID(symbolID, symbolInfo.getInstrument().getInstrumentId()).toString());
                }
            }

            saveUserLists();
        }
    }

    /**
     * Removing the entry before adding it moves an existing one to the end, so the stored list
     * never holds it twice.
     */
    public final void addToTimeAndSalesFavorites(SymbolID symbolID) {
        List<String> favorites = ServerApi.INSTANCE.getSettingManager().getTimeAndSalesFavorites();
        List<String> mutableFavorites = CollectionsKt.toMutableList(favorites);
        SymbolInfo symbolInfo = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getSymbolMap().get(symbolID);
        if (symbolInfo != null) {
            String element = new DefaultInstrumentID(symbolID, symbolInfo.getInstrument().getInstrumentId()).toString();
            mutableFavorites.remove(element);
            mutableFavorites.add(element);

            ServerApi.INSTANCE.getSettingManager().setTimeAndSalesFavorites(mutableFavorites);
        }
    }

    /**
     * Only a symbol found in the symbol map is removed, since its stored string is rebuilt from
     * the SymbolID and its instrument id.
     */
    public final void removeFromTimeAndSalesFavorites(SymbolID symbolID) {
        List<String> favorites = ServerApi.INSTANCE.getSettingManager().getTimeAndSalesFavorites();
        List<String> mutableFavorites = CollectionsKt.toMutableList(favorites);
        SymbolInfo symbolInfo = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getSymbolMap().get(symbolID);
        if (symbolInfo != null) {
            mutableFavorites.remove(new DefaultInstrumentID(symbolID, symbolInfo.getInstrument().getInstrumentId()).toString());

            ServerApi.INSTANCE.getSettingManager().setTimeAndSalesFavorites(mutableFavorites);
        }
    }

    /**
     * Brings the stored time-and-sales favorites in line with the given collection: for example,
     * given {A, B} while {B, C} is stored, A is added, C is removed and B is left alone.
     */
    public final void applyTimeAndSalesFavouritesList(Collection<SymbolID> instrList) {
        ArrayList<SymbolID> favorites = this.getTimeAndSalesFavorites();
        Set<SymbolID> instrSet = CollectionsKt.toSet(instrList);
        for (SymbolID symbolID : SetsKt.minus(instrSet, CollectionsKt.toSet(favorites))) {
            this.addToTimeAndSalesFavorites(symbolID);
        }

        for (SymbolID symbolID : SetsKt.minus(CollectionsKt.toSet(favorites), CollectionsKt.toSet(instrList))) {
            this.removeFromTimeAndSalesFavorites(symbolID);
        }
    }

    /**
     * Replaces the in-memory user lists with the stored ones in a ConcurrentHashMap and adds their
     * instruments to the subscribe ids.
     */
    public final void uploadUserLists() {
        ConcurrentHashMap<Integer, UserList> userLists = new ConcurrentHashMap<>(loadUserLists());
        repositoryManager.getSetupDataCache().getUserListsMap().clear();

        repositoryManager.getSetupDataCache().setUserListsMap(userLists);
        fillSubscribeIds(userLists);
    }

    /**
     * Adds the instrument id of each stored time-and-sales favorite to the subscribe ids; an entry
     * that cannot be parsed ends the loop, keeping the ids already added.
     */
    public final void uploadTimeAndSalesFavorites() {
        List<String> strList = ServerApi.INSTANCE.getSettingManager().getTimeAndSalesFavorites();
        try {
            for (String favorite : strList) {
                DefaultInstrumentID defaultInstrumentID = new DefaultInstrumentID(favorite);
                repositoryManager.getSetupDataCache().getSubscribeIds().add(defaultInstrumentID.getInstrumentID());
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            ServerApi.INSTANCE.getLogger().warn("SymbolBox", "uploadTimeAndSalesFavorites: old version");
        }
    }

    public final void uploadFavorites() {
        // Boolean.parseBoolean gives true only for the text "true" in any case; a null or any
        // other value counts as false.
        boolean newInstallKey = Boolean.parseBoolean(ServerApi.INSTANCE.getSettingManager().getNewInstallKey());
        if (newInstallKey) {
            // the saved favorites become the first user list
            List<String> userListForAdd = new ArrayList<>();
            for (String symbolName : ServerApi.INSTANCE.getSettingManager().getFavoriteSymbolNames()) {
                // Saved names with no matching symbol are skipped.
                SymbolInfo symbolInfo = repositoryManager.getDataCache().getSymbolsByName().get(symbolName);
                if (symbolInfo != null) {
                    userListForAdd.add(new DefaultInstrumentID(symbolInfo.getSymbolID(), symbolInfo.getInstrument().getInstrumentId()).toString());
                }
            }
            // The new id is the current list count plus one, e.g. 0 existing lists give id 1.
            int newId = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getUserListsMap().values().size() + 1;
            UserList userList = new UserList(newId, null, userListForAdd, true);
            repositoryManager.getDataCache().getUserListsMap().put(userList.getId(), userList);
            // Clearing the flag makes this conversion run once.
            ServerApi.INSTANCE.getSettingManager().setNewInstallKey(false);
            saveUserLists();
        } else if (!repositoryManager.getDataCache().getFavorites().isEmpty() && repositoryManager.getDataCache()
                .getUserListsMap().isEmpty()) {
            ArrayList<SymbolID> list = repositoryManager.getDataCache().getFavorites();
            List<String> symbols = new ArrayList<>();
            for (SymbolID element : list) {
                SymbolInfo symbolInfo = repositoryManager.getDataCache().getSymbolMap().get(element);
                if (symbolInfo != null) {
                    symbols.add(new DefaultInstrumentID(symbolInfo.getSymbolID(), symbolInfo.getInstrument().getInstrumentId()).toString());
                }
            }

            int newListId = ServerApi.INSTANCE.getRepositoryManager().getDataCache().getUserListsMap().values().size() + 1;
            UserList newList = new UserList(newListId, null, symbols, true);
            repositoryManager.getDataCache().getUserListsMap().put(newList.getId(), newList);
            saveUserLists();
        }
        // Runs on every path, so subscriptions are requested even when no list was added.
        repositoryManager.getSubscribeBox().subscribeAllInstruments();
    }

    /**
     * Returns nothing when the instrument has no expirations; for futures or forwards it builds
     * one symbol per expiration plus its variant, and for options one symbol per contract of each
     * expiration.
     */
    private final ArrayList<SymbolInfo> generateFuturesOptionSymbol(
            Instrument instrument,
            RouteMessage route,
            boolean isFirst,
            boolean hasOneMoreRoute,
            boolean isUpdate,
            boolean isDemoSymbol
    ) {
        ArrayList<SymbolInfo> list = new ArrayList<>();
        DataCache dataCache = this.repositoryManager.getSetupDataCache();
        if (instrument.getExpirations().size() > 0) {
            for (ExpirationDateGroupBean expBean : instrument.getExpirations().values()) {
                // An instrument that is neither futures, forward nor options gives no symbols for
                // any expiration.
                if (instrument.isFutures() | instrument.isForward()) {
                    SymbolID symbolID = new SymbolID(route.getId(), expBean.getTradableId(), false, instrument.getId());
                    SymbolInfo symbolInfo = dataCache.getSymbolMap().get(symbolID);
                    if (symbolInfo == null) {
                        symbolInfo = new SymbolInfo(route, instrument, symbolID);
                        saveSymbolByTradeSession(symbolInfo);
                    }
                    ExpirationDateGroupBean expirationDateGroup = expBean;
                    saveTradeSessionStatusId(expirationDateGroup, null, symbolInfo);
                    symbolInfo.setInstrument(instrument);
                    symbolInfo.setRoute(route);
                    if (hasOneMoreRoute) {
                        symbolInfo.setRouteName(route.getShortName());
                        symbolInfo.setName(expBean.getShortName() + ":" + route.getShortName());
                    } else {
                        symbolInfo.setName(expBean.getShortName());
                    }
                    symbolInfo.setShortName(expBean.getShortName());
                    symbolInfo.setDescription(expBean.getDescription());
                    symbolInfo.setExpirationGroup(expBean);
                    // Every futures or forward symbol gets the FUTURES status, whatever the
                    // expiration holds.
                    symbolInfo.setStatus(OrderStatus.FUTURES);
                    if (expBean.getSymbolGroup() != null) {
                        symbolInfo.setSymbolGroup(expBean.getSymbolGroup());
                    }
                    fillDerivativeDate(symbolInfo, instrument, route, expirationDateGroup, isDemoSymbol, isUpdate);
                    list.add(symbolInfo);
                    if (expBean.hasVariant()) {
                        // The variant ID has the flag set to true, which keeps it apart from the
                        // base symbol of the same route and tradable.
                        SymbolID symbolID1 = new SymbolID(route.getId(), expBean.getTradableId(), true, instrument.getInstrumentId());
                        SymbolInfo symbolInfo1 = dataCache.getSymbolMap().get(symbolID1);
                        if (symbolInfo1 == null) {
                            // A new variant is built from the base symbol just filled in; an
                            // already cached variant is instead linked to the base symbol.
                            symbolInfo1 = symbolInfo.createVariant(symbolID1);
                            saveSymbolByTradeSession(symbolInfo1);
                        } else {
                            symbolInfo.setVariant(symbolInfo1);
                        }
                        expirationDateGroup = expBean;
                        saveTradeSessionStatusId(expirationDateGroup, null, symbolInfo1);
                        list.add(symbolInfo1);
                    }
                } else {
                    if (instrument.isOptions() && !expBean.getOptions().isEmpty()) {
                        for (OptionContractGroup optGroup : expBean.getOptions().values()) {

                            SymbolInfo symbolInfo = addFullOptions(route, instrument, expBean, optGroup, isFirst,
                                    hasOneMoreRoute, isUpdate, isDemoSymbol);
                            if (symbolInfo != null) {
                                list.add(symbolInfo);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Stores the given list under its id, replacing any list with that id, then appends the
     * symbol's entry without checking for an existing one; nothing happens if the symbol is not in
     * the symbol map.
     */
    public final void addSymbolToFavourites(UserList userList, SymbolID symbolID) {
        DataCache dataCache = ServerApi.INSTANCE.getRepositoryManager().getDataCache();
        SymbolInfo symbolInfo = dataCache.getSymbolMap().get(symbolID);
        if (symbolInfo != null) {
            dataCache.getUserListsMap().put(userList.getId(), userList);
            UserList userListFavourite = dataCache.getUserListsMap().get(userList.getId());
            if (userListFavourite != null) {
                List<String> list = userListFavourite.getSymbols();
                if (list != null) {
                    DefaultInstrumentID element = new DefaultInstrumentID(symbolID, symbolInfo.getInstrument().getInstrumentId());
                    list.add(element.toString());
                }
            }
            saveUserLists();
        }
    }

    /**
     * Copies an expiration's limits, lot, price, tick and market data onto the symbol, using the
     * instrument's values where the expiration has none, and may subscribe updated favorites.
     */
    private final void fillDerivativeDate(SymbolInfo symbolInfo, Instrument instrument, RouteMessage route, ExpirationDateGroupBean expBean, boolean isDemoSymbol, boolean isUpdate) {

        byte precision = expBean.getPrecision();
        double minLimit;
        // When the expiration's limit measure is DISABLE, all three limit values come from the
        // instrument instead, and the expiration's own limits are ignored.
        if (expBean.getLimitMeasure() != LimitMeasure.DISABLE) {
            symbolInfo.setLimitMeasure(expBean.getLimitMeasure());
            Double expMaxLimit = expBean.getMaxLimit();
            symbolInfo.setMaxLimit((expMaxLimit != null) ? expMaxLimit : symbolInfo.getMaxLimit());
            Double expMinLimit = expBean.getMinLimit();
            minLimit = (expMinLimit != null) ? expMinLimit : symbolInfo.getMinLimit();
        } else {
            symbolInfo.setLimitMeasure(instrument.getLimitMeasure());
            symbolInfo.setMaxLimit(instrument.getMaxLimit());
            minLimit = instrument.getMinLimit();
        }
        symbolInfo.setMinLimit(minLimit);
        symbolInfo.setInstrument(instrument);
        symbolInfo.setRoute(route);
        symbolInfo.setExpirationName(expBean.getName());
        symbolInfo.setPrecision(precision);
        symbolInfo.setTickSize(instrument.getTickSize());
        symbolInfo.setPriceIncrement(instrument.getPriceIncrement());
        symbolInfo.setMaxPriceDigits(instrument.getMaxPriceDigits());
        Double lotStep = instrument.getLotStep();
        if (lotStep != null) {
            symbolInfo.setLotStep(lotStep);
        }
        Double lotSize = instrument.getLotSize();
        if (lotSize != null) {
            symbolInfo.setLotSize(lotSize);
        }
        symbolInfo.setPriceDigits(instrument.getPriceDigits());
        symbolInfo.setVolumeDigits(instrument.getVolumeDigits());
        // The expiration's lot step and size are applied after the instrument's, so they win
        // whenever present.
        lotStep = expBean.getLotStep();
        if (lotStep != null) {
            symbolInfo.setLotStep(lotStep);
        }
        Integer expLotSize = expBean.getLotSize();
        if (expLotSize != null) {
            symbolInfo.setLotSize(expLotSize);
        }
        BigDecimal price = expBean.getSellPrice();
        if (price != null) {
            symbolInfo.setSellPrice(price.doubleValue());
        }
        price = expBean.getBuyPrice();
        if (price != null) {
            symbolInfo.setBuyPrice(price.doubleValue());
        }
        // High and low are copied only when isNumberValid accepts them, so an invalid value keeps
        // the symbol's previous one.
        if (PriceFormatter.DoubleUtils.isNumberValid(expBean.getSessionHigh())) {
            symbolInfo.setSessionHigh(expBean.getSessionHigh());
        }
        if (PriceFormatter.DoubleUtils.isNumberValid(expBean.getSessionLow())) {
            symbolInfo.setSessionLow(expBean.getSessionLow());
        }
        List<VariableTickGroupBean> variableTicks = expBean.getVariableTicks();
        if (variableTicks != null) {
            symbolInfo.setVariableTicks(variableTicks);
        }
        // Runs after the expiration's own tick size and price increment are set.
        symbolInfo.setPriceIncrement(expBean.getPriceIncrement());
        symbolInfo.setExpirationDescription(expBean.getExpirationDescription());
        symbolInfo.setTickSize(expBean.getTickSize());
        symbolInfo.recalculate();
        symbolInfo.setOpen(expBean.getOpen());
        symbolInfo.setSettlement(expBean.getSettlement());
        symbolInfo.setHigh(expBean.getHigh());
        symbolInfo.setLow(expBean.getLow());
        symbolInfo.setLast(expBean.getLast());
        symbolInfo.setVolume(expBean.getVolume());

        symbolInfo.setDemo(isDemoSymbol);
        symbolInfo.getAttributes().addAll(instrument.getAttributes());
        // Only symbols being updated in a non-fixed list that appear in a user list are
        // subscribed, and only if not already subscribed, at level 1 and level 3.
        if (nonFixedInstrumentList && isUpdate && this.isInFavorites(symbolInfo.getSymbolID())) {
            if (!this.repositoryManager.getSubscribeBox().isSubscribed(symbolInfo.getSymbolID())) {
                SubscribeBox.subscribeLevel1$default(repositoryManager.getSubscribeBox(), symbolInfo.getSymbolID(), null, null, 6, null);
                SubscribeBox.subscribeLevel3$default(repositoryManager.getSubscribeBox(), symbolInfo.getSymbolID(), null, null, 6, null);
            }
        }
        symbolInfo.setExpirationGroup(expBean);
        symbolInfo.setPriceOffset(expBean.getPriceOffset());
        Long expirationDate = expBean.getExpirationDate();
        // The expiration date is taken as milliseconds since the epoch; a missing value keeps the
        // previous date.
        symbolInfo.setExpirationDate(expirationDate != null ? new java.util.Date(expirationDate) : symbolInfo.getExpirationDate());
    }

    /**
     * Picks the trade session status and derivative date from the option group, else the
     * expiration, else the instrument, then adds the symbol to the list of symbols sharing its
     * tradable id.
     */
    private final void saveTradeSessionStatusId(ExpirationDateGroupBean expBean, OptionContractGroup optGroup, SymbolInfo symbolInfo) {

        String derivativeDate;
        // -100 marks an option without a status of its own
        if (optGroup != null && optGroup.getTradeSessionStatusId() != -100) {
            symbolInfo.setTradeSessionStatusId(optGroup.getTradeSessionStatusId());
            derivativeDate = optGroup.getDerivativeDate();
        } else if (expBean != null) {
            symbolInfo.setTradeSessionStatusId(expBean.getTradeSessionStatusId());
            derivativeDate = expBean.getDerivativeDate();
        } else {
            symbolInfo.setTradeSessionStatusId(symbolInfo.getInstrument().getTradeSessionStatusId());
            derivativeDate = symbolInfo.getInstrument().getDerivativeDate();
        }

        symbolInfo.setDerivativeDate(derivativeDate);
        List<SymbolInfo> symbols = repositoryManager.getDataCache().getSymbolListMap()
                .get(symbolInfo.getSymbolID().getTradableID());
        if (symbols == null) {
            symbols = new ArrayList<>();
        }

        // contains relies on SymbolInfo equality, so a refreshed symbol is not added twice to its
        // tradable's list.
        if (!symbols.contains(symbolInfo)) {
            symbols.add(symbolInfo);
        }
        repositoryManager.getSetupDataCache().getSymbolListMap().put(symbolInfo.getSymbolID().getTradableID(), symbols);
    }

    /**
     * Adds the symbol to the list for its instrument's trade session, creating the list the first
     * time that session id is seen; every caller does this only for a newly created symbol.
     */
    private final void saveSymbolByTradeSession(SymbolInfo symbolInfo) {

        // The trade session id is narrowed to int for use as the map key.
        int tradeSessionId = (int) symbolInfo.getInstrument().getTradeSessionId();
        if (ServerApi.INSTANCE.getRepositoryManager().getSetupDataCache().getSymbolsByTradeSession().get(tradeSessionId) == null) {
            ServerApi.INSTANCE.getRepositoryManager().getSetupDataCache().getSymbolsByTradeSession().put(tradeSessionId, new ArrayList<>());
        }

        List<SymbolInfo> list = ServerApi.INSTANCE.getRepositoryManager().getSetupDataCache().getSymbolsByTradeSession().get(tradeSessionId);
        if (list != null) {
            list.add(symbolInfo);
        }
    }

    // The watchlist's names of the user list operations and the lookup's of the unfixed lists.
    public final void addSymbol(UserList userList, SymbolID symbolID) {
        addSymbolToFavourites(userList, symbolID);
    }

    public final void removeSymbol(int userListID, SymbolID symbolID) {
        removeSymbolFromFavourites(userListID, symbolID);
    }

    public final void save() {
        saveUserLists();
    }

    public final boolean isNonFixedAvailable() {
        return isNonFixedInstrumentList();
    }

    public final List<SymbolInfo> getInstruments(UnfixKey key) {
        return getUnfixSymbolMap(key);
    }

    public final List<SymbolInfo> getInstruments(UnfixKey key, InstrumentListResponseMessage response) {
        return symbolInfosFromInstrumentListMessage(key, response);
    }

    /**
     * Takes the repository manager from ServerApi when constructed, so that manager must already
     * exist.
     */
    public SymbolBox() {
        this.repositoryManager = ServerApi.INSTANCE.getRepositoryManager();
        this.cal = new GregorianCalendar();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
