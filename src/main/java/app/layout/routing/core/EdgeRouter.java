/*
 * Routes edges orthogonally: level out of the source, one corner at the target's x where the ends
 * are neither level nor plumb, then plumb into the target. Where the graph has a provider under
 * FILTER_KEY, only the edges it answers Boolean.TRUE for are routed; without one, every edge is.
 */
package app.layout.routing.core;

import java.awt.geom.Point2D;
import java.util.List;

import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.layout.LayoutGraph;
import app.layout.Layouter;

public class EdgeRouter implements Layouter {
  public static final Object FILTER_KEY = "app.layout.routing.core.EdgeRouter.FILTER_KEY";

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    DataProvider filter = graph.getDataProvider(FILTER_KEY);
    for (EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next()) {
      Edge edge = cursor.edge();
      if (filter == null || Boolean.TRUE.equals(filter.get(edge))) {
        Node source = edge.source();
        Node target = edge.target();
        List bends = edge.getBends();
        bends.clear();
        if (source.getX() != target.getX() && source.getY() != target.getY()) {
          bends.add(new Point2D.Double(target.getX(), source.getY()));
        }
      }
    }
  }
}
