/* Paints the arrows of an edge: a slot of EdgeConfig. */
package app.table;

public interface ArrowPainter {
}
