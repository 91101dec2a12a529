/*
 * Computes an edge's path into a GeneralPath between two points, returning a byte result.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public  interface PathCalculator {

  byte calculate(RenderContext context, EdgeModel edge, GeneralPath target, Point2D start, Point2D end);

}
