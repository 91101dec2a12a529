/*
 * A layout algorithm, or a stage of one, that works on a LayoutGraph.
 */
package app.layout;

public interface Layouter {
  boolean canLayout(LayoutGraph graph);

  void doLayout(LayoutGraph graph);
}
