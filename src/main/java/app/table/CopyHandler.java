/* Copies the state of an edge: a slot of EdgeConfig. */
package app.table;

public interface CopyHandler {
}
