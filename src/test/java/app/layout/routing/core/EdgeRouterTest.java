/*
 * Checks that EdgeRouter, when the graph has no filter provider, clears the old bends of every
 * edge and adds one corner only where the two ends differ in both x and y.
 */
package app.layout.routing.core;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import app.graph.Edge;
import app.graph.Node;
import app.layout.LayoutGraph;

public class EdgeRouterTest {
  @Test
  public void withoutFilterRoutesEveryEdgeAndStraightOnesWithoutBend() {
    LayoutGraph graph = new LayoutGraph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    b.setCenter(50, 80);
    Node c = graph.createNode();
    c.setCenter(50, 0);
    // a at (0, 0) to b at (50, 80) needs its corner at (b's x, a's y) = (50, 0). a to c is level
    // and c to b is plumb, so both should end without bends.
    Edge corner = graph.createEdge(a, b);
    Edge level = graph.createEdge(a, c);
    Edge plumb = graph.createEdge(c, b);
    // This old bend on the level edge has to disappear, which shows that the bends are cleared.
    // Point and Point2D.Double compare equal by their coordinates.
    level.getBends().add(new Point(9, 9));
    new EdgeRouter().doLayout(graph);
    assertEquals(Arrays.asList(Collections.singletonList(new Point(50, 0)), Collections.EMPTY_LIST, Collections.EMPTY_LIST),
        Arrays.asList(corner.getBends(), level.getBends(), plumb.getBends()));
  }
}
