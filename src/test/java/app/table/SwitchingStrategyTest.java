/*
 * Checks the order in which SwitchingStrategy lists nodes and edges for painting (forward) and
 * picking (backward), under each of its flags. Every test shares a fixture of three nodes and two
 * edges. The tests switch flags in sequence, so each later assertion depends on the flags set
 * before it.
 */
package app.table;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeList;
import app.table.groups.Hierarchy;

public class SwitchingStrategyTest {
  /**
   * NODES and EDGES are bit flags, so OR-ing them asks for both kinds of item.
   */
  static final int ALL = OrderStrategy.NODES | OrderStrategy.EDGES;
  final Diagram graph = new Diagram();
  final Node n0 = graph.createNode();
  final Node n1 = graph.createNode();
  final Node n2 = graph.createNode();
  /* created before e1, though its source comes after e1's */
  final Edge e0 = graph.createEdge(n1, n2);
  final Edge e1 = graph.createEdge(n0, n1);
  /**
   * The view wraps the same graph, so selection and hierarchy changes made later on the graph
   * reach the strategy.
   */
  final SwitchingStrategy strategy = new SwitchingStrategy(new GraphView(graph));

  /**
   * Drains the iterator into a list, which consumes it.
   */
  static List list(Iterator items) {
    List list = new ArrayList();
    while (items.hasNext()) {
      list.add(items.next());
    }
    return list;
  }

  List forward() {
    return list(strategy.forwardOrder(graph, ALL));
  }

  @Test
  public void paintsEdgesBeneathNodesAndPicksInReverse() {
    // By default, edges come first in creation order, then nodes. The backward order is the exact
    // mirror.
    assertEquals(Arrays.asList(e0, e1, n0, n1, n2), forward());
    assertEquals(Arrays.asList(n2, n1, n0, e1, e0), list(strategy.backwardOrder(graph, ALL)));
    assertEquals(Arrays.asList(n0, n1, n2), list(strategy.forwardOrder(graph, OrderStrategy.NODES)));
  }

  @Test
  public void plainFlagsGroupSortAndWeighTheItems() {
    strategy.setGroupEdges(false);
    // Without grouping, each edge follows its source node: e1 after n0, e0 after n1.
    assertEquals(Arrays.asList(n0, e1, n1, e0, n2), forward());
    strategy.setGroupEdges(true);
    strategy.setSortEdges(true);
    // Sorting orders the edges by source, so e1 (from n0) comes before e0 (from n1).
    assertEquals(Arrays.asList(e1, e0, n0, n1, n2), forward());
    graph.setSelected(n1, true);
    strategy.setWeighted(true);
    // Weighting moves the selected n1 behind the other nodes.
    assertEquals(Arrays.asList(e1, e0, n0, n2, n1), forward());
  }

  @Test
  public void reversedKeepsOnlyWeightedUntilItEnds() {
    graph.setSelected(n1, true);
    strategy.setSortEdges(true);
    strategy.setWeighted(true);
    strategy.setReversed(true);
    // Reversal flips the order, but the selected n1 still comes last.
    assertEquals(Arrays.asList(n2, e0, e1, n0, n1), forward());
    strategy.setGroupEdges(false);
    strategy.setWeighted(false);
    assertEquals(Arrays.asList(n2, e0, n1, e1, n0), forward());
    strategy.setReversed(false);
    // Clearing reversal brings back the ungrouped order, with sorting still on.
    assertEquals(Arrays.asList(n0, e1, n1, e0, n2), forward());
  }

  @Test
  public void enabledPutsGroupsBeneathTheirMembers() {
    NodeList members = new NodeList();
    members.add(n1);
    graph.setHierarchy(new Hierarchy());
    // n0 becomes a group that holds n1.
    graph.getHierarchy().moveToGroup(members, n0);
    strategy.setEnabled(true);
    // The member n1 comes after the other nodes, so it is painted above its group n0.
    assertEquals(Arrays.asList(e0, e1, n0, n2, n1), forward());
    strategy.setSortEdges(true);
    assertEquals(Arrays.asList(n0, n2, e1, e0, n1), forward());
    assertEquals(Arrays.asList(n1, e0, e1, n2, n0), list(strategy.backwardOrder(graph, ALL)));
  }

  @Test
  public void viewPaintsEdgesThroughTheirBendsAndFillsSelectedNodes() {
    n0.setCenter(20, 20);
    n1.setCenter(100, 100);
    n2.setCenter(100, 100);
    e1.getBends().add(new Point2D.Double(100, 20));
    graph.setSelected(n0, true);
    // Binary pixels make each probe either white or black.
    BufferedImage image = new BufferedImage(150, 150, BufferedImage.TYPE_BYTE_BINARY);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    new GraphView(graph).paintComponent(g);
    // lit: the edge's first leg, inside the selected box, the other box's edge; dark elsewhere
    int[][] lit = {{60, 20, 1}, {30, 30, 1}, {85, 108, 1}, {60, 60, 0}, {108, 108, 0}};
    for (int i = 0; i < lit.length; i++) {
      // A probe is lit exactly when its pixel is white.
      assertEquals(lit[i][2] == 1, image.getRGB(lit[i][0], lit[i][1]) == Color.WHITE.getRGB());
    }
  }
}
