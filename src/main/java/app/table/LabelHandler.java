/* Handles the labels of an edge: a slot of EdgeConfig. */
package app.table;

public interface LabelHandler {
}
