/* Widens a rectangle to hold an edge: a slot of EdgeConfig. */
package app.table;

public interface UnionRectProvider {
}
