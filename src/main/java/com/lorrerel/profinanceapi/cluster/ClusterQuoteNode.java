package com.lorrerel.profinanceapi.cluster;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.group.ClusterNodeGroupBean;

@Metadata(
   mv = {1, 1, 15},
   d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u0012\u0006\u0010\u0007\u001a\u00020\u0005¢\u0006\u0002\u0010\bJ\b\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\rH\u0016¨\u0006\u000e"},
   d2 = {"Lcom/lorrerel/profinanceapi/pfix/connector/ClusterQuoteNode;", "Lcom/lorrerel/profinanceapi/pfix/connector/ClusterNode;", "clusterNodeGroupBean", "Lcom/lorrerel/profinanceapi/pfix/group/ClusterNodeGroupBean;", "allowUnCheckedSert", "", "secure", "isHTTP", "(Lcom/lorrerel/profinanceapi/pfix/group/ClusterNodeGroupBean;ZZZ)V", "connect", "", "sendRequest", "requestMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "ProfinanceApi_release"}
)
public final class ClusterQuoteNode extends ClusterNode {
   @Override
   public void connect() {
      try {
         this.getHandler().connect(this.getServerInfo(), this.getAllowUnCheckedSert(), "CLUSTER_QUOTE_" + this.getNodeId(), false);
      } catch (Exception e) {
         ServerApi.Companion.getLoggerManager().log(this.getClass().getName(), e);
      }

   }

   public ClusterQuoteNode(ClusterNodeGroupBean clusterNodeGroupBean, boolean allowUnCheckedSert, boolean secure, boolean isHTTP) {
      super(clusterNodeGroupBean, allowUnCheckedSert, secure, isHTTP, 1);
   }
}
