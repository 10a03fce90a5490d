/*
 * Single-method interface testing a pair of links, so it works as a lambda target.
 */
package app.graph.model;

import core.Link;

public interface PairPredicate {
   boolean test(Link first, Link second);
}
