/*
 * Drives RouteAction on a Diagram whose GraphView records the number of open change brackets at
 * each refresh instead of repainting. Each test selects nodes and fires the action with a given
 * view or with a view as the event source. It then checks the edges in creation order, the
 * selection, and the hub's position and group. The expected behaviour: one new hub is linked to
 * each selected node, the hub ends up as the only selected item, refreshes happen only with no
 * bracket open, and nothing changes without a selection or a view.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeList;
import app.table.groups.Hierarchy;

public class RouteActionTest {
  final Diagram graph = new Diagram();
  /* the open change brackets at each refresh of the view */
  final List refreshes = new ArrayList();
  final GraphView view = new GraphView(graph) {
    void updateView() {
      // Diagram.updateViews skips while a bracket is open, so every value recorded here should be
      // 0.
      refreshes.add(Integer.valueOf(graph.changes));
    }
  };

  Node node(double x, double y) {
    Node node = graph.createNode();
    node.setCenter(x, y);
    // Every node made by this helper starts selected; a test unselects a node explicitly where it
    // needs one outside the selection.
    graph.setSelected(node, true);
    return node;
  }

  /* fires the action as a menu or button would, and gives the selected nodes after it */
  List fire(RouteAction action, Object source) {
    action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "route"));
    // The selection is copied so that later changes to the diagram leave the result unchanged.
    return new ArrayList(graph.selection);
  }

  /* each edge as its source and target */
  List edges() {
    List edges = new ArrayList();
    for (EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next()) {
      edges.add(Arrays.asList(cursor.edge().source(), cursor.edge().target()));
    }
    return edges;
  }

  @Test
  public void addsASelectedHubLinkedToTheSelectedNodes() {
    Node a = node(0, 0);
    Node b = node(60, 0);
    // The far node at (500, 400) is unselected, so it gets no edge, yet its box still widens the
    // preferred size to at least 515 by 415.
    graph.setSelected(node(500, 400), false);
    Node c = node(30, 90);
    Node hub = (Node) fire(new RouteAction(null, false), view).get(0);

    // Without reverse, each edge runs from the hub, taken in node creation order a, b, c.
    assertEquals(Arrays.asList(Arrays.asList(hub, a), Arrays.asList(hub, b), Arrays.asList(hub, c)), edges());
    // (30, 30) is the mean of (0, 0), (60, 0) and (30, 90): 90/3 for x and 90/3 for y.
    assertEquals("30.0,30.0," + Collections.singleton(hub), hub.getX() + "," + hub.getY() + "," + graph.selection);
    assertEquals(Arrays.asList(Integer.valueOf(0), Integer.valueOf(0)), refreshes);
    assertTrue(view.getPreferredSize().width >= 515 && view.getPreferredSize().height >= 415);
  }

  @Test
  public void reverseRunsTheEdgesIntoTheHubOfTheGivenView() {
    Node a = node(0, 0);
    // A string source is not a GraphView, so only the given view makes the action work here. With
    // reverse set, the edge runs from a into the hub.
    Object hub = fire(new RouteAction(view, true), "menu").get(0);
    assertEquals(Collections.singletonList(Arrays.asList(a, hub)), edges());
  }

  @Test
  public void anEmptySelectionOrAMissingViewChangesNothing() {
    graph.setSelected(node(0, 0), false);
    fire(new RouteAction(view, false), view);
    Node b = node(5, 5);
    // The view is null and the source is a string, so there is no view to act on. b stays the only
    // selected node and no edge appears; over both firings only one refresh is expected.
    assertEquals(Collections.singletonList(b), fire(new RouteAction(null, false), "menu"));
    assertTrue(edges().isEmpty());
    assertEquals(Collections.singletonList(Integer.valueOf(0)), refreshes);
  }

  /* Selects counts[i] new nodes in groups[i] (none past its end), routes them and gives the hub's group. */
  Node hubGroup(Hierarchy hierarchy, int[] counts, Node[] groups) {
    // Only the selection is cleared; nodes and edges from earlier calls stay in the diagram.
    graph.unselectAll();
    graph.setHierarchy(hierarchy);
    for (int i = 0; i < counts.length; i++) {
      NodeList members = new NodeList();
      for (int j = 0; j < counts[i]; j++) {
        members.add(node(0, 0));
      }
      if (hierarchy != null && i < groups.length) {
        hierarchy.moveToGroup(members, groups[i]);
      }
    }
    Node hub = (Node) fire(new RouteAction(view, false), view).get(0);
    return hierarchy == null ? null : hierarchy.getParent(hub);
  }

  @Test
  public void hubJoinsTheLargestGroupOnlyWhereItOutnumbersTheOrphans() {
    Node[] groups = {graph.createNode(), graph.createNode()};
    // {3, 1, 1}: three members in groups[0] outnumber the single orphan, so the hub joins
    // groups[0]. {2, 0, 2}: two members tie with two orphans, so there is no group. {2, 2}: two
    // equal groups and no orphans give groups[0]. With no hierarchy the result is null.
    assertEquals(groups[0], hubGroup(new Hierarchy(), new int[] {3, 1, 1}, groups));
    assertNull(hubGroup(new Hierarchy(), new int[] {2, 0, 2}, groups));
    assertEquals(groups[0], hubGroup(new Hierarchy(), new int[] {2, 2}, groups));
    assertNull(hubGroup(null, new int[] {3}, groups));
  }
}
