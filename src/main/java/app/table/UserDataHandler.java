/* Handles the user data of an edge: a slot of EdgeConfig. */
package app.table;

public interface UserDataHandler {
}
