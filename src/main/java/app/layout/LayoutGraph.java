/*
 * A graph that layouts work on: its nodes and edges in creation order, and data providers by key.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;

/**
 * This class only appends nodes and edges, so the cursors from nodes() and edges() walk them in
 * creation order; providers holds at most one DataProvider per key, and adding under a key already
 * present replaces the earlier one.
 */
public class LayoutGraph {
  final List nodes = new ArrayList();
  final List edges = new ArrayList();
  final Map providers = new HashMap();

  public Node createNode() {
    Node node = new Node();
    nodes.add(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(source, target);
    edges.add(edge);
    return edge;
  }

  public NodeCursor nodes() {
    return new NodeCursor(nodes);
  }

  public EdgeCursor edges() {
    return new EdgeCursor(edges);
  }

  /**
   * Each call gives a fresh, empty NodeMap that is not tied to this graph, so every node reads 0
   * until it is set.
   */
  public NodeMap createNodeMap() {
    return new NodeMap();
  }

  /**
   * Gives null where nothing is stored under the key, and EdgeRouter takes a null filter to mean
   * that every edge is routed.
   */
  public DataProvider getDataProvider(Object key) {
    return (DataProvider) providers.get(key);
  }

  public void addDataProvider(Object key, DataProvider provider) {
    providers.put(key, provider);
  }

  public void removeDataProvider(Object key) {
    providers.remove(key);
  }
}
