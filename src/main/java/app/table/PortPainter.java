/* Paints the ports at the ends of an edge: a slot of EdgeConfig. */
package app.table;

public interface PortPainter {
}
