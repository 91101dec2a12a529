/*
 * The bend handler of the default configuration and of ConfigRegistry.createDefaults.
 */
package app.table;

class DefaultBendHandler implements BendHandler {
}
