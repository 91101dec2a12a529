/*
 * Finds the view that an action works on.
 */
package app.table;

import java.awt.event.ActionEvent;

final class ActionTargets {
  /** The given view where there is one, else the event's source where that is a GraphView, else null. */
  static GraphView resolve(ActionEvent event, GraphView view) {
    if (view != null) {
      return view;
    }
    return event.getSource() instanceof GraphView ? (GraphView) event.getSource() : null;
  }
}
