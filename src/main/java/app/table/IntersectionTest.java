/* Tells whether an edge crosses a rectangle: a slot of EdgeConfig. */
package app.table;

public interface IntersectionTest {
}
