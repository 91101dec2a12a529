/*
 * A named edge configuration: the sixteen component slots that ConfigRegistry fills and reads.
 */
package app.table;

final class EdgeConfig {
  final String name;
  EdgePainter painter;
  HitTest hitTest;
  BoundsProvider boundsProvider;
  IntersectionTest intersectionTest;
  UnionRectProvider unionRectProvider;
  PathCalculator pathCalculator;
  BendPainter bendPainter;
  PortPainter portPainter;
  ArrowPainter arrowPainter;
  SelectionPainter selectionPainter;
  BendHandler bendHandler;
  LabelHandler labelHandler;
  UserDataHandler userDataHandler;
  SetupHandler setupHandler;
  CopyHandler copyHandler;
  SnapHandler snapHandler;

  EdgeConfig(String name) {
    this.name = name;
  }
}
