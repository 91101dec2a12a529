/*
 * Renders edges with the configuration it holds, at first the registry's default one.
 * ConfigRegistry.attach installs another and then calls configurationChanged, which a subclass
 * overrides to hear of it.
 */
package app.table;

public class EdgeRenderer {
  EdgeConfig config = ConfigRegistry.getInstance().getDefaultConfig();

  static EdgeConfig getConfig(EdgeRenderer renderer) {
    return renderer.config;
  }

  static void setConfig(EdgeRenderer renderer, EdgeConfig config) {
    renderer.config = config;
  }

  public void configurationChanged() {
  }
}
