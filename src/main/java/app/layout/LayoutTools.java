/*
 * Small edits that layout stages make to a LayoutGraph.
 */
package app.layout;

import java.util.Collections;

import app.graph.Edge;

public final class LayoutTools {
  /** Turns the edge round: source and target swap and its bends run in reverse order. */
  public static void reverseEdge(LayoutGraph graph, Edge edge) {
    edge.setEnds(edge.target(), edge.source());
    Collections.reverse(edge.getBends());
  }
}
