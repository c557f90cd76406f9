/*
 * Pairs a ComponentProvider with an int index, both set once in the constructor.
 */
package app.di;

public final class TaggedRef {
   public final int index;
   public final ComponentProvider item;

   /**
    * Takes the item first and the index second.
    */
   public TaggedRef(ComponentProvider item, int index) {
      this.index = index;
      this.item = item;
   }
}
