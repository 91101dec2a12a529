/*
 * The keys and the mark that RouterLayoutStage reads, and the placement of new nodes that
 * RouteAction asks for.
 */
package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.layout.routing.core.EdgeRouter;

final class LayoutSupport {
  static final Object MARK_KEY = "app.table.LayoutSupport.MARK_KEY";
  static final Object FILTER_KEY = EdgeRouter.FILTER_KEY;
  static final Boolean MARKED = Boolean.TRUE;

  /** Moves each node given to the mean center of its neighbours; one without edges stays. */
  static void layoutNodes(Diagram graph, NodeList nodes) {
    for (NodeCursor cursor = nodes.cursor(); cursor.ok(); cursor.next()) {
      Node node = cursor.node();
      double x = 0;
      double y = 0;
      int count = 0;
      for (EdgeCursor edges = graph.edges(); edges.ok(); edges.next()) {
        Edge edge = edges.edge();
        Node other = edge.source() == node ? edge.target() : edge.target() == node ? edge.source() : null;
        if (other != null) {
          x += other.getX();
          y += other.getY();
          count++;
        }
      }
      if (count > 0) {
        node.setCenter(x / count, y / count);
      }
    }
  }
}
