/*
 * Sets up an EdgeRenderer once ConfigRegistry.attach has installed its configuration on it: one
 * component slot of an EdgeConfig.
 */
package app.table;

public interface SetupHandler {
  void setup(EdgeRenderer renderer);
}
