/*
 * A node of a graph, placed by its center point.
 */
package app.graph;

public class Node implements GraphItem {
  double x;
  double y;

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public void setCenter(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
