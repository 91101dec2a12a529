/*
 * Sorts a base order stably by group depth, so a group lies beneath its members: a node counts one
 * for each group round it in the diagram's hierarchy, 0 without one; an edge counts as the deeper
 * of its two ends with sortEdges, as 0 without.
 */
package app.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.graph.Edge;
import app.graph.Node;
import app.table.groups.Hierarchy;

class SortingOrderStrategy implements OrderStrategy {
  final OrderStrategy base;
  final boolean sortEdges;

  SortingOrderStrategy(OrderStrategy base, boolean sortEdges) {
    this.base = base;
    this.sortEdges = sortEdges;
  }

  public Iterator forwardOrder(final Diagram graph, int types) {
    List items = new ArrayList();
    for (Iterator it = base.forwardOrder(graph, types); it.hasNext();) {
      items.add(it.next());
    }
    // Collections.sort is stable, so items of one depth keep the base's order.
    Collections.sort(items, new Comparator() {
      public int compare(Object a, Object b) {
        return depth(graph, a) - depth(graph, b);
      }
    });
    return items.iterator();
  }

  public Iterator backwardOrder(Diagram graph, int types) {
    return PlainOrderStrategy.reverse(forwardOrder(graph, types));
  }

  int depth(Diagram graph, Object item) {
    if (item instanceof Edge) {
      Edge edge = (Edge) item;
      return sortEdges ? Math.max(depth(graph, edge.source()), depth(graph, edge.target())) : 0;
    }
    int depth = 0;
    Hierarchy hierarchy = graph.getHierarchy();
    for (Node group = hierarchy == null ? null : hierarchy.getParent((Node) item); group != null; group = hierarchy.getParent(group)) {
      depth++;
    }
    return depth;
  }
}
