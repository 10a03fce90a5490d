package core;

/** A type the graph model declarations name; it has no members. */
public interface Task {
}
