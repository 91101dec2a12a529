/* Paints the bends of an edge: a slot of EdgeConfig. */
package app.table;

public interface BendPainter {
}
