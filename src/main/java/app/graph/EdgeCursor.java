/* Walks a list of edges: ok while an edge is at hand, edge gives it, next moves on. */
package app.graph;

import java.util.List;

public class EdgeCursor {
  final List edges;
  int index;

  public EdgeCursor(List edges) {
    this.edges = edges;
  }

  public boolean ok() {
    return index < edges.size();
  }

  public Edge edge() {
    return (Edge) edges.get(index);
  }

  public void next() {
    index++;
  }
}
