/* Snaps an edge to nearby lines: a slot of EdgeConfig. */
package app.table;

public interface SnapHandler {
}
