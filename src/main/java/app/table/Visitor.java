package app.table;

import app.graph.GraphItem;

public interface Visitor {
  void visit(GraphItem edge);
}
