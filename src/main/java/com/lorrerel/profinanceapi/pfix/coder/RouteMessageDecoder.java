/*
 * Builds a RouteMessage from a field set. Five fields are read with getFieldValue and cast
 * directly, followed by optional flags, modes and a string read with getUnnecessaryFieldValue. The
 * quote node ids are then taken from the cluster node groups under group 30. Unlike the risk plan
 * decoder, it touches no shared state, and all results end up on the returned message.
 */
package com.lorrerel.profinanceapi.pfix.coder;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.ClusterNodeGroupBean;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RouteMessageDecoder implements AbstractMessageDecoder {
    @Override // com.lorrerel.profinanceapi.pfix.coder.AbstractMessageDecoder
    public Message decode(PFixFieldSet fieldSet) {
        List clusterNodes;
        RouteMessage routeMessage = new RouteMessage();
        Object name = fieldSet.getFieldValue(PFixField.FIELD_NAME);
        routeMessage.setName((String) name);
        Object routeId = fieldSet.getFieldValue(PFixField.FIELD_ROUTE_ID);
        routeMessage.setRouteID(((Number) routeId).intValue());
        routeMessage.setRouteType(((Number) fieldSet.getFieldValue(PFixField.FIELD_ROUTE_TYPE)).byteValue());
        Object activeFlag = fieldSet.getFieldValue(PFixField.FIELD_ACTIVE_FLAG);
        routeMessage.setActiveFlag(((Number) activeFlag).byteValue());
        routeMessage.setRouteInfo((String) fieldSet.getFieldValue(PFixField.FIELD_ROUTE_INFO));
        // Each modification flag passes false as its second argument, and its value must come back
        // as a Boolean object.
        Object allowOrderTypeModification = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_ORDER_TYPE_MODIFICATION, false);
        routeMessage.setTypeModification(((Boolean) allowOrderTypeModification).booleanValue());
        Object allowAmountModification = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_AMOUNT_MODIFICATION, false);
        routeMessage.setAmountModification(((Boolean) allowAmountModification).booleanValue());
        Object allowTifModification = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_TIF_MODIFICATION, false);
        routeMessage.setTifModification(((Boolean) allowTifModification).booleanValue());
        Object allowPriceModification = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_PRICE_MODIFICATION, false);
        routeMessage.setPriceModification(((Boolean) allowPriceModification).booleanValue());
        Object allowOperationTypeModification = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_OPERATION_TYPE_MODIFICATION, false);
        routeMessage.setOperationTypeModification(((Boolean) allowOperationTypeModification).booleanValue());
        Object allowExpirationDateModification = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_ALLOW_EXPIRATION_DATE_MODIFICATION, false);
        routeMessage.setExpirationDateModification(((Boolean) allowExpirationDateModification).booleanValue());
        // The route id is read a second time to serve as the second argument; for example, a route
        // with id 7 passes 7 to the trade route lookup.
        Object tradeRouteId = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_TRADE_ROUTE_ID, fieldSet.getFieldValue(PFixField.FIELD_ROUTE_ID));
        routeMessage.setTradeRouteID(((Number) tradeRouteId).intValue());
        Object isNewsRoute = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_IS_NEWS_ROUTE, false);
        routeMessage.setNewsRoute(((Boolean) isNewsRoute).booleanValue());
        // Both modes pass int 0 as the second argument and are narrowed with intValue().
        Object dayBarUpdateMode = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_DAY_BAR_UPDATE_MODE, 0);
        routeMessage.setDayBarUpdateMode(((Number) dayBarUpdateMode).intValue());
        Object clientShowMode = fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_CLIENT_SHOW_MODE, 0);
        routeMessage.setClientShowMode(((Number) clientShowMode).intValue());
        // Passes null as the second argument. Casting null to String is allowed, so this property
        // can end up null.
        routeMessage.setTifsForOrderTypes((String) fieldSet.getUnnecessaryFieldValue(PFixField.FIELD_TIFS_FOR_ORDER_TYPES, null));
        // Only the elements under group 30 that are ClusterNodeGroupBean instances are kept.
        // Anything else in that list is dropped, so the later cast to a ClusterNodeGroupBean list
        // holds.
        List groupList = fieldSet.getGroups(30);
        if (groupList != null) {
            // Keep only the cluster node groups
            Collection collection = new ArrayList<>();
            for (Object group : groupList) {
                if (group instanceof ClusterNodeGroupBean) {
                    collection.add(group);
                }
            }
            clusterNodes = (List) collection;
        } else {
            clusterNodes = null;
        }
        // For example, three groups of which two are cluster nodes with node ids 4 and 9 give
        // quote nodes [4, 9]. If none match, or group 30 is absent, setQuoteNodes is never called.
        if (!(clusterNodes == null || clusterNodes.isEmpty())) {
            ArrayList<Integer> nodeIds = new ArrayList<>();
            for (ClusterNodeGroupBean clusterNode : (List<ClusterNodeGroupBean>) clusterNodes) {
                nodeIds.add(Integer.valueOf(clusterNode.getNodeId()));
            }
            routeMessage.setQuoteNodes(nodeIds);
        }
        // The quote nodes are left as constructed when no cluster node groups were found.
        return routeMessage;
    }
}
