/*
 * The filter that RouterLayoutStage hands to its router: it accepts the edges that the marks
 * provider reports as MARKED, so the router routes those alone.
 */
package app.table;

import app.graph.DataProvider;

class MarkFilter implements DataProvider {
  final DataProvider marks;

  MarkFilter(RouterLayoutStage stage, DataProvider marks) {
    this.marks = marks;
  }

  public Object get(Object edge) {
    return marks.get(edge) == LayoutSupport.MARKED ? Boolean.TRUE : Boolean.FALSE;
  }
}
