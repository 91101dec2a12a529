/*
 * An edge of a graph from its source node to its target node, with the bend points it passes
 * through on the way, from the source end to the target end.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Edge implements GraphItem {
  Node source;
  Node target;
  final List bends = new ArrayList();

  public Edge(Node source, Node target) {
    setEnds(source, target);
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }

  /** The live list of the bend points (Point2D), so changes to it change the edge. */
  public List getBends() {
    return bends;
  }

  public void setEnds(Node source, Node target) {
    this.source = source;
    this.target = target;
  }
}
