/*
 * Steps through a path one segment at a time, like java.awt.geom.PathIterator, adding copy and
 * appending to a GeneralPath.
 */
package app.table;

import java.awt.geom.GeneralPath;

/**
 * Iterates over the segments of a path.
 */
public interface SegmentIterator {
  int getWindingRule();
  SegmentIterator copy();
  SegmentIterator next();
  int currentSegment(float[] coords);
  int currentSegment(double[] coords);
  void appendTo(GeneralPath subpath);
}
