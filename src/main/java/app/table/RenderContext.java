/* The context an edge is rendered in, handed to a PathCalculator. */
package app.table;

public interface RenderContext {
}
