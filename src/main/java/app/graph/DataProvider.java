/*
 * Gives a value for each item of a graph, such as a mark or a filter answer.
 */
package app.graph;

public interface DataProvider {
  Object get(Object item);
}
