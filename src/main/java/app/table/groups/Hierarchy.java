/*
 * The grouping of a diagram's nodes: each node lies in at most one group, itself a node of the
 * diagram, and groups may lie in groups.
 */
package app.table.groups;

import java.util.HashMap;
import java.util.Map;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

public class Hierarchy {
  final Map parents = new HashMap();

  /** The group the node lies in, or null outside every group. */
  public Node getParent(Node node) {
    return (Node) parents.get(node);
  }

  /** Makes each node listed a member of group. */
  public void moveToGroup(NodeList nodes, Node group) {
    for (NodeCursor cursor = nodes.cursor(); cursor.ok(); cursor.next()) {
      parents.put(cursor.node(), group);
    }
  }
}
