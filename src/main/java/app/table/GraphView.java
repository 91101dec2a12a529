/*
 * A Swing component that shows a diagram, painting its items in the forward order of its own
 * SwitchingStrategy.
 */
package app.table;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import javax.swing.JComponent;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;

class GraphView extends JComponent implements Viewer {
  final Diagram graph;
  final SwitchingStrategy strategy = new SwitchingStrategy(this);
  /* half the side of a node's box */
  static final double HALF_BOX = 15;

  /**
   * Adding itself to graph.views lets Diagram.updateViews repaint this view; nothing here takes it
   * out of the list again.
   */
  GraphView(Diagram graph) {
    this.graph = graph;
    graph.views.add(this);
  }

  public Diagram getGraph() {
    return graph;
  }

  /** Sets the preferred size to hold every 30x30 node box with a margin of 20. */
  void updateBounds() {
    // The sizes start at 0, so the origin always stays inside, and only the right and bottom box
    // edges are measured. A node at (500, 400) gives 515 and 415, so the preferred size is 535 by
    // 435.
    double width = 0;
    double height = 0;
    for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
      width = Math.max(width, cursor.node().getX() + HALF_BOX);
      height = Math.max(height, cursor.node().getY() + HALF_BOX);
    }
    // ceil comes before the int cast so that a fractional edge such as 133.3 is not cut off.
    setPreferredSize(new Dimension((int) Math.ceil(width) + 20, (int) Math.ceil(height) + 20));
    // revalidate lets a containing layout or scroll pane pick up the new preferred size.
    revalidate();
  }

  void updateView() {
    repaint();
  }

  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    // Later items are painted over earlier ones, so the strategy's forward order decides which
    // items lie on top.
    Iterator items = strategy.forwardOrder(graph, OrderStrategy.NODES | OrderStrategy.EDGES);
    while (items.hasNext()) {
      Object item = items.next();
      if (item instanceof Edge) {
        Edge edge = (Edge) item;
        GeneralPath path = new GeneralPath();
        // The line runs from the source center through each bend in list order to the target
        // center; an edge with no bends is drawn as one straight segment.
        path.moveTo(edge.source().getX(), edge.source().getY());
        for (Iterator bends = edge.getBends().iterator(); bends.hasNext();) {
          Point2D bend = (Point2D) bends.next();
          path.lineTo(bend.getX(), bend.getY());
        }
        path.lineTo(edge.target().getX(), edge.target().getY());
        g2.draw(path);
      } else {
        Node node = (Node) item;
        Rectangle2D box = new Rectangle2D.Double(node.getX() - HALF_BOX, node.getY() - HALF_BOX, 2 * HALF_BOX, 2 * HALF_BOX);
        // A selected node is drawn as a filled box and any other node as an outline.
        if (graph.isSelected(node)) {
          g2.fill(box);
        } else {
          g2.draw(box);
        }
      }
    }
  }
}
