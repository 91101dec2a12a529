/* Walks a list of nodes: ok while a node is at hand, node gives it, next moves on. */
package app.graph;

import java.util.List;

public class NodeCursor {
  final List nodes;
  int index;

  public NodeCursor(List nodes) {
    this.nodes = nodes;
  }

  public boolean ok() {
    return index < nodes.size();
  }

  public Node node() {
    return (Node) nodes.get(index);
  }

  public void next() {
    index++;
  }
}
