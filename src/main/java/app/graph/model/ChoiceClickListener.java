/*
 * Interface constant that exposes the shared Holder instance to implementors.
 */
package app.graph.model;

public interface ChoiceClickListener extends Registry {
   Holder HOLDER = Holder.INSTANCE;
}
