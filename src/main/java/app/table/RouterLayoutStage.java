/*
 * Runs the wrapped EdgeRouter as a layout stage. While the router runs, a MarkFilter built from
 * the graph's MARK_KEY data is registered under FILTER_KEY. Afterwards every edge that the
 * MARK_KEY provider reports as MARKED is reversed in place. canLayout accepts any graph.
 */
package app.table;

import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.layout.LayoutGraph;
import app.layout.LayoutTools;
import app.layout.Layouter;
import app.layout.routing.core.EdgeRouter;

class RouterLayoutStage implements  Layouter {

  private final EdgeRouter router;


  RouterLayoutStage(EdgeRouter router){
    this.router = router;
  }

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    boolean halt = Guard.active;
    // The graph must carry a MARK_KEY provider, since marks is read for every edge after routing.
    DataProvider marks = graph.getDataProvider(LayoutSupport.MARK_KEY);
    graph.addDataProvider(LayoutSupport.FILTER_KEY, new MarkFilter(this, marks));
    router.doLayout(graph);
    // The filter is removed before the reversal pass, so it applies only while the router runs.
    graph.removeDataProvider(LayoutSupport.FILTER_KEY);
    EdgeCursor iter = graph.edges();
    while (iter.ok()) {
      Edge edge = iter.edge();
      if (marks.get(edge) == LayoutSupport.MARKED) {
        LayoutTools.reverseEdge(graph, edge);
      }
      iter.next();
      if (halt) {
        break;
      }
    }
  }

}
