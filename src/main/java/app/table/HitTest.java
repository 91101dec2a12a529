/* Tells whether a point hits an edge: a slot of EdgeConfig. */
package app.table;

public interface HitTest {
}
