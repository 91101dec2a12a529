/*
 * The path calculator of the default configuration: the straight path from start to end.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

class DefaultPathCalculator implements PathCalculator {
  public byte calculate(RenderContext context, EdgeModel edge, GeneralPath target, Point2D start, Point2D end) {
    target.moveTo(start.getX(), start.getY());
    target.lineTo(end.getX(), end.getY());
    return 0;
  }
}
