/*
 * Orders the nodes as they were created. With groupEdges all edges come first as one block beneath
 * the nodes, else each node is followed by the edges that leave it; with sortEdges the block holds
 * the edges in the order of their source nodes, else in creation order; with weighted the selected
 * items move after the others, so they lie on top.
 */
package app.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.GraphItem;
import app.graph.Node;
import app.graph.NodeCursor;

class PlainOrderStrategy implements OrderStrategy {
  boolean groupEdges;
  boolean sortEdges;
  boolean weighted;

  void setGroupEdges(boolean groupEdges) {
    this.groupEdges = groupEdges;
  }

  void setSortEdges(boolean sortEdges) {
    this.sortEdges = sortEdges;
  }

  void setWeighted(boolean weighted) {
    this.weighted = weighted;
  }

  public Iterator forwardOrder(Diagram graph, int types) {
    List edges = new ArrayList();
    for (EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next()) {
      edges.add(cursor.edge());
    }
    // order takes each node (or nodes does, to follow the edges), then its leaving edges unless the
    // edge block keeps creation order.
    List order = new ArrayList();
    List nodes = new ArrayList();
    for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
      Node node = cursor.node();
      (groupEdges ? nodes : order).add(node);
      for (Iterator it = edges.iterator(); it.hasNext() && (sortEdges || !groupEdges);) {
        Edge edge = (Edge) it.next();
        if (edge.source() == node) {
          order.add(edge);
        }
      }
    }
    if (groupEdges) {
      if (!sortEdges) {
        order = edges;
      }
      order.addAll(nodes);
    }
    return selectedLast(order.iterator(), types, weighted ? graph : null);
  }

  public Iterator backwardOrder(Diagram graph, int types) {
    return reverse(forwardOrder(graph, types));
  }

  /**
   * The items of order of the given types, with those selected in graph, where it is not null,
   * moved to the end; each part keeps its order.
   */
  static Iterator selectedLast(Iterator order, int types, Diagram graph) {
    List items = new ArrayList();
    List selected = new ArrayList();
    while (order.hasNext()) {
      GraphItem item = (GraphItem) order.next();
      if ((types & (item instanceof Node ? NODES : EDGES)) != 0) {
        (graph != null && graph.isSelected(item) ? selected : items).add(item);
      }
    }
    items.addAll(selected);
    return items.iterator();
  }

  /** The items of order, last first. */
  static Iterator reverse(Iterator order) {
    LinkedList items = new LinkedList();
    while (order.hasNext()) {
      items.addFirst(order.next());
    }
    return items.iterator();
  }
}
