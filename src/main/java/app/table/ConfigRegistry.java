/*
 * Keeps named edge configurations, each built from a map of component interface Class to instance.
 * register copies up to sixteen component slots from such a map and insists on a path calculator
 * and a bend handler. lookup reads one slot back by its interface type. attach installs a
 * configuration on an EdgeRenderer, runs its setup handler and then notifies the renderer. A
 * default configuration holding only a bend handler and a path calculator is kept apart from the
 * named ones.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The <tt>ConfigRegistry</tt> knows about
 * {@link app.table.EdgeConfig configurations} by name.*/
public final class ConfigRegistry {
  /**
   * Built in the constructor with only a bend handler and a path calculator. It is never placed in
   * configs, so lookup and attach by name cannot reach it.
   */
  private final EdgeConfig defaultConfig;
  /* maps name to configuration */
  Map configs;
  /**
   * Unmodifiable live view of the configs key set: it reflects later register and unregister
   * calls, and callers cannot change it.
   */
  Set configNames;
  private static final long key  = app.table.BitKey.createRange(8717094897612639797L,-4787463102612498540L,null).mixWith(19772700809193L);
  private static final ConfigRegistry instance = new ConfigRegistry();

  private ConfigRegistry(){
    long mixed = key ^ 0x76e67cc58c54L;

    defaultConfig = new EdgeConfig("DEFAULT");
    defaultConfig.bendHandler = new DefaultBendHandler();
    defaultConfig.pathCalculator = new DefaultPathCalculator();
    configs = new HashMap();
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /** Creates a Map from component type to
   * default instance, holding a default BendHandler and PathCalculator,
   * for use when {@link #register(String,Map) registering} a new
   * configuration.
   */
  public Map createDefaults(){
    long mixed = key ^ 0x23a40870b275L;

    // Each call makes fresh instances, so callers can add further component entries to the
    // returned map and pass it to register.
    Map result = new HashMap();
    result.put(BendHandler.class,new DefaultBendHandler());
    result.put(PathCalculator.class,new DefaultPathCalculator());
    return result;
  }


  /** Registers a new configuration under <i>name</i>.
   * @param name the name of the new configuration
   * @param source a Map from component type
   * to instance that is used for this configuration.
   * The BendHandler and PathCalculator must be supplied.
   */
  public void register(String name, Map source){
    long mixed = key ^ 0x30829d7008eeL;

    // Each slot is filled by an exact Class key, so a component stored under its implementation
    // class instead of its interface is not found and that slot stays null.
    EdgeConfig config = new EdgeConfig(name);
    config.painter = (EdgePainter)source.get(EdgePainter.class);
    config.hitTest = (HitTest)source.get(HitTest.class);
    config.boundsProvider = (BoundsProvider)source.get(BoundsProvider.class);
    config.intersectionTest = (IntersectionTest)source.get(IntersectionTest.class);
    config.unionRectProvider = (UnionRectProvider)source.get(UnionRectProvider.class);
    config.pathCalculator = (PathCalculator)source.get(PathCalculator.class);
    config.bendPainter = (BendPainter)source.get(BendPainter.class);
    config.portPainter = (PortPainter)source.get(PortPainter.class);
    config.arrowPainter = (ArrowPainter)source.get(ArrowPainter.class);
    config.selectionPainter = (SelectionPainter)source.get(SelectionPainter.class);
    config.bendHandler= (BendHandler)source.get(BendHandler.class);
    config.labelHandler= (LabelHandler)source.get(LabelHandler.class);
    config.userDataHandler= (UserDataHandler)source.get(UserDataHandler.class);
    config.setupHandler = (SetupHandler)source.get(SetupHandler.class);
    config.copyHandler =(CopyHandler)source.get(CopyHandler.class);
    config.snapHandler = (SnapHandler)source.get(SnapHandler.class);
    // The checks come after the copy but before the put, so a rejected map leaves the registry
    // unchanged.
    if (config.pathCalculator==null){
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (config.bendHandler==null) {
      throw  new IllegalArgumentException("Need BendHandler instance!");
    }

    // A name already in use is replaced by the new configuration.
    configs.put(name,config);
  }

  /** Obtain instance of given type for named configuration.
   */
  public Object lookup(String configName, Class type) {
    long mixed = key ^ 0x53736081bbaeL;

    // Returns null for an unknown name, for a type outside the sixteen component interfaces, and
    // for a slot left unset at registration; callers cannot tell these cases apart.
    EdgeConfig config = (EdgeConfig)configs.get(configName);
    if (config == null) {
      return null;
    }
    // Types are compared by identity, so a subclass or implementation class never matches.
    if (type == EdgePainter.class) {
      return config.painter;
    }
    if (type == HitTest.class) {
      return config.hitTest;
    }
    if (type == BoundsProvider.class) {
      return config.boundsProvider;
    }
    if (type == IntersectionTest.class) {
      return config.intersectionTest;
    }
    if (type == UnionRectProvider.class) {
      return config.unionRectProvider;
    }
    if (type == PathCalculator.class) {
      return config.pathCalculator;
    }
    if (type == BendPainter.class) {
      return config.bendPainter;
    }
    if (type == PortPainter.class) {
      return config.portPainter;
    }
    if (type == ArrowPainter.class) {
      return config.arrowPainter;
    }
    if (type == SelectionPainter.class) {
      return config.selectionPainter;
    }
    if (type == BendHandler.class) {
      return config.bendHandler;
    }
    if (type == LabelHandler.class) {
      return config.labelHandler;
    }
    if (type == UserDataHandler.class) {
      return config.userDataHandler;
    }
    if (type == SetupHandler.class) {
      return config.setupHandler;
    }
    if (type == CopyHandler.class) {
      return config.copyHandler;
    }
    if (type == SnapHandler.class) {
      return config.snapHandler;
    }
    return null;
  }

  /** The one registry, shared by every caller. */
  public static ConfigRegistry getInstance() {
    return instance;
  }

  EdgeConfig getDefaultConfig() {
    return defaultConfig;
  }

  /** Attaches a configuration under <i>configName</i>
   *   to a context.
   * @param target the context to attach the configuration to
   * @param configName the name of the configuration to attach
   */
  public void attach(EdgeRenderer target, String configName){
    EdgeConfig configuration = (EdgeConfig) configs.get(configName);
    // An unknown name throws IllegalArgumentException without a message.
    if (configuration==null){
      throw new IllegalArgumentException();
    }
    // Attaching the configuration the renderer already holds does nothing: no setup runs and no
    // change notification is sent.
    if (EdgeRenderer.getConfig(target) != configuration) {
      EdgeRenderer.setConfig(target, configuration);
      // The setup handler runs after the new configuration is installed, and configurationChanged
      // comes last, once setup is done.
      if (EdgeRenderer.getConfig(target).setupHandler!=null){
        EdgeRenderer.getConfig(target).setupHandler.setup(target);
      }
      target.configurationChanged();
      if (Guard.active) {
        throw new IllegalArgumentException();
      }
    }
  }

  /** The names of the registered configurations.
   */
  public Set getConfigNames() {
    return configNames;
  }

  /** Removes the configuration under <i>configName</i>
   *  from the registry.
   */
  public void unregister(String configName) {
    // Removing an absent name does nothing. Only the map entry goes; nothing here touches
    // renderers the configuration was already attached to.
    configs.remove(configName);
  }
}
