/* Gives the bounds of an edge: a slot of EdgeConfig. */
package app.table;

public interface BoundsProvider {
}
