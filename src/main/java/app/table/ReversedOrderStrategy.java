/*
 * Turns a base order round: its forward order is the base's backward order and the other way
 * round. With weighted, the items selected in the view's graph move to the end of the forward
 * order, so they still lie on top.
 */
package app.table;

import java.util.Iterator;

class ReversedOrderStrategy implements OrderStrategy {
  final Viewer view;
  final OrderStrategy base;
  boolean weighted;

  /** A null base stands for a new PlainOrderStrategy. */
  ReversedOrderStrategy(Viewer view, OrderStrategy base) {
    this.view = view;
    this.base = base == null ? new PlainOrderStrategy() : base;
  }

  public Iterator forwardOrder(Diagram graph, int types) {
    return PlainOrderStrategy.selectedLast(base.backwardOrder(graph, types), types, weighted ? view.getGraph() : null);
  }

  public Iterator backwardOrder(Diagram graph, int types) {
    return PlainOrderStrategy.reverse(forwardOrder(graph, types));
  }
}
