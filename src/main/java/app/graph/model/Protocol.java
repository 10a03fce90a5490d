package app.graph.model;

/** A type the graph model declarations name; it has no members. */
public interface Protocol {
}
