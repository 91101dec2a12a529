/*
 * Something that shows a diagram.
 */
package app.table;

interface Viewer {
  Diagram getGraph();
}
