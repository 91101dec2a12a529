/* Paints an edge: a slot of EdgeConfig. */
package app.table;

public interface EdgePainter {
}
