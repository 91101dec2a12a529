/*
 * The order of a diagram's items: forwardOrder for painting (what comes last lies on top),
 * backwardOrder the exact reverse, for picking the topmost first. types picks the kinds of item.
 */
package app.table;

import java.util.Iterator;

interface OrderStrategy {
  int NODES = 1;
  int EDGES = 2;

  Iterator forwardOrder(Diagram graph, int types);

  Iterator backwardOrder(Diagram graph, int types);
}
