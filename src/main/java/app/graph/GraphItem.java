/*
 * Marks what a graph holds and a view selects: its nodes and its edges.
 */
package app.graph;

public interface GraphItem {
}
