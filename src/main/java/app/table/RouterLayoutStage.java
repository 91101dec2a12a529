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


  RouterLayoutStage(EdgeRouter specialLabelRouter){
    this.router = specialLabelRouter;
  }

  public boolean canLayout(LayoutGraph hierarchicGraph) {
    return true;
  }

  public void doLayout(LayoutGraph hierarchicGraph) {
    boolean z = Guard.active;
    // The graph must carry a MARK_KEY provider, since marks is read for every edge after routing.
    DataProvider marks = hierarchicGraph.getDataProvider(LayoutSupport.MARK_KEY);
    hierarchicGraph.addDataProvider(LayoutSupport.FILTER_KEY, new MarkFilter(this, marks));
    router.doLayout(hierarchicGraph);
    // The filter is removed before the reversal pass, so it applies only while the router runs.
    hierarchicGraph.removeDataProvider(LayoutSupport.FILTER_KEY);
    EdgeCursor iter = hierarchicGraph.edges();
    while (iter.ok()) {
      Edge n = iter.edge();
      if (marks.get(n) == LayoutSupport.MARKED) {
        LayoutTools.reverseEdge(hierarchicGraph, n);
      }
      iter.next();
      if (z) {
        break;
      }
    }
  }

}
