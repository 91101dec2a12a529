/*
 * Adds a hub node to the diagram of the target view and links it to every selected node.
 * actionPerformed resolves the view. runOn then does the work in four steps, each of which a
 * subclass may override: selectNodes gathers the selected nodes, expandSet creates the hub and its
 * edges, applyLayout places the hub, and selectResult selects the hub alone. All diagram edits happen
 * between beginChange and endChange, and the view bounds and display are refreshed only after that
 * bracket closes.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.graph.NodeMap;
import app.table.groups.Hierarchy;

class RouteAction extends AbstractAction {
   GraphView view;
   /**
    * Chooses the edge direction: true makes each edge run from a selected node into the hub, false
    * runs it from the hub out to the node.
    */
   boolean reverse;

   public RouteAction(GraphView view, boolean reverse) {
      this.view = view;
      this.reverse = reverse;
   }

   public void actionPerformed(ActionEvent event) {
      GraphView target = this.findTarget(event);
      // If findTarget returns null, nothing happens and no views are refreshed.
      if (target != null) {
         this.runOn(target);
         target.getGraph().updateViews();
      }

   }

   public void runOn(GraphView target) {
      Diagram graph = target.getGraph();
      NodeList selection = this.selectNodes(graph);
      // An empty selection skips the whole change bracket, so no hub is created and the view is
      // left untouched.
      if (!selection.isEmpty()) {
         // endChange sits in finally, so the bracket closes even if expandSet, applyLayout or
         // selectResult throws.
         graph.beginChange();

         try {
            // expanded holds only the new hub, never the selected nodes, and it is what gets laid
            // out and then selected.
            NodeList expanded = this.expandSet(graph, selection);
            this.applyLayout(graph, expanded, selection);
            this.selectResult(graph, expanded, selection);
         } finally {
            graph.endChange();
         }

         target.updateBounds();
         target.updateView();
      }

   }

   /*
    * Creates a hub node connected to every given node and, if most of the
    * nodes share a parent group, moves the hub into that group.
    */
   protected NodeList expandSet(Diagram graph, NodeList nodes) {
      boolean halt = Guard.active;
      NodeList result = new NodeList();
      if (nodes.size() > 0) {
         Node hub = graph.createNode();
         result.add(hub);
         // counts maps each parent group to how many selected nodes sit in it. parents keeps those
         // groups in first-seen order, because a group is added only while its count is still 0.
         NodeMap counts = graph.createNodeMap();
         ArrayList parents = new ArrayList();
         Hierarchy hierarchy = graph.getHierarchy();
         int orphans = 0;
         int best = 0;
         NodeCursor cursor = nodes.cursor();

         while(cursor.ok()) {
            Node node = cursor.node();
            if (halt) {
               best = this.reverse ? 1 : 0;
               break;
            }

            if (this.reverse) {
               graph.createEdge(node, hub);
            } else {
               graph.createEdge(hub, node);
            }

            // With no hierarchy every node counts as an orphan, so best stays 0 and moveToGroup is
            // never reached.
            Node parent = hierarchy == null ? null : hierarchy.getParent(node);
            if (parent == null) {
               ++orphans;
            } else {
               int count = counts.getInt(parent);
               if (count == 0) {
                  parents.add(parent);
               }

               ++count;
               counts.setInt(parent, count);
            }

            cursor.next();
         }

         Node bestParent = null;
         int limit = orphans;
         Iterator iterator = parents.iterator();

         while(iterator.hasNext()) {
            Node parent = (Node)iterator.next();
            int count = counts.getInt(parent);
            if (halt) {
               limit = count;
               break;
            }

            // The comparison is strict, so when two groups tie, the one met first keeps the spot.
            if (best < count) {
               best = count;
               bestParent = parent;
            }
         }

         // The hub joins the largest group only if that group strictly outnumbers the parentless
         // nodes. For example, 5 nodes with 3 in A, 1 in B and 1 orphan give best 3 > limit 1, so
         // the hub moves into A. With 2 in A and 2 orphans, 2 > 2 is false and the hub stays where
         // it is.
         if (best > limit) {
            hierarchy.moveToGroup(result, bestParent);
         }
      }

      return result;
   }

   /**
    * Walks every node of the diagram in cursor order and collects those reported as selected; the
    * result may be empty.
    */
   protected NodeList selectNodes(Diagram graph) {
      boolean halt = Guard.active;
      NodeList selection = new NodeList();
      NodeCursor cursor = graph.nodes();

      while(cursor.ok()) {
         Node node = cursor.node();
         if (graph.isSelected(node)) {
            selection.add(node);
         }

         cursor.next();
         if (halt) {
            break;
         }
      }

      return selection;
   }

   /**
    * Lays out only the given nodes, which here are just the hub; selection is passed for
    * overriding subclasses and is not used here.
    */
   protected void applyLayout(Diagram graph, NodeList nodes, NodeList selection) {
      LayoutSupport.layoutNodes(graph, nodes);
   }

   /**
    * Clears the whole selection, then selects every node in nodes, so after runOn only the new hub
    * is selected and the original selection is lost.
    */
   protected void selectResult(Diagram graph, NodeList nodes, NodeList selection) {
      boolean halt = Guard.active;
      graph.unselectAll();
      NodeCursor cursor = nodes.cursor();

      while(cursor.ok()) {
         graph.setSelected(cursor.node(), true);
         cursor.next();
         if (halt) {
            break;
         }
      }

   }

   /**
    * Delegates to ActionTargets, passing both the event and the view given at construction.
    */
   protected GraphView findTarget(ActionEvent event) {
      return ActionTargets.resolve(event, this.view);
   }
}
