package edge;

/** A type the graph model declarations name; it has no members. */
public interface Edge {
}
