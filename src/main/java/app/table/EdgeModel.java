/* The edge a PathCalculator works on. */
package app.table;

public interface EdgeModel {
}
