/*
 * Checks the shared ConfigRegistry: it registers named component maps, looks components up by
 * interface, attaches a configuration to an EdgeRenderer, and refuses incomplete maps and unknown
 * names. Because every test uses the same singleton, the After method unregisters both names and
 * asserts that the name set is empty again. calls first records the renderer handed to the setup
 * handler and then the renderer's "changed", so its order shows that setup runs before
 * configurationChanged.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.BasicStroke;
import java.awt.Point;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class ConfigRegistryTest {
  final ConfigRegistry registry = ConfigRegistry.getInstance();
  /**
   * names is fetched once here but checked after later register calls, so these tests rely on it
   * being the registry's live set.
   */
  final Set names = registry.getConfigNames();
  final List calls = new ArrayList();
  final EdgeRenderer renderer = new EdgeRenderer() {
    public void configurationChanged() {
      calls.add("changed");
    }
  };

  @After
  public void unregister() {
    registry.unregister("lines");
    // "absent" is never registered; unregistering it is expected not to throw.
    registry.unregister("absent");
    assertTrue(names.isEmpty());
  }

  Map components() {
    Map components = registry.createDefaults();
    // The custom painter gives assertSame an identity to check, and the setup handler logs the
    // renderer it is given.
    components.put(EdgePainter.class, new EdgePainter() {
    });
    components.put(SetupHandler.class, new SetupHandler() {
      public void setup(EdgeRenderer target) {
        calls.add(target);
      }
    });
    return components;
  }

  @Test
  public void registersLooksUpAndAttachesAConfiguration() {
    Map components = components();
    registry.register("lines", components);
    assertEquals(Collections.singleton("lines"), names);
    assertSame(components.get(EdgePainter.class), registry.lookup("lines", EdgePainter.class));
    registry.attach(renderer, "lines");
    // setup has to receive the renderer before configurationChanged runs, and each must run
    // exactly once.
    assertEquals(Arrays.asList(renderer, "changed"), calls);

    GeneralPath path = new GeneralPath();
    ((PathCalculator) registry.lookup("lines", PathCalculator.class)).calculate(null, null, path, new Point(1, 2), new Point(7, 5));
    // a line from start to end: its stroke covers the midpoint, and it stops at the end
    assertTrue(new BasicStroke().createStrokedShape(path).contains(4, 3.5));
    assertEquals(new Point(7, 5), path.getCurrentPoint());
  }

  @Test
  public void refusesIncompleteMapsReplacesNamesAndLooksUpByInterfaceAlone() {
    Class[] needed = {PathCalculator.class, BendHandler.class};
    // Each pass drops one of the two required interfaces. The refusal must leave no name
    // registered.
    for (int i = 0; i < needed.length; i++) {
      Map components = components();
      components.remove(needed[i]);
      try {
        registry.register("lines", components);
        fail("registered without " + needed[i]);
      } catch (IllegalArgumentException expected) {
        assertTrue(names.isEmpty());
      }
    }
    registry.register("lines", components());
    // Lookup goes by the interface the map is keyed on, so the implementing class finds nothing.
    // An interface with no component, or a name that was never registered, also gives null.
    assertNull(registry.lookup("lines", DefaultBendHandler.class));
    assertNull(registry.lookup("lines", HitTest.class));
    assertNull(registry.lookup("unknown", EdgePainter.class));
    // Registering under a name already taken replaces the whole map, so the custom painter is
    // gone.
    registry.register("lines", registry.createDefaults());
    assertNull(registry.lookup("lines", EdgePainter.class));
  }

  @Test
  public void attachRunsOncePerConfigurationAndRefusesUnknownNames() {
    registry.register("lines", components());
    registry.attach(renderer, "lines");
    // A second attach of the same configuration must not call setup or configurationChanged again.
    registry.attach(renderer, "lines");
    try {
      registry.attach(renderer, "unknown");
      fail("attached an unknown name");
    } catch (IllegalArgumentException expected) {
      // The unknown name throws IllegalArgumentException and leaves calls at its two entries.
      assertEquals(Arrays.asList(renderer, "changed"), calls);
    }
  }
}
