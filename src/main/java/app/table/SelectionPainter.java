/* Paints the selection mark of an edge: a slot of EdgeConfig. */
package app.table;

public interface SelectionPainter {
}
