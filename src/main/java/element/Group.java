package element;

/** A type the graph model declarations name; it has no members. */
public interface Group {
}
