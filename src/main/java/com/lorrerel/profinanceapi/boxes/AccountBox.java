package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.enums.AccountStatus;
import com.lorrerel.profinanceapi.models.enums.RuleOwnerType;
import com.lorrerel.profinanceapi.models.enums.StatisticType;
import com.lorrerel.profinanceapi.events2.AccountOperationEvent;
import com.lorrerel.profinanceapi.events2.AccountUpdatedEvent;
import com.lorrerel.profinanceapi.models.events.AssetsChangedEvent;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Asset;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.MarginPeriod;
import com.lorrerel.profinanceapi.models.records.MarginPeriodItem;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.pfix.group.AssetAccountGroupBean;
import com.lorrerel.profinanceapi.pfix.group.AssetBalanceGroupBean;
import com.lorrerel.profinanceapi.pfix.group.FundInvestorGroupBean;
import com.lorrerel.profinanceapi.group.GroupForKeyValueGroupBean;
import com.lorrerel.profinanceapi.pfix.group.KeyValueGroupBean;
import com.lorrerel.profinanceapi.pfix.group.MarginPeriodGroupBean;
import com.lorrerel.profinanceapi.pfix.group.MarginPeriodItemGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.AccountGroupMessage;
import com.lorrerel.profinanceapi.pfix.messages.AccountStatusMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountOperationMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixMamGroupMessage;
import com.lorrerel.profinanceapi.pfix.messages.PammStatusMessage;
import com.lorrerel.profinanceapi.pfix.messages.RuleMessage;
import com.lorrerel.profinanceapi.pfix.messages.SpreadPlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.YTMMessage;
import com.lorrerel.profinanceapi.utils.collections.IntSparseMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0098\u0001\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u001e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001VB\u0007\b\0\u00a2\u0006\u0002\u0010\u0002J\u0015\u0010\"\u001a\u00020#2\u0006\u0010$\u001a\u00020\u0007H\0\u00a2\u0006\u0002\b%J\u001d\u0010&\u001a\u00020#2\u0006\u0010'\u001a\u00020(2\u0006\u0010$\u001a\u00020)H\0\u00a2\u0006\u0002\b*J\u0010\u0010+\u001a\u00020#2\u0006\u0010,\u001a\u00020\rH\u0002J\u0010\u0010-\u001a\u00020#2\u0006\u0010$\u001a\u00020\u0014H\u0002J\u0015\u0010.\u001a\u00020#2\u0006\u0010$\u001a\u00020/H\0\u00a2\u0006\u0002\b0J\u0010\u00101\u001a\u0004\u0018\u00010\r2\u0006\u00102\u001a\u00020\u0005J\u001b\u00103\u001a\b\u0012\u0004\u0012\u00020\r0\u00062\u0006\u00104\u001a\u00020\rH\0\u00a2\u0006\u0002\b5J\u0016\u00106\u001a\u00020/2\u0006\u00107\u001a\u00020\u00052\u0006\u00108\u001a\u000209J\u0010\u0010:\u001a\u00020;2\u0006\u0010<\u001a\u00020=H\u0002J\u0015\u0010>\u001a\u00020#2\u0006\u0010$\u001a\u00020?H\0\u00a2\u0006\u0002\b@J\u001d\u0010A\u001a\u00020#2\u0006\u0010'\u001a\u00020(2\u0006\u0010$\u001a\u00020\u0014H\0\u00a2\u0006\u0002\bBJ\u001b\u0010C\u001a\u00020#2\f\u0010D\u001a\b\u0012\u0004\u0012\u00020\r0EH\0\u00a2\u0006\u0002\bFJ\b\u0010G\u001a\u00020#H\u0002J\b\u0010H\u001a\u00020#H\u0002J\u001d\u0010I\u001a\u00020#2\u0006\u0010,\u001a\u00020\r2\u0006\u0010$\u001a\u00020)H\0\u00a2\u0006\u0002\bJJ\u001d\u0010K\u001a\u00020#2\u0006\u0010,\u001a\u00020\r2\u0006\u0010L\u001a\u00020MH\0\u00a2\u0006\u0002\bNJ\u001d\u0010O\u001a\u00020#2\u0006\u0010,\u001a\u00020\r2\u0006\u0010P\u001a\u00020QH\0\u00a2\u0006\u0002\bRJ\u0015\u0010S\u001a\u00020#2\u0006\u0010$\u001a\u00020TH\0\u00a2\u0006\u0002\bUR \u0010\u0003\u001a\u0014\u0012\u0004\u0012\u00020\u0005\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u00060\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\b\u001a\u00020\u00058F\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\nR\u0017\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\r0\f8F\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u000fR\u0016\u0010\u0010\u001a\u0004\u0018\u00010\r8@X\u0080\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0011\u0010\u0012R\u001a\u0010\u0013\u001a\u000e\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u00140\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0017\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\r0\f8F\u00a2\u0006\u0006\u001a\u0004\b\u0016\u0010\u000fR\u000e\u0010\u0017\u001a\u00020\u0018X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\u001b\u001a\u00020\u001a2\u0006\u0010\u0019\u001a\u00020\u001a@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\u001dR\u001e\u0010\u001e\u001a\u00020\u00052\u0006\u0010\u0019\u001a\u00020\u0005@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010\nR\u0017\u0010 \u001a\b\u0012\u0004\u0012\u00020\r0\f8F\u00a2\u0006\u0006\u001a\u0004\b!\u0010\u000f\u00a8\u0006W", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/AccountBox;",
        "", "()V", "accountOperations", "Ljava/util/concurrent/ConcurrentHashMap;", "", "Ljava/util/ArrayList;",
        "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAccountOperationMessage;", "accountsCount",
        "getAccountsCount", "()I", "allAccounts", "", "Lcom/lorrerel/profinanceapi/models/records/Account;",
        "getAllAccounts", "()Ljava/util/List;", "current", "getCurrent$ProfinanceApi_release",
        "()Lcom/lorrerel/profinanceapi/models/records/Account;", "pammStatuses",
        "Lcom/lorrerel/profinanceapi/pfix/messages/PammStatusMessage;", "portfolioAccounts",
        "getPortfolioAccounts", "repositoryManager",
        "Lcom/lorrerel/profinanceapi/managers/repository/RepositoryManager;", "<set-?>", "",
        "serverCurrencyMinChange", "getServerCurrencyMinChange", "()D", "serverCurrencyPrecision",
        "getServerCurrencyPrecision", "tradeAccounts", "getTradeAccounts", "accountOperationMessageProcessing", "",
        "message", "accountOperationMessageProcessing$ProfinanceApi_release", "accountStatusMessageProcessing",
        "dataHandler", "Lcom/lorrerel/profinanceapi/pfix/client/PFixDataClientHandler;",
        "Lcom/lorrerel/profinanceapi/pfix/messages/AccountStatusMessage;",
        "accountStatusMessageProcessing$ProfinanceApi_release", "addAccount", "account", "addPammStatus",
        "assetTypeMessageProcessing", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAssetTypeMessage;",
        "assetTypeMessageProcessing$ProfinanceApi_release", "getAccount", "id", "getAccountsToTransfer",
        "accountFromTransfer", "getAccountsToTransfer$ProfinanceApi_release", "getAssetType", "assetId", "instrument",
        "Lcom/lorrerel/profinanceapi/models/records/Instrument;", "isDataCacheInCondition", "", "dataCache",
        "Lcom/lorrerel/profinanceapi/models/boxes/DataCache;", "mamGroupMessageProcessing",
        "Lcom/lorrerel/profinanceapi/pfix/messages/PFixMamGroupMessage;",
        "mamGroupMessageProcessing$ProfinanceApi_release", "pammStatusMessageProcessing",
        "pammStatusMessageProcessing$ProfinanceApi_release", "putAccounts", "accounts", "",
        "putAccounts$ProfinanceApi_release", "recalculatePammCapital", "setServerPrecision", "updateAccountFromMessage",
        "updateAccountFromMessage$ProfinanceApi_release", "updateAssetAccountGroupFromMessage", "assetAccountGroupBean",
        "Lcom/lorrerel/profinanceapi/pfix/group/AssetAccountGroupBean;",
        "updateAssetAccountGroupFromMessage$ProfinanceApi_release", "updateAssetFromAssetBalanceGroupBean",
        "assetBalanceGroupBean", "Lcom/lorrerel/profinanceapi/pfix/group/AssetBalanceGroupBean;",
        "updateAssetFromAssetBalanceGroupBean$ProfinanceApi_release", "ytmMessageProcessing",
        "Lcom/lorrerel/profinanceapi/pfix/messages/YTMMessage;", "ytmMessageProcessing$ProfinanceApi_release",
        "FundInvestorTemp", "ProfinanceApi_release"})
public final class AccountBox {
    private final ConcurrentHashMap<Integer, ArrayList<PFixAccountOperationMessage>> accountOperations = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, PammStatusMessage> pammStatuses = new ConcurrentHashMap<>();
    private final RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();
    private int serverCurrencyPrecision = 2;
    private double serverCurrencyMinChange = 0.01d;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u0006\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0002\b\u0082\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0007\u001a\u00020\bJ\u000e\u0010\u0012\u001a\u00020\u00112\u0006\u0010\r\u001a\u00020\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u001a\u0010\u0007\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001a\u0010\r\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\n\"\u0004\b\u000f\u0010\f\u00a8\u0006\u0013", d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/AccountBox$FundInvestorTemp;",
            "", "accId", "", "(Lcom/lorrerel/profinanceapi/models/boxes/AccountBox;I)V", "getAccId", "()I",
            "currPammCapital", "", "getCurrPammCapital", "()D", "setCurrPammCapital", "(D)V", "startPammCapital",
            "getStartPammCapital", "setStartPammCapital", "addCurrPammCapital", "", "addStartPammCapital",
            "ProfinanceApi_release"})
    private final class FundInvestorTemp {
        private final int accId;
        private double currPammCapital;
        private double startPammCapital;

        public FundInvestorTemp(int accId) {
            this.accId = accId;
        }

        public final double getCurrPammCapital() {
            return this.currPammCapital;
        }

        public final double getStartPammCapital() {
            return this.startPammCapital;
        }

        public final void addCurrPammCapital(double capital) {
            this.currPammCapital += capital;
        }

        public final void addStartPammCapital(double capital) {
            this.startPammCapital += capital;
        }
    }

    private final synchronized void addAccount(Account account) {
        DataCache dataCache = this.repositoryManager.getSetupDataCache();
        dataCache.getAccounts().put(Integer.valueOf(account.getAccountId()), account);
        dataCache.getAccountsByUserId().put(Integer.valueOf(account.getUserId()), account);
        dataCache.getAccountsByName().put(account.getAccountName(), account);
        for (AssetAccountGroup aag : account.getAssetAccountGroups().values()) {
            PFixAssetTypeMessage it = (PFixAssetTypeMessage) dataCache.getAssetTypesById().get(aag.getAssetID());
            if (it != null) {
                aag.setAssetType(it);
            }
        }
        if (!ServerApi.Companion.getConnectionManager().isOffline()) {
            Map<String, RuleMessage> appliedRules = new HashMap<>();
            HashMap<Long, HashMap<String, RuleMessage>> groupRules = (HashMap) dataCache.getRulesByOwner().get(RuleOwnerType.OWNER_USER_GROUP);
            if (groupRules != null) {
                LinkedList<Long> groupChain = new LinkedList<>();
                groupChain.push(Long.valueOf(account.getGroupId()));
                // Walk up the parent groups until the root marker -10 or an unknown group
                long currentGroupId = account.getGroupId();
                while (currentGroupId != -10L) {
                    AccountGroupMessage accountGroup = (AccountGroupMessage) this.repositoryManager.getSetupDataCache().getAccountGroups().get(Integer.valueOf((int) currentGroupId));
                    if (accountGroup == null) {
                        break;
                    }
                    currentGroupId = accountGroup.getParentGroupId();
                    groupChain.push(Long.valueOf(currentGroupId));
                }
                Iterator<Long> groupIterator = groupChain.iterator();
                while (groupIterator.hasNext()) {
                    HashMap<String, RuleMessage> ownerRules = groupRules.get(Long.valueOf(((Number) groupIterator.next()).longValue()));
                    if (ownerRules != null) {
                        for (RuleMessage rule : ownerRules.values()) {
                            appliedRules.put(rule.getName(), rule);
                        }
                    }
                }
            }
            HashMap<Long, HashMap<String, RuleMessage>> userRules = (HashMap) dataCache.getRulesByOwner().get(RuleOwnerType.OWNER_USER);
            if (userRules != null) {
                HashMap<String, RuleMessage> ownerRules = userRules.get(Long.valueOf((long) account.getUserId()));
                if (ownerRules != null) {
                    for (RuleMessage rule : ownerRules.values()) {
                        appliedRules.put(rule.getName(), rule);
                    }
                }
            }
            HashMap<Long, HashMap<String, RuleMessage>> accountRules = (HashMap) dataCache.getRulesByOwner().get(RuleOwnerType.OWNER_ACCOUNT);
            if (accountRules != null) {
                HashMap<String, RuleMessage> ownerRules = accountRules.get(Long.valueOf((long) account.getAccountId()));
                if (ownerRules != null) {
                    for (RuleMessage rule : ownerRules.values()) {
                        appliedRules.put(rule.getName(), rule);
                    }
                }
            }
            for (RuleMessage rule : appliedRules.values()) {
                account.getRules().addRule(rule);
            }
        }
    }

    private final void updatePammStatus(PammStatusMessage message) {
        DataCache dataCache = this.repositoryManager.getSetupDataCache();
        if (message.getChangeType() == PammStatusMessage.ChangeType.REMOVAL) {
            dataCache.getPammStatuses().remove(Integer.valueOf(message.getAccountId()));
        } else {
            dataCache.getPammStatuses().put(Integer.valueOf(message.getAccountId()), message);
        }
        recalculatePammCapital();
        Account acc = this.repositoryManager.getSetupDataCache().getAccounts().get(Integer.valueOf(message.getAccountId()));
        if (acc != null) {
            ServerApi.Companion.getBusManager().publish(new AccountUpdatedEvent(acc));
        }
    }

    private final boolean isDataCacheInCondition(DataCache dataCache) {
        return dataCache.getCurrentAccount() == null && !dataCache.getAccounts().isEmpty();
    }

    private final void setServerPrecision() {
        Account it = this.repositoryManager.getSetupDataCache().getSelectedAccount();
        if (it != null) {
            String serverCurrencyName = it.getRules().getServerCurrency();
            PFixAssetTypeMessage serverCurrency = (PFixAssetTypeMessage) this.repositoryManager.getSetupDataCache().getAssetTypesByName().get(serverCurrencyName);
            if (serverCurrency != null) {
                this.serverCurrencyPrecision = serverCurrency.getPrecision();
                this.serverCurrencyMinChange = serverCurrency.getMinChange();
            }
        }
    }

    private final void recalculatePammCapital() {
        try {
            IntSparseMap<FundInvestorTemp> fundInvestors = new IntSparseMap<>();
            DataCache dataCache = this.repositoryManager.getSetupDataCache();
            for (Object entry : dataCache.getPammStatuses().entrySet()) {
                PammStatusMessage status = (PammStatusMessage) ((Map.Entry) entry).getValue();
                if (!status.getFundInvestors().isEmpty()) {
                    for (FundInvestorGroupBean fundInvestor : status.getFundInvestors().values()) {
                        int accId = fundInvestor.getAccountId();
                        FundInvestorTemp currInvestor = fundInvestors.get(accId);
                        if (currInvestor == null) {
                            currInvestor = new FundInvestorTemp(accId);
                            fundInvestors.put(accId, currInvestor);
                        }
                        currInvestor.addCurrPammCapital(fundInvestor.getCurrPammCapital());
                        currInvestor.addStartPammCapital(fundInvestor.getStartPammCapital());
                    }
                }
            }
            for (Account account : dataCache.getAccounts().values()) {
                for (AssetAccountGroup aag : account.getAssetAccountGroups().values()) {
                    FundInvestorTemp investorTotals = fundInvestors.get(account.getAccountId());
                    if (investorTotals != null) {
                        aag.setCurrPammCapital(investorTotals.getCurrPammCapital());
                        aag.setStartPammCapital(investorTotals.getStartPammCapital());
                    } else {
                        aag.setCurrPammCapital(0.0d);
                        aag.setStartPammCapital(0.0d);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final int getServerCurrencyPrecision() {
        return this.serverCurrencyPrecision;
    }

    public final Account getAccount(int id) {
        return ServerApi.Companion.getRepositoryManager().getDataCache().getAccounts().get(Integer.valueOf(id));
    }

    public final double getServerCurrencyMinChange() {
        return this.serverCurrencyMinChange;
    }

    public final Account getCurrent$ProfinanceApi_release() {
        DataCache dataCache = this.repositoryManager.getSetupDataCache();
        if (isDataCacheInCondition(dataCache)) {
            dataCache.setCurrentAccount((Account) dataCache.getAccounts().values().iterator().next());
        }
        if (dataCache.getCurrentAccount() != null) {
            return dataCache.getCurrentAccount();
        }
        DataCache it = this.repositoryManager.getDataCache();
        if (isDataCacheInCondition(it)) {
            it.setCurrentAccount((Account) it.getAccounts().values().iterator().next());
        }
        return it.getCurrentAccount();
    }

    public final List<Account> getAllAccounts() {
        Collection<Account> values = ServerApi.Companion.getRepositoryManager().getDataCache().getAccounts().values();
        Intrinsics.checkExpressionValueIsNotNull(values, "ServerApi.repositoryMana\u2026dataCache.accounts.values");
        return CollectionsKt.toList(values);
    }

    public final List<Account> getTradeAccounts() {
        Collection<Account> values = ServerApi.Companion.getRepositoryManager().getDataCache().getAccounts().values();
        Intrinsics.checkExpressionValueIsNotNull(values, "ServerApi.repositoryMana\u2026dataCache.accounts.values");
        Iterable source = values;
        Collection destination = new ArrayList();
        for (Object element : source) {
            if (!((Account) element).isPortfolioAccount()) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    public final List<Account> getPortfolioAccounts() {
        Collection<Account> values = ServerApi.Companion.getRepositoryManager().getDataCache().getAccounts().values();
        Intrinsics.checkExpressionValueIsNotNull(values, "ServerApi.repositoryMana\u2026dataCache.accounts.values");
        Iterable source = values;
        Collection destination = new ArrayList();
        for (Object element : source) {
            if (((Account) element).isPortfolioAccount()) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    public final int getAccountsCount() {
        return ServerApi.Companion.getRepositoryManager().getDataCache().getAccounts().size();
    }

    public final PFixAssetTypeMessage getAssetType(int assetId, Instrument instrument) {
        Intrinsics.checkParameterIsNotNull(instrument, "instrument");
        switch (assetId) {
            case -2:
                PFixAssetTypeMessage assetType = (PFixAssetTypeMessage) instrument.getPrimaryAssetType();
                if (assetType != null) {
                    return assetType;
                }
                return new PFixAssetTypeMessage();
            case -1:
                assetType = (PFixAssetTypeMessage) instrument.getSecondaryAssetType();
                if (assetType != null) {
                    return assetType;
                }
                return new PFixAssetTypeMessage();
            default:
                assetType = (PFixAssetTypeMessage) ServerApi.Companion.getRepositoryManager().getDataCache().getAssetTypesById().get(Integer.valueOf(assetId));
                if (assetType != null) {
                    return assetType;
                }
                return new PFixAssetTypeMessage();
        }
    }

    public final void updateAssetAccountGroupFromMessage$ProfinanceApi_release(Account account, AssetAccountGroupBean assetAccountGroupBean) {
        Map<String, String> customInfo;
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(assetAccountGroupBean, "assetAccountGroupBean");
        AssetAccountGroup aag = (AssetAccountGroup) account.getAssetAccountGroups().get(assetAccountGroupBean.getAssetAccountId());
        if (aag == null) {
            aag = new AssetAccountGroup();
        }
        Intrinsics.checkExpressionValueIsNotNull(aag, "account.assetAccountGrou\u2026Id]?: AssetAccountGroup()");
        aag.setAssetID(assetAccountGroupBean.getAssetAccountId());
        Double unsettledCollateral = assetAccountGroupBean.getUnsettledCollateral();
        aag.setUnsettledCollateral(unsettledCollateral != null ? unsettledCollateral.doubleValue() : aag.getUnsettledCollateral());
        Double unsettledLoss = assetAccountGroupBean.getUnsettledLoss();
        aag.setUnsettledLoss(unsettledLoss != null ? unsettledLoss.doubleValue() : aag.getUnsettledLoss());
        Double unsettledLossAvailableForWithdrawal = assetAccountGroupBean.getUnsettledLossAvailableForWithdrawal();
        aag.setUnsettledLossAvailableForWithdrawal(unsettledLossAvailableForWithdrawal != null ? unsettledLossAvailableForWithdrawal.doubleValue() : aag.getUnsettledLossAvailableForWithdrawal());
        Double unsettledPositiveCashForStocks = assetAccountGroupBean.getUnsettledPositiveCashForStocks();
        aag.setUnsettledPositiveCashForStocks(unsettledPositiveCashForStocks != null ? unsettledPositiveCashForStocks.doubleValue() : aag.getUnsettledPositiveCashForStocks());
        Double unsettledPositivePremium = assetAccountGroupBean.getUnsettledPositivePremium();
        aag.setUnsettledPositivePremium(unsettledPositivePremium != null ? unsettledPositivePremium.doubleValue() : aag.getUnsettledPositivePremium());
        Double unsettledPremiumFromOpenSell = assetAccountGroupBean.getUnsettledPremiumFromOpenSell();
        aag.setUnsettledPremiumFromOpenSell(unsettledPremiumFromOpenSell != null ? unsettledPremiumFromOpenSell.doubleValue() : aag.getUnsettledPremiumFromOpenSell());
        Double unsettledProfit = assetAccountGroupBean.getUnsettledProfit();
        aag.setUnsettledProfit(unsettledProfit != null ? unsettledProfit.doubleValue() : aag.getUnsettledProfit());
        Double unusedIntradayInitialMargin = assetAccountGroupBean.getUnusedIntradayInitialMargin();
        aag.setUnusedIntradayInitialMargin(unusedIntradayInitialMargin != null ? unusedIntradayInitialMargin.doubleValue() : aag.getUnusedIntradayInitialMargin());
        Double unusedPremiumFromOpenSell = assetAccountGroupBean.getUnusedPremiumFromOpenSell();
        aag.setUnusedPremiumFromOpenSell(unusedPremiumFromOpenSell != null ? unusedPremiumFromOpenSell.doubleValue() : aag.getUnusedPremiumFromOpenSell());
        Double unusedSettledCashForStocks = assetAccountGroupBean.getUnusedSettledCashForStocks();
        aag.setUnusedSettledCashForStocks(unusedSettledCashForStocks != null ? unusedSettledCashForStocks.doubleValue() : aag.getUnusedSettledCashForStocks());
        Double unusedSettledCollateral = assetAccountGroupBean.getUnusedSettledCollateral();
        aag.setUnusedSettledCollateral(unusedSettledCollateral != null ? unusedSettledCollateral.doubleValue() : aag.getUnusedSettledCollateral());
        Double unusedUnsetledNegativePremium = assetAccountGroupBean.getUnusedUnsetledNegativePremium();
        aag.setUnusedUnsettledNegativePremium(unusedUnsetledNegativePremium != null ? unusedUnsetledNegativePremium.doubleValue() : aag.getUnusedUnsettledNegativePremium());
        Double unusedUnsettledNegativeCashForStocks = assetAccountGroupBean.getUnusedUnsettledNegativeCashForStocks();
        aag.setUnusedUnsettledNegativeCashForStocks(unusedUnsettledNegativeCashForStocks != null ? unusedUnsettledNegativeCashForStocks.doubleValue() : aag.getUnusedUnsettledNegativeCashForStocks());
        Double usedOvernightInitialMarginForIntraday = assetAccountGroupBean.getUsedOvernightInitialMarginForIntraday();
        aag.setUsedOvernightInitialMarginForIntraday(usedOvernightInitialMarginForIntraday != null ? usedOvernightInitialMarginForIntraday.doubleValue() : aag.getUsedOvernightInitialMarginForIntraday());
        Double usedPremiumFromOpenSell = assetAccountGroupBean.getUsedPremiumFromOpenSell();
        aag.setUsedPremiumFromOpenSell(usedPremiumFromOpenSell != null ? usedPremiumFromOpenSell.doubleValue() : aag.getUsedPremiumFromOpenSell());
        Double usedUnsettledNegativeCashForStocks = assetAccountGroupBean.getUsedUnsettledNegativeCashForStocks();
        aag.setUsedUnsettledNegativeCashForStocks(usedUnsettledNegativeCashForStocks != null ? usedUnsettledNegativeCashForStocks.doubleValue() : aag.getUsedUnsettledNegativeCashForStocks());
        Double usedUnsettledNegativePremium = assetAccountGroupBean.getUsedUnsettledNegativePremium();
        aag.setUsedUnsettledNegativePremium(usedUnsettledNegativePremium != null ? usedUnsettledNegativePremium.doubleValue() : aag.getUsedUnsettledNegativePremium());
        Double warnMarginReq = assetAccountGroupBean.getWarnMarginReq();
        aag.setWarnMarginReq(warnMarginReq != null ? warnMarginReq.doubleValue() : aag.getWarnMarginReq());
        Double withdrawableCashForStocks = assetAccountGroupBean.getWithdrawableCashForStocks();
        aag.setWithdrawableCashForStocks(withdrawableCashForStocks != null ? withdrawableCashForStocks.doubleValue() : aag.getWithdrawableCashForStocks());
        Double withdrawalUnsettledCollateral = assetAccountGroupBean.getWithdrawalUnsettledCollateral();
        aag.setWithdrawalUnsettledCollateral(withdrawalUnsettledCollateral != null ? withdrawalUnsettledCollateral.doubleValue() : aag.getWithdrawalUnsettledCollateral());
        Double withdrowableUnsettledPnL = assetAccountGroupBean.getWithdrowableUnsettledPnL();
        aag.setWithdrowableUnsettledPnL(withdrowableUnsettledPnL != null ? withdrowableUnsettledPnL.doubleValue() : aag.getWithdrowableUnsettledPnL());
        Integer tradesToday = assetAccountGroupBean.getTradesToday();
        aag.setTradesTodayCount(tradesToday != null ? tradesToday.intValue() : aag.getTradesTodayCount());
        Double availableFunds = assetAccountGroupBean.getAvailableFunds();
        aag.setAvailableFunds(availableFunds != null ? availableFunds.doubleValue() : aag.getAvailableFunds());
        // what may be withdrawn: the free funds the server sends
        aag.setWithdrawalAvailable(availableFunds != null ? availableFunds.doubleValue() : aag.getWithdrawalAvailable());
        Double balance = assetAccountGroupBean.getBalance();
        aag.setBalance(balance != null ? balance.doubleValue() : aag.getBalance());
        Double beginBalance = assetAccountGroupBean.getBeginBalance();
        aag.setBeginBalance(beginBalance != null ? beginBalance.doubleValue() : aag.getBeginBalance());
        Double blockedForOrders = assetAccountGroupBean.getBlockedForOrders();
        aag.setBlockedForOrders(blockedForOrders != null ? blockedForOrders.doubleValue() : aag.getBlockedForOrders());
        Double blockedForPamm = assetAccountGroupBean.getBlockedForPamm();
        aag.setBlockedForPamm(blockedForPamm != null ? blockedForPamm.doubleValue() : aag.getBlockedForPamm());
        Double blockedSum = assetAccountGroupBean.getBlockedSum();
        aag.setBlockedSum(blockedSum != null ? blockedSum.doubleValue() : aag.getBlockedSum());
        Double casheBalance = assetAccountGroupBean.getCasheBalance();
        aag.setCasheBalance(casheBalance != null ? casheBalance.doubleValue() : aag.getCasheBalance());
        Double collateral = assetAccountGroupBean.getCollateral();
        aag.setCollateral(collateral != null ? collateral.doubleValue() : aag.getCollateral());
        Double creditBalance = assetAccountGroupBean.getCreditBalance();
        aag.setCreditBalance(creditBalance != null ? creditBalance.doubleValue() : aag.getCreditBalance());
        Double dailyPnL = assetAccountGroupBean.getDailyPnL();
        aag.setDailyPnL(dailyPnL != null ? dailyPnL.doubleValue() : aag.getDailyPnL());
        Double deficiencyMargin = assetAccountGroupBean.getDeficiencyMargin();
        aag.setDeficiencyMargin(deficiencyMargin != null ? deficiencyMargin.doubleValue() : aag.getDeficiencyMargin());
        Double initMargin = assetAccountGroupBean.getInitMargin();
        aag.setInitMargin(initMargin != null ? initMargin.doubleValue() : aag.getInitMargin());
        Double initialMarginWithoutWaived = assetAccountGroupBean.getInitialMarginWithoutWaived();
        aag.setInitialMarginWithoutWaived(initialMarginWithoutWaived != null ? initialMarginWithoutWaived.doubleValue() : aag.getInitialMarginWithoutWaived());
        Double maintanceMargin = assetAccountGroupBean.getMaintanceMargin();
        aag.setMaintanceMargin(maintanceMargin != null ? maintanceMargin.doubleValue() : aag.getMaintanceMargin());
        Double marginBeforeWarning = assetAccountGroupBean.getMarginBeforeWarning();
        aag.setMarginBeforeWarning(marginBeforeWarning != null ? marginBeforeWarning.doubleValue() : aag.getMarginBeforeWarning());
        Double optionPremiumReq = assetAccountGroupBean.getOptionPremiumReq();
        aag.setOptionPremiumReq(optionPremiumReq != null ? optionPremiumReq.doubleValue() : aag.getOptionPremiumReq());
        Double optionLiquidity = assetAccountGroupBean.getOptionLiquidity();
        aag.setOptionLiquidity(optionLiquidity != null ? optionLiquidity.doubleValue() : aag.getOptionLiquidity());
        Double stockReq = assetAccountGroupBean.getStockReq();
        aag.setStockReq(stockReq != null ? stockReq.doubleValue() : aag.getStockReq());
        Double stocksLiquidity = assetAccountGroupBean.getStocksLiquidity();
        aag.setStocksLiquidity(stocksLiquidity != null ? stocksLiquidity.doubleValue() : aag.getStocksLiquidity());
        Double surplusMargin = assetAccountGroupBean.getSurplusMargin();
        aag.setSurplusMargin(surplusMargin != null ? surplusMargin.doubleValue() : aag.getSurplusMargin());
        Boolean isOvernightCoefficientsForWaCalculations = assetAccountGroupBean.isOvernightCoefficientsForWaCalculations();
        aag.setOvernightCoefficientsForWaCalculations(isOvernightCoefficientsForWaCalculations != null ? isOvernightCoefficientsForWaCalculations.booleanValue() : aag.isOvernightCoefficientsForWaCalculations());
        Double todayFee = assetAccountGroupBean.getTodayFee();
        aag.setTodayFee(todayFee != null ? todayFee.doubleValue() : aag.getTodayFee());
        Double tradeAmount = assetAccountGroupBean.getTradeAmount();
        aag.setTradeAmount(tradeAmount != null ? tradeAmount.doubleValue() : aag.getTradeAmount());
        for (GroupForKeyValueGroupBean group : assetAccountGroupBean.getGroupForKeyValueGroupBean()) {
            customInfo = aag.getCustomAccInfoMap();
            Iterable<KeyValueGroupBean> source = (Iterable) group.getKvGroups();
            Map destination = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(source, 10)), 16));
            for (KeyValueGroupBean element : source) {
                Pair pair = new Pair<>(element.getKey(), element.getValue());
                destination.put(pair.getFirst(), pair.getSecond());
            }
            customInfo.putAll(destination);
        }
        if (!account.getAssetAccountGroups().containsKey(aag.getAssetID())) {
            account.getAssetAccountGroups().put(aag.getAssetID(), aag);
        }
    }

    public final void updateAssetFromAssetBalanceGroupBean$ProfinanceApi_release(Account account, AssetBalanceGroupBean assetBalanceGroupBean) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(assetBalanceGroupBean, "assetBalanceGroupBean");
        Asset asset = (Asset) account.getAssets().get(assetBalanceGroupBean.getAssetId());
        if (asset == null) {
            asset = new Asset();
        }
        asset.setAccountID(account.getAccountId());
        asset.setAssetPositionID(asset.getAssetPositionID() == -1 ? account.getAssets().size() : asset.getAssetPositionID());
        asset.setAssetId(assetBalanceGroupBean.getAssetId());
        asset.setAvailableQty(assetBalanceGroupBean.getAvailableQty());
        asset.setSodQty(assetBalanceGroupBean.getSodQty());
        asset.setSodQtyForMA(assetBalanceGroupBean.getTodayTradedQty());
        Intrinsics.checkExpressionValueIsNotNull(asset, "(account.assets[assetBal\u2026.todayTradedQty\n        }");
        ((Map) account.getAssets()).put(assetBalanceGroupBean.getAssetId(), asset);
    }

    public final void updateAccountFromMessage$ProfinanceApi_release(Account account, AccountStatusMessage message) {
        List<String> allowedAssetIds;
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(message, "message");
        account.setAccountId(message.getAccountId());
        String accountName = message.getAccountName();
        if (accountName == null) {
            accountName = account.getAccountName();
        }
        account.setAccountName(accountName);
        Double balance = message.getBalance();
        account.setBalance(balance != null ? balance.doubleValue() : account.getBalance());
        Byte accountType = message.getAccountType();
        account.setAccountType(accountType == null ? account.getAccountType() : accountType);
        Double credit = message.getCredit();
        account.setCredit(credit != null ? credit.doubleValue() : account.getCredit());
        Double margin = message.getMargin();
        account.setMargin(margin == null ? account.getMargin() : margin);
        Double equity = message.getEquity();
        account.setEquity(equity != null ? equity.doubleValue() : account.getEquity());
        Integer leverage = message.getLeverage();
        account.setLeverage(leverage != null ? leverage.intValue() : account.getLeverage());
        Integer spreadPlanId = message.getSpreadPlanId();
        account.setSpreadPlanId(spreadPlanId != null ? spreadPlanId.intValue() : account.getSpreadPlanId());
        Byte status = message.getStatus();
        account.setStatus(status != null ? status.byteValue() : account.getStatus());
        Integer userId = message.getUserId();
        account.setUserId(userId != null ? userId.intValue() : account.getUserId());
        Integer groupId = message.getGroupId();
        account.setGroupId(groupId != null ? groupId.intValue() : account.getGroupId());
        Byte dealerType = message.getDealerType();
        account.setDealerType(dealerType != null ? dealerType.byteValue() : account.getDealerType());
        String currency = message.getCurrency();
        account.setCurrency(currency == null ? account.getCurrency() : currency);
        Long createdTime = message.getCreatedTime();
        account.setCreatedTime(createdTime != null ? createdTime.longValue() : account.getCreatedTime());
        Long updatedTime = message.getUpdatedTime();
        account.setUpdatedTime(updatedTime != null ? updatedTime.longValue() : account.getUpdatedTime());
        String accountGroup = message.getAccountGroup();
        account.setAccountGroup(accountGroup == null ? account.getAccountGroup() : accountGroup);
        Double minBalance = message.getMinBalance();
        account.setMinBalance(minBalance != null ? minBalance.doubleValue() : account.getMinBalance());
        Double deposit = message.getDeposit();
        account.setDeposit(deposit == null ? account.getDeposit() : deposit);
        Byte tradeAllowed = message.getTradeAllowed();
        account.setTradeAllowed(tradeAllowed != null ? tradeAllowed.byteValue() : account.getTradeAllowed());
        Byte marginCall = message.getMarginCall();
        account.setMarginCall(marginCall != null ? marginCall.byteValue() : account.getMarginCall());
        Integer openPositions = message.getOpenPositions();
        account.setOpenPositions(openPositions != null ? openPositions.intValue() : account.getOpenPositions());
        Long lastTrade = message.getLastTrade();
        account.setLastTrade(lastTrade != null ? lastTrade.longValue() : account.getLastTrade());
        Boolean active = message.getActive();
        account.setActive(active != null ? active.booleanValue() : account.isActive());
        Boolean pamm = message.getPamm();
        account.setPamm(pamm != null ? pamm.booleanValue() : account.isPamm());
        Integer pammType = message.getPammType();
        account.setPammType(pammType == null ? account.getPammType() : pammType);
        Integer riskLevel = message.getRiskLevel();
        account.setRiskLevel(riskLevel != null ? riskLevel.intValue() : account.getRiskLevel());
        Map marginPeriods = null;
        List<MarginPeriodGroupBean> marginPeriodBeans = message.getMarginPeriods();
        if (marginPeriodBeans != null) {
            Iterable<MarginPeriodGroupBean> source = marginPeriodBeans;
            Map destination = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(source, 10)), 16));
            for (MarginPeriodGroupBean it : source) {
                StatisticType statisticType = it.getStatisticType();
                double samplePeriod = it.getSamplePeriod();
                Iterable<MarginPeriodItemGroupBean> itemBeans = (Iterable) it.getItems();
                Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemBeans, 10));
                for (MarginPeriodItemGroupBean itemBean : itemBeans) {
                    items.add(new MarginPeriodItem(itemBean.getKey(), itemBean.getValue()));
                }
                destination.put(statisticType, new MarginPeriod(samplePeriod, (List) items));
            }
            marginPeriods = destination;
        }
        if (marginPeriods == null) {
            marginPeriods = account.getMarginPeriods();
        }
        account.setMarginPeriods(marginPeriods);
        for (AssetAccountGroupBean assetAccountGroupBean : message.getAssetAccountGroups()) {
            updateAssetAccountGroupFromMessage$ProfinanceApi_release(account, assetAccountGroupBean);
        }
        for (AssetBalanceGroupBean assetBalanceGroupBean : message.getAssetBalanceGroups()) {
            updateAssetFromAssetBalanceGroupBean$ProfinanceApi_release(account, assetBalanceGroupBean);
        }
        String assetGroup = account.getAccountGroup();
        allowedAssetIds = assetGroup != null ? StringsKt.split((CharSequence) assetGroup, new char[]{','}, false, 0) : null;
        if (allowedAssetIds != null) {
            account.getAssets().keySet().retainAll((Collection) allowedAssetIds);
            ServerApi.Companion.getBusManager().publish(new AssetsChangedEvent());
        }
    }

    public final void accountStatusMessageProcessing$ProfinanceApi_release(PFixDataClientHandler dataHandler, AccountStatusMessage message) {
        Intrinsics.checkParameterIsNotNull(dataHandler, "dataHandler");
        Account account = ServerApi.Companion.getRepositoryManager().getSetupDataCache().getAccounts().get(message.getAccountId());
        if (account == null) {
            account = new Account();
        }
        Intrinsics.checkExpressionValueIsNotNull(account, "ServerApi.repositoryMana\u2026e.accountId] ?: Account()");
        updateAccountFromMessage$ProfinanceApi_release(account, message);
        boolean notRemoved = true;
        boolean isNew = !ServerApi.Companion.getRepositoryManager().getSetupDataCache().getAccounts().containsKey(Integer.valueOf(account.getAccountId()));
        Byte status = message.getStatus();
        if (status != null && status.byteValue() == AccountStatus.REMOVED.ordinal()) {
            notRemoved = false;
        }
        if (isNew & notRemoved) {
            account.setPort(dataHandler.getPort());
            ServerApi.Companion.getRepositoryManager().getSetupDataCache().getAccountsByName().put(account.getAccountName(), account);
            ServerApi.Companion.getRepositoryManager().getSetupDataCache().getAccounts().put(Integer.valueOf(account.getAccountId()), account);
        }
        if (dataHandler.isInitialized() && account.getMarginCall() != -1) {
            ServerApi.Companion.getSettingManager().notifyMarginCall(account.getCurrency(), account.getAccountName(), account.getMarginCall());
            account.setMarginCall((byte) -1);
        }
    }

    public final void pammStatusMessageProcessing$ProfinanceApi_release(PFixDataClientHandler dataHandler, PammStatusMessage message) {
        Intrinsics.checkParameterIsNotNull(dataHandler, "dataHandler");
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.pammStatuses.put(Integer.valueOf(message.getAccountId()), message);
        if (dataHandler.isInitialized()) {
            updatePammStatus(message);
        }
    }

    public final void accountOperationMessageProcessing$ProfinanceApi_release(PFixAccountOperationMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        ServerApi.Companion.getSettingManager().notifyAccountOperation(message);
        if (this.accountOperations.get(message.getAccountId()) == null) {
            this.accountOperations.put(message.getAccountId(), new ArrayList());
        }
        ArrayList<PFixAccountOperationMessage> ops = this.accountOperations.get(message.getAccountId());
        if (ops != null) {
            ops.add(message);
        }
        ServerApi.Companion.getBusManager().publish(new AccountOperationEvent(message));
    }

    public final void assetTypeMessageProcessing$ProfinanceApi_release(PFixAssetTypeMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        ServerApi.Companion.getRepositoryManager().getSetupDataCache().getAssetTypesByName().put(message.getName(), message);
        ((Map) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getAssetTypesById()).put(message.getId(), message);
        ServerApi.Companion.getBusManager().publish(new AssetsChangedEvent());
    }

    public final void mamGroupMessageProcessing$ProfinanceApi_release(PFixMamGroupMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        ((Map) ServerApi.Companion.getRepositoryManager().getSetupDataCache().getMamGroups()).put(message.getId(), message);
    }

    public final void ytmMessageProcessing$ProfinanceApi_release(YTMMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Instrument instrument = this.repositoryManager.getSetupDataCache().getInstruments().get(message.getInstrumentId());
        if (instrument != null) {
            ((Map) instrument.getYtmMap()).put(message.getTerm(), message.getYield());
        }
    }

    public final synchronized void putAccounts$ProfinanceApi_release(Collection<Account> accounts) {
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        DataCache dataCache = this.repositoryManager.getSetupDataCache();
        String defAccName = dataCache.getSelectedAccountName();
        if (defAccName == null) {
            defAccName = ServerApi.Companion.getConnectionManager().getDefaultAccountName();
        }
        for (Account acc : accounts) {
            AssetAccountGroup generalAag;
            addAccount(acc);
            if (acc.getAssetAccountGroups().size() > 0) {
                generalAag = (AssetAccountGroup) acc.getAssetAccountGroups().values().iterator().next();
                Intrinsics.checkExpressionValueIsNotNull(generalAag, "acc.assetAccountGroups.values.iterator().next()");
                if (generalAag.getUnsettledCollateral() == 0.0d) {
                    for (AssetAccountGroup lastAag : acc.getAssetAccountGroups().values()) {
                        if (lastAag.getUnsettledCollateral() != 0.0d) {
                            Intrinsics.checkExpressionValueIsNotNull(lastAag, "assetAccountGroup");
                            generalAag = lastAag;
                        }
                    }
                }
                acc.setDefaultAssetAccountGroup(generalAag);
            }
            if (Intrinsics.areEqual((Object) acc.getAccountName(), (Object) defAccName)) {
                dataCache.setSelectedAccount(acc);
                dataCache.setSpreadPlan((SpreadPlanMessage) dataCache.getSpreadPlans().get(Integer.valueOf(acc.getSpreadPlanId())));
                setServerPrecision();
            }
        }
        for (PammStatusMessage pamMessage : this.pammStatuses.values()) {
            dataCache.getPammStatuses().put(Integer.valueOf(pamMessage.getAccountId()), pamMessage);
        }
        recalculatePammCapital();
    }
}
