/*
 * Checks that RouterLayoutStage routes and reverses only the edges that the mark provider flags,
 * and leaves every other edge as it was. The test marks one of two opposite edges, runs the stage,
 * and then compares each edge's ends and bends.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.Node;
import app.layout.routing.core.EdgeRouter;

public class RouterLayoutStageTest {
  @Test
  public void routesAndTurnsRoundTheMarkedEdgesAlone() {
    Diagram graph = new Diagram();
    Node a = graph.createNode();
    Node b = graph.createNode();
    b.setCenter(100, 50);
    final Edge marked = graph.createEdge(a, b);
    Edge plain = graph.createEdge(b, a);
    plain.getBends().add(new Point(7, 7));
    // Only the edge held in marked maps to MARKED. Every other edge maps to FALSE.
    graph.addDataProvider(LayoutSupport.MARK_KEY, new DataProvider() {
      public Object get(Object edge) {
        return edge == marked ? LayoutSupport.MARKED : Boolean.FALSE;
      }
    });
    RouterLayoutStage stage = new RouterLayoutStage(new EdgeRouter());
    assertTrue(stage.canLayout(graph));
    stage.doLayout(graph);

    // The marked edge now runs from b to a and has a single bend at (100, 0).
    assertEquals(Arrays.asList(b, a, Collections.singletonList(new Point(100, 0))), Arrays.asList(marked.source(), marked.target(), marked.getBends()));
    // The unmarked edge keeps its ends and its hand-made bend.
    assertEquals(Arrays.asList(b, a, Collections.singletonList(new Point(7, 7))), Arrays.asList(plain.source(), plain.target(), plain.getBends()));
    // After the layout, no filter provider is left registered on the graph.
    assertNull(graph.getDataProvider(LayoutSupport.FILTER_KEY));
  }
}
