package com.lorrerel.profinanceapi.boxes;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.commission.CommissionInfo;
import com.lorrerel.profinanceapi.models.commission.CommissionModule;
import com.lorrerel.profinanceapi.models.records.CrossRateEntry;
import com.lorrerel.profinanceapi.pfix.group.CommissionEntryGroupBean;
import com.lorrerel.profinanceapi.group.CommissionEntryItem;
import com.lorrerel.profinanceapi.pfix.group.CustodialGroupBean;
import com.lorrerel.profinanceapi.pfix.group.MarkupEntryGroup;
import com.lorrerel.profinanceapi.pfix.messages.CommissionNode;
import com.lorrerel.profinanceapi.pfix.messages.CommissionPlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.CustodialPlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixCrossRatePlanMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixSpreadPlanMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000l\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u0000 '2\u00020\u0001:\u0001'B\u0007\b\u0000¢\u0006\u0002\u0010\u0002J\u0015\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0000¢\u0006\u0002\b\tJ\u0015\u0010\n\u001a\u00020\u00062\u0006\u0010\u000b\u001a\u00020\fH\u0000¢\u0006\u0002\b\rJ\u000e\u0010\u000e\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u0010J\u0015\u0010\u0011\u001a\u00020\u00062\u0006\u0010\u0012\u001a\u00020\u0013H\u0000¢\u0006\u0002\b\u0014J(\u0010\u0015\u001a\n\u0012\u0004\u0012\u00020\u0017\u0018\u00010\u00162\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u001b\u001a\u00020\u0019H\u0002J\u001e\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u001b\u001a\u00020\u0019J \u0010\u001e\u001a\u0004\u0018\u00010\u001f2\u0006\u0010 \u001a\u00020!2\u0006\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u001b\u001a\u00020\u0019J\u0018\u0010\"\u001a\u0004\u0018\u00010#2\u0006\u0010$\u001a\u00020!2\u0006\u0010\u001b\u001a\u00020\u0019J$\u0010%\u001a\b\u0012\u0004\u0012\u00020\u00170&2\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u00192\u0006\u0010\u001b\u001a\u00020\u0019R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e¢\u0006\u0002\n\u0000¨\u0006("}, d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/PlansBox;", "", "()V", "repositoryManager", "Lcom/lorrerel/profinanceapi/managers/repository/RepositoryManager;", "addCommissionPlan", "", "commissionPlanMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/CommissionPlanMessage;", "addCommissionPlan$ProfinanceApi_release", "addCrossRatePlan", "crossRatePlanMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixCrossRatePlanMessage;", "addCrossRatePlan$ProfinanceApi_release", "addCustodialPlanMessage", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/CustodialPlanMessage;", "addSpreadPlan", "spreadPlanMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixSpreadPlanMessage;", "addSpreadPlan$ProfinanceApi_release", "getCommissionEntryList", "", "Lcom/lorrerel/profinanceapi/pfix/group/CommissionEntryGroupBean;", "commissionPlanID", "", "instrumentID", "instrumentTypeID", "getCommissionModules", "Lcom/lorrerel/profinanceapi/models/commission/CommissionInfo;", "getCustodialGroup", "Lcom/lorrerel/profinanceapi/pfix/group/CustodialGroupBean;", "custodialPlanID", "", "getMarkupEntryGroup", "Lcom/lorrerel/profinanceapi/pfix/group/MarkupEntryGroup;", "crossRatePlanID", "getRebates", "Ljava/util/ArrayList;", "Companion", "ProfinanceApi_release"})
public final class PlansBox {

    public static final Companion Companion = new Companion(null);
    private RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();

    public PlansBox() { }

    private List<CommissionEntryGroupBean> getCommissionEntryList(int commissionPlanID, int instrumentID, int instrumentTypeID) {
        CommissionPlanMessage commissionPlan = (CommissionPlanMessage) repositoryManager.getSetupData().getCommissionPlans().get(commissionPlanID);
        List<CommissionEntryGroupBean> defaultEntries = null;
        HashMap<Integer, List<CommissionEntryGroupBean>> entriesByInstrument;
        List<CommissionEntryGroupBean> instrumentEntries;
        if (commissionPlan != null && (entriesByInstrument = commissionPlan.getCommissionsByInstrumentID()) != null) {
            instrumentEntries = entriesByInstrument.get(instrumentID);
        } else {
            instrumentEntries = null;
        }
        if (instrumentEntries != null) {
            return instrumentEntries;
        }
        DataCache dataBox = repositoryManager.getDataBox();
        // walk up the instrument type hierarchy until a type with entries is found
        while (true) {
            HashMap<Integer, List<CommissionEntryGroupBean>> entriesByType;
            List<CommissionEntryGroupBean> typeEntries;
            if (commissionPlan != null && (entriesByType = commissionPlan.getCommissionsByInstrumentGroupID()) != null) {
                typeEntries = entriesByType.get(instrumentTypeID);
            } else {
                typeEntries = null;
            }
            if (typeEntries != null) {
                return typeEntries;
            }
            CommissionNode instrumentType = (CommissionNode) dataBox.getInstrumentTypes().get(instrumentTypeID);
            if (instrumentType == null) {
                // no more parents: fall back to the default entries stored under -1
                if (commissionPlan != null) {
                    HashMap<Integer, List<CommissionEntryGroupBean>> defaultEntriesByType = commissionPlan.getCommissionsByInstrumentGroupID();
                    if (defaultEntriesByType != null) {
                        defaultEntries = defaultEntriesByType.get(-1);
                    }
                }
                return defaultEntries;
            }
            instrumentTypeID = instrumentType.getParentID();
        }
    }

    @org.jetbrains.annotations.Nullable
    public final MarkupEntryGroup getMarkupEntryGroup(long crossRatePlanID, int instrumentTypeID) {
        PFixCrossRatePlanMessage crossRatePlan = (PFixCrossRatePlanMessage) repositoryManager.getSetupData().getCrossRatePlans().get(crossRatePlanID);
        MarkupEntryGroup result;
        if (crossRatePlan == null) {
            result = null;
        } else {
            MarkupEntryGroup entryGroup = (MarkupEntryGroup) crossRatePlan.getMarkupEntries().get(instrumentTypeID);
            // -1 holds the plan's default markup
            result = entryGroup == null ? (MarkupEntryGroup) crossRatePlan.getMarkupEntries().get(-1) : entryGroup;
        }
        return result;
    }

    @org.jetbrains.annotations.Nullable
    public final CustodialGroupBean getCustodialGroup(long custodialPlanID, int instrumentID, int instrumentTypeID) {
        CrossRateEntry custodialPlan = (CrossRateEntry) repositoryManager.getSetupData().getCustodialPlans().get(custodialPlanID);
        if (custodialPlan != null) {
            HashMap<Integer, CustodialGroupBean> groups;
            Integer key;
            if (custodialPlan.getInstrumentGroups().get(instrumentID) != null) {
                groups = custodialPlan.getInstrumentGroups();
                key = instrumentID;
            } else {
                if (custodialPlan.getInstrumentTypeGroups().get(instrumentTypeID) == null) {
                    return custodialPlan.getDefaultGroup();
                }
                groups = custodialPlan.getInstrumentTypeGroups();
                key = instrumentTypeID;
            }
            return groups.get(key);
        }
        return null;
    }

    @org.jetbrains.annotations.NotNull
    public final ArrayList<CommissionEntryGroupBean> getRebates(int commissionPlanID, int instrumentID, int instrumentTypeID) {
        ArrayList<CommissionEntryGroupBean> rebates = new ArrayList<>();
        if (repositoryManager.getSetupData().getCommissionPlans().get(commissionPlanID) != null) {
            ArrayList<CommissionEntryGroupBean> entryGroups = (ArrayList<CommissionEntryGroupBean>) getCommissionEntryList(commissionPlanID, instrumentID, instrumentTypeID);
            if (entryGroups != null) {
                for (CommissionEntryGroupBean entryGroup : entryGroups) {
                    // 31 and 32 are the liquidity rebate types
                    if (entryGroup.getType() != 31 && entryGroup.getType() != 32) {
                        continue;
                    }
                    rebates.add(entryGroup);
                }
            }
        }
        return rebates;
    }

    public final void addCrossRatePlan$ProfinanceApi_release(@org.jetbrains.annotations.NotNull()
    PFixCrossRatePlanMessage crossRatePlanMessage) {
        repositoryManager.getSetupData().getCrossRatePlans().put(crossRatePlanMessage.getId(), crossRatePlanMessage);
    }

    public final void addSpreadPlan$ProfinanceApi_release(@org.jetbrains.annotations.NotNull()
    PFixSpreadPlanMessage spreadPlanMessage) {
        repositoryManager.getSetupData().getSpreadPlans().put(spreadPlanMessage.getId(), spreadPlanMessage);
    }

    public final void addCommissionPlan$ProfinanceApi_release(@org.jetbrains.annotations.NotNull()
    CommissionPlanMessage commissionPlanMessage) {
        repositoryManager.getSetupData().getCommissionPlans().put(commissionPlanMessage.getCommissionPlanId(), commissionPlanMessage);
    }

    public final void addCustodialPlanMessage(@org.jetbrains.annotations.NotNull()
    CustodialPlanMessage message) {
        CrossRateEntry custodialPlan = new CrossRateEntry();
        custodialPlan.setId(message.getId());
        custodialPlan.setName(message.getName());
        // the group without instrument and instrument type is the plan's default
        for (CustodialGroupBean defaultGroup : message.getGroups()) {
            if (defaultGroup.getInstrumentID() == null && defaultGroup.getInstrumentTypeID() == null) {
                custodialPlan.setDefaultGroup(defaultGroup);
                for (CustodialGroupBean group : message.getGroups()) {
                    Integer groupInstrumentTypeID = group.getInstrumentTypeID();
                    if (groupInstrumentTypeID != null) {
                        custodialPlan.getInstrumentTypeGroups().put(groupInstrumentTypeID.intValue(), group);
                    }
                }
                for (CustodialGroupBean group : message.getGroups()) {
                    Integer groupInstrumentID = group.getInstrumentID();
                    if (groupInstrumentID != null) {
                        custodialPlan.getInstrumentGroups().put(groupInstrumentID.intValue(), group);
                    }
                }
                repositoryManager.getSetupData().getCustodialPlans().put(custodialPlan.getId(), custodialPlan);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @org.jetbrains.annotations.NotNull()
    public final CommissionInfo getCommissionModules(int commissionPlanID, int instrumentID, int instrumentTypeID) {
        if (repositoryManager.getSetupData().getCommissionPlans().get(commissionPlanID) != null) {
            List<CommissionEntryGroupBean> entryGroups = getCommissionEntryList(commissionPlanID, instrumentID, instrumentTypeID);
            HashMap<Integer, CommissionEntryGroupBean> groupsByType = new HashMap<>();
            if (entryGroups != null) {
                for (CommissionEntryGroupBean entryGroup : entryGroups) {
                    if (entryGroup.getType() != 31 && entryGroup.getType() != 32) {
                        groupsByType.put(entryGroup.getType(), entryGroup);
                    }
                }
            }
            TreeMap<Integer, CommissionModule> commissionModuleViaComTypeID = new TreeMap<>();
            String description = null;
            for (CommissionEntryGroupBean entryGroup : groupsByType.values()) {
                List<CommissionEntryItem> items = entryGroup.getEntries();
                description = entryGroup.getDescription();
                if (description == null || description.length() == 0) {
                    description = null;
                }
                if (!items.isEmpty() && description == null) {
                    for (CommissionEntryItem item : items) {
                        CommissionModule module = commissionModuleViaComTypeID.get(item.getCommissionTypeID());
                        if (module == null) {
                            module = new CommissionModule();
                            commissionModuleViaComTypeID.put(item.getCommissionTypeID(), module);
                            module.setTypeID(item.getCommissionTypeID());
                            module.setCommissionTypeName(item.getCommissionTypeName());
                            module.setCurrency(entryGroup.getCurrency());
                        }
                        module.addCommissionGroup(item);
                    }
                }
            }
            Collection<CommissionModule> modules = commissionModuleViaComTypeID.values();
            for (CommissionModule module : modules) {
                module.reproductionByBudding();
            }
            return new CommissionInfo(description, modules);
        }
        Collection<CommissionModule> modules = CollectionsKt.emptyList();
        return new CommissionInfo(null, modules);
    }

    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000¨\u0006\u0006"}, d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/PlansBox$Companion;", "", "()V", "ADD_LIQUIDITY_REBATE", "", "REMOVE_LIQUIDITY_REBATE", "ProfinanceApi_release"})
    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
