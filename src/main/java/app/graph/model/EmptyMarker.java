/*
 * Holds one shared instance, created once when the class initializes.
 */
package app.graph.model;

public final class EmptyMarker {
   public static final EmptyMarker INSTANCE = new EmptyMarker();
}
