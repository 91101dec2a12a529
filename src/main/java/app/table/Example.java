/*
 * The start of this library: runs each job once on a small diagram, headless, and prints what it
 * gave.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.routing.core.EdgeRouter;
import app.table.groups.Hierarchy;

public final class Example {
  static final Map names = new HashMap();

  /**
   * The run has three steps that share one Diagram and the static names map: the route action on
   * the selected group members, then a routing stage driven by marks, then a path drawn by a
   * registered configuration.
   */
  public static void main(String[] args) {
    Diagram graph = new Diagram();
    Node group = node(graph, "G", 150, 150);
    NodeList members = new NodeList();
    members.add(node(graph, "a", 100, 100));
    members.add(node(graph, "b", 200, 100));
    members.add(node(graph, "c", 150, 200));
    // The edge from d at (300, 300) into a is the only edge before the action, so a has a
    // neighbour that the new hub does not add.
    graph.createEdge(node(graph, "d", 300, 300), (Node) members.get(0));
    graph.setHierarchy(new Hierarchy());
    // The hierarchy has to be set first, because getHierarchy gives null until then.
    graph.getHierarchy().moveToGroup(members, group);
    for (Iterator it = members.iterator(); it.hasNext();) {
      graph.setSelected((Node) it.next(), true);
    }
    GraphView view = new GraphView(graph);
    // No view is given, so the action works on the event's source, this GraphView, as
    // RouteActionTest also expects.
    new RouteAction(null, false).actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, "route"));
    // After the action the selection holds only the new hub. It lies at the mean of a, b and c,
    // ((100+200+150)/3, (100+100+200)/3) = (150, 133.3), and it joins G because G's three members
    // outnumber the ungrouped ones, of which there are none.
    Node hub = (Node) graph.selection.iterator().next();
    names.put(hub, "hub");
    System.out.println("hub at " + point(hub.getX(), hub.getY()) + " in group " + names.get(graph.getHierarchy().getParent(hub)));
    System.out.println("paint order: " + order(view));

    // MARKED is answered only for edges whose target is named a, which are d->a and hub->a; every
    // other edge gets null. EdgeRouter's rule gives d->a, from (300, 300) to (100, 100), a single
    // corner at (100, 300).
    graph.addDataProvider(LayoutSupport.MARK_KEY, new DataProvider() {
      public Object get(Object edge) {
        return "a".equals(names.get(((Edge) edge).target())) ? LayoutSupport.MARKED : null;
      }
    });
    new RouterLayoutStage(new EdgeRouter()).doLayout(graph);
    System.out.println("edges into a routed and turned round: " + order(view));

    ConfigRegistry registry = ConfigRegistry.getInstance();
    // createDefaults gives a map that register accepts as it stands, and ConfigRegistryTest relies
    // on this too.
    registry.register("straight", registry.createDefaults());
    registry.attach(new EdgeRenderer(), "straight");
    GeneralPath path = new GeneralPath();
    ((PathCalculator) registry.lookup("straight", PathCalculator.class)).calculate(null, null, path, new Point2D.Double(0, 0), new Point2D.Double(40, 30));
    String drawn = "";
    // currentSegment can fill up to three points, so six doubles are needed. Only the first point
    // is read, which is all that move and line segments carry.
    double[] coords = new double[6];
    for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
      // Any segment that is not SEG_MOVETO is printed as a line.
      drawn += (it.currentSegment(coords) == PathIterator.SEG_MOVETO ? "move to " : " line to ") + point(coords[0], coords[1]);
    }
    System.out.println("configurations " + registry.getConfigNames() + ", path: " + drawn);
  }

  /**
   * The name goes into the static names map so that order and the printouts can show it; a node
   * never passed through here prints as null.
   */
  static Node node(Diagram graph, String name, double x, double y) {
    Node node = graph.createNode();
    node.setCenter(x, y);
    names.put(node, name);
    return node;
  }

  /* the view's paint order, an edge as source->target with its bends */
  static String order(GraphView view) {
    String text = "";
    // This walks the same forward order that GraphView paints in, with both nodes and edges.
    for (Iterator items = view.strategy.forwardOrder(view.getGraph(), OrderStrategy.NODES | OrderStrategy.EDGES); items.hasNext();) {
      Object item = items.next();
      if (item instanceof Edge) {
        Edge edge = (Edge) item;
        text += names.get(edge.source()) + "->" + names.get(edge.target());
        for (Iterator bends = edge.getBends().iterator(); bends.hasNext();) {
          Point2D bend = (Point2D) bends.next();
          text += " via " + point(bend.getX(), bend.getY());
        }
      } else {
        text += names.get(item);
      }
      // The separator goes only between items, so a single item prints bare.
      text += items.hasNext() ? ", " : "";
    }
    return text;
  }

  /**
   * Math.round rounds halves up to a long, so 133.33 prints as 133.
   */
  static String point(double x, double y) {
    return "(" + Math.round(x) + ", " + Math.round(y) + ")";
  }
}
