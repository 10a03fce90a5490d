/*
 * Declares a contract of queries and updates over a graph of elements, entries, markers, groups,
 * paths and layouts, with no implementation here. Most members map one kind of handle to another,
 * such as an entry to its node, cursor, route or edge, or test a property and return a boolean.
 * attach, removeNode, clearNode and collapse return nothing, so any effect they have is a side
 * effect.
 */
package app.graph.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import edge.Edge;

import core.Node;
import core.Path;
import core.Cursor;
import core.NodeList;
import core.Link;
import core.Route;
import core.Task;
import element.Element;
import element.Entry;
import element.Group;
import element.Layout;
import element.Marker;
import origin.Origin;
import com.dradeza.musicplayer.ui.search.SearchSingerListener;

public interface Graph {
   boolean contains(Element element);

   boolean isRoot(Element element);

   Entry resolve(Entry entry);

   boolean isMarked(Marker marker);

   Node nodeOf(Entry entry);

   Group getParent(Element element);

   boolean linked(Marker first, Marker second);

   Cursor cursorOf(Entry entry);

   boolean isLeaf(Marker marker);

   boolean isVisible(Marker marker);

   boolean isExpanded(Marker marker);

   NodeList nodesOf(Entry entry);

   Task taskOf(Element element);

   Route routeOf(Entry entry);

   boolean hasChildren(Element element);

   int indexOf(Entry entry);

   int sizeOf(Edge edge);

   /**
    * Takes a raw ArrayList, so element types are not checked at compile time.
    */
   NodeList fromList(ArrayList list);

   void attach(Element element, Marker marker);

   Link edgeOf(Entry entry);

   boolean isHidden(Marker marker);

   /**
    * Protocol is neither imported nor qualified, so it resolves to a type in this package.
    */
   Protocol protocolOf(Element element);

   void removeNode(Entry entry);

   Node nodeFromRoute(Route route);

   Element getChild(Element element);

   Node nodeFor(Element element);

   /**
    * Raw Collection and Set returns leave elements untyped, so callers must cast them.
    */
   Collection getNeighbors(Marker marker);

   Set getChildSet(Element element);

   int routeLength(Path path);

   boolean connects(Edge edge, Marker marker);

   NodeList nodesOfRoute(Path path);

   Layout layoutOf(Element element);

   Node nodeOfPair(Entry entry);

   int count(Group group);

   boolean areSiblings(Element first, Element second);

   /**
    * Despite the method name, the result is a Path, not a Node.
    */
   Path getNodeAt(Entry entry, int index);

   boolean isEmpty(Element element);

   void clearNode(Element element);

   /**
    * This returns SearchSingerListener, which is a different type from the Protocol that protocolOf
    * returns.
    */
   SearchSingerListener protocolFor(Group group);

   int depth(Marker marker);

   boolean isOrphan(Entry entry);

   NodeList nodesOfGraph(Group group);

   Node nodeOfTask(Task task);

   Node nodeByPair(Entry entry);

   Path getNodeAtIndex(Element element, int index);

   boolean isCollapsed(Marker marker);

   boolean hasEdge(Entry entry);

   boolean isLeafNode(Element element);

   int layoutSize(Layout layout);

   Edge edgeAt(Marker marker, int index);

   Path pathAt(Layout layout, int index);

   boolean isChecked(Element element);

   Link getPage(Element element);

   boolean isSelected(Marker marker);

   boolean isConnected(Group group);

   boolean isValid(Path path);

   void collapse(Element element);

   Node nodeOfRoute(Route route);

   Path pathOf(Origin origin);

   /**
    * The flag's meaning is left to implementations; the contract here fixes only the types.
    */
   Node nodeOrDefault(Element element, boolean flag);

   boolean isEmptyList(NodeList list);

   NodeList commonNodes(Element first, Element second);

   boolean isValidGraph(Group group);
}
