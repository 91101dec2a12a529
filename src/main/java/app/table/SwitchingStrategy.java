/*
 * Supplies forward and backward orders by delegating to an underlying strategy: a
 * PlainOrderStrategy normally, or a ReversedOrderStrategy while reversed. When enabled, each call
 * wraps the underlying strategy in a new SortingOrderStrategy. The groupEdges, sortEdges and
 * weighted flags are kept here as well, so a plain strategy can be rebuilt with the same settings
 * when leaving reversed mode.
 */
package app.table;

import java.util.Iterator;

final class SwitchingStrategy  implements OrderStrategy {
  boolean reversed;
  /* if we want to get back to plain mode */
  boolean groupEdges;
  /* if we want to get back to plain mode */
  boolean sortEdges;
  /*if we want to get back to plain mode */
  boolean  weighted;
  /**
   * Passed to each ReversedOrderStrategy built when reversing.
   */
  private final  Viewer view;
  /**
   * Always a PlainOrderStrategy while reversed is false and a ReversedOrderStrategy while it is
   * true; the setters' casts rely on this.
   */
  private OrderStrategy  underlying;
  boolean enabled;

  SwitchingStrategy(Viewer viewer){
    view = viewer;
    // groupEdges starts true; weighted and sortEdges keep their false defaults.
    groupEdges = true;
    PlainOrderStrategy strategy = new PlainOrderStrategy();
    strategy.setWeighted(weighted);
    strategy.setGroupEdges(groupEdges);
    strategy.setSortEdges(sortEdges);
    underlying = strategy;
  }

  public Iterator forwardOrder(Diagram graph, int types) {
    // When enabled, a new SortingOrderStrategy wraps the underlying strategy on every call and
    // uses the current sortEdges flag; when disabled, the underlying order is returned directly.
    return (isEnabled()? new SortingOrderStrategy(underlying,isSortEdges()): underlying).forwardOrder(graph,types);
  }

  public Iterator backwardOrder(Diagram graph, int types) {
    return (isEnabled() ? new SortingOrderStrategy(underlying,isSortEdges()) : underlying).backwardOrder(graph,types);
  }

  boolean isReversed() {
    return reversed;
  }

  void setReversed(boolean value) {
    // Setting the current value does nothing, so no strategy is rebuilt.
    if (reversed!=value){
      reversed = value;
      if (reversed){
        // The reversed strategy receives only the weighted flag; groupEdges and sortEdges stay
        // stored here and are not applied to it.
        ReversedOrderStrategy strategy = new ReversedOrderStrategy(view, null);
        strategy.weighted = weighted;
        underlying = strategy;
        if (!Guard.active) {
          return;
        }
      }
      // Leaving reversed mode builds a fresh plain strategy from the stored flags, so settings
      // changed while reversed take effect now.
      PlainOrderStrategy strategy = new PlainOrderStrategy();
      strategy.setWeighted(weighted);
      strategy.setGroupEdges(groupEdges);
      strategy.setSortEdges(sortEdges);
      underlying = strategy;
    }
  }

  boolean isGroupEdges() {
    return groupEdges;
  }

  void setGroupEdges(boolean value) {
    this.groupEdges = value;
    // While reversed, the value is only stored; it is applied when the plain strategy is rebuilt.
    if (!reversed) {
      ((PlainOrderStrategy)underlying).setGroupEdges(value);
    }
  }

  boolean isSortEdges() {
    return sortEdges;
  }

  void setSortEdges(boolean sortEdges) {
    this.sortEdges = sortEdges;
    if (!reversed) {
      ((PlainOrderStrategy)underlying).setSortEdges(sortEdges);
    }
  }

  boolean isWeighted() {
    return weighted;
  }

  void setWeighted(boolean value) {
    this.weighted = value;
    // Unlike the other flags, weighted also reaches the reversed strategy, by writing its field
    // directly.
    if (!reversed) {
      ((PlainOrderStrategy)underlying).setWeighted(value);
      if (!Guard.active) {
        return;
      }
    }
    ((ReversedOrderStrategy)underlying).weighted = value;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    // Only read when an order is requested; changing it leaves the underlying strategy as it is.
    this.enabled = enabled;
  }

}
