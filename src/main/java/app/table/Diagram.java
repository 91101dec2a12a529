/*
 * The graph that GraphViews show: a LayoutGraph with a selection, a group hierarchy and its views.
 * Change brackets nest, and updateViews does nothing while one is open.
 */
package app.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.graph.GraphItem;
import app.layout.LayoutGraph;
import app.table.groups.Hierarchy;

class Diagram extends LayoutGraph {
  final Set selection = new HashSet();
  /* the GraphViews of this diagram */
  final List views = new ArrayList();
  Hierarchy hierarchy;
  /* open change brackets */
  int changes;

  boolean isSelected(GraphItem item) {
    return selection.contains(item);
  }

  void setSelected(GraphItem item, boolean selected) {
    if (selected) {
      selection.add(item);
    } else {
      selection.remove(item);
    }
  }

  void unselectAll() {
    selection.clear();
  }

  Hierarchy getHierarchy() {
    return hierarchy;
  }

  void setHierarchy(Hierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }

  void beginChange() {
    changes++;
  }

  void endChange() {
    changes--;
  }

  void updateViews() {
    if (changes == 0) {
      for (Iterator it = views.iterator(); it.hasNext();) {
        ((GraphView) it.next()).updateView();
      }
    }
  }
}
