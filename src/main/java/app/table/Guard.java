/* The switch of this package's halt branches; nothing sets it, so they never run. */
package app.table;

final class Guard {
  static boolean active;
}
