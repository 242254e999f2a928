/*
 * Turns instrument data from server messages into Instrument records, keeps the shared DataCache
 * lookup maps (by id and by name) current, and forwards instrument requests to the request
 * manager. A single InstrumentMessage goes through processInstrumentMessage, which finds or
 * creates the instrument and merges the message into it field by field under the instrument's
 * lock. It then stores the instrument under its id and name and, once the connection is ready,
 * hands it to the repository and publishes update and new-instrument events. A list response is
 * turned into fresh Instrument objects for ids not yet cached, with expiration groups, option
 * contracts and route ids attached, and returned without touching the cache. The static $default
 * methods fill an omitted argument, chosen by a bit in the mask, before calling the matching
 * public method.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.InstrumentState;
import com.lorrerel.profinanceapi.models.enums.LimitMeasure;
import com.lorrerel.profinanceapi.models.enums.PropertyKey;
import com.lorrerel.profinanceapi.events2.InstrumentNewEvent;
import com.lorrerel.profinanceapi.events2.InstrumentUpdateEvent;
import com.lorrerel.profinanceapi.models.keys.OptionTypeKey;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.LocalizedName;
import com.lorrerel.profinanceapi.client.connection.ClientConnection;
import com.lorrerel.profinanceapi.group.ExpirationDateGroup;
import com.lorrerel.profinanceapi.group.I18NGroup;
import com.lorrerel.profinanceapi.group.InstrumentAttribute;
import com.lorrerel.profinanceapi.group.OptionContractGroup;
import com.lorrerel.profinanceapi.group.PropertyGroup;
import com.lorrerel.profinanceapi.group.RouteGroup;
import com.lorrerel.profinanceapi.group.ServerGroupBean;
import com.lorrerel.profinanceapi.group.VariableTickGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentListResponseMessage;
import com.lorrerel.profinanceapi.pfix.messages.InstrumentMessage;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds no state of its own beyond the cache, so every instance built over the same DataCache
 * reads and writes the same lookup maps.
 */
public final class InstrumentProcessor {
   /**
    * Source of the instrumentsById and instrumentsByName maps that processing reads to decide new
    * versus known and writes after each merge.
    */
   private final DataCache dataCache;

   public InstrumentProcessor(DataCache setupDataCache) {
      this.dataCache = setupDataCache;
   }

   // Default-argument bridge: bit 1 of mask means requestId was omitted.
   public static void instrumentFullInfoRequest$default(InstrumentProcessor processor, Integer requestId, int instrumentId, int mask, Object handler) {
      // For example, a mask of 1 or 3 has bit 1 set, so requestId becomes null even if the caller
      // passed a value; a mask of 2 leaves it untouched.
      if ((mask & 1) != 0) {
         requestId = (Integer)null;
      }

      processor.instrumentFullInfoRequest(requestId, instrumentId);
   }

   // Default-argument bridge: bit 4 of mask means requestId was omitted.
   public static void instrumentFullInfoRequest$default(InstrumentProcessor processor, long tradableId, int routeId, Integer requestId, int mask, Object handler) {
      // A mask of 4 or 5 clears requestId to null; a mask of 1 or 2 has no bit 4 and passes the
      // given requestId through unchanged.
      if ((mask & 4) != 0) {
         requestId = (Integer)null;
      }

      processor.instrumentFullInfoRequest(tradableId, routeId, requestId);
   }

   // Default-argument bridge: bit 16 of mask means assetName was omitted.
   public static void instrumentUnfixedListRequest$default(InstrumentProcessor processor, String name, ArrayList instrumentTypeList, ArrayList exchangeList, int requestId, String assetName, int mask, Object handler) {
      // A mask of 16 replaces assetName with an empty string, the same value the four-argument
      // instrumentUnfixedListRequest sends.
      if ((mask & 16) != 0) {
         assetName = "";
      }

      processor.instrumentUnfixedListRequest(name, instrumentTypeList, exchangeList, requestId, assetName);
   }

   /**
    * Called only from processInstrumentMessage after the merge, and only when the connection is
    * ready.
    */
   private final void updateInstrument(Instrument instrument) {
      // The repository receives the instrument before the update event is published on the bus.
      ServerApi.Companion.getRepositoryManager().getInstrumentRepository().addInstrument(instrument, true, false);
      ServerApi.Companion.getBusManager().publish(new InstrumentUpdateEvent(instrument));
   }

   // Copies every value present in the message onto the instrument; absent values keep the instrument's current one.
   private final void updateInstrumentFromMessage(Instrument instrument, InstrumentMessage message) {
      // The whole merge runs under the instrument's monitor, so other code that locks the same
      // instrument sees either none or all of one message's changes.
      synchronized (instrument) {
         instrument.setId(message.getId());
         List<Integer> routeIds = message.getRouteIds();
         // A null route list keeps the current routes; any non-null list, even an empty one,
         // replaces them.
         instrument.setRouteIds(routeIds == null ? instrument.getRouteIds() : routeIds);
         List<Integer> messageRouteIds = message.getRouteIds();
         if (messageRouteIds != null) {
            instrument.setRouteIds(messageRouteIds);
            // allRouteIds only grows here: route and extra route ids from each message are added
            // to it and none are removed.
            instrument.getAllRouteIds().addAll((Collection)messageRouteIds);
         }

         List<Integer> extraRouteIds = message.getExtraRouteIds();
         if (extraRouteIds != null) {
            instrument.setExtraRouteIds(extraRouteIds);
            instrument.getAllRouteIds().addAll((Collection)extraRouteIds);
         }

         Boolean tradingAllowed = message.getTradingAllowed();
         // Each pair below follows one pattern: a null getter result means the field was absent,
         // so the instrument's current value is written back; a present value, even 0 or an empty
         // string, overwrites it.
         instrument.setTradingAllowed(tradingAllowed != null ? tradingAllowed.booleanValue() : instrument.isTradingAllowed());
         String tradingSession = message.getTradingSession();
         instrument.setTradingSession(tradingSession == null ? instrument.getTradingSession() : tradingSession);
         InstrumentState state = message.getState();
         instrument.setState(state == null ? instrument.getState() : state);
         Double marginCoefficient = message.getMarginCoefficient();
         instrument.setMarginCoefficient(marginCoefficient != null ? marginCoefficient.doubleValue() : instrument.getMarginCoefficient());
         Double lotSize = message.getLotSize();
         instrument.setLotSize(lotSize != null ? lotSize.doubleValue() : instrument.getLotSize());
         Byte precision = message.getPrecision();
         instrument.setPrecision(precision != null ? precision.byteValue() : instrument.getPrecision());
         Byte quotingType = message.getQuotingType();
         instrument.setQuotingType(quotingType != null ? quotingType.byteValue() : instrument.getQuotingType());
         Integer contractMultiplier = message.getContractMultiplier();
         instrument.setContractMultiplier(contractMultiplier != null ? contractMultiplier.intValue() : instrument.getContractMultiplier());
         Byte tradingMode = message.getTradingMode();
         instrument.setTradingMode(tradingMode != null ? tradingMode.byteValue() : instrument.getTradingMode());
         Double minLot = message.getMinLot();
         instrument.setMinLot(minLot != null ? minLot.doubleValue() : instrument.getMinLot());
         Double maxLot = message.getMaxLot();
         instrument.setMaxLot(maxLot != null ? maxLot.doubleValue() : instrument.getMaxLot());
         Integer scheduleId = message.getScheduleId();
         instrument.setScheduleId(scheduleId != null ? scheduleId.intValue() : instrument.getScheduleId());
         String exchange = message.getExchange();
         instrument.setExchange(exchange == null ? instrument.getExchange() : exchange);
         String currency = message.getCurrency();
         instrument.setCurrency(currency == null ? instrument.getCurrency() : currency);
         Float marginBuy = message.getMarginBuy();
         instrument.setMarginBuy(marginBuy != null ? marginBuy.floatValue() : instrument.getMarginBuy());
         Long maxVolume = message.getMaxVolume();
         instrument.setMaxVolume(maxVolume != null ? maxVolume.longValue() : instrument.getMaxVolume());
         Byte historyType = message.getHistoryType();
         // The message carries this as a Byte, which is widened to the int the instrument stores;
         // the same happens for exerciseStyle, type and barDelay.
         instrument.setHistoryType(historyType != null ? (int)historyType.byteValue() : instrument.getHistoryType());
         Integer quoteDelay = message.getQuoteDelay();
         instrument.setQuoteDelay(quoteDelay != null ? quoteDelay.intValue() : instrument.getQuoteDelay());
         Double priceHighLimit = message.getPriceHighLimit();
         instrument.setPriceHighLimit(priceHighLimit != null ? priceHighLimit.doubleValue() : instrument.getPriceHighLimit());
         Double priceLowLimit = message.getPriceLowLimit();
         instrument.setPriceLowLimit(priceLowLimit != null ? priceLowLimit.doubleValue() : instrument.getPriceLowLimit());
         LimitMeasure.LimitMeasureCompanion limitMeasureCompanion = LimitMeasure.Companion;
         Byte limitMeasure = message.getLimitMeasure();
         // The byte key is mapped back to a LimitMeasure: with no value in the message, the
         // current measure's key is looked up again, so the measure stays the same.
         instrument.setLimitMeasure(limitMeasureCompanion.fromValue(limitMeasure != null ? limitMeasure.byteValue() : instrument.getLimitMeasure().getKey()));
         String isin = message.getIsin();
         instrument.setIsin(isin == null ? instrument.getIsin() : isin);
         Double strikePrice = message.getStrikePrice();
         instrument.setStrikePrice(strikePrice != null ? strikePrice.doubleValue() : instrument.getStrikePrice());
         Double contractSize = message.getContractSize();
         instrument.setContractSize(contractSize != null ? contractSize.doubleValue() : instrument.getContractSize());
         String underlier = message.getUnderlier();
         instrument.setUnderlier(underlier == null ? instrument.getUnderlier() : underlier);
         Integer volumeDecimals = message.getVolumeDecimals();
         instrument.setVolumeDecimals(volumeDecimals != null ? volumeDecimals.intValue() : instrument.getVolumeDecimals());
         Byte swapType = message.getSwapType();
         instrument.setSwapType(swapType != null ? swapType.byteValue() : instrument.getSwapType());
         Byte deliveryMethod = message.getDeliveryMethod();
         instrument.setDeliveryMethod(deliveryMethod != null ? deliveryMethod.byteValue() : instrument.getDeliveryMethod());
         Date lastTradingDate = message.getLastTradingDate();
         instrument.setLastTradingDate(lastTradingDate == null ? instrument.getLastTradingDate() : lastTradingDate);
         Double pointSize = message.getPointSize();
         instrument.setPointSize(pointSize != null ? pointSize.doubleValue() : instrument.getPointSize());
         Date listingDate = message.getListingDate();
         instrument.setListingDate(listingDate == null ? instrument.getListingDate() : listingDate);
         Byte settlementType = message.getSettlementType();
         instrument.setSettlementType(settlementType != null ? settlementType.byteValue() : instrument.getSettlementType());
         Integer maturityCode = message.getMaturityCode();
         instrument.setMaturityCode(maturityCode != null ? maturityCode.intValue() : instrument.getMaturityCode());
         String groupName = message.getGroupName();
         instrument.setGroupName(groupName == null ? instrument.getGroupName() : groupName);
         Long volumeStep = message.getVolumeStep();
         instrument.setVolumeStep(volumeStep != null ? volumeStep.longValue() : instrument.getVolumeStep());
         Double tickCost = message.getTickCost();
         instrument.setTickCost(tickCost != null ? tickCost.doubleValue() : instrument.getTickCost());
         String name = message.getName();
         instrument.setName(name == null ? instrument.getName() : name);
         Byte exerciseStyle = message.getExerciseStyle();
         instrument.setExerciseStyle(exerciseStyle != null ? (int)exerciseStyle.byteValue() : instrument.getExerciseStyle());
         Byte type = message.getType();
         // The type is set here, before the expiration-date check below, so a message that changes
         // the type to 6 also has its expiration date taken over in the same pass.
         instrument.setType(type != null ? (int)type.byteValue() : instrument.getType());
         Integer underlierId = message.getUnderlierId();
         instrument.setUnderlierId(underlierId != null ? underlierId.intValue() : instrument.getUnderlierId());
         Float marginSell = message.getMarginSell();
         instrument.setMarginSell(marginSell != null ? marginSell.floatValue() : instrument.getMarginSell());
         Integer marketId = message.getMarketId();
         instrument.setMarketId(marketId != null ? marketId.intValue() : instrument.getMarketId());
         String description = message.getDescription();
         instrument.setDescription(description == null ? instrument.getDescription() : description);
         Byte barDelay = message.getBarDelay();
         instrument.setBarDelay(barDelay != null ? (int)barDelay.byteValue() : instrument.getBarDelay());
         Double maintenanceMargin = message.getMaintenanceMargin();
         instrument.setMaintenanceMargin(maintenanceMargin == null ? instrument.getMaintenanceMargin() : maintenanceMargin);
         Integer defaultLots = message.getDefaultLots();
         instrument.setDefaultLots(defaultLots == null ? instrument.getDefaultLots() : defaultLots);
         Long tradableId = message.getTradableId();
         instrument.setTradableId(tradableId != null ? tradableId.longValue() : instrument.getTradableId());
         String externalId = message.getExternalId();
         instrument.setExternalId(externalId == null ? instrument.getExternalId() : externalId);
         String marketName = message.getMarketName();
         instrument.setMarketName(marketName == null ? instrument.getMarketName() : marketName);
         String assetName = message.getAssetName();
         instrument.setAssetName(assetName == null ? instrument.getAssetName() : assetName);
         List<VariableTickGroupBean> variableTicks = message.getVariableTicks();
         instrument.setVariableTicks(variableTicks == null ? instrument.getVariableTicks() : variableTicks);
         List<InstrumentAttribute> attributes = message.getAttributes();
         List attributeList;
         // Each incoming attribute is initialised before being copied into a new mutable list that
         // replaces the instrument's list; a null attribute list keeps the current one.
         if (attributes != null) {
            for (InstrumentAttribute attribute : attributes) {
               attribute.init();
            }

            attributeList = CollectionsKt.toMutableList((Collection)attributes);
            if (attributeList == null) {
               attributeList = instrument.getAttributes();
            }
         } else {
            attributeList = instrument.getAttributes();
         }

         instrument.setAttributes(attributeList);
         // The expiration date is only taken over for instruments of type 6.
         if (instrument.getType() == 6) {
            Date expirationDate = message.getExpirationDate();
            instrument.setExpirationDate(expirationDate == null ? instrument.getExpirationDate() : expirationDate);
         }

         List<I18NGroup> nameGroups = message.getNameGroups();
         if (nameGroups != null) {
            // Only languages the instrument lacks are added; existing localized names are left as
            // they are.
            this.processLocalizationNames(nameGroups, instrument);
         }

         List<ExpirationDateGroup> expirationGroups = message.getExpirationGroups();
         // Expiration groups are merged before option contracts because parseOptGroup only files a
         // contract whose contractId already appears among the instrument's expiration groups.
         if (expirationGroups != null) {
            for (ExpirationDateGroup expGroup : expirationGroups) {
               this.parseExpGroup(expGroup, instrument);
            }
         }

         List<OptionContractGroup> optionContracts = message.getOptionContracts();
         if (optionContracts != null) {
            for (OptionContractGroup optGroup : optionContracts) {
               this.parseOptGroup(optGroup, instrument);
            }
         }

         List<PropertyGroup> propertyGroups = message.getPropertyGroups();
         if (propertyGroups != null) {
            // Each property key is mapped from its raw value through PropertyKey; a repeated key
            // keeps the last value in the message.
            for (PropertyGroup propertyGroup : propertyGroups) {
               ((Map)instrument.getProperties()).put(PropertyKey.Companion.fromValue(propertyGroup.getKey()), propertyGroup.getValue());
            }
         }

         // Must run before the data source and symbol id are overwritten, because it compares the
         // instrument's old values against the message's.
         this.removeStaleInstrumentKey(instrument, message);
         // Unlike the fields above, data source and symbol id are taken from the message with no
         // fallback to the current values.
         instrument.setDataSource(message.getDataSource());
         instrument.setSymbolId(message.getSymbolId());
      }
   }

   // Registers the option contract under its expiration group and indexes the instrument by the contract's symbol name.
   private final void parseOptGroup(OptionContractGroup optGroup, Instrument instrument) {
      // Both filing steps below are skipped when the contract's expiration group is not yet known
      // or its symbol name is empty; in that case the contract is initialised but neither stored
      // in its group nor indexed by name.
      optGroup.init();
      String symbolName = optGroup.getSymbolName();
      if (instrument.getExpirationGroups().get(optGroup.getContractId()) != null && symbolName.length() > 0) {
         // Contracts in one expiration group are keyed by high limit plus option type, so a second
         // contract with the same pair replaces the first.
         OptionTypeKey key = new OptionTypeKey(optGroup.getHighLimit(), optGroup.getOptionType());
         ExpirationDateGroup expGroup = (ExpirationDateGroup)instrument.getExpirationGroups().get(optGroup.getContractId());
         if (expGroup != null) {
            ConcurrentHashMap<OptionTypeKey, OptionContractGroup> contracts = expGroup.getOptionContracts();
            if (contracts != null) {
               ((Map)contracts).put(key, optGroup);
            }
         }

         ((Map)this.dataCache.getInstrumentsByName()).put(symbolName, instrument);
      }
   }

   /**
    * Indexes the instrument under the group's symbol name in the shared cache and stores the group
    * under its id, replacing any earlier group with that id.
    */
   private final void parseExpGroup(ExpirationDateGroup expGroup, Instrument instrument) {
      // The group is initialised before its symbol name and id are read for the two map keys.
      expGroup.init();
      ((Map)this.dataCache.getInstrumentsByName()).put(expGroup.getSymbolName(), instrument);
      ((Map)instrument.getExpirationGroups()).put(expGroup.getId(), expGroup);
   }

   // Adds localized names that the instrument does not have yet.
   private final void processLocalizationNames(List<I18NGroup> nameGroups, Instrument instrument) {
      for (I18NGroup nameGroup : nameGroups) {
         // Lookup is by the group's language; the map key written is the LocalizedName's language,
         // which is built from the same value.
         if ((LocalizedName)instrument.getLocalizationMap().get(nameGroup.getLanguage()) == null) {
            LocalizedName localizedName = new LocalizedName(nameGroup.getLanguage(), nameGroup.getName(), nameGroup.getDescription());
            ((Map)instrument.getLocalizationMap()).put(localizedName.getLanguage(), localizedName);
         }
      }

   }

   // Drops the cached symbol id of the instrument when the message brings another data source or symbol id.
   private final void removeStaleInstrumentKey(Instrument instrument, InstrumentMessage message) {
      // Uses null-tolerant equality from the Kotlin runtime, so two null values count as equal and
      // do not trigger the removal.
      if (!Intrinsics.areEqual(instrument.getDataSource(), message.getDataSource()) || !Intrinsics.areEqual(instrument.getSymbolId(), message.getSymbolId())) {
         // Built from the instrument's current (old) data source and symbol id; SymbolID.of can
         // give null, and then nothing is removed.
         SymbolID symbolId = SymbolID.Companion.of(instrument.getDataSource(), instrument.getSymbolId());
         if (symbolId != null) {
            ServerApi.Companion.getRepositoryManager().getDataCache().getSymbolIds().remove(symbolId);
         }
      }

   }

   /**
    * Builds Instrument objects from a list response without putting them in the DataCache; the
    * caller gets only instruments whose ids were not cached when checked, and an empty list when
    * none qualify.
    */
   public final List<Instrument> instrumentFromInstrumentListResponse(InstrumentListResponseMessage instrumentListResponseMessage) {
      ArrayList<Instrument> instruments = new ArrayList<>();
      for (ServerGroupBean instrumentInfoGroup : instrumentListResponseMessage.getInstrumentGroups()) {
         ConcurrentHashMap<Integer, Instrument> knownInstruments = this.dataCache.getInstrumentsById();
         // Ids already present in instrumentsById are skipped entirely, so a known instrument is
         // neither rebuilt nor updated from this response.
         if (!knownInstruments.containsKey(instrumentInfoGroup.getId())) {
            Instrument instrument = new Instrument();
            ConcurrentHashMap<String, LocalizedName> localizationMap = instrumentInfoGroup.getLocalizationMap();
            // The group's localization map object is set directly on the instrument rather than
            // built up entry by entry.
            instrument.setLocalizationMap(localizationMap);
            instrument.setTradableId(instrumentInfoGroup.getTradableId());
            instrument.setId(instrumentInfoGroup.getId());
            instrument.setType(instrumentInfoGroup.getType());
            instrument.setIsin(instrumentInfoGroup.getIsin());
            instrument.setUnderlier(instrumentInfoGroup.getUnderlier());
            instrument.setExchange(instrumentInfoGroup.getExchange());
            String description = instrumentInfoGroup.getDescription();
            instrument.setDescription(description);
            instrument.setUnderlierId(instrumentInfoGroup.getUnderlierId());
            instrument.setTradingAllowed(instrumentInfoGroup.isTradingAllowed());
            String name = instrumentInfoGroup.getName();
            instrument.setName(name);
            // Volume step, tick cost and lot size start at 1 because the list group carries no
            // values for them; a later full InstrumentMessage can overwrite them.
            instrument.setVolumeStep(1L);
            instrument.setTickCost(1.0D);
            instrument.setLotSize(1.0D);
            // Option contracts are attached only when the group has expiration groups; an
            // instrument without them gets no contracts even if the response lists some.
            if (instrumentInfoGroup.getExpirationGroups() != null) {
               for (ExpirationDateGroup expGroup : instrumentInfoGroup.getExpirationGroups()) {
                  Map<Long, ExpirationDateGroup> expirationGroups = (Map)instrument.getExpirationGroups();
                  Long expirationId = expGroup.getId();
                  expirationGroups.put(expirationId, expGroup);
               }

               if (!instrumentListResponseMessage.getOptionContracts().isEmpty()) {
                  // The option contract list belongs to the whole response, so each new instrument
                  // picks out only the contracts whose contractId matches one of its own
                  // expiration groups.
                  for (OptionContractGroup optionContract : instrumentListResponseMessage.getOptionContracts()) {
                     ExpirationDateGroup expGroup = (ExpirationDateGroup)instrument.getExpirationGroups().get(optionContract.getContractId());
                     if (expGroup != null) {
                        OptionTypeKey key = new OptionTypeKey(optionContract.getHighLimit(), optionContract.getOptionType());
                        Map<OptionTypeKey, OptionContractGroup> contracts = (Map)expGroup.getOptionContracts();
                        contracts.put(key, optionContract);
                     }
                  }
               }
            }

            // Route ids go only into allRouteIds here; the separate route and extra route lists
            // are filled later by updateInstrumentFromMessage.
            for (RouteGroup route : instrumentInfoGroup.getRoutes()) {
               instrument.getAllRouteIds().add(route.getRouteId());
            }

            instruments.add(instrument);
         }
      }

      return (List)instruments;
   }

   /**
    * Asks for the instrument by tradable id on a given route; a null requestId is passed on
    * unchanged.
    */
   public final void instrumentFullInfoRequest(long tradableId, int routeId, Integer requestId) {
      ServerApi.Companion.getRequestManager().sendTradableInstrumentRequest(tradableId, routeId, requestId);
   }

   /**
    * Merges one InstrumentMessage into the cache: for example, the first message for id 42 finds
    * nothing, creates an Instrument, and marks it new; a later message for 42 finds the cached
    * object and updates it in place.
    */
   public final void processInstrumentMessage(ClientConnection dataHandler, InstrumentMessage message) {
      boolean isNew;
      // The new-or-known decision is taken before the merge and the map update, which later make
      // every id look known.
      if (!this.dataCache.getInstrumentsById().containsKey(message.getId())) {
         isNew = true;
      } else {
         isNew = false;
      }

      Instrument instrument = (Instrument)this.dataCache.getInstrumentsById().get(message.getId());
      if (instrument == null) {
         instrument = new Instrument();
      }

      // The merge runs for both new and existing instruments; a fresh Instrument starts from its
      // own default values, which absent message fields then keep.
      this.updateInstrumentFromMessage(instrument, message);
      ((Map)this.dataCache.getInstrumentsById()).put(instrument.getId(), instrument);
      ((Map)this.dataCache.getInstrumentsByName()).put(instrument.getName(), instrument);
      // While the connection is not ready the cache is still updated, but the repository is not
      // given the instrument and no events are published.
      if (dataHandler.isReady()) {
         this.updateInstrument(instrument);
         if (isNew) {
            // The new-instrument event carries the message's request id, so a listener can tie it
            // to the request that asked for it; known instruments get only the update event.
            ServerApi.Companion.getBusManager().publish(new InstrumentNewEvent(message.getRequestId(), instrument));
         }
      }

   }

   /**
    * Asks for one instrument by its id; requestId may be null, as the $default form shows.
    */
   public final void instrumentFullInfoRequest(Integer requestId, int instrumentId) {
      ServerApi.Companion.getRequestManager().sendInstrumentRequest$ProfinanceApi_release(requestId, instrumentId);
   }

   /** The form without an asset name, which is sent as an empty string. */
   public final void instrumentUnfixedListRequest(String name, ArrayList<Integer> instrumentTypeList, ArrayList<String> exchangeList, int requestId) {
      instrumentUnfixedListRequest(name, instrumentTypeList, exchangeList, requestId, "");
   }

   /**
    * Sends a list request filtered by name, instrument types, exchanges and asset name.
    */
   public final void instrumentUnfixedListRequest(String name, ArrayList<Integer> instrumentTypeList, ArrayList<String> exchangeList, int requestId, String assetName) {
      ServerApi.Companion.getRequestManager().sendInstrumentListRequest$ProfinanceApi_release(name, instrumentTypeList, exchangeList, requestId, assetName);
   }
}
