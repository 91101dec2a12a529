/*
 * A list of nodes that can be walked with a NodeCursor.
 */
package app.graph;

import java.util.ArrayList;

public class NodeList extends ArrayList {
  public NodeCursor cursor() {
    return new NodeCursor(this);
  }
}
