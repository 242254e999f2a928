/*
 * Keeps cluster nodes in two id-keyed concurrent maps, primary and secondary, so lookups and puts
 * from several threads need no extra locking. Id lookups check the primary map first and fall back
 * to the secondary map. The list getters return new ArrayList snapshots of the values at call
 * time. isReady, restartNodes and startActiveNodes each walk both maps, driving the nodes'
 * handlers through connect state, disconnect/start and resume.
 */
package com.lorrerel.profinanceapi.cluster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class NodeRegistry {
   private ConcurrentHashMap<Integer, ClusterNode> primaryNodes = new ConcurrentHashMap<>();
   private ConcurrentHashMap<Integer, ClusterNode> secondaryNodes = new ConcurrentHashMap<>();

   public ClusterNode getPrimaryNode(Integer nodeId) {
      return this.primaryNodes.get(nodeId);
   }

   public List<ClusterNode> getPrimaryNodes() {
      return new ArrayList<>(this.primaryNodes.values());
   }

   /**
    * Replaces any node already stored under the same id; the int is boxed, so it matches Integer
    * lookups elsewhere.
    */
   public void putPrimaryNode(int nodeId, ClusterNode node) {
      this.primaryNodes.put(nodeId, node);
   }

   public void putSecondaryNode(Integer nodeId, ClusterNode clusterNode) {
      this.secondaryNodes.put(nodeId, clusterNode);
   }

   /** The node with this id, primary or secondary; null when neither holds it. */
   public ClusterNode getNode(Integer nodeId) {
      ClusterNode node = this.primaryNodes.get(nodeId);
      // When one id is in both maps, the primary node wins.
      return node != null ? node : this.secondaryNodes.get(nodeId);
   }

   public ClusterNode getSecondaryNode(Integer clusterNodeId) {
      return this.secondaryNodes.get(clusterNodeId);
   }

   public List<ClusterNode> getSecondaryNodes() {
      return new ArrayList<>(this.secondaryNodes.values());
   }

   // First secondary node that is logged on, or null
   public ClusterNode findActiveNode() {
      // ConcurrentHashMap iteration order follows hash layout rather than insertion order, so
      // "first" is not the earliest registered node.
      for (ClusterNode node : this.secondaryNodes.values()) {
         if (node.isLoggedon()) {
            return node;
         }
      }

      return null;
   }

   public boolean hasSecondaryNode(Integer clusterNodeId) {
      return this.secondaryNodes.containsKey(clusterNodeId);
   }

   /**
    * Only empties the maps; the removed nodes' handlers are not disconnected here.
    */
   public void clear() {
      this.primaryNodes.clear();
      this.secondaryNodes.clear();
   }

   // Ready when every primary node is connected and no active secondary node is disconnected
   public synchronized boolean isReady() {
      // An empty registry is never ready, even though both loops below would pass vacuously.
      if (this.primaryNodes.size() < 1) {
         return false;
      }

      for (ClusterNode node : this.primaryNodes.values()) {
         if (!node.getHandler().isConnected()) {
            return false;
         }
      }

      for (ClusterNode node : this.secondaryNodes.values()) {
         if (!node.getHandler().isConnected() && node.getHandler().isActive()) {
            return false;
         }
      }

      return true;
   }

   public void restartNodes() {
      // Every handler in both maps is disconnected before any is started again; nodes with a null
      // handler are skipped in both phases.
      for (ClusterNode pfixClusterNode : this.primaryNodes.values()) {
         if (pfixClusterNode.getHandler() != null) {
            pfixClusterNode.getHandler().disconnect();
         }
      }

      for (ClusterNode pfixClusterNode : this.secondaryNodes.values()) {
         if (pfixClusterNode.getHandler() != null) {
            pfixClusterNode.getHandler().disconnect();
         }
      }

      for (ClusterNode pfixClusterNode : this.primaryNodes.values()) {
         if (pfixClusterNode.getHandler() != null) {
            pfixClusterNode.getHandler().start();
         }
      }

      for (ClusterNode pfixClusterNode : this.secondaryNodes.values()) {
         if (pfixClusterNode.getHandler() != null) {
            pfixClusterNode.getHandler().start();
         }
      }

   }

   public void startActiveNodes() {
      // A handler is resumed only when it is both active and its node is logged on; all others are
      // left as they are.
      for (ClusterNode pfixClusterNode : this.primaryNodes.values()) {
         if (pfixClusterNode.getHandler().isActive() && pfixClusterNode.isLoggedon()) {
            pfixClusterNode.getHandler().resume();
         }
      }

      for (ClusterNode pfixClusterNode : this.secondaryNodes.values()) {
         if (pfixClusterNode.getHandler().isActive() && pfixClusterNode.isLoggedon()) {
            pfixClusterNode.getHandler().resume();
         }
      }

   }
}
